/*
 * Sets up the app process: MultiDex first, then analytics and push, the WeChat API, share
 * platforms, the video player and the IM helper, all from onCreate. The push setup also installs a
 * click handler that reads a notification's extra map and opens the screen chosen by its
 * actionType. A lifecycle callback watches for MainActivity being destroyed and then leaves the
 * voice room whose id is kept in shared preferences under "room_id". mWxApi is a static handle
 * other code can reach once onCreate has run.
 */
package com.selvitec.project.mmy.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.multidex.MultiDex;

import com.selvitec.project.mmy.MainActivity;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.module.home.activi.ActiviDetailActivity;
import com.selvitec.project.mmy.module.home.square.DynamicDetailActivity;
import com.selvitec.project.mmy.module.home.topic.TopicDetailActivity;
import com.selvitec.project.mmy.module.interact.LikeListActivity;
import com.selvitec.project.mmy.net.HomeNet;
import com.selvitec.project.mmy.tim.Foreground;
import com.selvitec.project.mmy.tim.TIMHelper;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.LogUtils;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengCallback;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.PlatformConfig;
import com.youku.cloud.player.YoukuPlayerConfig;

import iknow.android.utils.BaseUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class MmyApp extends Application {

    /**
     * Assigned once in registToWX during onCreate, so it is null for any code that reads it
     * earlier.
     */
    public static IWXAPI mWxApi;
    /**
     * Public and static so other classes can set and read it; only its starting value of 0 is set
     * here.
     */
    public static int mWxType = 0;
    private PushAgent mPushAgent;
    /**
     * Recomputed by performAppRunning on every notification click; it is reset to false before
     * each scan.
     */
    private boolean mIsAppRunning;
    /**
     * Holds the parsed "isAction" extra of the most recently clicked notification; 0 means the
     * click opens nothing.
     */
    private int mIsAction;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run in attachBaseContext, before onCreate, so classes in secondary dex files can be
        // loaded by the setup code that follows.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        UiUtil.init(this);

        initUmeng();

        registToWX();

        Foreground.init(this);

        BaseUtils.init(this);

        TIMHelper.init();

        /*微信，分享，登录*/
        PlatformConfig.setWeixin("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", "");

        //友盟日志输出
        UMConfigure.setLogEnabled(true);


        //优酷
        //优酷云播放
        YoukuPlayerConfig.setClientIdAndSecret("YOUR_YOUKU_CLIENT_ID", "YOUR_YOUKU_CLIENT_SECRET");
        YoukuPlayerConfig.onInitial(this);
        YoukuPlayerConfig.setLog(true);

        // Only onActivityDestroyed does any work; the other hooks are left empty.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity arg0) {
            }
            @Override
            public void onActivityResumed(Activity arg0) {
            }
            @Override
            public void onActivityPaused(Activity arg0) {
            }
            @Override
            public void onActivityStopped(Activity arg0) {
            }
            @Override
            public void onActivitySaveInstanceState(Activity arg0, Bundle arg1) {
            }
            @Override
            public void onActivityDestroyed(Activity act) {
                // A stored id of 0 means the user is not in a room, so nothing is sent.
                int room_id = SPUtil.getInt(UiUtil.getContext(), "room_id", 0);
                if (room_id != 0) {
                    // Only MainActivity's destruction triggers the leave, e.g. with room_id 11
                    // stored, leaveRoom(11) runs on the io scheduler and the result is observed on
                    // the main thread.
                    if (act instanceof MainActivity) {
                        HomeNet.getHomeApi().leaveRoom(room_id)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(act, false) {
                                    @Override
                                    public void onSuccess(BasisBean<BooleanBean> response) {

                                    }
                                });
                        // The id is cleared right after subscribing, without waiting for the
                        // response, so a failed leave request is not retried later.
                        SPUtil.putInt(UiUtil.getContext(), "room_id", 0);
                    }
                }
            }

            @Override
            public void onActivityCreated(Activity arg0, Bundle arg1) {
            }
        });


    }


    private void initUmeng() {

        // 友盟统计
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_APP_KEY");
        // Turns off automatic activity duration tracking.
        MobclickAgent.openActivityDurationTrack(false);//关闭均值统计
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);

        // 友盟推送
        mPushAgent = PushAgent.getInstance(this);
        // Registration is asynchronous; both the device token and a failure code with its message
        // are only logged.
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                // 注册成功会返回device token
                LogUtils.e(deviceToken);
            }

            @Override
            public void onFailure(String code, String msg) {
                LogUtils.e(code+"  --- "+msg);
            }
        });

        //启动推送服务
        mPushAgent.onAppStart();
        // On success, onAppStart is called a second time, posted through a Handler created on the
        // thread that runs the callback.
        mPushAgent.enable(new IUmengCallback() {
            @Override
            public void onSuccess() {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        mPushAgent.onAppStart();
                    }
                });
            }

            @Override
            public void onFailure(String s, String s1) {

            }
        });

        //点击推送
        UmengNotificationClickHandler notificationClickHandler =
                new UmengNotificationClickHandler() {
                    @Override
                    public void dealWithCustomAction(Context context, UMessage msg) {


                        // Every extra key and value is logged before anything is parsed, even for
                        // notifications that are then ignored.
                        Set<Map.Entry<String, String>> entries = msg.extra.entrySet();
                        for (Map.Entry<String, String> entry : entries) {
                            LogUtils.e("MmyApp","key--value   "+entry.getKey()+" -- "+entry.getValue());
                        }

                        Map<String, String> extra = msg.extra;
                        // If "isAction" is missing or not a number the notification is ignored;
                        // actionType and id use DensityUtil.parseInt instead.
                        try {
                            mIsAction = Integer.parseInt(extra.get("isAction"));
                        } catch (NumberFormatException e) {
                            return;
                        }
                        // The values 1 to 5 each open one screen; any other value falls through
                        // the switch and nothing is started.
                        int type = DensityUtil.parseInt(extra.get("actionType"));

                        //判断应用在前台还是后台
                        performAppRunning(context);
                        // For example, an isAction of "0" stops here after logging and the running
                        // check.
                        if (mIsAction == 0) {
                            return;
                        }
                        Intent intent;
                        switch (type) {
                            case 1://我喜欢
                                intent = new Intent(MmyApp.this, LikeListActivity.class);
                                // Launched from the Application context rather than an Activity,
                                // so NEW_TASK is required for startActivity.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);

                                break;
                            case 2://话题详情
                                int shop_id = DensityUtil.parseInt(extra.get("id"));
                                intent = new Intent(MmyApp.this, TopicDetailActivity.class);
                                // The id goes under "shop_id" for both topic and activity detail
                                // but under "session_id" for dynamic detail, so each target must
                                // read its own key.
                                intent.putExtra("shop_id", shop_id);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);

                                break;
                            case 3://活动详情
                                int activity_id = DensityUtil.parseInt(extra.get("id"));
                                intent = new Intent(MmyApp.this, ActiviDetailActivity.class);
                                intent.putExtra("shop_id", activity_id);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);

                                break;
                            case 4://动态详情
                                int id = DensityUtil.parseInt(extra.get("id"));
                                intent = new Intent(MmyApp.this, DynamicDetailActivity.class);
                                intent.putExtra("session_id", id);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);

                                break;
                            case 5:
                                intent = new Intent(MmyApp.this, MainActivity.class);
                                // MainActivity receives result=1 as its extra when opened from a
                                // notification.
                                intent.putExtra("result", 1);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                break;
                        }


                    }
                };
        // The handler stays registered for the life of the process.
        mPushAgent.setNotificationClickHandler(notificationClickHandler);
    }

    /**
     * 判断应用是前台还是后台
     */
    private void performAppRunning(Context context) {
        // 创建ActivityManager对象
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // 通过getRunningTasks获取正在运行的Activity列表，参数表示最多返回的数量
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(100);

        // Starts false and becomes true only when one of up to 100 running tasks has a top or base
        // activity in this package.
        mIsAppRunning = false;
        // The package is compared as a fixed string, so it has to match the application id for the
        // check to find anything.
        String packageName = "com.selvitec.project.mmy";
        for (ActivityManager.RunningTaskInfo runningTaskInfo : runningTaskInfos) {
            // 通过比较包名判断任务是否属于本应用
            if (runningTaskInfo.topActivity.getPackageName().equals(packageName)
                    || runningTaskInfo.baseActivity.getPackageName().equals(packageName)) {
                mIsAppRunning = true;
                break;
            }
        }
    }

    /**
     * Creates the WeChat API with signature checking on and registers the app under the same id
     * used for the share platform.
     */
    private void registToWX() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        // 将该app注册到微信
        mWxApi.registerApp("YOUR_WX_APP_ID");
    }

    /**
     * Reads the UMENG_CHANNEL meta-data from the manifest; it returns null when ctx is null, there
     * is no meta-data or no such key, or the package is not found, in which case the stack trace
     * is printed.
     */
    public static String getChannelName(Context ctx) {
        if (ctx == null) {
            return null;
        }
        String channelName = null;
        try {
            PackageManager packageManager = ctx.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(ctx.getPackageName(),
                        PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        channelName = applicationInfo.metaData.getString("UMENG_CHANNEL");
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return channelName;
    }
}
