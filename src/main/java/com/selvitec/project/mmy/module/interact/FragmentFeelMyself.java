/*
 * Fragment showing a like list of type 2, with pull-to-refresh and load-more through
 * FeelPresenter. Row buttons open a chat or a VIP dialog, send a like, or open the member's
 * profile. A successful like reloads the first page. The empty state's button opens MainActivity.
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

public class FragmentFeelMyself extends BaseFragment implements IFeelView {

    @BindView(R.id.rv_data)
    RecyclerView mRvData;
    @BindView(R.id.loadlayout)
    LoadingLayout mLoadlayout;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;

    private LikeListAdapter mAdapter;
    private FeelPresenter mPresenter;
    /**
     * Fixed at 2 in init() and passed to the adapter and to every presenter request.
     */
    private int mLikeType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data;
    }

    @Override
    protected void init() {
        mLoadlayout.setStatus(4);
        // Must be set before initRecycler() and initData(), because both read it.
        mLikeType = 2;
        mPresenter = new FeelPresenter(this);
        initRecycler();
        initData();
        mLoadlayout.setEmptyImage(R.drawable.data_none_ic);
        mLoadlayout.setEmptyText("去首页寻找心动的Ta");
        mLoadlayout.setEmptyReloadBtnVisible(true);
        mLoadlayout.setReloadButtonText("去首页");
        initListener();
        mLoadlayout.setStatus( 4 );
    }

    private void initListener() {
        //下拉刷新
        mRefreshlayout.setOnRefreshListener(refreshLayout -> initData());
        // Load-more asks the presenter for the next page, and the rows arrive in moreLikeList.
        mAdapter.setOnLoadMoreListener(() -> mPresenter.loadMoreDataList(mLikeType, getActivity()),mRvData);
        // getActivity() returns null while the fragment has no host, so the reload listener is
        // attached only when a host exists.
        if (getActivity() != null) {
            mLoadlayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
                @Override
                public void onReload(View v) {
                    Intent intent = new Intent( getActivity(), MainActivity.class );
                    intent.putExtra("result",2);
                    getActivity().startActivity( intent );
                }
            });
        }
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_msg://发消息
                        DataListBean.ResultBean resultBean = mAdapter.getData().get(position);
                        // A member who accepts only VIP messages triggers the host's VIP dialog
                        // unless the stored "key_vip_info" flag is true. The host is cast to
                        // LikeListActivity, so this branch needs that activity as host. Otherwise
                        // a chat opens with the member id, as a string, for its session id.
                        if(resultBean.isOnlyReceiveVipMessage()&&!SPUtil.getBoolean(UiUtil.getContext(),"key_vip_info",false)){
                            ((LikeListActivity)getActivity()).showVipDialog();
                        }else{
                            Intent intent = new Intent();
                            intent.setClass( getActivity(), ChatActivity.class );
                            intent.putExtra( "session_id", String.valueOf(mAdapter.getData().get( position ).getMemberId()) );
                            startActivity( intent );
                        }
                        break;
                    case R.id.iv_interact://设置
                        // Sends a like value of 1. On success, likeResult reloads the whole first
                        // page rather than updating this row.
                        mPresenter.setLike(mAdapter.getData().get(position).getMemberId(),1, getActivity());
                        break;
                    case R.id.iv_icon:
                        Intent intentInfo = new Intent();
                        intentInfo.setClass( getActivity(),UserInfoActivity.class );
                        // The member id travels under the key "/auth/getAuthInfoByMemberId", and
                        // the avatar travels under "AVATAR".
                        intentInfo.putExtra( "/auth/getAuthInfoByMemberId",mAdapter.getData().get(position).getMemberId() );
                        intentInfo.putExtra( "AVATAR",mAdapter.getData().get( position ).getAvatar() );
                        startActivity( intentInfo );
                        break;
                }
            }
        });
    }

    private void initData() {
        mPresenter.loadLikeList(mLikeType, getActivity());
    }

    private void initRecycler() {
        mRvData.setLayoutManager( new LinearLayoutManager( getActivity()) );
        mAdapter = new LikeListAdapter(R.layout.item_feel_toget,mLikeType);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRvData.setAdapter(mAdapter);
        mRvData.addItemDecoration( new ListDeviderDecoration( UiUtil.getContext()) );
    }


    @Override
    public void showLikeList(DataListBean response) {
        mRefreshlayout.finishRefresh();
        List<DataListBean.ResultBean> result = response.getResult();
        if (result != null && result.size()>0){
            mLoadlayout.setStatus(0);
            mAdapter.setNewData(result);
            // With 15 rows per page, a total of 15 or fewer ends load-more after the first page.
            // For example, 12 rows with a total of 12 ends it at once.
            if(mAdapter.getData().size()>=response.getTotalCount()){
                mAdapter.loadMoreEnd();
            }
        }else if(mPresenter.getPage()==1){
            // An empty reply shows status 1 only while the presenter's page is still 1. In either
            // case the old rows stay in the adapter.
            mLoadlayout.setStatus(1);
        }
    }

    @Override
    public void moreLikeList(DataListBean response) {
        List<DataListBean.ResultBean> result = response.getResult();
        if(result!=null&&result.size()>0){
            // A non-empty page re-arms load-more and appends its rows, while an empty or null page
            // ends load-more.
            mAdapter.loadMoreComplete();
            mAdapter.addData(result);
        }else{
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void likeResult(BooleanBean response) {
        // A successful like or removal reloads from page 1 so the list reflects the change. A
        // failure only shows a short toast.
        if(response.isResult()){
            initData();
        }else{
           getShortToastByString("设置失败");
        }
    }
}
