/*
 * Lets the user pick a gift from a four-column grid and returns the chosen gift to the caller as
 * an activity result, after checking its price against the member's coin balance.
 * GiveGiftPresenter loads the gift list once in init and the balance on every resume, and calls
 * back into showGiftList and showMemberEasy. The balance text kept in mLoginMemberCoin is what the
 * item click compares prices against. When the balance is too low, a reusable dialog leads to the
 * wallet screen, and coming back from there reloads the balance through onResume.
 */
package com.selvitec.project.mmy.module.appoint.gift;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.module.burse.BurseActivity;
import com.selvitec.project.mmy.module.burse.GiftHelpsActivity;
import com.selvitec.project.mmy.module.burse.GiveGiftPresenter;
import com.selvitec.project.mmy.module.burse.GiveGiftsAdapter;
import com.selvitec.project.mmy.module.burse.IGiveGiftView;
import com.selvitec.project.mmy.module.chat.GiftListBean;
import com.selvitec.project.mmy.module.chat.GiftPresentBean;
import com.selvitec.project.mmy.module.home.mine.MemberEasyBean;
import com.selvitec.project.mmy.utils.SPUtil;

import java.util.List;

public class AppointmentGiftActivity extends BaseActivity implements IGiveGiftView {

    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_gifts)
    RecyclerView mRvGifts;
    @BindView(R.id.tv_coin)
    TextView mTvCoin;
    private GiveGiftsAdapter mGiveGiftsAdapter;
    private GiveGiftPresenter mPresenter;
    private int mSessionId;
    /**
     * Recharge prompt, built the first time it is needed and then kept and shown again.
     */
    private Dialog mGiftCoinDialog;
    private ImageView mDialogIvGift;
    private TextView mDialogTvGift;
    private String mCoin;
    private int mGiftId;
    /**
     * Latest balance text from showMemberEasy. It stays null until the first balance response
     * arrives, and gift clicks do nothing while it is null.
     */
    private String mLoginMemberCoin;
    private Dialog mGiftDialog;

    /**
     * Opens the picker with request code 16. The caller's onActivityResult then gets result code
     * 16, with the chosen GiftListBean.ResultBean under "data".
     */
    public static void startActivity(Activity context) {
        Intent intent = new Intent(context, AppointmentGiftActivity.class);
        context.startActivityForResult(intent, 16);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appointment_gift;
    }

    @Override
    protected void init() {
        initSetToolBar(mToolbar);
        mPresenter = new GiveGiftPresenter(this);
        mCoin = SPUtil.getString(this, "key_user_coin");
        initRecycler();
        initData();
    }

    @OnClick({R.id.iv_rule, R.id.tv_charge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_rule:
                GiftHelpsActivity.startActivity(this);
                break;
            case R.id.tv_charge:
                BurseActivity.startActivity(this);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes back, so a balance topped up in the wallet screen is
        // shown and used for the next price check.
        mPresenter.loadEasyMember(this);
    }

    private void initData() {
        mPresenter.loadGiftList(this);
    }

    private void initRecycler() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        mRvGifts.setLayoutManager(layoutManager);
        mGiveGiftsAdapter = new GiveGiftsAdapter(R.layout.item_chat_give_gift);
        mRvGifts.setAdapter(mGiveGiftsAdapter);
        mGiveGiftsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 准备送出礼物
                GiftListBean.ResultBean resultBean = mGiveGiftsAdapter.getData().get(position);
                mGiftId = resultBean.getId();
                // 判断余额
                if (mLoginMemberCoin != null) {
                    // The balance is compared as a double with the gift price. With a balance of
                    // "30", a 50-coin gift opens the recharge dialog, while a 20-coin gift is
                    // returned to the caller.
                    double v = Double.parseDouble(mLoginMemberCoin);
                    if (v < resultBean.getGiftPrice()) {
                        // 余额不足
                        showGiftCoinDialog();
                    } else {
                        // 余额充足，可以赠送礼物
                        Intent intent = new Intent();
                        intent.putExtra("data", resultBean);
                        // Result code 16 matches the request code used in startActivity, and
                        // finish hands control straight back to the caller.
                        setResult(16, intent);
                        finish();
                    }
                }
            }
        });
    }


    @Override
    public void showGiftList(GiftListBean response) {
        List<GiftListBean.ResultBean> result = response.getResult();
        // An empty or missing list leaves the grid unchanged rather than clearing it.
        if (result != null && result.size() > 0) {
            mGiveGiftsAdapter.setNewData(result);
        }
    }

    @Override
    public void showSendGiftResult(GiftPresentBean response) {
        GiftPresentBean.ResultBean result = response.getResult();
        // A null result counts as failure and the server message is shown instead; on success the
        // screen closes.
        if (result != null) {
            getShortToastByString("礼物已送出");
            finish();
        } else {
            getShortToastByString(response.getMessage());
        }
    }

    @Override
    public void showMemberEasy(MemberEasyBean response) {
        if (response != null) {
            MemberEasyBean.ResultBean result = response.getResult();
            mLoginMemberCoin = result.getCoin();
            mTvCoin.setText(mLoginMemberCoin);
        }
    }

    /**
     * 赠送礼物，余额不足提示充值Dialog
     */
    public void showGiftCoinDialog() {
        // The dialog and its listener are created once, and later calls only show the same
        // instance.
        if (mGiftCoinDialog == null) {
            mGiftCoinDialog = new Dialog(this, R.style.SrcbDialog);
            View view = getLayoutInflater().inflate(R.layout.dialog_coin_gift, null);
            View.OnClickListener listener = v -> {
                switch (v.getId()) {
                    case R.id.iv_cancel:
                        mGiftCoinDialog.dismiss();
                        break;
                    case R.id.tv_commit:
                        // Confirm opens the wallet and closes the prompt; the balance reloads when
                        // this screen resumes.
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
