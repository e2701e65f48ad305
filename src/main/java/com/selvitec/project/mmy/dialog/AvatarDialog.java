/*
 * Offers a bottom sheet with three choices: take a photo, open a photo or cancel. The tapped
 * choice goes to a DialogClickListener. builder() only inflates the layout and wires the three
 * views, so the caller shows and hides the sheet with show() and cancle().
 */
package com.selvitec.project.mmy.dialog;

import android.app.Activity;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;

import com.selvitec.project.mmy.R;

public class AvatarDialog {

    private Activity context;
    private DialogClickListener dialogClickListener;
    private BottomSheetDialog mIconDialog;

    public AvatarDialog(Activity context) {
        this.context = context;
    }

    public AvatarDialog builder() {
        mIconDialog = new BottomSheetDialog(context);
        View view = context.getLayoutInflater().inflate(R.layout.dialog_user_icon_hint, null);

        // One handler serves all three views and picks the callback by view id. Taps are ignored
        // while no listener is set. No branch dismisses the sheet, so the listener decides when to
        // call cancle().
        View.OnClickListener onClickListener = v -> {
            if (dialogClickListener != null) {
                switch (v.getId()) {
                    case R.id.tv_take:
                        dialogClickListener.onTakePhoto();
                        break;

                    case R.id.tv_open:
                        dialogClickListener.onOpenPhoto();
                        break;

                    case R.id.tv_cancel:
                        dialogClickListener.onCancel();
                        break;
                }
            }
        };

        view.findViewById(R.id.tv_open).setOnClickListener(onClickListener);
        view.findViewById(R.id.tv_take).setOnClickListener(onClickListener);
        view.findViewById(R.id.tv_cancel).setOnClickListener(onClickListener);

        mIconDialog.setContentView(view);
        return this;
    }

    public void show() {
        mIconDialog.show();
    }

    public void cancle() {
        mIconDialog.dismiss();
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    /**
     * Returns false before builder() has created the sheet.
     */
    public boolean isShown(){
        return mIconDialog !=null ? mIconDialog.isShowing(): false;
    }

    public interface DialogClickListener {
        void onTakePhoto();

        void onOpenPhoto();

        void onCancel();
    }
}
