/*
 * Shows a centred, full-width AlertDialog whose content is a layout given by the caller or a
 * default one, and optionally puts a number into a text view. builder() creates and shows the
 * dialog at once, so show(), cancle() and a reliable isShown need builder() to have run. Tapping
 * the commit view calls the confirm listener and then cancels the dialog.
 */
package com.selvitec.project.mmy.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.selvitec.project.mmy.R;

public class AddWechatDialog {
    private Context context;
    private AlertDialog alertDialog;

    private String title;
    private String mAddNum;
    private int layoutId;

    public interface DialogClickListener {
        void confirm();
    }


    private DialogClickListener dialogClickListener;


    /**
     * A layoutId of 0 makes builder use the default add-number layout.
     */
    public AddWechatDialog(Context context, @LayoutRes int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    public AddWechatDialog(Context context,@LayoutRes int layoutId,String addNum) {
        this.context = context;
        this.layoutId = layoutId;
        this.mAddNum = addNum;
    }


    public AddWechatDialog builder() {
        alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.mycustom_dialog)).create();
        // The dialog is shown before the window content is replaced, so the layout set below is
        // the one displayed rather than being replaced when the dialog first shows.
        alertDialog.show();
        Window win = alertDialog.getWindow();
        win.setWindowAnimations(R.style.mystyle);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        win.setGravity(Gravity.CENTER);
        win.setAttributes(lp);

        if (layoutId != 0) {
            win.setContentView(layoutId);
        } else {
            win.setContentView(R.layout.dialog_add_wechat_num);
        }

        // A custom layout may lack this view; the text is set only when the view exists and the
        // number is non-empty.
        TextView tvAddNum = win.findViewById(R.id.tv_add_wechat_num);
        if (!TextUtils.isEmpty(mAddNum)&& tvAddNum != null){
            tvAddNum.setText(mAddNum);
        }

        // After the switch runs, cancle() closes the dialog; tv_commit, the only view given this
        // listener, calls confirm first.
        View.OnClickListener listener = v -> {
            switch (v.getId()) {
                case R.id.tv_commit:
                    dialogClickListener.confirm();
                    break;
                default:
                    break;
            }
            cancle();
        };

        win.findViewById(R.id.tv_commit).setOnClickListener(listener);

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
     * Reports false before builder() has created the dialog.
     */
    public boolean isShown() {
        return alertDialog != null ? alertDialog.isShowing() : false;
    }
}
