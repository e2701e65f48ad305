/*
 * Runs end-to-end tests of exchanging WeChat ids: setting one's own id, asking another member for
 * theirs from a profile or a chat, paying 50 coins or using a VIP's free requests, answering
 * requests from the system notices, and the two-tab exchange list. Tests arrange other members'
 * state by signing in as them and calling HomeNet directly, then check the screens against the
 * server. signIn switches the session, so me() always reports whoever signed in last, and the
 * order of sign-ins inside a test decides what is checked. The helpers locate dialogs, notice rows
 * and list states by their visible text.
 */
package com.selvitec.project.mmy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selvitec.project.mmy.AppTestBase;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.module.addwx.AddWechaListActivity;
import com.selvitec.project.mmy.module.addwx.AddWechatBean;
import com.selvitec.project.mmy.module.addwx.WriteWechatActivity;
import com.selvitec.project.mmy.module.burse.BurseActivity;
import com.selvitec.project.mmy.module.chat.ChatActivity;
import com.selvitec.project.mmy.module.chat.MessageActivity;
import com.selvitec.project.mmy.module.data.DataAdapter;
import com.selvitec.project.mmy.module.home.mine.MemberEasyBean;
import com.selvitec.project.mmy.module.user.UserInfoActivity;
import com.selvitec.project.mmy.net.HomeNet;
import com.selvitec.project.mmy.utils.SPUtil;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

/** J88-J91: the add-WeChat exchange. */
public class WechatJobsTest extends AppTestBase {

    /**
     * This confirmation follows any successful request, free or paid. Tests wait for it to know a
     * request was sent.
     */
    private static final String SENT = "已向对方发送添加微信请求，对方同意后将通知您";

    @Test
    public void j88MyWechatIdIsSetOnTheExchangeListAndChangedToMyMobile() throws Exception {
        Activity main = signIn("13800000015");
        ActivityController<AddWechaListActivity> ctl = followCtl(mine(main, R.id.ll_wechat_list));
        AddWechaListActivity list = ctl.get();
        // The hint stays until the member has set an id.
        assertEquals("填写微信，爱情也许就开始啦~", text(list, R.id.tv_wechat_number));

        click(list, R.id.ll_modify_wechat);
        WriteWechatActivity write = follow(list);
        click(write, R.id.tv_commit);
        assertEquals("请输入微信号", ShadowToast.getTextOfLatestToast());
        ((EditText) write.findViewById(R.id.edt_wechat_number)).setText(" zhengyuan_88 ");
        // The surrounding spaces are trimmed before saving, as the stored value without them
        // shows.
        click(write, R.id.tv_commit);
        assertTrue(waitFor(() -> "修改微信号成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(write.isFinishing());
        assertEquals("zhengyuan_88", me().wechatNumber);
        // Resuming the list rereads the id and switches the hint to 点击修改.
        ctl.pause().resume();
        assertEquals("zhengyuan_88", text(list, R.id.tv_wechat_number));
        assertEquals("点击修改", text(list, R.id.tv_wechat_state));

        // changed: the mobile number is copied into the field
        click(list, R.id.ll_modify_wechat);
        WriteWechatActivity change = follow(list);
        assertEquals("13800000015", text(change, R.id.tv_user_mobile));
        // tv_fill copies the shown mobile number into the field. Saving it also caches the new id
        // locally under key_user_wechat.
        click(change, R.id.tv_fill);
        assertEquals("13800000015", text(change, R.id.edt_wechat_number));
        click(change, R.id.tv_commit);
        assertTrue(waitFor(change::isFinishing));
        assertEquals("13800000015", me().wechatNumber);
        assertEquals("13800000015", SPUtil.getString(list, "key_user_wechat"));
    }

    // the chat stacks its bars above the message list: a tall screen
    @Test
    @Config(qualifiers = "h1000dp")
    public void j89WithoutAWechatIdOrCoinsTheAskGoesThroughWriteWechatAndTheWallet() throws Exception {
        // A brand-new member has no WeChat id and no coins, so asking from a profile goes through
        // WriteWechatActivity and then the price dialog.
        Activity main = newMember("13921210001", "阿木J89");
        UserInfoActivity profile = profile(main, 20008, "杨柳");
        click(profile, R.id.ll_bottom_addwx);
        WriteWechatActivity write = follow(profile);
        ((EditText) write.findViewById(R.id.edt_wechat_number)).setText("amu_2021");
        click(write, R.id.tv_commit);

        // saved; then the price against no coins, and the way to the wallet
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null));
        // The id is saved on the server before the price is shown.
        assertEquals("amu_2021", me().wechatNumber);
        Dialog shortOf = ShadowDialog.getLatestDialog();
        assertEquals("加微信需要50面面币", text(shortOf, R.id.tv_coin_need));
        assertEquals("0", text(shortOf, R.id.tv_coin_have));
        click(shortOf.findViewById(R.id.tv_commit));
        // The wallet is started for a result. Its intent is peeked so a result can later be
        // returned to WriteWechatActivity.
        Intent toWallet = shadowOf(write).peekNextStartedActivityForResult().intent;
        ActivityController<BurseActivity> burse = followCtl(write);

        // the test pays for 2 x 60 coins; back from the wallet the price is offered again
        for (int i = 0; i < 2; i++) {
            // Two 60-coin orders are created and paid through the API, which gives 120 coins.
            assertTrue(backend.markPaid(HomeNet.getHomeApi().createCoinOrder(1, 6, 6).blockingFirst().getResponse().getRelatedId()));
        }
        // A resume makes the wallet reload its balance from the server.
        burse.pause().resume();
        assertTrue(waitFor(() -> "120".equals(text(burse.get(), R.id.tv_coin))));
        burse.get().finish();
        // Returning a result to WriteWechatActivity makes it show the price again with the new
        // balance.
        shadowOf(write).receiveResult(toWallet, Activity.RESULT_CANCELED, null);
        Dialog ample = ShadowDialog.getLatestDialog();
        assertEquals("120", text(ample, R.id.tv_coin_have));
        click(ample.findViewById(R.id.tv_commit));
        assertTrue(waitFor(() -> shown(SENT) != null));
        // The ask costs 50 of 120, leaving 70.
        assertEquals(70, Integer.parseInt(me().getCoin()));
        // The first page of 15 requests this member made starts with the newest ask, which is
        // still pending.
        AddWechatBean.ResultBean asked = HomeNet.getHomeApi().getAddWxList(2, 1, 15).blockingFirst().getResponse().getResult().get(0);
        assertEquals("杨柳", asked.getNickname());
        assertEquals("待处理", asked.getExchangeStateDescription());
        // Dismissing the confirmation also closes WriteWechatActivity.
        click(shown(SENT).getRootView().findViewById(R.id.tv_commit));
        assertTrue(write.isFinishing());

        // from a chat, now with an id: the price confirmed
        askInChat(main, 20010, "沈清");
        // The member now has an id, so the chat goes straight to the price; 70 - 50 leaves 20.
        Dialog price = ShadowDialog.getLatestDialog();
        assertEquals("加微信需要50面面币", text(price, R.id.tv_coin_need));
        assertEquals("70", text(price, R.id.tv_coin_have));
        click(price.findViewById(R.id.tv_commit));
        assertTrue(waitFor(() -> shown(SENT) != null));
        assertEquals(20, Integer.parseInt(me().getCoin()));

        // 20 coins left: the profile's own dialog offers the wallet
        click(profile, R.id.ll_bottom_addwx);
        // With 20 coins the dialog's commit button opens the wallet instead of sending, and
        // nothing is charged.
        Dialog again = ShadowDialog.getLatestDialog();
        assertEquals("20", text(again, R.id.tv_coin_have));
        click(again.findViewById(R.id.tv_commit));
        assertTrue(follow(profile) instanceof BurseActivity);
        assertEquals(20, Integer.parseInt(me().getCoin()));
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void j89VipAsksFreeWithinTheQuotaFromTheProfileAndTheChat() throws Exception {
        // The member is made VIP before signing in, so the Mine tab caches the free quota along
        // with the rest of the summary.
        backend.grantVip(20002);
        Activity main = signIn("13800000002");
        mine(main);
        int coins = Integer.parseInt(me().getCoin());
        int free = me().freeExchangeWechat;
        // The cached free count must equal the server's. It starts at 3 here, since three free
        // asks use it up and the fourth meets the price.
        assertEquals(free, SPUtil.getInt(main, "key_add_wechat_num", -1));

        // my own profile: the bar hides once it loads; the button refuses me anyway
        UserInfoActivity.startActivity(main, 20002, "");
        UserInfoActivity own = follow(main);
        // The button refuses asking oneself even before the profile has loaded and hidden its
        // bottom bar.
        click(own, R.id.ll_bottom_addwx);
        assertEquals("不能跟添加自己微信哦", ShadowToast.getTextOfLatestToast());
        assertTrue(waitFor(() -> own.findViewById(R.id.ll_bottom).getVisibility() == View.GONE));

        UserInfoActivity profile = profile(main, 20003, "周子航");
        click(profile, R.id.ll_bottom_addwx);
        // A free ask shows a dialog with the remaining count, free - 1.
        assertTrue(waitFor(() -> shown(String.valueOf(free - 1)) != null));
        assertEquals(free - 1, me().freeExchangeWechat);
        // asking again while the first waits: the server refuses
        click(profile, R.id.ll_bottom_addwx);
        assertTrue(waitFor(() -> "已经申请过了，请等待对方回应".equals(ShadowToast.getTextOfLatestToast())));

        // from the chat's extras panel: free, and counted on the phone as on the server
        String cached = SPUtil.getString(main, "key_user_coin");
        // A free ask from the chat leaves coins untouched, both on the server and in the
        // key_user_coin cache captured just before it.
        askInChat(main, 20007, "王浩然");
        assertTrue(waitFor(() -> shown(SENT) != null));
        assertEquals(free - 2, me().freeExchangeWechat);
        // the last free one
        askInChat(main, 20012, "唐甜甜");
        assertTrue(waitFor(() -> me().freeExchangeWechat == free - 3));
        assertEquals(coins, Integer.parseInt(me().getCoin()));
        assertEquals(cached, SPUtil.getString(main, "key_user_coin"));
        // After the last free ask, the local free count still matches the server.
        assertEquals(me().freeExchangeWechat, SPUtil.getInt(main, "key_add_wechat_num", -1));
        // none left: the price comes first
        askInChat(main, 20006, "何欣然");
        // With the quota at zero, the price dialog comes before any request is sent.
        assertEquals("加微信需要50面面币", text(ShadowDialog.getLatestDialog(), R.id.tv_coin_need));
    }

    @Test
    public void j89VipWithoutAnIdAsksFreeThroughWriteWechat() throws Exception {
        // This VIP member has no id yet. After writing one, the request goes at once without a
        // price dialog.
        backend.grantVip(20017);
        Activity main = mine(signIn("13800000017"));
        String coins = SPUtil.getString(main, "key_user_coin");
        int free = me().freeExchangeWechat;
        UserInfoActivity profile = profile(main, 20004, "许诺");
        click(profile, R.id.ll_bottom_addwx);
        WriteWechatActivity write = follow(profile);
        ((EditText) write.findViewById(R.id.edt_wechat_number)).setText("fengyf_17");
        click(write, R.id.tv_commit);
        // no price dialog: the request goes at once, free
        assertTrue(waitFor(() -> shown(SENT) != null));
        assertEquals(coins, SPUtil.getString(main, "key_user_coin"));
        assertEquals(free - 1, me().freeExchangeWechat);

        // the next ask, now with an id, counts on from what the server has left
        UserInfoActivity next = profile(main, 20010, "沈清");
        click(next, R.id.ll_bottom_addwx);
        // The dialog shows free - 2, the count the server holds after two asks.
        assertTrue(waitFor(() -> shown(String.valueOf(free - 2)) != null));
        assertEquals(free - 2, me().freeExchangeWechat);
    }

    @Test
    public void j90RequestsAreAgreedAfterSettingMyIdOrDeclinedAndTheAskerSeesTheAnswers() throws Exception {
        // Member 20001 becomes VIP, sets an id and asks 20013 and 20009. Each of them then answers
        // from the system notices.
        backend.grantVip(20001);
        signIn("13800000001");
        HomeNet.getHomeApi().modifyWechat("linshen_01").blockingFirst();
        HomeNet.getHomeApi().addMemberWechat(20013).blockingFirst();
        HomeNet.getHomeApi().addMemberWechat(20009).blockingFirst();

        // no id of my own yet: agreeing asks for it first, then answers
        MessageActivity system = systemNotices(signIn("13800000013"));
        View request = notice(system, "林深 想和你交换微信");
        // The agree button shows once the notice row is bound.
        assertTrue(waitFor(() -> request.findViewById(R.id.tv_agreement).isShown()));
        // Agreeing without an id of one's own opens WriteWechatActivity. Committing there saves
        // the id and sends the agreement.
        click(request.findViewById(R.id.tv_agreement));
        WriteWechatActivity write = follow(system);
        ((EditText) write.findViewById(R.id.edt_wechat_number)).setText("wujiale_13");
        click(write, R.id.tv_commit);
        assertTrue(waitFor(() -> "同意加微信".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(write.isFinishing());
        // The agreement is checked on the server as well, through the first unprocessed request's
        // exchangeState.
        assertEquals(1, HomeNet.getHomeApi().getUnprocessedWechat().blockingFirst().getResponse().result.get(0).exchangeState);

        // The second member declines through a confirming AlertDialog. Afterwards the button reads
        // 已拒绝 and is disabled.
        MessageActivity his = systemNotices(signIn("13800000009"));
        View other = notice(his, "林深 想和你交换微信");
        assertTrue(waitFor(() -> other.findViewById(R.id.tv_decline).isShown()));
        click(other.findViewById(R.id.tv_decline));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> "已拒绝".equals(((TextView) other.findViewById(R.id.tv_decline)).getText().toString())
                && !other.findViewById(R.id.tv_decline).isEnabled()));

        // the asker: both answers, the id to copy
        MessageActivity mine = systemNotices(signIn("13800000001"));
        // The agreed notice carries the other member's new id, and tv_copy_wechat puts it on the
        // clipboard.
        View agreed = notice(mine, "吴家乐 同意了你的申请，微信号：wujiale_13");
        assertNotNull(notice(mine, "赵晨 拒绝了你的交换微信申请"));
        click(agreed.findViewById(R.id.tv_copy_wechat));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) mine.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("wujiale_13", clip.getPrimaryClip().getItemAt(0).getText().toString());

        // asking 赵晨 again after his decline: the server refuses
        UserInfoActivity declined = profile(mine, 20009, "赵晨");
        click(declined, R.id.ll_bottom_addwx);
        // Whichever path is taken, the request reaches the server, which refuses it because the
        // earlier request was declined.
        if (me().freeExchangeWechat == 0) {
            // this month's free requests are used up (J91 asks too): the price is confirmed first
            click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit));
        }
        assertTrue(waitFor(() -> "对方已拒绝，无法再次添加微信".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void j91TheExchangeListShowsWhoAddedMeAndWhomIAdded() throws Exception {
        backend.grantVip(20005);
        signIn("13800000005");
        HomeNet.getHomeApi().modifyWechat("chenyiming_05").blockingFirst();
        // 20005 asks 20014 and 20016, and 20016 agrees. Later 20001 asks 20005, so 20005's list
        // shows one pending asker and two asked members, one agreed and one pending.
        HomeNet.getHomeApi().addMemberWechat(20014).blockingFirst();
        HomeNet.getHomeApi().addMemberWechat(20016).blockingFirst();
        signIn("13800000016");
        HomeNet.getHomeApi().replyWechat(1, "20005").blockingFirst();
        backend.grantVip(20001);
        signIn("13800000001");
        HomeNet.getHomeApi().modifyWechat("linshen_01").blockingFirst();
        HomeNet.getHomeApi().addMemberWechat(20005).blockingFirst();

        AddWechaListActivity list = follow(mine(signIn("13800000005"), R.id.ll_wechat_list));
        assertEquals("chenyiming_05", text(list, R.id.tv_wechat_number));
        ViewPager pager = list.findViewById(R.id.viewpager);
        assertEquals("加我的人", pager.getAdapter().getPageTitle(0));
        assertEquals("我加的人", pager.getAdapter().getPageTitle(1));
        // getItem returns each tab's fragment, whose view holds the rv_data list that state()
        // reads.
        View addedMe = ((DataAdapter) pager.getAdapter()).getItem(0).getView();
        View iAdded = ((DataAdapter) pager.getAdapter()).getItem(1).getView();
        assertTrue(waitFor(() -> "待处理".equals(state(addedMe, "林深"))));
        assertTrue(waitFor(() -> "已同意".equals(state(iAdded, "叶子")) && "待处理".equals(state(iAdded, "韩梅"))));

        // one more than a page: the 16th row loads at the end of the list
        signIn("13800000001");
        // Ids that add no new request leave the count where it was, so the loop continues until
        // there are 16 requests, one more than a page of 15, or the ids run out.
        for (int id = 20002; id <= 20020 && asked() < 16; id++) {
            HomeNet.getHomeApi().addMemberWechat(id).blockingFirst();
        }
        assertEquals(16, asked());
        // Page 2 of size 15 holds only the 16th request. Its nickname must appear once the list
        // has loaded more.
        String last = HomeNet.getHomeApi().getAddWxList(2, 2, 15).blockingFirst().getResponse().getResult().get(0).getNickname();
        AddWechaListActivity his = follow(mine(signIn("13800000001"), R.id.ll_wechat_list));
        ViewPager hisPager = his.findViewById(R.id.viewpager);
        View heAdded = ((DataAdapter) hisPager.getAdapter()).getItem(1).getView();
        // state() scrolls row by row, which makes the list fetch its second page.
        assertTrue(waitFor(() -> state(heAdded, last) != null));
    }

    /** How many members the signed-in member has asked for their WeChat. */
    private static int asked() {
        // getTotalCount counts requests across all pages, not just the 15 returned.
        return HomeNet.getHomeApi().getAddWxList(2, 1, 15).blockingFirst().getResponse().getTotalCount();
    }

    // ---- helpers ----

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** A text in the dialog shown last. */
    private static TextView shown(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns null when no dialog has been shown or the latest one is closed, so waitFor keeps
        // polling.
        return d == null || !d.isShowing() ? null : withText(d.getWindow().getDecorView(), text);
    }

    /** A member's profile ▸ 发消息 ▸ the chat's extras ▸ 微信. */
    private static void askInChat(Activity from, int memberId, String nickname) {
        UserInfoActivity profile = profile(from, memberId, nickname);
        click(profile, R.id.ll_bottom_msg);
        ChatActivity chat = follow(profile);
        // The chat needs time to load before its extras panel responds.
        settle(1500);
        click(chat, R.id.gift_button);
        click(chat, R.id.ll_wechat);
    }

    /** Opens the Mine tab, which caches my summary for the other screens. */
    private static Activity mine(Activity main) {
        click(main, R.id.ll_mine);
        // A non-empty coin cache shows that the Mine tab has loaded and stored the summary.
        assertTrue(waitFor(() -> SPUtil.getString(main, "key_user_coin").length() > 0));
        return main;
    }

    /** Mine tab ▸ one of its rows. */
    private static Activity mine(Activity main, int row) {
        click(mine(main), row);
        return main;
    }

    /** The signed-in member as the server keeps it. */
    private static MemberEasyBean.ResultBean me() {
        return HomeNet.getHomeApi().getMemberEasy("").blockingFirst().getResponse().getResult();
    }

    /** Signs up a new member, completes the basic profile through the API and signs in again. */
    private static Activity newMember(String mobile, String nickname) throws Exception {
        signIn(mobile);
        // perfectMember fills the profile fields a new account lacks, and code 0 means it was
        // accepted.
        HashMap<String, String> p = new HashMap<>();
        p.put("gender", "1");
        p.put("birthday", "1995-05-05");
        p.put("avatar", "/files/avatar/20003.png");
        p.put("nickname", nickname);
        p.put("provinceId", "31");
        p.put("cityId", "3101");
        p.put("countyId", "310101");
        assertEquals(0, HomeNet.getHomeApi().perfectMember(p).blockingFirst().getCode());
        return signIn(mobile);
    }

    /** Msg tab ▸ the system notices conversation. */
    private static MessageActivity systemNotices(Activity main) {
        click(main, R.id.ll_msg);
        RecyclerView rows = main.findViewById(R.id.rv_msg);
        assertTrue(waitFor(() -> withText(rows, "系统通知") != null));
        View row = withText(rows, "系统通知");
        // Walks up from the matched text to the row's view with id content, which is what gets
        // clicked to open the conversation.
        while (row.getId() != R.id.content) {
            row = (View) row.getParent();
        }
        click(row);
        return follow(main);
    }

    /** The notice row showing this content. */
    private static View notice(MessageActivity screen, String content) {
        RecyclerView list = screen.findViewById(R.id.rv_msg);
        // waitFor repeats the scrolling search until the row is bound.
        assertTrue(waitFor(() -> row(list, content) != null));
        return row(list, content);
    }

    /** The state a row of an exchange list shows for this member. */
    private static String state(View page, String name) {
        View row = row(page.findViewById(R.id.rv_data), name);
        return row == null ? null : ((TextView) row.findViewById(R.id.tv_state)).getText().toString();
    }

    /** The row of a list showing this text, scrolled into view (the host's screen is small). */
    private static View row(RecyclerView list, String text) {
        // Scrolls one position at a time and lets each scroll settle, until the text is bound or
        // every position has been tried.
        for (int i = 0; i < list.getAdapter().getItemCount() && withText(list, text) == null; i++) {
            list.scrollToPosition(i);
            settle(20);
        }
        View v = withText(list, text);
        // Walks up to the list's direct child, the whole row. The result is null if the text never
        // appeared.
        while (v != null && v.getParent() != list) {
            v = (View) v.getParent();
        }
        return v;
    }
}
