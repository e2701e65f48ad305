/*
 * Lists appointments fetched through UserAppointmentPresenter and lets the user send one of them
 * to the member whose id came in the start intent. init wires both presenters to this activity,
 * sets up the empty state and the recycler, then asks for the first page; showUserAppointment and
 * moreUserAppointment fill the adapter and drive its load-more state. Tapping an item's send
 * control goes through MyDataPresenter.send, whose result arrives in showSendResult. The commit
 * button opens DateMeetActivity for the same member, or a dialog leading to VipDredgeActivity when
 * the stored appointment flag is false.
 */
package com.selvitec.project.mmy.module.date;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.dialog.CanAppointmentDialog;
import com.selvitec.project.mmy.module.appoint.AppointmentDetailActivity;
import com.selvitec.project.mmy.module.appoint.userappoint.IUserAppointmentView;
import com.selvitec.project.mmy.module.appoint.userappoint.UserAppointListBean;
import com.selvitec.project.mmy.module.appoint.userappoint.UserAppointmentPresenter;
import com.selvitec.project.mmy.module.vip.VipDredgeActivity;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.view.LoadingLayout;

import java.util.List;

public class MyDateActivity extends BaseActivity implements IUserAppointmentView, MyDateView {


    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    @BindView(R.id.rv_date)
    RecyclerView mRvDate;
    @BindView(R.id.loadlayout)
    LoadingLayout mLoadlayout;
    private UserAppointmentPresenter mPresenter;
    private MyDateAdapter mAdapter;
    /**
     * Total reported with the first page; compared with the adapter's size to decide whether
     * load-more stays open.
     */
    private int mTotalCount;
    private MyDataPresenter mMyDataPresenter;
    /**
     * Target member from the "member_id" extra; 0 when the extra is absent, and that 0 is still
     * passed to send and DateMeetActivity.
     */
    private int mMemberId;

    public static void startActivity(Activity context, int memberId) {
        Intent intent = new Intent(context, MyDateActivity.class);
        intent.putExtra("member_id", memberId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_date;
    }

    @Override
    protected void init() {
        initSetToolBar(mToolbar);
        mMemberId = getIntent().getIntExtra("member_id", 0);
        mPresenter = new UserAppointmentPresenter(this);
        // Passing this satisfies the MyDateView cast that MyDataPresenter.send performs on its
        // reply.
        mMyDataPresenter = new MyDataPresenter(this);
        mLoadlayout.setEmptyImage(R.drawable.ic_appointment_none);
        mLoadlayout.setEmptyText("哎哟，暂时没有数据哦~");
        mLoadlayout.setEmptyReloadBtnVisible(false);
        initRecycelr();
        // initRecycelr must run first, because the presenter's reply calls into mAdapter, which
        // would otherwise still be null.
        initData();
    }


    private void initData() {
        // Both the first load and load-more pass the int made from NetUtil.getUser by
        // DensityUtil.parseInt, so the list is keyed to that value and not to mMemberId.
        mPresenter.loadUserAppointment(this, DensityUtil.parseInt(NetUtil.getUser()), true);
    }

    private void initRecycelr() {
        mRvDate.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyDateAdapter(R.layout.item_my_date);
        mRvDate.setAdapter(mAdapter);
        // Receives taps only for the views MyDateAdapter registers with addOnClickListener;
        // position indexes the adapter's current data.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                UserAppointListBean.ResultBean resultBean = mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_send:
                        //发送预约
                        mMyDataPresenter.send(MyDateActivity.this,resultBean.id, mMemberId);
                        break;
                    case R.id.ll_item:
                        AppointmentDetailActivity.startActivity(MyDateActivity.this, resultBean.id);
                        break;
                }
            }
        });
        // Fires when the list scrolls to its end while load-more is still open, that is, until
        // loadMoreEnd has been called.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.moreUserAppointment(MyDateActivity.this, DensityUtil.parseInt(NetUtil.getUser()), true);
            }
        }, mRvDate);

    }


    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        if (SPUtil.getBoolean(this, "key_user_is_can_appointment")) {
            DateMeetActivity.startActivity(this, mMemberId);
        } else {
            buildCanAppointmentDialog();
        }
    }

    private void buildCanAppointmentDialog() {
        CanAppointmentDialog dialog = new CanAppointmentDialog(this).builder();
        dialog.show();
        // Confirm opens the VIP screen; cancel does nothing in this activity.
        dialog.setDialogClickListener(new CanAppointmentDialog.DialogClickListener() {
            @Override
            public void onConfirm() {
                VipDredgeActivity.startActivity(MyDateActivity.this);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void showUserAppointment(UserAppointListBean response) {
        List<UserAppointListBean.ResultBean> result = response.result;
        if (result != null && result.size() > 0) {
            // A non-empty first page replaces the list; if it already holds every row, e.g. 8 rows
            // with totalCount 8, load-more ends at once, while 15 of 40 leaves it open for
            // moreUserAppointment.
            mLoadlayout.setStatus(0);
            mAdapter.setNewData(result);
            mTotalCount = response.totalCount;
            if (mAdapter.getData().size() >= mTotalCount) {
                mAdapter.loadMoreEnd();
            }
        }else{
            // With no rows the layout switches to its other status and load-more is closed, so no
            // page request follows.
            mLoadlayout.setStatus(1);
            mAdapter.loadMoreEnd();
        }
    }


    @Override
    public void moreUserAppointment(UserAppointListBean response) {
        List<UserAppointListBean.ResultBean> result = response.result;
        if (result != null && result.size() > 0) {
            // Rows are appended after the current load is marked complete; this branch does not
            // compare against mTotalCount, so paging ends only when a page comes back empty.
            mAdapter.loadMoreComplete();
            mAdapter.addData(result);
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void deleteAppointment(BooleanBean response) {

    }

    @Override
    public void showSendResult(BooleanBean response) {
        // On success the screen closes after the toast; on failure it stays open and shows the
        // server's message.
        if (response.isResult()) {
            getShortToastByString("发送成功");
            finish();
        } else {
            getShortToastByString(response.getMessage());
        }
    }
}
