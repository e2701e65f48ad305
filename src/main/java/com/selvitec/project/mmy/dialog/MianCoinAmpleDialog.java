/*
 * Shows a centered prompt about the coin balance needed to add a WeChat contact. The first
 * constructor stores the balance and the cost, and the other two store a custom layout instead.
 * builder() shows the dialog, picks the layout, and fills the two coin texts only when both values
 * were given. A tap on tv_commit calls confirm(), and a tap on either bound view then cancels the
 * dialog.
 */
package com.selvitec.project.mmy.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.utils.DensityUtil;

/**
 * 功能：加微信面面币充足提示dialog
 */
public class MianCoinAmpleDialog {

    private Context context;  //上下文环境

    private AlertDialog alertDialog;
    /**
     * Zero means no layout was supplied, and builder() then falls back to dialog_add_wechat_ample.
     */
    @LayoutRes
    private int layoutId;
    private String title;
    /**
     * Balance shown in tv_coin_have; 0 also counts as no balance given, so the texts are left as
     * the layout has them.
     */
    private int mCoin;
    /**
     * Cost text inserted into the tv_coin_need message; null means no cost was given.
     */
    private String mAddwechatCoin;
    private DialogClickListener dialogClickListener;

    //构造方法
    public MianCoinAmpleDialog(Context context, int coin, String addwechatCoin) {
        this.context = context;
        mCoin = coin;
        mAddwechatCoin = addwechatCoin;
    }

    //构造方法
    public MianCoinAmpleDialog(Context context, @LayoutRes int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    public MianCoinAmpleDialog(Context context, int coin, @LayoutRes int layoutId, String textContent) {
        this.context = context;
        this.layoutId = layoutId;
        this.title = textContent;
    }

    public MianCoinAmpleDialog builder() {
        alertDialog = new AlertDialog
                .Builder(new ContextThemeWrapper(context, R.style.mycustom_dialog))
                .create();
        // Showing before win.setContentView lets the custom layout replace the dialog's own
        // content rather than being overwritten by it.
        alertDialog.show();
        Window win = alertDialog.getWindow();
        win.setWindowAnimations(R.style.mystyle);
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setGravity(Gravity.CENTER);
        win.setAttributes(params);
        // The first constructor leaves layoutId at 0, so that path always uses the default layout.
        if (layoutId != 0) {
            win.setContentView(layoutId);
        }else {
            win.setContentView(R.layout.dialog_add_wechat_ample);
        }

        TextView tv_coin_have = (TextView) win.findViewById(R.id.tv_coin_have);
        TextView tv_coin_need = (TextView) win.findViewById(R.id.tv_coin_need);
        // Both values are needed: coin 120 with cost "30" sets 加微信需要30面面币 and the formatted
        // balance, while coin 0 or a null cost leaves both views untouched.
        if (mAddwechatCoin != null && mCoin != 0){
            tv_coin_need.setText("加微信需要" + mAddwechatCoin +"面面币");
            tv_coin_have.setText("" + DensityUtil.doubleTrans2(mCoin));
        }
        // tv_commit notifies and then closes, while iv_cancel matches no case and only closes.
        View.OnClickListener listener = v -> {
            switch (v.getId()) {
                case R.id.tv_commit:
                    dialogClickListener.confirm();
                    break;
            }
            cancle();
        };
        // Any layout used must contain tv_commit and iv_cancel, since both results of findViewById
        // are given the listener without a null check.
        win.findViewById(R.id.tv_commit).setOnClickListener(listener);
        win.findViewById(R.id.iv_cancel).setOnClickListener(listener);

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

    /**
     * Returns false before builder() has created the dialog.
     */
    public boolean isShown() {
        return alertDialog != null ? alertDialog.isShowing() : false;
    }

    /**
     * 设置dialog监听
     */
    public interface DialogClickListener {
        void confirm();
    }
}
