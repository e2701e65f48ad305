package com.selvitec.project.mmy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.selvitec.project.mmy.AppTestBase;
import com.selvitec.project.mmy.MainActivity;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.module.appoint.AppointmentDetailActivity;
import com.selvitec.project.mmy.module.appoint.PublishAppointActivity;
import com.selvitec.project.mmy.module.appoint.userappoint.UserAppointListBean;
import com.selvitec.project.mmy.module.date.ImmediateDateActivity;
import com.selvitec.project.mmy.module.date.RecommendMemBean;
import com.selvitec.project.mmy.net.HomeNet;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

/**
 * J33-J46: dates of every kind. The device stands in Shanghai (where most seeded places are) and
 * the screen is tall, so the lists lay out their first rows.
 */
@Config(qualifiers = "w360dp-h2400dp")
public class DateJobsTest extends AppTestBase {

    @After
    public void leaveShanghai() {
        System.clearProperty("mmy.location.lat");
        System.clearProperty("mmy.location.lng");
    }

    @Test
    public void j33DatesTabListsFiltersAndTypePage() throws Exception {
        MainActivity main = home("13800000009");
        View dates = tab(main, R.id.tab_mian);
        assertNotNull(row(dates, "李静怡", "2030-06-01 18:00 - 2030-06-01 21:00", "仅限男士"));

        // filter: women only; a men-only date leaves the list
        dates.findViewById(R.id.tv_search).performClick();
        later(200);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.rb_gen_women).performClick();
        dates.findViewById(R.id.view_back).performClick();
        settle(800);
        assertNull(row(dates, "李静怡"));
        assertNotNull(row(dates, "周子航", "仅限女士 | 我可接送"));

        // a type chip opens its page: that type's dates and stores in the member's city
        RecyclerView types = dates.findViewById(R.id.rv_mian_type);
        assertEquals("约美食", ((TextView) types.getChildAt(0).findViewById(R.id.tv_type)).getText().toString());
        types.getChildAt(0).performClick();
        Activity typePage = follow(main);
        assertTrue(texts(typePage).contains("上海市"));
        assertNotNull(row(typePage.getWindow().getDecorView(), "李静怡", "约美食"));
        assertTrue(texts(typePage).contains("蓝湾西餐厅"));
        typePage.findViewById(R.id.tv_location).performClick();
        Activity location = follow(typePage);
        tap(row(location.getWindow().getDecorView(), "杭州市"));
        deliver(location, typePage);
        settle(500);
        assertTrue(texts(typePage).contains("杭州市"));
        assertNull(row(typePage.getWindow().getDecorView(), "李静怡"));
        assertTrue(texts(typePage).contains("湖畔咖啡"));
    }

    /** Signs in and opens the Mine tab once (it loads the member's own flags), then stays home. */
    private static MainActivity home(String mobile) throws Exception {
        System.setProperty("mmy.location.lat", "31.2304");
        System.setProperty("mmy.location.lng", "121.4737");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = (MainActivity) signIn(mobile);
        tab(main, R.id.ll_mine);
        return main;
    }

    /** Shows a tab of the main screen and returns its fragment's view. */
    private static View tab(MainActivity main, int tabId) {
        main.findViewById(tabId).performClick();
        settle(1000);
        // what the tabs started on their own (permission pages and the like) is not under test
        while (shadowOf(main).getNextStartedActivity() != null) {
            continue;
        }
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden() && f.getView() != null) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab shown");
    }

    /** The laid-out list row under root that shows all these texts. */
    private static View row(View root, String... wanted) {
        if (root instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) root;
            for (int i = 0; i < rv.getChildCount(); i++) {
                View child = rv.getChildAt(i);
                if (texts(child).containsAll(java.util.Arrays.asList(wanted))) {
                    return child;
                }
            }
        } else if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), wanted);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a list row (its ll_item where the adapter listens there). */
    private static void tap(View row) {
        View item = row.findViewById(R.id.ll_item);
        (item != null ? item : row).performClick();
        settle(300);
    }

    /** Runs what the main thread posted for later (the screens' postDelayed work). */
    private static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle(200);
    }

    /** Hands the result a finished screen set back to the screen that started it. */
    private static void deliver(Activity child, Activity parent) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        settle(300);
    }
}
