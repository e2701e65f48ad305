/*
 * Shows the VIP purchase screen, with the user's current VIP status and a list of VIP packages,
 * and turns a package choice into an order paid in PayTypeActivity. init first renders the VIP
 * expiry cached in SPUtil, then asks VipDredgePresenter for the package list and the member
 * summary. The presenter answers through showNext, showMemberEasy and showCreate. A click on a
 * row's child view creates an order. A successful order opens the payment screen, and on return
 * the member summary is loaded again so the header reflects the purchase.
 */
package com.selvitec.project.mmy.module.vip;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.adapter.VipAdapter;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.module.home.mine.MemberEasyBean;
import com.selvitec.project.mmy.module.pay.PayTypeActivity;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.StatusBarUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.wight.RoundView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class VipDredgeActivity extends BaseActivity implements IVipView {

    @BindView(R.id.iv_vip_state)
    ImageView mIvVipState;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_vip_level)
    ImageView mIvVipLevel;
    @BindView(R.id.rv_recharge_time)
    RecyclerView mRvRechargeTime;
    @BindView(R.id.iv_vip_button)
    ImageView mIvButton;
    @BindView(R.id.rv_icon1)
    RoundView mRvIcon1;
    @BindView(R.id.ll_avatar1)
    LinearLayout mLlAvatar1;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.ll_user)
    LinearLayout mLlUser;
    @BindView(R.id.rl_vip_state)
    RelativeLayout mRlVipState;
    private VipDredgePresenter mPresenter;
    /**
     * Package list from the last showNext; it stays null until the list arrives, and commit uses
     * that as its guard.
     */
    private List<VipProductListBean.ResultBean> mResult;
    private VipAdapter mAdapter;
    /**
     * Price of the package last sent to create, kept because showCreate runs after the
     * asynchronous order reply and needs it for the payment extras.
     */
    private double mPrice;
    /**
     * Request code that onActivityResult matches to know the payment screen has returned.
     */
    private static final int VIP_RECHARGE = 1;
    /**
     * VIP flag read from and written back to the key_vip_info preference.
     */
    private boolean mIsVip;
    private int mPayType;
    /**
     * Expiry text shown by initView; it starts as the cached value and is replaced by the server
     * value in showMemberEasy.
     */
    private String mVipTime;
    /**
     * Stays 0 until showMemberEasy sets it, so the first initView call hides the level icon.
     */
    private int mVipLevel;

    public static void startActivity(Activity context) {
        Intent intent = new Intent(context, VipDredgeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_dredge;
    }

    @Override
    protected void init() {
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        mPresenter = new VipDredgePresenter(this);
        // Cached values let the header render immediately, before any network reply.
        mIsVip = SPUtil.getBoolean(this, "key_vip_info");
        mVipTime = SPUtil.getString(this, "key_vip_expired_time");
        // The adapter must exist before initData, because the showNext callback writes into
        // mAdapter.
        initRecycler();
        initView();
        initData();
    }

    private void initRecycler() {
        mRvRechargeTime.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new VipAdapter(R.layout.item_vip_recharge_new);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRvRechargeTime.setAdapter(mAdapter);
        mRvRechargeTime.setNestedScrollingEnabled(false);
        // A click on any registered child view of a row orders that row's package at once, with no
        // separate confirm step.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                VipProductListBean.ResultBean resultBean = (VipProductListBean.ResultBean) mAdapter.getData().get(position);
                mPrice = resultBean.getPrice();
                mPresenter.create(resultBean.getId(), mPrice, VipDredgeActivity.this);
            }
        });
    }

    private void initData() {
        mPresenter.loadVipProductList(this);
        mPresenter.loadEasyMember(this);
    }

    private void initView() {
        // An empty expiry time or one in 1900 is shown as not VIP
        if (TextUtils.isEmpty(mVipTime) || mVipTime.contains("1900")) {
            mTvTime.setText("您当前不是VIP");
            mIvButton.setVisibility(View.VISIBLE);
        } else {
            // A parsed expiry earlier than the current time shows the not-VIP text and the buy
            // button; otherwise the expiry date is shown and the button is hidden.
            Long aLong = DensityUtil.timeStrToSecond(mVipTime);
            if (aLong < System.currentTimeMillis()) {
                mTvTime.setText("您当前不是VIP");
                mIvButton.setVisibility(View.VISIBLE);
            } else {
                mTvTime.setText("有效期至" + mVipTime);
                mIvButton.setVisibility(View.GONE);
            }
        }
        // Levels 1, 2 and 3 each pick their own drawable; any other value, including the default
        // 0, hides the icon.
        if (mVipLevel == 1) {
            mIvVipLevel.setImageResource(R.drawable.ic_vip_mine_x);
            mIvVipLevel.setVisibility(View.VISIBLE);
        } else if (mVipLevel == 2) {
            mIvVipLevel.setImageResource(R.drawable.ic_vip_mine_y);
            mIvVipLevel.setVisibility(View.VISIBLE);
        } else if (mVipLevel == 3) {
            mIvVipLevel.setImageResource(R.drawable.ic_vip_mine_z);
            mIvVipLevel.setVisibility(View.VISIBLE);
        } else {
            mIvVipLevel.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Nothing happens until the package list has loaded. A selected position of -1 means no
     * package is chosen, and the user is asked to pick one.
     */
    private void commit() {
        if (mResult == null) {
            return;
        }
        int selectPosi = mAdapter.getSelectPosi();
        if (selectPosi == -1) {
            getShortToastByString("请选择VIP套餐");
        } else {
            VipProductListBean.ResultBean resultBean = (VipProductListBean.ResultBean) mAdapter.getData().get(selectPosi);
            mPrice = resultBean.getPrice();
            mPresenter.create(resultBean.getId(), mPrice, VipDredgeActivity.this);
        }
    }

    @Override
    public void showNext(List<VipProductListBean.ResultBean> result) {
        // Replaces the whole adapter data set with the new list rather than appending to it.
        mResult = result;
        mAdapter.setNewData(result);
    }

    @Override
    public void showCreate(BooleanBean response) {
        // On success, paytd_vip is logged only when the stored login_new_user time is today (0
        // when absent), and pay_vip is logged every time. Then PayTypeActivity opens with PAY_TYPE
        // 2, the order id and the price formatted by doubleTrans2 under both money and price. On
        // failure, the server message is shown as a toast.
        if (response.isResult()) {
            Long loginUser = SPUtil.getLong(this, "login_new_user", 0l);
            if (DensityUtil.isToday(loginUser)) {
                MobclickAgent.onEvent(UiUtil.getContext(), "paytd_vip");
            }
            MobclickAgent.onEvent(UiUtil.getContext(), "pay_vip");
            Intent intent = new Intent(this, PayTypeActivity.class);
            intent.putExtra("PAY_TYPE", 2);
            intent.putExtra("pay_id", response.getRelatedId());
            intent.putExtra("money", String.valueOf(DensityUtil.doubleTrans2(mPrice)));
            intent.putExtra("price", String.valueOf(DensityUtil.doubleTrans2(mPrice)));
            startActivityForResult(intent, VIP_RECHARGE);
        } else {
            getShortToastByString(response.getMessage());
        }
    }

    @Override
    public void showMemberEasy(MemberEasyBean response) {
        MemberEasyBean.ResultBean result = response.getResult();
        mIsVip = result.isIsVip();
        mVipLevel = result.vipLevel;
        // Writes the server values back to the cache so the next launch starts from them.
        SPUtil.putBoolean(this, "key_vip_info", mIsVip);
        SPUtil.putInt(this, "key_vip_level", result.vipLevel);
        NetUtil.glideNoneImg180(this, result.getAvatar(), mRvIcon1);
        mTvNickname.setText(result.getNickname());
        mVipTime = result.getVipExpiredTime();
        // Re-renders the header with the new expiry and level.
        initView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The member summary reloads whatever the result code, so the status refreshes after both
        // a completed and an abandoned payment.
        if (requestCode == VIP_RECHARGE) {
            mPresenter.loadEasyMember(this);
        }
    }
}
