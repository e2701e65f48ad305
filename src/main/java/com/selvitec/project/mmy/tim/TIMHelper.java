/*
 * Static entry points for the Tencent IM session: SDK setup, login with stored credentials,
 * logout, forced sign-out, and navigation to login-related screens. initSdk starts the SDK and
 * builds a user config whose status listener sends forced-offline and expired-signature events
 * into doKickOut. It also wires the PushUtil, refresh, message and friendship event hubs, and
 * registers with the device maker's push service. doTimLogin reads the stored identifier and
 * signature through loginInfo, then maps each login error code to a toast, a TimTokenBean event on
 * RxBus, a kick-out or an SDK restart. doKickOut clears stored user data, logs out, and then
 * either ends the process or reopens the login screen in a fresh task.
 */
package com.selvitec.project.mmy.tim;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.activity.BindUserInfoActivity;
import com.selvitec.project.mmy.module.auth.RealNameAuthActivity;
import com.selvitec.project.mmy.module.home.msg.TimTokenBean;
import com.selvitec.project.mmy.module.login.LoginTypeActivity;
import com.selvitec.project.mmy.tim.event.FriendshipEvent;
import com.selvitec.project.mmy.tim.event.MessageEvent;
import com.selvitec.project.mmy.tim.event.RefreshEvent;
import com.selvitec.project.mmy.tim.model.TIMLogin;
import com.selvitec.project.mmy.utils.LogUtils;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.huawei.android.pushagent.PushManager;
import com.hwangjr.rxbus.RxBus;
import com.meizu.cloud.pushsdk.util.MzSystemUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMGroupReceiveMessageOpt;
import com.tencent.imsdk.TIMLogLevel;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushListener;
import com.tencent.imsdk.TIMOfflinePushNotification;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.qalsdk.sdk.MsfSdkUtils;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

public class TIMHelper {

    /**
     * 初始化离线推送监听通知回调
     */
    public static void init() {
        // The offline push listener is registered only in the main process, while the preference
        // write below runs in every process.
        if (MsfSdkUtils.isMainProcess(UiUtil.getContext())) {
            TIMManager.getInstance().setOfflinePushListener(new TIMOfflinePushListener() {
                @Override
                public void handleNotification(TIMOfflinePushNotification notification) {
                    // Only messages set to ReceiveAndNotify get the SDK's default notification.
                    // Other receive options show nothing.
                    if (notification.getGroupReceiveMsgOpt() == TIMGroupReceiveMessageOpt.ReceiveAndNotify) {
                        //消息没有被设置为屏蔽，则使用默认的通知
                        notification.doNotify(UiUtil.getContext(), R.mipmap.icon);
                    }
                }
            });
        }
        SPUtil.putBoolean(UiUtil.getContext(), "if_click_renew", true);
    }

    /**
     * 执行TIM登陆
     */
    public static void doTimLogin() {
        // loginInfo is called twice, and each call re-reads the stored identifier and token into
        // the shared UserInfo.
        LoginBusiness.loginIm(loginInfo().getId(), loginInfo().getUserSig(), new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                LogUtils.e("login error : code " + i + " " + s);
                // Codes 6200, 6201 and 6205 show a toast and then post TimTokenBean. The 700xx
                // group posts it without a toast, and 6208 kicks the user out. Any other code
                // restarts the SDK and shows the code in the failure toast.
                switch (i) {
                    case 6200:
                        NetUtil.getShortToastByString("登录超时");
                        RxBus.get().post(new TimTokenBean());
                        break;
                    case 70001:
                    case 70003:
                    case 70005:
                    case 70052:
                        RxBus.get().post(new TimTokenBean());
                        break;
                    case 6208:
                        TIMHelper.doKickOut();
                        break;
                    case 6201:
                    case 6205:
                        NetUtil.getShortToastByString("您当前网络不稳定~");
                        RxBus.get().post(new TimTokenBean());
                        break;
                    default:
                        TIMHelper.initSdk();
                        NetUtil.getShortToastByString("登录失败:" + i);
                        break;
                }
            }

            @Override
            public void onSuccess() {
                // Touching MessageEvent makes sure its singleton exists before TIMLogin reaches
                // RxBus subscribers.
                MessageEvent.getInstance();
                RxBus.get().post(new TIMLogin());
            }
        });
    }

    /**
     * 初始化IM
     */
    public static void initSdk() {
        InitBusiness.start(UiUtil.getContext(), TIMLogLevel.OFF.ordinal());
        //设置用户状态变更事件监听
        TIMUserConfig userConfig = new TIMUserConfig()
                .setUserStatusListener(new TIMUserStatusListener() {
                    @Override
                    public void onForceOffline() {
                        LogUtils.d("receive force offline message");
                        doKickOut();
                    }

                    @Override
                    public void onUserSigExpired() {
                        NetUtil.getShortToastByString("登录过期，请重新登录");
                        doKickOut();
                    }
                })
                .setConnectionListener(new TIMConnListener() {
                    @Override
                    public void onConnected() {
                        LogUtils.i("onConnected");
                    }

                    @Override
                    public void onDisconnected(int code, String desc) {
                        LogUtils.i("onDisconnected");
                    }

                    @Override
                    public void onWifiNeedAuth(String name) {
                        LogUtils.i("onWifiNeedAuth");
                    }
                });
        // Creating PushUtil here registers it as a MessageEvent observer before the config is
        // applied, so messages that arrive after login can raise notifications.
        PushUtil.getInstance();
        // RefreshEvent's init result is not kept. The configs returned by MessageEvent and
        // FriendshipEvent are chained, and the last one is set on the manager.
        RefreshEvent.getInstance().init(userConfig);
        userConfig = MessageEvent.getInstance().init(userConfig);
        userConfig = FriendshipEvent.getInstance().init(userConfig);
        TIMManager.getInstance().setUserConfig(userConfig);
        String deviceMan = android.os.Build.MANUFACTURER;
        // Xiaomi devices register only when shouldMiInit confirms the main process, and Huawei
        // devices request a token. The Meizu check is a separate if, so it is evaluated on every
        // device.
        if ("Xiaomi".equals(deviceMan) && shouldMiInit()) {// 小米推送
            MiPushClient.registerPush(UiUtil.getContext(), "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY");
        } else if ("HUAWEI".equals(deviceMan)) {// 华为推送
            PushManager.requestToken(UiUtil.getContext());
        }
        if (MzSystemUtils.isBrandMeizu(UiUtil.getContext())) {// 魅族推送
            com.meizu.cloud.pushsdk.PushManager.register(UiUtil.getContext(), "YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY");
        }
    }

    /**
     * Returns true only when a running process has this pid and a name equal to the package name,
     * meaning the code runs in the main process. Returns false when the ActivityManager is
     * unavailable or no entry matches.
     */
    public static boolean shouldMiInit() {
        ActivityManager am = ((ActivityManager) UiUtil.getContext().getSystemService(Context.ACTIVITY_SERVICE));
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
            String mainProcessName = UiUtil.getContext().getPackageName();
            int myPid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processInfos) {
                if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 退出当前user的IM登录
     */
    public static void doTimLogout() {
        LoginBusiness.logout(new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                LogUtils.e("login error : code " + i + " " + s);
            }

            @Override
            public void onSuccess() {
                // Clearing the stored token stops loginInfo from refreshing the signature until a
                // new token is saved.
                SPUtil.putString(UiUtil.getContext(), "TIM_token", "");
            }
        });
    }

    /**
     * 被踢下线清理用户信息
     */
    public static void doKickOut() {
        // User data is cleared before logout, so the local state is gone even if the logout
        // callback reports an error.
        cleanUser();
        doTimLogout();
        // From the background the toast is shown and the process ends at once. From the foreground
        // the login screen opens with is_kick set.
        if (isBackground(UiUtil.getContext())) {
            Toast.makeText(UiUtil.getContext(), "您的账号已在其他地方登录，请重新登录", Toast.LENGTH_SHORT).show();
            System.exit(0);
        } else {
            Intent intent = new Intent(UiUtil.getContext(), LoginTypeActivity.class);
            intent.putExtra("is_kick", true);
            // NEW_TASK lets the start work from a context that is not an activity. CLEAR_TASK
            // removes the existing activities, so pressing back cannot return to signed-in
            // screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            UiUtil.getContext().startActivity(intent);
        }
    }

    /**
     * 清除用户数据
     */
    private static void cleanUser() {
        SPUtil.putString(UiUtil.getContext(), "token_key", "");
        SPUtil.putString(UiUtil.getContext(), "user_key", "");
        SPUtil.putBoolean(UiUtil.getContext(), "key_user_basic_info", false);
        SPUtil.putString(UiUtil.getContext(), "acatar_user_key", "");
        SPUtil.putString(UiUtil.getContext(), "key_user_name", "");
        // Gender is reset to 1 rather than cleared. Resetting the UserInfo id and calling
        // MessageEvent.clear also drop in-memory session state.
        SPUtil.putInt(UiUtil.getContext(), "gender_key", 1);
        UserInfo.getInstance().setId(null);
        MessageEvent.getInstance().clear();
    }

    /**
     * 跳转至登录界面
     */
    public static void doLogin(Activity activity) {
        Intent intent = new Intent(activity, LoginTypeActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 跳转至登录界面
     */
    public static void doLoginType(Activity activity) {
        Intent intent = new Intent(activity, LoginTypeActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 跳转至绑定用户信息界面
     */
    public static void doBindUser(Activity activity) {
        BindUserInfoActivity.startActivity(activity);
    }

    /**
     * 跳转至实名认证界面
     */
    public static void doRealName(Activity activity) {
        Intent intent = new Intent(activity, RealNameAuthActivity.class);
        activity.startActivity(intent);
    }

    //判断app是否在后台
    public static boolean isBackground(Context context) {
        // Only the entry whose process name equals the package name is checked.
        // IMPORTANCE_BACKGROUND gives true, any other importance gives false, and no matching
        // entry also gives false.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (TextUtils.equals(appProcess.processName, context.getPackageName())) {
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * @return 当前IM登录用户信息
     */
    public static UserInfo loginInfo() {
        // Returns the shared UserInfo and overwrites its id and signature only when both stored
        // values are non-empty. Otherwise it keeps whatever it already held, which after cleanUser
        // is a null id.
        UserInfo user = UserInfo.getInstance();
        String account = SPUtil.getString(UiUtil.getContext(), "identifier");
        String token = SPUtil.getString(UiUtil.getContext(), "TIM_token");
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            user.setId(account);
            user.setUserSig(token);
        }
        return user;
    }

}
