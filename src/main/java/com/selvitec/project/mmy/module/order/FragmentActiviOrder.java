package com.selvitec.project.mmy.module.order;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.adapter.ListDeviderDecoration;
import com.selvitec.project.mmy.base.BaseFragment;
import com.selvitec.project.mmy.module.home.activi.ActiviDetailActivity;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.view.LoadingLayout;
import com.selvitec.project.mmy.wight.GifView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 活动订单
 */
public class FragmentActiviOrder extends BaseFragment implements IOrderView {
    @BindView(R.id.rv_complete)
    RecyclerView mRvComplete;
    @BindView(R.id.load_complete)
    LoadingLayout mLoadComplete;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;
    @BindView(R.id.gifView)
    GifView mGifView;
    private UserOrderPresenter mPresenter;
    private OrderActivity mActivity;
    private OrderAdapter mCompleteAdapter;
    private Dialog mPhotoDialog;
    private ImageView mPhotoImage;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_activi_order;
    }

    @Override
    protected void init() {
        mPresenter = new UserOrderPresenter(this);
        // The cast assumes this fragment is only ever hosted by OrderActivity; any other host
        // throws ClassCastException here.
        mActivity = (OrderActivity) getActivity();
        initRecycler();
        // The first page request starts before the listeners are set; results arrive on the main
        // thread later, so the adapter must already exist, which initRecycler guarantees.
        initData();
        mLoadComplete.setEmptyImage(R.drawable.order_none_ic);
        mLoadComplete.setEmptyText("您还没有订单哦~");
        mLoadComplete.setEmptyReloadBtnVisible(false);
        initListener();
        // Set last so the loading state shows until showOrderList replaces it with status 0
        // (content) or 1 (empty).
        mLoadComplete.setStatus(4);
    }

    private void initListener() {
        // Pull-to-refresh and reload both restart from page 1 in the presenter.
        mRefreshlayout.setOnRefreshListener(refreshLayout -> initData());
        // Load-more advances the presenter's activity-order page counter, which is separate from
        // the buy-order one.
        mCompleteAdapter.setOnLoadMoreListener(() -> mPresenter.loadMoreOrderList(mActivity), mRvComplete);
        mLoadComplete.setOnReloadListener(v -> initData());
    }

    private void initData() {
        mPresenter.loadOrderList(mActivity);
    }

    private void initRecycler() {
        mRvComplete.setLayoutManager(new LinearLayoutManager(mActivity));
        // Type 0 makes OrderAdapter bind activity fields and register clicks on both ll_content
        // and iv_icon, which this listener relies on.
        mCompleteAdapter = new OrderAdapter(R.layout.item_order_complete,0);
        mCompleteAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRvComplete.addItemDecoration(new ListDeviderDecoration(UiUtil.getContext()));
        mRvComplete.setAdapter(mCompleteAdapter);
        mCompleteAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.ll_content:
                        // Already-verified orders show a toast and no code image; an empty
                        // activity code shows nothing.
                        OrderListBean.ResultBean resultBean = mCompleteAdapter.getData().get(position);
                        if (resultBean.isValidate()) {
                            getShortToastByString("订单已经核验过啦~");
                            return;
                        }
                        String activityCode = resultBean.getActivityCode();
                        if (!TextUtils.isEmpty(activityCode)){
                            showPhotoDialog(activityCode);
                        }
                        break;
                    case R.id.iv_icon:
                        Intent intent = new Intent(mActivity, ActiviDetailActivity.class);
                        // The activity id is passed under the key "shop_id", which the detail
                        // screen reads.
                        intent.putExtra("shop_id",mCompleteAdapter.getData().get(position).getActivityId());
                        startActivity(intent);
                        break;
                }

            }
        });
    }

    @Override
    public void showOrderList(OrderListBean response) {
        // Stops the refresh spinner on every result, including an empty one.
        mRefreshlayout.finishRefresh();
        List<OrderListBean.ResultBean> result = response.getResult();
        if (result != null && result.size() > 0) {
            mLoadComplete.setStatus(0);
            // setNewData replaces the list, so a refresh drops any pages loaded earlier.
            mCompleteAdapter.setNewData(result);
            // Stops further load-more once the shown count reaches the server total, e.g. 15 items
            // with a total of 15.
            if (mCompleteAdapter.getData().size() >= response.getTotalCount()) {
                mCompleteAdapter.loadMoreEnd();
            }
        } else {
            // The empty view appears only when page 1 itself came back empty.
            if (mPresenter.getPage() == 1) {
                mLoadComplete.setStatus(1);
            }
        }
    }

    @Override
    public void moreOrderList(OrderListBean response) {
        List<OrderListBean.ResultBean> result = response.getResult();
        if (result != null && result.size() > 0) {
            // An empty page ends paging; a non-empty page is appended and paging continues.
            mCompleteAdapter.loadMoreComplete();
            mCompleteAdapter.addData(result);
        } else {
            mCompleteAdapter.loadMoreEnd();
        }
    }

    /**
     * The dialog and its image view are built once and reused; later calls only load the new image
     * and show it again.
     */
    private void showPhotoDialog(String content) {
        if (mPhotoDialog == null) {
            mPhotoDialog = new Dialog(mActivity, R.style.SrcbDialog);
            View view = getLayoutInflater().inflate(R.layout.item_order_big_pic, null);
            View.OnClickListener onClickListener = v -> {
                switch (v.getId()) {
                    case R.id.iv_cancel:
                        mPhotoDialog.dismiss();
                        break;
                }
            };
            mPhotoImage = view.findViewById(R.id.image_photo);
            ImageView cancel = view.findViewById(R.id.iv_cancel);
            cancel.setOnClickListener(onClickListener);
            NetUtil.glideNoneImg(UiUtil.getContext(), content, mPhotoImage);
            mPhotoDialog.setContentView(view);
            mPhotoDialog.show();
        } else {
            NetUtil.glideNoneImg(UiUtil.getContext(), content, mPhotoImage);
            mPhotoDialog.show();
        }
    }

    @Override
    public void showError() {
        mRefreshlayout.finishRefresh();
        mLoadComplete.setStatus(2);
    }

    @Override
    public void moreError() {
        mCompleteAdapter.loadMoreFail();
    }
}
