package com.selvitec.project.mmy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.AppTestBase;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.module.burse.BurseActivity;
import com.selvitec.project.mmy.module.burse.GiftActivity;
import com.selvitec.project.mmy.module.burse.GiftHelpsActivity;
import com.selvitec.project.mmy.module.burse.GiveGiftActivity;
import com.selvitec.project.mmy.module.burse.RechargeRecordActivity;
import com.selvitec.project.mmy.module.burse.TakeOutActivity;
import com.selvitec.project.mmy.module.burse.TakeOutRecordActivity;
import com.selvitec.project.mmy.module.chat.ChatActivity;
import com.selvitec.project.mmy.module.home.mine.MemberEasyBean;
import com.selvitec.project.mmy.module.pay.PayTypeActivity;
import com.selvitec.project.mmy.module.user.UserInfoActivity;
import com.selvitec.project.mmy.module.vip.DivisionalRenewActivity;
import com.selvitec.project.mmy.module.vip.DivisionalServiceActivity;
import com.selvitec.project.mmy.module.vip.VipDredgeActivity;
import com.selvitec.project.mmy.net.HomeNet;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.wxapi.WXEntryActivity;
import com.selvitec.project.mmy.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** J60-J67: gifts, coins, withdrawals, VIP, zone service, payment. */
public class WalletJobsTest extends AppTestBase {

    // j60: a tall screen, as the chat layout stacks its appointment bar above the message list
    @Test
    @Config(qualifiers = "h1000dp")
    public void j60GiftFromAProfileShowsInTheChatAndIsReceivedByReplying() throws Exception {
        Activity main = signIn("13800000007");
        int before = coins();
        UserInfoActivity profile = profile(main, 20008, "杨柳");
        click(profile, R.id.ll_bottom_git);
        GiveGiftActivity give = follow(profile);
        RecyclerView gifts = give.findViewById(R.id.rv_gifts);
        assertTrue(waitFor(() -> gifts.getChildCount() == 4));
        assertEquals(String.valueOf(before), text(give, R.id.tv_coin));

        // the rules
        click(give, R.id.iv_rule);
        GiftHelpsActivity rules = follow(give);
        assertTrue(waitFor(() -> text(rules, R.id.tv_content).contains("回复即可签收")));

        click(gifts.getChildAt(0));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("玫瑰 X 1，共10面面币", ((TextView) confirm.findViewById(R.id.tv_gift)).getText().toString());
        click(confirm.findViewById(R.id.tv_commit));
        assertTrue(waitFor(() -> "礼物已送出".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(give.isFinishing());
        assertEquals(before - 10, coins());

        click(profile, R.id.ll_bottom_msg);
        ChatActivity chat = follow(profile);
        assertTrue(waitFor(() -> withText(chat.findViewById(R.id.chat_list), "玫瑰 X 1") != null));

        // the receiver replies, which receives the gift: charm +10 and a note in both chats
        Activity hers = signIn("13800000008");
        double charm = charm();
        UserInfoActivity his = profile(hers, 20007, "王浩然");
        click(his, R.id.ll_bottom_msg);
        ChatActivity herChat = follow(his);
        View list = herChat.findViewById(R.id.chat_list);
        assertTrue(waitFor(() -> withText(list, "Ta送您一份礼物，回复即可查收.") != null));
        ((EditText) herChat.findViewById(R.id.edit_text)).setText("谢谢你的玫瑰");
        click(herChat, R.id.emotion_send);
        assertTrue(waitFor(() -> withText(list, "礼物已签收，魅力值 +10 ，") != null));
        assertEquals(charm + 10, charm(), 0.001);
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void j60GiftFromTheChatDialogAndShortOfCoinsOpensTheWallet() throws Exception {
        Activity main = signIn("13800000009");
        int before = coins();
        UserInfoActivity profile = profile(main, 20010, "沈清");
        click(profile, R.id.ll_bottom_msg);
        ChatActivity chat = follow(profile);
        settle(1500);

        click(chat, R.id.gift_button);
        click(chat, R.id.ll_gift);
        Dialog gifts = ShadowDialog.getLatestDialog();
        assertEquals(String.valueOf(before), ((TextView) gifts.findViewById(R.id.tv_coin_number)).getText().toString());
        RecyclerView grid = gifts.findViewById(R.id.rv_gifts);
        click(grid.getChildAt(1));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("巧克力 X 1，共30面面币", ((TextView) confirm.findViewById(R.id.tv_gift)).getText().toString());
        click(confirm.findViewById(R.id.tv_commit));
        assertTrue(waitFor(() -> withText(chat.findViewById(R.id.chat_list), "巧克力 X 1") != null));
        assertEquals(before - 30, coins());

        // the ring costs 520: the app offers the wallet instead
        click(chat, R.id.gift_button);
        click(chat, R.id.ll_gift);
        click(((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_gifts)).getChildAt(3));
        Dialog shortOf = ShadowDialog.getLatestDialog();
        click(shortOf.findViewById(R.id.tv_commit));
        assertTrue(follow(chat) instanceof BurseActivity);
        assertEquals(before - 30, coins());
    }

    @Test
    public void j61RechargeMakesAnUnpaidOrderUntilTheTestPaysIt() throws Exception {
        Activity main = signIn("13800000005");
        int before = coins();
        main.findViewById(R.id.ll_mine).performClick();
        settle(300);
        click(main, R.id.ll_burse);
        ActivityController<BurseActivity> ctl = followCtl(main);
        BurseActivity burse = ctl.get();
        assertTrue(waitFor(() -> String.valueOf(before).equals(text(burse, R.id.tv_coin))));
        RecyclerView packages = burse.findViewById(R.id.rv_record);
        assertEquals(4, packages.getAdapter().getItemCount());
        assertNotNull(withText(packages, "60面面币"));

        // WeChat Pay (the default): WeChat answers unpaid
        click(burse, R.id.tv_pay);
        assertTrue(waitFor(() -> requests("GET /wechat/payRequestForApp") > 0));
        wechatAnswers(WXPayEntryActivity.class, unpaid());
        assertEquals("已取消支付", ShadowToast.getTextOfLatestToast());
        // Alipay: the stand-in answers 6001, which the app reads as not paid
        click(burse, R.id.ll_alipay);
        click(burse, R.id.tv_pay);
        assertTrue(waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast())));
        ctl.pause().resume();
        settle(500);
        assertEquals(String.valueOf(before), text(burse, R.id.tv_coin));
        assertEquals(before, coins());

        assertTrue(backend.markPaid(lastOrder()));
        ctl.pause().resume();
        assertTrue(waitFor(() -> String.valueOf(before + 60).equals(text(burse, R.id.tv_coin))));
        assertEquals(before + 60, coins());
    }

    @Test
    public void j62CoinRecordsListTopUpsAndSpendingByPage() throws Exception {
        Activity main = signIn("13800000011");
        for (int i = 0; i < 16; i++) {
            HomeNet.getHomeApi().giftPresent(1, "20012").blockingFirst();
        }
        String order = HomeNet.getHomeApi().createCoinOrder(1, 6, 6).blockingFirst().getResponse().getRelatedId();
        assertTrue(backend.markPaid(order));

        BurseActivity burse = fromMine(main, R.id.ll_burse);
        settle(300);
        // with the network down the first page fails to the error page, whose button loads again
        offline(true);
        click(burse, R.id.tv_tool_more);
        RechargeRecordActivity records = follow(burse);
        View state = records.findViewById(R.id.load_complete);
        assertTrue(waitFor(() -> withText(state, "加载失败") != null));
        offline(false);
        click(withText(state, "重新加载"));
        RecyclerView list = records.findViewById(R.id.rv_record);
        assertTrue(waitFor(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 15));
        assertNotNull(withText(list, "充值"));
        assertNotNull(withText(list, "+60"));
        assertNotNull(withText(list, "-10"));
        // a failed next page says so on its row, and a tap asks for it again
        offline(true);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(waitFor(() -> withText(list, "加载失败，点击重试") != null));
        offline(false);
        click(withText(list, "加载失败，点击重试"));
        assertTrue(waitFor(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 17));
    }

    @Test
    public void j63BindWechatAndWithdrawCharmAtLeastThirty() throws Exception {
        Activity main = signIn("13800000001");
        BurseActivity burse = fromMine(main, R.id.ll_burse);
        assertTrue(waitFor(() -> "可提现：￥35".equals(text(burse, R.id.tv_takeout_num))));
        click(burse, R.id.tv_takeout);
        TakeOutActivity out = follow(burse);

        // binding: no WeChat here, so WeChat's answer comes to WXEntryActivity as it would
        click(out, R.id.ll_wechat);
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        SendAuth.Resp auth = new SendAuth.Resp();
        auth.errCode = BaseResp.ErrCode.ERR_OK;
        auth.code = "wx-code-20001";
        wechatAnswers(WXEntryActivity.class, auth);
        assertTrue(waitFor(() -> "已绑定".equals(text(out, R.id.tv_wechat_state))));

        // under the minimum: the screen refuses, and so does the server
        ((EditText) out.findViewById(R.id.cet_money)).setText("20");
        ((EditText) out.findViewById(R.id.edt_name)).setText("林深");
        click(out, R.id.tv_commit);
        assertEquals("提现金额小于30元，无法提现", ShadowToast.getTextOfLatestToast());
        BasisBean<BooleanBean> refused = HomeNet.getHomeApi().memberCharm("20", "林深").blockingFirst();
        assertEquals("提现金额小于30元，无法提现", refused.getMessage());

        ((EditText) out.findViewById(R.id.cet_money)).setText("30");
        click(out, R.id.tv_commit);
        assertTrue(waitFor(() -> "申请提现成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(out.isFinishing());

        click(burse, R.id.tv_takeout);
        TakeOutActivity again = follow(burse);
        assertEquals("林深", text(again, R.id.edt_name));
        assertTrue(waitFor(() -> "50.0".equals(text(again, R.id.tv_charm))));
        // with the network down the records fail to the error page, whose button loads again
        offline(true);
        click(again, R.id.toolbar_save);
        TakeOutRecordActivity records = follow(again);
        View state = records.findViewById(R.id.load_complete);
        assertTrue(waitFor(() -> withText(state, "加载失败") != null));
        offline(false);
        click(withText(state, "重新加载"));
        RecyclerView list = records.findViewById(R.id.rv_record);
        assertTrue(waitFor(() -> withText(list, "微信提现") != null));
        assertNotNull(withText(list, "审核中"));
        assertNotNull(withText(list, "30"));
    }

    @Test
    public void j63ExchangeCharmForVip() throws Exception {
        Activity main = signIn("13800000002");
        BurseActivity burse = fromMine(main, R.id.ll_burse);
        click(burse, R.id.tv_takeout);
        TakeOutActivity out = follow(burse);
        RecyclerView products = out.findViewById(R.id.rv_charm);
        assertTrue(waitFor(() -> products.getChildCount() == 3 && "350.0".equals(text(out, R.id.tv_charm))));
        String expiry = vip().getVipExpiredTime();

        // 78 yuan needs 780 charm
        click(products.getChildAt(1));
        assertEquals("魅力值不足", ShadowToast.getTextOfLatestToast());
        assertFalse(out.findViewById(R.id.tv_convert).isEnabled());

        click(products.getChildAt(0));
        click(out, R.id.tv_convert);
        assertTrue(waitFor(() -> "50.0".equals(text(out, R.id.tv_charm))));
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertTrue(vip().getVipExpiredTime().compareTo(expiry) > 0);
    }

    @Test
    public void j64MyGiftsListTheGiftsISentAndReceived() throws Exception {
        signIn("13800000014");
        HomeNet.getHomeApi().giftPresent(3, "20013").blockingFirst();
        Activity main = signIn("13800000013");
        HomeNet.getHomeApi().giftReceive("20014").blockingFirst();
        HomeNet.getHomeApi().giftPresent(1, "20014").blockingFirst();
        HomeNet.getHomeApi().giftPresent(2, "20016").blockingFirst();

        GiftActivity gifts = fromMine(main, R.id.ll_gift);
        View sent = gifts.findViewById(R.id.flame_layout);
        View received = gifts.findViewById(R.id.flame_receive);
        assertTrue(waitFor(() -> withText(sent, "共送出 2 个礼物") != null && withText(received, "共收到 1 个礼物") != null));
        RecyclerView list = sent.findViewById(R.id.rv_complete);
        assertEquals(2, ((BaseQuickAdapter) list.getAdapter()).getData().size());
        click(list.getChildAt(0).findViewById(R.id.iv_icon));
        assertEquals(20016, shadowOf(gifts).getNextStartedActivity().getIntExtra("/auth/getAuthInfoByMemberId", 0));
        RecyclerView from = received.findViewById(R.id.rv_complete);
        click(from.getChildAt(0).findViewById(R.id.iv_icon));
        assertEquals(20014, shadowOf(gifts).getNextStartedActivity().getIntExtra("/auth/getAuthInfoByMemberId", 0));
    }

    @Test
    public void j65AndJ67VipOrderGoesThroughPayTypeAndIsPaidOnlyByTheTestsOwnCall() throws Exception {
        Activity main = signIn("13800000015");
        VipDredgeActivity vip = fromMine(main, R.id.ll_vip);
        RecyclerView products = vip.findViewById(R.id.rv_recharge_time);
        assertTrue(waitFor(() -> products.getChildCount() == 3));
        assertEquals("您当前不是VIP", text(vip, R.id.tv_time));
        assertNotNull(withText(products, "￥30.0元"));

        click(products.getChildAt(0).findViewById(R.id.iv_dredge_state));
        assertTrue(waitFor(() -> shadowOf(vip).peekNextStartedActivityForResult() != null));
        Intent payIntent = shadowOf(vip).peekNextStartedActivityForResult().intent;
        PayTypeActivity pay = follow(vip);
        String order = payIntent.getStringExtra("pay_id");
        assertEquals("面面约订单-" + order, text(pay, R.id.tv_order_id));
        assertEquals("确认支付 ￥30", text(pay, R.id.tv_commit));

        // WeChat Pay (the default): WeChat answers unpaid
        click(pay, R.id.tv_commit);
        assertTrue(waitFor(() -> requests("GET /wechat/payRequestForApp {payId=P" + order) > 0));
        wechatAnswers(WXPayEntryActivity.class, unpaid());
        assertEquals("已取消支付", ShadowToast.getTextOfLatestToast());
        // Alipay: PayResult reads 6001, which is not 9000
        click(pay, R.id.ll_alipay);
        click(pay, R.id.tv_commit);
        assertTrue(waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(pay.isFinishing());

        // back to the caller: still no VIP
        pay.finish();
        shadowOf(vip).receiveResult(payIntent, Activity.RESULT_CANCELED, null);
        settle(500);
        assertEquals("您当前不是VIP", text(vip, R.id.tv_time));
        assertFalse(vip().isIsVip());

        assertTrue(backend.markPaid(order));
        shadowOf(vip).receiveResult(payIntent, Activity.RESULT_CANCELED, null);
        assertTrue(waitFor(() -> text(vip, R.id.tv_time).startsWith("有效期至")));
        assertTrue(SPUtil.getBoolean(vip, "key_vip_info"));
        assertEquals(1, SPUtil.getInt(vip, "key_vip_level", 0));
    }

    @Test
    public void j66ZoneServiceIsBoughtAndRenewedWithCoins() throws Exception {
        Activity main = signIn("13800000017");
        String order = HomeNet.getHomeApi().createCoinOrder(3, 98, 98).blockingFirst().getResponse().getRelatedId();
        assertTrue(backend.markPaid(order));
        int before = coins();

        DivisionalServiceActivity zone = fromMine(main, R.id.ll_divisional);
        RecyclerView products = zone.findViewById(R.id.rv_recharge_time);
        assertTrue(waitFor(() -> products.getChildCount() == 3 && String.valueOf(before).equals(text(zone, R.id.tv_corn))));
        tap(products, 0);
        click(zone, R.id.tv_commit);
        assertTrue(waitFor(() -> "已开通".equals(text(zone, R.id.tv_vip_state))));
        assertEquals("开通成功", ShadowToast.getTextOfLatestToast());
        assertEquals(before - 300, coins());

        click(zone, R.id.tv_vip_dredge);
        DivisionalRenewActivity renew = follow(zone);
        RecyclerView plans = renew.findViewById(R.id.rv_recharge_time);
        assertTrue(waitFor(() -> plans.getChildCount() == 3));
        // 1500 coins for six months: short of coins, the wallet is offered
        click(renew, R.id.tv_commit);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit));
        assertTrue(follow(renew) instanceof BurseActivity);
        tap(plans, 1);
        click(renew, R.id.tv_commit);
        assertTrue(waitFor(() -> "续费成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(renew.isFinishing());
        assertEquals(before - 1100, coins());

        // the zone screen still shows the older balance: the server refuses with its message
        tap(products, 0);
        click(zone, R.id.tv_commit);
        assertTrue(waitFor(() -> "面面币不足，请先充值".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(before - 1100, coins());
    }

    // ---- helpers ----

    private static int count(View root, String text) {
        int n = 0;
        for (String t : texts(root)) {
            n += t.equals(text) ? 1 : 0;
        }
        return n;
    }

    /**
     * What the WeChat app does when it is done (there is no WeChat on this host): sends the SDK's
     * response to the app's entry activity, which Android then starts.
     */
    private static void wechatAnswers(Class<? extends Activity> entry, BaseResp resp) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = entry.getName();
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

    private static PayResp unpaid() {
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        return resp;
    }

    /** The signed-in member as the server keeps it. */
    private static MemberEasyBean.ResultBean vip() {
        return HomeNet.getHomeApi().getMemberEasy("").blockingFirst().getResponse().getResult();
    }

    private static int coins() {
        return Integer.parseInt(vip().getCoin());
    }

    private static double charm() {
        return HomeNet.getHomeApi().getMemberGift().blockingFirst().getResponse().getResult().getCharm();
    }

    /** The order number the app last asked a pay id for (from the stand-in's request log). */
    private static String lastOrder() throws Exception {
        String order = null;
        for (String line : Files.readAllLines(backendLog.toPath(), StandardCharsets.UTF_8)) {
            Matcher m = Pattern.compile("GET /pay/getPayId \\{orderId=(\\d+)").matcher(line);
            if (m.find()) {
                order = m.group(1);
            }
        }
        return order;
    }
}
