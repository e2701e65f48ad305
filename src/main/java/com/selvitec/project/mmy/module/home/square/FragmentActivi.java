/*
 * Lists activities in a paged RecyclerView with pull-to-refresh, load-more and a LoadingLayout for
 * empty and error states. The data comes from ShopPresenter through the IShopView callbacks
 * showActivityList and moreActivityList. init creates the presenter before initRecycler and
 * initData, because the load-more, refresh and reload paths all call into it. Tapping an item
 * either opens ActiviDetailActivity for a result, remembering the row so onActivityResult can
 * update its visit count, or opens HHActivity with the item's link. The topic, category and
 * location callbacks have empty bodies here.
 */
package com.selvitec.project.mmy.module.home.square;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.HHActivity;
import com.selvitec.project.mmy.MainActivity;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseFragment;
import com.selvitec.project.mmy.module.home.activi.ActiviAdapter;
import com.selvitec.project.mmy.module.home.activi.ActiviDetailActivity;
import com.selvitec.project.mmy.module.home.activi.ActivityListBean;
import com.selvitec.project.mmy.module.home.shop.IShopView;
import com.selvitec.project.mmy.module.home.shop.LocationTencentBean;
import com.selvitec.project.mmy.module.home.shop.ShopCategoryBean;
import com.selvitec.project.mmy.module.home.shop.ShopPresenter;
import com.selvitec.project.mmy.module.home.topic.TopicListBean;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.view.LoadingLayout;
import com.selvitec.project.mmy.wight.GifView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 描述：活动
 */
public class FragmentActivi extends BaseFragment implements IShopView{


    @BindView(R.id.gifView)
    GifView mGifView;
    @BindView(R.id.rv_activity)
    RecyclerView mRvActivity;
    @BindView(R.id.loadlayout)
    LoadingLayout mLoadlayout;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;
    /**
     * This is the host cast to MainActivity. It is used to start the detail screen for a result
     * and as the context for load-more requests.
     */
    private MainActivity mActivity;

    private ShopPresenter mPresenter;



    private ActiviAdapter mActivityAdapter;

    /**
     * Set on each tap that opens the detail screen, and read back in onActivityResult to find the
     * row to update.
     */
    private int mActiityDetailPosition;

    private List<ActivityListBean.ResultBean> mResult;
    /**
     * The server's total count. showActivityList compares it with the adapter size to decide when
     * load-more ends.
     */
    private int mTotalCount;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_activi;
    }

    @Override
    protected void init() {
        mPresenter = new ShopPresenter(this);
        mActivity = (MainActivity) getActivity();
        mLoadlayout.setEmptyImage(R.drawable.data_none_ic);
        mLoadlayout.setEmptyText("还没有话题哦~");
        mLoadlayout.setEmptyReloadBtnVisible(false);

        mLoadlayout.setErrorText("搭乘面面约航班去追寻Ta和远方~");
        mLoadlayout.setErrorReloadButtonText("去登录");
        mLoadlayout.setErrorImage(R.drawable.no_network_ic);

        // Status 4 is set before any request is made. Status 2 replaces it when isNullLogin is
        // true, and the reload listener acts only in that status.
        mLoadlayout.setStatus(4);
        initRecycler();
        initListener();
        initData();
        if (isNullLogin()) {
            mLoadlayout.setStatus(2);
        }
    }
    // 初始化recyclerView
    private void initRecycler() {
        mRvActivity.setLayoutManager(new LinearLayoutManager(getContext()));
        mActivityAdapter = new ActiviAdapter(R.layout.item_activity);
        mActivityAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRvActivity.setAdapter(mActivityAdapter);
        ((DefaultItemAnimator) mRvActivity.getItemAnimator()).setSupportsChangeAnimations(false);

        mActivityAdapter.setOnLoadMoreListener(() -> {
            // Asks for the next page; the response arrives in moreActivityList.
            mPresenter.moreActivityList(mActivity);
        }, mRvActivity);

        mActivityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActivityListBean.ResultBean resultBean = mActivityAdapter.getData().get(position);
                String activityLink = resultBean.getActivityLink();

                // TextUtils.isEmpty treats a null link like an empty one, so both open the native
                // detail screen.
                if (TextUtils.isEmpty(activityLink)) {

                    mActiityDetailPosition = position;
                    Intent intent = new Intent(mActivity, ActiviDetailActivity.class);
                    intent.putExtra("shop_id", resultBean.getId());
                    // This is started through the host activity with request code 67, while
                    // onActivityResult here tests only the result code.
                    mActivity.startActivityForResult(intent, 67);
                } else {
                    Intent intent = new Intent(mActivity, HHActivity.class);
                    intent.putExtra("h5_url", activityLink);
                    startActivity(intent);

                }

            }
        });
    }

    private void initListener() {
        mRefreshlayout.setOnRefreshListener(refreshLayout -> {
            // A pull-to-refresh reloads the first page; showActivityList then calls finishRefresh.
            initData();
        });

        mLoadlayout.setOnReloadListener(v -> {
            if (mLoadlayout.getStatus() == 2) {
                initData();
            }
        });
    }

    public void initData() {
        if (mPresenter != null) {
            mPresenter.loadActivityList(getActivity());
        }
    }

    @Override
    public void showCategory(ShopCategoryBean response) {

    }

    @Override
    public void showLocation(LocationTencentBean response) {

    }

    @Override
    public void showTopicList(TopicListBean response) {

    }

    @Override
    public void moreTopicList(TopicListBean response) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 68 with a non-null Intent updates the list.
        if (resultCode == 68 && data != null) {
            String number = data.getStringExtra("data");

            // Guards against the list having shrunk, for example through a refresh, since the row
            // was tapped.
            if (mActivityAdapter.getData().size() > mActiityDetailPosition) {
                ActivityListBean.ResultBean resultBean = mActivityAdapter.getData().get(mActiityDetailPosition);
                // A count containing "+" is stored unchanged, so "99+" stays "99+". Otherwise the
                // parsed count goes up by one, so "12" becomes "13", and the row is redrawn.
                if (number.contains("+")) {
                    resultBean.setVisitNumber(number);
                } else {
                    int i = DensityUtil.parseInt(number) + 1;
                    resultBean.setVisitNumber(String.valueOf(i));
                }
                mActivityAdapter.notifyItemChanged(mActiityDetailPosition);
            }

        }

    }

    @Override
    public void showActivityList(ActivityListBean response) {
        // Finishing the refresh first stops the spinner whether the page turns out empty or not.
        mRefreshlayout.finishRefresh();

        mResult = response.getResult();
        mTotalCount = response.getTotalCount();

        if (mResult == null || mResult.size() <= 0) {
            // On an empty first page only the status changes, and the adapter's data is not
            // replaced.
            mLoadlayout.setStatus(1);

        } else {

            mLoadlayout.setStatus(0);
            mActivityAdapter.setNewData(mResult);

            // Load-more is closed once the first page already covers the total. For example, 10
            // items with a total of 10 ends it, while 10 of 25 leaves it open.
            if (mActivityAdapter.getData().size() >= mTotalCount) {
                mActivityAdapter.loadMoreEnd();
            }

        }
    }

    @Override
    public void moreActivityList(ActivityListBean response) {
        List<ActivityListBean.ResultBean> result = response.getResult();
        mTotalCount = response.getTotalCount();
        // An empty page ends load-more. Otherwise the rows are appended and load-more is re-armed;
        // the total count is stored but not compared here.
        if (result == null || result.size() <= 0) {

            mActivityAdapter.loadMoreEnd();

        } else {
            mActivityAdapter.addData(result);
            mActivityAdapter.loadMoreComplete();
        }
    }

    public void scrollTop() {
        // The null check covers calls made while the view fields are not bound.
        if (mRvActivity != null) {
            mRvActivity.smoothScrollToPosition(0);
        }

    }
}
