/*
 * Enrollment screen for one activity. It reads the activity id, time, notice and price from the
 * launching intent, asks the presenter for a member coupon, and sends name and contact through the
 * presenter. Results come back through the IActiviView callbacks. A coupon response lowers
 * mActiviPrice, and that lowered value later decides between the paid route and the free route.
 * Paid enrollments open PayTypeActivity for a result, and on return the enrollment status is
 * fetched again by order id before the result screen opens.
 */
package com.selvitec.project.mmy.module.home.activi;

import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.module.pay.PayTypeActivity;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.DoubleMath;
import com.selvitec.project.mmy.utils.NetUtil;

public class ActiviApplyActivity extends BaseActivity implements IActiviView {

    // Request code for the payment screen
    private static final int REQ_PAY = 45;

    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.edt_name)
    EditText mEdtName;
    @BindView(R.id.edt_number)
    EditText mEdtNumber;
    @BindView(R.id.tv_activi_time)
    TextView mTvActiviTime;
    @BindView(R.id.tv_activi_price)
    TextView mTvActiviPrice;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    @BindView(R.id.tv_enroll_notice)
    TextView mTvEnrollNotice;
    @BindView(R.id.tv_coupon_price)
    TextView tv_coupon_price;
    @BindView(R.id.ll_coupon)
    LinearLayout ll_coupon;
    @BindView(R.id.view_coupon)
    View view_coupon;

    /**
     * Created in init before initData runs, because the coupon, apply and status requests in this
     * screen all go through it.
     */
    private ActiviDetailPresenter mPresenter;
    private int mActiviId;
    /**
     * Starts as the intent price, or 0 when that extra is absent, and is reduced once a coupon
     * arrives. The apply request and the paid-or-free decision both read the current value.
     */
    private double mActiviPrice;
    private String mActiviTime;
    private String mEnrollNotice;
    /**
     * Set only on the paid branch of showApplyResult; onActivityResult needs it to query the
     * enrollment status.
     */
    private String mOrderId;
    /**
     * Stays null until showMemberActivityCoupon receives a coupon; when set, its id is sent with
     * the apply request.
     */
    private ActivityCouponBean.ResultBean mCouponResult;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_activi_apply;
    }

    @Override
    protected void init() {
        initSetToolBar(mToolbar);
        mActiviId = getIntent().getIntExtra("shop_id", 0);
        mActiviTime = getIntent().getStringExtra("coupon_time");
        mEnrollNotice = getIntent().getStringExtra("data");
        mActiviPrice = getIntent().getDoubleExtra("price", 0);
        mPresenter = new ActiviDetailPresenter(this);
        mTvActiviTime.setText(mActiviTime);
        // A missing or zero price shows the free label instead of a yuan amount.
        if (mActiviPrice > 0) {
            mTvActiviPrice.setText("¥ " + DensityUtil.doubleToString(mActiviPrice));
        } else {
            mTvActiviPrice.setText("免费");
        }
        mTvEnrollNotice.setText("报名须知：" + mEnrollNotice);
        NetUtil.setEtFilter(mEdtName, 0, 8);
        NetUtil.setEtFilter(mEdtNumber, 0, 11);
        initData();
    }

    private void initData() {
        // The coupon lookup starts as soon as the screen opens. A submit made before its response
        // arrives goes out without the coupon and at the full price.
        mPresenter.getMemberActivityCoupon(this, mActiviId);
    }

    @Override
    public void showActivityDetail(ActiviDetailBean response) {

    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        // Name is checked before contact, so only the first empty field is reported. Both are
        // trimmed, so input made only of whitespace counts as empty.
        String name = mEdtName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            getShortToastByString("请输入姓名");
        } else {
            String number = mEdtNumber.getText().toString().trim();
            if (TextUtils.isEmpty(number)) {
                getShortToastByString("请输入联系方式");
            } else {
                if (mCouponResult == null) {
                    mPresenter.applyActivi(this, name, number, mActiviId, mActiviPrice);
                } else {
                    mPresenter.applyActivi(this, name, number, mActiviId, mActiviPrice, mCouponResult.id);
                }
            }
        }
    }

    @Override
    public void showApplyResult(BooleanBean response) {
        if (response.isResult()) {
            // Reads mActiviPrice as left by showMemberActivityCoupon, so when the coupon-reduced
            // value is not above zero the free branch runs.
            if (mActiviPrice > 0) {
                mOrderId = response.getRelatedId();
                Intent intent = new Intent(this, PayTypeActivity.class);
                intent.putExtra("PAY_TYPE", 3);
                intent.putExtra("pay_id", mOrderId);
                intent.putExtra("money", String.valueOf(DensityUtil.doubleTrans2(mActiviPrice)));
                intent.putExtra("price", String.valueOf(DensityUtil.doubleTrans2(mActiviPrice)));
                // This screen stays open so onActivityResult can check the enrollment after
                // payment.
                startActivityForResult(intent, REQ_PAY);
            } else {
                Intent intent = new Intent(this, ActiviApplyResultActivity.class);
                intent.putExtra("data", response.getRelatedName());
                startActivity(intent);
                finish();
            }
        } else {
            getShortToastByString(response.getMessage());
        }
    }

    @Override
    public void showActiviResult(ActiviApplyResultBean response) {
        // A null result does nothing; an unpaid result shows the failure toast and keeps the
        // screen open.
        ActiviApplyResultBean.ResultBean result = response.getResult();
        if (result != null) {
            if (result.isIsPay()) {
                Intent intent = new Intent(this, ActiviApplyResultActivity.class);
                intent.putExtra("data", result.getActivityCode());
                startActivity(intent);
                finish();
            } else {
                getShortToastByString("报名失败");
            }
        }
    }

    @Override
    public void showMemberActivityCoupon(ActivityCouponBean response) {
        mCouponResult = response.result;
        if (mCouponResult != null) {
            ll_coupon.setVisibility(View.VISIBLE);
            view_coupon.setVisibility(View.VISIBLE);

            // The label shows the smaller of coupon and price: price 50 with coupon 20 shows -￥20,
            // and price 10 with coupon 20 shows -￥10.
            if(mActiviPrice > mCouponResult.couponPrice){
                tv_coupon_price.setText("-￥" + DensityUtil.doubleToString(mCouponResult.couponPrice));
            } else {
                tv_coupon_price.setText("-￥" + DensityUtil.doubleToString(mActiviPrice));
            }

            // mActiviPrice is replaced by DoubleMath.sub of the original price and the coupon
            // price, and applyActivi and the payment extras use this value afterwards.
            mActiviPrice = DoubleMath.sub(mActiviPrice, mCouponResult.couponPrice);
        } else {
            ll_coupon.setVisibility(View.GONE);
            view_coupon.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so leaving the payment screen in any way triggers the
        // status query, and showActiviResult decides what follows.
        if (requestCode == REQ_PAY) {
            if (!TextUtils.isEmpty(mOrderId)) {
                int id = DensityUtil.parseInt(mOrderId);
                mPresenter.getApplyResult(this, id);
            }
        }
    }
}
