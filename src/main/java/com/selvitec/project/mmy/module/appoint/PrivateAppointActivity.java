/*
 * Lets the user pick a gift from a four-column grid, write a message and send both as a private
 * appointment request to the user whose id came in the launching intent. The coin balance cached
 * by SPUtil decides the balance label, whether a tapped gift can be selected and whether tapping
 * the balance opens the wallet. The presenter feeds the gift list into the adapter and reports the
 * send result; on success the cached balance is reduced, the screen closes and a C2C chat with
 * that user opens.
 */
package com.selvitec.project.mmy.module.appoint;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.module.burse.BurseActivity;
import com.selvitec.project.mmy.module.burse.GiftHelpsActivity;
import com.selvitec.project.mmy.module.chat.ChatActivity;
import com.selvitec.project.mmy.module.chat.GiftListBean;
import com.selvitec.project.mmy.utils.SPUtil;
import com.tencent.imsdk.TIMConversationType;

import java.util.List;

public class PrivateAppointActivity extends BaseActivity implements IPrivateAppointView {
    @BindView(R.id.toolbar_save)
    AppCompatTextView mToolbarSave;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_coin)
    TextView mTvCoin;
    @BindView(R.id.tv_coin_hint)
    TextView tv_coin_hint;
    @BindView(R.id.rv_gifts)
    RecyclerView mRvGifts;
    @BindView(R.id.edt_text)
    EditText mEdtText;
    @BindView(R.id.iv_rule)
    ImageView mIvRule;
    private int mUserId;
    private PrivateAppointPresenter mPresenter;
    /**
     * Cached balance string read under key_user_coin; it may be null or empty and is parsed with
     * Double.parseDouble wherever it is compared.
     */
    private String mCoin;
    private PrivateAppointAdapter mPrivateAppointAdapter;
    private Dialog mGiftCoinDialog;
    /**
     * The last tapped gift, replaced in commit by the selected gift, whose price showMeetResult
     * subtracts.
     */
    private GiftListBean.ResultBean mClickResultBean;

    /**
     * The identifier extra is read back in init as the target user id, defaulting to 0 when
     * absent.
     */
    public static void startActivity(Context context, int identifier) {
        Intent intent = new Intent(context, PrivateAppointActivity.class);
        intent.putExtra("identifier", identifier);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_private_appoint;
    }

    @Override
    protected void init() {
        initSetToolBar(mToolbar);
        mUserId = getIntent().getIntExtra("identifier", 0);
        mCoin = SPUtil.getString(this, "key_user_coin");
        mPresenter = new PrivateAppointPresenter(this);
        // The presenter and adapter must exist before initData, because the gift list response
        // goes through the presenter into the adapter.
        initRecycler();
        initView();
        initData();
    }

    private void initView() {
        mRvGifts.setNestedScrollingEnabled(false);
        // Holds the touch stream for the text box from down until up or cancel so the scrolling
        // parent does not take the gesture; returning false keeps normal EditText handling.
        mEdtText.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
        // A positive balance shows its number with the hint; a missing, zero or negative balance
        // hides the hint and shows the recharge text, e.g. "0" parses to 0.0 and takes that
        // branch.
        if (!TextUtils.isEmpty(mCoin)) {
            if (Double.parseDouble(mCoin) > 0) {
                tv_coin_hint.setVisibility(View.VISIBLE);
                mTvCoin.setText(mCoin);
            }else{
                tv_coin_hint.setVisibility(View.GONE);
                mTvCoin.setText("去充值 >");
            }
        } else {
            tv_coin_hint.setVisibility(View.GONE);
            mTvCoin.setText("去充值 >");
        }
    }

    private void initData() {
        mPresenter.loadGiftList(this, true);
    }

    private void initRecycler() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        mRvGifts.setLayoutManager(layoutManager);
        mPrivateAppointAdapter = new PrivateAppointAdapter(R.layout.item_private_appointment);
        mRvGifts.setAdapter(mPrivateAppointAdapter);
        mPrivateAppointAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap selects a gift only when the balance covers its price: with balance 50, a
                // 66-coin gift opens the top-up dialog and keeps the old selection, while a
                // 30-coin gift becomes selected.
                mClickResultBean = (GiftListBean.ResultBean) mPrivateAppointAdapter.getData().get(position);
                if (!TextUtils.isEmpty(mCoin)) {
                    double v = Double.parseDouble(mCoin);
                    if (v < mClickResultBean.getGiftPrice()) {
                        showGiftCoinDialog();
                        return;
                    }
                    mPrivateAppointAdapter.checkPosi(position);
                }else{
                    // With no cached balance every tap opens the top-up dialog.
                    showGiftCoinDialog();
                }
            }
        });
    }

    @OnClick({R.id.toolbar_save, R.id.tv_coin, R.id.iv_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_save: //确定按钮
                commit();
                break;
            case R.id.tv_coin:
                if (!TextUtils.isEmpty(mCoin)) {
                    // The wallet opens only for a missing, zero or negative balance; tapping a
                    // positive balance does nothing.
                    if (!(Double.parseDouble(mCoin) > 0)) {
                        BurseActivity.startActivity(this);
                    }
                }else{
                    BurseActivity.startActivity(this);
                }
                break;
            case R.id.iv_rule:
                GiftHelpsActivity.startActivity(this);
                break;
        }
    }

    /**
     * The trimmed message must be non-empty and a gift selected (-1 means none); each failure
     * shows a toast and sends nothing.
     */
    private void commit() {
        String words = mEdtText.getText().toString().trim();
        if (TextUtils.isEmpty(words)) {
            getShortToastByString("请输入留言");
            return;
        }
        int selectPosi = mPrivateAppointAdapter.getSelectPosi();
        if (selectPosi == -1) {
            getShortToastByString("请选择赠送的礼物");
            return;
        }
        // the deducted price must be the one of the gift actually sent
        mClickResultBean = (GiftListBean.ResultBean) mPrivateAppointAdapter.getData().get(selectPosi);
        mPresenter.privateAppointMeet(this, mUserId, mClickResultBean.getId(), words);
    }

    @Override
    public void showGiftList(GiftListBean response) {
        // A null or empty list leaves the adapter's current data in place.
        List<GiftListBean.ResultBean> result = response.getResult();
        if (result != null && result.size() > 0) {
            mPrivateAppointAdapter.setNewData(result);
        }
    }

    @Override
    public void showMeetResult(BooleanBean response) {
        if (response.isResult()) {
            // E.g. cached "100" and a 30-coin gift store "70.0", since String.valueOf on a double
            // keeps the decimal part; only the local cache changes.
            SPUtil.putString(this, "key_user_coin", String.valueOf(Double.parseDouble(mCoin) - mClickResultBean.getGiftPrice()));
            getShortToastByString("发送成功");
            // Finishing before opening the chat keeps this screen out of the back stack.
            finish();
            ChatActivity.navToChat(this, String.valueOf(mUserId), TIMConversationType.C2C);
        } else {
            getShortToastByString(response.getMessage());
        }
    }

    /**
     * The dialog is built on the first call and reused later; confirm opens the wallet, and both
     * buttons dismiss it.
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
