/*
 * Lists a user's activities inside UserSquareActivity, paged through DynamicUserPresenter with the
 * current user id from NetUtil. init configures the LoadingLayout's empty state, builds the list,
 * attaches listeners and then requests the first page; that page arrives in showDynamicList and
 * later pages in moreDynamicList. Tapping an item's content area opens ActiviDetailActivity with
 * that item's id. Only these two IUserDynamicView callbacks act; the others are left empty.
 */
package com.selvitec.project.mmy.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.activity.UserSquareActivity;
import com.selvitec.project.mmy.base.BaseFragment;
import com.selvitec.project.mmy.module.home.activi.ActiviDetailActivity;
import com.selvitec.project.mmy.module.home.activi.ActivityListBean;
import com.selvitec.project.mmy.module.home.square.DynamicUserPresenter;
import com.selvitec.project.mmy.module.home.square.IUserDynamicView;
import com.selvitec.project.mmy.module.home.square.MemberDynamicBean;
import com.selvitec.project.mmy.module.home.square.UserDynamicListAdapter;
import com.selvitec.project.mmy.module.home.topic.TopicListBean;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.view.LoadingLayout;

import java.util.List;

public class MyActiviFragment extends BaseFragment implements IUserDynamicView {
    @BindView(R.id.rv_dynamic)
    RecyclerView mRvDynamic;
    @BindView(R.id.loadlayout)
    LoadingLayout mLoadlayout;
    private UserSquareActivity mActivity;
    private DynamicUserPresenter mPresenter;
    private UserDynamicListAdapter mAdapter;
    private List<MemberDynamicBean.ResultBean> mResult;
    private int mTotalCount;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_dynamic;
    }

    @Override
    protected void init() {
        // The cast requires the host to be a UserSquareActivity; any other host throws
        // ClassCastException.
        mActivity = (UserSquareActivity) getActivity();
        mPresenter = new DynamicUserPresenter(this);

        // Status 4 is shown until the first response arrives.
        mLoadlayout.setStatus(4);
        mLoadlayout.setEmptyImage(R.drawable.ic_appointment_none);
        mLoadlayout.setEmptyText("暂无数据~");
        mLoadlayout.setEmptyReloadBtnVisible(false);

        // initRecycler must run before initListener, because the listeners are attached only when
        // mAdapter already exists.
        initRecycler();
        initListener();
        initData();
    }

    private void initData() {
        // The user id from NetUtil is a string, converted to an int by DensityUtil before the
        // request.
        mPresenter.loadUserActiviList(mActivity, DensityUtil.parseInt(NetUtil.getUser()));
    }

    private void initRecycler() {
        mRvDynamic.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new UserDynamicListAdapter(R.layout.item_user_activi_lsit, 4);
        mAdapter.openLoadAnimation(1);
        mRvDynamic.setAdapter(mAdapter);
    }

    private void initListener() {

        mLoadlayout.setOnReloadListener(v -> {
            //利用app自己定义的loadlayout，点击重新加载
            initData();
        });

        if (mAdapter != null) {
            // Each scroll to the list's end asks the presenter for the next page for the same user
            // id.
            mAdapter.setOnLoadMoreListener(() -> {
                mPresenter.moreUserActiviList(mActivity, DensityUtil.parseInt(NetUtil.getUser()));
            }, mRvDynamic);

            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                    switch (view.getId()) {
                        case R.id.ll_activi_content:
                            // The activity id is read from the tapped row and sent as the
                            // "shop_id" extra.
                            int id = mAdapter.getData().get(position).getId();
                            Intent intent = new Intent(mActivity, ActiviDetailActivity.class);
                            intent.putExtra("shop_id", id);
                            startActivity(intent);
                            break;

                    }
                }
            });
        }
    }


    @Override
    public void showDynamicList(MemberDynamicBean getData) {

        mResult = getData.getResult();

        // The total is stored on every page so the end-of-list check compares loaded rows against
        // the latest count.
        mTotalCount = getData.getTotalCount();
        if (mResult != null && mResult.size() > 0) {

            mLoadlayout.setStatus(0);
            mAdapter.setNewData(mResult);
            // Example: mTotalCount 15 with 15 rows ends load-more at once; with 10 rows load-more
            // stays on.
            if (mAdapter.getData().size() >= mTotalCount) {
                mAdapter.loadMoreEnd();
            }
        } else {
            // An empty or null first page always switches the layout to status 1.
            mLoadlayout.setStatus(1);
        }
    }

    @Override
    public void moreDynamicList(MemberDynamicBean getData) {

        List<MemberDynamicBean.ResultBean> result = getData.getResult();
        mTotalCount = getData.getTotalCount();

        // New rows are appended before the pending load-more is marked complete; an empty page
        // ends load-more.
        if (result != null && result.size() > 0) {
            mAdapter.addData(result);
            mAdapter.loadMoreComplete();

        } else {
            mAdapter.loadMoreEnd();
        }
    }

    /**
     * Required by IUserDynamicView; this screen takes no action on this or the topic and activity
     * callbacks below.
     */
    @Override
    public void deleteDynamic() {

    }

    @Override
    public void showTopicList(TopicListBean response) {

    }

    @Override
    public void moreTopicList(TopicListBean response) {

    }

    @Override
    public void showActivityList(ActivityListBean response) {

    }

    @Override
    public void moreActivityList(ActivityListBean response) {

    }
}
