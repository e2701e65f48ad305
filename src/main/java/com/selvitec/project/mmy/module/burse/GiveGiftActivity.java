/*
 * Shows a screen for giving a gift to the member passed in the intent. It displays that member's
 * avatar and name plus a coin balance, and asks GiveGiftPresenter for a four-column grid of gifts.
 * Tapping a gift compares the cached balance string with the gift's price. If the balance is high
 * enough, a confirm dialog sends the gift; if not, a top-up dialog opens BurseActivity. The
 * presenter answers through IGiveGiftView, and onResume reloads the balance so a return from
 * topping up changes the next tap's check. The grid click sets mGiftId, and the confirm dialog
 * later sends it together with mSessionId.
 */
package com.selvitec.project.mmy.module.burse;

import android.app.Dialog;
import android.content.Context;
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
import com.selvitec.project.mmy.module.chat.GiftListBean;
import com.selvitec.project.mmy.module.chat.GiftPresentBean;
import com.selvitec.project.mmy.module.home.mine.MemberEasyBean;
import com.selvitec.project.mmy.module.user.MemberInfoBean;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.wight.RoundView;

import java.util.List;

public class GiveGiftActivity extends BaseActivity implements IGiveGiftView {
    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.iv_icon)
    RoundView mIvIcon;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_rule)
    ImageView mIvRule;
    @BindView(R.id.tv_coin)
    TextView mTvCoin;
    @BindView(R.id.rv_gifts)
    RecyclerView mRvGifts;
    private GiveGiftPresenter mPresenter;
    private int mSessionId;
    private MemberInfoBean.ResultBean mResultBean;
    private GiveGiftsAdapter mGiveGiftsAdapter;
    private Dialog mGiftDialog, mGiftCoinDialog;
    private String mLoginMemberCoin;
    private int mGiftId;


    /**
     * The member travels as a Serializable extra under the key "data", and init reads it back with
     * the same key, so both places must use the same string.
     */
    public static void startActivity(Context context, MemberInfoBean.ResultBean resultBean) {
        Intent intent = new Intent(context, GiveGiftActivity.class);
        intent.putExtra("data", resultBean);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_give_gift;
    }

    @Override
    protected void init() {
        initSetToolBar(mToolbar);
        mResultBean = (MemberInfoBean.ResultBean) getIntent().getSerializableExtra("data");
        mPresenter = new GiveGiftPresenter(this);
        if (mResultBean != null) {
            // mSessionId is the receiving member's id, sent with every gift. mLoginMemberCoin
            // seeds the balance until showMemberEasy replaces it.
            mSessionId = mResultBean.getId();
            mLoginMemberCoin = mResultBean.getLoginMemberCoin();
            NetUtil.glideNoneImg(this, mResultBean.getAvatar(), mIvIcon);
            mTvName.setText(mResultBean.getNickname());
            mTvCoin.setText(mResultBean.getLoginMemberCoin());
        }


        // The adapter is created before the gift list is requested, so mGiveGiftsAdapter already
        // exists when showGiftList fills it.
        initRecycler();
        initData();
    }

    /**
     * Requests gifts filtered by the member's gender, using the int overload of loadGiftList.
     */
    private void initData() {
        // 获取礼物列表
        mPresenter.loadGiftList(this, mResultBean.getGender());

    }

    private void initRecycler() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        mRvGifts.setLayoutManager(layoutManager);
        mGiveGiftsAdapter = new GiveGiftsAdapter(R.layout.item_chat_give_gift);
        mRvGifts.setAdapter(mGiveGiftsAdapter);
        mGiveGiftsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current list, which is the list last passed to
                // setNewData in showGiftList.
                GiftListBean.ResultBean resultBean = mGiveGiftsAdapter.getData().get(position);
                mGiftId = resultBean.getId();
                // A null balance makes the tap do nothing, and parseDouble throws on a non-numeric
                // string. For example, balance "50" and price 80 gives 50 < 80, which opens the
                // top-up dialog. Price 30 or price 50 opens the confirm dialog, because an equal
                // balance is enough.
                if (mLoginMemberCoin != null) {
                    double coin = Double.parseDouble(mLoginMemberCoin);
                    if (coin < resultBean.getGiftPrice()) {
                        //余额不足,继续充值
                        showGiftCoinDialog();
                    } else {
                        //赠送礼物  可以进行赠送
                        showGiftDialog(resultBean.getGiftIcon(), resultBean.getGiftName(), resultBean.getGiftPrice());
                    }
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after init on first start and again when returning from BurseActivity.
        // Each time it replaces the balance that is shown and checked on tap.
        mPresenter.loadEasyMember(this);
    }

    @OnClick({R.id.iv_rule})
    public void onViewClicked(View view) {
        // Only the rule icon is bound to this handler; it opens the gift help screen.
        switch (view.getId()) {
            case R.id.iv_rule:
                GiftHelpsActivity.startActivity(this);
                break;
        }
    }

    @Override
    public void showGiftList(GiftListBean response) {
        List<GiftListBean.ResultBean> result = response.getResult();
        // A null or empty list leaves whatever the grid already shows.
        if (result != null && result.size() > 0) {
            mGiveGiftsAdapter.setNewData(result);
        }
    }

    @Override
    public void showSendGiftResult(GiftPresentBean response) {
        GiftPresentBean.ResultBean result = response.getResult();
        // A non-null result counts as success: a toast is shown and the screen closes. Otherwise
        // the server's message is shown and the user stays on the screen.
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
            // This string is what the grid click parses on the next tap, so the check always uses
            // the latest fetched balance.
            mLoginMemberCoin = result.getCoin();
            mTvCoin.setText(mLoginMemberCoin);
        }
    }

    /**
     * The confirm dialog's icon and text views are kept so a reused dialog can be refilled for a
     * different gift.
     */
    private ImageView mDialogIvGift;
    private TextView mDialogTvGift;


    /**
     * The dialog is built once and reused; on later calls only its icon and text are refreshed.
     * The listener reads mGiftId when the user confirms, so it sends the gift from the latest grid
     * tap. For example, name "Rose" and price 10 give the text "Rose X 1，共10面面币".
     */
    public void showGiftDialog(String icon, String name, int giftPrice) {
        if (mGiftDialog == null) {
            mGiftDialog = new Dialog(this, R.style.SrcbDialog);
            View view = getLayoutInflater().inflate(R.layout.dialog_give_gift, null);
            View.OnClickListener listener = v -> {
                switch (v.getId()) {
                    case R.id.tv_commit:
                        // 拿到id , 送出礼物
                        mPresenter.sendGift(this, mGiftId, String.valueOf(mSessionId));
                        // Dismissal does not wait for the request; the outcome arrives later in
                        // showSendGiftResult.
                        mGiftDialog.dismiss();
                        break;
                    case R.id.iv_cancel:
                        mGiftDialog.dismiss();
                        break;
                }
            };
            mDialogIvGift = (ImageView) view.findViewById(R.id.iv_gift);
            mDialogTvGift = (TextView) view.findViewById(R.id.tv_gift);

            view.findViewById(R.id.tv_commit).setOnClickListener(listener);
            view.findViewById(R.id.iv_cancel).setOnClickListener(listener);

            NetUtil.glideNoneImg(UiUtil.getContext(), icon, mDialogIvGift);
            mDialogTvGift.setText(name + " X 1，共" + giftPrice + "面面币");
            mGiftDialog.setContentView(view);
            mGiftDialog.show();
        } else {
            NetUtil.glideNoneImg(UiUtil.getContext(), icon, mDialogIvGift);
            mDialogTvGift.setText(name + " X 1，共" + giftPrice + "面面币");

            mGiftDialog.show();
        }
    }

    /**
     * This dialog is also built once; it holds no per-gift content, so reuse only shows it again.
     */
    public void showGiftCoinDialog() {
        if (mGiftCoinDialog == null) {
            mGiftCoinDialog = new Dialog(this, R.style.SrcbDialog);
            View view = getLayoutInflater().inflate(R.layout.dialog_coin_gift, null);
            View.OnClickListener listener = v -> {
                switch (v.getId()) {
                    case R.id.tv_commit:
                        // 进入支付页面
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
