/*
 * Lets the user pick a VIP package from a list passed in by the launching screen and order it.
 * init takes the list from the "data" extra and makes no list request, so showNext and
 * showMemberEasy do nothing here. A row tap moves the adapter's selection, the commit button
 * creates an order for the selected row, and a successful order opens PayTypeActivity. When that
 * screen returns, this one closes.
 */
package com.selvitec.project.mmy.module.vip;

import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.module.home.mine.MemberEasyBean;
import com.selvitec.project.mmy.module.pay.PayTypeActivity;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class VipRenewActivity extends BaseActivity implements IVipView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;

    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    @BindView(R.id.rv_recharge_time)
    RecyclerView mRvRechargeTime;
    private VipDredgePresenter mPresenter;
    private List<VipProductListBean.ResultBean> mResult;
    private VipRechargeAdapter mAdapter;
    /**
     * Request code matched in onActivityResult to recognise the return from the payment screen.
     */
    private static final int VIP_RECHARGE = 2;
    private double mPrice;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_renew;
    }

    @Override
    protected void init() {
        initSetToolBar(mToolbar);
        // Unchecked cast: the extra must be a serializable List of ResultBean. A missing extra
        // yields null, which initRecycler reports.
        mResult = (List<VipProductListBean.ResultBean>) getIntent().getSerializableExtra("data");
        mPresenter = new VipDredgePresenter(this);
        initRecycler();
    }

    private void initRecycler() {
        mRvRechargeTime.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new VipRechargeAdapter(R.layout.item_vip_recharge);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRvRechargeTime.setAdapter(mAdapter);

        // A tap anywhere on a row selects it; the order is placed only through the commit button.
        mRvRechargeTime.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                mAdapter.checkPosi(position);
            }
        });

        // A null or empty list shows an error toast and leaves the list empty.
        if (mResult != null && mResult.size() > 0) {
            mAdapter.setNewData(mResult);
        } else {
            getShortToastByString("获取数据错误");
        }
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        // The adapter starts with position 2 selected, so pressing commit without tapping a row
        // orders the third package.
        int selectPosi = mAdapter.getSelectPosi();
        if (selectPosi == -1) {
            getShortToastByString("请选择VIP套餐");
        } else {
            VipProductListBean.ResultBean resultBean = (VipProductListBean.ResultBean) mAdapter.getData().get(selectPosi);
            mPrice = resultBean.getPrice();
            mPresenter.create(resultBean.getId(), mPrice,VipRenewActivity.this);
        }

    }

    @Override
    public void showNext(List<VipProductListBean.ResultBean> result) {

    }

    @Override
    public void showCreate(BooleanBean response) {
        // Same flow as the purchase screen: analytics events, then PayTypeActivity with PAY_TYPE
        // 2, the order id and the formatted price, or a toast with the server message on failure.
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

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes on any return from payment; the result code is not checked.
        if (requestCode == VIP_RECHARGE) {
            finish();
        }
    }
}
