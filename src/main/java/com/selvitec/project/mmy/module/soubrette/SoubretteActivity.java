/*
 * Shows the matchmaker service page and switches between a purchase view and a subscribed view
 * depending on whether the member has bought the service. On init it reads a cached flag from
 * preferences and lays out the matching section. It then asks SoubrettePresenter for member info
 * if the service is bought, or for the product list if not, and for the help list in both cases;
 * the presenter answers through the show* methods on the main thread. A purchase runs createOrder,
 * then the presenter, then showCreateResult, which opens the payment screen. When that screen or
 * the renew screen returns, onActivityResult reloads member info and polls until an exclusive
 * matchmaker id arrives, then shows a dialog.
 */
package com.selvitec.project.mmy.module.soubrette;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.view.LoadingLayout;

import java.util.List;

public class SoubretteActivity extends BaseActivity implements ISoubretteView {

    @BindView(R.id.tv_recharge)
    TextView mTvRecharge;
    @BindView(R.id.tv_protocol)
    TextView mTvProtocol;
    @BindView(R.id.rv_match_time)
    RecyclerView mRvMatchTime;
    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_vip_time)
    TextView mTvVipTime;
    @BindView(R.id.ll_match_state)
    LinearLayout mLlMatchState;
    @BindView(R.id.tv_renew)
    TextView mTvRenew;
    @BindView(R.id.rv_helps)
    RecyclerView mRvHelps;
    @BindView(R.id.tv_qian_count)
    TextView mTvQianCount;
    @BindView(R.id.iv_top)
    ImageView mIvTop;
    @BindView(R.id.ll_match_service)
    LinearLayout mLlMatchService;
    @BindView(R.id.loadlayout)
    LoadingLayout mLoadLayout;
    /**
     * Request code shared by the payment screen and the renew screen; onActivityResult treats a
     * return from either the same way.
     */
    private static final int MATCH_RECHARGE = 46;
    private MatchRechargeAdapter mMatchAdapter;
    private SoubretteHelpsAdapter mHelpsAdapter;
    /**
     * Product list from the last showMatchProduct call, null until products arrive; its indices
     * line up with the recharge adapter's positions, which createOrder relies on.
     */
    private List<MatchProductBean.ResultBean> mResult;
    /**
     * Starts as the cached preference and is replaced by the server value in showMemberEasy.
     */
    private boolean mIsBuyMatch;
    private SoubrettePresenter mPresenter;
    /**
     * Set when the payment or renew screen returns; while true, each member reload checks for an
     * exclusive matchmaker and either shows the dialog once or schedules another reload.
     */
    private boolean isShowMatchMaker = false;
    /**
     * Zero means no exclusive matchmaker is known yet; the message button then falls back to the
     * id stored in preferences.
     */
    private int mExclusiveMatchmakerMemberId;
    private Dialog mMatchMakerDialog;
    /**
     * Price of the product chosen in createOrder, kept so showCreateResult can pass it to the
     * payment screen after the asynchronous order call returns.
     */
    private double mPrice;

    public static void startActivity(Activity context) {
        Intent intent = new Intent(context, SoubretteActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_soubrette;
    }

    @Override
    protected void init() {
        initSetToolBar(mToolbar);
        mIsBuyMatch = SPUtil.getBoolean(SoubretteActivity.this, "key_isBuyMatchmakerService");
        mPresenter = new SoubrettePresenter(this);
        // Status 4 holds until showMatchHelp sets status 0, so the page waits on the help request,
        // not on products or member info.
        mLoadLayout.setStatus(4);
        mLoadLayout.setEmptyReloadBtnVisible(false);
        // Order matters: views and adapters must be set up before initData starts requests whose
        // callbacks fill them.
        initView();
        initRecycler();
        initData();
    }

    /**
     * showMemberEasy reruns this when the server value arrives, so both branches set the
     * visibility of all three toggled views and the top image.
     */
    private void initView() {
        if (mIsBuyMatch) {
            mLlMatchState.setVisibility(View.VISIBLE);
            mTvRenew.setVisibility(View.VISIBLE);
            mLlMatchService.setVisibility(View.GONE);
            mIvTop.setImageResource(R.drawable.ic_match_no_top);
        } else {
            mLlMatchState.setVisibility(View.GONE);
            mTvRenew.setVisibility(View.GONE);
            mLlMatchService.setVisibility(View.VISIBLE);
            mIvTop.setImageResource(R.drawable.ic_match_top);
            mTvProtocol.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        }
    }

    private void initRecycler() {
        mRvHelps.setLayoutManager(new LinearLayoutManager(this));
        mHelpsAdapter = new SoubretteHelpsAdapter(R.layout.item_match_helps);
        mRvHelps.addItemDecoration(new ListDeviderDecoration(UiUtil.getContext()));
        mRvHelps.setAdapter(mHelpsAdapter);

        mRvMatchTime.setLayoutManager(new LinearLayoutManager(this));
        mMatchAdapter = new MatchRechargeAdapter(R.layout.item_match_recharge);
        mRvMatchTime.setAdapter(mMatchAdapter);

        mRvMatchTime.setNestedScrollingEnabled(false);
        mRvHelps.setNestedScrollingEnabled(false);

        mMatchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only positions 0 to 2 have a label, with counts 8, 16 and 24; any other position
                // keeps the previous text but still moves the selection.
                if (position == 0) {
                    mTvQianCount.setText("红娘牵线8次");
                } else if (position == 1) {
                    mTvQianCount.setText("红娘牵线16次");

                } else if (position == 2) {
                    mTvQianCount.setText("红娘牵线24次");
                }
                // The adapter's selected position is what createOrder later reads to pick the
                // product.
                mMatchAdapter.checkPosi(position);
            }
        });
    }

    private void initData() {
        // A buyer needs member info for the expiry time, and a non-buyer needs products;
        // showMemberEasy also fetches products if the server says the service is not bought and
        // none are loaded.
        if (mIsBuyMatch) {
            mPresenter.loadEasyMember(this);
        } else {
            mPresenter.getMatchmakerProduct(this);
        }
        mPresenter.getMatchmakerHelp(this);
    }

    @OnClick({R.id.iv_msg, R.id.tv_recharge, R.id.tv_renew, R.id.tv_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_msg:
                // Prefers the exclusive matchmaker id learned after payment, otherwise the id
                // saved under key_user_matchmaker; if that is empty the tap does nothing.
                if (mExclusiveMatchmakerMemberId != 0) {
                    MessageMatchActivity.startActivity(this, "", String.valueOf(mExclusiveMatchmakerMemberId));
                } else {
                    String useMatchmaker = SPUtil.getString(UiUtil.getContext(), "key_user_matchmaker");
                    if (!TextUtils.isEmpty(useMatchmaker)) {
                        MessageMatchActivity.startActivity(this, "", useMatchmaker);
                    }
                }
                break;
            case R.id.tv_recharge:
                createOrder();
                break;
            case R.id.tv_renew:
                //续费
                MatchRenewActivity.startActivity(this, MATCH_RECHARGE);
                break;
            case R.id.tv_protocol:
                MatchProtocolActivity.startActivity(this);
                break;
        }
    }

    private void createOrder() {
        // Orders nothing until products are loaded and a valid row is selected; e.g. with 3
        // products and selection 2 it orders mResult.get(2), while an empty list or a negative
        // selection is ignored.
        if (mResult != null && mMatchAdapter.getSelectPosi() >= 0 && mMatchAdapter.getSelectPosi() < mResult.size()) {
            int selectPosi = mMatchAdapter.getSelectPosi();
            // The check above keeps the selected index inside mResult; showMatchProduct selects 0
            // after filling the list.
            MatchProductBean.ResultBean item = mResult.get(selectPosi);
            // showCreateResult reads this field rather than the response to fill the payment
            // extras.
            mPrice = item.price;
            mPresenter.createOrder(item.id, item.price, this);
        }
    }


    @Override
    public void showMatchProduct(MatchProductBean response) {
        mResult = response.result;
        // mResult is replaced even when the new list is null or empty, and createOrder then
        // refuses to order; only a non-empty list reaches the adapter and selects row 0.
        if (mResult != null && mResult.size() > 0) {
            mMatchAdapter.setNewData(mResult);
            mMatchAdapter.checkPosi(0);
        }
    }

    @Override
    public void showMatchHelp(MatchHelpBean response) {
        // Clears the loading status on any help response, even an empty one.
        mLoadLayout.setStatus(0);

        List<MatchHelpBean.ResultBean> result = response.result;
        if (result != null && result.size() > 0) {
            mHelpsAdapter.setNewData(result);
        }

    }

    @Override
    public void showCreateResult(BooleanBean response) {
        // On success the payment screen gets pay type 5, the related id as the order to pay, and
        // the same formatted price as both money and price; its return comes back under
        // MATCH_RECHARGE.
        if (response.isResult()) {
            Intent intent = new Intent(SoubretteActivity.this, PayTypeActivity.class);
            intent.putExtra("PAY_TYPE", 5);
            intent.putExtra("pay_id", response.getRelatedId());
            intent.putExtra("money", String.valueOf(DensityUtil.doubleTrans2(mPrice)));
            intent.putExtra("price", String.valueOf(DensityUtil.doubleTrans2(mPrice)));
            startActivityForResult(intent, MATCH_RECHARGE);
        } else {
            // A failed order only shows the server's message; no state changes.
            getShortToastByString(response.getMessage());
        }
    }

    @Override
    public void showMemberEasy(MemberEasyBean response) {
        MemberEasyBean.ResultBean result = response.getResult();
        if (result != null) {

            // The server value replaces the cached one and is written back, so the next init
            // starts from it.
            mIsBuyMatch = result.isBuyMatchmakerService();
            SPUtil.putBoolean(SoubretteActivity.this, "key_isBuyMatchmakerService", mIsBuyMatch);
            SPUtil.putBoolean(SoubretteActivity.this, "key_vip_info", result.isIsVip());

            // Rerun because the bought state may have changed, e.g. right after a payment.
            initView();
            if (mIsBuyMatch) {
                mTvVipTime.setText(result.getMatchmakerServiceExpiredTime());
            } else if (mResult == null) {
                mPresenter.getMatchmakerProduct(this);
            }

            // Runs only after a return from payment or renewal. A nonzero id shows the dialog and
            // stops further checks, while zero reloads member info after 200 ms, which comes back
            // here.
            if (isShowMatchMaker) {
                mExclusiveMatchmakerMemberId = result.getExclusiveMatchmakerMemberId();
                if (mExclusiveMatchmakerMemberId != 0) {
                    showMatchMakerDialog();
                    isShowMatchMaker = false;
                } else {
                    // keep polling until an exclusive matchmaker has been assigned
                    UiUtil.postDelay(new Runnable() {
                        @Override
                        public void run() {
                            mPresenter.loadEasyMember(SoubretteActivity.this);

                        }
                    }, 200);
                }
            }
        }
    }

    private void showMatchMakerDialog() {

        // The dialog and its listener are built once and reused, and later calls only show it
        // again; the go button reads mExclusiveMatchmakerMemberId when clicked, so it uses the
        // latest id.
        if (mMatchMakerDialog == null) {
            mMatchMakerDialog = new Dialog(this, R.style.SrcbDialog);
            View view = getLayoutInflater().inflate(R.layout.dialog_matchmaker_begin, null);
            View.OnClickListener listener = v -> {
                switch (v.getId()) {
                    case R.id.tv_cencel:
                        mMatchMakerDialog.dismiss();
                        break;
                    case R.id.tv_get:
                        mMatchMakerDialog.dismiss();
                        MessageMatchActivity.startActivity(this, "", String.valueOf(mExclusiveMatchmakerMemberId));
                        break;
                }
            };
            view.findViewById(R.id.tv_cencel).setOnClickListener(listener);
            view.findViewById(R.id.tv_get).setOnClickListener(listener);

            mMatchMakerDialog.setContentView(view);
            mMatchMakerDialog.show();
        } else {
            mMatchMakerDialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return under MATCH_RECHARGE reloads member info and arms the matchmaker check,
        // regardless of resultCode.
        if (requestCode == MATCH_RECHARGE) {
            isShowMatchMaker = true;
            mPresenter.loadEasyMember(this);
        }
    }
}
