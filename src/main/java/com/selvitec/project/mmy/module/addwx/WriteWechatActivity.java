/*
 * Lets the user enter or confirm their WeChat number and, after the server accepts it, either
 * closes, requests a member's WeChat, or replies to a member's request. init reads the mode from
 * the intent: type 0 with member 0 is a plain edit, type 0 with a member is an add, and any other
 * type is a reply. A commit goes through the presenter's modify call, whose success calls
 * modifyResult, which branches on those values. Adding is free while the free-exchange count is
 * above zero; otherwise the stored fee and coin balance pick one of two confirmation dialogs, and
 * the wallet screen's return checks them again.
 */
package com.selvitec.project.mmy.module.addwx;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.module.burse.BurseActivity;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.UiUtil;

/**
 *         微信申请页面
 */

public class WriteWechatActivity extends BaseActivity implements IWriteWechatView {

    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_user_mobile)
    TextView mTvUserMobile;
    @BindView(R.id.tv_fill)
    TextView mTvFill;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    @BindView(R.id.edt_wechat_number)
    EditText mEdtWechatNumber;
    /**
     * 0 selects the edit or add path in modifyResult; any other value selects the reply path.
     */
    private int mType;
    /**
     * Trimmed text from the last commit, kept so modifyResult can store it once the server accepts
     * it.
     */
    private String wecharNumber;
    private String mMobile;
    private WriteWechatPresenter mPresenter;
    private Dialog mAgreeDialog;
    private Dialog mMianCoinDialog;
    private TextView mCoinneed;
    private TextView mCoinhave;
    /**
     * Fee and balance parsed from stored strings just before a coin dialog is shown; addWxResult
     * subtracts one from the other on the paid path, so both are set by then.
     */
    private double mAddwechat;
    private double mUserCoinNum;
    /**
     * Request code for the wallet screen, matched in onActivityResult.
     */
    private static final int START_BURSE = 1;
    private Dialog mMianCoinAmpleDialog;
    private TextView mCoinneedAmple;
    private TextView mCoinhaveAmple;
    private Dialog mVipDialog;
    /**
     * 0 means no target member; then no add or reply is sent.
     */
    private int mMemberId;
    /**
     * Free adds left; lowered by one and saved after each successful free add.
     */
    private int mFreeExchangeWechat;

    /**
     * Opens the page without a free-exchange count (init reads it as 0): for an edit with no
     * member, or a reply to a member's request.
     */
    public static void startActivity(Activity context, int memberId, int type) {
        Intent intent = new Intent(context, WriteWechatActivity.class);
        intent.putExtra("identifier", memberId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Also passes the free-exchange count; a value above zero makes the add skip the coin check.
     */
    public static void startActivity(Activity context, int memberId, int type, int freeExchangeWechat) {
        Intent intent = new Intent(context, WriteWechatActivity.class);
        intent.putExtra("identifier", memberId);
        intent.putExtra("type", type);
        intent.putExtra("freeExchangeWechat", freeExchangeWechat);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_write_wechat;
    }

    @Override
    protected void init() {
        initSetToolBar(mToolbar);
        mPresenter = new WriteWechatPresenter(this);
        // The stored mobile is both shown and kept for the fill button.
        mMobile = SPUtil.getString(this, "key_user_mobile");
        mTvUserMobile.setText(mMobile);
        mMemberId = getIntent().getIntExtra("identifier", 0);
        mType = getIntent().getIntExtra("type", 0);
        mFreeExchangeWechat = getIntent().getIntExtra("freeExchangeWechat", 0);


    }

    @OnClick({R.id.tv_fill, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_fill:

                // Copies the stored mobile into the WeChat field; nothing happens when none is
                // stored.
                if (!TextUtils.isEmpty(mMobile)) {
                    mEdtWechatNumber.setText(mMobile);
                }

                break;
            case R.id.tv_commit:
                wecharNumber = mEdtWechatNumber.getText().toString().trim();
                // Whitespace-only input trims to empty, so it shows the prompt toast instead of
                // calling the server.
                if (!TextUtils.isEmpty(wecharNumber)) {
                    mPresenter.modifyWechatNumber(this, wecharNumber);
                } else {
                    getShortToastByString("请输入微信号");
                }

                break;
        }
    }

    @Override
    public void modifyResult() {
        // Saved first, so the new number is stored on every path, the reply path included.
        SPUtil.putString(this, "key_user_wechat", wecharNumber);
        // finish does not return, but with member 0 the later branches send nothing, so this case
        // ends here.
        if (mType == 0 && mMemberId == 0) {
            getShortToastByString("修改微信号成功");
            finish();
        }

        if (mType == 0) {
            if (mMemberId != 0) {
                if (mFreeExchangeWechat > 0) {
                    mPresenter.addMemberWechat(mMemberId, this);
                } else {
                    // Both values come from stored strings; if the fee is absent no dialog opens
                    // and the tap has no further effect.
                    String addwechatCoin = SPUtil.getString(UiUtil.getContext(), "key_addwechat_coin");
                    String userCoin = SPUtil.getString(UiUtil.getContext(), "key_user_coin");
                    if (!TextUtils.isEmpty(addwechatCoin)) {
                        mAddwechat = DensityUtil.parseDouble(addwechatCoin);
                        if (!TextUtils.isEmpty(userCoin)) {
                            mUserCoinNum = DensityUtil.parseDouble(userCoin);
                        } else {
                            mUserCoinNum = (double) 0;
                        }
                        // Example: fee 10 and balance 12 open the confirmation dialog; balance 8,
                        // or no stored balance (read as 0), opens the top-up dialog.
                        if (mUserCoinNum >= mAddwechat) {
                            // 面面币 加微信（条件充足）
                            showMianCoinAmpleDialog();
                        } else {
                            // 面面币 加微信（条件不够）
                            showMianCoinDialog();
                        }

                    }

                }
            }

        } else {
            // Reply mode with no member saves the number but neither sends a reply nor finishes.
            if (mMemberId != 0) {
                // Code 1 is the only reply code sent from here.
                mPresenter.replyWechat(this, String.valueOf(mMemberId), 1);
            }
        }
    }

    @Override
    public void addWxResult() {
        // 添加微信成功
        showAgreeDialog();
        // Free adds report the exchange and lower the stored count; paid adds lower the stored
        // balance by the fee. Example: balance 12 and fee 10 store 2, formatted by doubleTrans2.
        if (mFreeExchangeWechat > 0) {
            mPresenter.addWechatExchangeClick(this, mMemberId);
            mFreeExchangeWechat--;
            SPUtil.putInt(this, "key_add_wechat_num", mFreeExchangeWechat);
        } else {
            // 用户的余额减去加微信的费用
            double coin = mUserCoinNum - mAddwechat;
            // 更改存储的余额(用户余额)
            SPUtil.putString(UiUtil.getContext(), "key_user_coin",
                    DensityUtil.doubleTrans2(coin));
        }
    }

    @Override
    public void showReplyResult(BooleanBean response) {
        // On failure the page stays open and shows the server's message.
        if (response.isResult()) {
            getShortToastByString("同意加微信");
            finish();
        } else {
            getShortToastByString(response.getMessage());
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so backing out of the wallet also rechecks the balance.
        switch (requestCode) {
            case START_BURSE:
                // 加微信费用
                String addwechatCoin = SPUtil.getString(UiUtil.getContext(), "key_addwechat_coin");
                // 用户的余额数量
                String userCoin = SPUtil.getString(UiUtil.getContext(), "key_user_coin");
                // Re-reads the stored fee and balance instead of using the old fields, so a
                // balance saved while away decides which dialog opens.
                if (!TextUtils.isEmpty(addwechatCoin)) {
                    mAddwechat = DensityUtil.parseDouble(addwechatCoin);
                    if (!TextUtils.isEmpty(userCoin)) {
                        mUserCoinNum = DensityUtil.parseDouble(userCoin);
                    } else {
                        mUserCoinNum = (double) 0;
                    }
                    if (mUserCoinNum >= mAddwechat) {
                        // 面面币 加微信（条件充足）
                        showMianCoinAmpleDialog();
                    } else {
                        // 面面币 加微信（条件不够）
                        showMianCoinDialog();
                    }
                }
                break;
        }
    }

    // 提交成功并且同意微信好友
    public void showAgreeDialog() {
        // Each dialog is built once and reused; the listeners read the fields, so they act on the
        // cached instance.
        if (mAgreeDialog == null) {
            mAgreeDialog = new Dialog(this, R.style.SrcbDialog);
            View view = getLayoutInflater().inflate(R.layout.dialog_agree_wechat, null);

            // Cancel only closes the dialog; confirm also closes the page.
            View.OnClickListener listener = v -> {
                switch (v.getId()) {
                    case R.id.iv_cancel:
                        mAgreeDialog.dismiss();
                        break;
                    case R.id.tv_commit:
                        mAgreeDialog.dismiss();
                        finish();
                        break;
                }
            };
            view.findViewById(R.id.tv_commit).setOnClickListener(listener);
            view.findViewById(R.id.iv_cancel).setOnClickListener(listener);
            mAgreeDialog.setContentView(view);
            mAgreeDialog.show();
        } else {
            mAgreeDialog.show();
        }

    }

    // 面面币加微信（条件不足，也就是用户余额不足）
    public void showMianCoinDialog() {
        if (mMianCoinDialog == null) {
            mMianCoinDialog = new Dialog(this, R.style.SrcbDialog);
            View view = getLayoutInflater().inflate(R.layout.dialog_add_wechat, null);
            View.OnClickListener listener = v -> {
                switch (v.getId()) {
                    case R.id.iv_cancel:
                        mMianCoinDialog.dismiss();
                        break;
                    case R.id.tv_commit:// 前往钱包
                        Intent intent = new Intent(WriteWechatActivity.this, BurseActivity.class);
                        // Dismissed after launching; the wallet's return arrives in
                        // onActivityResult with START_BURSE.
                        startActivityForResult(intent, START_BURSE);
                        mMianCoinDialog.dismiss();
                        break;
                }
            };
            mCoinhave = (TextView) view.findViewById(R.id.tv_coin_have);
            mCoinneed = (TextView) view.findViewById(R.id.tv_coin_need);
            mCoinneed.setText("加微信需要" + DensityUtil.doubleTrans2(mAddwechat) + "面面币");
            mCoinhave.setText(DensityUtil.doubleTrans2(mUserCoinNum) + "");
            view.findViewById(R.id.tv_commit).setOnClickListener(listener);
            view.findViewById(R.id.iv_cancel).setOnClickListener(listener);
            mMianCoinDialog.setContentView(view);
            mMianCoinDialog.show();
        } else {
            // Texts are refreshed on reuse because fee and balance may have changed since the
            // dialog was built.
            mCoinneed.setText("加微信需要" + DensityUtil.doubleTrans2(mAddwechat) + "面面币");
            mCoinhave.setText(DensityUtil.doubleTrans2(mUserCoinNum) + "");
            mMianCoinDialog.show();
        }
    }

    // 面面币加微信（条件充足，也就是用户余额足够）
    public void showMianCoinAmpleDialog() {
        if (mMianCoinAmpleDialog == null) {
            mMianCoinAmpleDialog = new Dialog(this, R.style.SrcbDialog);
            View view = getLayoutInflater().inflate(R.layout.dialog_add_wechat_ample, null);
            View.OnClickListener listener = v -> {
                switch (v.getId()) {
                    case R.id.iv_cancel:
                        mMianCoinAmpleDialog.dismiss();
                        break;
                    case R.id.tv_commit: // 请求添加微信
                        // Sends the add; the balance is lowered locally only when addWxResult runs
                        // after success.
                        mPresenter.addMemberWechat(mMemberId, this);
                        mMianCoinAmpleDialog.dismiss();
                        break;
                }
            };
            mCoinhaveAmple = (TextView) view.findViewById(R.id.tv_coin_have);
            mCoinneedAmple = (TextView) view.findViewById(R.id.tv_coin_need);
            mCoinneedAmple.setText("加微信需要" + DensityUtil.doubleTrans2(mAddwechat) + "面面币");
            mCoinhaveAmple.setText(DensityUtil.doubleTrans2(mUserCoinNum) + "");
            view.findViewById(R.id.tv_commit).setOnClickListener(listener);
            view.findViewById(R.id.iv_cancel).setOnClickListener(listener);
            mMianCoinAmpleDialog.setContentView(view);
            mMianCoinAmpleDialog.show();
        } else {
            // Same refresh as the top-up dialog, so a rechecked balance shows its new value.
            mCoinneedAmple.setText("加微信需要" + DensityUtil.doubleTrans2(mAddwechat) + "面面币");
            mCoinhaveAmple.setText(DensityUtil.doubleTrans2(mUserCoinNum) + "");
            mMianCoinAmpleDialog.show();
        }
    }
}
