/*
 * Shows a centered confirm/cancel prompt about real-name verification, using the
 * dialog_realname_auth_appointment layout. builder() creates and shows the dialog, then wires its
 * two buttons. Each button first calls the matching method of the optional DialogClickListener,
 * then cancels the dialog. show() and cancle() depend on builder() having created alertDialog,
 * while isShown() returns false before then.
 */
package com.selvitec.project.mmy.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvitec.project.mmy.R;

/**
 * 功能：实名认证提示dialog
 */
public class RealNameAuthDialog {

    private Context context;  //上下文环境

    private AlertDialog alertDialog;

    private DialogClickListener dialogClickListener;
    private LinearLayout ll_dialog;

    //构造方法
    public RealNameAuthDialog(Context context){
        this.context = context;
    }

    public RealNameAuthDialog builder() {
        alertDialog = new AlertDialog
                .Builder(new ContextThemeWrapper(context, R.style.mycustom_dialog))
                .create();
        // Shown first so the layout set below replaces the dialog's own content instead of being
        // overwritten.
        alertDialog.show();
        Window win = alertDialog.getWindow();
        win.setWindowAnimations(R.style.mycustom_dialog);
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setGravity(Gravity.CENTER);
        win.setAttributes(params);
        win.setContentView(R.layout.dialog_realname_auth_appointment);

        TextView tv_cancel = (TextView) win.findViewById(R.id.tv_cancel);
        // The callback runs before cancle(), so the listener sees the dialog still showing; with
        // no listener set, the button only closes it.
        tv_cancel.setOnClickListener(v -> {
            if (dialogClickListener != null){
                dialogClickListener.onCancel();
            }
            cancle();
        });

        TextView tv_confirm = (TextView) win.findViewById(R.id.tv_confirm);
        // Confirm follows the same order: notify if a listener exists, then close.
        tv_confirm.setOnClickListener(v -> {
            if (dialogClickListener != null){
                dialogClickListener.onConfirm();
            }
            cancle();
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

    /**
     * Returns false rather than failing when builder() has not yet run.
     */
    public boolean isShown() {
        return alertDialog != null ? alertDialog.isShowing() : false;
    }

    /**
     * 设置dialog监听
     */
    public interface DialogClickListener {
        void onConfirm();
        void onCancel();
    }
}
