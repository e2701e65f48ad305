/*
 * Lets the user renew a VIP service by picking one product from a list passed in the intent and
 * paying with the coin balance stored through SPUtil. The list fills a DivisionalRechargeAdapter,
 * and row taps move its selection. The commit button compares the selected price with the balance,
 * then either calls DivisionalServicePresenter to buy or shows a dialog leading to BurseActivity.
 * The buy result comes back through showBuyResult, which closes the screen on success.
 */
package com.selvitec.project.mmy.module.vip;

import android.app.Dialog;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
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

import java.util.List;

public class DivisionalRenewActivity extends BaseActivity implements DivisionalServiceView {
    private static final int VIP_RECHARGE = 2;
    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_recharge_time)
    RecyclerView mRvRechargeTime;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    @BindView(R.id.tv_corn)
    TextView mTvCorn;
    @BindView(R.id.ll_corn)
    LinearLayout mLlCorn;


    private DivisionalServicePresenter mPresenter;
    private DivisionalRechargeAdapter mAdapter;
    private Dialog mGiftCoinDialog;
    /**
     * Stored coin balance as text. While it is empty, commit does nothing.
     */
    private String mCoin;
    private double mPrice;
    /**
     * Products from the intent's data extra. If the extra is null or empty, the list stays blank.
     */
    private List<VipProductListBean.ResultBean> mResult;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_divisional_renew;
    }

    @Override
    protected void init() {
        initSetToolBar(mToolbar);
        // Unchecked cast of the serializable extra. A missing extra gives null, which initRecycler
        // reports with an error toast.
        mResult = (List<VipProductListBean.ResultBean>) getIntent().getSerializableExtra("data");
        mPresenter = new DivisionalServicePresenter(this);
        initRecycler();
    }

    private void initRecycler() {
        mRvRechargeTime.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new DivisionalRechargeAdapter(R.layout.item_divisional_recharge);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRvRechargeTime.setAdapter(mAdapter);
        // Taps only move the selection; nothing is bought until the commit button is pressed.
        mRvRechargeTime.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int posi) {
                mAdapter.checkPosi(posi);
            }
        });
        if (mResult != null && mResult.size() > 0) {
            mAdapter.setNewData(mResult);
        } else {
            getShortToastByString("获取数据错误");
        }
    }

    /**
     * Left empty because the products here come from the intent.
     */
    @Override
    public void showNext(List<VipProductListBean.ResultBean> data) {

    }

    @Override
    public void showBuyResult(BooleanBean response) {
        // On success the screen finishes. On failure it stays open with the same selection.
        if (response.isResult()) {
            getShortToastByString("续费成功");
            finish();
        } else {
            getShortToastByString("续费失败");
        }
    }

    @Override
    public void showMemberEasy(MemberEasyBean response) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereads the stored balance on every resume, so the shown value is current after
        // returning from BurseActivity. An empty value leaves the previous text in place.
        mCoin = SPUtil.getString(this, "key_user_coin");
        if (!TextUtils.isEmpty(mCoin)) {
            mTvCorn.setText(DensityUtil.doubleTrans2(DensityUtil.parseDouble(mCoin)));
        }
    }

    @OnClick({R.id.ll_corn, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_corn:
                BurseActivity.startActivity(this);
                break;
            case R.id.tv_commit:
                commit();
                break;
        }
    }

    private void commit() {
        // Indexes the data by the selected position, whose default is 2; when that position is
        // not in the list nothing is bought.
        List<VipProductListBean.ResultBean> data = mAdapter.getData();
        int selectPosi = mAdapter.getSelectPosi();
        if (selectPosi < 0 || selectPosi >= data.size()) {
            return;
        }
        VipProductListBean.ResultBean resultBean = data.get(selectPosi);
            /*面面币购买*/
        if (!TextUtils.isEmpty(mCoin)) {
            // Example: a balance of 50 against a price of 60 shows the top-up dialog, while a
            // balance of 60 buys, since an equal balance is enough.
            double aDouble = Double.parseDouble(mCoin);
            if (aDouble < resultBean.getPrice()) {
                showGiftCoinDialog();
            } else {
                mPresenter.buyDivisionalService(this, resultBean.getId());
            }
        }
    }

    /**
     * Builds the dialog once and reuses it, so later calls only show it again. Its commit button
     * opens BurseActivity and then dismisses the dialog, while the cancel icon only dismisses it.
     */
    public void showGiftCoinDialog() {
        if (mGiftCoinDialog == null) {
            mGiftCoinDialog = new Dialog(this, R.style.SrcbDialog);
            View view = getLayoutInflater().inflate(R.layout.dialog_coin_gift, null);
            View.OnClickListener listener = v -> {
                switch (v.getId()) {
                    case R.id.tv_commit:
                        BurseActivity.startActivity(this);
                        mGiftCoinDialog.dismiss();
                        break;
                    case R.id.iv_cancel:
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
