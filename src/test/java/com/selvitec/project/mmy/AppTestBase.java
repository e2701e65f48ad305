package com.selvitec.project.mmy;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.selvitec.project.mmy.module.login.LoginTypeActivity;
import com.selvitec.project.mmy.module.login.MobileLoginActivity;
import com.selvitec.project.mmy.module.user.UserInfoActivity;

import backend.Backend;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Host side of the tests: the backend stand-in on a loopback port (one per test JVM, the app's
 * setting pointed at it), the main looper driven while waiting, and activities started the way
 * Android would start them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static Backend backend;
    protected static File backendLog;

    @Before
    public void startBackend() throws Exception {
        if (backend == null) {
            backendLog = File.createTempFile("backend", ".log");
            System.setProperty("mmy.backend.log", backendLog.getPath());
            backend = Backend.start(0);
        }
        System.setProperty("mmy.api.base", backend.baseUrl());
    }

    /**
     * Each test class starts from the seed: the tabs load the member's VIP state at sign-in, so a
     * member another class made VIP must not stay one here.
     */
    @AfterClass
    public static void stopBackend() {
        if (backend != null) {
            backend.stop();
            backend = null;
        }
    }

    private final List<Activity> opened = new ArrayList<>();
    private final Application.ActivityLifecycleCallbacks tracker = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle state) {
            opened.add(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            opened.remove(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle state) {
        }
    };

    @Before
    public void trackScreens() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(tracker);
    }

    /**
     * Runs what the last frame posted before the host resets the looper (ButterKnife re-enables
     * clicks from a posted task) and destroys the screens a test left open, so their bus, IM and
     * room listeners do not act in the tests that follow.
     */
    @After
    public void closeScreens() {
        settle(100);
        Instrumentation instrumentation = new Instrumentation();
        for (Activity activity : new ArrayList<>(opened)) {
            try {
                instrumentation.callActivityOnDestroy(activity);
            } catch (RuntimeException e) {
                // a screen that cannot go down cleanly here still leaves its listeners
            }
            // as on a device, the window goes with the screen and is laid out no more
            if (activity.getWindow().getDecorView().isAttachedToWindow()) {
                activity.getWindowManager().removeViewImmediate(activity.getWindow().getDecorView());
            }
        }
        settle(100);
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(tracker);
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    protected static boolean waitFor(BooleanSupplier condition) {
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        return false;
    }

    /** Lets pending requests and main-thread work finish for a moment. */
    protected static void settle(long millis) {
        long deadline = System.nanoTime() + millis * 1_000_000L;
        while (System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The SMS code the stand-in's gateway wrote to its log for this mobile. */
    protected static String smsCode(String mobile) throws Exception {
        Matcher m = null;
        String code = null;
        for (String line : Files.readAllLines(backendLog.toPath(), StandardCharsets.UTF_8)) {
            m = Pattern.compile("SMS " + mobile + " code (\\d+)").matcher(line);
            if (m.find()) {
                code = m.group(1);
            }
        }
        return code;
    }

    /** Starts the activity an intent names, as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(cls, intent).setup().get();
            settle(200);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Follows the next startActivity call of this activity. */
    protected static <T extends Activity> T follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("nothing started from " + from.getClass().getSimpleName());
        }
        return launch(next);
    }

    /**
     * Signs in through the app's own LoginTypeActivity and MobileLoginActivity with the code from
     * the stand-in's log, and starts the screen the app opens next (MainActivity for a member with
     * a complete profile; seeded members sign in with 13800000001..20).
     */
    protected static Activity signIn(String mobile) throws Exception {
        LoginTypeActivity login = launch(new Intent(RuntimeEnvironment.getApplication(), LoginTypeActivity.class));
        ((EditText) login.findViewById(R.id.edt_mobile)).setText(mobile);
        login.findViewById(R.id.login).performClick();
        if (!waitFor(() -> shadowOf(login).peekNextStartedActivity() != null)) {
            throw new AssertionError("no code screen for " + mobile);
        }
        MobileLoginActivity code = follow(login);
        ((EditText) code.findViewById(R.id.vedt_code)).setText(smsCode(mobile));
        code.findViewById(R.id.login).performClick();
        if (!waitFor(() -> shadowOf(code).peekNextStartedActivity() != null)) {
            throw new AssertionError("sign-in of " + mobile + " went nowhere");
        }
        Activity next = follow(code);
        // the dates tab, started with the others, asks for the location permission: no screen answers here
        while (shadowOf(next).peekNextStartedActivity() != null
                && shadowOf(next).peekNextStartedActivity().getComponent() == null) {
            shadowOf(next).getNextStartedActivity();
        }
        return next;
    }

    /** The first visible view under root whose text is exactly this. */
    protected static TextView withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The visible texts on screen, in order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    protected static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Clicks a view and lets the main looper run (ButterKnife takes one click a frame). */
    protected static void click(View view) {
        view.performClick();
        settle(50);
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** A finger tap on a row, for lists that listen to touches. */
    protected static void tap(RecyclerView list, int position) {
        View row = list.getChildAt(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
        settle(50);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Like follow, keeping the controller to pause and resume the screen. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> ActivityController<T> followCtl(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        Class<T> cls = (Class<T>) Class.forName(next.getComponent().getClassName());
        ActivityController<T> ctl = Robolectric.buildActivity(cls, next).setup();
        settle(200);
        return ctl;
    }

    /** A member's profile, opened from this screen and loaded. */
    protected static UserInfoActivity profile(Activity from, int memberId, String nickname) {
        UserInfoActivity.startActivity(from, memberId, "");
        UserInfoActivity profile = follow(from);
        assertTrue(waitFor(() -> withText(profile.getWindow().getDecorView(), nickname) != null));
        return profile;
    }

        /** Opens the Mine tab and the screen behind one of its rows. */
    protected static <T extends Activity> T fromMine(Activity main, int row) {
        click(main, R.id.ll_mine);
        settle(300);
        click(main, row);
        return follow(main);
    }

    /** A small PNG in the app's files, as a gallery would hand it over. */
    protected static File png(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** A finger pulling the list down from its top until the refresh starts. */
    protected static void pull(RecyclerView list) {
        list.scrollToPosition(0);
        settle(100);
        View layout = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        for (int y = 40; y <= 620; y += 20) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 620, 0));
        settle(200);
    }

    /** The network down (the app's setting on a closed loopback port), or up again. */
    protected static void offline(boolean down) {
        System.setProperty("mmy.api.base", down ? "http://localhost:1/" : backend.baseUrl());
    }

    /** How many requests the stand-in's log shows starting with this. */
    protected static int requests(String start) {
        int n = 0;
        try {
            for (String line : Files.readAllLines(backendLog.toPath(), StandardCharsets.UTF_8)) {
                n += line.startsWith(start) ? 1 : 0;
            }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return n;
    }
}
