/*
 * Shows a divisional-service membership screen inside BurseActivity: an offer panel for users
 * without the service, or a renewal panel with state and expiry, together with the coin balance
 * and a list of products to buy. init reads the cached flag, expiry and coin from SPUtil, sets up
 * the panels and the list, then asks DivisionalServicePresenter for products, which come back
 * through showNext. A purchase runs commit, buyDivisionalService, showBuyResult, loadEasyMember
 * and then showMemberEasy, which stores the new balance and redraws the panels through initView.
 * onResume re-reads the cached coin and reloads member info each time the fragment returns to the
 * front.
 */
package com.selvitec.project.mmy.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseFragment;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.module.burse.BurseActivity;
import com.selvitec.project.mmy.module.home.mine.MemberEasyBean;
import com.selvitec.project.mmy.module.vip.DivisionalRechargeAdapter;
import com.selvitec.project.mmy.module.vip.DivisionalRenewActivity;
import com.selvitec.project.mmy.module.vip.DivisionalServicePresenter;
import com.selvitec.project.mmy.module.vip.DivisionalServiceView;
import com.selvitec.project.mmy.module.vip.VipProductListBean;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.UiUtil;

import java.io.Serializable;
import java.util.List;

public class DivisionalServiceFragment extends BaseFragment implements DivisionalServiceView {

    private static final int VIP_RECHARGE = 1;

    @BindView(R.id.ll_corn)
    LinearLayout mLlCorn;
    @BindView(R.id.rv_recharge_time)
    RecyclerView mRvRechargeTime;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    @BindView(R.id.scroll_dredge)
    NestedScrollView mScrollDredge;
    @BindView(R.id.tv_vip_state)
    TextView mTvVipState;
    @BindView(R.id.tv_vip_time)
    TextView mTvVipTime;
    @BindView(R.id.tv_vip_dredge)
    TextView mTvVipDredge;
    @BindView(R.id.tv_corn)
    TextView mTvCorn;
    @BindView(R.id.rl_state)
    RelativeLayout mRlState;
    @BindView(R.id.scroll_recharge)
    NestedScrollView mScrollRecharge;
    /**
     * Chooses which of the two scroll panels initView shows; seeded from SPUtil and overwritten by
     * each member reload.
     */
    private boolean mIsOpenDivisionalService;
    private String mVipTime;
    private BurseActivity mActivity;
    private DivisionalServicePresenter mPresenter;
    /**
     * Last list passed to showNext, kept even when null or empty, and handed whole to
     * DivisionalRenewActivity.
     */
    private List<VipProductListBean.ResultBean> mResult;
    private DivisionalRechargeAdapter mAdapter;
    /**
     * Built on first use by showGiftCoinDialog and reused afterwards.
     */
    private Dialog mGiftCoinDialog;
    /**
     * Coin balance as text; commit compares it with a product price, and an empty value blocks
     * buying altogether.
     */
    private String mCoin;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_divisional_service;
    }

    @Override
    protected void init() {

        // The cast requires the host to be a BurseActivity; any other host throws
        // ClassCastException here.
        mActivity = (BurseActivity) getActivity();
        mPresenter = new DivisionalServicePresenter(this);

        mIsOpenDivisionalService = SPUtil.getBoolean(mActivity, "key_Divisional_info");
        mVipTime = SPUtil.getString(mActivity, "key_Divisional_time");
        mCoin = SPUtil.getString(mActivity, "key_user_coin");
        // The fields read above must be set before initView runs. The adapter is created before
        // the list is requested, so showNext has somewhere to put its results.
        initView();
        initRecycler();
        initData();
    }

    /**
     * Safe to call again: each call resets both panels' visibility from the current fields, which
     * is how showMemberEasy refreshes the screen.
     */
    private void initView() {

        // The coin text is only replaced when a cached value exists; otherwise the layout's own
        // text stays.
        if (!TextUtils.isEmpty(mCoin)) {
            mTvCorn.setText(DensityUtil.doubleTrans2(DensityUtil.parseDouble(mCoin)));
        }
        if (mIsOpenDivisionalService) {
            mScrollDredge.setVisibility(View.GONE);
            mScrollRecharge.setVisibility(View.VISIBLE);

            // The expiry string is converted by DensityUtil and compared with the current epoch
            // milliseconds. An earlier value shows the expired label, otherwise the active label;
            // both branches show the same date line.
            Long second = DensityUtil.timeStrToSecond(mVipTime);
            if (second < System.currentTimeMillis()) {
                mTvVipState.setText("已过期");
                mTvVipTime.setText("有效期至：" + mVipTime);
            } else {
                mTvVipState.setText("已开通");
                mTvVipTime.setText("有效期至：" + mVipTime);
            }
        } else {
            mScrollDredge.setVisibility(View.VISIBLE);
            mScrollRecharge.setVisibility(View.GONE);
        }
    }

    private void initData() {

        mPresenter.getMemberDivisionalServiceList(mActivity);
    }

    /**
     * Nested scrolling is off so the list moves with its enclosing NestedScrollView. A tap on a
     * row only moves the selection through checkPosi; buying happens from tv_commit.
     */
    private void initRecycler() {

        mRvRechargeTime.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new DivisionalRechargeAdapter(R.layout.item_divisional_recharge);
        mRvRechargeTime.setAdapter(mAdapter);
        mRvRechargeTime.setNestedScrollingEnabled(false);
        mRvRechargeTime.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                mAdapter.checkPosi(position);
            }
        });
    }

    @OnClick({R.id.tv_commit, R.id.ll_corn, R.id.tv_vip_dredge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                commit();
                break;
            case R.id.tv_vip_dredge:
                rechange();
                break;
        }
    }

    /**
     * Passes the whole product list to DivisionalRenewActivity under "data"; before showNext has
     * run this is null.
     */
    private void rechange() {

        Intent intent = new Intent(mActivity, DivisionalRenewActivity.class);
        intent.putExtra("data", (Serializable) mResult);
        startActivity(intent);
    }

    private void commit() {
        // Uses the adapter's selected position, whose default is 2; nothing happens until showNext
        // has filled the list with a product at that position.
        if (mAdapter.getSelectPosi() >= mAdapter.getData().size()) {
            return;
        }
        VipProductListBean.ResultBean resultBean = mAdapter.getData().get(mAdapter.getSelectPosi());
        // With no cached coin nothing happens. Example: coin "50" and price 68 opens the gift-coin
        // dialog; price 30 buys the product by its id.
        if (!TextUtils.isEmpty(mCoin)) {
            double v = Double.parseDouble(mCoin);
            if (v < resultBean.getPrice()) {
                showGiftCoinDialog();
            } else {
                mPresenter.buyDivisionalService(mActivity, resultBean.getId());
            }
        }
    }

    @Override
    public void showNext(List<VipProductListBean.ResultBean> result) {
        // The list is stored even when empty, but the adapter is only replaced with a non-empty
        // list, so a blank response keeps the rows already shown.
        this.mResult = result;
        if (result != null && result.size() > 0) {
            mAdapter.setNewData(result);
        }
    }

    @Override
    public void showBuyResult(BooleanBean response) {
        // On success the member info is reloaded, which brings back the new balance and expiry and
        // redraws the panels.
        if (response.isResult()) {
            getShortToastByString("开通成功");
            //更新数据
            mPresenter.loadEasyMember(mActivity);
        } else {
            getShortToastByString("开通失败");
        }
    }

    @Override
    public void showMemberEasy(MemberEasyBean response) {

        if (response != null) {
            MemberEasyBean.ResultBean result = response.getResult();
            mCoin = result.getCoin();
            // Persisted so onResume, which reads the coin back from SPUtil, shows the latest
            // balance.
            SPUtil.putString(UiUtil.getContext(), "key_user_coin", mCoin);
            mTvCorn.setText(mCoin);
            // Both values feed initView, which switches panels and recomputes the expired or
            // active label.
            mIsOpenDivisionalService = result.isOpenDivisionalService;
            mVipTime = result.divisionalServiceExpiredTime;
            initView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reads the cached balance first so the screen shows something at once, then asks for
        // fresh member info.
        mCoin = SPUtil.getString(mActivity, "key_user_coin");
        mTvCorn.setText(mCoin);
        mPresenter.loadEasyMember(mActivity);
    }

    /**
     * The dialog is inflated and wired only once; both its buttons just dismiss it, and later
     * calls show the same instance again.
     */
    public void showGiftCoinDialog() {//赠币充值dialog
        if (mGiftCoinDialog == null) {
            mGiftCoinDialog = new Dialog(mActivity, R.style.SrcbDialog);
            View view = getLayoutInflater().inflate(R.layout.dialog_coin_gift, null);
            View.OnClickListener listener = v -> {
                switch (v.getId()) {
                    case R.id.iv_cancel:
                        mGiftCoinDialog.dismiss();
                        break;
                    case R.id.tv_commit:
                        mGiftCoinDialog.dismiss();
                        break;
                }
            };
            view.findViewById(R.id.tv_commit).setOnClickListener(listener);
            view.findViewById(R.id.iv_cancel).setOnClickListener(listener);
            mGiftCoinDialog.setContentView(view);
            mGiftCoinDialog.show();
        } else {
            mGiftCoinDialog.show();
        }
    }
}
