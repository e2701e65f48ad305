/*
 * Shows one member's list from DynamicUserPresenter. init reads the member id and type from the
 * intent, picks the title, row layout and adapter mode for that type, wires row clicks and
 * load-more, then requests the first page. The presenter answers through showDynamicList and
 * moreDynamicList, which fill the adapter and switch the loading layout. The topic, activity and
 * delete callbacks are empty, so only MemberDynamicBean results change the screen.
 */
package com.selvitec.project.mmy.module.home.square;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.module.home.activi.ActiviDetailActivity;
import com.selvitec.project.mmy.module.home.activi.ActivityListBean;
import com.selvitec.project.mmy.module.home.topic.TopicDetailActivity;
import com.selvitec.project.mmy.module.home.topic.TopicListBean;
import com.selvitec.project.mmy.view.LoadingLayout;

import java.util.List;

/**
 * A member's dynamics ("type" 1), topic comments (6) or activities (7), paged by 15, for the
 * member id UserInfoActivity passes under "/auth/getAuthInfoByMemberId".
 */
public class UserDynamicActivity extends BaseActivity implements IUserDynamicView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_tool_title)
    TextView mTvToolTitle;
    @BindView(R.id.rv_dynamic)
    RecyclerView mRvDynamic;
    @BindView(R.id.loadlayout)
    LoadingLayout mLoadlayout;

    private DynamicUserPresenter mPresenter;
    private UserDynamicListAdapter mAdapter;
    /**
     * 0 when the extra is missing, and sent unchanged with every request.
     */
    private int mMemberId;
    /**
     * Defaults to 1, and every value other than 6 or 7 falls through to the dynamics branch.
     */
    private int mType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_dynamic;
    }

    @Override
    protected void init() {
        initSetToolBar(mToolbar);
        mMemberId = getIntent().getIntExtra("/auth/getAuthInfoByMemberId", 0);
        mType = getIntent().getIntExtra("type", 1);
        mPresenter = new DynamicUserPresenter(this);
        // Status 4 is set before the first request; showDynamicList later sets 0 when rows arrive
        // or 1 when none do. With the reload button hidden, an empty list cannot be retried from
        // this screen.
        mLoadlayout.setStatus(4);
        mLoadlayout.setEmptyImage(R.drawable.ic_appointment_none);
        mLoadlayout.setEmptyText("暂无数据~");
        mLoadlayout.setEmptyReloadBtnVisible(false);

        mRvDynamic.setLayoutManager(new LinearLayoutManager(this));
        // The type picks the title, the row layout and the adapter's second argument (6 gives 3, 7
        // gives 5, anything else gives 1). loadData and moreData repeat the same 6/7/else split,
        // so a new type must be added in all three places.
        if (mType == 6) {
            mTvToolTitle.setText("Ta的话题");
            mAdapter = new UserDynamicListAdapter(R.layout.item_user_topic_lsit, 3);
        } else if (mType == 7) {
            mTvToolTitle.setText("Ta的活动");
            mAdapter = new UserDynamicListAdapter(R.layout.item_user_activi_lsit, 5);
        } else {
            mTvToolTitle.setText("Ta的动态");
            mAdapter = new UserDynamicListAdapter(R.layout.item_user_dynamic_lsit, 1);
        }
        mRvDynamic.setAdapter(mAdapter);
        // Load-more calls moreData once the list scrolls to its end, until loadMoreEnd is called.
        mAdapter.setOnLoadMoreListener(this::moreData, mRvDynamic);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MemberDynamicBean.ResultBean bean = mAdapter.getData().get(position);
            Intent intent;
            switch (view.getId()) {
                case R.id.ll_topic_content:
                    intent = new Intent(this, TopicDetailActivity.class);
                    // Topic rows open the topic by topicId, but activity rows pass the item's own
                    // id; both use the 'shop_id' key.
                    intent.putExtra("shop_id", bean.getTopicId());
                    startActivity(intent);
                    break;
                case R.id.ll_activi_content:
                    intent = new Intent(this, ActiviDetailActivity.class);
                    intent.putExtra("shop_id", bean.getId());
                    startActivity(intent);
                    break;
                case R.id.tv_text:
                case R.id.ll_photos:
                case R.id.ll_video:
                case R.id.rl_comment:
                    intent = new Intent(this, DynamicDetailActivity.class);
                    intent.putExtra("session_id", bean.getId());
                    startActivity(intent);
                    break;
                case R.id.rl_zan:
                    // Checked locally: a row already marked liked only shows a toast and sends no
                    // request.
                    if (bean.isIsLike()) {
                        getShortToastByString("已经点过赞啦~");
                    } else {
                        // The request is sent, and the row is marked liked and redrawn at once
                        // without waiting for a response.
                        mPresenter.likeDynamic(this, bean.getId());
                        mAdapter.setPraise(position);
                        mAdapter.notifyItemChanged(position);
                    }
                    break;
                default:
                    break;
            }
        });
        loadData();
    }

    private void loadData() {
        if (mType == 6) {
            mPresenter.loadUserTopicList(this, mMemberId);
        } else if (mType == 7) {
            mPresenter.loadUserActiviList(this, mMemberId);
        } else {
            mPresenter.loadUserDynamicList(this, mMemberId);
        }
    }

    /**
     * Only the member id is passed, so this activity sends no page number for the next page.
     */
    private void moreData() {
        if (mType == 6) {
            mPresenter.moreUserTopicList(this, mMemberId);
        } else if (mType == 7) {
            mPresenter.moreUserActiviList(this, mMemberId);
        } else {
            mPresenter.moreUserDynamicList(this, mMemberId);
        }
    }

    @Override
    public void showDynamicList(MemberDynamicBean response) {
        List<MemberDynamicBean.ResultBean> result = response.getResult();
        // A null or empty first page shows status 1 and leaves the adapter's previous data in
        // place.
        if (result != null && result.size() > 0) {
            mLoadlayout.setStatus(0);
            mAdapter.setNewData(result);
            // Ends paging when the first page already holds everything. For example, totalCount 12
            // with 12 rows ends it, while 15 rows out of 40 keep load-more enabled.
            if (mAdapter.getData().size() >= response.getTotalCount()) {
                mAdapter.loadMoreEnd();
            }
        } else {
            mLoadlayout.setStatus(1);
        }
    }

    @Override
    public void moreDynamicList(MemberDynamicBean response) {
        List<MemberDynamicBean.ResultBean> result = response.getResult();
        // Later pages are never compared with totalCount, and each non-empty page re-enables
        // load-more. With 30 items in two pages of 15, a third request returns nothing, and only
        // then is loadMoreEnd called.
        if (result != null && result.size() > 0) {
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
