/*
 * Shows a centred dialog that lists recommended members in a three-column grid and lets the user
 * toggle members on and off. It hands the ids of the selected members to a listener as one
 * comma-separated string. Unlike the other dialogs here, builder() only builds the dialog, and
 * show() must be called afterwards to display it. Selection lives in each bean's isSelect flag:
 * the item click toggles it, and the send button reads it back from the adapter's data.
 */
package com.selvitec.project.mmy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.adapter.WeekCommedAdapter;
import com.selvitec.project.mmy.bean.GreetMemberBean;

import java.util.List;

/**
 * 这周推荐的人
 */
public class WeekCommedDialog {
    private Dialog alertDialog;
    private Context context;
    private DialogClickListener dialogClickListener;
    private List<GreetMemberBean.ResultBean> result;

    public interface DialogClickListener {

        void onConfirm(String uid);

        void onCancel();
    }

    public WeekCommedDialog(Context context, List<GreetMemberBean.ResultBean> result) {
        this.context = context;
        this.result = result;

    }

    public WeekCommedDialog builder() {
        alertDialog = new Dialog(context, R.style.SrcbDialog);
        Window win = alertDialog.getWindow();
        win.setWindowAnimations(R.style.SrcbDialog);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setGravity(Gravity.CENTER);
        win.setAttributes(lp);
        win.setContentView(R.layout.dialog_week_commed);
        // Back presses and outside touches do not close the dialog, so it ends only through the
        // close icon or the send button, both of which run cancle().
        alertDialog.setCancelable(false);
        TextView send = (TextView) win.findViewById(R.id.send);
        ImageView cancel = (ImageView) win.findViewById(R.id.iv_cancel);
        RecyclerView user = (RecyclerView) win.findViewById(R.id.rv_user);
        user.setLayoutManager(new GridLayoutManager(context, 3));
        WeekCommedAdapter weekAdapter = new WeekCommedAdapter(R.layout.item_week_commed, result);
        user.setAdapter(weekAdapter);
        weekAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The flag is flipped on the bean itself, and that flag is what the send button
                // later collects; the adapter's onClike then receives the position.
                GreetMemberBean.ResultBean resultBean = (GreetMemberBean.ResultBean) weekAdapter.getData().get(position);
                resultBean.isSelect = !resultBean.isSelect;
                weekAdapter.onClike(position);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancle();
            }
        });
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the send button does nothing and the dialog stays open.
                if (dialogClickListener != null) {
                    StringBuilder builder = new StringBuilder();
                    List<GreetMemberBean.ResultBean> data = weekAdapter.getData();
                    for (GreetMemberBean.ResultBean datum : data) {
                        if (datum.isSelect) {
                            builder.append(datum.id).append(",");
                        }
                    }
                    // The trailing comma is dropped. If ids 5 and 9 are selected, the builder
                    // holds "5,9," and the result is "5,9"; with nothing selected the builder is
                    // empty and an empty string is sent.
                    String member = "";
                    if (!TextUtils.isEmpty(builder)) {
                        member = builder.substring(0, builder.length() - 1);
                    }
                    dialogClickListener.onConfirm(member);
                    // cancle() also calls onCancel, so a send reports onConfirm followed by
                    // onCancel.
                    cancle();
                }
            }
        });
        return this;
    }


    public void show() {
        alertDialog.show();
    }

    /**
     * Every close path goes through here, so the listener's onCancel fires on each close, whether
     * it comes from the close icon or from sending.
     */
    public void cancle() {
        if (dialogClickListener != null) {
            dialogClickListener.onCancel();
        }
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
