package com.selvitec.project.mmy.module.pay;

import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.manager.StackManager;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.DoubleMath;
import com.selvitec.project.mmy.wight.MoneyEditText;

/**
 * Entry screen for a shop bill: the user types an amount, may apply one coupon, and submits to
 * create the bill.
 */
public class PayActivity extends BaseActivity implements IPayView {


    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;
    @BindView(R.id.tv_coupon_name)
    TextView mTvCouponName;
    @BindView(R.id.tv_coupon_time)
    TextView mTvCouponTime;
    @BindView(R.id.ll_coupon)
    LinearLayout mLlCoupon;
    @BindView(R.id.edt_price)
    MoneyEditText mEdtPrice;
    @BindView(R.id.cb_coupon)
    CheckBox mCbCoupon;
    @BindView(R.id.tv_pay_price)
    TextView mTvPayPrice;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    private PayPresenter mPresenter;
    /**
     * Raw amount text from the edit field; null or empty means nothing entered yet.
     */
    private String mMoney;
    private int mShopId;
    private double mPrice;
    private double mCouponPrice;
    private int mCouponId;
    /**
     * Snapshots taken at submit time so the next screen gets the values actually sent, even if the
     * field changes before the reply.
     */
    private String mCommitMoney;
    private String mCommitPrice;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void init() {
        StackManager.getManagerStack().pushActivity(this);
        initSetToolBar(mToolbar);
        mPresenter = new PayPresenter(this);
        String couponName = getIntent().getStringExtra("coupon_name");
        String couponTime = getIntent().getStringExtra("coupon_time");
        String shopname = getIntent().getStringExtra("shop_name");
        mShopId = getIntent().getIntExtra("shop_id", 0);
        mToolbarSubtitle.setText(shopname);
        // Without a coupon name the coupon row is hidden and unchecked, so the price starts as the
        // plain amount.
        if (TextUtils.isEmpty(couponName)) {
            mLlCoupon.setVisibility(View.GONE);
            mCbCoupon.setChecked(false);
        } else {
            mLlCoupon.setVisibility(View.VISIBLE);
            mTvCouponName.setText(couponName);
            mTvCouponTime.setText("有效期至" + couponTime);
        }
        // Caps the amount text at 12 characters.
        mEdtPrice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        initListener();
    }

    private void initListener() {

        mEdtPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Every edit asks the server for a coupon matching the new amount and recomputes the
            // price with the coupon value held so far; the coupon reply may arrive later and
            // recomputes the price again.
            @Override
            public void afterTextChanged(Editable editable) {
                mMoney = mEdtPrice.getMoneyText();
                mPresenter.loadAvailableCoupon(mShopId, mMoney, PayActivity.this);
                mathPrice();


            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        StackManager.getManagerStack().popActivity(this);
    }


    @OnClick({R.id.cb_coupon, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_coupon:
                // Checking the coupon with no amount is undone, since there is nothing to
                // discount.
                if (TextUtils.isEmpty(mMoney)) {
                    getShortToastByString("请输入消费金额");
                    mCbCoupon.setChecked(false);
                } else {
                    mathPrice();
                }
                break;
            case R.id.tv_commit:
                commit();
                break;
        }
    }

    private void commit() {
        // The presenter is only called with a non-empty amount.
        if (TextUtils.isEmpty(mMoney)) {
            getShortToastByString("请输入消费金额");
        } else {
            mCommitMoney = mMoney;
            mCommitPrice = String.valueOf(mPrice);
            // Coupon id 0 is sent when the box is unchecked.
            mPresenter.createBill(mShopId, mMoney, mCbCoupon.isChecked() ? mCouponId : 0, mPrice, this);
        }
    }

    /**
     * Price is the amount minus the coupon value when checked, e.g. 100.00 - 20 = 80.0; an empty
     * amount counts as 0.00. A result below zero is not clamped.
     */
    private void mathPrice() {
        mPrice = 0;
        if (mCbCoupon.isChecked()) {
            mPrice = DoubleMath.sub(Double.parseDouble(TextUtils.isEmpty(mMoney) ? "0.00" : mMoney), mCouponPrice);
        } else {
            mPrice = Double.parseDouble(TextUtils.isEmpty(mMoney) ? "0.00" : mMoney);
        }
        mTvPayPrice.setText("￥ " + DensityUtil.doubleTrans2(mPrice));
        mTvCommit.setText("￥ " + DensityUtil.doubleTrans2(mPrice) + " 确认买单");
    }

    @Override
    public void showCouponDetail(CouponAvailBean response) {
        // A null result means no coupon fits this amount, so the row is hidden and unchecked.
        CouponAvailBean.ResultBean result = response.getResult();
        if (result == null) {
            mLlCoupon.setVisibility(View.GONE);
            mCbCoupon.setChecked(false);
        } else {
            mLlCoupon.setVisibility(View.VISIBLE);
            mCouponPrice = result.getCouponPrice();
            mCouponId = result.getId();
            mTvCouponName.setText(result.getExplain());
            // Keeps only the part before "T", e.g. "2020-05-01T12:00:00" shows "2020-05-01".
            mTvCouponTime.setText("有效期至" + result.getExpiredTime().split("T")[0]);
        }
        mathPrice();

    }

    @Override
    public void showCreateResult(BooleanBean response) {
        if (response.isResult()) {
            Intent intent = new Intent(this, PayTypeActivity.class);
            // The related id becomes the order id on the payment screen.
            intent.putExtra("pay_id", response.getRelatedId());
            intent.putExtra("money", mCommitMoney);
            intent.putExtra("price", mCommitPrice);
            startActivity(intent);
        } else {
            getShortToastByString(response.getMessage());
        }
    }

    @Override
    public void showWxResult(PayWxBean response) {

    }

    @Override
    public void showAliResult(PayAliBean response) {

    }
}
