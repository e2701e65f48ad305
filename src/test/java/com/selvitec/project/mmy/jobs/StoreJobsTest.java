package com.selvitec.project.mmy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.selvitec.project.mmy.AppTestBase;
import com.selvitec.project.mmy.MainActivity;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.module.home.activi.ActiviApplyActivity;
import com.selvitec.project.mmy.module.home.activi.ActiviApplyResultActivity;
import com.selvitec.project.mmy.module.home.activi.ActiviDetailActivity;
import com.selvitec.project.mmy.module.appoint.AppointmentDetailActivity;
import com.selvitec.project.mmy.module.appoint.PublishAppointActivity;
import com.selvitec.project.mmy.module.date.ImmediateDateActivity;
import com.selvitec.project.mmy.module.home.mian.AppointmentTypeActivity;
import com.selvitec.project.mmy.module.home.mian.FragmentMian;
import com.selvitec.project.mmy.module.home.mian.store.StoreCommentActivity;
import com.selvitec.project.mmy.module.home.mian.store.StoreCommentBean;
import com.selvitec.project.mmy.module.home.mian.store.StoreDetailActivity;
import com.selvitec.project.mmy.module.home.square.PublishDynamicActivity;
import com.selvitec.project.mmy.module.user.ReportListActivity;
import com.selvitec.project.mmy.module.home.mine.CouponActivity;
import com.selvitec.project.mmy.module.home.mine.FragmentMine;
import com.selvitec.project.mmy.module.home.mine.ServiceCouponActivity;
import com.selvitec.project.mmy.module.home.shop.InshopActivity;
import com.selvitec.project.mmy.module.home.shop.MoreAppointActivity;
import com.selvitec.project.mmy.module.home.shop.ShopDetailActivity;
import com.selvitec.project.mmy.module.order.FragmentActiviOrder;
import com.selvitec.project.mmy.module.order.FragmentBuyOrder;
import com.selvitec.project.mmy.module.order.OrderActivity;
import com.selvitec.project.mmy.module.order.OrderListBean;
import com.selvitec.project.mmy.module.pay.PayActivity;
import com.selvitec.project.mmy.module.pay.PayTypeActivity;
import com.selvitec.project.mmy.net.HomeNet;

import com.lzy.ninegrid.NineGridView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.function.Predicate;

/** J31-J32, J47-J50, J92-J93: activities, stores, bills, orders and coupons. */
public class StoreJobsTest extends AppTestBase {

    @Test
    public void j31ActivityFromDatesTabShowsDetailsPhotoCallAndShare() throws Exception {
        MainActivity main = (MainActivity) signIn("13800000003");
        ActiviDetailActivity detail = openActivity(main, "周末单身派对");
        assertTrue(waitFor(() -> "周末单身派对".contentEquals(text(detail, R.id.tv_activity_name))));
        assertEquals("￥99.0", text(detail, R.id.tv_activity_price));
        assertEquals("徐汇区某某路101号", text(detail, R.id.tv_detail_location));
        assertEquals("立即报名", text(detail, R.id.tv_commit));
        assertTrue(text(detail, R.id.tv_activity_number).startsWith("已有"));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rv_content)).getAdapter().getItemCount());

        click(detail.findViewById(R.id.iv_photo));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        click(detail.findViewById(R.id.iv_call));
        assertEquals("tel:021-55550001", dialed(detail));
        click(detail.findViewById(R.id.iv_share));
        assertTrue(waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void j32PricedActivityWaitsForPaymentThenShowsEntryCode() throws Exception {
        MainActivity main = (MainActivity) signIn("13800000007");
        // the activity coupon comes from a shared mini-program link; claimed through the same call
        HomeNet.getHomeApi().exchangeCoupon("ACT1-20").blockingFirst();
        ActiviDetailActivity detail = openActivity(main, "周末单身派对");
        assertTrue(waitFor(() -> "立即报名".contentEquals(text(detail, R.id.tv_commit))));
        click(detail.findViewById(R.id.tv_commit));
        ActiviApplyActivity apply = next(detail, ActiviApplyActivity.class);
        assertEquals("¥ 99", text(apply, R.id.tv_activi_price));
        assertTrue(waitFor(() -> apply.findViewById(R.id.ll_coupon).getVisibility() == View.VISIBLE));
        assertEquals("-￥20", text(apply, R.id.tv_coupon_price));

        click(apply.findViewById(R.id.tv_commit));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) apply.findViewById(R.id.edt_name)).setText("周子航");
        click(apply.findViewById(R.id.tv_commit));
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());
        ((EditText) apply.findViewById(R.id.edt_number)).setText("13800000007");

        // unpaid: the Alipay stand-in answers not paid, the sign-up is not kept
        ShadowActivity.IntentForResult toPay = submitApply(apply);
        PayTypeActivity pay = launch(toPay.intent);
        assertEquals("￥79", text(pay, R.id.tv_price));
        click(pay.findViewById(R.id.ll_alipay));
        click(pay.findViewById(R.id.tv_commit));
        assertTrue(waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast())));
        shadowOf(apply).receiveResult(toPay.intent, Activity.RESULT_CANCELED, null);
        assertTrue(waitFor(() -> "报名失败".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("", HomeNet.getHomeApi().getOrderList(1, 15).blockingFirst().getResponse().getResult().get(0).getActivityCode());

        // paid by the test's own call: back from paying, the entry code shows
        toPay = submitApply(apply);
        String orderNo = toPay.intent.getStringExtra("pay_id");
        assertTrue(backend.markPaid(orderNo));
        shadowOf(apply).receiveResult(toPay.intent, Activity.RESULT_OK, null);
        ActiviApplyResultActivity result = next(apply, ActiviApplyResultActivity.class);
        String code = result.getIntent().getStringExtra("data");
        assertTrue(code, code.startsWith(backend.baseUrl() + "files/code/"));
        click(result.findViewById(R.id.iv_zcode));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(code, HomeNet.getHomeApi().getOrderList(1, 15).blockingFirst().getResponse().getResult().get(0).getActivityCode());
    }

    @Test
    public void j47StoreFromDiningTypeShowsInfoCouponsAndDates() throws Exception {
        MainActivity main = (MainActivity) signIn("13800000009");
        StoreDetailActivity store = openStore(main, "蓝湾西餐厅");
        assertTrue(waitFor(() -> "蓝湾西餐厅".contentEquals(text(store, R.id.tv_title))));
        assertTrue(text(store, R.id.tv_summary), text(store, R.id.tv_summary).startsWith("西餐 | "));
        assertEquals("1/2", text(store, R.id.tv_index));
        assertEquals("营业时间：10:00-22:00", text(store, R.id.tv_businesshours));
        click(store.findViewById(R.id.iv_call));
        assertEquals("tel:021-66660001", dialed(store));

        // claim the coupon: kept by the server, the button turns to use
        View coupon = row(store.findViewById(R.id.rv_coupon), "满100减20");
        assertEquals("领取", ((TextView) coupon.findViewById(R.id.sb_get_coupon)).getText().toString());
        click(coupon.findViewById(R.id.sb_get_coupon));
        assertTrue(waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast())));
        assertNotNull(withText(row(store.findViewById(R.id.rv_coupon), "满100减20"), "立即使用"));
        assertEquals("蓝湾西餐厅", HomeNet.getHomeApi().getCouponList(1, 15).blockingFirst().getResponse().getResult().get(0).getShopName());

        // its dates: one waiting there, opened on tap; publishing starts a new date
        assertTrue(waitFor(() -> text(store, R.id.tv_inshop_number).endsWith("人在店等待约会")));
        click(row(store.findViewById(R.id.rv_appointment), "李静怡"));
        started(store, AppointmentDetailActivity.class);
        click(store.findViewById(R.id.tv_publisg_appointment));
        started(store, ImmediateDateActivity.class);
    }

    @Test
    public void j48StoreReviewsReportOthersWriteWithPhotoDeleteMine() throws Exception {
        MainActivity main = (MainActivity) signIn("13800000011");
        StoreDetailActivity store = openStore(main, "蓝湾西餐厅");
        assertTrue(waitFor(() -> store.findViewById(R.id.ll_evaluation).isShown()));
        click(store.findViewById(R.id.tv_comment_more));
        ActivityController<StoreCommentActivity> ctl = Robolectric.buildActivity(StoreCommentActivity.class,
                started(store, StoreCommentActivity.class)).setup();
        StoreCommentActivity comments = ctl.get();
        RecyclerView list = comments.findViewById(R.id.rv_content);
        assertTrue(waitFor(() -> row(list, "牛排很赞，环境也好，推荐！") != null));

        // someone else's review: report
        click(row(list, "牛排很赞，环境也好，推荐！").findViewById(R.id.iv_more));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_report));
        Intent report = started(comments, ReportListActivity.class);
        assertEquals(1, report.getIntExtra("type", 0));

        // write one with a photo
        click(comments.findViewById(R.id.iv_publish));
        PublishDynamicActivity publish = next(comments, PublishDynamicActivity.class);
        assertEquals("发布测评", text(publish, R.id.toolbar_subtitle));
        ((EditText) publish.findViewById(R.id.edt_text)).setText("甜点也不错");
        addPhoto(publish);
        click(publish.findViewById(R.id.toolbar_save));
        assertTrue(waitFor(publish::isFinishing));
        ctl.pause().resume();
        assertTrue(waitFor(() -> row(list, "甜点也不错") != null));
        assertEquals(1, ((NineGridView) row(list, "甜点也不错").findViewById(R.id.nineGrid)).getChildCount());

        // delete mine: gone on screen and on the server
        click(row(list, "甜点也不错").findViewById(R.id.iv_more));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_block));
        assertTrue(waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(null, row(list, "甜点也不错"));
        for (StoreCommentBean.ResultBean r : HomeNet.getHomeApi().getShopTrendList(1, 1, 50).blockingFirst().getResponse().result) {
            assertFalse("甜点也不错".equals(r.content));
        }
    }

    @Test
    public void j49StoreBillWithCouponGoesToPaymentAndStaysUnpaidUntilPaid() throws Exception {
        MainActivity main = (MainActivity) signIn("13800000013");
        StoreDetailActivity store = openStore(main, "蓝湾西餐厅");
        assertTrue(waitFor(() -> row(store.findViewById(R.id.rv_coupon), "满100减20") != null));
        click(row(store.findViewById(R.id.rv_coupon), "满100减20").findViewById(R.id.sb_get_coupon));
        assertTrue(waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast())));
        click(row(store.findViewById(R.id.rv_coupon), "满100减20").findViewById(R.id.sb_get_coupon));
        PayActivity bill = next(store, PayActivity.class);
        assertEquals("有效期至2030-12-31", text(bill, R.id.tv_coupon_time));

        // no amount: refused on the screen
        click(bill.findViewById(R.id.tv_commit));
        assertEquals("请输入消费金额", ShadowToast.getTextOfLatestToast());
        click(bill.findViewById(R.id.cb_coupon));
        assertFalse(((CheckBox) bill.findViewById(R.id.cb_coupon)).isChecked());

        // below the coupon's minimum the coupon goes away; 120 brings it back
        ((EditText) bill.findViewById(R.id.edt_price)).setText("50");
        assertTrue(waitFor(() -> !bill.findViewById(R.id.ll_coupon).isShown()));
        ((EditText) bill.findViewById(R.id.edt_price)).setText("120");
        assertTrue(waitFor(() -> bill.findViewById(R.id.ll_coupon).isShown()));
        click(bill.findViewById(R.id.cb_coupon));
        assertEquals("￥ 100 确认买单", text(bill, R.id.tv_commit));
        click(bill.findViewById(R.id.tv_commit));
        PayTypeActivity pay = next(bill, PayTypeActivity.class);
        String orderNo = pay.getIntent().getStringExtra("pay_id");
        assertEquals("面面约订单-" + orderNo, text(pay, R.id.tv_order_id));
        assertEquals("￥120", text(pay, R.id.tv_price));
        click(pay.findViewById(R.id.ll_alipay));
        click(pay.findViewById(R.id.tv_commit));
        assertTrue(waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast())));
        OrderListBean.ResultBean kept = HomeNet.getHomeApi().getBuyOrderList(1, 15).blockingFirst().getResponse().getResult().get(0);
        assertEquals("待支付", kept.getOrderStatusDescription());
        assertEquals(120, kept.getOrderAmount(), 0);

        // paid by the test's own call: the bill is paid and the coupon spent
        assertTrue(backend.markPaid(orderNo));
        assertEquals("已支付", HomeNet.getHomeApi().getBuyOrderList(1, 15).blockingFirst().getResponse().getResult().get(0).getOrderStatusDescription());
        assertEquals(0, HomeNet.getHomeApi().getCouponList(1, 15).blockingFirst().getResponse().getTotalCount());
    }

    @Test
    public void j50ShopFromMyCouponShowsMembersJoinsItsDateAndInvites() throws Exception {
        MainActivity main = (MainActivity) signIn("13800000015");
        // claimed on the store page as in J47
        HomeNet.getHomeApi().exchangeCoupon("SHOP1-20").blockingFirst();
        ShopDetailActivity shop = shopFromCoupon(main);
        assertTrue(waitFor(() -> "蓝湾西餐厅".contentEquals(text(shop, R.id.tv_name))));
        assertEquals("人均110元", text(shop, R.id.tv_price));
        assertTrue(((ViewGroup) shop.findViewById(R.id.ll_shop_in_user)).getChildCount() > 0);

        // join the shop's date: kept by the server among my replies
        click(row(shop.findViewById(R.id.rv_appoint), "李静怡").findViewById(R.id.tv_ying));
        assertTrue(waitFor(() -> "应约成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, HomeNet.getHomeApi().getDataPromiseList(1, 15).blockingFirst().getResponse().getTotalCount());

        // who is in the shop; invite one to a date there
        click(shop.findViewById(R.id.tv_more_inuser));
        InshopActivity inshop = next(shop, InshopActivity.class);
        assertEquals("正在店的Ta", text(inshop, R.id.toolbar_subtitle));
        RecyclerView people = inshop.findViewById(R.id.rv_complete);
        assertTrue(waitFor(() -> row(people, "李静怡") != null));
        click(row(people, "李静怡").findViewById(R.id.tv_ying));
        Intent invite = started(inshop, PublishAppointActivity.class);
        assertEquals(20002, invite.getIntExtra("session_id", 0));
        PublishAppointActivity publish = launch(invite);
        assertEquals("蓝湾西餐厅", text(publish, R.id.tv_appointment_adress));
    }

    @Test
    public void j50ShopDatesRefuseAWomanForAMenOnlyDate() throws Exception {
        MainActivity main = (MainActivity) signIn("13800000010");
        HomeNet.getHomeApi().exchangeCoupon("SHOP1-20").blockingFirst();
        ShopDetailActivity shop = shopFromCoupon(main);
        assertTrue(waitFor(() -> shop.findViewById(R.id.tv_more_appoint).isShown()));
        click(shop.findViewById(R.id.tv_more_appoint));
        MoreAppointActivity more = next(shop, MoreAppointActivity.class);
        RecyclerView dates = more.findViewById(R.id.rv_appoint);
        assertTrue(waitFor(() -> row(dates, "李静怡") != null));
        click(row(dates, "李静怡").findViewById(R.id.tv_ying));
        assertTrue(waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("该约会")));
        assertEquals(0, HomeNet.getHomeApi().getDataPromiseList(1, 15).blockingFirst().getResponse().getTotalCount());
    }

    @Test
    public void j92MyOrdersListBillsAndTicketsWithEntryCode() throws Exception {
        MainActivity main = (MainActivity) signIn("13800000017");
        // a free activity: straight to the entry code
        ActiviDetailActivity detail = openActivity(main, "西湖徒步交友");
        assertTrue(waitFor(() -> "免费".contentEquals(text(detail, R.id.tv_activity_price))));
        click(detail.findViewById(R.id.tv_commit));
        ActiviApplyActivity apply = next(detail, ActiviApplyActivity.class);
        assertEquals("免费", text(apply, R.id.tv_activi_price));
        ((EditText) apply.findViewById(R.id.edt_name)).setText("冯一凡");
        ((EditText) apply.findViewById(R.id.edt_number)).setText("13800000017");
        click(apply.findViewById(R.id.tv_commit));
        String code = next(apply, ActiviApplyResultActivity.class).getIntent().getStringExtra("data");
        // store bills, made on the bill screen as in J49: one in fen, one whole
        HomeNet.getHomeApi().createBill(2, "88.5", 0, "88.5").blockingFirst();
        HomeNet.getHomeApi().createBill(2, "66", 0, "66").blockingFirst();

        // with the network down both lists fail to their error pages, whose buttons load again
        click(main.findViewById(R.id.ll_mine));
        settle(300);
        offline(true);
        OrderActivity orders = fromMine(main, R.id.ll_order, OrderActivity.class);
        View billsPage = fragment(orders, FragmentBuyOrder.class).getView();
        View ticketsPage = fragment(orders, FragmentActiviOrder.class).getView();
        assertTrue(waitFor(() -> withText(billsPage, "加载失败") != null && withText(ticketsPage, "加载失败") != null));
        offline(false);
        click(withText(billsPage, "重新加载"));
        click(withText(ticketsPage, "重新加载"));
        RecyclerView bills = billsPage.findViewById(R.id.rv_complete);
        assertTrue(waitFor(() -> row(bills, "小南国") != null));
        assertNotNull(withText(row(bills, "小南国"), "待支付"));
        assertNotNull(withText(bills, "总价：￥88.5"));
        assertNotNull(withText(bills, "总价：￥66"));

        ((ViewPager) orders.findViewById(R.id.viewpager)).setCurrentItem(1);
        RecyclerView tickets = ticketsPage.findViewById(R.id.rv_complete);
        assertTrue(waitFor(() -> row(tickets, "西湖徒步交友") != null));
        View ticket = row(tickets, "西湖徒步交友");
        assertNotNull(withText(ticket, "核验码"));
        assertNotNull(withText(ticket, "总价：免费"));
        click(ticket.findViewById(R.id.ll_content));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(code, HomeNet.getHomeApi().getOrderList(1, 15).blockingFirst().getResponse().getResult().get(0).getActivityCode());
        click(ticket.findViewById(R.id.iv_icon));
        assertEquals(2, started(orders, ActiviDetailActivity.class).getIntExtra("shop_id", 0));
    }

    @Test
    public void j93MyCouponsOpenTheirActivityAndServiceCouponsShare() throws Exception {
        MainActivity main = (MainActivity) signIn("13800000004");
        // claimed on a store page and through a shared link
        HomeNet.getHomeApi().exchangeCoupon("SHOP2-20").blockingFirst();
        HomeNet.getHomeApi().exchangeCoupon("ACT1-20").blockingFirst();
        CouponActivity coupons = fromMine(main, R.id.ll_coupon, CouponActivity.class);
        RecyclerView list = coupons.findViewById(R.id.rv_coupon);
        assertTrue(waitFor(() -> row(list, "活动立减20元") != null));
        assertNotNull(withText(row(list, "满100减20"), "小南国"));
        assertNotNull(withText(row(list, "满100减20"), "有效期至2030-12-31"));
        View activityCoupon = row(list, "活动立减20元");
        assertNotNull(withText(activityCoupon, "周末单身派对"));
        click(activityCoupon.findViewById(R.id.sb_get_coupon));
        assertEquals(1, started(coupons, ActiviDetailActivity.class).getIntExtra("shop_id", 0));

        ServiceCouponActivity service = fromMine(main, R.id.ll_service_coupon, ServiceCouponActivity.class);
        RecyclerView shared = service.findViewById(R.id.rv_coupon);
        assertTrue(waitFor(() -> row(shared, "满100减20") != null));
        click(row(shared, "满100减20").findViewById(R.id.sb_get_coupon));
        assertTrue(waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void j31ClosedRegistrationCannotBeJoined() throws Exception {
        MainActivity main = (MainActivity) signIn("13800000005");
        ActiviDetailActivity detail = openActivity(main, "读书分享会");
        assertTrue(waitFor(() -> "报名已截止".contentEquals(text(detail, R.id.tv_commit))));
        assertFalse(detail.findViewById(R.id.tv_commit).isEnabled());
        assertEquals("报名已截止", text(detail, R.id.tv_activity_state));
    }

    // ---- helpers ----

    /** ButterKnife's click debounce is reset by a posted task: leave none pending for the next test. */
    /** Opens the dates tab and taps the named activity in its activity strip. */
    private static ActiviDetailActivity openActivity(MainActivity main, String name) {
        click(main.findViewById(R.id.tab_mian));
        View tab = fragment(main, FragmentMian.class).getView();
        RecyclerView list = tab.findViewById(R.id.rv_content);
        RecyclerView[] strip = new RecyclerView[1];
        assertTrue(waitFor(() -> {
            row(list, "活动"); // lays the list out
            for (int i = 0; i < list.getChildCount(); i++) {
                RecyclerView s = list.getChildAt(i).findViewById(R.id.rv_activitys);
                if (s != null && s.isShown() && row(s, name) != null) {
                    strip[0] = s;
                }
            }
            return strip[0] != null;
        }));
        click(row(strip[0], name));
        return next(main, ActiviDetailActivity.class);
    }

    /** Mine tab ▸ one of its entries. */
    private static <T extends Activity> T fromMine(MainActivity main, int entry, Class<T> cls) {
        click(main.findViewById(R.id.ll_mine));
        click(fragment(main, FragmentMine.class).getView().findViewById(entry));
        return next(main, cls);
    }

    /** Mine tab ▸ my coupons ▸ the store coupon's use button. */
    private static ShopDetailActivity shopFromCoupon(MainActivity main) {
        CouponActivity coupons = fromMine(main, R.id.ll_coupon, CouponActivity.class);
        RecyclerView list = coupons.findViewById(R.id.rv_coupon);
        assertTrue(waitFor(() -> row(list, "满100减20") != null));
        click(row(list, "满100减20").findViewById(R.id.sb_get_coupon));
        return next(coupons, ShopDetailActivity.class);
    }

    /** Dates tab ▸ 约美食 ▸ the type page's store pager ▸ the named store. */
    private static StoreDetailActivity openStore(MainActivity main, String name) {
        click(main.findViewById(R.id.tab_mian));
        RecyclerView types = fragment(main, FragmentMian.class).getView().findViewById(R.id.rv_mian_type);
        assertTrue(waitFor(() -> row(types, "约美食") != null));
        click(row(types, "约美食"));
        AppointmentTypeActivity type = next(main, AppointmentTypeActivity.class);
        RecyclerView list = type.findViewById(R.id.rv_content);
        assertTrue(waitFor(() -> row(list, name) != null));
        click(withPage(row(list, name).findViewById(R.id.banner), name));
        return next(type, StoreDetailActivity.class);
    }

    /** The page of a pager that shows this text. */
    private static View withPage(ViewPager pager, String text) {
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i, false);
            for (int c = 0; c < pager.getChildCount(); c++) {
                if (withText(pager.getChildAt(c), text) != null) {
                    return pager.getChildAt(c);
                }
            }
        }
        throw new AssertionError("no page " + text);
    }

    /** Adds one picture through the add tile, the icon sheet and the gallery's answer. */
    private static void addPhoto(Activity publish) throws Exception {
        shadowOf(publish.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        RecyclerView photos = publish.findViewById(R.id.rv_photo);
        row(photos, "");
        click(clickable(photos.getChildAt(photos.getChildCount() - 1)));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_open));
        ShadowActivity.IntentForResult pick = startedForResult(publish, i -> Intent.ACTION_PICK.equals(i.getAction()));
        File picture = new File(publish.getCacheDir(), "review.png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(publish).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /** The view itself or the first one inside it that takes taps. */
    private static View clickable(View v) {
        if (v.hasOnClickListeners()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = clickable(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The next screen of this class the app started (other starts, e.g. permission asks, skipped). */
    private static Intent started(Activity from, Class<?> cls) {
        Intent[] found = new Intent[1];
        assertTrue("no " + cls.getSimpleName(), waitFor(() -> {
            while (found[0] == null) {
                Intent i = shadowOf(from).getNextStartedActivity();
                if (i == null) {
                    return false;
                }
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = i;
                }
            }
            return true;
        }));
        return found[0];
    }

    /** The next start for a result that matches (plain starts are listed there too). */
    private static ShadowActivity.IntentForResult startedForResult(Activity from, Predicate<Intent> match) {
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        assertTrue(waitFor(() -> {
            while (found[0] == null) {
                ShadowActivity.IntentForResult i = shadowOf(from).getNextStartedActivityForResult();
                if (i == null) {
                    return false;
                }
                if (match.test(i.intent)) {
                    found[0] = i;
                }
            }
            return true;
        }));
        return found[0];
    }

    /** Starts the next screen of this class the app started. */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        return launch(started(from, cls));
    }

    /** The next dialer start. */
    private static String dialed(Activity from) {
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            if (Intent.ACTION_DIAL.equals(i.getAction())) {
                return i.getDataString();
            }
        }
        return null;
    }

    /** Sends the sign-up and waits for the pay screen it starts. */
    private static ShadowActivity.IntentForResult submitApply(ActiviApplyActivity apply) {
        click(apply.findViewById(R.id.tv_commit));
        return startedForResult(apply, i -> i.getComponent() != null && i.getComponent().getClassName().equals(PayTypeActivity.class.getName()));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentActivity host, Class<T> cls) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The laid-out row of a list that shows this text (scrolled to when off screen). */
    private static View row(RecyclerView list, String text) {
        int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int p = -1; p < count; p++) {
            if (p >= 0) {
                list.scrollToPosition(p);
            }
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
            for (int i = 0; i < list.getChildCount(); i++) {
                if (withText(list.getChildAt(i), text) != null) {
                    return list.getChildAt(i);
                }
            }
        }
        return null;
    }

}
