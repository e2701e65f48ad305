/*
 * Shows a full-width bottom sheet with a three-column grid of shop cities and reports the city the
 * user taps. The caller builds it with the city list and a city name that goes to the adapter, may
 * register a DialogClickListener, then calls builder(). builder() inflates the layout, binds the
 * list and shows the sheet at once. A tap marks the item in the adapter, passes the tapped item to
 * the listener and dismisses the sheet, so each opening yields at most one selection.
 */
package com.selvitec.project.mmy.dialog;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.module.appoint.dining.AppointShopCityAdapter;
import com.selvitec.project.mmy.module.appoint.dining.ShopCityBean;

import java.util.List;

/**
 * 介  绍: 预约美食 城市选择
 */
public class AppointmentShopCityDialog {

    private Context context;
    private BottomSheetDialog mDialog;
    private AppointShopCityAdapter mAdapter;
    private List<ShopCityBean.ResultBean> bean;
    public DialogClickListener dialogClickListener;
    private String cityName;

    public AppointmentShopCityDialog(Context context, List<ShopCityBean.ResultBean> bean, String cityName) {
        this.context = context;
        this.bean = bean;
        this.cityName = cityName;
    }

    /**
     * Each call creates a new BottomSheetDialog and shows it before returning, so show() is only
     * needed to reopen a sheet that was dismissed.
     */
    public AppointmentShopCityDialog builder() {

        mDialog = new BottomSheetDialog(context);

        // 获取布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_appointment_shop_city, null);
        RecyclerView rv_shop = (RecyclerView) view.findViewById(R.id.rv_shop_city);

        // 初始化RecyclerView
        rv_shop.setLayoutManager(new GridLayoutManager(context, 3));
        mAdapter = new AppointShopCityAdapter(R.layout.item_shop_city, cityName);
        rv_shop.setAdapter(mAdapter);
        mAdapter.setNewData(bean);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is marked in the adapter before dismissal. The listener is read at
                // tap time, so it may be set before or after builder().
                mAdapter.checkPosi(position);
                if (dialogClickListener != null) {
                    dialogClickListener.clickPosition((ShopCityBean.ResultBean)mAdapter.getData().get(position));
                }
                cancle();
            }
        });

        // 定制宽度等
        Window win = mDialog.getWindow();
        if (win != null) {
            win.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            win.setGravity(Gravity.BOTTOM | Gravity.CENTER);
            win.setAttributes(lp);
        }
        //设置弹出视图
        mDialog.setContentView(view);
        mDialog.show();
        return this;
    }

    /**
     * show() and cancle() use the sheet made in builder() and throw a NullPointerException if
     * called before it.
     */
    public void show() {
        mDialog.show();
    }

    //销毁弹窗
    public void cancle() {
        mDialog.dismiss();
    }

    //设置点击事件
    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    //点击事件接口
    public interface DialogClickListener {
        void clickPosition(ShopCityBean.ResultBean resultBean);
    }
}
