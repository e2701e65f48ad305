/*
 * Drives the app's store, matchmaker, matchmaker-service and married-story screens end to end
 * under Robolectric. Each test signs in as a fixture member, then checks both what the screens
 * show and what the backend reports back through the app's own HomeNet API. Started screens are
 * followed by hand with follow or chat, so the order of clicks and reads matters: reading
 * getNextStartedActivity out of turn consumes another screen's intent. The helpers rows, row, seen
 * and shown read adapter data or scroll rows into view, and waitFor, settle and tick let posted
 * and delayed main-thread work run. Chat screens opened through chat are kept in a static list and
 * torn down after every test, together with the location properties.
 */
package com.selvitec.project.mmy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.AppTestBase;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.fragment.FragmentSquareMarried;
import com.selvitec.project.mmy.module.agent.AgentMemberBean;
import com.selvitec.project.mmy.module.agent.AgentShopActivity;
import com.selvitec.project.mmy.module.agent.MakerDetailsActivity;
import com.selvitec.project.mmy.module.burse.BurseActivity;
import com.selvitec.project.mmy.module.home.mine.MemberEasyBean;
import com.selvitec.project.mmy.module.married.MarriedDetailActivity;
import com.selvitec.project.mmy.module.married.MarriedListModel;
import com.selvitec.project.mmy.module.married.PublishMarriedActivity;
import com.selvitec.project.mmy.module.pay.PayTypeActivity;
import com.selvitec.project.mmy.module.soubrette.MatchProtocolActivity;
import com.selvitec.project.mmy.module.soubrette.MatchRenewActivity;
import com.selvitec.project.mmy.module.soubrette.MessageMatchActivity;
import com.selvitec.project.mmy.module.soubrette.SendLikeActivity;
import com.selvitec.project.mmy.module.soubrette.SoubretteActivity;
import com.selvitec.project.mmy.module.user.UserInfoActivity;
import com.selvitec.project.mmy.net.HomeNet;
import com.selvitec.project.mmy.tim.model.NomalConversation;
import com.selvitec.project.mmy.utils.SPUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J68-J73: agency stores, matchmakers and their service, married stories. */
public class MatchmakerJobsTest extends AppTestBase {

    /** Chats this test opened, closed at its end: each listens on the app-wide RxBus while open. */
    private static final List<ActivityController<MessageMatchActivity>> chats = new ArrayList<>();

    /**
     * Runs after every test, so a chat left open by one test cannot receive bus events in the
     * next, and a position set by shop does not leak into tests that never asked for it.
     */
    @After
    public void close() {
        for (ActivityController<MessageMatchActivity> c : chats) {
            // Walks each controller through pause, stop and destroy in that order, as the
            // lifecycle requires, so each screen reaches its final teardown rather than being left
            // only paused.
            c.pause().stop().destroy();
        }
        // The list is static and outlives each test, so it must be emptied; otherwise the next
        // close would try to destroy controllers that are already destroyed.
        chats.clear();
        // Only shop sets these two properties, and clearing them unconditionally is harmless when
        // they were never set.
        System.clearProperty("mmy.location.lat");
        System.clearProperty("mmy.location.lng");
    }

    /**
     * Opens the store near the set position and checks its fields, then its call, route, details
     * page, matchmaker list and contact request. It then signs in as a second member to find the
     * first among the recent visitors.
     */
    @Test
    public void j68NearestStoreShowsItsPhoneRouteMatchmakersAndRecentVipVisitors() throws Exception {
        AgentShopActivity shop = shop("13800000001");
        assertEquals("面面婚恋 · 徐汇旗舰店", text(shop, R.id.tv_shop_name));
        assertEquals("021-55550001", text(shop, R.id.tv_shop_mobile));
        assertEquals("上海市徐汇区漕溪北路88号", text(shop, R.id.tv_activity_location));
        RecyclerView makers = shop.findViewById(R.id.rv_maker);
        // The matchmakers load asynchronously, so the count is polled until both arrive rather
        // than read once.
        assertTrue(waitFor(() -> rows(makers) == 2));
        assertNotNull(withText(makers, "林深红娘"));
        assertNotNull(withText(makers, "累计服务 60 人"));

        // the phone
        shadowOf(shop.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The call permission is granted just before this click, and the intent the click starts
        // is read at once on the next line.
        click(shop, R.id.tv_shop_mobile);
        Intent call = shadowOf(shop).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:021-55550001", call.getDataString());

        // the route: a map app that is not installed says so, an installed one gets the store's place
        click(shop, R.id.ll_location);
        // This first attempt comes before any map package is registered, so a toast is expected;
        // the same dialog path is repeated after installPackage below.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_gaode));
        assertEquals("您尚未安装高德地图", ShadowToast.getTextOfLatestToast());
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Registering a PackageInfo that carries only a package name is enough for the package
        // manager shadow to report that app as installed.
        shadowOf(shop.getPackageManager()).installPackage(amap);
        click(shop, R.id.ll_location);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_gaode));
        String route = shadowOf(shop).getNextStartedActivity().getDataString();
        // The coordinates checked belong to the store, not to the position set in shop (31.1950,
        // 121.4400), so this assertion tells the two apart.
        assertTrue(route, route.startsWith("androidamap://navi?") && route.contains("lat=31.1901&lon=121.4375"));

        // the store's own page and its matchmakers' list
        click(shop, R.id.ll_shop_details);
        // follow turns the next started intent into a running activity, so it must come right
        // after the click that started it.
        Activity details = follow(shop);
        // The expected content keeps its trailing newline, because withText matches the whole
        // displayed text.
        assertTrue(waitFor(() -> withText(details.findViewById(R.id.ll_tv_content), "旗舰店提供一对一红娘服务与线下见面空间。\n") != null));
        click(shop, R.id.ll_maker);
        Activity all = follow(shop);
        RecyclerView listed = all.findViewById(R.id.rv_maker);
        assertTrue(waitFor(() -> rows(listed) == 2));
        assertNotNull(withText(listed, "李静怡红娘"));

        // 联系红娘: the arrival request, after the confirm
        click(shop, R.id.iv_shop_banner);
        // Keeping this dialog lets the wait below tell the later success dialog apart from it.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("是否联系红娘为你服务", ((TextView) ask.findViewById(R.id.tv_tip_content)).getText().toString());
        click(withText(ask.getWindow().getDecorView(), "确定"));
        // The success dialog only appears after the request returns, so the test waits for a newer
        // dialog that is showing instead of checking right away.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != ask && ShadowDialog.getLatestDialog().isShowing()));
        assertNotNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "已通知红娘，红娘会尽快与你联系"));
        // The request is verified on the server side: store 1's recent visitors must now include
        // member 20001.
        assertTrue(visitors(1).contains(20001));

        // another VIP member finds him among the recent visitors and opens his profile
        AgentShopActivity hers = shop("13800000002");
        RecyclerView recent = hers.findViewById(R.id.rv_shop_content);
        // the visitors, then the tile that opens them all
        assertTrue(waitFor(() -> rows(recent) == visitors(1).size() + 1));
        // visitors keeps the server's order, so the index of 20001 there is used as the adapter
        // position of his row.
        click(row(recent, visitors(1).indexOf(20001)));
        Intent profile = shadowOf(hers).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
        // The member id travels under an extra whose key is an API path string, and it is read
        // back with that same key.
        assertEquals(20001, profile.getIntExtra("/auth/getAuthInfoByMemberId", 0));
        // The last adapter position is the tile that opens the full visitor list.
        click(row(recent, rows(recent) - 1));
        Activity recentAll = follow(hers);
        assertEquals("近期到店会员", text(recentAll, R.id.toolbar_title));
        RecyclerView allVisitors = recentAll.findViewById(R.id.rv_maker);
        assertTrue(waitFor(() -> withText(allVisitors, "林深") != null));
    }

    /**
     * Reaches a matchmaker from the store list, then checks her profile, tags and single story,
     * and finally her call, contact and message actions in turn.
     */
    @Test
    public void j69MatchmakerShowsTagsAndStoriesTakesARequestAndOpensTheChat() throws Exception {
        AgentShopActivity shop = shop("13800000005");
        RecyclerView makers = shop.findViewById(R.id.rv_maker);
        assertTrue(waitFor(() -> rows(makers) == 2));
        click(makers.getChildAt(0));
        MakerDetailsActivity maker = follow(shop);
        assertTrue(waitFor(() -> "林深红娘".equals(text(maker, R.id.tv_maker_name))));
        assertEquals("累积服务 59 人", text(maker, R.id.tv_service_num));
        assertEquals("资深红娘，擅长为高知会员牵线。", text(maker, R.id.tv_summary));
        assertEquals("面面婚恋 · 徐汇旗舰店", text(maker, R.id.tv_service_shop));
        // The tags are read from the children of one container. containsAll allows extra tags in
        // any order.
        assertTrue(texts(maker.findViewById(R.id.tv_maker_tag)).containsAll(Arrays.asList("耐心", "专业", "靠谱")));
        RecyclerView stories = maker.findViewById(R.id.rv_maker_story);
        assertTrue(waitFor(() -> rows(stories) == 1));
        // Once a story has loaded, the stories heading must be visible.
        assertEquals(View.VISIBLE, maker.findViewById(R.id.tv_stories_top).getVisibility());

        shadowOf(maker.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(maker, R.id.ll_dialing_phone);
        // The number dialled here is the matchmaker's own, not the store's number checked in the
        // previous test.
        assertEquals("tel:13800000019", shadowOf(maker).getNextStartedActivity().getDataString());

        // 联系红娘 asks first; the request is kept as a visit to her store
        click(maker, R.id.ll_bottom_care);
        Dialog ask = ShadowDialog.getLatestDialog();
        click(withText(ask.getWindow().getDecorView(), "确定"));
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != ask && ShadowDialog.getLatestDialog().isShowing()));
        assertNotNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "已通知红娘，红娘会尽快与你联系"));
        // A request made from the matchmaker's page is recorded as a visit to store 1 by member
        // 20005, the same store list that the banner path writes to.
        assertTrue(visitors(1).contains(20005));

        click(maker, R.id.ll_bottom_msg);
        Intent chat = shadowOf(maker).getNextStartedActivity();
        assertEquals(MessageMatchActivity.class.getName(), chat.getComponent().getClassName());
        // The chat session is keyed by the matchmaker's member id as a string; the service screen
        // opens the same session later.
        assertEquals("20019", chat.getStringExtra("session_id"));
    }

    /**
     * Orders the half-year plan and leaves it unpaid through the app's pay screen. It then marks
     * the order paid directly on the backend and checks that the service starts. Finally a renewal
     * must extend the service's expiry.
     */
    @Test
    public void j70ServiceIsOrderedAndRenewedThroughPaymentAndOnlyTheTestsCallPaysIt() throws Exception {
        Activity main = signIn("13800000015");
        SoubretteActivity service = fromMine(main, R.id.ll_soubrette);
        RecyclerView plans = service.findViewById(R.id.rv_match_time);
        RecyclerView helps = service.findViewById(R.id.rv_helps);
        assertTrue(waitFor(() -> rows(plans) == 2 && rows(helps) == 2));
        assertEquals(View.VISIBLE, service.findViewById(R.id.ll_match_service).getVisibility());
        assertNotNull(withText(plans, "6个月"));
        assertNotNull(withText(plans, "￥4999"));
        assertNotNull(withText(helps, "红娘服务包含什么？"));

        click(service, R.id.tv_protocol);
        MatchProtocolActivity protocol = follow(service);
        assertNotNull(((ImageView) protocol.findViewById(R.id.iv_protocol)).getDrawable());

        // half a year: an order, then the payment screen, which the stand-in leaves unpaid
        click(plans.getChildAt(1));
        // Selecting the second plan updates the count of introductions shown for that plan.
        assertEquals("红娘牵线16次", text(service, R.id.tv_qian_count));
        click(service, R.id.tv_recharge);
        // The order is created before the pay screen opens, so the test waits for the for-result
        // start instead of following at once.
        assertTrue(waitFor(() -> shadowOf(service).peekNextStartedActivityForResult() != null));
        // peek leaves the intent queued so follow can still consume it, and the same intent is
        // reused below when the result is delivered.
        Intent payIntent = shadowOf(service).peekNextStartedActivityForResult().intent;
        PayTypeActivity pay = follow(service);
        String order = payIntent.getStringExtra("pay_id");
        assertEquals("确认支付 ￥4999", text(pay, R.id.tv_commit));
        click(pay, R.id.tv_commit);
        // Logged requests are matched by prefix, and the payId is the order id with a leading P. A
        // count above zero shows the pay request went out.
        assertTrue(waitFor(() -> requests("GET /wechat/payRequestForApp {payId=P" + order) > 0));
        pay.finish();
        // The cancelled result returns the service screen to its unpaid state, which the
        // assertions after the polling confirm.
        shadowOf(service).receiveResult(payIntent, Activity.RESULT_CANCELED, null);
        // the screen keeps asking whether a matchmaker has been assigned
        for (int i = 0; i < 3; i++) {
            tick();
            settle(200);
        }
        assertFalse(member().isBuyMatchmakerService());
        assertEquals(View.VISIBLE, service.findViewById(R.id.ll_match_service).getVisibility());

        // paid by the test's own call: the service starts and its matchmaker is offered
        assertTrue(backend.markPaid(order));
        // tick always returns true, so placing it first inside the condition advances the clock on
        // every poll until the offer dialog appears.
        assertTrue(waitFor(() -> tick() && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_get) != null));
        String until = member().getMatchmakerServiceExpiredTime();
        // The expiry shown on screen must equal the server's value exactly.
        assertEquals(until, text(service, R.id.tv_vip_time));
        assertEquals(View.GONE, service.findViewById(R.id.ll_match_service).getVisibility());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_get));
        Intent chat = shadowOf(service).getNextStartedActivity();
        assertEquals(MessageMatchActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("20019", chat.getStringExtra("session_id"));

        // renewal: one more month
        click(service, R.id.tv_renew);
        MatchRenewActivity renew = follow(service);
        RecyclerView renewPlans = renew.findViewById(R.id.rv_match_time);
        assertTrue(waitFor(() -> rows(renewPlans) == 2));
        click(renew, R.id.tv_commit);
        assertTrue(waitFor(() -> shadowOf(renew).peekNextStartedActivityForResult() != null));
        // Only the pay id is taken here; the intent stays queued for the follow on the next line.
        String renewal = shadowOf(renew).peekNextStartedActivityForResult().intent.getStringExtra("pay_id");
        assertEquals("确认支付 ￥999", text(follow(renew), R.id.tv_commit));
        // Reaching the renewal payment screen must not move the expiry; only markPaid does that.
        assertEquals(until, member().getMatchmakerServiceExpiredTime());
        assertTrue(backend.markPaid(renewal));
        // The expiry values are compared as strings, so a later expiry must also sort later in
        // their format.
        assertTrue(member().getMatchmakerServiceExpiredTime().compareTo(until) > 0);
    }

    /**
     * A client sends her matchmaker text, a photo and a member card. The matchmaker then signs in,
     * finds all three in the same conversation and answers with a card found by search.
     */
    @Test
    public void j71ClientAndMatchmakerChatInTextAndPhotoAndSendMemberCards() throws Exception {
        Activity main = signIn("13800000006");
        // she likes 孙博文 (the like is another job's; here it is set through the app's API)
        HomeNet.getHomeApi().setIsLike(20011, 1).blockingFirst();
        SoubretteActivity service = fromMine(main, R.id.ll_soubrette);
        click(service, R.id.iv_msg);
        // chat builds the screen from the next started intent and records it for teardown in
        // close.
        MessageMatchActivity chat = chat(service);
        assertEquals("20019", chat.getIntent().getStringExtra("session_id"));
        assertTrue(waitFor(() -> "林深红娘".equals(text(chat, R.id.toolbar_subtitle))));
        RecyclerView list = chat.findViewById(R.id.chat_list);

        ((EditText) chat.findViewById(R.id.edit_text)).setText("你好，想请红娘帮我介绍");
        click(chat, R.id.emotion_send);
        assertTrue(waitFor(() -> withText(list, "你好，想请红娘帮我介绍") != null));

        // a photo from the gallery
        shadowOf(chat.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The add button opens a panel whose entries are created on demand, so ll_photo is waited
        // for before it is clicked.
        click(chat, R.id.add_button);
        assertTrue(waitFor(() -> chat.findViewById(R.id.ll_photo) != null));
        click(chat, R.id.ll_photo);
        // tv_open in the picker dialog starts the gallery intent that the result below answers.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_open));
        Intent pick = shadowOf(chat).getNextStartedActivity();
        // The result carries a file URI to a PNG made by png as the picked image.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png("chat.png"))));
        // shown counts the rows whose sent-image view is visible, so exactly one row must carry
        // the photo.
        assertTrue(waitFor(() -> shown(list, R.id.chat_send_content_image) == 1));

        // a member card from her likes
        click(chat, R.id.ll_send_like);
        SendLikeActivity likes = follow(chat);
        assertEquals("我心动的人", text(likes, R.id.toolbar_subtitle));
        RecyclerView people = likes.findViewById(R.id.rv_user);
        assertTrue(waitFor(() -> rows(people) > 0));
        assertEquals("孙博文", ((TextView) people.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        click(people.getChildAt(0));
        click(likes, R.id.tv_send);
        assertTrue(waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast())));
        // A successful send finishes the likes screen by itself.
        assertTrue(likes.isFinishing());
        assertTrue(waitFor(() -> withText(list, "孙博文") != null));

        // 联系红娘 from the chat's panel
        click(chat, R.id.ll_true);
        Dialog ask = ShadowDialog.getLatestDialog();
        click(withText(ask.getWindow().getDecorView(), "确定"));
        // The wait needs both a newer dialog and the confirmation text inside it, since either one
        // alone could match too early.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != ask
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "已通知红娘，红娘会尽快与你联系") != null));
        // the store lists VIP visitors only
        assertFalse(visitors(1).contains(20006));

        // the matchmaker finds all three in her chat, and answers with a card found by search
        Activity maker = signIn("13800000019");
        click(maker, R.id.ll_msg);
        RecyclerView conversations = maker.findViewById(R.id.rv_msg);
        // Conversations load asynchronously, so the row is looked up by peer id once it is
        // present, never by a fixed position.
        assertTrue(waitFor(() -> conversationOf(conversations, "20006") >= 0));
        // The click goes to the row's content child rather than the whole item view.
        click(row(conversations, conversationOf(conversations, "20006")).findViewById(R.id.content));
        // a matchmaker's client conversation opens the matchmaker chat, not the private one
        assertEquals(MessageMatchActivity.class.getName(), shadowOf(maker).peekNextStartedActivity().getComponent().getClassName());
        MessageMatchActivity hers = chat(maker);
        RecyclerView herList = hers.findViewById(R.id.chat_list);
        // Three rows are expected: the text, the photo and the card, in any order that seen and
        // shown can scan.
        assertTrue(waitFor(() -> rows(herList) == 3));
        assertTrue(seen(herList, "你好，想请红娘帮我介绍"));
        assertTrue(seen(herList, "孙博文"));
        // On the receiving side the photo uses the incoming-item image view, not the sent one
        // checked on the client side.
        assertEquals(1, shown(herList, R.id.chat_item_content_image));
        // tv_match_title stays hidden in the matchmaker's view of the chat.
        assertEquals(View.GONE, hers.findViewById(R.id.tv_match_title).getVisibility());

        click(hers, R.id.add_button);
        assertTrue(waitFor(() -> hers.findViewById(R.id.ll_send_like) != null));
        click(hers, R.id.ll_send_like);
        SendLikeActivity search = follow(hers);
        // The same SendLikeActivity, when opened by the matchmaker, titles and labels itself for
        // recommending people rather than for likes.
        assertEquals("推荐的人", text(search, R.id.toolbar_subtitle));
        assertEquals("发送给用户", text(search, R.id.tv_send));
        ((EditText) search.findViewById(R.id.edt_search)).setText("周子航");
        click(search, R.id.tv_search);
        RecyclerView found = search.findViewById(R.id.rv_user);
        // The search must narrow the list to exactly one member, which is then selected and sent.
        assertTrue(waitFor(() -> rows(found) == 1));
        click(found.getChildAt(0));
        click(search, R.id.tv_send);
        assertTrue(waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(waitFor(() -> withText(herList, "周子航") != null));
    }

    /**
     * Checks that blank text and an empty likes list each send nothing: no new chat row, no card
     * request, and the likes screen stays open.
     */
    @Test
    public void j71BlankTextAndAnEmptyLikeListSendNothing() throws Exception {
        Activity main = signIn("13800000012");
        SoubretteActivity service = fromMine(main, R.id.ll_soubrette);
        click(service, R.id.iv_msg);
        MessageMatchActivity chat = chat(service);
        RecyclerView list = chat.findViewById(R.id.chat_list);
        // The row count before sending is the baseline that a whitespace-only message must leave
        // unchanged.
        int messages = rows(list);
        ((EditText) chat.findViewById(R.id.edit_text)).setText("   ");
        click(chat, R.id.emotion_send);
        // A fixed settle is used instead of a wait, because the expected outcome is that nothing
        // happens.
        settle(500);
        assertEquals(messages, rows(list));

        click(chat, R.id.add_button);
        assertTrue(waitFor(() -> chat.findViewById(R.id.ll_send_like) != null));
        click(chat, R.id.ll_send_like);
        SendLikeActivity likes = follow(chat);
        assertTrue(waitFor(() -> withText(likes.getWindow().getDecorView(), "哎哟.暂时没有数据哦~") != null));
        // Card requests are counted before and after the click, so any card request sent would
        // raise the count.
        int cards = requests("GET /member/setMemberVisitingCard");
        click(likes, R.id.tv_send);
        settle(500);
        // With nothing selected the screen must not finish, unlike the successful send in the chat
        // test.
        assertFalse(likes.isFinishing());
        assertEquals(cards, requests("GET /member/setMemberVisitingCard"));
    }

    /**
     * Opens a story, then leaves a blessing comment after an empty one is refused. It then sends a
     * paid blessing gift, follows the author and opens the author's profile.
     */
    @Test
    public void j72StoryTakesACommentABlessingGiftAndAFollow() throws Exception {
        Activity main = signIn("13800000016");
        // The story is found by its text rather than by position, because a newly published story
        // is listed first.
        RecyclerView list = married(main).findViewById(R.id.rv_married);
        click(row(list, rowOf(list, "在这里遇见了她，我们下个月结婚啦！谢谢面面~")));
        MarriedDetailActivity story = follow(main);
        assertTrue(waitFor(() -> "在这里遇见了她，我们下个月结婚啦！谢谢面面~".equals(text(story, R.id.tv_content))));
        assertEquals("王浩然", text(story, R.id.tv_toolbar_nick_name));
        // The index reads the first of two images when the detail opens.
        assertEquals("1/2", text(story, R.id.tv_index));
        // The follow button turns visible only after loading, hence the wait before reading its
        // label.
        assertTrue(waitFor(() -> story.findViewById(R.id.tv_follow).getVisibility() == View.VISIBLE));
        assertEquals("关注", text(story, R.id.tv_follow));

        // a blessing as a comment; an empty one is refused on screen
        click(story, R.id.ll_blessing);
        // Tapping blessing opens the reply bar with the edit text already filled in.
        assertEquals(View.VISIBLE, story.findViewById(R.id.layout_reply).getVisibility());
        assertFalse(text(story, R.id.edit_text).isEmpty());
        ((EditText) story.findViewById(R.id.edit_text)).setText("  ");
        // Whitespace-only text is refused locally with a toast, so no wait is needed before the
        // assertion.
        click(story, R.id.emotion_send);
        assertEquals("请输入祝福语~", ShadowToast.getTextOfLatestToast());
        ((EditText) story.findViewById(R.id.edit_text)).setText("祝你们白头偕老！");
        click(story, R.id.emotion_send);
        assertTrue(waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast())));
        assertNotNull(withText(story.findViewById(R.id.rv_comment), "祝你们白头偕老！"));
        // The comment is read back from the server with getMarriedComment(1, 1, 15), and it must
        // be the newest entry, at index 0.
        assertEquals("祝你们白头偕老！", HomeNet.getHomeApi().getMarriedComment(1, 1, 15).blockingFirst().getResponse().result.get(0).content);

        // the blessing gift costs coins
        int coins = coins();
        click(story, R.id.ll_gif);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit));
        assertTrue(waitFor(() -> "送礼成功".equals(ShadowToast.getTextOfLatestToast())));
        // The gift costs 20 coins; a balance of 100, for example, must drop to 80.
        assertEquals(coins - 20, coins());

        // follow the couple, then their profile
        click(story, R.id.tv_follow);
        assertTrue(waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast())));
        // After a successful follow the button hides instead of changing its label.
        assertEquals(View.GONE, story.findViewById(R.id.tv_follow).getVisibility());
        // The follow is checked on the server through the author's member info, with isCare set
        // for member 20007.
        assertTrue(HomeNet.getHomeApi().getMemberInfo(20007).blockingFirst().getResponse().getResult().isCare);
        click(story, R.id.iv_avatar);
        Intent profile = shadowOf(story).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
    }

    /**
     * Spends the member's coins through the API first, then checks that the gift dialog turns its
     * commit button into a recharge button leading to the wallet.
     */
    @Test
    public void j72BlessingGiftWithoutCoinsOffersTheWallet() throws Exception {
        Activity main = signIn("13800000020");
        // the member has spent her coins on blessings
        int code;
        // gitForBless is repeated while it returns code 0; the first nonzero code ends the loop
        // and must be 2.
        do {
            code = HomeNet.getHomeApi().gitForBless(20019).blockingFirst().getCode();
        } while (code == 0);
        assertEquals(2, code);
        RecyclerView list = married(main).findViewById(R.id.rv_married);
        click(row(list, rowOf(list, "从陌生到牵手，感恩遇见。")));
        MarriedDetailActivity story = follow(main);
        assertTrue(waitFor(() -> !text(story, R.id.tv_content).isEmpty()));
        click(story, R.id.ll_gif);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit));
        // The newest dialog's commit button is relabelled, so the wait reads its label rather than
        // only checking for a dialog.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit) != null
                && "去充值".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit)).getText().toString())));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit));
        // The relabelled button starts BurseActivity directly from the story screen.
        assertEquals(BurseActivity.class.getName(), shadowOf(story).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Tries to publish without photos, then picks two photos and publishes. It then checks the
     * server lists the new story first with both images, and that a refresh shows it at the top.
     */
    @Test
    public void j73StoryWithPhotosIsPublishedAndListedFirst() throws Exception {
        Activity main = signIn("13800000004");
        View page = married(main);
        RecyclerView list = page.findViewById(R.id.rv_married);
        click(page.findViewById(R.id.ll_publish));
        PublishMarriedActivity publish = follow(main);

        // text and photos are both needed
        click(publish, R.id.toolbar_save);
        // Both save attempts are refused with the same toast: first with neither text nor photos,
        // then with text alone.
        assertEquals("发布的图片和内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) publish.findViewById(R.id.edt_text)).setText("我们订婚啦，感谢相遇！");
        click(publish, R.id.toolbar_save);
        assertEquals("发布的图片和内容不能为空", ShadowToast.getTextOfLatestToast());

        shadowOf(publish.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView photos = publish.findViewById(R.id.rv_photo);
        // the add tile is the footer after the (still empty) photos
        click(((ViewGroup) photos.getChildAt(0)).getChildAt(0));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_open));
        Intent pick = shadowOf(publish).getNextStartedActivity();
        Intent picked = new Intent();
        // Two URIs in one ClipData model a multiple selection: the first comes from newRawUri, the
        // second from addItem.
        ClipData clip = ClipData.newRawUri("photos", Uri.fromFile(png("m1.png")));
        clip.addItem(new ClipData.Item(Uri.fromFile(png("m2.png"))));
        picked.setClipData(clip);
        shadowOf(publish).receiveResult(pick, Activity.RESULT_OK, picked);
        // Both picked photos must now be adapter data.
        assertEquals(2, ((BaseQuickAdapter<?, ?>) photos.getAdapter()).getData().size());

        click(publish, R.id.toolbar_save);
        assertTrue(waitFor(() -> "发布成功，经后台审核后展示".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(publish.isFinishing());
        // The server returns the new story first on page 1 of 15, tied to member 20004, before any
        // review step.
        MarriedListModel.ResultBean mine = HomeNet.getHomeApi().getMarriedList(1, 15).blockingFirst().getResponse().result.get(0);
        assertEquals("我们订婚啦，感谢相遇！", mine.content);
        assertEquals(20004, mine.memberId);
        assertEquals(2, mine.images.size());

        // the refreshed list shows it first
        pull(list);
        // After the pull to refresh, the list is polled until the new story sits at position 0.
        assertTrue(waitFor(() -> rowOf(list, "我们订婚啦，感谢相遇！") == 0));
        // The first row must also show the publisher's nickname.
        assertNotNull(withText(row(list, 0), "许诺"));
    }

    // ---- helpers ----

    /**
     * Signs in, located in Shanghai by the location stand-in with the permission the start screen
     * asks for granted, and opens the nearest store from the home tab right away.
     */
    private static AgentShopActivity shop(String mobile) throws Exception {
        // These two properties give the position; close clears them after each test.
        System.setProperty("mmy.location.lat", "31.1950");
        System.setProperty("mmy.location.lng", "121.4400");
        // Both location permissions are granted on the application before sign-in, so the start
        // screen's request is already satisfied when it asks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        Activity main = signIn(mobile);
        // the 约会 tab, started with the others, has kept the place the stores are looked up by
        assertTrue(waitFor(() -> !SPUtil.getString(main, "KEY_USER_LOCATION_BEAN").isEmpty()));
        click(main, R.id.ll_top_shop);
        AgentShopActivity shop = follow(main);
        // The shop name stays empty until the store loads; returning earlier would hand callers
        // blank fields.
        assertTrue(waitFor(() -> !text(shop, R.id.tv_shop_name).isEmpty()));
        return shop;
    }

    /** Follows the chat this activity opens, as follow does, keeping it to close at the end. */
    private static MessageMatchActivity chat(Activity from) {
        // setup drives the new screen through create, start and resume, so it is live when
        // returned.
        ActivityController<MessageMatchActivity> c = Robolectric.buildActivity(MessageMatchActivity.class,
                shadowOf(from).getNextStartedActivity()).setup();
        chats.add(c);
        // A short settle lets the screen's first posted loads run before the caller reads it.
        settle(200);
        return c.get();
    }

    /** Member ids of the store's recent VIP visitors, as the server lists them. */
    private static List<Integer> visitors(int agentId) {
        List<Integer> out = new ArrayList<>();
        // Only the first page of 15 is read, so for a store with more visitors the list covers the
        // first 15.
        for (AgentMemberBean.ResultBean m : HomeNet.getHomeApi().getRecentArriveShopMemberList(1, 15, agentId).blockingFirst().getResponse().result) {
            out.add(m.memberId);
        }
        return out;
    }

    /** Opens the square tab's 喜讯 page and waits for its stories. */
    private static View married(Activity main) {
        click(main, R.id.ll_square);
        settle(300);
        TabLayout tabs = main.findViewById(R.id.tablayout);
        // The first child of the TabLayout is the tab strip, and its third child is the tab for
        // the stories page.
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(2));
        settle(300);
        // the square's pages belong to the activity's fragment manager
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentSquareMarried) {
                RecyclerView list = f.getView().findViewById(R.id.rv_married);
                // The wait asks for at least two stories, the minimum that the story tests pick
                // from.
                assertTrue(waitFor(() -> rows(list) >= 2));
                return f.getView();
            }
        }
        // Reached only when no fragment of that type is attached, failing the test with a clear
        // message.
        throw new AssertionError("no 喜讯 page");
    }

    /** The adapter position of the conversation with this member, or -1. */
    private static int conversationOf(RecyclerView list, String peer) {
        // Adapter data are NomalConversation items, matched by getIdentify against the peer's
        // member id string.
        List<?> data = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (peer.equals(((NomalConversation) data.get(i)).getIdentify())) {
                return i;
            }
        }
        // Returns -1 when the peer is absent, so callers can poll until the result is at least 0.
        return -1;
    }

    /** The adapter position of the story with this text, or -1. */
    private static int rowOf(RecyclerView list, String content) {
        List<?> data = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            // Items are matched on their exact content string, so the first story with that text
            // wins.
            if (content.equals(((MarriedListModel.ResultBean) data.get(i)).content)) {
                return i;
            }
        }
        return -1;
    }

    /** The signed-in member as the server keeps it. */
    private static MemberEasyBean.ResultBean member() {
        return HomeNet.getHomeApi().getMemberEasy("").blockingFirst().getResponse().getResult();
    }

    private static int coins() {
        // The balance is kept as a string on the member bean, and parseInt throws if it is not
        // numeric.
        return Integer.parseInt(member().getCoin());
    }

    /** The row of this adapter position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // Scrolling first makes the holder exist, because findViewHolderForAdapterPosition returns
        // null for rows that are not laid out.
        list.scrollToPosition(position);
        settle(100);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** The items a list's adapter holds (without its header and footer rows). */
    private static int rows(RecyclerView list) {
        // Counts only data items, so any tile that callers count as a row must itself be a data
        // item.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Whether some row of the list shows this text once scrolled into view. */
    private static boolean seen(RecyclerView list, String text) {
        // Rows are scrolled in one at a time because withText can only find text in rows that are
        // laid out.
        for (int i = 0; i < rows(list); i++) {
            list.scrollToPosition(i);
            settle(50);
            if (withText(list, text) != null) {
                return true;
            }
        }
        return false;
    }

    /** How many rows of the list show this view, each scrolled into view. */
    private static int shown(RecyclerView list, int id) {
        int n = 0;
        for (int i = 0; i < rows(list); i++) {
            list.scrollToPosition(i);
            settle(50);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            // A row that is not laid out, or that lacks the view, adds nothing to the count.
            View v = row == null ? null : row.itemView.findViewById(id);
            // isShown requires the view and every ancestor to be visible, so views hidden inside a
            // row are not counted.
            n += v != null && v.isShown() ? 1 : 0;
        }
        return n;
    }

    /** Lets 250 ms of the main thread's clock pass, for work the app posts with a delay. */
    private static boolean tick() {
        // idleFor advances the main looper's clock by 250 ms and runs every task that falls due
        // within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        // Always true, so the call can sit inside a waitFor condition joined with && and advance
        // the clock on each poll.
        return true;
    }

}
