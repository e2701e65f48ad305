/*
 * Shows the VIP (divisional service) screen. On init it reads the cached service flag, expiry and
 * coin balance from SPUtil. It then shows either the purchase panel or the renewal panel with an
 * active or expired label, and asks the presenter for the product list. The user picks a product
 * and taps commit, and the price is checked against the cached balance: a shortfall opens a top-up
 * prompt, otherwise the purchase starts. Presenter callbacks fill the list, report the purchase
 * and refresh member state, and that refresh re-runs initView.
 */
package com.selvitec.project.mmy.module.vip;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.module.burse.BurseActivity;
import com.selvitec.project.mmy.module.home.mine.MemberEasyBean;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.UiUtil;

import java.io.Serializable;
import java.util.List;

/**
 * @描述 vip开通页面
 */
public class DivisionalServiceActivity extends BaseActivity implements DivisionalServiceView{

    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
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

    private boolean mIsOpenDivisionalService; //是否开通分成

    private static final int VIP_RECHARGE=1;

    private DivisionalServicePresenter mPresenter;
    private DivisionalRechargeAdapter mAdapter;
    private String mVipTime;//有效期

    /**
     * Last product list given to showNext; it may be null or empty and is forwarded as it is to
     * the renewal screen.
     */
    private List<VipProductListBean.ResultBean> mResult;
    private String mCoin;//Mcoin数量

    /**
     * Built on first need by showGiftCoinDialog and reused afterwards.
     */
    private Dialog mGiftCoinDialog;

    /**
     * Opens this screen with no extras; all its state comes from preferences and the server.
     */
    public static void startActivity(Activity context)
    {
        Intent intent = new Intent(context, DivisionalServiceActivity.class);
        context.startActivity(intent);
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_divisional_service;
    }

    @Override
    protected void init() {
        initSetToolBar(mToolbar);
        mPresenter=new DivisionalServicePresenter(this);
        mIsOpenDivisionalService=SPUtil.getBoolean(this,"key_Divisional_info");
        mVipTime=SPUtil.getString(this,"key_Divisional_time");
        mCoin=SPUtil.getString(this,"key_user_coin");
        // initView renders from the fields read just above, so it must follow them; initRecycler
        // must create mAdapter before a showNext callback from initData calls setNewData on it.
        initView();
        initRecycler();
        initData();
    }

    /**
     * Called again from showMemberEasy, so it sets the visibility of both panels each time rather
     * than relying on a starting state.
     */
    private void initView() {
        // A null or empty balance leaves the coin text untouched; otherwise the text is parsed and
        // reformatted through DensityUtil.doubleTrans2.
        if (!TextUtils.isEmpty(mCoin)){
            mTvCorn.setText(DensityUtil.doubleTrans2(DensityUtil.parseDouble(mCoin)));
        }
        if (mIsOpenDivisionalService){
            mScrollDredge.setVisibility(View.GONE);
            mScrollRecharge.setVisibility(View.VISIBLE);
            // The expiry string is converted by DensityUtil.timeStrToSecond and compared with
            // System.currentTimeMillis(); a smaller value selects the expired label, otherwise the
            // active one, and both branches show the same expiry text.
            Long aLong = DensityUtil.timeStrToSecond(mVipTime);
            if (aLong<System.currentTimeMillis()){
                mTvVipState.setText("已过期");
                mTvVipTime.setText("有效期至："+ mVipTime);
            }else {
                mTvVipState.setText("已开通");
                mTvVipTime.setText("有效期至："+ mVipTime);
            }
        }else {
            mScrollDredge.setVisibility(View.VISIBLE);
            mScrollRecharge.setVisibility(View.GONE);
        }
    }

    private void initData() {
        mPresenter.getMemberDivisionalServiceList(this);
    }

    private void initRecycler() {
        mRvRechargeTime.setLayoutManager(new LinearLayoutManager(this));
        mAdapter=new DivisionalRechargeAdapter(R.layout.item_divisional_recharge);
        mRvRechargeTime.setAdapter(mAdapter);
        // Nested scrolling is off so the list scrolls with its enclosing NestedScrollView instead
        // of on its own.
        mRvRechargeTime.setNestedScrollingEnabled(false);

        mRvRechargeTime.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tap only records the selection in the adapter; commit reads it back through
                // getSelectPosi.
                mAdapter.checkPosi(position);
            }
        });
    }

    /**
     * The binding routes three views here by id: commit buys, the coin row opens BurseActivity,
     * and the renew button opens DivisionalRenewActivity.
     */
    @OnClick({R.id.tv_commit, R.id.ll_corn, R.id.tv_vip_dredge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                commit();
                break;
            case R.id.ll_corn:
                BurseActivity.startActivity(this);
                break;
            case R.id.tv_vip_dredge:
                rechange();
                break;
        }
    }

    /**
     * mResult goes under the "data" extra, so the renewal screen receives null until the product
     * list has arrived.
     */
    private void rechange() {
        Intent intent=new Intent(this,DivisionalRenewActivity.class);
        intent.putExtra("data", (Serializable) mResult);
        startActivity(intent);
    }

    /**
     * An index outside 0..size-1, such as a negative one or any index in an empty list, returns at
     * once. With a cached balance of 50 and a price of 80 the top-up dialog opens; at a price of
     * 50 or less the item id is bought. With no cached balance the tap does nothing.
     */
    private void commit() {
        int selectPosi = mAdapter.getSelectPosi();
        if (selectPosi < 0 || selectPosi >= mAdapter.getData().size()){
            return;
        }
        VipProductListBean.ResultBean item = mAdapter.getData().get(selectPosi);
        if (!TextUtils.isEmpty(mCoin)){
            double coin = Double.parseDouble(mCoin);
            double price = item.getPrice();//选中item的价格
            if (coin<price){
                showGiftCoinDialog();
            }else {
                mPresenter.buyDivisionalService(this,item.getId());
            }
        }
    }

    /**
     * The list is stored even when null or empty, but only a non-empty list reaches the adapter,
     * so an empty response leaves earlier rows in place.
     */
    @Override
    public void showNext(List<VipProductListBean.ResultBean> result) {
        mResult = result;
        if (result != null && result.size()>0){
            mAdapter.setNewData(result);
        }
    }

    /**
     * On success, member details are reloaded so showMemberEasy can switch to the renewal panel
     * and update the balance.
     */
    @Override
    public void showBuyResult(BooleanBean response) {
        if (response.isResult()){
            getShortToastByString("开通成功");
            mPresenter.loadEasyMember(this);
        }else {
            getShortToastByString("开通失败");
        }
    }

    /**
     * The new balance goes into both the field and SPUtil, so later onResume and commit calls use
     * it; initView then reformats the text when the balance is non-empty.
     */
    @Override
    public void showMemberEasy(MemberEasyBean response) {
        if (response!=null){
            MemberEasyBean.ResultBean result = response.getResult();
            mCoin=result.getCoin();
            SPUtil.putString(UiUtil.getContext(), "key_user_coin",mCoin);
            mTvCorn.setText(mCoin);
            mIsOpenDivisionalService = result.isOpenDivisionalService;
            mVipTime=result.divisionalServiceExpiredTime;
            initView();
        }
    }

    /**
     * Shows the cached balance at once, for example after returning from BurseActivity, then asks
     * the server for fresh member state, which arrives in showMemberEasy.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mCoin=SPUtil.getString(this,"key_user_coin");
        mTvCorn.setText(mCoin);
        mPresenter.loadEasyMember(this);
    }

    /**
     * The dialog and its listeners are built once, and later calls only show that instance; cancel
     * dismisses it, and commit opens BurseActivity before dismissing.
     */
    public void showGiftCoinDialog() {
        if (mGiftCoinDialog == null) {
            mGiftCoinDialog = new Dialog(this, R.style.SrcbDialog);
            View view = getLayoutInflater().inflate(R.layout.dialog_coin_gift, null);
            View.OnClickListener listener = v -> {
                switch (v.getId()) {
                    case R.id.iv_cancel:
                        mGiftCoinDialog.dismiss();
                        break;
                    case R.id.tv_commit:
                        BurseActivity.startActivity(this);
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
