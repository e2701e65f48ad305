/*
 * Shows a paged, pull-to-refresh list of topics and opens a topic's detail screen when a row is
 * tapped. A ShopPresenter is asked for the first page on start, on pull-down and on reload, and
 * for further pages when the adapter's load-more fires. The presenter answers through
 * showTopicList and moreTopicList, which fill the adapter and switch the LoadingLayout status.
 * When a detail screen returns, the tapped row's like and comment state is copied back from its
 * result.
 */
package com.selvitec.project.mmy.module.home.topic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.module.home.activi.ActivityListBean;
import com.selvitec.project.mmy.module.home.shop.IShopView;
import com.selvitec.project.mmy.module.home.shop.LocationTencentBean;
import com.selvitec.project.mmy.module.home.shop.ShopCategoryBean;
import com.selvitec.project.mmy.module.home.shop.ShopPresenter;
import com.selvitec.project.mmy.view.LoadingLayout;
import com.selvitec.project.mmy.wight.GifView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class TopicListActivity extends BaseActivity implements IShopView {

    @BindView(R.id.gifView)
    GifView mGifView;
    @BindView(R.id.rv_topic)
    RecyclerView mRvTopic;
    @BindView(R.id.loadlayout)
    LoadingLayout mLoadlayout;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;

    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    private TopicNewAdapter mAdapter;
    private List<TopicListBean.ResultBean> mResult;
    /**
     * Total reported by the latest response; showTopicList compares it with the adapter size to
     * decide whether load-more can stop.
     */
    private int mTotalCount;
    private ShopPresenter mPresenter;
    /**
     * Row index of the last tapped topic, kept so onActivityResult can patch that same row after
     * the detail screen closes.
     */
    private int mDetailPosition;

    /**
     * Opens this screen with a plain intent that carries no extras.
     */
    public static void startActivity(Activity context) {
        Intent intent = new Intent(context, TopicListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_list;
    }

    @Override
    protected void init() {
        initSetToolBar(mToolBar);
        mPresenter = new ShopPresenter(this);
        mLoadlayout.setEmptyImage(R.drawable.data_none_ic);
        mLoadlayout.setEmptyText("还没有话题哦~");
        mLoadlayout.setEmptyReloadBtnVisible(false);
        mLoadlayout.setErrorText("搭乘面面约航班去追寻Ta和远方~");
        mLoadlayout.setErrorReloadButtonText("去登录");
        mLoadlayout.setErrorImage(R.drawable.no_network_ic);
        // Status 4 is set before the first request, so showTopicList can later replace it with 0
        // or 1.
        mLoadlayout.setStatus(4);
        initRecycler();
        initListener();
        initData();
        // This check runs after initData() has already started the request. Status 2 is the only
        // status the reload listener in initListener acts on.
        if (isNullLogin()) {
            mLoadlayout.setStatus(2);
        }
    }

    private void initRecycler() {
        mRvTopic.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TopicNewAdapter(R.layout.item_topic_lsit);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Turning off change animations makes the notifyItemChanged call in onActivityResult
        // redraw the row in place instead of cross-fading it.
        mRvTopic.setAdapter(mAdapter);
        ((DefaultItemAnimator) mRvTopic.getItemAnimator()).setSupportsChangeAnimations(false);
        // Passing the RecyclerView lets the adapter fire this callback as the list nears its end.
        // The presenter answers through moreTopicList.
        mAdapter.setOnLoadMoreListener(() -> mPresenter.moreTopicList(TopicListActivity.this), mRvTopic);
        //item的点击触发
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Remembered so that returned counts land on this row. Request code 31 is sent,
                // but onActivityResult checks only the result code.
                mDetailPosition = position;
                Intent intent = new Intent(TopicListActivity.this, TopicDetailActivity.class);
                intent.putExtra("shop_id", mAdapter.getData().get(position).getId());
                intent.putExtra("shop_name", mAdapter.getData().get(position).getTitle());
                startActivityForResult(intent, 31);
            }
        });
    }

    /**
     * A pull-down reloads the first page, and showTopicList then replaces the adapter data rather
     * than appending to it.
     */
    private void initListener() {
        //下拉刷新
        mRefreshlayout.setOnRefreshListener(refreshLayout -> initData());
        mLoadlayout.setOnReloadListener(v -> {
            if (mLoadlayout.getStatus() == 2) {
                initData();
            }
        });
    }

    public void initData() {
        // initData is public, so the check covers calls that arrive before init() has built the
        // presenter.
        if (mPresenter != null) {
            mPresenter.loadTopicList(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 32 with a bundle under "data" holding a "result" entry is handled; any
        // other return leaves the list untouched.
        if (resultCode == 32 && data != null) {
            Bundle bundle = data.getBundleExtra("data");
            if (bundle != null) {
                TopicDetailBean.ResultBean resultBean = (TopicDetailBean.ResultBean) bundle.getSerializable("result");
                // The size check keeps a stale index from throwing if a refresh left fewer rows.
                // For example, a tapped row 5 in a list that now holds 3 rows is skipped.
                if (resultBean != null && mAdapter.getData().size() > mDetailPosition) {
                    TopicListBean.ResultBean bean = mAdapter.getData().get(mDetailPosition);
                    bean.isLike = resultBean.isLike();
                    bean.isComment = resultBean.isComment();
                    // The detail bean gives numeric counts, but the list bean stores them as
                    // strings, which the adapter prints as they are.
                    bean.likeNumber = String.valueOf(resultBean.getLikeNumber());
                    bean.commentNumber = String.valueOf(resultBean.getCommentNumber());
                    mAdapter.notifyItemChanged(mDetailPosition);
                }
            }
        }
    }

    /**
     * The category, location and activity callbacks of IShopView are not used by this screen and
     * do nothing.
     */
    @Override
    public void showCategory(ShopCategoryBean response) {
    }

    @Override
    public void showLocation(LocationTencentBean response) {
    }

    @Override
    public void showTopicList(TopicListBean response) {
        // Ends the pull-down spinner whether or not the page has rows.
        mRefreshlayout.finishRefresh();
        mResult = response.getResult();
        mTotalCount = response.getTotalCount();
        if (mResult != null && mResult.size() > 0) {
            mLoadlayout.setStatus(0);
            mAdapter.setNewData(mResult);
            // If the first page already holds every topic, for example 8 rows with a total of 8,
            // load-more is shut off so no empty next page is requested.
            if (mAdapter.getData().size() >= mTotalCount) {
                mAdapter.loadMoreEnd();
            }
        } else {
            // An empty first page shows status 1, and the adapter keeps whatever rows it had
            // before.
            mLoadlayout.setStatus(1);
        }

    }

    /**
     * Smoothly scrolls back to the first row. The null check covers calls made before the view
     * fields are bound.
     */
    public void scrollTop() {
        if (mRvTopic != null) {
            mRvTopic.smoothScrollToPosition(0);
        }
    }

    /**
     * Appends a later page and re-arms load-more, while an empty or null page ends load-more.
     * mTotalCount is stored here, but only showTopicList compares against it.
     */
    @Override
    public void moreTopicList(TopicListBean response) {
        List<TopicListBean.ResultBean> result = response.getResult();
        mTotalCount = response.getTotalCount();
        if (result != null && result.size() > 0) {
            mAdapter.addData(result);
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showActivityList(ActivityListBean response) {
    }

    @Override
    public void moreActivityList(ActivityListBean response) {
    }
}
