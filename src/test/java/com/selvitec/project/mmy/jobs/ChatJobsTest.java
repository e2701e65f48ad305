/*
 * Runs the app's messaging features under Robolectric: the conversation list, one-to-one chat,
 * locked messages and chat cards, VIP-only features, notices, customer service, and voice chat
 * rooms. The app side is driven through the views of the signed-in account. Peer objects sign
 * other members in over HTTP and act through the backend's REST and IM endpoints with their own
 * token and signature. A test usually has its peers act first, then signs the app in and checks
 * both the screens and the server's state. The helpers find rows and views in RecyclerViews, read
 * server state (room members, mic seats, related chat info, conversations), answer gallery pickers
 * and simulate swipes. Server effects and screen updates arrive asynchronously, so a started
 * intent, dialog or row is read only after waitFor or settle.
 */
package com.selvitec.project.mmy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selvitec.project.mmy.AppTestBase;
import com.selvitec.project.mmy.MainActivity;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.activity.ChatRoomActivity;
import com.selvitec.project.mmy.activity.ChatRoomListActivity;
import com.selvitec.project.mmy.activity.CreateChatRoomActivity;
import com.selvitec.project.mmy.adapter.ChatRoomListAdapter;
import com.selvitec.project.mmy.bean.RoomDetailBean;
import com.selvitec.project.mmy.bean.RoomListBean;
import com.selvitec.project.mmy.module.appoint.AppointmentDetailActivity;
import com.selvitec.project.mmy.module.chat.ChatActivity;
import com.selvitec.project.mmy.module.chat.MessageServiceActivity;
import com.selvitec.project.mmy.module.home.square.DynamicDetailActivity;
import com.selvitec.project.mmy.module.interact.LikeListActivity;
import com.selvitec.project.mmy.module.user.UserCenterActivity;
import com.selvitec.project.mmy.module.home.article.ArticleDetailActivity;
import com.selvitec.project.mmy.module.home.nsvideo.VideoDetailActivity;
import com.selvitec.project.mmy.module.user.UserInfoActivity;
import com.selvitec.project.mmy.net.HomeNet;
import com.selvitec.project.mmy.tim.TIMHelper;
import com.selvitec.project.mmy.tim.presenter.MsgRelInfoBean;
import com.selvitec.project.mmy.utils.SPUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** J51-J59: conversations, private chat, notices, service chat, voice chat rooms. */
public class ChatJobsTest extends AppTestBase {

    @Test
    public void j51MsgTabShowsConversationsAndOpensThem() throws Exception {
        // Peer 20004 texts, likes, sends a gift, asks for a WeChat swap and texts again, all
        // before the app signs in as 20005, so the list opens with this state already in place.
        Peer b = Peer.signIn("13800000004");
        b.text(20005, "周末有空吗");
        b.get("/member/setMemberLike?likeMemberId=20005&isLike=1");
        b.post("/gift/present?giftId=1&toMemberId=20005");
        b.get("/member/applyExchangeWechatNumber?desiredMemberId=20005");
        b.text(20005, "在吗");

        MainActivity main = (MainActivity) signIn("13800000005");
        main.findViewById(R.id.ll_msg).performClick();
        RecyclerView list = main.findViewById(R.id.rv_msg);
        // All three rows are awaited together, because the list fills in as the conversations
        // load.
        assertTrue(waitFor(() -> row(list, "许诺") != null && row(list, "互动消息") != null && row(list, "系统通知") != null));
        View chat = row(list, "许诺");
        assertEquals("在吗", text(chat, R.id.tv_content));
        // The chat row shows the last text and an unread badge of 3.
        assertEquals("3", text(chat, R.id.tv_badg));
        // The gift mark is awaited separately because it appears after the row itself.
        assertTrue(waitFor(() -> row(list, "许诺").findViewById(R.id.iv_gift).getVisibility() == View.VISIBLE));
        assertEquals("许诺 喜欢了你", text(row(list, "互动消息"), R.id.tv_content));

        // a notice row swipes open and deletes; the system one stays put
        View system = row(list, "系统通知");
        // The system notice row does not open on a swipe, so its scroll stays at 0.
        swipeLeft(system);
        assertEquals(0, system.getScrollX());
        View interact = row(list, "互动消息");
        swipeLeft(interact);
        assertTrue(interact.getScrollX() > 0);
        // The button that the swipe revealed deletes the row.
        interact.findViewById(R.id.right).performClick();
        assertTrue(waitFor(() -> row(list, "互动消息") == null));
        // the row goes at once; the delete reaches the server after it
        assertTrue(waitFor(() -> !peers(a()).contains("1004")));

        row(list, "许诺").findViewById(R.id.content).performClick();
        ChatActivity open = follow(main);
        // Opening a chat passes the other member's id as session_id.
        assertEquals("20004", open.getIntent().getStringExtra("session_id"));

        // an IM sign-in refused for its signature (70003): the tab fetches a new one and signs in again
        SPUtil.putString(main, "TIM_token", "expired");
        // The tab's IM login is triggered directly with the stored signature overwritten, so the
        // refused-signature path runs.
        TIMHelper.doTimLogin();
        assertTrue(waitFor(() -> !"expired".equals(SPUtil.getString(main, "TIM_token"))));
        settle(500); // the sign-in with it
        // A text after the new sign-in updates the row, which proves IM works again.
        b.text(20005, "又来了");
        assertTrue(waitFor(() -> "又来了".equals(text(row(list, "许诺"), R.id.tv_content))));
    }

    @Test
    public void j52ChatSendsTextEmojiPhotoAndOpensCards() throws Exception {
        Peer b = Peer.signIn("13800000002");
        // The peer writes first so that the conversation row exists when the app opens its list.
        b.text(20001, "你好呀");
        MainActivity main = (MainActivity) signIn("13800000001");
        main.findViewById(R.id.ll_msg).performClick();
        RecyclerView rows = main.findViewById(R.id.rv_msg);
        assertTrue(waitFor(() -> row(rows, "李静怡") != null));
        row(rows, "李静怡").findViewById(R.id.content).performClick();
        ChatActivity chat = follow(main);
        assertTrue(waitFor(() -> texts(chat).contains("你好呀")));

        EditText input = chat.findViewById(R.id.edit_text);
        input.setText("今晚一起吃饭吧");
        chat.findViewById(R.id.emotion_send).performClick();
        assertTrue(waitFor(() -> texts(chat).contains("今晚一起吃饭吧")));
        // The sent text must also reach the peer's history, not just the local list.
        assertTrue(waitFor(() -> b.historyHas("20001", "今晚一起吃饭吧")));
        // the dirty-word filter and long numbers stop a text
        input.setText("一起去赌博吧");
        chat.findViewById(R.id.emotion_send).performClick();
        // The filter refuses a text with a blocked word, with a toast naming the word.
        assertEquals("含有敏感字眼“赌博”，无法发送！", ShadowToast.getTextOfLatestToast());
        input.setText("加我13912345678");
        chat.findViewById(R.id.emotion_send).performClick();
        // A run of seven or more digits is refused as well.
        assertEquals("含有7位数字及以上位数数字，无法发送！", ShadowToast.getTextOfLatestToast());
        settle(300);
        // After settle, neither refused text may have reached the peer.
        assertFalse(b.historyHas("20001", "赌博") || b.historyHas("20001", "13912345678"));
        // The input is emptied so that the emoji is the only content sent next.
        input.setText("");

        // an emoji from the panel goes into the text
        chat.findViewById(R.id.emotion_button).performClick();
        settle(200);
        // The first page of the emoji pager is a GridView; clicking item 0 inserts its bracketed
        // tag into the input.
        GridView emoji = (GridView) ((ViewPager) chat.findViewById(R.id.vp_emotion)).getChildAt(0);
        emoji.performItemClick(emoji.getChildAt(0), 0, 0);
        assertEquals("[微笑]", input.getText().toString());
        chat.findViewById(R.id.emotion_send).performClick();
        assertTrue(waitFor(() -> b.historyHas("20001", "[微笑]")));

        // a photo from the gallery through the extras panel (storage access allowed before)
        shadowOf(chat.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        chat.findViewById(R.id.gift_button).performClick();
        settle(200);
        chat.findViewById(R.id.ll_photo).performClick();
        settle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_open).performClick();
        pickImage(chat);
        // History is returned as JSON with each message's custom payload as an escaped string, so
        // the search is for the backslash-escaped form of type 91.
        assertTrue(waitFor(() -> b.historyHas("20001", "\\\"type\\\":91")));

        // the other side answers and shares cards
        b.text(20001, "好的，七点见");
        assertTrue(waitFor(() -> texts(chat).contains("好的，七点见")));
        RecyclerView list = chat.findViewById(R.id.chat_list);
        // a card of a type this version does not know (a newer client's) leaves the chat working
        JsonObject unknown = new JsonObject();
        unknown.addProperty("type", "Custom");
        unknown.addProperty("data", "{\"type\":999}");
        unknown.addProperty("ext", "{\"type\":999}");
        // A custom element of type 999 is sent; the plain text after it then shows that the chat
        // still receives messages.
        b.send("20001", unknown, false);
        b.text(20001, "收到了吗");
        assertTrue(waitFor(() -> texts(chat).contains("收到了吗")));
        // its row is drawn when the list scrolls to it
        list.scrollToPosition(list.getAdapter().getItemCount() - 2);
        settle(100);
        // The article, video and appointment cards each start their detail screen with id 1.
        b.get("/article/share?articleId=1&toMemberId=20001");
        assertTrue(waitFor(() -> find(list, R.id.layout_chat_left_article) != null));
        find(list, R.id.layout_chat_left_article).performClick();
        assertEquals(1, started(chat, ArticleDetailActivity.class).getIntExtra("shop_id", 0));
        b.get("/video/share?videoId=1&toMemberId=20001");
        assertTrue(waitFor(() -> find(list, R.id.layout_chat_left_video) != null));
        find(list, R.id.layout_chat_left_video).performClick();
        assertEquals(1, started(chat, VideoDetailActivity.class).getIntExtra("shop_id", 0));
        b.post("/message/sendAppointment?appointmentId=1&toMemberId=20001");
        assertTrue(waitFor(() -> find(list, R.id.ll_appoint_member) != null));
        find(list, R.id.ll_appoint_member).performClick();
        assertEquals(1, started(chat, AppointmentDetailActivity.class).getIntExtra("data_id", 0));
        chat.findViewById(R.id.iv_user_icon).performClick();
        // The avatar opens the profile, which carries the member id under an extra whose key is a
        // path string.
        assertEquals(20002, started(chat, UserInfoActivity.class).getIntExtra("/auth/getAuthInfoByMemberId", 0));
    }

    @Test
    public void j53LockedMessagesOpenWithChatCardsAndATaskGivesCards() throws Exception {
        Peer b = Peer.signIn("13800000006");
        for (int i = 1; i <= 4; i++) {
            b.text(20003, "第" + i + "条");
            // The pause keeps each message in its own second.
            Thread.sleep(1100); // each message its own second, as the unlock marks go by second
        }
        MainActivity main = (MainActivity) signIn("13800000003");
        main.findViewById(R.id.ll_msg).performClick();
        RecyclerView rows = main.findViewById(R.id.rv_msg);
        assertTrue(waitFor(() -> row(rows, "何欣然") != null));
        row(rows, "何欣然").findViewById(R.id.content).performClick();
        // A controller is used here so the lifecycle can later be driven through pause, stop and
        // restart.
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        ChatActivity chat = controller.get();
        RecyclerView list = chat.findViewById(R.id.chat_list);
        // All four messages start locked.
        assertTrue(waitFor(() -> shown(list, R.id.ll_lock_message) == 4));
        assertFalse(texts(chat).contains("第4条"));

        // three cards open three messages
        for (int left = 3; left > 0; left--) {
            int locked = left;
            find(list, R.id.ll_lock_message).performClick();
            assertTrue(waitFor(() -> shown(list, R.id.ll_lock_message) == locked));
        }
        assertEquals(0, relatedInfo("20006").getChatCardAmount());
        // Either the oldest or the newest message may be the one left locked, so both are
        // accepted.
        assertTrue(texts(chat).contains("第4条") || texts(chat).contains("第1条"));

        // out of cards: the task of sharing to the moments, then back in the chat the card it earned
        find(list, R.id.ll_lock_message).performClick();
        settle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share).performClick();
        settle(200);
        // The lifecycle is cycled as if returning from the share target, which is when the chat
        // offers the earned card.
        controller.pause().stop().restart().start().resume();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_card_num) != null));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_get).performClick();
        // Claiming the card sets the server's share-card flag and raises the card amount above
        // zero.
        assertTrue(waitFor(() -> relatedInfo("20006").isGetShareCard()));
        assertTrue(relatedInfo("20006").getChatCardAmount() > 0);
    }

    @Test
    public void j54TruthOrDareAndSmsReminderAreForVips() throws Exception {
        Peer b = Peer.signIn("13800000014");
        MainActivity main = (MainActivity) signIn("13800000007");
        // The profile is opened with the other member's id under the same extra key that the chat
        // avatar uses.
        UserInfoActivity profile = launch(new Intent(main, UserInfoActivity.class).putExtra("/auth/getAuthInfoByMemberId", 20014));
        settle(300);
        profile.findViewById(R.id.ll_bottom_msg).performClick();
        ChatActivity first = follow(profile);
        assertTrue(waitFor(() -> first.findViewById(R.id.chat_list).getVisibility() == View.VISIBLE));
        ((EditText) first.findViewById(R.id.edit_text)).setText("你好，认识一下");
        first.findViewById(R.id.emotion_send).performClick();
        assertTrue(waitFor(() -> b.historyHas("20007", "你好，认识一下")));
        // The first chat is finished, so opening the row later starts a fresh ChatActivity.
        first.finish();
        // back in the chat with no answer yet: the SMS nudge row
        main.findViewById(R.id.ll_msg).performClick();
        RecyclerView rows = main.findViewById(R.id.rv_msg);
        assertTrue(waitFor(() -> row(rows, "韩梅") != null));
        row(rows, "韩梅").findViewById(R.id.content).performClick();
        ChatActivity chat = follow(main);
        RecyclerView list = chat.findViewById(R.id.chat_list);
        assertTrue(waitFor(() -> find(list, R.id.tv_send_note) != null));

        // not a VIP: both ask to become one
        Dialog before = ShadowDialog.getLatestDialog();
        find(list, R.id.tv_send_note).performClick();
        assertNotSame(before, ShadowDialog.getLatestDialog());
        chat.findViewById(R.id.gift_button).performClick();
        settle(200);
        before = ShadowDialog.getLatestDialog();
        chat.findViewById(R.id.ll_true).performClick();
        assertNotSame(before, ShadowDialog.getLatestDialog());
        // While not a VIP, no type 110 message may reach the peer.
        assertFalse(b.historyHas("20007", "\\\"type\\\":110"));

        // a VIP (the Mine tab learns it) sends both
        backend.grantVip(20007);
        settle(100);
        main.findViewById(R.id.ll_mine).performClick();
        assertTrue(waitFor(() -> SPUtil.getBoolean(main, "key_vip_info", false)));
        // Once the extras panel is closed, the list rows can be reached again.
        chat.onBackPressed(); // closes the extras panel
        assertTrue(waitFor(() -> find(list, R.id.tv_send_note) != null));
        find(list, R.id.tv_send_note).performClick();
        assertTrue(waitFor(() -> "已短信通知对方，静候佳音哦~".equals(ShadowToast.getTextOfLatestToast())));
        // The backend's log file records the SMS reminder sent to the peer's mobile.
        assertTrue(new String(Files.readAllBytes(backendLog.toPath()), StandardCharsets.UTF_8).contains("SMS 13800000014 remind"));
        chat.findViewById(R.id.gift_button).performClick();
        settle(200);
        chat.findViewById(R.id.ll_true).performClick();
        assertTrue(waitFor(() -> "发送真心话成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(waitFor(() -> b.historyHas("20007", "\\\"type\\\":110")));
    }

    @Test
    public void onlyVipMessagesMemberAsksForVip() throws Exception {
        Peer b = Peer.signIn("13800000002");
        // The peer accepts messages from VIPs only; the finally block restores this, because the
        // server state carries into other tests.
        b.get("/member/messageHarassmentSet?isOnlyReceiveVipMessage=true");
        try {
            MainActivity main = (MainActivity) signIn("13800000009");
            UserInfoActivity profile = launch(new Intent(main, UserInfoActivity.class).putExtra("/auth/getAuthInfoByMemberId", 20002));
            assertTrue(waitFor(() -> withText(profile.getWindow().getDecorView(), "李静怡") != null));
            Dialog before = ShadowDialog.getLatestDialog();
            profile.findViewById(R.id.ll_bottom_msg).performClick();
            assertNotSame(before, ShadowDialog.getLatestDialog());
            // The dialog replaces the chat: no screen is started.
            assertNull(shadowOf(profile).getNextStartedActivity());
        } finally {
            b.get("/member/messageHarassmentSet?isOnlyReceiveVipMessage=false");
        }
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void j55NoticesOfRealEventsShowAndOpenTheirTargets() throws Exception {
        // a new member: the secretary welcomes them; they post a dynamic
        Peer n = Peer.signIn("13912340055");
        // A new member completes the basic profile and posts, so notices about real events can
        // follow.
        n.post("/member/perfectBasicMemberinfo?gender=1&birthday=1995-05-05&avatar=/files/avatar/20003.png"
                + "&nickname=%E6%96%B0%E6%9D%A5%E7%9A%84&provinceId=31&cityId=3101&countyId=310101");
        n.post("/trend/publish?content=%E7%AC%AC%E4%B8%80%E6%9D%A1%E5%8A%A8%E6%80%81");
        // The newest trend's id is read back so that the square notice can be checked against it.
        int trend = n.get("/trend/getMemberTrends?page=1&pageSize=10").getAsJsonObject("response")
                .getAsJsonArray("result").get(0).getAsJsonObject().get("id").getAsInt();
        // another member comments on it, likes and follows them and asks for their WeChat
        Peer b = Peer.signIn("13800000010");
        b.get("/trend/evaluate?trendId=" + trend + "&replyId=0&content=%E6%8B%8D%E5%BE%97%E7%9C%9F%E5%A5%BD");
        b.get("/member/setMemberLike?isLike=1&likeMemberId=" + n.id);
        b.get("/member/careMember?otherMemberId=" + n.id);
        b.get("/member/applyExchangeWechatNumber?desiredMemberId=" + n.id);

        MainActivity main = (MainActivity) signIn("13912340055");
        main.findViewById(R.id.ll_msg).performClick();
        RecyclerView rows = main.findViewById(R.id.rv_msg);
        // All four notice rows are awaited together, since they arrive from separate events.
        assertTrue(waitFor(() -> row(rows, "系统通知") != null && row(rows, "面面小秘书") != null
                && row(rows, "广场消息") != null && row(rows, "互动消息") != null));

        // system (1000): the WeChat request, declined
        row(rows, "系统通知").findViewById(R.id.content).performClick();
        Activity system = follow(main);
        assertTrue(waitFor(() -> withText(system.getWindow().getDecorView(), "沈清 想和你交换微信") != null
                && system.findViewById(R.id.tv_decline).isShown()));
        system.findViewById(R.id.tv_decline).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> withText(system.getWindow().getDecorView(), "已拒绝") != null));
        // The server's exchange list must also show the decline.
        assertTrue(b.get("/member/getMemberWechatExchangeList?searchType=0&page=1&pageSize=20").toString().contains("已拒绝"));

        // secretary (1001): the welcome card opens the profile editor; the other service chat
        row(rows, "面面小秘书").findViewById(R.id.content).performClick();
        Activity secretary = follow(main);
        assertTrue(waitFor(() -> withText(secretary.getWindow().getDecorView(), "欢迎加入！完善资料能让更多人认识你。") != null));
        secretary.findViewById(R.id.ll_push_action).performClick();
        // The welcome card must open the profile editor; started consumes the intent, so the next
        // check reads a fresh one.
        started(secretary, UserCenterActivity.class);
        settle(100);
        secretary.findViewById(R.id.tv_see_other).performClick();
        // The other service chat is opened with session id 1002.
        assertEquals(1002, started(secretary, MessageServiceActivity.class).getIntExtra("session_id", 0));

        // square (1003): the comment opens the dynamic
        row(rows, "广场消息").findViewById(R.id.content).performClick();
        Activity square = follow(main);
        assertTrue(waitFor(() -> withText(square.getWindow().getDecorView(), "拍得真好") != null));
        assertNotNull(withText(square.getWindow().getDecorView(), "第一条动态"));
        square.findViewById(R.id.ll_dynamic).performClick();
        assertTrue(waitFor(() -> shadowOf(square).peekNextStartedActivity() != null));
        // The comment notice opens the dynamic, passing the trend id under session_id.
        assertEquals(trend, started(square, DynamicDetailActivity.class).getIntExtra("session_id", 0));

        // interaction (1004): the like opens who likes me
        row(rows, "互动消息").findViewById(R.id.content).performClick();
        Activity interact = follow(main);
        assertTrue(waitFor(() -> withText(interact.getWindow().getDecorView(), "用户 沈清 关注了你") != null));
        TextView like = withText(interact.getWindow().getDecorView(), "用户 沈清 喜欢了你");
        ((View) like.getParent()).performClick();
        started(interact, LikeListActivity.class);
    }

    @Test
    public void j56CustomerServiceAnswersTheFaqAndGetsTextAndPhotos() throws Exception {
        MainActivity main = (MainActivity) signIn("13800000005");
        main.findViewById(R.id.ll_mine).performClick();
        // The Mine tab has to finish loading member info before settings are reached.
        assertTrue(waitFor(() -> SPUtil.getBoolean(main, "key_vip_info", false)));
        main.findViewById(R.id.ll_setting).performClick();
        Activity setting = follow(main);
        setting.findViewById(R.id.ll_help).performClick();
        MessageServiceActivity service = follow(setting);
        RecyclerView list = service.findViewById(R.id.chat_list);

        // no history yet: the FAQ arrives; a question gets its answer
        assertTrue(waitFor(() -> find(list, R.id.rv_issue) != null && ((RecyclerView) find(list, R.id.rv_issue)).getChildCount() > 0));
        RecyclerView faq = (RecyclerView) find(list, R.id.rv_issue);
        String question = ((TextView) faq.getChildAt(0).findViewById(R.id.tv_issue)).getText().toString();
        faq.getChildAt(0).performClick();
        // The service account signs in as a peer only to read its history with member 20005.
        Peer cs = Peer.signIn("10000001002");
        // Both the question and the type 61 answer have to be recorded in the service account's
        // history.
        assertTrue(waitFor(() -> cs.historyHas("20005", question) && cs.historyHas("20005", "\\\"type\\\":61")));
        assertTrue(waitFor(() -> texts(service).contains(question)));

        ((EditText) service.findViewById(R.id.edit_text)).setText("怎么修改头像");
        service.findViewById(R.id.emotion_send).performClick();
        assertTrue(waitFor(() -> cs.historyHas("20005", "怎么修改头像")));
        cs.text(20005, "在我的页面点头像即可");
        assertTrue(waitFor(() -> texts(service).contains("在我的页面点头像即可")));

        shadowOf(service.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The include layout opens the photo dialog whose open button leads to the gallery.
        service.findViewById(R.id.include_layout).performClick();
        settle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_open).performClick();
        pickImage(service);
        assertTrue(waitFor(() -> cs.historyHas("20005", "\\\"type\\\":91")));
    }

    @Test
    public void j57RoomsByTypeAndEnteringAnotherAsksToSwitch() throws Exception {
        MainActivity main = (MainActivity) signIn("13800000013");
        // The audio permission is granted up front, so entering a room needs no prompt.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        main.findViewById(R.id.ll_top_chatroom).performClick();
        ChatRoomListActivity rooms = follow(main);
        RecyclerView types = rooms.findViewById(R.id.rv_type);
        // Four type tabs load, with the recommended one first.
        assertTrue(waitFor(() -> types.getChildCount() == 4));
        assertEquals("推荐", ((TextView) types.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        assertTrue(waitFor(() -> roomRow(rooms, "聊聊前任") != null && roomRow(rooms, "周末去哪儿") != null));
        types.getChildAt(3).performClick(); // 交友
        assertTrue(waitFor(() -> roomRow(rooms, "周末去哪儿") != null && roomRow(rooms, "聊聊前任") == null));
        types.getChildAt(0).performClick();
        assertTrue(waitFor(() -> roomRow(rooms, "聊聊前任") != null));

        roomRow(rooms, "聊聊前任").performClick();
        ChatRoomActivity first = follow(rooms);
        // Entering a room stores its id under CHATROOM_ID, and the server then lists the member in
        // it.
        assertTrue(waitFor(() -> SPUtil.getInt(main, "CHATROOM_ID", 0) == 1));
        assertTrue(roomMembers(1).contains(20013));

        // back in the list another room asks first, then leaves the open one
        roomRow(rooms, "周末去哪儿").performClick();
        settle(100);
        // While another room is open, nothing starts before the switch is confirmed.
        assertNull(shadowOf(rooms).peekNextStartedActivity());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // the list waits for the room to close
        assertTrue(waitFor(() -> shadowOf(rooms).peekNextStartedActivity() != null));
        // The open room is finished before the new one starts.
        assertTrue(first.isFinishing());
        ChatRoomActivity second = follow(rooms);
        assertEquals(2, second.getIntent().getIntExtra("room_id", 0));
        // The server must show the member moved: in room 2 and no longer in room 1.
        assertTrue(waitFor(() -> roomMembers(2).contains(20013) && !roomMembers(1).contains(20013)));
    }

    @Test
    public void j58TypeAndTopicMakeARoomIEnterAsOwner() throws Exception {
        MainActivity main = (MainActivity) signIn("13800000015");
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        main.findViewById(R.id.ll_mine).performClick();
        // The Mine tab stores the real-name status that creating a room requires.
        assertTrue(waitFor(() -> SPUtil.getBoolean(main, "key_user_real_auth", false)));
        settle(100);
        main.findViewById(R.id.ll_like).performClick();
        settle(100);
        main.findViewById(R.id.ll_top_chatroom).performClick();
        ChatRoomListActivity rooms = follow(main);
        rooms.findViewById(R.id.ll_bottom_create).performClick();
        CreateChatRoomActivity create = follow(rooms);
        TabLayout tabs = create.findViewById(R.id.tablayout);
        // Three type tabs are awaited before one is selected.
        assertTrue(waitFor(() -> tabs.getTabCount() == 3));
        tabs.getTabAt(1).select(); // 情感
        settle(200);
        ViewPager pages = create.findViewById(R.id.vp_list);
        Fragment page = ((FragmentPagerAdapter) pages.getAdapter()).getItem(1);
        // The chosen tab's fragment holds an inner pager; its first page is the topic list.
        assertTrue(waitFor(() -> page.getView() != null && ((ViewPager) page.getView().findViewById(R.id.viewpager)).getChildCount() > 0));
        RecyclerView topics = (RecyclerView) ((ViewPager) page.getView().findViewById(R.id.viewpager)).getChildAt(0);
        assertTrue(waitFor(() -> topics.getChildCount() == 2));
        topics.getChildAt(1).performClick(); // 理想型
        settle(100);
        create.findViewById(R.id.tv_create).performClick();
        assertTrue(waitFor(() -> shadowOf(create).peekNextStartedActivity() != null));
        ChatRoomActivity room = follow(create);
        assertTrue(room.getIntent().getBooleanExtra("is_create", false));
        assertTrue(waitFor(() -> withText(room.getWindow().getDecorView(), "上麦申请") != null));
        RoomListBean.ResultBean made = null;
        // The new room is found by topic and owner among up to 50 rooms; if several match, the
        // last one wins.
        for (RoomListBean.ResultBean r : HomeNet.getHomeApi().getRoomList(1, 50, 0).blockingFirst().getResponse().result) {
            if ("理想型".equals(r.roomTopicName) && roomMembers(r.id).contains(20015)) {
                made = r;
            }
        }
        assertNotNull(made);
        // The channel name passed to the room screen must be the server's.
        assertEquals(made.channelName, room.getIntent().getStringExtra("channel_name"));
    }

    @Test
    public void creatingARoomNeedsRealName() throws Exception {
        MainActivity main = (MainActivity) signIn("13800000011");
        main.findViewById(R.id.ll_mine).performClick();
        settle(500);
        main.findViewById(R.id.ll_like).performClick();
        settle(100);
        main.findViewById(R.id.ll_top_chatroom).performClick();
        ChatRoomListActivity rooms = follow(main);
        Dialog before = ShadowDialog.getLatestDialog();
        // Without real-name status a dialog appears instead of the create screen.
        rooms.findViewById(R.id.ll_bottom_create).performClick();
        assertNotSame(before, ShadowDialog.getLatestDialog());
        assertNull(shadowOf(rooms).getNextStartedActivity());
        // The server refuses the create request itself too, with the same message.
        assertEquals("实名认证后才能创建房间", HomeNet.getHomeApi().createRoom(2, 3, "", "").blockingFirst().getMessage());
    }

    @Test
    public void j59VoiceRoomChatMicModerationAndGifts() throws Exception {
        Peer b = Peer.signIn("13800000016");
        // The peer enters room 1 before the app does, so both are present when the app joins.
        b.get("/chatroom/entranceRoom?roomId=1");
        MainActivity main = (MainActivity) signIn("13800000004");
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        main.findViewById(R.id.ll_top_chatroom).performClick();
        ChatRoomListActivity rooms = follow(main);
        assertTrue(waitFor(() -> roomRow(rooms, "聊聊前任") != null));
        roomRow(rooms, "聊聊前任").performClick();
        ChatRoomActivity room = follow(rooms);
        View decor = room.getWindow().getDecorView();
        assertTrue(waitFor(() -> withText(decor, "上麦申请") != null && withText(decor, "深夜情感电台") != null));
        // The app's entry is announced in the room's group chat.
        assertTrue(waitFor(() -> b.groupHas("channel-1", "进入聊天室")));

        // the room's chat, both ways, and a quick reply
        b.send("channel-1", text("大家好"), true);
        assertTrue(waitFor(() -> texts(room).contains("叶子：大家好")));
        room.findViewById(R.id.tv_reply).performClick();
        LinearLayout replies = room.findViewById(R.id.ll_reply);
        assertTrue(waitFor(() -> replies.getChildCount() > 0));
        String reply = ((TextView) replies.getChildAt(0)).getText().toString();
        replies.getChildAt(0).performClick();
        assertTrue(waitFor(() -> b.groupHas("channel-1", reply)));

        // a mic request reaches the owner, who lets them up
        b.get("/chatroom/applyOnMicrophone?roomId=1");
        assertTrue(waitFor(() -> "叶子 申请上麦".equals(ShadowToast.getTextOfLatestToast())));
        room.findViewById(R.id.ll_control).performClick();
        // The control button opens a dialog listing pending mic requests.
        RecyclerView applies = ShadowDialog.getLatestDialog().findViewById(R.id.rv_apply_onmic);
        assertTrue(waitFor(() -> applies.getChildCount() == 1));
        applies.getChildAt(0).findViewById(R.id.tv_accept).performClick();
        assertTrue(waitFor(() -> seat(room, "叶子") != null));
        // Accepting the request seats the peer, and the server lists them on the mic.
        assertTrue(onMic(1).containsKey(20016));

        // the member's card: a gift, mute, off the mic
        seat(room, "叶子").performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.ll_givegift) != null));
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_givegift).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_gift_send) != null));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_gift_send).performClick();
        // The gift message sent to the room names the peer as its receiver.
        assertTrue(waitFor(() -> b.groupHas("channel-1", "\\\"toMemberId\\\":20016")));
        assertTrue(waitFor(() -> ((RecyclerView) room.findViewById(R.id.rv_have_gift)).getChildCount() == 1));
        settle(100);
        seat(room, "叶子").performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_silence) != null));
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_silence).performClick();
        // Muting is checked through the server's silence flag for the peer.
        assertTrue(waitFor(() -> Boolean.TRUE.equals(onMic(1).get(20016))));
        settle(100);
        seat(room, "叶子").performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.ll_offmicro) != null));
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_offmicro).performClick();
        // Taking the peer off the mic clears both the seat and the server's mic list.
        assertTrue(waitFor(() -> seat(room, "叶子") == null && !onMic(1).containsKey(20016)));

        // a gift given in the room shows to everybody
        b.get("/chatroom/presentGift?roomId=1&giftId=5&toMemberId=20004");
        // A gift from the peer also shows in the app's gift list, which grows to two.
        assertTrue(waitFor(() -> ((RecyclerView) room.findViewById(R.id.rv_have_gift)).getChildCount() == 2));

        // the exit button leaves the room
        room.findViewById(R.id.iv_finish).performClick();
        assertTrue(waitFor(() -> !roomMembers(1).contains(20004)));
        // Leaving resets the stored room id to 0.
        assertEquals(0, SPUtil.getInt(main, "room_id", -1));

        // back in it, closing the main screen leaves it as well
        settle(100);
        roomRow(rooms, "聊聊前任").performClick();
        follow(rooms);
        assertTrue(waitFor(() -> SPUtil.getInt(main, "room_id", 0) == 1 && roomMembers(1).contains(20004)));
        // Building and destroying a separate MainActivity also takes the member out of the room.
        Robolectric.buildActivity(MainActivity.class).setup().destroy();
        assertTrue(waitFor(() -> !roomMembers(1).contains(20004)));
    }

    // ---- helpers ----

    /** The signed-in app account as a peer (its IM signature from the app's own store). */
    private static Peer a() {
        // Builds a Peer from the app's stored user_key, token_key and TIM_token, so the app
        // account can be queried the same way as the other members.
        Peer p = new Peer();
        p.id = Integer.parseInt(SPUtil.getString(RuntimeEnvironment.getApplication(), "user_key"));
        p.token = SPUtil.getString(RuntimeEnvironment.getApplication(), "token_key");
        p.sig = SPUtil.getString(RuntimeEnvironment.getApplication(), "TIM_token");
        return p;
    }

    private static List<String> peers(Peer p) {
        List<String> out = new ArrayList<>();
        // The IOException is wrapped so that this can be called inside waitFor lambdas.
        try {
            for (JsonElement e : p.im("conversations", new JsonObject()).getAsJsonArray("convs")) {
                out.add(e.getAsJsonObject().get("peer").getAsString());
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return out;
    }

    /** Answers the gallery the screen opened with a small picture file. */
    private static void pickImage(Activity activity) throws IOException {
        // The gallery must have been opened for a result; the intent is consumed here.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("no gallery opened", pick);
        File png = new File(activity.getCacheDir(), "pick.png");
        // A 40 by 30 bitmap is written as a PNG into the cache dir and returned as the picked
        // picture.
        Bitmap bmp = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    /** The screen this activity opened last (its own job lives elsewhere); checks its class. */
    private static Intent started(Activity from, Class<? extends Activity> screen) {
        // The started intent is consumed, so a following call sees the next one.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** What the server tells the signed-in member about the chat with this member. */
    private static MsgRelInfoBean.ResultBean relatedInfo(String member) {
        return HomeNet.getHomeApi().getMessageRelatedInfo(member).blockingFirst().getResponse().getResult();
    }

    /** How many shown views with this id the list's rows hold. */
    private static int shown(RecyclerView list, int id) {
        int n = 0;
        // Only rows that are laid out are counted, and only views that are actually shown.
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v != null && v.isShown()) {
                n++;
            }
        }
        return n;
    }

    /** The first shown view with this id in the list's rows. */
    private static View find(RecyclerView list, int id) {
        // The search runs from the last child back, so the lowest shown row on screen is the one
        // returned.
        for (int i = list.getChildCount() - 1; i >= 0; i--) {
            View v = list.getChildAt(i).findViewById(id);
            if (v != null && v.isShown()) {
                return v;
            }
        }
        return null;
    }

    /** The row of the shown room list page whose topic reads this (scrolled into view). */
    private static View roomRow(ChatRoomListActivity rooms, String topic) {
        ViewPager pager = rooms.findViewById(R.id.viewpager);
        // null is returned until the pager's adapter and the current page's view exist, so that
        // waitFor can call this repeatedly while the screen loads.
        if (pager.getAdapter() == null) {
            return null;
        }
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        if (page.getView() == null) {
            return null;
        }
        RecyclerView list = page.getView().findViewById(R.id.rv_room);
        List<RoomListBean.ResultBean> data = ((ChatRoomListAdapter) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (topic.equals(data.get(i).roomTopicName)) {
                // The row is scrolled into view and the main looper idled, so its holder gets
                // bound; the holder can still be null.
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                return holder == null ? null : holder.itemView;
            }
        }
        return null;
    }

    /** Who the server has in the room (the owner and the members on the mic count). */
    private static List<Integer> roomMembers(int roomId) {
        List<Integer> out = new ArrayList<>();
        // Up to 50 rooms of the first page are read; a room without members gives an empty list.
        RoomListBean list = HomeNet.getHomeApi().getRoomList(1, 50, 0).blockingFirst().getResponse();
        for (RoomListBean.ResultBean room : list.result) {
            if (room.id == roomId && room.inRoomMembers != null) {
                for (RoomListBean.ResultBean.InRoomMembersBean m : room.inRoomMembers) {
                    out.add(m.id);
                }
            }
        }
        return out;
    }

    /** The room's seat showing this member. */
    private static View seat(ChatRoomActivity room, String name) {
        RecyclerView seats = room.findViewById(R.id.rv_user);
        // Only seats that are laid out are searched, by the name text shown on each one.
        for (int i = 0; i < seats.getChildCount(); i++) {
            TextView t = seats.getChildAt(i).findViewById(R.id.tv_name);
            if (t != null && name.contentEquals(t.getText())) {
                return seats.getChildAt(i);
            }
        }
        return null;
    }

    /** The server's members on the room's mic, each with whether they are muted. */
    private static java.util.Map<Integer, Boolean> onMic(int roomId) {
        java.util.Map<Integer, Boolean> out = new java.util.HashMap<>();
        // Each mic member maps to its silence flag, so both presence and mute can be checked.
        for (RoomDetailBean.ResultBean.OnMicroBean m : HomeNet.getHomeApi().getRoomDetail(roomId).blockingFirst()
                .getResponse().result.onMicrophoneMembers) {
            out.put(m.id, m.isSilence);
        }
        return out;
    }

    private static JsonObject text(String text) {
        JsonObject elem = new JsonObject();
        elem.addProperty("type", "Text");
        elem.addProperty("text", text);
        return elem;
    }

    /** The list row (item view) whose title reads this. */
    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i);
            TextView t = v.findViewById(R.id.tv_title);
            if (t != null && title.contentEquals(t.getText())) {
                return v;
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        TextView v = root.findViewById(id);
        // A hidden view gives null rather than its text, so an assert on it fails.
        return v.getVisibility() == View.VISIBLE ? v.getText().toString() : null;
    }

    /** A finger dragging the view to the left. */
    private static void swipeLeft(View v) {
        // The swipe starts 10 px inside the right edge at half height, moves 40 px left every 10
        // ms for ten steps, and lifts at 400 px left after 120 ms.
        long t = SystemClock.uptimeMillis();
        float y = v.getHeight() / 2f;
        float x = v.getWidth() - 10;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * 40, y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x - 400, y, 0));
        settle(300);
    }

    /**
     * Another member on their own phone: signed in against the backend stand-in, acting through
     * its HTTP API and the IM hub with their own token and signature.
     */
    private static final class Peer {
        int id;
        String token;
        String sig;

        static Peer signIn(String mobile) throws Exception {
            Peer p = new Peer();
            // The code request comes first, because login checks the code issued for this mobile.
            p.get("/basis/sendCheckCode?mobile=" + mobile + "&checkSign=test");
            JsonObject o = p.post("/member/login?mobile=" + mobile + "&checkCode=" + smsCode(mobile));
            // A failed sign-in stops the test, with the whole response as the message.
            assertEquals(o.toString(), 0, o.get("code").getAsInt());
            JsonObject r = o.getAsJsonObject("response").getAsJsonObject("result");
            p.id = r.get("id").getAsInt();
            p.token = r.get("token").getAsString();
            p.sig = r.get("timToken").getAsString();
            return p;
        }

        JsonObject get(String path) throws IOException {
            return http("GET", path, null);
        }

        JsonObject post(String path) throws IOException {
            // An empty body still sets doOutput, so the request goes out as a POST whose
            // parameters travel in the query string.
            return http("POST", path, "");
        }

        JsonObject im(String op, JsonObject body) throws IOException {
            // The sender id and signature are added into the caller's JSON object, which is
            // changed in place.
            body.addProperty("id", String.valueOf(id));
            body.addProperty("sig", sig);
            return http("POST", "/im/" + op, body.toString());
        }

        void text(int to, String text) throws IOException {
            send(String.valueOf(to), ChatJobsTest.text(text), false);
        }

        JsonObject send(String to, JsonObject elem, boolean group) throws IOException {
            JsonObject body = new JsonObject();
            JsonArray elems = new JsonArray();
            elems.add(elem);
            body.addProperty("to", to);
            body.add("elems", elems);
            // The group flag is added only for room messages; one-to-one sends leave it out.
            if (group) {
                body.addProperty("group", true);
            }
            JsonObject o = im("send", body);
            assertEquals(o.toString(), 0, o.get("code").getAsInt());
            return o;
        }

        /** Whether the newest messages of the group (a room's) hold this (JSON) text. */
        boolean groupHas(String group, String text) {
            return has(group, text, true);
        }

        /** Whether the newest messages with the peer hold this (JSON) text. */
        boolean historyHas(String peer, String text) {
            return has(peer, text, false);
        }

        private boolean has(String peer, String text, boolean group) {
            JsonObject body = new JsonObject();
            body.addProperty("group", group);
            body.addProperty("peer", peer);
            // Only the newest 20 messages are searched; the text is matched anywhere in their
            // serialised JSON.
            body.addProperty("count", 20);
            try {
                return im("history", body).getAsJsonArray("msgs").toString().contains(text);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        private JsonObject http(String method, String path, String body) throws IOException {
            // Paths here begin with /, which is dropped because backend.baseUrl() is joined with
            // unslashed paths; /im/send becomes baseUrl + im/send.
            HttpURLConnection con = (HttpURLConnection) new URL(backend.baseUrl() + path.substring(1)).openConnection();
            con.setRequestMethod(method);
            if (token != null) {
                con.setRequestProperty("token", token);
            }
            if (body != null) {
                con.setDoOutput(true);
                try (OutputStream os = con.getOutputStream()) {
                    os.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream is = con.getInputStream()) {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int n;
                // read returns -1 at the end of the stream, which ends the loop.
                while ((n = is.read(buf)) > 0) {
                    bos.write(buf, 0, n);
                }
                // The collected bytes are decoded as UTF-8 and parsed into a JSON object.
                return JsonParser.parseString(bos.toString("UTF-8")).getAsJsonObject();
            }
        }
    }
}
