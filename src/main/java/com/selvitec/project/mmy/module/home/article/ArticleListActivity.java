/*
 * Shows a paged list of articles with pull-to-refresh, load-more and a loading/empty state, and
 * opens an article's detail when a row is tapped. init loads the first page through
 * ArticlePresenter. The presenter calls back into showArticleList, which replaces the rows, or
 * moreArticleList, which appends them. mDetailPosition links a tap to the later result: it holds
 * the row that was opened, and onActivityResult copies the returned like and comment counts into
 * that row.
 */
package com.selvitec.project.mmy.module.home.article;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.adapter.ListDeviderDecoration;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.view.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class ArticleListActivity extends BaseActivity implements IArticleListView{
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;
    @BindView(R.id.rv_article)
    RecyclerView mRvArticle;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;
    @BindView(R.id.loadlayout)
    LoadingLayout mLoadlayout;

    private ArticleAdapter mAdapter;
    private ArticlePresenter mPresenter;
    /**
     * Total row count reported by the last response; only showArticleList compares it with the
     * adapter size.
     */
    private int mTotalCount;
    private List<ArticleListModel.ResultBean> mResult;
    /**
     * Adapter index of the last tapped row; onActivityResult writes the detail screen's returned
     * counts back into this row.
     */
    private int mDetailPosition;

    public static void startActivity(Activity context) {
        Intent intent = new Intent(context, ArticleListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_list;
    }

    @Override
    protected void init() {
        initSetToolBar(mToolbar);
        // The presenter must exist before initData at the end of init, because initData calls it
        // directly.
        mPresenter = new ArticlePresenter(this);
        mLoadlayout.setEmptyImage(R.drawable.data_none_ic);
        mLoadlayout.setEmptyText("暂无数据哦");
        mLoadlayout.setEmptyReloadBtnVisible(false);
        mLoadlayout.setStatus(4);
        initRecycler();
        initListener();
        initData();

    }

    /**
     * Sets up the list: 15-row pages arrive from the presenter, and the adapter's load-more hook
     * asks for the next one. Change animations are turned off on the item animator, so
     * notifyItemChanged from onActivityResult redraws a row in place without a cross-fade.
     */
    private void initRecycler() {
        mRvArticle.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ArticleAdapter(R.layout.item_article);
        mAdapter.openLoadAnimation(1);
        mRvArticle.addItemDecoration(new ListDeviderDecoration(UiUtil.getContext()));
        mRvArticle.setAdapter(mAdapter);
        ((DefaultItemAnimator) mRvArticle.getItemAnimator()).setSupportsChangeAnimations(false);
        // Fires when the user scrolls near the end while load-more is still enabled; it stays
        // enabled until loadMoreEnd is called.
        mAdapter.setOnLoadMoreListener(() -> mPresenter.moreArticleList(this), mRvArticle);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mDetailPosition = position;
                ArticleListModel.ResultBean resultBean = mAdapter.getData().get(position);
                ArticleDetailActivity.startActivity(ArticleListActivity.this, resultBean.id);
            }
        });
    }

    private void initListener() {
        // A pull-to-refresh reloads from page 1, the same path as the first load.
        mRefreshlayout.setOnRefreshListener(refreshLayout -> initData());
    }

    public void initData() {
        mPresenter.getArticleList(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with code 24 are handled; the intent must carry a bundle extra "data"
        // holding a serialized ArticleDetailModel.ResultBean under "result".
        if (resultCode == 24) {
            if (data != null) {
                Bundle bundle = data.getBundleExtra("data");
                if (bundle != null) {
                    ArticleDetailModel.ResultBean resultBean = (ArticleDetailModel.ResultBean) bundle.getSerializable("result");
                    // The size check skips the update when the list has shrunk since the tap (for
                    // example after a refresh), so get(mDetailPosition) cannot go out of range.
                    if (resultBean != null && mAdapter.getData().size() > mDetailPosition) {
                        ArticleListModel.ResultBean bean = mAdapter.getData().get(mDetailPosition);
                        bean.isLike = resultBean.isLike;
                        bean.isComment = resultBean.isComment;
                        bean.likeNumber = resultBean.likeNumber;
                        bean.commentNumber = resultBean.commentNumber;
                        mAdapter.notifyItemChanged(mDetailPosition);
                    }
                }
            }
        }
    }

    @Override
    public void showArticleList(ArticleListModel response) {
        // The refresh spinner is stopped on every response, including an empty one.
        mRefreshlayout.finishRefresh();
        mResult = response.result;
        mTotalCount = response.totalCount;
        if (mResult != null && mResult.size() > 0) {
            mLoadlayout.setStatus(0);
            mAdapter.setNewData(mResult);
            // Example: totalCount 10 with 10 rows on page 1 ends loading at once; totalCount 40
            // with 15 rows leaves load-more on.
            if (mAdapter.getData().size() >= mTotalCount) {
                mAdapter.loadMoreEnd();
            }
        } else {
            mLoadlayout.setStatus(1);
        }
    }

    @Override
    public void moreArticleList(ArticleListModel response) {
        List<ArticleListModel.ResultBean> result = response.result;
        mTotalCount = response.totalCount;
        if (result != null && result.size() > 0) {
            // addData appends to the adapter's list, which is mResult since setNewData was given
            // this same list, and notifies the inserted rows.
            mAdapter.addData(result);
            mAdapter.loadMoreComplete();
        } else {
            // An empty or null further page is the only thing that ends paging here; totalCount is
            // stored but not compared.
            mAdapter.loadMoreEnd();
        }
    }
}
