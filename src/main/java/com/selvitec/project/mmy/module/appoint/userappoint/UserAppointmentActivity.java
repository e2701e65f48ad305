/*
 * Screen listing one member's appointments, with paging, opening details and deleting the user's
 * own entries. init reads the member id, then creates the presenter and sets up the loading layout
 * and the list before the first request; the presenter calls back through the view interface.
 * Paging state is split: the presenter keeps the page number, and this screen keeps the total
 * count and decides when load-more ends. Deletion runs through two dialogs, and the tapped row's
 * position and record are kept in fields so the server result can remove that row.
 */
package com.selvitec.project.mmy.module.appoint.userappoint;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.module.appoint.AppointmentDetailActivity;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.view.LoadingLayout;

import java.util.List;

public class UserAppointmentActivity extends BaseActivity implements IUserAppointmentView {


    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_appointment)
    RecyclerView mRvAppointment;
    @BindView(R.id.loadlayout)
    LoadingLayout mLoadlayout;

    private UserAppointmentPresenter mPresenter;
    private UserAppointAdapter mAdapter;
    private int mTotalCount;
    private BottomSheetDialog mDeleteDialog;
    private int mAdapterPosition;
    private UserAppointListBean.ResultBean mAdapterBean;
    private static final int USER_APPOINTMENT = 0x44;
    private int mMemberId;


    /**
     * member_id Key
     */
    public static void startActivity(Activity context, int memberId) {
        // Opened for a result, so the caller receives request code 0x44; memberId travels under
        // the member_id extra that init reads.
        Intent intent = new Intent(context, UserAppointmentActivity.class);
        intent.putExtra("member_id", memberId);
        context.startActivityForResult(intent, USER_APPOINTMENT);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_appointment;
    }

    @Override
    protected void init() {
        initSetToolBar(mToolbar);
        // A missing extra yields 0, which is then handled like any other member id.
        mMemberId = getIntent().getIntExtra("member_id", 0);
        // TextUtils.equals returns false when the current user string is null, so in that case the
        // subtitle falls to the other-member title.
        if (TextUtils.equals(NetUtil.getUser(), String.valueOf(mMemberId))) { //自己
            mToolbarSubtitle.setText("我的邀约");
        } else {
            mToolbarSubtitle.setText("Ta的邀约");
        }

        mPresenter = new UserAppointmentPresenter(this);
        mLoadlayout.setStatus(4);
        // The empty state is set up before the first request so it is ready if the first page
        // comes back empty.
        mLoadlayout.setEmptyImage(R.drawable.ic_appointment_none);
        mLoadlayout.setEmptyText("暂无数据~");
        mLoadlayout.setEmptyReloadBtnVisible(false);
        initRecycelr();
        initData();

    }


    private void initData() {
        // The flag is true only when viewing another member; load-more repeats the same
        // expression, so both requests ask for the same kind of list.
        mPresenter.loadUserAppointment(this, mMemberId, !TextUtils.equals(NetUtil.getUser(), String.valueOf(mMemberId)));


    }


    private void initRecycelr() {
        mRvAppointment.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new UserAppointAdapter(R.layout.item_appointment_user);
        mRvAppointment.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_more:
                        // The record and its position are saved before the sheet opens, because
                        // the confirm dialog and the delete callback read them later.
                        mAdapterBean = mAdapter.getData().get(position);
                        mAdapterPosition = position;
                        showDeleteDialog();
                        break;
                    case R.id.ll_item:
                        UserAppointListBean.ResultBean item = mAdapter.getData().get(position);
                        AppointmentDetailActivity.startActivity(UserAppointmentActivity.this, item.id);

                        break;
                }
            }
        });

        // Passing the RecyclerView lets the adapter trigger this listener as the list scrolls to
        // its end, and the presenter then asks for the next page.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.moreUserAppointment(UserAppointmentActivity.this, mMemberId, !TextUtils.equals(NetUtil.getUser(), String.valueOf(mMemberId)));
            }
        }, mRvAppointment);

    }


    @Override
    public void showUserAppointment(UserAppointListBean data) {
        mLoadlayout.setStatus(0);

        List<UserAppointListBean.ResultBean> resultBeanList = data.result;
        // A null or empty result shows the empty state and does not touch the adapter.
        if (resultBeanList == null || resultBeanList.size() <= 0) {  //没数据
            mLoadlayout.setStatus(1);
        } else {  //有数据
            mAdapter.setNewData(data.result);
            mTotalCount = data.totalCount;
            // Example: totalCount 12 with 12 rows returned gives 12 >= 12, so load-more ends at
            // once; totalCount 40 with 15 rows leaves it on.
            if (mAdapter.getData().size() >= mTotalCount) {
                mAdapter.loadMoreEnd();
            }
        }


    }

    @Override
    public void moreUserAppointment(UserAppointListBean data) {
        List<UserAppointListBean.ResultBean> result = data.result;
        // After the first page, the end of data is found only when an empty page comes back; the
        // totalCount of later pages is not checked.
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
            // Removes the row at the position saved when its more icon was tapped; if this empties
            // the list, the empty state appears.
            mAdapter.remove(mAdapterPosition);
            if (mAdapter.getData().size() == 0) {
                mLoadlayout.setStatus(1);
            }

        } else {
            // On failure the server's message is shown as a short toast and the row stays.
            getShortToastByString(data.getMessage());
        }
    }


    private void showDeleteDialog() {
        // The bottom sheet is built once and reused; later calls only show it again.
        if (this.mDeleteDialog == null) {
            this.mDeleteDialog = new BottomSheetDialog(this);
            View view = this.getLayoutInflater().inflate(R.layout.dialog_user_dynamic_delete, null);
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_block:
                            // Confirming opens a second yes/no dialog, and the delete request
                            // starts only from that dialog's positive button.
                            UserAppointmentActivity.this.showLoginDialog(); //确认后删除
                            UserAppointmentActivity.this.mDeleteDialog.dismiss();
                            break;
                        case R.id.tv_cancel:
                            UserAppointmentActivity.this.mDeleteDialog.dismiss();
                            break;
                        default:
                    }

                }
            };

            view.findViewById(R.id.tv_block).setOnClickListener(onClickListener);
            view.findViewById(R.id.tv_cancel).setOnClickListener(onClickListener);
            this.mDeleteDialog.setContentView(view);
            this.mDeleteDialog.show();
        } else {
            this.mDeleteDialog.show();
        }

    }


    private void showLoginDialog() {

        // A new dialog is built on every call; setCancelable(false) means only its two buttons
        // close it.
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setMessage("确定删除这个约会吗？");

        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Uses the record saved in the item click handler, so the id is the one from the
                // row whose more icon was tapped.
                mPresenter.deleteAppoint(UserAppointmentActivity.this, mAdapterBean.id);

            }
        });


        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


                dialog.dismiss();
            }
        });

        AlertDialog mStartDialog = builder.create();
        mStartDialog.show();
    }

}
