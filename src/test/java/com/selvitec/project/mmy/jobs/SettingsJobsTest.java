package com.selvitec.project.mmy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.AppTestBase;
import com.selvitec.project.mmy.HHActivity;
import com.selvitec.project.mmy.MainActivity;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.activity.ChatRoomActivity;
import com.selvitec.project.mmy.activity.ChatRoomListActivity;
import com.selvitec.project.mmy.activity.CreateChatRoomActivity;
import com.selvitec.project.mmy.activity.IdentityAuthActivity;
import com.selvitec.project.mmy.activity.ReportRoomActivity;
import com.selvitec.project.mmy.module.auth.EduAuthActivity;
import com.selvitec.project.mmy.module.auth.HouseAuthActivity;
import com.selvitec.project.mmy.module.auth.RealNameAuthActivity;
import com.selvitec.project.mmy.module.auth.RealNameResultActivity;
import com.selvitec.project.mmy.module.chat.ChatActivity;
import com.selvitec.project.mmy.module.chat.MessageServiceActivity;
import com.selvitec.project.mmy.module.home.AboutActivity;
import com.selvitec.project.mmy.module.home.GuideActivity;
import com.selvitec.project.mmy.module.home.SettingActivity;
import com.selvitec.project.mmy.module.home.like.NoticeSetBean;
import com.selvitec.project.mmy.module.home.setting.PublicShopActivity;
import com.selvitec.project.mmy.module.home.setting.SetNotifitionActivity;
import com.selvitec.project.mmy.module.home.square.DynamicDetailActivity;
import com.selvitec.project.mmy.module.login.LoginTypeActivity;
import com.selvitec.project.mmy.module.setting.BlackListActivity;
import com.selvitec.project.mmy.module.setting.HelpActivity;
import com.selvitec.project.mmy.module.user.ReportListActivity;
import com.selvitec.project.mmy.module.user.ReportOtherActivity;
import com.selvitec.project.mmy.module.user.UserCenterActivity;
import com.selvitec.project.mmy.module.user.UserInfoActivity;
import com.selvitec.project.mmy.module.vip.VipDredgeActivity;
import com.selvitec.project.mmy.net.HomeNet;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.wight.SwitchButton;
import com.selvitec.project.mmy.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import backend.Backend;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Scanner;

import javax.imageio.ImageIO;

/** J74-J87: reports, blacklist, settings, help and feedback, logout, verifications. */
public class SettingsJobsTest extends AppTestBase {

    @Test
    public void j74ReportAMemberFromTheProfileWithAReasonAndPhotos() throws Exception {
        Activity main = signIn("13800000003");
        UserInfoActivity profile = profile(main, 20004, "许诺");
        click(profile, R.id.iv_menu);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_report));
        ReportListActivity report = follow(profile);
        RecyclerView reasons = report.findViewById(R.id.rv_report);
        assertTrue(waitFor(() -> reasons.getChildCount() == 5));
        assertNotNull(withText(reasons, "骚扰谩骂"));

        // neither photos nor text: the screen asks for one of them
        click(report, R.id.tv_report);
        assertEquals("请选择举报内容图片或填写举报内容", ShadowToast.getTextOfLatestToast());

        tap(reasons, 1);
        pickPhotos(report, ((RecyclerView) report.findViewById(R.id.rv_photos)), 2);
        ((EditText) report.findViewById(R.id.edt_text)).setText("半夜连发消息");
        click(report, R.id.tv_report);
        assertTrue(waitFor(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(report.isFinishing());
        String sent = lastRequest("GET /member/report");
        assertTrue(sent, sent.contains("wrongdoer=20004") && sent.contains("reportReason=骚扰谩骂")
                && sent.contains("reportDescription=半夜连发消息") && sent.endsWith("-> 0"));
        assertEquals(2, sent.split("/files/").length - 1);
    }

    @Test
    public void j74ReportADynamicAsOtherWithTextAndNinePhotos() throws Exception {
        Activity main = signIn("13800000009");
        DynamicDetailActivity.startActivity(main, 2, 0, 0, "");
        DynamicDetailActivity dynamic = follow(main);
        assertTrue(waitFor(() -> withText(dynamic.getWindow().getDecorView(), "周末去爬山了，风景不错。") != null));
        click(dynamic, R.id.iv_more);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_report));
        ReportListActivity report = follow(dynamic);
        RecyclerView reasons = report.findViewById(R.id.rv_report);
        assertTrue(waitFor(() -> reasons.getChildCount() == 5));
        assertNotNull(withText(reasons, "广告营销"));
        tap(reasons, 4);
        ShadowActivity.IntentForResult asked = shadowOf(report).peekNextStartedActivityForResult();
        ReportOtherActivity other = follow(report);

        click(other, R.id.tv_commit);
        assertEquals("请选择举报内容图片或者填写举报内容", ShadowToast.getTextOfLatestToast());
        // nine photos fill the grid: the add cell goes
        RecyclerView photos = other.findViewById(R.id.rv_photos);
        pickPhotos(other, photos, 9);
        settle(200);
        assertEquals(9, ((BaseQuickAdapter) photos.getAdapter()).getData().size());
        assertEquals(9, photos.getAdapter().getItemCount());
        ((EditText) other.findViewById(R.id.edt_text)).setText("盗用他人照片");
        click(other, R.id.tv_commit);
        assertTrue(waitFor(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(other.isFinishing());
        shadowOf(report).receiveResult(asked.intent, shadowOf(other).getResultCode(), null);
        assertTrue(report.isFinishing());
        String sent = lastRequest("GET /trend/report");
        assertTrue(sent, sent.contains("trendId=2") && sent.contains("reportReason=其他")
                && sent.contains("reportDescription=盗用他人照片") && sent.endsWith("-> 0"));
        assertEquals(9, sent.split("/files/").length - 1);
    }

    @Test
    public void j75ReportARoomMemberFromTheRoom() throws Exception {
        Activity main = signIn("13800000011");
        click(main, R.id.ll_top_chatroom);
        ChatRoomListActivity rooms = follow(main);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        // the recommended page lists room 1 under its topic
        assertTrue(waitFor(() -> withText(rooms.getWindow().getDecorView(), "聊聊前任") != null));
        TextView room = withText(rooms.getWindow().getDecorView(), "聊聊前任");
        RecyclerView list = (RecyclerView) room.getParent().getParent();
        click(list.getChildAt(0));
        ChatRoomActivity chatRoom = follow(rooms);
        RecyclerView seats = chatRoom.findViewById(R.id.rv_user);
        assertTrue(waitFor(() -> withText(seats, "许诺") != null));

        // the owner's seat opens the owner's card with its report entry
        click(seats.getChildAt(0));
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_report) != null));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_report));
        ReportRoomActivity report = follow(chatRoom);
        RecyclerView reasons = report.findViewById(R.id.rv_report);
        assertTrue(waitFor(() -> reasons.getChildCount() == 4));
        click(report, R.id.tv_report);
        assertEquals("请选择举报内容图片或填写举报内容", ShadowToast.getTextOfLatestToast());
        tap(reasons, 1);
        ((EditText) report.findViewById(R.id.edt_text)).setText("在房间里骚扰听众");
        pickPhotos(report, report.findViewById(R.id.rv_photos), 1);
        click(report, R.id.tv_report);
        assertTrue(waitFor(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(report.isFinishing());
        String sent = lastRequest("GET /chatroom/report");
        assertTrue(sent, sent.contains("roomId=1") && sent.contains("reportMemberId=20004") && sent.contains("reportReason=骚扰他人")
                && sent.contains("reportDescription=在房间里骚扰听众") && sent.endsWith("-> 0"));
        assertEquals(1, sent.split("/files/").length - 1);
        click(chatRoom, R.id.iv_finish);
    }

    @Test
    public void j76BlockFromTheProfileClosesTheChatAndTheBlacklistRemoves() throws Exception {
        Activity main = signIn("13800000006");
        UserInfoActivity profile = profile(main, 20007, "王浩然");
        click(profile, R.id.ll_bottom_msg);
        ChatActivity chat = follow(profile);
        settle(500);

        click(profile, R.id.iv_menu);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_block));
        assertTrue(waitFor(() -> "拉黑成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(chat.isFinishing());
        assertTrue(profile.isFinishing());

        BlackListActivity blacks = fromSettings(main, R.id.ll_black);
        RecyclerView list = blacks.findViewById(R.id.rv_complete);
        assertTrue(waitFor(() -> withText(list, "王浩然") != null));
        assertEquals(1, blackCount());
        // a refresh with the network down ends on the error page, whose button loads again
        offline(true);
        pull(list);
        assertTrue(waitFor(() -> withText(blacks.getWindow().getDecorView(), "加载失败") != null));
        assertEquals(0f, list.getTranslationY(), 0f);
        offline(false);
        click(withText(blacks.getWindow().getDecorView(), "重新加载"));
        assertTrue(waitFor(() -> withText(list, "王浩然") != null));
        click(list.getChildAt(0).findViewById(R.id.tv_black));
        assertTrue(waitFor(() -> withText(blacks.getWindow().getDecorView(), "暂无数据~") != null));
        assertNull(withText(blacks.getWindow().getDecorView(), "王浩然"));
        assertEquals(0, blackCount());
    }

    @Test
    public void j83LogOutClearsTheSessionAndTheNextStartAsksForLogin() throws Exception {
        Activity main = signIn("13800000012");
        SettingActivity settings = fromMine(main, R.id.ll_setting);
        click(settings, R.id.tv_login_out);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定要退出吗？", shadowOf(confirm).getMessage().toString());
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("退出登录成功", ShadowToast.getTextOfLatestToast());
        for (String key : new String[]{"token_key", "user_key", "TIM_token", "acatar_user_key", "key_user_name"}) {
            assertEquals(key, "", SPUtil.getString(app, key));
        }
        assertFalse(SPUtil.getBoolean(app, "key_user_basic_info"));
        assertEquals(1, SPUtil.getInt(app, "gender_key", 0));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginTypeActivity.class.getName(), next.getComponent().getClassName());

        // the next start (guide seen and permissions granted on the first): the launcher screen
        // sends to login
        SPUtil.putBoolean(app, "splash_show", false);
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity splash = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertTrue(waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null));
        assertTrue(follow(splash) instanceof LoginTypeActivity);
    }

    @Test
    public void j77NotificationSwitchesSaveAndLoadFromTheServer() throws Exception {
        Activity main = myMember();
        SetNotifitionActivity notices = fromSettings(main, R.id.ll_notifi);
        View chat = notices.findViewById(R.id.sb_chat);
        View sound = notices.findViewById(R.id.sb_voice);
        assertTrue(((SwitchButton) chat).isChecked());
        click(chat);
        click(sound);
        assertTrue(waitFor(() -> !notices().isIsSoundNotice()));
        NoticeSetBean.ResultBean kept = notices();
        assertFalse(kept.isIsChatNotice());
        assertTrue(kept.isIsInteractNotice() && kept.isIsVibrationNotice());
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(SPUtil.getBoolean(app, "KEY_SOUND_NOTICE", true));
        assertTrue(SPUtil.getBoolean(app, "KEY_VIBRATION_NOTICE", false));

        // on a fresh install the switches come from the server when the home screen starts
        app.getSharedPreferences("mmy", 0).edit().clear().commit();
        Activity again = signIn(MY_MOBILE);
        settle(500);
        SetNotifitionActivity reloaded = fromSettings(again, R.id.ll_notifi);
        assertFalse(((SwitchButton) reloaded.findViewById(R.id.sb_chat)).isChecked());
        assertFalse(((SwitchButton) reloaded.findViewById(R.id.sb_voice)).isChecked());
        assertTrue(((SwitchButton) reloaded.findViewById(R.id.sb_shake)).isChecked());
        assertFalse(SPUtil.getBoolean(app, "KEY_SOUND_NOTICE", true));
    }

    @Test
    public void j78PrivacyNeedsVipLevelTwoAndIsSavedByTheServer() throws Exception {
        Activity main = myMember();
        click(main, R.id.ll_mine);
        settle(300);
        click(main, R.id.ll_setting);
        ActivityController<SettingActivity> ctl = Robolectric.buildActivity(SettingActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        SettingActivity settings = ctl.get();
        click(settings, R.id.ll_hiding);
        Dialog vip = ShadowDialog.getLatestDialog();
        assertEquals("隐身访问：访问他人主页可以不留痕迹哦", ((TextView) vip.findViewById(R.id.tv_hint)).getText().toString());
        click(settings, R.id.ll_harass);
        assertEquals("防骚扰：可设定消息接受条件", ((TextView) vip.findViewById(R.id.tv_hint)).getText().toString());
        click(vip.findViewById(R.id.tv_commit));
        assertTrue(follow(settings) instanceof VipDredgeActivity);

        // the test's own grant; the Mine tab reads the new level when it shows again
        backend.grantVip(Integer.parseInt(SPUtil.getString(main, "user_key")));
        click(main, R.id.ll_like);
        click(main, R.id.ll_mine);
        assertTrue(waitFor(() -> SPUtil.getInt(main, "key_vip_level", 0) == 2));
        click(settings, R.id.ll_hiding);
        Dialog visit = ShadowDialog.getLatestDialog();
        click(visit.findViewById(R.id.cb_box));
        click(visit.findViewById(R.id.tv_confirm));
        assertTrue(waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(lastRequest("GET /member/setStealthVisit").endsWith("{isStealthVisit=true} -> 0"));
        assertTrue(SPUtil.getBoolean(main, "key_user_is_steal_visit"));
        ShadowToast.reset();
        click(settings, R.id.ll_harass);
        Dialog harass = ShadowDialog.getLatestDialog();
        click(harass.findViewById(R.id.cb_box));
        click(harass.findViewById(R.id.tv_confirm));
        assertTrue(waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(lastRequest("GET /member/messageHarassmentSet").endsWith("{isOnlyReceiveVipMessage=true} -> 0"));

        // public store arrival: no VIP needed
        assertEquals("未公开", text(settings, R.id.tv_open_info_state));
        click(settings, R.id.ll_open_info);
        PublicShopActivity shop = follow(settings);
        assertEquals("全部公开", text(shop, R.id.tv_commit));
        click(shop, R.id.tv_commit);
        assertTrue(waitFor(() -> "设置已公开".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("您已公开全部到店信息", text(shop, R.id.tv_state));
        assertTrue(lastRequest("GET /member/setArriveShop").endsWith("{isPublicArrivalShop=true} -> 0"));
        ctl.pause().resume();
        assertEquals("已公开", text(settings, R.id.tv_open_info_state));
    }

    @Test
    public void j79BindWechatFromTheSettingsAndAWechatBoundElsewhereIsRefused() throws Exception {
        Activity main = myMember();
        SettingActivity settings = fromMine(main, R.id.ll_setting);
        assertEquals("未绑定", text(settings, R.id.tv_wechat_state));
        click(settings, R.id.ll_wechat);
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        wechatAnswers("wx-code-i20");
        assertTrue(waitFor(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(SPUtil.getBoolean(main, "key_user_is_bindwx"));
        assertTrue(lastRequest("GET /member/bindWechat").endsWith("{code=wx-code-i20} -> 0"));
        click(settings, R.id.ll_wechat);
        assertEquals("您已经绑定微信了", ShadowToast.getTextOfLatestToast());
        assertEquals("已绑定", text(settings, R.id.tv_wechat_state));

        // the same WeChat for another member: the server refuses and the app shows why
        ShadowToast.reset();
        Activity other = signIn("13800000010");
        SettingActivity hers = fromMine(other, R.id.ll_setting);
        click(hers, R.id.ll_wechat);
        wechatAnswers("wx-code-i20");
        assertTrue(waitFor(() -> ShadowToast.showedToast("该微信已绑定其他账号")));
        assertFalse(ShadowToast.showedToast("绑定成功"));
    }

    @Test
    public void j80OptionalUpdateCacheAboutAndContact() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Files.write(new File(app.getCacheDir(), "i20-cache.bin").toPath(), new byte[3 * 1024]);
        Activity main = signIn("13800000010");
        // the home screen checks on start: the server offers 1.0.0 over the installed 1.0
        assertTrue(waitFor(() -> updateDialog(null) != null));
        Dialog onStart = updateDialog(null);
        SettingActivity settings = fromMine(main, R.id.ll_setting);
        assertEquals("v1.0", text(settings, R.id.tv_version));
        assertFalse("0K".equals(text(settings, R.id.tv_cache)));
        click(settings, R.id.ll_cache);
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0K", text(settings, R.id.tv_cache));

        click(settings, R.id.ll_version);
        assertTrue(waitFor(() -> updateDialog(onStart) != null));
        Dialog update = updateDialog(onStart);
        assertEquals("修复已知问题", ((TextView) update.findViewById(R.id.tv_update_content)).getText().toString());
        assertEquals(View.VISIBLE, update.findViewById(R.id.tv_cencel).getVisibility());
        // as on a phone, the shared storage the package is saved to is mounted
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(update.findViewById(R.id.tv_update));
        assertEquals(View.VISIBLE, update.findViewById(R.id.update_progress).getVisibility());
        // the package is downloaded and saved; the dialog goes
        assertTrue(waitFor(() -> !update.isShowing()));
        File apk = new File(Environment.getExternalStorageDirectory(), "mmy/newAPK");
        assertTrue(apk.length() > 0);
        click(settings, R.id.ll_version);
        assertTrue(waitFor(update::isShowing));
        click(update.findViewById(R.id.tv_cencel));
        assertFalse(update.isShowing());

        click(settings, R.id.ll_about);
        AboutActivity about = follow(settings);
        assertEquals("版本 1.0", text(about, R.id.tv_version));
        click(settings, R.id.ll_contact);
        Intent dial = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void j80ForcedUpdateOnStartCannotBeDismissed() throws Exception {
        // a server whose config forces the update
        Backend server = serverWith("\"isForceUpdate\": false", "\"isForceUpdate\": true");
        try {
            System.setProperty("mmy.api.base", server.baseUrl());
            // the home screen's check on start blocks the app until the update
            signIn("13800000010");
            assertTrue(waitFor(() -> updateDialog(null) != null));
            Dialog update = updateDialog(null);
            assertTrue(update.isShowing());
            assertEquals(View.GONE, update.findViewById(R.id.tv_cencel).getVisibility());
            assertFalse(shadowOf(update).isCancelable());
        } finally {
            System.setProperty("mmy.api.base", backend.baseUrl());
            server.stop();
        }
    }

    @Test
    public void j80OlderServerVersionIsNotOffered() throws Exception {
        // the server still lists 0.9.9, older than the installed 1.0, and forces it
        Backend server = serverWith("\"isForceUpdate\": false", "\"isForceUpdate\": true",
                "\"number\": \"1.0.0\"", "\"number\": \"0.9.9\"");
        try {
            System.setProperty("mmy.api.base", server.baseUrl());
            Activity main = signIn("13800000010");
            settle(1500);
            assertNull(updateDialog(null));
            SettingActivity settings = fromMine(main, R.id.ll_setting);
            click(settings, R.id.ll_version);
            settle(1500);
            assertNull(updateDialog(null));
        } finally {
            System.setProperty("mmy.api.base", backend.baseUrl());
            server.stop();
        }
    }

    /** A second stand-in, seeded with the data file where each text pair's first is replaced by its second. */
    private static Backend serverWith(String... replacements) throws Exception {
        String seed = new String(Files.readAllBytes(new File("stubs/backend/seed.json").toPath()), StandardCharsets.UTF_8);
        for (int i = 0; i < replacements.length; i += 2) {
            seed = seed.replace(replacements[i], replacements[i + 1]);
        }
        File file = File.createTempFile("seed", ".json");
        Files.write(file.toPath(), seed.getBytes(StandardCharsets.UTF_8));
        System.setProperty("mmy.backend.seed", file.getPath());
        Backend server = Backend.start(0);
        System.clearProperty("mmy.backend.seed");
        return server;
    }

    @Test
    public void j81GuideTopicsOpenTheirPagesAndTheSecretaryItsChat() throws Exception {
        Activity main = signIn("13800000010");
        GuideActivity guide = fromSettings(main, R.id.ll_gui);
        String[] pages = {"guideOne", "guideTwo", "guideThree", "guideFour", "guideFive", "guideSix", "guideSeven", "guideEight", "guideNine"};
        int[] rows = {R.id.ll_shangchuan, R.id.ll_shenhe, R.id.ll_tequan, R.id.ll_guifan, R.id.ll_peidui, R.id.ll_fujin, R.id.ll_xihuan,
                R.id.ll_liaotian, R.id.ll_xiugai};
        for (int i = 0; i < rows.length; i++) {
            click(guide, rows[i]);
            Intent page = shadowOf(guide).getNextStartedActivity();
            assertEquals(HHActivity.class.getName(), page.getComponent().getClassName());
            assertEquals("http://wap.dating.example/memberGuide/" + pages[i], page.getStringExtra("h5_url"));
            if (i == 0) {
                HHActivity web = launch(page);
                assertEquals(page.getStringExtra("h5_url"), shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
            }
        }
        assertNotNull(withText(guide.getWindow().getDecorView(), "小秘书"));
        click(guide, R.id.ll_xxm);
        MessageServiceActivity secretary = follow(guide);
        assertEquals("1002", String.valueOf(secretary.getIntent().getIntExtra("session_id", 0)));
        assertEquals("小小面", text(secretary, R.id.toolbar_subtitle));
    }

    @Test
    public void j82FeedbackTextAndPhotosReachTheServer() throws Exception {
        Activity main = signIn("13800000010");
        HelpActivity help = fromMine(main, R.id.ll_help);
        click(help, R.id.tv_commit);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        allowPhotos();
        for (int i = 0; i < 4; i++) {
            click(help, R.id.tv_add_photo);
            answerGallery(help, 1);
        }
        RecyclerView photos = help.findViewById(R.id.rv_photo);
        assertEquals(4, photos.getAdapter().getItemCount());
        click(help, R.id.tv_add_photo);
        assertEquals("最多上传4张图片", ShadowToast.getTextOfLatestToast());

        ((EditText) help.findViewById(R.id.edt_content)).setText("希望增加夜间模式");
        click(help, R.id.tv_commit);
        assertTrue(waitFor(() -> "感谢您的反馈".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(help.isFinishing());
        String sent = lastRequest("POST /member/feedback");
        assertTrue(sent, sent.contains("content=希望增加夜间模式") && sent.endsWith("-> 0"));
        assertEquals(4, sent.split("/files/").length - 1);
    }

    @Test
    public void j84RealNameFromTheRoomGateThenTheGatePasses() throws Exception {
        Activity main = myMember();
        click(main, R.id.ll_top_chatroom);
        ChatRoomListActivity rooms = follow(main);
        click(rooms, R.id.ll_bottom_create);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        RealNameAuthActivity auth = follow(rooms);

        click(auth, R.id.tv_commit);
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) auth.findViewById(R.id.edt_name)).setText("张三");
        ((EditText) auth.findViewById(R.id.edt_card)).setText("1101011990");
        click(auth, R.id.tv_commit);
        assertEquals("请输入正确身份证号", ShadowToast.getTextOfLatestToast());
        ((EditText) auth.findViewById(R.id.edt_card)).setText("110101900101123");
        click(auth, R.id.tv_commit);
        assertEquals("请拍摄本人正脸照片", ShadowToast.getTextOfLatestToast());
        allowPhotos();
        click(auth, R.id.iv_face);
        answerCamera(auth);
        // fifteen digits pass the screen's check; the server refuses them
        click(auth, R.id.tv_commit);
        assertTrue(waitFor(() -> "身份证号码格式不正确".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(auth.isFinishing());

        ((EditText) auth.findViewById(R.id.edt_card)).setText("11010119900101123X");
        click(auth, R.id.tv_commit);
        assertTrue(waitFor(() -> shadowOf(auth).peekNextStartedActivity() != null));
        RealNameResultActivity result = follow(auth);
        assertTrue(auth.isFinishing());
        assertEquals("恭喜您的认证通过！", text(result, R.id.tv_real_result));
        assertTrue(text(result, R.id.tv_commit).startsWith("返回（"));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        assertTrue(result.isFinishing());

        // the gate now lets the member create a room
        click(rooms, R.id.ll_bottom_create);
        assertTrue(follow(rooms) instanceof CreateChatRoomActivity);
        UserCenterActivity centre = fromMine(main, R.id.ll_user_center);
        assertTrue(waitFor(() -> "张三".equals(text(centre, R.id.tv_realname_auth))));
    }

    @Test
    public void j84RealNameByTheCertificationPageWhenTheServerAsksForIt() throws Exception {
        backend.useCertification(true);
        try {
            // a member of its own: the face route of the other J84 test verifies MY_MOBILE
            Activity main = myMember("13920200025", "实名测试");
            assertTrue(waitFor(() -> SPUtil.getBoolean(main, "is_use_zmxy")));
            UserCenterActivity centre = fromMine(main, R.id.ll_user_center);
            assertTrue(waitFor(() -> "未认证".equals(text(centre, R.id.tv_realname_auth))));
            click(centre, R.id.ll_realname_auth);
            ActivityController<RealNameAuthActivity> ctl = followCtl(centre);
            RealNameAuthActivity auth = ctl.get();
            ((EditText) auth.findViewById(R.id.edt_name)).setText("王五");
            ((EditText) auth.findViewById(R.id.edt_card)).setText("110101199003033456");
            // no face photo on this route: 提交 asks the server for the certification page
            click(auth, R.id.tv_commit);
            assertTrue(waitFor(() -> shadowOf(auth).peekNextStartedActivity() != null));
            assertTrue(lastRequest("GET /auth/getAlipayCertificationUrl").contains("realname=王五, cardNumber=110101199003033456"));
            ctl.pause().stop();
            HHActivity web = follow(auth);
            String url = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
            assertTrue(url, url.startsWith(backend.baseUrl() + "certify/"));
            String bizNo = url.substring(url.lastIndexOf('/') + 1);

            // back without finishing the page: no pass, the form stays
            web.finish();
            ctl.restart().start().resume();
            assertTrue(waitFor(() -> "认证未完成".equals(ShadowToast.getTextOfLatestToast())));
            assertTrue(lastRequest("GET /auth/getCertificationResult").contains("bizNo=" + bizNo));
            assertNull(shadowOf(auth).getNextStartedActivity());
            assertEquals("王五", text(auth, R.id.edt_name));

            // the page opened as the web view would open it certifies the bizNo
            ctl.pause().stop();
            HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
            assertEquals(200, page.getResponseCode());
            String body = new Scanner(page.getInputStream(), "UTF-8").useDelimiter("\\A").next();
            assertTrue(body, body.contains("认证完成"));
            ctl.restart().start().resume();
            assertTrue(waitFor(() -> shadowOf(auth).peekNextStartedActivity() != null));
            RealNameResultActivity result = follow(auth);
            assertTrue(auth.isFinishing());
            assertEquals("恭喜您的认证通过！", text(result, R.id.tv_real_result));

            UserCenterActivity again = fromMine(main, R.id.ll_user_center);
            assertTrue(waitFor(() -> "王五".equals(text(again, R.id.tv_realname_auth))));
        } finally {
            backend.useCertification(false);
        }
    }

    @Test
    public void j85IdentityCardWithThreePhotosShowsInTheProfileCentre() throws Exception {
        Activity main = myMember();
        UserCenterActivity centre = fromMine(main, R.id.ll_user_center);
        assertTrue(waitFor(() -> "未认证".equals(text(centre, R.id.tv_idcard_auth))));
        click(centre, R.id.ll_idcard_auth);
        IdentityAuthActivity auth = follow(centre);
        ((EditText) auth.findViewById(R.id.edt_name)).setText("李四");
        ((EditText) auth.findViewById(R.id.edt_card)).setText("110101199202021234");
        click(auth, R.id.tv_commit);
        assertEquals("请上传手持身份证照", ShadowToast.getTextOfLatestToast());
        allowPhotos();
        int[] slots = {R.id.iv_two_user, R.id.iv_two_zheng, R.id.iv_two_fan};
        String[] missing = {"请上传身份证正面照", "请上传身份证反面照"};
        for (int i = 0; i < slots.length; i++) {
            click(auth, slots[i]);
            click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_open));
            answerGallery(auth, 1);
            click(auth, R.id.tv_commit);
            if (i < missing.length) {
                assertEquals(missing[i], ShadowToast.getTextOfLatestToast());
            }
        }
        assertTrue(waitFor(() -> "已提交成功，请等待审核".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(auth.isFinishing());
        String sent = lastRequest("POST /auth/applyIdentityCard");
        assertEquals(3, sent.split("/files/").length - 1);

        UserCenterActivity again = fromMine(main, R.id.ll_user_center);
        assertTrue(waitFor(() -> "110101199202021234".equals(text(again, R.id.tv_idcard_auth))));
        click(again, R.id.ll_idcard_auth);
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void j86EducationWithSchoolYearAndDiploma() throws Exception {
        Activity main = myMember();
        UserCenterActivity centre = fromMine(main, R.id.ll_user_center);
        assertTrue(waitFor(() -> "未认证".equals(text(centre, R.id.tv_edu_auth))));
        click(centre, R.id.ll_edu_auth);
        EduAuthActivity auth = follow(centre);
        click(auth, R.id.tv_commit);
        assertEquals("请填写毕业高校名称", ShadowToast.getTextOfLatestToast());
        ((EditText) auth.findViewById(R.id.edt_school)).setText("北京大学");
        click(auth, R.id.tv_commit);
        assertEquals("请选择届数", ShadowToast.getTextOfLatestToast());
        click(auth, R.id.ll_year);
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("2010", text(auth, R.id.tv_year));
        click(auth, R.id.tv_commit);
        assertEquals("请上传最高学历证书", ShadowToast.getTextOfLatestToast());
        allowPhotos();
        click(auth, R.id.iv_add_house);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_open));
        answerGallery(auth, 1);
        click(auth, R.id.tv_commit);
        assertTrue(waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(auth.isFinishing());
        String sent = lastRequest("POST /auth/applyEducation");
        assertTrue(sent, sent.contains("schoolName=北京大学") && sent.contains("schoolYear=2010届") && sent.endsWith("-> 0"));

        UserCenterActivity again = fromMine(main, R.id.ll_user_center);
        assertTrue(waitFor(() -> "本科".equals(text(again, R.id.tv_edu_auth))));
        click(again, R.id.ll_edu_auth);
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void j87PropertyWithOnePhoto() throws Exception {
        Activity main = myMember();
        UserCenterActivity centre = fromMine(main, R.id.ll_user_center);
        assertTrue(waitFor(() -> "未认证".equals(text(centre, R.id.tv_house_auth))));
        click(centre, R.id.ll_house_auth);
        HouseAuthActivity auth = follow(centre);
        click(auth, R.id.tv_commit);
        assertEquals("请上传房产照", ShadowToast.getTextOfLatestToast());
        allowPhotos();
        click(auth, R.id.iv_add_house);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_take));
        answerCamera(auth);
        click(auth, R.id.tv_commit);
        assertTrue(waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(auth.isFinishing());

        UserCenterActivity again = fromMine(main, R.id.ll_user_center);
        assertTrue(waitFor(() -> "已认证".equals(text(again, R.id.tv_house_auth))));
    }

    // ---- helpers ----

    /** This class's own member, so that what these jobs change touches no seeded member. */
    private static final String MY_MOBILE = "13920200020";

    /**
     * Signs this class's member in to the home screen; the first time the member signs up through
     * the app and its basic profile (with a degree) goes to the server with the app's requests.
     */
    private static Activity myMember() throws Exception {
        return myMember(MY_MOBILE, "设置测试");
    }

    private static Activity myMember(String mobile, String nickname) throws Exception {
        Activity next = signIn(mobile);
        if (!(next instanceof MainActivity)) {
            HashMap<String, String> basic = new HashMap<>();
            basic.put("gender", "1");
            basic.put("nickname", nickname);
            basic.put("birthday", "1992-02-02");
            basic.put("avatar", backend.baseUrl() + "files/i20.png");
            assertEquals(0, HomeNet.getHomeApi().perfectMember(basic).blockingFirst().getCode());
            HashMap<String, String> degree = new HashMap<>();
            degree.put("degree", "5");
            assertEquals(0, HomeNet.getHomeApi().modifyBaic(degree).blockingFirst().getCode());
            next = signIn(mobile);
        }
        settle(300);
        return next;
    }

    /** Mine tab ▸ settings ▸ one of its rows. */
    private static <T extends Activity> T fromSettings(Activity main, int row) {
        SettingActivity settings = fromMine(main, R.id.ll_setting);
        click(settings, row);
        return follow(settings);
    }

    /**
     * Taps the photo grid's add cell, picks "from the album" and answers the gallery the screen
     * opened with this many new PNG files, as the system picker would.
     */
    private static void pickPhotos(Activity screen, RecyclerView grid, int count) throws Exception {
        allowPhotos();
        // the add cell is the footer inside the adapter's footer layout
        View add = grid.getChildAt(grid.getChildCount() - 1);
        click(add.hasOnClickListeners() ? add : ((android.view.ViewGroup) add).getChildAt(0));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_open));
        answerGallery(screen, count);
    }

    /** The user has allowed the camera and storage. */
    private static void allowPhotos() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static void answerGallery(Activity screen, int count) throws Exception {
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, asked.intent.getAction());
        drainStarted();
        Intent data = new Intent();
        ClipData clip = null;
        for (int i = 0; i < count; i++) {
            Uri uri = Uri.fromFile(png(screen));
            if (clip == null) {
                clip = ClipData.newRawUri("photo", uri);
            } else {
                clip.addItem(new ClipData.Item(uri));
            }
        }
        data.setClipData(clip);
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, data);
        settle(100);
    }

    /** Answers the camera the screen opened: the photo is written where the screen asked. */
    private static void answerCamera(Activity screen) throws Exception {
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.intent.getAction());
        drainStarted();
        Uri out = asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File file = new File(out.getPath());
        file.getParentFile().mkdirs();
        Files.copy(png(screen).toPath(), file.toPath());
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, null);
        settle(100);
    }

    private static File png(Activity screen) throws Exception {
        File file = File.createTempFile("photo", ".png", screen.getCacheDir());
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** The newest update dialog shown other than this one. */
    private static Dialog updateDialog(Dialog other) {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d != other && d.findViewById(R.id.tv_update) != null) {
                found = d;
            }
        }
        return found;
    }

    /** Forgets the screens started so far (a picker's intent is listed twice: for result and plain). */
    private static void drainStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // dropped
        }
    }

    /** The last request the stand-in logged that starts with this. */
    private static String lastRequest(String start) throws Exception {
        String found = null;
        for (String line : Files.readAllLines(backendLog.toPath(), StandardCharsets.UTF_8)) {
            if (line.startsWith(start)) {
                found = line;
            }
        }
        return found;
    }

    private static NoticeSetBean.ResultBean notices() {
        return HomeNet.getHomeApi().getNoticeSetting().blockingFirst().getResponse().getResult();
    }

    /**
     * What the WeChat app does when the user allows the login (there is no WeChat on this host):
     * sends the SDK's response to the app's entry activity, which Android then starts.
     */
    private static void wechatAnswers(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        Context weChat = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        assertTrue(MMessageActV2.send(weChat, args));
        launch(shadowOf(app).getNextStartedActivity());
    }

    private static int blackCount() {
        return HomeNet.getHomeApi().getBlackList(1, 15).blockingFirst().getResponse().getTotalCount();
    }
}
