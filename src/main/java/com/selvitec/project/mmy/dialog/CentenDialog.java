package com.selvitec.project.mmy.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.selvitec.project.mmy.R;

/**
 * This class keeps its own copies of the fields, so builder() here never touches the parent's
 * alertDialog; the parent's getters and setters keep returning null or doing nothing, except the
 * click listener, which both hold (the parent's onClick calls it).
 */
public class CentenDialog extends BaseDialog implements View.OnClickListener{

    public Context context;
    //控件id数组
    private int[] viewIds;
    //控件点击事件
    private BaseDialog.DialogClickListener dialogClickListener;
    //弹窗
    private AlertDialog alertDialog;
    //弹窗xml布局
    private int layoutId;
    //显示文本的内容
    private String textContent;
    /**
     * 构造函数
     * @param context
     */
    public CentenDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * 构造函数
     * @param context
     * @param layoutId
     */
    public CentenDialog(Context context, int layoutId) {
        super(context, layoutId);
        this.context = context;
        this.layoutId = layoutId;
    }

    /**
     * 构造函数
     * @param context
     * @param layoutId
     * @param viewIds 通过id设置点击事件(暂时不可用)
     */
    public CentenDialog(Context context, int layoutId, int[] viewIds) {
        super(context, layoutId, viewIds);
        this.context = context;
        this.layoutId = layoutId;
        this.viewIds = viewIds;
    }

    /**
     * 构造方法
     * @return
     */
    @Override
    public CentenDialog builder() {
        alertDialog = (new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.mycustom_dialog))).create();
        alertDialog.show();
        // Back presses and outside taps are ignored; only cancle() closes this dialog.
        alertDialog.setCancelable(false);
        Window win = alertDialog.getWindow();
        win.setWindowAnimations(R.style.mystyle);
        win.getDecorView().setPadding(0, 0, 0, 20);
        // 定制宽度
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //默认窗口处于中间
        win.setGravity(Gravity.CENTER);
        win.setAttributes(lp);

        if (layoutId != 0) {
            //设置弹窗内容
            win.setContentView(layoutId);

            //通过id设置点击事件
            if (viewIds != null) {
                for (int i = 0; i < viewIds.length; i++) {
                    if (dialogClickListener != null) {
                        win.findViewById(viewIds[i]).setOnClickListener(this);
                    }
                }
            }
        }
        return this;
    }

    @Override
    public void setDialogClickListener(BaseDialog.DialogClickListener dialogClickListener) {
        super.setDialogClickListener(dialogClickListener);
        this.dialogClickListener = dialogClickListener;
    }

    /**
     * 展示弹窗
     */
    @Override
    public void show() {
        alertDialog.show();
    }

    /**
     * 移除弹窗
     */
    @Override
    public void cancle() {
        alertDialog.cancel();
    }
}
