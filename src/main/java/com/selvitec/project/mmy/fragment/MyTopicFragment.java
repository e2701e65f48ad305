/*
 * Shows the current user's topic list in a paged RecyclerView inside UserSquareActivity, acting as
 * the view for DynamicUserPresenter. init sets up the loading layout, the adapter and the
 * listeners, then asks the presenter for the first page, which comes back through showDynamicList.
 * Each load-more scroll asks for the next page, which comes back through moreDynamicList. Both
 * callbacks share mAdapter's data list and update mTotalCount, which decides when paging stops.
 * Tapping a topic's content area opens TopicDetailActivity for that topic.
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
import com.selvitec.project.mmy.module.home.activi.ActivityListBean;
import com.selvitec.project.mmy.module.home.square.DynamicUserPresenter;
import com.selvitec.project.mmy.module.home.square.IUserDynamicView;
import com.selvitec.project.mmy.module.home.square.MemberDynamicBean;
import com.selvitec.project.mmy.module.home.square.UserDynamicListAdapter;
import com.selvitec.project.mmy.module.home.topic.TopicDetailActivity;
import com.selvitec.project.mmy.module.home.topic.TopicListBean;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.view.LoadingLayout;

import java.util.List;

public class MyTopicFragment extends BaseFragment implements IUserDynamicView {
    @BindView(R.id.rv_dynamic)
    RecyclerView mRvDynamic;
    @BindView(R.id.loadlayout)
    LoadingLayout mLoadlayout;
    /**
     * Host activity, cast in init and passed to the presenter and the layout manager as context,
     * so this fragment must be attached to a UserSquareActivity or the cast throws
     * ClassCastException.
     */
    private UserSquareActivity mActivity;
    private DynamicUserPresenter mPresenter;

    private UserDynamicListAdapter mAdapter;
    private List<MemberDynamicBean.ResultBean> mResult;
    /**
     * Total item count reported by the latest response; showDynamicList compares it with the
     * adapter's item count to decide whether paging can continue.
     */
    private int mTotalCount;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_dynamic;
    }

    @Override
    protected void init() {
        mActivity = (UserSquareActivity) getActivity();
        mPresenter = new DynamicUserPresenter(this);

        mLoadlayout.setStatus(4);
        mLoadlayout.setEmptyImage(R.drawable.ic_appointment_none);
        mLoadlayout.setEmptyText("暂无数据~");
        mLoadlayout.setEmptyReloadBtnVisible(false);
        // Order matters: initRecycler creates mAdapter before initListener runs, and without that
        // the null check in initListener would skip registering the load-more and click listeners.
        initRecycler();

        initListener();
        initData();
    }

    private void initData() {
        // Uses the current user from NetUtil, parsed to an int by DensityUtil, as the id whose
        // topics are loaded; the loading layout's reload callback calls this again for a fresh
        // first page.
        mPresenter.loadUserTopicList(mActivity, DensityUtil.parseInt(NetUtil.getUser()));
    }

    private void initRecycler() {
        mRvDynamic.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new UserDynamicListAdapter(R.layout.item_user_topic_lsit,2);
        mAdapter.openLoadAnimation(1);
        mRvDynamic.setAdapter(mAdapter);
    }

    private void initListener() {
        mLoadlayout.setOnReloadListener(v -> initData());
        if (mAdapter != null) {
            // Load-more fires when the list is scrolled to its end and requests the next page for
            // the same user; the answer arrives in moreDynamicList.
            mAdapter.setOnLoadMoreListener(() -> mPresenter.moreUserTopicList(mActivity, DensityUtil.parseInt(NetUtil.getUser())), mRvDynamic);
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.ll_topic_content:
                            // position indexes the adapter's whole data list, so rows appended by
                            // later pages resolve too; the topic id is sent under the key
                            // "shop_id", which the detail screen has to read under that key.
                            int id = mAdapter.getData().get(position).getTopicId();
                            Intent intent = new Intent(mActivity, TopicDetailActivity.class);
                            intent.putExtra("shop_id", id);
                            startActivity(intent);
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }


    @Override
    public void showDynamicList(MemberDynamicBean response) {
        mResult = response.getResult();
        mTotalCount = response.getTotalCount();

        // A null or empty first page switches the loading layout to status 1 instead of filling
        // the list.
        if (mResult != null && mResult.size() > 0) {
            mLoadlayout.setStatus(0);
            mAdapter.setNewData(mResult);
            // Example: a totalCount of 25 with a first page of 10 leaves load-more on, while a
            // totalCount of 8 with 8 items ends paging at once, so no further request is made.
            if (mAdapter.getData().size() >= mTotalCount) {
                mAdapter.loadMoreEnd();
            }
        } else {
            mLoadlayout.setStatus(1);
        }
    }

    @Override
    public void moreDynamicList(MemberDynamicBean response) {
        List<MemberDynamicBean.ResultBean> result = response.getResult();
        mTotalCount = response.getTotalCount();

        // A null or empty page ends paging; a non-empty page only completes the current load, so
        // the next scroll to the end requests another page.
        if (result != null && result.size() > 0) {
            // Appends to the adapter's data (the list handed to setNewData) and notifies the
            // adapter of the inserted rows.
            mAdapter.addData(result);
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
    }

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
