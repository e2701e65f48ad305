/*
 * Shows the like list of type 3 in a pull-to-refresh RecyclerView, with a LoadingLayout for
 * status. init creates the FeelPresenter, the adapter and the listeners, then asks for the list.
 * The presenter answers through IFeelView: showLikeList replaces the rows and moreLikeList appends
 * a page. Row buttons open chat, open a profile or request removal, and a successful likeResult
 * reloads the list.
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
 * 互动； 相互好感
 */

public class FragmentFeelToget extends BaseFragment implements IFeelView {

    @BindView(R.id.rv_data)
    RecyclerView mRvData;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;
    @BindView(R.id.loadlayout)
    LoadingLayout mLoadlayout;
    /**
     * Built in initRecycler, which must run before initListener attaches listeners to it.
     */
    private LikeListAdapter mAdapter;
    private FeelPresenter mPresenter;
    /**
     * Set before initRecycler because the adapter copies it when it is constructed. The value 3
     * takes the adapter's fallback branch, which shows the right-hand button.
     */
    private int mLikeType;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data;
    }

    @Override
    protected void init() {
        mLoadlayout.setStatus(4);  //设置状态为加载中；
        mLikeType = 3;
        // Created before initData so that the first load has a presenter.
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
        mAdapter.setOnLoadMoreListener(() -> mPresenter.loadMoreDataList(mLikeType, getActivity()), mRvData);
        // The reload button gets a listener only if the fragment is attached during init. That
        // listener opens MainActivity with a result extra of 2.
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
                        DataListBean.ResultBean resultBean = (DataListBean.ResultBean) mAdapter.getData().get(position);
                        // The cast below assumes the host is LikeListActivity. The VIP dialog
                        // appears only when the member accepts VIP messages only and the stored
                        // key_vip_info flag is false or absent. Otherwise chat opens with the
                        // member id as a string session_id.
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
                        // This only sends the request; the rows change when likeResult reloads the
                        // list.
                        mPresenter.remove(((DataListBean.ResultBean) mAdapter.getData().get(position)).getMemberId(), getActivity());
                        break;
                    case R.id.iv_icon://用户头像；
                        Intent intentInfo = new Intent();
                        intentInfo.setClass(getActivity(), UserInfoActivity.class);
                        // Both extras come from the clicked row: the member id under the key
                        // /auth/getAuthInfoByMemberId and the avatar under AVATAR.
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
        // The first load and every pull-to-refresh go through here, and the results come back in
        // showLikeList.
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
        mRefreshlayout.finishRefresh();
        List<DataListBean.ResultBean> result = response.getResult();
        if (result != null && result.size() > 0) {
            mLoadlayout.setStatus(0);
            mAdapter.setNewData(result);
            // Example: 15 rows with a totalCount of 15 closes loading more at once, while 15 rows
            // of 40 leaves it open.
            if (mAdapter.getData().size() >= response.getTotalCount()) { //如果获取的条数不小于总条数，则证明没有更多了
                mAdapter.loadMoreEnd();
            }
        } else {
            // With no rows, the layout status changes only when the presenter reports page 1;
            // otherwise the previous rows stay.
            if (mPresenter.getPage() == 1) mLoadlayout.setStatus(1);
        }

    }

    @Override
    public void moreLikeList(DataListBean response) {
        List<DataListBean.ResultBean> result = response.getResult();
        // A page with rows keeps load-more open; an empty or null page closes it, so the listener
        // stops firing.
        if (result != null && result.size() > 0) {
            mAdapter.loadMoreComplete();
            mAdapter.addData(result);
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void likeResult(BooleanBean response) {
        // On success loadLikeList runs again; on failure the current rows stay and a toast is
        // shown.
        if (response.isResult()) {
            initData();
        } else {
            getShortToastByString("删除失败");
        }
    }


}
