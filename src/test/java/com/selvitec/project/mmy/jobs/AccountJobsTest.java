package com.selvitec.project.mmy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.selvitec.project.mmy.AppTestBase;
import com.selvitec.project.mmy.MainActivity;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.SplashActivity;
import com.selvitec.project.mmy.activity.BindUserInfoActivity;
import com.selvitec.project.mmy.module.login.LoginTypeActivity;
import com.selvitec.project.mmy.module.login.MobileLoginActivity;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.wight.ViewPagerFixed;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J01-J04: start, sign-in, profile completion. */
public class AccountJobsTest extends AppTestBase {

    @Test
    public void j01FirstRunShowsGuideThenLogin() {
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertTrue(splash instanceof SplashActivity);
        ViewPagerFixed pager = splash.findViewById(R.id.viewpager);
        View enter = splash.findViewById(R.id.enter_home_page_bottom_layout);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.GONE, enter.getVisibility());
        pager.setCurrentItem(2);
        settle(100);
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        assertTrue(follow(splash) instanceof LoginTypeActivity);
    }

    @Test
    public void j02MobileSignInMakesANewMember() throws Exception {
        LoginTypeActivity login = launch(new Intent(RuntimeEnvironment.getApplication(), LoginTypeActivity.class));
        ((EditText) login.findViewById(R.id.edt_mobile)).setText("13911112222");
        login.findViewById(R.id.login).performClick();
        assertTrue(waitFor(() -> org.robolectric.Shadows.shadowOf(login).peekNextStartedActivity() != null));
        MobileLoginActivity mobile = follow(login);
        String code = smsCode("13911112222");
        assertNotNull(code);
        ((EditText) mobile.findViewById(R.id.vedt_code)).setText(code);
        mobile.findViewById(R.id.login).performClick();
        assertTrue(waitFor(() -> org.robolectric.Shadows.shadowOf(mobile).peekNextStartedActivity() != null));
        assertTrue(follow(mobile) instanceof BindUserInfoActivity);
        assertTrue(SPUtil.getString(mobile, "token_key").length() > 0);
        assertTrue(SPUtil.getString(mobile, "TIM_token").length() > 0);
    }
}
