/*
 * A centred, full-width confirmation dialog with cancel and confirm views and an optional tip
 * text. builder() creates and shows it at once; either view calls the matching listener method,
 * when a listener is set, and then cancels the dialog. A layout of 0, which the one-argument
 * constructor leaves, selects the default layout.
 */
package com.selvitec.project.mmy.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvitec.project.mmy.R;

public class AppointmentDetailCancelDialog {

    private Context context;
    private AlertDialog alertDialog;
    private LinearLayout ll_dialog;
    private int layout;
    /**
     * Written into tv_tip_content when non-null; with the one-argument constructor it stays null,
     * so the layout's own text is kept.
     */
    private String title;

    public interface DialogClickListener {
        void onConfirm();

        void onCancel();
    }

    private DialogClickListener dialogClickListener;


    public AppointmentDetailCancelDialog(Context context) {
        this.context = context;
    }

    public AppointmentDetailCancelDialog(Context context,@LayoutRes int layout,String title) {
        this.context = context;
        this.layout = layout;
        this.title = title;
    }


    public AppointmentDetailCancelDialog builder() {
        alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.mycustom_dialog)).create();
        // Shown before the content is replaced, so the layout set below is the one displayed.
        alertDialog.show();
        Window win = alertDialog.getWindow();
        win.setWindowAnimations(R.style.mycustom_dialog);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        win.setGravity(Gravity.CENTER);
        win.setAttributes(lp);

        if (layout!=0) {
            win.setContentView(layout);
        }else {
            win.setContentView(R.layout.dialog_appointment_detail_finish);
        }

        // A custom layout needs tv_cancel and tv_confirm, plus tv_tip_content whenever a title is
        // given, because these views are used without null checks.
        TextView tv_cancel = (TextView) win.findViewById(R.id.tv_cancel);
        TextView tipTextView = (TextView) win.findViewById(R.id.tv_tip_content);
        if (title != null){
            tipTextView.setText(title);
        }

        // The listener runs before the dialog is cancelled, so the callback sees the dialog still
        // showing.
        tv_cancel.setOnClickListener(v -> {
            if (dialogClickListener != null) {
                dialogClickListener.onCancel();
            }
            cancle();
        });

        TextView tv_confirm = (TextView) win.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(v -> {
            if (dialogClickListener != null) {
                dialogClickListener.onConfirm();
            }
            cancle();
        });

        return this;
    }


    /**
     * Shows the same dialog again after a cancel; builder() must have run first.
     */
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
     * Reports false before builder has created the dialog.
     */
    public boolean isShown() {
        return alertDialog != null ? alertDialog.isShowing() : false;
    }

}
