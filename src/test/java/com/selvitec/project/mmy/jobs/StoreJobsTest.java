package com.selvitec.project.mmy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selvitec.project.mmy.AppTestBase;
import com.selvitec.project.mmy.MainActivity;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.module.home.activi.ActiviApplyActivity;
import com.selvitec.project.mmy.module.home.activi.ActiviApplyResultActivity;
import com.selvitec.project.mmy.module.home.activi.ActiviDetailActivity;
import com.selvitec.project.mmy.module.home.mian.FragmentMian;
import com.selvitec.project.mmy.module.pay.PayTypeActivity;
import com.selvitec.project.mmy.net.HomeNet;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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
        assertEquals("tel:021-55550001", shadowOf(detail).getNextStartedActivity().getDataString());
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
        ActiviApplyActivity apply = follow(detail);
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

        // paid by the test's own call: back from paying, the entry code shows
        toPay = submitApply(apply);
        String orderNo = toPay.intent.getStringExtra("pay_id");
        assertTrue(backend.markPaid(orderNo));
        shadowOf(apply).receiveResult(toPay.intent, Activity.RESULT_OK, null);
        assertTrue(waitFor(() -> shadowOf(apply).peekNextStartedActivity() != null));
        ActiviApplyResultActivity result = follow(apply);
        String code = result.getIntent().getStringExtra("data");
        assertTrue(code, code.startsWith(backend.baseUrl() + "files/code/"));
        click(result.findViewById(R.id.iv_zcode));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(code, HomeNet.getHomeApi().getOrderList(1, 15).blockingFirst().getResponse().getResult().get(0).getActivityCode());
    }

    // ---- helpers ----

    /** ButterKnife's click debounce is reset by a posted task: leave none pending for the next test. */
    @After
    public void drainLooper() {
        settle(50);
    }

    /** A tap, then the frame's posted work (ButterKnife takes one click per frame). */
    private static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the dates tab and taps the named activity in its activity strip. */
    private static ActiviDetailActivity openActivity(MainActivity main, String name) {
        click(main.findViewById(R.id.tab_mian));
        View tab = fragment(main, FragmentMian.class).getView();
        RecyclerView list = tab.findViewById(R.id.rv_content);
        assertTrue(waitFor(() -> row(list, name) != null));
        click(row(row(list, name).findViewById(R.id.rv_activitys), name));
        return follow(main);
    }

    /** Sends the sign-up and waits for the pay screen it starts. */
    private static ShadowActivity.IntentForResult submitApply(ActiviApplyActivity apply) {
        // plain starts are listed here too: drop the older ones
        while (shadowOf(apply).getNextStartedActivityForResult() != null) {
            shadowOf(apply).getNextStartedActivity();
        }
        click(apply.findViewById(R.id.tv_commit));
        assertTrue(waitFor(() -> shadowOf(apply).peekNextStartedActivityForResult() != null));
        return shadowOf(apply).getNextStartedActivityForResult();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(MainActivity main, Class<T> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The laid-out row of a list that shows this text. */
    private static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
