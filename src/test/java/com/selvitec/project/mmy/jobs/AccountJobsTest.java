/*
 * Runs the app's start, sign-in, profile-completion, push-entry and web-bridge flows under
 * Robolectric against the backend at backend.baseUrl(). Each test launches a screen, clicks its
 * views, and reads what it started with follow. It then checks toasts, dialogs, stored SPUtil
 * values or what the server reports afterwards. Requests answer asynchronously, so a started
 * intent is read only after waitFor has seen it, and the order of clicks and waits matters. The
 * helpers at the end stand in for other parties: a second phone signing in and sending IM texts
 * over HTTP, a Umeng notification tap, a WeChat auth answer, and the page script calling the
 * cordovaBridge interface. Started records the started activities so that leaveApp can stop them
 * all and put the app in the background.
 */
package com.selvitec.project.mmy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selvitec.project.mmy.AppTestBase;
import com.selvitec.project.mmy.MainActivity;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.SplashActivity;
import com.selvitec.project.mmy.activity.BindUserInfoActivity;
import com.selvitec.project.mmy.module.home.GuideActivity;
import com.selvitec.project.mmy.module.home.setting.SetNotifitionActivity;
import com.selvitec.project.mmy.module.home.topic.TopicDetailActivity;
import com.selvitec.project.mmy.module.login.BindUserMobileActivity;
import com.selvitec.project.mmy.module.login.LoginTypeActivity;
import com.selvitec.project.mmy.module.login.MobileLoginActivity;
import com.selvitec.project.mmy.module.user.MemberInfoBean;
import com.selvitec.project.mmy.net.HomeNet;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.wight.ViewPagerFixed;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** J01-J04, J97-J99: start, sign-in, profile completion, push and web entries; sign-in rules. */
public class AccountJobsTest extends AppTestBase {

    @Test
    public void j01FirstRunShowsGuideThenLogin() {
        // The package's own launcher intent is resolved, so this checks which activity the
        // manifest makes the entry point.
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertTrue(splash instanceof SplashActivity);
        ViewPagerFixed pager = splash.findViewById(R.id.viewpager);
        View enter = splash.findViewById(R.id.enter_home_page_bottom_layout);
        // The guide has three pages, and the enter button stays hidden until the last one (index
        // 2) is current.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.GONE, enter.getVisibility());
        pager.setCurrentItem(2);
        // The visibility is checked only after settle, so that the pager's page-change handling
        // has run first.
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
        // The login request answers asynchronously; follow is called only once waitFor has seen
        // the started intent, because before that there is nothing to follow.
        assertTrue(waitFor(() -> shadowOf(login).peekNextStartedActivity() != null));
        MobileLoginActivity mobile = follow(login);
        // smsCode reads the code the backend issued for this mobile; null would mean the send-code
        // request never reached it.
        String code = smsCode("13911112222");
        assertNotNull(code);
        ((EditText) mobile.findViewById(R.id.vedt_code)).setText(code);
        // A complete code marks the login button as selected; the click happens only after that is
        // confirmed.
        assertTrue(mobile.findViewById(R.id.login).isSelected());
        mobile.findViewById(R.id.login).performClick();
        assertTrue(waitFor(() -> shadowOf(mobile).peekNextStartedActivity() != null));
        assertTrue(follow(mobile) instanceof BindUserInfoActivity);
        // A new member's sign-in must store both the session token and the IM token, since later
        // screens read both.
        assertTrue(SPUtil.getString(mobile, "token_key").length() > 0);
        assertTrue(SPUtil.getString(mobile, "TIM_token").length() > 0);
    }

    @Test
    public void signInRefusesBadMobileAndWrongCode() throws Exception {
        LoginTypeActivity login = launch(new Intent(RuntimeEnvironment.getApplication(), LoginTypeActivity.class));
        login.findViewById(R.id.login).performClick();
        // An empty mobile gives the first toast; settle separates it from the next one, so the
        // next latest toast is the new message.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        settle(100);
        ((EditText) login.findViewById(R.id.edt_mobile)).setText("1391111");
        login.findViewById(R.id.login).performClick();
        // A seven-digit mobile is refused locally, and no screen is started.
        assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());
        settle(300);
        assertEquals(null, shadowOf(login).peekNextStartedActivity());

        ((EditText) login.findViewById(R.id.edt_mobile)).setText("13911115555");
        login.findViewById(R.id.login).performClick();
        assertTrue(waitFor(() -> shadowOf(login).peekNextStartedActivity() != null));
        MobileLoginActivity mobile = follow(login);
        // The issued code plus one, wrapped to six digits, always differs from it: 123456 becomes
        // 123457, and 999999 becomes (1000000 % 1000000) = 000000.
        String wrong = String.format("%06d", (Integer.parseInt(smsCode("13911115555")) + 1) % 1000000);
        ((EditText) mobile.findViewById(R.id.vedt_code)).setText(wrong);
        mobile.findViewById(R.id.login).performClick();
        // The refusal toast appears only after the server answers, so it is waited for rather than
        // read at once.
        assertTrue(waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(null, shadowOf(mobile).peekNextStartedActivity());
    }

    @Test
    public void serverCodes4And6SignOutAnd5ShowsFrozenDialog() throws Exception {
        // 5: the frozen member 20018 signs in
        LoginTypeActivity login = launch(new Intent(RuntimeEnvironment.getApplication(), LoginTypeActivity.class));
        ((EditText) login.findViewById(R.id.edt_mobile)).setText("13800000018");
        login.findViewById(R.id.login).performClick();
        assertTrue(waitFor(() -> shadowOf(login).peekNextStartedActivity() != null));
        MobileLoginActivity mobile = follow(login);
        ((EditText) mobile.findViewById(R.id.vedt_code)).setText(smsCode("13800000018"));
        mobile.findViewById(R.id.login).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您的账号已被冻结，请联系客服")));

        // 6: the member signed in again on another phone; the next request of this one fails
        MainActivity main = (MainActivity) signIn("13800000009");
        otherPhone("13800000009");
        // (the tabs all loaded at start: the Mine tab loads again when shown)
        main.findViewById(R.id.ll_mine).performClick();
        assertTrue(waitFor(() -> shadowOf(main).peekNextStartedActivity() != null));
        assertTrue(follow(main) instanceof LoginTypeActivity);
        // (the tab's other requests send the user there too)
        settle(1000);
        // Each of the tab's failing requests may start the login screen again; the loop drains
        // every queued intent, settling between reads, so that later checks see only new starts.
        while (shadowOf(main).getNextStartedActivity() != null) {
            settle(10);
        }

        // 4: a session the server does not know
        SPUtil.putString(main, "token_key", "no-such-token");
        // Push action type 1 with id 0 opens a screen whose first request carries the unknown
        // token and fails with code 4.
        Activity likes = pushClicked(1, 0);
        assertTrue(waitFor(() -> shadowOf(likes).peekNextStartedActivity() != null));
        Intent back = shadowOf(likes).getNextStartedActivity();
        assertEquals(LoginTypeActivity.class.getName(), back.getComponent().getClassName());
        // The kick extra is what separates a forced sign-out from an ordinary visit to the login
        // screen.
        assertTrue(back.getBooleanExtra("is_kick", false));
    }

    @Test
    public void j03WeChatSignInBindsAMobileFirst() throws Exception {
        // The screen is built through a controller rather than launch, so that newIntent can later
        // redeliver an intent to this same running instance.
        ActivityController<LoginTypeActivity> c = Robolectric.buildActivity(LoginTypeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginTypeActivity.class)).setup();
        LoginTypeActivity login = c.get();
        // the icon marks the WeChat answer as a sign-in; WeChat itself is not on this host
        login.findViewById(R.id.iv_wxlogin).performClick();
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());

        // The WeChat entry activity forwards the answer by starting another screen; that screen's
        // intent is handed to the existing login screen through newIntent, so this instance
        // handles the code.
        c.newIntent(follow(weChatAnswers("wx-code-j03")).getIntent());
        assertTrue(waitFor(() -> shadowOf(login).peekNextStartedActivity() != null));
        // A WeChat account the server has not seen before must first be bound to a mobile.
        BindUserMobileActivity bind = follow(login);
        ((EditText) bind.findViewById(R.id.edt_mobile)).setText("13911113333");
        bind.findViewById(R.id.login).performClick();
        assertTrue(waitFor(() -> shadowOf(bind).peekNextStartedActivity() != null));
        MobileLoginActivity mobile = follow(bind);
        ((EditText) mobile.findViewById(R.id.vedt_code)).setText(smsCode("13911113333"));
        mobile.findViewById(R.id.login).performClick();
        assertTrue(waitFor(() -> shadowOf(mobile).peekNextStartedActivity() != null));
        assertTrue(follow(mobile) instanceof BindUserInfoActivity);

        // the server keeps the WeChat account: the next WeChat sign-in needs no mobile
        String first = SPUtil.getString(login, "token_key");
        c.newIntent(follow(weChatAnswers("wx-code-j03")).getIntent());
        assertTrue(waitFor(() -> shadowOf(login).peekNextStartedActivity() != null));
        // A second answer with the same WeChat code skips the mobile step and goes straight to
        // profile completion.
        assertTrue(follow(login) instanceof BindUserInfoActivity);
        assertTrue(!first.equals(SPUtil.getString(login, "token_key")));
    }

    @Test
    public void j04BasicProfileInThreeSteps() throws Exception {
        // A mobile not yet registered signs in and lands on the profile screen.
        BindUserInfoActivity bind = (BindUserInfoActivity) signIn("13911114444");
        // step 1: gender, then the date picker that opens by itself
        assertEquals("1", ((TextView) bind.findViewById(R.id.tv_number)).getText().toString());
        bind.findViewById(R.id.iv_girl).performClick();
        // Choosing a gender opens the date picker; its next button accepts the preset date, which
        // the server later reports as 1995-01-01.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "下一步").performClick();
        // step 2: the area picker opens on the server's list; its first place is taken
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog().isShowing()
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定") != null));
        // The area picker's confirm takes the first place it offers; the county id asserted at the
        // end comes from that place.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertEquals("上海市上海市黄浦区", ((TextView) bind.findViewById(R.id.tv_addr)).getText().toString());
        // step 3: an avatar from the gallery and a nickname
        shadowOf(bind.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        bind.findViewById(R.id.rv_avatar).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_open).performClick();
        ShadowActivity shadow = shadowOf(bind);
        Intent pick = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = new File(bind.getCacheDir(), "me.png");
        // The app's own icon is copied into the cache dir to serve as the picked photo.
        Files.copy(new File("src/main/res/mipmap-mdpi/icon.png").toPath(), photo.toPath());
        // receiveResult hands the picked file back through onActivityResult, as the gallery would.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ((EditText) bind.findViewById(R.id.edt_name)).setText("雨桐J04");
        settle(100);
        // The nickname is set and settled before commit, because the commit reads the form as it
        // stands at that moment.
        bind.findViewById(R.id.tv_commit).performClick();

        assertTrue(waitFor(() -> shadow.peekNextStartedActivity() != null));
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(follow(bind) instanceof MainActivity);
        // The stored user_key is used to fetch the member from the server, which proves that every
        // step was saved there and not only on screen.
        MemberInfoBean.ResultBean me = HomeNet.getHomeApi().getMemberInfo(Integer.parseInt(SPUtil.getString(bind, "user_key")))
                .blockingFirst().getResponse().getResult();
        assertEquals("雨桐J04", me.getNickname());
        // Gender 2 is the value saved after the girl icon was chosen.
        assertEquals(2, me.getGender());
        assertEquals("1995-01-01", me.getBirthday());
        assertEquals(310101, me.getAreaJson().getCountyId());
        // The avatar was uploaded, so its URL points at the backend rather than at the local file.
        assertTrue(me.getAvatar().startsWith(backend.baseUrl()));
    }

    @Test
    public void j97PushClickOpensItsScreen() throws Exception {
        signIn("13800000003");
        // This member likes member 20004 first, so the screen opened by push type 1 has that
        // member to show.
        HomeNet.getHomeApi().setIsLike(20004, 1).blockingFirst();
        String[] shows = {"许诺", "第一次约会去哪里", "周末单身派对", "今天天气真好，出来走走~"};
        // Types 1 to 4 each open a screen that must show shows[type - 1]; type 5 opens the main
        // screen with the message tab selected.
        for (int type = 1; type <= 5; type++) {
            Activity screen = pushClicked(type, 1);
            if (type < 5) {
                final String text = shows[type - 1];
                // The expected text is also the assertion message, so a failure names the type
                // that broke.
                assertTrue(text, waitFor(() -> texts(screen).contains(text)));
            } else {
                assertTrue(screen instanceof MainActivity);
                assertTrue(screen.findViewById(R.id.tab_msg).isSelected());
            }
        }
    }

    @Test
    public void j98BackgroundMessageNotifiesAsSwitchesSay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<Activity> started = new ArrayList<>();
        // The callbacks are registered before any launch, so every activity started from here on
        // is tracked.
        app.registerActivityLifecycleCallbacks(new Started(started));
        // the launcher sets up the IM listeners; then the member signs in
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        signIn("13800000006");
        // The second member's session (id, token, timToken) lets it send IM and HTTP requests as
        // itself.
        JsonObject other = otherPhone("13800000007");
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager notices = shadowOf(nm);

        // With every screen stopped the app counts as backgrounded, so an incoming text must
        // become a notification.
        leaveApp(started);
        im(other, "20006", "在吗");
        assertTrue(waitFor(() -> notified(notices, "王浩然", "发来了一条消息")));

        // the user turns interaction notices (likes, follows) off in the settings and leaves again
        SetNotifitionActivity settings = launch(new Intent(app, SetNotifitionActivity.class));
        settings.findViewById(R.id.sb_interact).performClick();
        // The switch writes its state to the preference that the notifier reads.
        assertTrue(!SPUtil.getBoolean(app, "KEY_INTERACT_NOTICE", true));
        leaveApp(started);
        // Old notifications are cleared, so the following checks see only what arrives from here
        // on.
        nm.cancelAll();
        // The other member likes this one over HTTP using its own token; code 0 means the server
        // accepted it.
        assertEquals(0, http("GET", "member/setMemberLike?likeMemberId=20006&isLike=1", null,
                other.get("token").getAsString()).get("code").getAsInt());
        im(other, "20006", "还在吗");
        assertTrue(waitFor(() -> notified(notices, "王浩然", "发来了一条消息")));
        // With interaction notices off, the chat notice still comes but the like notice does not.
        assertTrue(!notified(notices, "喜欢", "王浩然 喜欢了你"));

        // two topic notices from the editor: each opens its own topic when tapped
        nm.cancelAll();
        for (int topic = 1; topic <= 2; topic++) {
            // Title, text and topicId are carried in both data and ext of a Custom element sent
            // from account 1006 to 20006.
            String ext = "{\"title\":\"小编来了\",\"text\":\"话题" + topic + "\",\"topicId\":" + topic + "}";
            JsonObject elem = new JsonObject();
            elem.addProperty("type", "Custom");
            elem.addProperty("data", ext);
            elem.addProperty("ext", ext);
            backend.hub().send("1006", "20006", "[" + elem + "]");
        }
        assertTrue(waitFor(() -> notified(notices, "小编来了", "话题1") && notified(notices, "小编来了", "话题2")));
        // Each notification's content intent must open the topic detail for its own topic: the one
        // reading topic 2 starts it with shop_id 2.
        for (Notification n : notices.getAllNotifications()) {
            n.contentIntent.send();
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(TopicDetailActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals("话题" + opened.getIntExtra("shop_id", 0), n.extras.getString(Notification.EXTRA_TEXT));
        }
    }

    @Test
    public void j99WebPageCallsBackApp() throws Exception {
        WebView web = agreementPage();
        // The agreement link always loads the same fixed page.
        assertEquals("http://www.app.example/secret.html", shadowOf(web).getLastLoadedUrl());
        // A valid backApp call shows its one string as a toast and answers the page with success
        // true and that same string.
        pageCalls(web, "backApp", "[\"已阅读\"]");
        assertEquals("已阅读", ShadowToast.getTextOfLatestToast());
        assertEquals("window.cordovaCallback && window.cordovaCallback(\"cb\", true, \"已阅读\");",
                shadowOf(web).getLastEvaluatedJavascript());

        // a member-guide page, opened from the guide screen, is one of the app's own
        GuideActivity guide = launch(new Intent(RuntimeEnvironment.getApplication(), GuideActivity.class));
        // The guide's button opens a page of the app's own, and the bridge must answer there as
        // well.
        guide.findViewById(R.id.ll_shangchuan).performClick();
        WebView page = follow(guide).findViewById(R.id.webview);
        pageCalls(page, "backApp", "[\"已阅读\"]");
        assertEquals("window.cordovaCallback && window.cordovaCallback(\"cb\", true, \"已阅读\");",
                shadowOf(page).getLastEvaluatedJavascript());
    }

    @Test
    public void j99PluginRefusesUnknownActionAndEmptyMessage() throws Exception {
        WebView web = agreementPage();
        // An unknown action is answered with false and names the action.
        pageCalls(web, "closeApp", "[]");
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().endsWith("(\"cb\", false, \"Invalid action: closeApp\");"));
        // One argument that is an empty string is also refused, with the argument message.
        pageCalls(web, "backApp", "[\"\"]");
        assertTrue(shadowOf(web).getLastEvaluatedJavascript()
                .endsWith("(\"cb\", false, \"Expected one non-empty string argument.\");"));
    }

    /** The agreement link of the sign-in screen opens the web screen. */
    private static WebView agreementPage() {
        // The agreement link on the login screen opens the web screen, whose WebView is returned
        // for the bridge tests.
        LoginTypeActivity login = launch(new Intent(RuntimeEnvironment.getApplication(), LoginTypeActivity.class));
        login.findViewById(R.id.tv_protocol).performClick();
        return follow(login).findViewById(R.id.webview);
    }

    /** What the page's script does: window.cordovaBridge.exec("mmyPlugin", action, "cb", args). */
    private static void pageCalls(WebView web, String action, String args) throws Exception {
        // The object the page registered as cordovaBridge is looked up and its exec(String,
        // String, String, String) is called through reflection; setAccessible lets the call
        // through even when the bridge class is not public.
        Object bridge = shadowOf(web).getJavascriptInterface("cordovaBridge");
        Method exec = bridge.getClass().getMethod("exec", String.class, String.class, String.class, String.class);
        exec.setAccessible(true);
        exec.invoke(bridge, "mmyPlugin", action, "cb", args);
        // settle gives the plugin time to post its callback, which the tests then read with
        // getLastEvaluatedJavascript.
        settle(100);
    }

    private static boolean notified(ShadowNotificationManager notices, String title, String text) {
        // A notification matches only when both its title and its text are exactly equal; a
        // missing extra never matches, because equals(null) is false.
        for (Notification n : notices.getAllNotifications()) {
            if (title.equals(n.extras.getString(Notification.EXTRA_TITLE)) && text.equals(n.extras.getString(Notification.EXTRA_TEXT))) {
                return true;
            }
        }
        return false;
    }

    /** The home key: every screen of the app that is started stops. */
    private static void leaveApp(List<Activity> started) {
        // The list is copied first because onActivityStopped removes entries during the loop,
        // which would otherwise break the iteration.
        for (Activity a : new ArrayList<>(started)) {
            // Pause comes before stop for each screen, the same order the home key gives.
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
            InstrumentationRegistry.getInstrumentation().callActivityOnStop(a);
        }
        settle(100);
    }

    /** Keeps the app's started screens. */
    private static class Started implements Application.ActivityLifecycleCallbacks {
        /**
         * The caller's list is shared; it holds the activities that are started and not yet
         * stopped.
         */
        private final List<Activity> started;

        Started(List<Activity> started) {
            this.started = started;
        }

        @Override
        public void onActivityStarted(Activity a) {
            // Adding on start and removing on stop keeps the list to exactly the screens currently
            // visible to the user.
            started.add(a);
        }

        @Override
        public void onActivityStopped(Activity a) {
            started.remove(a);
        }

        @Override
        public void onActivityCreated(Activity a, Bundle b) {
        }

        @Override
        public void onActivityResumed(Activity a) {
        }

        @Override
        public void onActivityPaused(Activity a) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity a, Bundle b) {
        }

        @Override
        public void onActivityDestroyed(Activity a) {
        }
    }

    /** Another member's phone signs in over HTTP; returns its session (id, token, timToken). */
    private static JsonObject otherPhone(String mobile) throws Exception {
        // The code request has to come first, because the login that follows uses the code issued
        // for this mobile.
        http("GET", "basis/sendCheckCode?mobile=" + mobile + "&checkSign=x", null, null);
        return http("POST", "member/login", "mobile=" + mobile + "&checkCode=" + smsCode(mobile), null)
                .getAsJsonObject("response").getAsJsonObject("result");
    }

    /** That phone's IM client sends a text. */
    private static void im(JsonObject from, String to, String text) throws Exception {
        // The sender is identified by its id and its timToken used as the signature; the server
        // must answer code 0.
        JsonObject body = new JsonObject();
        body.addProperty("id", from.get("id").getAsString());
        body.addProperty("sig", from.get("timToken").getAsString());
        body.addProperty("to", to);
        // The text is placed inside a one-element array of type Text.
        body.add("elems", JsonParser.parseString("[{\"type\":\"Text\",\"text\":\"" + text + "\"}]"));
        assertEquals(0, http("POST", "im/send", body.toString(), null).get("code").getAsInt());
    }

    private static JsonObject http(String method, String path, String body, String token) throws Exception {
        // backend.baseUrl() is joined directly with unslashed paths such as member/login.
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        // The token header is sent only when a token is given; the sign-in requests in otherPhone
        // send none.
        if (token != null) {
            c.setRequestProperty("token", token);
        }
        if (body != null) {
            c.setDoOutput(true);
            // The content type is chosen from the body's first character: a body starting with {
            // is sent as JSON, anything else as a form.
            c.setRequestProperty("Content-Type", body.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
            c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws an IOException on an error status, so a refused request fails the
        // test instead of being parsed.
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Umeng hands a tapped notification with its custom action to the app's click handler. */
    private static Activity pushClicked(int actionType, int id) {
        Application app = RuntimeEnvironment.getApplication();
        UMessage msg = new UMessage();
        // isAction, actionType and id in the message extras are what the custom click handler
        // reads to choose a screen.
        msg.extra.put("isAction", "1");
        msg.extra.put("actionType", String.valueOf(actionType));
        msg.extra.put("id", String.valueOf(id));
        // The handler starts an activity on the application; that intent is then launched and
        // returned to the caller.
        PushAgent.getInstance(app).getNotificationClickHandler().dealWithCustomAction(app, msg);
        return launch(shadowOf(app).getNextStartedActivity());
    }

    /**
     * What the WeChat app does after the user agreed: sends the SDK's SendAuth.Resp to the app's
     * WXEntryActivity; returns that activity as Android starts it.
     */
    private static Activity weChatAnswers(String code) {
        Application app = RuntimeEnvironment.getApplication();
        // The response carries the given code and the login state; toBundle serialises it in the
        // SDK's own keys.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "mmy_wx_login";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        // Wrapping the application with WeChat's package name makes the send look like it came
        // from the WeChat app itself.
        Context weChat = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        // send must report true, or nothing was started and the next line would have no intent to
        // launch.
        assertTrue(MMessageActV2.send(weChat, args));
        return launch(shadowOf(app).getNextStartedActivity());
    }
}
