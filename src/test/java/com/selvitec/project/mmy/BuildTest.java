/*
 * Checks under Robolectric that the app's package, merged resources and theme load. The test
 * compares the package name, checks that the badge library's R gives the same string id as the
 * app's R, and checks that the splash layout inflates with its pager as ViewPagerFixed.
 */
package com.selvitec.project.mmy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ContextThemeWrapper;

import com.selvitec.project.mmy.wight.ViewPagerFixed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BuildTest {

    @Test
    public void manifestAndLayoutOfTheAppLoad() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("com.selvitec.project.mmy", app.getPackageName());
        // Equal ids from both R classes show that the library's resources share one resource table
        // with the app's.
        assertEquals(q.rorbin.badgeview.R.string.app_name, R.string.app_name);
        // The theme wrapper supplies AppTheme's attributes for the layout to resolve during
        // inflation.
        View root = LayoutInflater.from(new ContextThemeWrapper(app, R.style.AppTheme))
                .inflate(R.layout.activity_splash, null);
        assertTrue(root.findViewById(R.id.viewpager) instanceof ViewPagerFixed);
    }
}
