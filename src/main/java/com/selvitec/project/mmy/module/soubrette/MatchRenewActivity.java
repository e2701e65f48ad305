/*
 * Loads plans through SoubrettePresenter and shows them as a single-choice list with the first
 * plan preselected. Commit creates an order for the selected plan. A successful order opens
 * PayTypeActivity with the returned id and the formatted price. When that activity comes back
 * under this screen's request code, the screen finishes whatever the result code.
 */
package com.selvitec.project.mmy.module.soubrette;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.adapter.ListDeviderDecoration;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.module.home.mine.MemberEasyBean;
import com.selvitec.project.mmy.module.pay.PayTypeActivity;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.UiUtil;

import java.util.List;

public class MatchRenewActivity extends BaseActivity implements ISoubretteView{

    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_match_time)
    RecyclerView mRvMatchTime;
    @BindView(R.id.tv_protocol)
    TextView mTvProtocol;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    private MatchRechargeAdapter mMatchAdapter;
    private SoubrettePresenter mPresenter;
    /**
     * Holds the last plan list received; commit reads the chosen entry from it by adapter
     * position.
     */
    private List<MatchProductBean.ResultBean> mResult;
    /**
     * Price captured at commit, so that showCreateResult can put it into the payment intent.
     */
    private double mPrice;
    /**
     * Request code used for PayTypeActivity; onActivityResult finishes the screen only for this
     * code.
     */
    private static final int MATCH_RENEW = 39;

    /**
     * Started for a result under the caller's own request code.
     */
    public static void startActivity(Activity context,int code) {
        Intent intent = new Intent(context, MatchRenewActivity.class);
        context.startActivityForResult(intent,code);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_match_renew;
    }

    @Override
    protected void init() {
        initSetToolBar(mToolbar);
        mPresenter = new SoubrettePresenter(this);
        mTvProtocol.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // The adapter is created before the data request, so it already exists when
        // showMatchProduct arrives.
        initRecycler();

        initData();
    }

    private void initRecycler() {
        mRvMatchTime.setLayoutManager(new LinearLayoutManager(this));
        mMatchAdapter = new MatchRechargeAdapter(R.layout.item_match_recharge);
        mRvMatchTime.addItemDecoration(new ListDeviderDecoration(UiUtil.getContext()));
        mRvMatchTime.setAdapter(mMatchAdapter);
        mMatchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mMatchAdapter.checkPosi(position);
            }
        });
    }

    private void initData() {
        mPresenter.getMatchmakerProduct(this);
    }

    @OnClick({R.id.tv_protocol, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_protocol:
                MatchProtocolActivity.startActivity(this);
                break;
            case R.id.tv_commit:
                // Commit does nothing until at least one plan has loaded. After loading, the
                // selection starts at 0 because showMatchProduct checks the first row.
                if (mResult != null && !mResult.isEmpty()) {
                    int check = mMatchAdapter.getSelectPosi();
                    MatchProductBean.ResultBean resultBean = mResult.get(check);
                    mPrice = resultBean.price;
                    mPresenter.createOrder(resultBean.id, mPrice, this);
                }
                break;
        }
    }

    @Override
    public void showMatchProduct(MatchProductBean response) {
        // The list is stored even when it is empty, but the adapter is filled and row 0 selected
        // only when it has entries.
        mResult = response.result;
        if (mResult != null && mResult.size() > 0) {
            mMatchAdapter.setNewData(mResult);
            mMatchAdapter.checkPosi(0);
        }
    }

    @Override
    public void showMatchHelp(MatchHelpBean response) {

    }

    @Override
    public void showCreateResult(BooleanBean response) {
        // On success, getRelatedId becomes pay_id, and the same formatted price is sent as both
        // money and price.
        if (response.isResult()) {
            Intent intent = new Intent(this, PayTypeActivity.class);
            intent.putExtra("PAY_TYPE", 5);
            intent.putExtra("pay_id", response.getRelatedId());
            intent.putExtra("money", String.valueOf(DensityUtil.doubleTrans2(mPrice)));
            intent.putExtra("price", String.valueOf(DensityUtil.doubleTrans2(mPrice)));
            startActivityForResult(intent, MATCH_RENEW);
        } else {
            // A rejected order only shows the server's message and keeps the screen open.
            getShortToastByString(response.getMessage());
        }
    }

    @Override
    public void showMemberEasy(MemberEasyBean response) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code, including a cancel, closes this screen once payment returns.
        switch (requestCode){
            case MATCH_RENEW:
                finish();
                break;
        }
    }
}
