/*
 * Shows a three-column grid of appointment types fetched for the id in the launching Intent. A tap
 * opens either the venue list or the outdoor screen, chosen by the appointment type extra. init
 * reads the extras before it builds the presenter and the grid and asks for data, because the
 * request needs the id. A result that comes back from the opened screen is passed to this screen's
 * own caller under a new result code, and this screen then closes.
 */
package com.selvitec.project.mmy.module.appoint.yd;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.manager.StackManager;
import com.selvitec.project.mmy.module.appoint.outdoor.OutDoorsActivity;
import com.selvitec.project.mmy.module.home.shop.AppointmentTypeBean;

import java.util.List;

public class SelectYundongActivity extends BaseActivity implements ISelectYundongView {


    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_type)
    RecyclerView mRvType;
    private SelectYundongPresenter mPresenter;
    private YundongTypeAdapter mTypeAdapter;
    private List<AppointmentTypeBean.ResultBean> mTypeResult;
    private int mAppointmentId;
    private int mStartIn;

    /**
     * Starts this screen for a result with request code 9; with no start_in extra, mStartIn reads
     * as 0, so 0 is what gets passed on when a type is tapped.
     */
    public static void startActivity(Activity context, int shopId,int appointtype) {
        Intent intent = new Intent(context, SelectYundongActivity.class);
        intent.putExtra("appointment_id", shopId);
        intent.putExtra("appointment_type", appointtype);
        context.startActivityForResult(intent,9);
    }
    private int mAppointmentType;
    /**
     * Same as the other overload but also sends start_in, which goes unchanged to the next screen;
     * SportListActivity treats 1 as opening the publish screen directly.
     */
    public static void startActivity(Activity context, int shopId,int appointtype,int startin) {
        Intent intent = new Intent(context, SelectYundongActivity.class);
        intent.putExtra("appointment_id", shopId);
        intent.putExtra("appointment_type", appointtype);
        intent.putExtra("start_in", startin);
        context.startActivityForResult(intent,9);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_yundong;
    }

    @Override
    protected void init() {

        // Pushed here and popped in onDestroy, so the shared activity stack matches this screen's
        // lifetime.
        StackManager.getManagerStack().pushActivity(this);
        initSetToolBar(mToolbar);
        mAppointmentId = getIntent().getIntExtra("appointment_id",0);
        mAppointmentType = getIntent().getIntExtra("appointment_type",0);
        mStartIn = getIntent().getIntExtra("start_in",0);
        mPresenter = new SelectYundongPresenter(this);
        initRecycler();
        initData();
    }

    private void initData() {
        mPresenter.getAppointmentType(this ,mAppointmentId);
    }

    private void initRecycler() {
        mRvType.setLayoutManager(new GridLayoutManager(this, 3));
        mTypeAdapter = new YundongTypeAdapter(R.layout.item_yundong_type);
        mRvType.setAdapter(mTypeAdapter);
        mTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the tapped cell, then navigates: type 4 opens the venue list and 5 the
                // outdoor screen, each with the tapped item's name and id plus mStartIn; any other
                // type only marks the cell.
                mTypeAdapter.checkPosi(position);
                if (mAppointmentType == 4) {
                    SportListActivity.startActivity(SelectYundongActivity.this, mTypeAdapter.getData().get(position).name, mTypeAdapter.getData().get(position).id,mStartIn);
                } else if (mAppointmentType == 5) {
                    OutDoorsActivity.startActivity(SelectYundongActivity.this, mTypeAdapter.getData().get(position).name, mTypeAdapter.getData().get(position).id,mStartIn);
                }


            }
        });
    }

    @Override
    public void showAppointmentType(AppointmentTypeBean response) {
        if (response != null) {
            // A response without a result list leaves the grid as it was, and a null response is
            // ignored.
            if (response.result == null) return;
            mTypeResult = response.result;
            mTypeAdapter.setNewData(mTypeResult);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 equals SportListActivity.START_SPORT, so a chosen venue goes to this
        // screen's caller with result code 9; request code 95 is passed on with result code 13. If
        // no data comes back, this screen stays open.
        if (requestCode ==1) {
            if (data!=null) {
                setResult(9, data);
                finish();
            }

        }else if (requestCode == 95) {
            if (data != null) {
                setResult(13, data);
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        StackManager.getManagerStack().popActivity(this);
    }
}
