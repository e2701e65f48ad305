/*
 * Shows the list of mic applicants in a bottom sheet, with a no-data text when that list is null
 * or empty. builder() shows the dialog and attaches an ApplyOnmicDialogAdapter built on the
 * constructor's list. It also gives the adapter the item-child listener stored beforehand.
 * setData() later replaces the list and updates which view is visible. Taps on item children go
 * straight to that listener, and the close icon only cancels the dialog.
 */
package com.selvitec.project.mmy.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.adapter.ApplyOnmicDialogAdapter;
import com.selvitec.project.mmy.bean.ImageGroupElem;

import java.util.List;

/**
 * 功能：房间申请上麦列表dialog
 */
public class RoomApplyOnmicDialog {

    private Context context;  //上下文环境

    private AlertDialog alertDialog;
    /**
     * May be null; both builder() and setData() treat null the same as an empty list.
     */
    private List<ImageGroupElem> applyOnmicList;
    /**
     * Read only once, by builder(), so setOnItemChildClickListener has to be called before
     * builder() for the adapter to receive it.
     */
    private BaseQuickAdapter.OnItemChildClickListener listener;
    private ApplyOnmicDialogAdapter mAdapter;
    private RecyclerView mRv_apply_onmic;
    private TextView mTvNoData;

    //构造方法
    public RoomApplyOnmicDialog(Context context, List<ImageGroupElem> applyOnmicList) {
        this.context = context;
        this.applyOnmicList = applyOnmicList;
    }

    public RoomApplyOnmicDialog builder() {
        alertDialog = new AlertDialog
                .Builder(new ContextThemeWrapper(context, R.style.mycustom_dialog))
                .create();
        // Shown before the content is set so dialog_room_apply_onmic replaces the dialog's default
        // layout.
        alertDialog.show();
        Window win = alertDialog.getWindow();
        win.setWindowAnimations(R.style.mystyle);
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setGravity(Gravity.BOTTOM);
        win.setAttributes(params);
        win.setContentView(R.layout.dialog_room_apply_onmic);

        mRv_apply_onmic = (RecyclerView) win.findViewById(R.id.rv_apply_onmic);
        mTvNoData = (TextView) win.findViewById(R.id.tv_no_data);
        ImageView iv_cancel = (ImageView) win.findViewById(R.id.iv_cancel);

        iv_cancel.setOnClickListener(v -> cancle());

        mRv_apply_onmic.setLayoutManager(new LinearLayoutManager(context));
        // The adapter gets the list reference passed at build time; setData later hands the
        // adapter the new list.
        mAdapter = new ApplyOnmicDialogAdapter(R.layout.item_room_apply_onmic, applyOnmicList);
        mRv_apply_onmic.setAdapter(mAdapter);
        // With no items only the no-data text is turned on and the list keeps its layout
        // visibility; with items the list is shown and the text hidden.
        if (applyOnmicList == null || applyOnmicList.size() <= 0){
            mTvNoData.setVisibility(View.VISIBLE);
        }else {
            mRv_apply_onmic.setVisibility(View.VISIBLE);
            mTvNoData.setVisibility(View.GONE);
        }

        // A listener set after this point is stored in the field but never reaches the adapter.
        mAdapter.setOnItemChildClickListener(listener);

        return this;
    }

    public void show() {
        alertDialog.show();
    }

    public void cancle() {
        alertDialog.cancel();
    }

    /**
     * Must precede builder(), which is the only place the stored listener is passed on.
     */
    public void setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener dialogClickListener) {
        this.listener = dialogClickListener;
    }

    public boolean isShown() {
        return alertDialog != null ? alertDialog.isShowing() : false;
    }

    /**
     * Must be called after builder(); the visibility is updated and the adapter is given the
     * new list.
     */
    public void setData(List<ImageGroupElem> data) {
        this.applyOnmicList = data;
        // E.g. a list of 3 applicants shows the list and hides the no-data text, while null or 0
        // items show the text.
        if (applyOnmicList != null && applyOnmicList.size() > 0){
            mRv_apply_onmic.setVisibility(View.VISIBLE);
            mTvNoData.setVisibility(View.GONE);
        }else {
            // On empty data the list view is not hidden; setNewData below empties it.
            mTvNoData.setVisibility(View.VISIBLE);
        }
        // Receives the same reference stored in applyOnmicList, so both point to one list after
        // the call.
        mAdapter.setNewData(data);
    }
}
