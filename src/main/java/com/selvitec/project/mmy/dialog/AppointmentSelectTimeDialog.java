/*
 * A full-width dialog anchored to the bottom, offering an "all" choice, a "time" choice and
 * cancel. builder() creates and shows it at once. The two choice views forward to the listener if
 * one is set and leave the dialog open, while cancel dismisses it without a callback.
 */
package com.selvitec.project.mmy.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.module.appoint.dining.AppointShopCityAdapter;

public class AppointmentSelectTimeDialog {

    private Context context;
    private Dialog mDialog;

    private AppointShopCityAdapter mAdapter;

    public interface DialogClickListener {
        void selectAll();

        void selectTime();
    }

    /**
     * Public, so callers may assign it directly or through the setter; it is read at click time.
     */
    public DialogClickListener dialogClickListener;


    public AppointmentSelectTimeDialog(Context context) {
        this.context = context;
    }

    public AppointmentSelectTimeDialog builder() {
        mDialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.mycustom_dialog)).create();
        // Shown before the content is replaced, so the layout set below is the one displayed.
        mDialog.show();
        Window win = mDialog.getWindow();
        win.setWindowAnimations(R.style.mycustom_dialog);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Bottom gravity with match-parent width makes the dialog span the screen's lower edge.
        win.setGravity(Gravity.BOTTOM);
        win.setAttributes(lp);
        win.setContentView(R.layout.dialog_appointment_time);

        TextView tv_all = win.findViewById(R.id.tv_all);

        TextView tv_time = win.findViewById(R.id.tv_time);

        TextView tv_cancel = win.findViewById(R.id.tv_cancel);

        // Neither choice closes the dialog; the caller calls cancle() after handling the choice if
        // it should close.
        tv_all.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                if (dialogClickListener != null) {
                    dialogClickListener.selectAll();
                }
            }
        } );

        tv_time.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                if (dialogClickListener != null) {
                    dialogClickListener.selectTime();
                }
            }
        } );

        // Cancel only closes the dialog; the listener is not told.
        tv_cancel.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                cancle();
            }
        } );


        return this;
    }

    /**
     * Needs builder() first, since mDialog is created there.
     */
    public void show() {
        mDialog.show();
    }

    /**
     * dismiss() closes the dialog without firing a cancel listener, unlike the cancel() used by
     * the other dialogs.
     */
    public void cancle() {
        mDialog.dismiss();
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

}
