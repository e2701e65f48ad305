/*
 * Wraps an AlertDialog whose window holds a caller-supplied layout at a gravity that defaults to
 * the bottom, and forwards clicks on chosen view ids to one DialogClickListener. The constructors
 * only record settings. builder() creates, shows and styles the dialog, and the accessors then
 * find, fill or return views in its window. Set the listener before builder(), because click
 * handlers are attached only during that call.
 */
package com.selvitec.project.mmy.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.utils.NetUtil;

/**
 * 介  绍：
 * AlertDialog 基类
 */

public class BaseDialog implements View.OnClickListener {

    public Context context;
    //控件id数组
    private int[] viewIds;
    //控件点击事件
    private DialogClickListener dialogClickListener;
    //弹窗显示位置
    private int gravity;
    //弹窗
    private AlertDialog alertDialog;
    //弹窗xml布局
    private int layoutId;
    //显示文本的内容
    private String textContent;

    public BaseDialog(Context context) {
        this.context = context;
    }

    public BaseDialog(Context context, @LayoutRes int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    public BaseDialog(Context context, @LayoutRes int layoutId, @IdRes int[] viewIds) {
        this.context = context;
        this.layoutId = layoutId;
        this.viewIds = viewIds;
    }

    public BaseDialog(Context context, int gravity, @LayoutRes int layoutId, @IdRes int[] viewIds) {
        this.context = context;
        this.layoutId = layoutId;
        this.gravity = gravity;
        this.viewIds = viewIds;
    }

    public BaseDialog(Context context, @LayoutRes int layoutId, String textContent) {
        this.context = context;
        this.layoutId = layoutId;
        this.textContent = textContent;
    }

    public BaseDialog(Context context, int gravity, int layoutId, String textContent) {
        this.context = context;
        this.layoutId = layoutId;
        this.textContent = textContent;
        this.gravity = gravity;
    }

    public BaseDialog builder() {

        alertDialog = (new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.mycustom_dialog))).create();
        // The dialog is shown before its window is changed, so the AlertDialog installs its own
        // content first. The layout set below then replaces that content instead of being
        // overwritten by it.
        alertDialog.show();

        // 定制属性
        Window win = alertDialog.getWindow();
        win.setWindowAnimations(R.style.mystyle);
        // Leaves a 20-pixel gap below the content and none on the other sides.
        win.getDecorView().setPadding(0, 0, 0, 20);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // A gravity of 0, which the constructors without a gravity argument leave, places the
        // dialog at the bottom.
        if (gravity != 0) {
            win.setGravity(gravity);
        }else {
            //默认窗口处于底部
            win.setGravity(Gravity.BOTTOM);
        }
        win.setAttributes(lp);

        // With layoutId 0 no layout is set and no click handlers are bound.
        if (layoutId != 0) {
            //设置弹窗内容
            win.setContentView(layoutId);

            //设置点击事件
            if (viewIds != null) {
                // Each listed id must exist in the layout, or findViewById returns null and the
                // call throws. If no listener is set yet, no id gets a handler, even if one is set
                // later.
                for (int i = 0; i < viewIds.length; i++) {
                    if (dialogClickListener != null) {
                        win.findViewById(viewIds[i]).setOnClickListener(this);
                    }
                }
            }
        }
         return this;
    }

    /**
     * Throws a NullPointerException if builder() has not run.
     */
    public Window getDialogView() {
        return alertDialog.getWindow();
    }

    /**
     * Returns null before builder() or when the id is not in the layout. The cast throws if the
     * view found is not a ViewGroup.
     */
    public ViewGroup getDialogByIdViewGroup(@IdRes int viewId) {
        ViewGroup viewGroup = null;
        if (alertDialog != null) {
            viewGroup = (ViewGroup) alertDialog.getWindow().findViewById(viewId);
        }
        return viewGroup;
    }

    public View getDialogByIdView(@IdRes int viewId) {
        View view = null;
        if (alertDialog != null) {
            view = alertDialog.getWindow().findViewById(viewId);
        }
        return view;
    }

    /**
     * These setters do nothing before builder(). After it, an id missing from the layout makes
     * findViewById return null and the call throws.
     */
    public void setTextViewContent(@IdRes int viewId, String text) {
        if (alertDialog != null) {
            TextView textView = (TextView) alertDialog.getWindow().findViewById(viewId);
            textView.setText(text);
        }
    }

    public void setImageViewRes(@IdRes int viewId, @DrawableRes int background) {
        if (alertDialog != null) {
            ImageView imageView = (ImageView) alertDialog.getWindow().findViewById(viewId);
            imageView.setBackgroundResource(background);
        }
    }

    public void setImageViewRes(@IdRes int viewId, String url) {
        if (alertDialog != null) {
            ImageView imageView = (ImageView) alertDialog.getWindow().findViewById(viewId);
            NetUtil.glideNoneImg180(context,url,imageView);
        }
    }

    public void show() {
        alertDialog.show();
    }

    public void cancle() {
        // Uses cancel() rather than dismiss(), so an OnCancelListener on the dialog also runs.
        alertDialog.cancel();
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    /**
     * Each view bound in builder() passes itself on, so the listener can tell the views apart by
     * id.
     */
    @Override
    public void onClick(View v) {
        if (dialogClickListener != null) {
           dialogClickListener.DialogClick(v);
        }
    }

    public boolean isShown(){
        return alertDialog !=null ? alertDialog.isShowing(): false;
    }

    //点击事件接口
    public interface DialogClickListener {
       void DialogClick(View v);
    }
}
