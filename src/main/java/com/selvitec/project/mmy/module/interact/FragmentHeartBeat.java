/*
 * Shows the like list of type 1, whose rows the adapter words as members the user liked, in a
 * pull-to-refresh RecyclerView with a LoadingLayout. init wires the presenter, adapter and
 * listeners and starts the load. FeelPresenter replies through IFeelView with a fresh list, an
 * extra page or a boolean outcome. Row buttons lead to chat, to the profile or to a removal
 * request.
 */
package com.selvitec.project.mmy.module.interact;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.MainActivity;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.adapter.ListDeviderDecoration;
import com.selvitec.project.mmy.base.BaseFragment;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.module.chat.ChatActivity;
import com.selvitec.project.mmy.module.data.DataListBean;
import com.selvitec.project.mmy.module.user.UserInfoActivity;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.view.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 主要用于展示 我心动的；
 */

public class FragmentHeartBeat extends BaseFragment implements IFeelView {

    @BindView(R.id.rv_data)
    RecyclerView mRvData;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;
    @BindView(R.id.loadlayout)
    LoadingLayout mLoadlayout;
    /**
     * Created in initRecycler; initListener attaches to it, so the order of calls in init matters.
     */
    private LikeListAdapter mAdapter;
    private FeelPresenter mPresenter;
    /**
     * Fixed at 1 before initRecycler, since the adapter keeps its own copy. Type 1 shows the
     * right-hand button and hides iv_interact.
     */
    private int mLikeType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data;
    }

    @Override
    protected void init() {
        mLoadlayout.setStatus(4);  //设置状态为加载中；
        mLikeType = 1;
        mPresenter = new FeelPresenter(this);
        initRecycler();
        initData();  //初始化数据
        mLoadlayout.setEmptyImage(R.drawable.data_none_ic);
        mLoadlayout.setEmptyText("去首页寻找心动的Ta");
        mLoadlayout.setEmptyReloadBtnVisible(true);
        mLoadlayout.setReloadButtonText("去首页");
        initListener();
        mLoadlayout.setStatus(4);  //设置状态为加载中；
    }


    private void initListener() {
        mRefreshlayout.setOnRefreshListener(refreshLayout -> initData());
        // Load-more asks the presenter for more rows of the same type, and it is bound to this
        // RecyclerView.
        mAdapter.setOnLoadMoreListener(() -> mPresenter.loadMoreDataList(mLikeType, getActivity()), mRvData);
        // If no activity is attached at init, the reload button gets no listener. If one is
        // attached, the button opens MainActivity carrying result 2.
        if (getActivity() != null) {
            mLoadlayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
                @Override
                public void onReload(View v) {
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    intent.putExtra("result", 2);
                    getActivity().startActivity(intent);
                }
            });
        }

        /**
         * item 点击事件
         */
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_msg:
                        // Casting getActivity to LikeListActivity works only when the fragment is
                        // hosted there. A member limited to VIP messages triggers the dialog
                        // unless key_vip_info is stored as true. Every other case starts
                        // ChatActivity with session_id set to the member id.
                        DataListBean.ResultBean resultBean = (DataListBean.ResultBean) mAdapter.getData().get(position);
                        boolean mOnlyReceiveVipMessage = resultBean.isOnlyReceiveVipMessage();
                        if (mOnlyReceiveVipMessage && !SPUtil.getBoolean(UiUtil.getContext(), "key_vip_info", false)) {//如果用户设置了，只接收vip消息；则显示对话框
                            ((LikeListActivity) getActivity()).showVipDialog();
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), ChatActivity.class);
                            intent.putExtra("session_id", String.valueOf(((DataListBean.ResultBean) mAdapter.getData().get(position)).getMemberId()));
                            startActivity(intent);
                        }
                        break;
                    case R.id.right://这个按钮正常写代码是能给他移除这个集合；并且刷新列表；
                        // Removal is only requested here; the list is refetched only after
                        // likeResult reports success.
                        mPresenter.remove(((DataListBean.ResultBean) mAdapter.getData().get(position)).getMemberId(), getActivity());
                        break;
                    case R.id.iv_icon://用户头像；
                        Intent intentInfo = new Intent();
                        intentInfo.setClass(getActivity(), UserInfoActivity.class);
                        // The profile screen gets the row's member id under
                        // /auth/getAuthInfoByMemberId and its avatar under AVATAR.
                        intentInfo.putExtra("/auth/getAuthInfoByMemberId", ((DataListBean.ResultBean) mAdapter.getData().get(position)).getMemberId());
                        intentInfo.putExtra("AVATAR", ((DataListBean.ResultBean) mAdapter.getData().get(position)).getAvatar());
                        startActivity(intentInfo);
                        break;
                }
            }
        });
    }

    /**
     * 初始化网络获取数据
     */

    private void initData() {
        // Shared by init and pull-to-refresh; the answer lands in showLikeList.
        mPresenter.loadLikeList(mLikeType, getActivity());
    }

    private void initRecycler() {
        mRvData.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new LikeListAdapter(R.layout.item_feel_toget, mLikeType);
        mAdapter.openLoadAnimation(1);
        mRvData.setAdapter(mAdapter);
        mRvData.addItemDecoration(new ListDeviderDecoration(UiUtil.getContext()));
    }

    @Override
    public void showLikeList(DataListBean response) {
        // The refresh indicator is closed before the result is checked, so an empty reply also
        // ends it.
        mRefreshlayout.finishRefresh();
        List<DataListBean.ResultBean> result = response.getResult();
        if (result != null && result.size() > 0) {
            mLoadlayout.setStatus(0);
            mAdapter.setNewData(result);
            // Example: after setNewData with 15 rows and a totalCount of 15, load-more is ended.
            // With a totalCount of 30, scrolling can still trigger load-more.
            if (mAdapter.getData().size() >= response.getTotalCount()) { //如果获取的条数不小于总条数，则证明没有更多了
                mAdapter.loadMoreEnd();
            }
        } else {
            // An empty reply sets status 1 only while the presenter is on page 1; on a later page
            // the view is left untouched.
            if (mPresenter.getPage() == 1) mLoadlayout.setStatus(1);
        }

    }

    @Override
    public void moreLikeList(DataListBean response) {
        List<DataListBean.ResultBean> result = response.getResult();
        // loadMoreComplete comes before addData. An empty or null page ends load-more instead.
        if (result != null && result.size() > 0) {
            mAdapter.loadMoreComplete();
            mAdapter.addData(result);
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void likeResult(BooleanBean response) {
        // On success the list is fetched again; on failure only a toast is shown.
        if (response.isResult()) {
            initData();
        } else {
            getShortToastByString("删除失败");
        }
    }


}
