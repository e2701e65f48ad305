/*
 * Shows a full-width bottom dialog with four share targets and a close button, and reports the
 * chosen target to an optional listener as a number. builder() creates and shows the dialog at
 * once and wires all four targets to one shared click handler, which maps the tapped view id to a
 * code. show(), cancle() and setOnDismissListener() act on the dialog that builder() made, so
 * builder() comes first; isShown() is false before it.
 */
package com.selvitec.project.mmy.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selvitec.project.mmy.R;

public class ShareQqDialog {


    private AlertDialog alertDialog;
    private Context context;
    private DialogClickListener dialogClickListener;
    private LinearLayout ll_dialog;

    public interface DialogClickListener {
        void shareFriend(int platform);//1.微信朋友圈，2.微信好友，3.QQ好友，4.qq空间
    }

    public ShareQqDialog(Context context) {
        this.context = context;
    }

    public ShareQqDialog builder() {
        alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.mycustom_dialog)).create();
        // The dialog is shown before its window content is set, so this layout replaces the
        // AlertDialog's default one instead of being overwritten when the dialog is first shown.
        alertDialog.show();
        Window win = alertDialog.getWindow();
        win.setWindowAnimations(R.style.mystyle);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setGravity(Gravity.BOTTOM);
        win.setAttributes(lp);
        win.setContentView(R.layout.dialog_share_qq);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogClickListener != null) {
                    // The view id picks the code: iv_share_wxcircle sends 1 and iv_share_qqzone
                    // sends 4, for example, while an id outside these four sends nothing.
                    switch (v.getId()) {
                        case R.id.iv_share_wxcircle:
                            dialogClickListener.shareFriend(1);
                            break;
                        case R.id.iv_share_wxfriend:
                            dialogClickListener.shareFriend(2);
                            break;
                        case R.id.iv_share_qqfriend:
                            dialogClickListener.shareFriend(3);
                            break;
                        case R.id.iv_share_qqzone:
                            dialogClickListener.shareFriend(4);
                            break;
                    }
                    alertDialog.cancel();
                }
            }
        };
        // All four icons share one handler, so a new target needs both a case in the switch above
        // and a listener registration here.
        win.findViewById(R.id.iv_share_wxcircle).setOnClickListener(onClickListener);
        win.findViewById(R.id.iv_share_wxfriend).setOnClickListener(onClickListener);
        win.findViewById(R.id.iv_share_qqfriend).setOnClickListener(onClickListener);
        win.findViewById(R.id.iv_share_qqzone).setOnClickListener(onClickListener);
        ImageView cancel = (ImageView) win.findViewById(R.id.iv_cancel);
        // Closing without choosing a target does not notify the listener.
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
