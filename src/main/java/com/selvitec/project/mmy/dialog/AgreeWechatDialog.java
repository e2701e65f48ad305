/*
 * Shows a centered, full-width dialog from the dialog_agree_wechat layout, whose commit and close
 * views both just cancel it. builder() must run first: it creates the dialog and already shows it,
 * and show() and cancle() act on the dialog it made, so calling them earlier fails on a null
 * field.
 */
package com.selvitec.project.mmy.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.selvitec.project.mmy.R;

/**
 * Tells the user that the request for a member's WeChat was sent and waits for the member's
 * consent; both buttons only close it. Its layout is the one UserInfoActivity and
 * WriteWechatActivity show for the same request.
 */
public class AgreeWechatDialog {
    private Activity context;
    private AlertDialog alertDialog;

    public AgreeWechatDialog(Activity context) {
        this.context = context;
    }

    public AgreeWechatDialog builder() {
        alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.mycustom_dialog)).create();
        // The dialog is shown before its window is set up because AlertDialog installs its own
        // content on first show, and that would replace a layout set earlier.
        alertDialog.show();
        Window win = alertDialog.getWindow();
        win.setWindowAnimations(R.style.mystyle);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        win.setGravity(Gravity.CENTER);
        win.setAttributes(lp);
        win.setContentView(R.layout.dialog_agree_wechat);
        win.findViewById(R.id.tv_commit).setOnClickListener(v -> cancle());
        win.findViewById(R.id.iv_cancel).setOnClickListener(v -> cancle());
        return this;
    }

    public void show() {
        alertDialog.show();
    }

    public void cancle() {
        alertDialog.cancel();
    }
}
