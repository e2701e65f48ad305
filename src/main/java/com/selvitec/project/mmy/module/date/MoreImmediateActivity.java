/*
 * Shows a paged list of recommended members, opened for a result with a RecommendMemBean and the
 * page already loaded. Tapping a row's avatar opens that member's profile, and tapping the row
 * body toggles its selection flag. Scrolling to the end asks MyDataPresenter for the next page,
 * which comes back through showRecommendResult. On leaving, through either the toolbar arrow or
 * the back key, the adapter's list is written into the bean and returned, so the caller receives
 * the loaded pages and the selection flags together. A VIP prompt dialog is built on its first
 * show and reused afterwards.
 */
package com.selvitec.project.mmy.module.date;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.adapter.ListDeviderDecoration;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.module.user.UserInfoActivity;
import com.selvitec.project.mmy.module.vip.VipDredgeActivity;
import com.selvitec.project.mmy.utils.UiUtil;

import java.util.List;

/**
 * 功能：更多立即约会
 */
public class MoreImmediateActivity extends BaseActivity implements ImmediateDateView {
    /**
     * Result code given to setResult in back(); the caller has to check for this value, which is
     * separate from the request code it passed in.
     */
    private static final int RESULT_MORE_IMMEDIATE = 605;
    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_commend)
    RecyclerView mRvCommend;
    private Dialog mVipDialog;
    private RecommendMemBean mBean;
    private MoreMemberAdapter mAdapter;
    /**
     * Last page loaded; the load-more listener increments it before each request.
     */
    private int mPage;
    private MyDataPresenter mPresenter;

    /**
     * The bean goes in as a Serializable extra and is read back in init with getSerializableExtra;
     * code is the request code under which the caller receives the result.
     */
    public static void startActivity(Activity context, RecommendMemBean bean, int page, int code) {
        Intent intent = new Intent(context, MoreImmediateActivity.class);
        intent.putExtra("page", page);
        intent.putExtra("bean", bean);
        context.startActivityForResult(intent, code);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_immediate;
    }

    @Override
    protected void init() {
        mToolbar.setNavigationIcon(R.drawable.left_ic);
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        // The toolbar arrow goes through back(), so it returns the same result the back key does.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });
        // Without a bean, initRecycler sets up nothing and mAdapter stays null, so back() just
        // finishes.
        mBean = (RecommendMemBean) getIntent().getSerializableExtra("bean");
        // Defaults to 1 when absent, so the first load-more then requests page 2.
        mPage = getIntent().getIntExtra("page", 1);
        // Created before initRecycler because the load-more listener calls it.
        mPresenter = new MyDataPresenter(this);
        initRecycler();
    }

    private void initRecycler() {
        if (mBean != null) {
            mRvCommend.setLayoutManager(new LinearLayoutManager(this));
            mAdapter = new MoreMemberAdapter(R.layout.item_more_immediate);
            mRvCommend.setAdapter(mAdapter);
            mRvCommend.addItemDecoration(new ListDeviderDecoration(UiUtil.getContext()));
            // Only fires for child ids that MoreMemberAdapter registers with addOnClickListener,
            // which are the avatar and the row body.
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                    // The position indexes the adapter's data list, the same list that back()
                    // returns.
                    RecommendMemBean.ResultBean resultBean = mAdapter.getData().get(position);
                    switch (view.getId()) {
                        case R.id.iv_icon:
                            //查看他人个人信息
                            Intent intent = new Intent(MoreImmediateActivity.this, UserInfoActivity.class);
                            // The receiving screen reads the member id under this exact key
                            // string.
                            intent.putExtra("/auth/getAuthInfoByMemberId", resultBean.id);
                            intent.putExtra("AVATAR", resultBean.avatar);
                            MoreImmediateActivity.this.startActivity(intent);
                            break;
                        case R.id.rl_content:
                            // Flips the flag on the shared item object and redraws only that row,
                            // so the selection survives into the list that back() returns.
                            resultBean.isSelect=!resultBean.isSelect;
                            mAdapter.onClike(position);
                            break;
                    }
                }
            });

            // The adapter and mBean share the same list, so rows added through the adapter also
            // land in mBean.result.
            mAdapter.setNewData(mBean.result);
            // Attached to mRvCommend and called when the user scrolls to the end of the list while
            // loading is still enabled.
            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    mPage++;
                    mPresenter.getAppointmentRecommendMembers(MoreImmediateActivity.this, mPage);
                }
            }, mRvCommend);
        }
    }

    @Override
    public void showRecommendResult(RecommendMemBean response) {
        List<RecommendMemBean.ResultBean> result = response.result;
        if (result != null) {
            // A full page of 15 or more keeps loading enabled, for example 15 rows gives
            // loadMoreComplete; a short page, such as 7 rows, or a null list ends loading, so no
            // further requests are made.
            if (result.size() >= 15) {
                // Appends through the adapter, which adds to the shared list and notifies the
                // inserted rows.
                mAdapter.addData(result);
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.addData(result);
                mAdapter.loadMoreEnd();
            }
        } else {
            mAdapter.loadMoreEnd();
        }
    }
    @Override
    public void showPublishResult(BooleanBean response) {

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Consumes the back key and routes it through back(), so the result is set before the
        // activity closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    private void back() {
        // The adapter is null only when no bean was passed, and then there is nothing to return.
        if (mAdapter == null) {
            finish();
            return;
        }
        List<RecommendMemBean.ResultBean> data = mAdapter.getData();
        // Puts the adapter's list, with every loaded page and each isSelect flag, into the bean
        // that is sent back.
        mBean.result = data;
        Intent intent = new Intent();
        intent.putExtra("bean", mBean);
        // Must come before finish() for the result to reach the caller.
        setResult(RESULT_MORE_IMMEDIATE, intent);
        finish();
    }


    /**
     * 显示VIP弹框
     */
    public void showVipDialog() {
        // Built once and kept; later calls only show the existing dialog again.
        if (mVipDialog == null) {
            mVipDialog = new Dialog(MoreImmediateActivity.this, R.style.SrcbDialog);
            View view = getLayoutInflater().inflate(R.layout.dialog_vip_over, null);
            // One listener serves all three controls, and each branch closes the dialog after
            // acting.
            View.OnClickListener onClickListener = v -> {
                switch (v.getId()) {
                    case R.id.tv_commit:
                        //确定
                        Intent intent = new Intent(MoreImmediateActivity.this, VipDredgeActivity.class);
                        startActivity(intent);
                        mVipDialog.dismiss();
                        break;
                    case R.id.iv_cancel:
                        mVipDialog.dismiss();
                        break;
                    case R.id.tv_knowvip:
                        //了解vip
                        VipDredgeActivity.startActivity(MoreImmediateActivity.this);
                        mVipDialog.dismiss();
                        break;
                }
            };

            //立即查看
            view.findViewById(R.id.tv_commit).setOnClickListener(onClickListener);
            //取消
            view.findViewById(R.id.iv_cancel).setOnClickListener(onClickListener);
            //了解vip
            TextView tv_knowvip = view.findViewById(R.id.tv_knowvip);
            tv_knowvip.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线

            tv_knowvip.setOnClickListener(onClickListener);
            mVipDialog.setContentView(view);
            // First-time path: the content view is set before the dialog is shown.
            mVipDialog.show();
        } else {
            mVipDialog.show();
        }
    }



}
