/*
 * Presents a bottom gift picker for a chat: the sender's coin balance, a recharge prompt and a
 * four-column grid of gifts. Tapping a gift hands it to the DialogClickListener and closes the
 * picker. Tapping the prompt opens BurseActivity and also closes it. builder() creates, shows and
 * fills the dialog, and must run before show(), cancle() or setSenderCoin(), which use the dialog
 * and the balance label it creates.
 */
package com.selvitec.project.mmy.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.adapter.RoomSendGiftAdapter;
import com.selvitec.project.mmy.module.burse.BurseActivity;
import com.selvitec.project.mmy.module.chat.GiftListBean;

import java.util.List;

public class ChatGiftDialog {
    private Context context;
    private AlertDialog alertDialog;
    private DialogClickListener dialogClickListener;
    private List<GiftListBean.ResultBean> mResult;
    private TextView mTv_coin_number;
    /**
     * The last balance written to the label; setSenderCoin() replaces it.
     */
    private int mCoin;
    private String mCoinProductDescription;

    /**
     * giftList must be non-null.
     */
    public ChatGiftDialog(Context context, GiftListBean giftList, int coin, String coinProductDescription) {
        this.context = context;
        mResult = giftList.getResult();
        mCoin = coin;
        mCoinProductDescription = coinProductDescription;
    }

    public ChatGiftDialog builder() {
        alertDialog = (new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.mycustom_dialog))).create();
        // The dialog is shown before its window content is set, so the layout below replaces what
        // the AlertDialog installs on showing.
        alertDialog.show();

        // 获取布局
        Window win = alertDialog.getWindow();
        win.setWindowAnimations(R.style.mystyle);

        // 定制宽度
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setGravity(Gravity.BOTTOM);
        win.setAttributes(lp);
        //设置弹窗内容
        win.setContentView(R.layout.dialog_chat_gift);

        mTv_coin_number = (TextView) win.findViewById(R.id.tv_coin_number);
        // Appending an empty string turns the int into decimal text, so 150 becomes "150".
        mTv_coin_number.setText(mCoin + "");

        TextView tv_buy = (TextView) win.findViewById(R.id.tv_buy);
        //设置充值提示语
        tv_buy.setText(mCoinProductDescription);

        RecyclerView rv_gifts = (RecyclerView) win.findViewById(R.id.rv_gifts);
        // Four gifts per row; ten gifts, for example, take rows of 4, 4 and 2.
        rv_gifts.setLayoutManager(new GridLayoutManager(context, 4));
        RoomSendGiftAdapter adapter = new RoomSendGiftAdapter(R.layout.item_room_user_gift, mResult);
        rv_gifts.setAdapter(adapter);
        // This value is never used; it is null when the gift list is empty.
        GiftListBean.ResultBean bean = mResult.isEmpty() ? null : mResult.get(0);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GiftListBean.ResultBean resultBean = (GiftListBean.ResultBean) adapter.getData().get(position);
                // The listener is called without a null check, so one must be set before the user
                // taps a gift. The dialog closes after the callback returns.
                dialogClickListener.sendGift(resultBean);
                cancle();
            }
        });
        tv_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the recharge screen from the dialog's context, then cancels the picker.
                // No listener is involved.
                BurseActivity.startActivity(context);
                cancle();
            }
        });
        return this;
    }

    public void show() {
        alertDialog.show();
    }

    public void cancle() {
        alertDialog.cancel();
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    public boolean isShown() {
        return alertDialog != null ? alertDialog.isShowing() : false;
    }

    /**
     * Updates both the stored balance and the label. It needs builder() to have created the label
     * first.
     */
    public void setSenderCoin(int senderCoin) {
        mCoin = senderCoin;
        mTv_coin_number.setText(mCoin + "");
    }

    //点击事件接口
    public interface DialogClickListener {
        void sendGift(GiftListBean.ResultBean resultBean);
    }
}
