/*
 * Fragment listing the gifts the user has sent, hosted by a GiftActivity that is passed to every
 * presenter call. GiftPresenter fetches pages and reports back through showGiftList, which
 * replaces the list, and moreGiftList, which appends to it. The presenter's page counter decides
 * whether the header total is redrawn and whether an empty answer shows the empty state. The first
 * load, pull to refresh and the reload button all call loadGiftPresentList.
 */
package com.selvitec.project.mmy.module.burse;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.adapter.ListDeviderDecoration;
import com.selvitec.project.mmy.base.BaseFragment;
import com.selvitec.project.mmy.module.user.UserInfoActivity;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.view.LoadingLayout;
import com.selvitec.project.mmy.wight.GifView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class FragmentMinePresent extends BaseFragment implements IGiftView {

    @BindView(R.id.gifView)
    GifView mGifView;
    @BindView(R.id.rv_complete)
    RecyclerView mRvComplete;
    @BindView(R.id.load_complete)
    LoadingLayout mLoadComplete;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;
    @BindView(R.id.tv_gift_number)
    TextView mTvGiftNumber;
    @BindView(R.id.tv_charm_number)
    TextView mTvCharmNumber;

    private GiftPresenter mPresenter;
    private GiftAdapter mCompleteAdapter;
    /**
     * Cast from getActivity() in init. Any other host class causes a ClassCastException there.
     */
    private GiftActivity mActivity;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_receive;
    }

    @Override
    protected void init() {
        // The presenter and adapter are created before initData and initListener, which use them.
        mPresenter = new GiftPresenter(this);
        mActivity = (GiftActivity) getActivity();
        initRecycler();
        initData();

        mLoadComplete.setEmptyImage(R.drawable.ic_chat_gift_none);
        mLoadComplete.setEmptyText("还未送出礼物~");
        mLoadComplete.setEmptyReloadBtnVisible(false);
        initListener();
        mLoadComplete.setStatus(4);
    }

    private void initListener() {
        mRefreshlayout.setOnRefreshListener(refreshLayout -> initData());
        // Requests the next page. Its rows arrive in moreGiftList.
        mCompleteAdapter.setOnLoadMoreListener(() -> {
            mPresenter.moreGiftPresentList(mActivity);
        }, mRvComplete);
        mLoadComplete.setOnReloadListener(v -> initData());
    }

    private void initData() {
        mPresenter.loadGiftPresentList(mActivity);
    }

    private void initRecycler() {
        mRvComplete.setLayoutManager(new LinearLayoutManager(mActivity));
        mCompleteAdapter = new GiftAdapter(R.layout.item_mine_gift, 1);
        mCompleteAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRvComplete.addItemDecoration(new ListDeviderDecoration(UiUtil.getContext()));
        mRvComplete.setAdapter(mCompleteAdapter);

        mCompleteAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the profile of the tapped row's member, passing the member id under
                // "/auth/getAuthInfoByMemberId" and the avatar under "AVATAR".
                GiftMineBean.ResultBean resultBean = mCompleteAdapter.getData().get(position);
                Intent intent = new Intent(mActivity, UserInfoActivity.class);
                intent.putExtra("/auth/getAuthInfoByMemberId", resultBean.getMemberId());
                intent.putExtra("AVATAR", resultBean.getAvatar());
                startActivity(intent);
            }
        });
    }

    @Override
    public void showGiftList(GiftMineBean response) {
        // Refresh is finished first so the spinner stops even when the result is empty.
        mRefreshlayout.finishRefresh();
        List<GiftMineBean.ResultBean> result = response.getResult();
        if (result != null && result.size() > 0) {
            // The header is rebuilt only while the presenter is on page 1. It is cleared, then the
            // total is appended in colorBtnLogin colour between two plain pieces of text. For a
            // totalCount of 12 it reads "共送出 12 个礼物" with only "12" coloured.
            if(mPresenter.getPresentPage() == 1){
                mTvGiftNumber.setText("");
                SpannableString spanString = new SpannableString(response.getTotalCount() + "");
                ForegroundColorSpan span = new ForegroundColorSpan(DensityUtil.getColor(R.color.colorBtnLogin));
                spanString.setSpan(span, 0, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvGiftNumber.append("共送出 ");
                mTvGiftNumber.append(spanString);
                mTvGiftNumber.append(" 个礼物");

                // The charm counter is hidden on this list.
                mTvCharmNumber.setVisibility(View.GONE);
            }
            mLoadComplete.setStatus(0);

            mCompleteAdapter.setNewData(result);
            // If the replaced list already holds the whole total, load-more is ended. For example,
            // 10 rows out of a total of 10 means no further page is asked for.
            if (mCompleteAdapter.getData().size() >= response.getTotalCount()) {
                mCompleteAdapter.loadMoreEnd();
            }

        } else {
           // An empty answer shows the empty state only on page 1. Otherwise the current list
           // stays.
           if(mPresenter.getPresentPage() == 1){
               mLoadComplete.setStatus(1);
           }
        }
    }

    @Override
    public void moreGiftList(GiftMineBean response) {
        List<GiftMineBean.ResultBean> result = response.getResult();
        // Unlike showGiftList, no total count is compared here. Load-more ends only when a page
        // comes back null or empty.
        if (result != null && result.size() > 0) {
            mCompleteAdapter.loadMoreComplete();
            mCompleteAdapter.addData(result);
        } else {
            mCompleteAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showGiftHelps(GiftHelpsBean response) {

    }

}
