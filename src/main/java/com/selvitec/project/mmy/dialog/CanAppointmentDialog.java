/*
 * Shows a centred, full-width dialog with cancel and confirm buttons. builder() creates and shows
 * the AlertDialog, then fills its window with a fixed layout. Either button first calls the
 * matching listener method and then closes the dialog. The listener is read at click time, so it
 * may be set before or after builder().
 */
package com.selvitec.project.mmy.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvitec.project.mmy.R;

public class CanAppointmentDialog {

    private Context context;
    private LinearLayout ll_dialog;
    private AlertDialog alertDialog;
    private DialogClickListener dialogClickListener;

    public CanAppointmentDialog(Context context) {
        this.context = context;
    }

    public CanAppointmentDialog builder() {
        alertDialog = (new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.mycustom_dialog))).create();
        // The dialog is shown before the window content is set, so the fixed layout replaces the
        // content the AlertDialog installs when first shown.
        alertDialog.show();
        // 获取布局
        Window win = alertDialog.getWindow();
        win.setWindowAnimations(R.style.mycustom_dialog);
        // 定制宽度
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //默认窗口处于中间
        win.setGravity(Gravity.CENTER);

        win.setAttributes(lp);

        //设置弹窗内容
        win.setContentView(R.layout.dialog_is_can_appointment);
        TextView tv_cancel = (TextView) win.findViewById(R.id.tv_cancel);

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
     * show() and cancle() throw a NullPointerException before builder(). isShown() returns false
     * then.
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

    public boolean isShown() {
        return alertDialog != null ? alertDialog.isShowing() : false;
    }

    //点击事件接口
    public interface DialogClickListener {
        void onCancel();

        void onConfirm();
    }
}
