/*
 * Shows a full-width dialog pinned to the bottom of the screen with one share button and a close
 * button, and reports share taps to an optional listener. builder() creates, styles and
 * immediately shows the dialog, so it has to run before show() or cancle(), which use the dialog
 * it creates. isShown() returns false until then, and setOnDismissListener() has no effect if
 * called earlier. The listener can be set before or after builder(), because the click handler
 * reads the field only when tapped.
 */
package com.selvitec.project.mmy.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selvitec.project.mmy.R;

/**
 * 预约分享
 */

public class ShareDialog {

    private AlertDialog alertDialog;
    private Context context;
    private DialogClickListener dialogClickListener;
    private LinearLayout ll_dialog;

    public interface DialogClickListener {
        void shareFriend();
    }

    public ShareDialog(Context context) {
        this.context = context;
    }

    public ShareDialog builder() {
        alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.mycustom_dialog)).create();
        // Showing comes before setContentView so that the AlertDialog's own layout, installed on
        // first show, is already in place and gets replaced by this layout rather than the other
        // way round.
        alertDialog.show();
        Window win = alertDialog.getWindow();
        win.setWindowAnimations(R.style.mystyle);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setGravity(Gravity.BOTTOM);
        win.setAttributes(lp);
        win.setContentView(R.layout.dialog_share_appointment);
        ImageView iv_share_lately = (ImageView) win.findViewById(R.id.iv_share_lately);
        iv_share_lately.setOnClickListener(v -> {
            if (dialogClickListener != null) {
                dialogClickListener.shareFriend();
            }
            alertDialog.cancel();
        });
        ImageView cancel = (ImageView) win.findViewById(R.id.iv_cancel);
        cancel.setOnClickListener(v -> alertDialog.cancel());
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

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        if (alertDialog != null) {
            alertDialog.setOnDismissListener(onDismissListener);
        }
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
