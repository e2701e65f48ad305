/*
 * Entry screen that either shows a three-page guide or moves straight on, after initialising the
 * TIM SDK and push registration. init counts a once-per-day open event and decides from the
 * "splash_show" preference whether to show the guide. It then requests any missing runtime
 * permissions. initSdk runs either directly or from the permission result. It configures the TIM
 * listeners and push services, and it calls start2Next at once when the guide is hidden. Otherwise
 * the guide's last page reveals a button, and clicking it clears the flag and calls start2Next.
 * start2Next picks the login, main or profile-completion screen from stored tokens and finishes
 * this activity.
 */
package com.selvitec.project.mmy;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvitec.project.mmy.activity.BindUserInfoActivity;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.module.login.LoginTypeActivity;
import com.selvitec.project.mmy.module.splash.SplashAdapter;
import com.selvitec.project.mmy.tim.InitBusiness;
import com.selvitec.project.mmy.tim.PushUtil;
import com.selvitec.project.mmy.tim.TIMHelper;
import com.selvitec.project.mmy.tim.event.FriendshipEvent;
import com.selvitec.project.mmy.tim.event.MessageEvent;
import com.selvitec.project.mmy.tim.event.RefreshEvent;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.LogUtils;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.wight.ViewPagerFixed;
import com.huawei.android.pushagent.PushManager;
import com.meizu.cloud.pushsdk.util.MzSystemUtils;
import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMLogLevel;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;
import com.umeng.analytics.MobclickAgent;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseActivity {
    /**
     * True only when the guide is shown. It gates the enter button handler.
     */
    private boolean canClick;
    /**
     * Read from preferences in init, defaulting to true. It also decides whether initSdk navigates
     * by itself.
     */
    private boolean mSplashShow;
    @BindView(R.id.iv_splash)
    ImageView mIvSplash;
    @BindView(R.id.viewpager)
    ViewPagerFixed mViewpager;
    //手机基本信息尝试
    private final int REQUEST_PHONE_PERMISSIONS = 0;

    private ArrayList<Integer> mImageList;
    @BindView(R.id.enter_home_page_bottom_layout)
    LinearLayout enter_home_page_bottom_layout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void init() {
        // The "open_app" analytics event fires at most once per day. When the stored time is not
        // today, the event is sent and the stored value is replaced with the current date.
        Long openApp = (Long) SPUtil.getLong(this, "open_app", 0L);
        if (!DensityUtil.isToday(openApp)) {
            MobclickAgent.onEvent(this, "open_app");
            SPUtil.putLong(UiUtil.getContext(), "open_app", DensityUtil.getCurrenDate());
        }
        // CHATROOM_ID is reset to 0 on every launch of this screen.
        SPUtil.putInt(this, "CHATROOM_ID", 0);
        mImageList = new ArrayList<>();
        // 设置数据
        mImageList.add(R.drawable.gui1);
        // The insertion order sets the page order, so gui3 is page index 2, the last page.
        mImageList.add(R.drawable.gui2);
        mImageList.add(R.drawable.gui3);
        SplashAdapter adapter = new SplashAdapter(this, mImageList);
        mViewpager.setAdapter(adapter);
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Index 2 is fixed to match the three-image list. onViewClicked instead compares
                // against mImageList.size() - 1.
                if (position == 2) {
                    enter_home_page_bottom_layout.setVisibility(View.VISIBLE);
                } else {
                    enter_home_page_bottom_layout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The default of true means a first run shows the guide. Only onViewClicked stores false.
        mSplashShow = SPUtil.getBoolean(UiUtil.getContext(), "splash_show", true);
        if (mSplashShow) {
            canClick=true;
            MobclickAgent.onEvent(UiUtil.getContext(), "activate_user");
            mViewpager.setVisibility(View.VISIBLE);
            mIvSplash.setVisibility(View.GONE);
        } else {
            // The guide stays hidden and the splash image remains. Navigation then happens at the
            // end of initSdk.
            canClick=false;
        }

        // Clears both the system notifications and the MiPush notifications on launch.
        clearNotification();

        List<String> permissionsList = new ArrayList<>();
        /**
         * 动态管理权限
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission( android.Manifest.permission.READ_PHONE_STATE ) != PackageManager.PERMISSION_GRANTED ) {
                permissionsList.add(android.Manifest.permission.READ_PHONE_STATE);
            }
            if( checkSelfPermission( android.Manifest.permission.WRITE_EXTERNAL_STORAGE ) != PackageManager.PERMISSION_GRANTED ){
                permissionsList.add( android.Manifest.permission.WRITE_EXTERNAL_STORAGE );
            }
            if( checkSelfPermission( android.Manifest.permission.ACCESS_FINE_LOCATION ) != PackageManager.PERMISSION_GRANTED ){
                permissionsList.add( android.Manifest.permission.ACCESS_FINE_LOCATION );
            }
            if( checkSelfPermission( android.Manifest.permission.ACCESS_COARSE_LOCATION ) != PackageManager.PERMISSION_GRANTED ){
                permissionsList.add( android.Manifest.permission.ACCESS_COARSE_LOCATION );
            }

            // With everything already granted, no dialog is shown and setup continues directly.
            if (permissionsList.size() == 0) {
                initSdk();
            } else{
                // The answer arrives in onRequestPermissionsResult with REQUEST_PHONE_PERMISSIONS.
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), REQUEST_PHONE_PERMISSIONS);
            }
        } else {
            initSdk();
        }

    }


    /*
  根据SP下是否有userSig并跳转到
   */
    public void start2Next() {
        Intent intent;
        // The login screen is skipped only if both NetUtil.getToken() and the stored "TIM_token"
        // are non-empty.
        final String userSig = SPUtil.getString(this, "TIM_token");
        if (TextUtils.isEmpty(NetUtil.getToken()) || TextUtils.isEmpty(userSig)) {
            intent = new Intent(SplashActivity.this, LoginTypeActivity.class);
        } else {
            // When isBasicInfo is true the main screen opens. Otherwise a toast asks the user to
            // complete basic information and BindUserInfoActivity opens. Both branches start the
            // TIM login.
            if (isBasicInfo()) {
                intent = new Intent(SplashActivity.this, MainActivity.class);
                TIMHelper.doTimLogin();
            } else {
                getShortToastByString("请完善基本资料");
                intent = new Intent(SplashActivity.this, BindUserInfoActivity.class);
                TIMHelper.doTimLogin();
            }
        }
        startActivity(intent);
        // Finishing removes the splash screen from the back stack, so Back does not return here.
        finish();
    }


    @OnClick(R.id.enter_home_page_bottom_layout)
    public void onViewClicked() {
        // Clicks do nothing unless the guide is shown and the pager is on its last page.
        if (canClick){
            if (mViewpager.getCurrentItem() == mImageList.size() - 1) {
                // The false flag is stored before navigating, so later launches skip the guide.
                SPUtil.putBoolean(UiUtil.getContext(), "splash_show", false);
                start2Next();
            }
        }
    }

    /**
     * 手机权限
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch ( requestCode ) {
            case REQUEST_PHONE_PERMISSIONS:
                // initSdk runs whether permissions were granted or denied, because grantResults is
                // not examined.
                initSdk();
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    /**
     * Order matters here. InitBusiness.start runs first, then the listeners and event handlers are
     * attached to one TIMUserConfig, and only then is that config applied. Navigation comes last
     * when the guide is hidden.
     */
    private void initSdk() {
        // SDK初始化
        InitBusiness.start( getApplicationContext(), TIMLogLevel.INFO.ordinal() );

        TIMUserConfig userConfig = new TIMUserConfig();

        userConfig.setUserStatusListener( new TIMUserStatusListener()
        {
            @Override
            public void onForceOffline()
            {
                LogUtils.d("receive force offline message");
                // Both a forced-offline notice and an expired signature end in
                // TIMHelper.doKickOut.
                TIMHelper.doKickOut();
            }

            @Override
            public void onUserSigExpired()
            {
                getShortToastByString("登录过期，请重新登录");
                //票据过期，需要重新登录
                TIMHelper.doKickOut();
            }

        } ) .setConnectionListener( new TIMConnListener()
        {
            @Override
            public void onConnected()
            {
                LogUtils.i( "onConnected" );
            }

            @Override
            public void onDisconnected( int code, String desc ) {
                LogUtils.i("onDisconnected");
            }

            @Override
            public void onWifiNeedAuth( String name ) {
                LogUtils.i( "onWifiNeedAuth" );
            }
        } );


        PushUtil.getInstance();
        // RefreshEvent is initialised on the same config object. MessageEvent and FriendshipEvent
        // return a config, and that returned config is carried forward.
        RefreshEvent.getInstance().init( userConfig );
        userConfig = MessageEvent.getInstance().init( userConfig );
        userConfig = FriendshipEvent.getInstance().init( userConfig );

        // The config is applied only after every listener and event handler has been added to it.
        TIMManager.getInstance().setUserConfig( userConfig );

        String deviceMan = android.os.Build.MANUFACTURER;
        // MiPush registers only when the manufacturer matches and the current process is the main
        // one. The other matching manufacturer requests a push token instead.
        if ( "Xiaomi".equals( deviceMan ) && shouldMiInit() ) {
            MiPushClient.registerPush( getApplicationContext(), "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY" );
        } else if ( "HUAWEI".equals( deviceMan ) ) {
            PushManager.requestToken( this );
        }

        //魅族平台
        if ( MzSystemUtils.isBrandMeizu( getApplicationContext() ) ) {
            // This brand check is separate from the manufacturer branch above, so it can run in
            // addition to it.
            com.meizu.cloud.pushsdk.PushManager.register( this, "YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY" );
        }

        //引导页未展示时直接跳转
        if (!mSplashShow) {
            // When the guide is hidden, navigation happens here, after SDK setup has finished
            // rather than before it.
            start2Next();
        }


    }

    private void clearNotification(){
        NotificationManager notificationManager = (NotificationManager) getSystemService( Context.NOTIFICATION_SERVICE);
        // Cancels every notification that this app has posted.
        notificationManager.cancelAll();
        MiPushClient.clearNotification( getApplicationContext() );
    }

    /**
     * Returns true only if a running process has this process's pid and a name equal to the
     * package name, meaning the current process is the main one. In any other case it returns
     * false.
     */
    private boolean shouldMiInit() {
        ActivityManager am = ( (ActivityManager)getSystemService( Context.ACTIVITY_SERVICE ) );
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = Process.myPid();
        for ( ActivityManager.RunningAppProcessInfo info : processInfos ) {
            if ( info.pid == myPid && mainProcessName.equals( info.processName ) ) {
                return true;
            }
        }
        return false;
    }

}
