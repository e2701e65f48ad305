/*
 * Shows the signed-in member's published dates inside UserSquareActivity and lets the user open or
 * delete them. init reads the member id, creates the UserAppointmentPresenter and the adapter,
 * then asks for the first page. The presenter answers through showUserAppointment,
 * moreUserAppointment and deleteAppointment, and the adapter's load-more listener drives the later
 * pages. mDeletePosition is the state shared by the row menu, the confirmation and the delete
 * reply: it names the row that the reply removes.
 */
package com.selvitec.project.mmy.fragment;

import android.app.AlertDialog;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.activity.UserSquareActivity;
import com.selvitec.project.mmy.base.BaseFragment;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.module.appoint.AppointmentDetailActivity;
import com.selvitec.project.mmy.module.appoint.userappoint.IUserAppointmentView;
import com.selvitec.project.mmy.module.appoint.userappoint.UserAppointAdapter;
import com.selvitec.project.mmy.module.appoint.userappoint.UserAppointListBean;
import com.selvitec.project.mmy.module.appoint.userappoint.UserAppointmentPresenter;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.view.LoadingLayout;

import java.util.List;

/**
 * My square, dates page: the dates I published, paged by 15; a row opens the date, the menu
 * deletes it after a confirmation.
 */
public class MyAppointmentFragment extends BaseFragment implements IUserAppointmentView {
    @BindView(R.id.rv_dynamic)
    RecyclerView mRvDynamic;
    @BindView(R.id.loadlayout)
    LoadingLayout mLoadlayout;
    private UserSquareActivity mActivity;
    private UserAppointmentPresenter mPresenter;
    private UserAppointAdapter mAdapter;
    private BottomSheetDialog mDeleteDialog;
    /**
     * Row index chosen through iv_more. It is read when the confirmation is accepted and again
     * when deleteAppointment removes the row, so it must still point at the same item then.
     */
    private int mDeletePosition;
    /**
     * Numeric id of the signed-in member, parsed once in init and reused for every page request.
     */
    private int mMemberId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_dynamic;
    }

    @Override
    protected void init() {
        // The cast ties this fragment to UserSquareActivity; any other host throws
        // ClassCastException here.
        mActivity = (UserSquareActivity) getActivity();
        mMemberId = DensityUtil.parseInt(NetUtil.getUser());
        mPresenter = new UserAppointmentPresenter(this);
        mLoadlayout.setStatus(4);
        mLoadlayout.setEmptyImage(R.drawable.ic_appointment_none);
        mLoadlayout.setEmptyText("暂无数据~");
        mLoadlayout.setEmptyReloadBtnVisible(false);

        mRvDynamic.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new UserAppointAdapter(R.layout.item_appointment_user);
        mRvDynamic.setAdapter(mAdapter);
        // Both clickable children of a row arrive here; item is looked up before the switch, but
        // only ll_item uses it.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            UserAppointListBean.ResultBean item = mAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.iv_more:
                    mDeletePosition = position;
                    showDeleteDialog();
                    break;
                case R.id.ll_item:
                    AppointmentDetailActivity.startActivity(mActivity, item.id);
                    break;
            }
        });
        // Later pages use the same member id as the first, and their answer arrives in
        // moreUserAppointment.
        mAdapter.setOnLoadMoreListener(() -> mPresenter.moreUserAppointment(mActivity, mMemberId, false), mRvDynamic);
        mPresenter.loadUserAppointment(mActivity, mMemberId, false);
    }

    /**
     * The bottom sheet is built on first use and reused afterwards. Its listener reads
     * mDeletePosition at click time, so a reused sheet acts on the row opened last.
     */
    private void showDeleteDialog() {
        if (mDeleteDialog == null) {
            mDeleteDialog = new BottomSheetDialog(mActivity);
            View view = getLayoutInflater().inflate(R.layout.dialog_user_dynamic_delete, null);
            View.OnClickListener onClickListener = v -> {
                if (v.getId() == R.id.tv_block) {
                    new AlertDialog.Builder(mActivity)
                            .setMessage("确定删除这个约会吗？")
                            .setCancelable(false)
                            .setPositiveButton("确定", (dialog, which) ->
                                    mPresenter.deleteAppoint(mActivity, mAdapter.getData().get(mDeletePosition).id))
                            .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                            .show();
                }
                // Either button closes the sheet. After tv_block the confirmation dialog stays up
                // on its own, and only its positive button sends deleteAppoint.
                mDeleteDialog.dismiss();
            };
            view.findViewById(R.id.tv_block).setOnClickListener(onClickListener);
            view.findViewById(R.id.tv_cancel).setOnClickListener(onClickListener);
            mDeleteDialog.setContentView(view);
        }
        mDeleteDialog.show();
    }

    @Override
    public void showUserAppointment(UserAppointListBean data) {
        List<UserAppointListBean.ResultBean> result = data.result;
        if (result == null || result.size() <= 0) {
            mLoadlayout.setStatus(1);
        } else {
            mLoadlayout.setStatus(0);
            mAdapter.setNewData(result);
            // Once the adapter holds totalCount rows, load-more is switched off. For example, 15
            // rows of 40 keep it on, while 8 of 8 end it.
            if (mAdapter.getData().size() >= data.totalCount) {
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void moreUserAppointment(UserAppointListBean data) {
        List<UserAppointListBean.ResultBean> result = data.result;
        // A missing or empty page ends paging. Otherwise the finished load is reported first and
        // the rows are appended after it.
        if (result == null || result.size() <= 0) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
            mAdapter.addData(result);
        }
    }

    @Override
    public void deleteAppointment(BooleanBean data) {
        if (data.isResult()) {
            // Only a successful reply removes the row, at the index stored when its menu was
            // opened. An emptied list gets the same status 1 as an empty first load.
            mAdapter.remove(mDeletePosition);
            if (mAdapter.getData().size() == 0) {
                mLoadlayout.setStatus(1);
            }
        } else {
            // On failure the row stays and the server's message is shown as a toast.
            getShortToastByString(data.getMessage());
        }
    }
}
