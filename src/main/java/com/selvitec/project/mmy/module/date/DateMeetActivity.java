/*
 * Screen for sending a date request to one member, with an optional gift. The member id comes from
 * the "member_id" extra. init reads the stored coin balance, builds a four-column gift grid and
 * asks MyDataPresenter for the gift list, which comes back through showGiftList. A tapped gift is
 * selected only if the balance covers its price; otherwise a top-up dialog opens. Commit sends the
 * message, member id and selected gift id to the presenter, and showResult closes the screen on
 * success.
 */
package com.selvitec.project.mmy.module.date;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.module.appoint.PrivateAppointAdapter;
import com.selvitec.project.mmy.module.burse.BurseActivity;
import com.selvitec.project.mmy.module.burse.GiftHelpsActivity;
import com.selvitec.project.mmy.module.chat.GiftListBean;
import com.selvitec.project.mmy.utils.SPUtil;

import java.util.List;

public class DateMeetActivity extends BaseActivity implements DateMeetView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;


    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;


    @BindView(R.id.rb_select)
    RadioButton mRbSelect;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.rv_gifts)
    RecyclerView mRvGifts;
    @BindView(R.id.tv_coin)
    TextView tv_coin;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    @BindView(R.id.edt_text)
    EditText mEdtText;


    private MyDataPresenter mMyDataPresenter;
    /**
     * Target member id; 0 when the extra is absent.
     */
    private int mMemberId;
    private PrivateAppointAdapter mPrivateAppointAdapter;
    /**
     * Balance as read from SPUtil with any decimal part cut off; may be null or empty when nothing
     * is stored.
     */
    private String mCoin;
    /**
     * Built on first use by showGiftCoinDialog and reused afterwards.
     */
    private Dialog mGiftCoinDialog;

    /**
     * The id is stored under "member_id", the same key init reads back.
     */
    public static void startActivity(Activity context, int id) {
        Intent intent = new Intent(context, DateMeetActivity.class);
        intent.putExtra("member_id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_date_meet;
    }

    @Override
    protected void init() {
        initSetToolBar(mToolbar);
        mCoin = SPUtil.getString(this, "key_user_coin");
        if (!TextUtils.isEmpty(mCoin)) {
            // Keeps only the integer part, so a stored "128.50" becomes "128"; a value with no dot
            // is kept whole.
            mCoin = mCoin.split("\\.")[0];
        }
        tv_coin.setText(mCoin);
        mMemberId = getIntent().getIntExtra("member_id", 0);
        mMyDataPresenter = new MyDataPresenter(this);
        // The adapter is created before the gift load starts, so showGiftList has an adapter to
        // fill.
        initRecycler();
        initData();

    }

    private void initData() {
        mMyDataPresenter.loadGiftList(this, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereads the balance each time the screen returns to the front, so the display and the
        // grid's price check use the value stored at that moment.
        mCoin = SPUtil.getString(this, "key_user_coin");
        if (!TextUtils.isEmpty(mCoin)) {
            mCoin = mCoin.split("\\.")[0];
        }
        tv_coin.setText(mCoin);
    }

    private void initRecycler() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        mRvGifts.setLayoutManager(layoutManager);
        mPrivateAppointAdapter = new PrivateAppointAdapter(R.layout.item_private_appointment);
        mRvGifts.setAdapter(mPrivateAppointAdapter);
        mRvGifts.setNestedScrollingEnabled(false);

        mPrivateAppointAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //判断余额是否足够 不够  提示充值
                GiftListBean.ResultBean mClickResultBean = mPrivateAppointAdapter.getData().get(position);
                // With a balance of "50", a gift priced 60 opens the top-up dialog while one
                // priced 30 is selected through checkPosi; an empty balance always opens the
                // dialog.
                if (!TextUtils.isEmpty(mCoin)) {
                    double coin = Double.parseDouble(mCoin);
                    if (coin < mClickResultBean.getGiftPrice()) {
                        showGiftCoinDialog();
                    } else {
                        mPrivateAppointAdapter.checkPosi(position);
                    }
                } else {
                    showGiftCoinDialog();
                }
            }
        });

    }

    @OnClick({R.id.tv_commit, R.id.tv_hint, R.id.ll_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_hint:
                GiftHelpsActivity.startActivity(this);
                break;
            // The radio button and the grid's visibility change together; commit reads that
            // visibility to decide whether a gift id is sent.
            case R.id.ll_select:
                if (mRbSelect.isChecked()) {
                    mRbSelect.setChecked(false);
                    mRvGifts.setVisibility(View.GONE);
                } else {
                    mRbSelect.setChecked(true);
                    mRvGifts.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_commit:
                commit();
                break;
        }
    }

    private void commit() {
        String s = mEdtText.getText().toString();
        // An empty message stops here with a toast and nothing is sent.
        if (TextUtils.isEmpty(s)) {
            getShortToastByString("请输入约会留言");
        } else {
            // A gift id of 0 is sent when the gift grid is hidden or no grid position is selected
            // (getSelectPosi() returns -1).
            mMyDataPresenter.applyMeet(this, s, mMemberId, mRvGifts.getVisibility() == View.VISIBLE && mPrivateAppointAdapter.getSelectPosi() != -1 ? mPrivateAppointAdapter.getData().get(mPrivateAppointAdapter.getSelectPosi()).getId() : 0);
        }
    }

    public void showGiftCoinDialog() {
        // The dialog and its listener are built once; later calls only show the same instance.
        if (mGiftCoinDialog == null) {
            mGiftCoinDialog = new Dialog(this, R.style.SrcbDialog);
            View view = getLayoutInflater().inflate(R.layout.dialog_coin_gift, null);
            View.OnClickListener listener = v -> {
                switch (v.getId()) {
                    // Confirm opens BurseActivity and closes the dialog; the cancel icon only
                    // closes it.
                    case R.id.tv_commit:
                        BurseActivity.startActivity(DateMeetActivity.this);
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

    @Override
    public void showGiftList(GiftListBean response) {
        List<GiftListBean.ResultBean> result = response.getResult();
        // A null or empty list leaves the grid's current data unchanged.
        if (result != null && result.size() > 0) {
            mPrivateAppointAdapter.setNewData(result);
        }
    }

    @Override
    public void showResult(BooleanBean response) {
        // On success a toast is shown and the screen finishes; on failure the response message is
        // shown and the screen stays open for another try.
        if (response.isResult()) {
            getShortToastByString("邀请成功");
            finish();
        } else {
            getShortToastByString(response.getMessage());
        }
    }
}
