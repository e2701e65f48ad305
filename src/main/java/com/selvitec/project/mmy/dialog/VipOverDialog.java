/*
 * Shows a centred, full-width notice about VIP expiry. Its two confirm buttons open
 * VipDredgeActivity, and its close button dismisses it; each outcome is then reported to an
 * optional listener. The constructors take the host activity plus an optional title and
 * replacement layout. builder() then creates, lays out and shows the dialog, and show(), cancle()
 * and isShown() work on the dialog it made.
 */
package com.selvitec.project.mmy.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.module.vip.VipDredgeActivity;

/**
 * VIP到期提示
 */

public class VipOverDialog {
    private AlertDialog alertDialog;
    private Activity context;
    private DialogClickListener dialogClickListener;
    private String title;//标题
    /**
     * Zero, the value left by the constructors that take no layout, selects the built-in
     * dialog_vip layout; Android never assigns 0 as a resource id.
     */
    private  int layoutId;//替换自定义的布局


    public interface DialogClickListener {

        void onCancel();

        void onConfirm();

    }

    public VipOverDialog builder() {
        alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.mycustom_dialog)).create();
        alertDialog.show();
        Window win = alertDialog.getWindow();
        win.setWindowAnimations(R.style.mycustom_dialog);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setGravity(Gravity.CENTER);
        win.setAttributes(lp);
        // A replacement layout must still contain tv_commit, tv_knowvip and iv_cancel, and also
        // tv_vip_title when a title is given, because those views are looked up and used without a
        // null check.
        if(layoutId!=0){
            win.setContentView(layoutId);
        }else{
            win.setContentView(R.layout.dialog_vip);
        }

        // A null or empty title keeps whatever title text the layout already has.
        if (!TextUtils.isEmpty(title)) {
            TextView tv_vip_title = (TextView) win.findViewById(R.id.tv_vip_title);
            tv_vip_title.setText(title);
        }
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both confirm buttons open VipDredgeActivity before onConfirm is called, while
                // iv_cancel closes the dialog before onCancel is called; whatever was tapped, the
                // dialog is cancelled afterwards.
                switch (v.getId()) {
                    case R.id.tv_commit:
                    case R.id.tv_knowvip:
                        VipDredgeActivity.startActivity(context);
                        if (dialogClickListener != null) {
                            dialogClickListener.onConfirm();
                        }
                        break;
                    case R.id.iv_cancel:
                        cancle();
                        if (dialogClickListener != null) {
                            dialogClickListener.onCancel();
                        }
                        break;
                }
                cancle();
            }
        };
        win.findViewById(R.id.tv_commit).setOnClickListener(onClickListener);
        win.findViewById(R.id.tv_knowvip).setOnClickListener(onClickListener);
        win.findViewById(R.id.iv_cancel).setOnClickListener(onClickListener);
        return this;
    }

    public VipOverDialog(Activity context) {
        this.context = context;
    }
    public VipOverDialog(Activity context,String title) {
        this.context = context;
        this.title = title;
    }

    public VipOverDialog(Activity context, String title, @LayoutRes int layoutId ) {
        this.context = context;
        this.title = title;
        this.layoutId=layoutId;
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
     * 是否有正在显示的dialog
     */
    public boolean isShown() {
        if (alertDialog != null) {
            return alertDialog.isShowing();
        }
        return false;
    }
}
