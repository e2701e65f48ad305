package com.selvitec.project.mmy.module.order;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.adapter.ListDeviderDecoration;
import com.selvitec.project.mmy.base.BaseFragment;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.view.LoadingLayout;
import com.selvitec.project.mmy.wight.GifView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 买单订单
 */
public class FragmentBuyOrder extends BaseFragment implements IOrderView {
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
        // Reuses the activity-order layout, so both fragments need the same view ids.
        return R.layout.fragment_activi_order;
    }

    @Override
    protected void init() {
        mPresenter = new UserOrderPresenter(this);
        mActivity = (OrderActivity) getActivity();
        initRecycler();
        initData();
        mLoadComplete.setEmptyImage(R.drawable.order_none_ic);
        mLoadComplete.setEmptyText("您还没有订单哦~");
        mLoadComplete.setEmptyReloadBtnVisible(false);
        initListener();
        // Set last so the loading state shows until showOrderList replaces it.
        mLoadComplete.setStatus(4);
    }

    private void initListener() {
        mRefreshlayout.setOnRefreshListener(refreshLayout -> initData());
        // Load-more advances buyPage, independent of the activity-order page.
        mCompleteAdapter.setOnLoadMoreListener(() -> mPresenter.loadMoreBuyOrderList(mActivity), mRvComplete);
        mLoadComplete.setOnReloadListener(v -> initData());
    }

    private void initData() {
        // Resets buyPage to 1 before fetching, so refresh and reload always restart from the first
        // page.
        mPresenter.loadBuyOrderList(mActivity);
    }

    private void initRecycler() {
        mRvComplete.setLayoutManager(new LinearLayoutManager(mActivity));
        // Type 1 makes OrderAdapter bind shop fields and register clicks only on ll_content.
        mCompleteAdapter = new OrderAdapter(R.layout.item_order_complete,1);
        mCompleteAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRvComplete.addItemDecoration(new ListDeviderDecoration(UiUtil.getContext()));
        mRvComplete.setAdapter(mCompleteAdapter);
        // Child clicks are registered by the adapter but deliberately produce no action here.
        mCompleteAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    @Override
    public void showOrderList(OrderListBean response) {
        mRefreshlayout.finishRefresh();
        List<OrderListBean.ResultBean> result = response.getResult();
        if (result != null && result.size() > 0) {
            mLoadComplete.setStatus(0);
            // Replaces the whole list, discarding pages added by load-more.
            mCompleteAdapter.setNewData(result);
            // Ends paging once the item count reaches the server total.
            if (mCompleteAdapter.getData().size() >= response.getTotalCount()) {
                mCompleteAdapter.loadMoreEnd();
            }
        } else {
            // Only an empty first page shows the empty view; the buy counter is checked, not the
            // activity one.
            if (mPresenter.getBuyPage() == 1) {
                mLoadComplete.setStatus(1);
            }
        }
    }

    @Override
    public void moreOrderList(OrderListBean response) {
        List<OrderListBean.ResultBean> result = response.getResult();
        if (result != null && result.size() > 0) {
            // A non-empty page is appended; an empty one ends paging.
            mCompleteAdapter.loadMoreComplete();
            mCompleteAdapter.addData(result);
        } else {
            mCompleteAdapter.loadMoreEnd();
        }
    }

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
