/*
 * Opens the app the way a home screen would and reports what appears. start() gets the launcher
 * intent from the package manager and starts it with AppTestBase.launch. It then lets main-thread
 * and network work run, and walks the window's view tree with describe. The same tree is drawn
 * into a PNG under target, and the report printed to standard output begins with the application
 * class, the backend URL and the screen class.
 */
package com.selvitec.project.mmy;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (README): the backend stand-in runs, MmyApp is created by the host, the launcher
 * activity the manifest names is started through its launcher intent, and what the screen shows
 * is printed (and saved as a PNG). Not a test: run it with -Dtest=AppStart.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = launch(launcher);
        // Running the looper for 1.5 s lets the first screen's requests return and their results
        // reach the views before anything is read.
        settle(1500);
        View decor = activity.getWindow().getDecorView();
        StringBuilder out = new StringBuilder("\n== app: " + app.getClass().getName()
                + "\n== backend stand-in: " + backend.baseUrl()
                + "\n== screen: " + activity.getClass().getName() + "\n");
        describe(decor, out);
        // createBitmap rejects a zero width or height, so a window that was never laid out still
        // gives a 1 by 1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory of the test run and is printed absolute.
        File png = new File("target/start-screen.png").getAbsoluteFile();
        try (FileOutputStream os = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        out.append("== screenshot: ").append(png).append('\n');
        System.out.println(out);
    }

    /** Visible texts and controls, one per line, indented by depth. */
    private static void describe(View v, StringBuilder out) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = v.getId() == View.NO_ID ? "" : " #" + v.getResources().getResourceEntryName(v.getId());
        // The branches are tried in order and each view prints at most one line. EditText is
        // tested before TextView because it is a TextView. The pager's page counts from 1, so item
        // 0 of 3 prints "page 1 of 3".
        if (v instanceof ViewPager && ((ViewPager) v).getAdapter() != null) {
            out.append("  pager").append(id).append(": page ").append(((ViewPager) v).getCurrentItem() + 1)
                    .append(" of ").append(((ViewPager) v).getAdapter().getCount()).append('\n');
        } else if (v instanceof ImageView && v.getId() != View.NO_ID) {
            out.append(v.isClickable() ? "  image button" : "  image").append(id).append('\n');
        } else if (v instanceof EditText) {
            out.append("  input").append(id).append(": \"").append(((EditText) v).getText())
                    .append("\" hint \"").append(((EditText) v).getHint()).append("\"\n");
        } else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(v.isClickable() ? "  button" : "  text").append(id).append(": ")
                    .append(((TextView) v).getText()).append('\n');
        } else if (v.isClickable() && !(v instanceof ViewGroup && ((ViewGroup) v).getChildCount() > 0)) {
            out.append("  control").append(id).append(" (").append(v.getClass().getSimpleName()).append(")\n");
        } else if (v.isClickable()) {
            out.append("  control").append(id).append(" (").append(v.getClass().getSimpleName()).append("):\n");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                describe(g.getChildAt(i), out);
            }
        }
    }
}
