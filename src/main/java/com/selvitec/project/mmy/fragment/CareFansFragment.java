package com.selvitec.project.mmy.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.activity.CaresListActivity;
import com.selvitec.project.mmy.adapter.CareFansAdapter;
import com.selvitec.project.mmy.base.BaseFragment;
import com.selvitec.project.mmy.bean.IdentitySearchBean;
import com.selvitec.project.mmy.event.CareEvent;
import com.selvitec.project.mmy.iview.CareFansView;
import com.selvitec.project.mmy.module.user.UserInfoActivity;
import com.selvitec.project.mmy.presenter.CareFansPresenter;
import com.selvitec.project.mmy.view.LoadingLayout;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;

import java.util.List;

/**
 * Lists either the members this user follows or the user's fans, chosen by the "type" argument;
 * the list is refetched on every resume and when a matching CareEvent arrives.
 */
public class CareFansFragment extends BaseFragment implements CareFansView {


    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    private CareFansPresenter mPresenter;


    private int mType;

    private CareFansAdapter mAdapter;

    private List<IdentitySearchBean.ResultBean> mResult;

    private Activity mActivity;

    private CaresListActivity caresListActivity;

    private int mTotalCount;

    @BindView(R.id.loadlayout)
    LoadingLayout mLoadlayout;


    /**
     * The type goes into the arguments bundle rather than a field, so it survives the fragment
     * being recreated; init reads it back under the same "type" key.
     */
    public static CareFansFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        CareFansFragment fragment = new CareFansFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_care_fans;
    }


    @Override
    protected void init() {
        // Registered here and unregistered in onDestroy; a second registration without the
        // matching unregister would deliver each event twice.
        RxBus.get().register(this);
        mActivity = getActivity();
        mPresenter = new CareFansPresenter(this);
        // Throws if the fragment was created without newInstance, because getArguments() is then
        // null.
        mType = getArguments().getInt("type");
        mLoadlayout.setEmptyReloadBtnVisible(false);
        initRecycler();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    private void initData() {
        // 1 loads the followed list, 3 loads fans for the fixed id 1007, and every other value
        // loads the user's own fans.
        if (mType == 1) {
            mPresenter.getMyCareList(mActivity);
        } else if (mType == 3) {
            mPresenter.getFansListById(mActivity, 1007);
        } else {
            mPresenter.getMyFansList(mActivity);
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // init already calls initData, so the first display makes two requests; after that each
        // return to the fragment reloads the first page.
        initData();
    }

    private void initRecycler() {
        mRvList.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new CareFansAdapter(R.layout.item_care_fans, mType);
        mRvList.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Only type 1 pages through the followed list; every other type pages through the
                // fans list it loaded (member 1007's for type 3).
                if (mType == 1) {
                    mPresenter.moreMyCareList(mActivity);
                } else {
                    mPresenter.moreMyFansList(mActivity);
                }

            }
        }, mRvList);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is looked up by adapter position, so a click must happen before any
                // setNewData replaces the data.
                IdentitySearchBean.ResultBean resultBean = mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_care:
                        mPresenter.careMember(mActivity, resultBean.memberId);
                        // The row is updated before the server answers, and it is not rolled back
                        // if the request fails.
                        resultBean.isCare = true;
                        mAdapter.notifyItemChanged(position);
                        CareEvent event = new CareEvent();
                        // Following from the followed list (type 1) posts type 2, and from a fans
                        // list posts type 1. The other tab has the matching type and reloads,
                        // while this one ignores its own event.
                        event.type = mType == 1 ? 2 : 1;
                        RxBus.get().post(event);
                        break;
                    case R.id.tv_care_cancel:
                        mPresenter.dumpMember(mActivity, resultBean.memberId);
                        resultBean.isCare = false;
                        mAdapter.notifyItemChanged(position);
                        CareEvent careEvent = new CareEvent();
                        // Unfollowing always posts type 2, so only tabs of type 2 reload; a type 1
                        // list keeps the row with isCare false until it reloads itself.
                        careEvent.type = 2;
                        RxBus.get().post(careEvent);
                        break;
                    case R.id.ll_content:
                        UserInfoActivity.startActivity(mActivity, resultBean.memberId, resultBean.avatar);
                        break;
                }
            }
        });
    }


    @Override
    public void showCareList(IdentitySearchBean response) {
        // Every entry in the followed list is marked isCare because the server response is not
        // trusted to set it. The fans list in showFansList keeps whatever the server sent.
        mResult = response.result;
        mTotalCount = response.totalCount;
        if (mResult != null) {
            for (IdentitySearchBean.ResultBean resultBean : mResult) {
                resultBean.isCare = true;
            }
        }
        mAdapter.setNewData(mResult);
        if (mResult != null && mResult.size() > 0) {
            mLoadlayout.setStatus(0);
            // Paging stops when the loaded rows reach totalCount. For example, 20 rows against a
            // total of 20 ends loading, while 20 against 35 lets the next page load.
            if (mAdapter.getData().size() >= mTotalCount)
                mAdapter.loadMoreEnd(true);
        } else {
            mLoadlayout.setStatus(1);
        }
    }

    @Override
    public void showCareMore(IdentitySearchBean response) {
        List<IdentitySearchBean.ResultBean> result = response.result;
        mTotalCount = response.totalCount;
        if (result != null && result.size() > 0) {
            for (IdentitySearchBean.ResultBean resultBean : result) {
                resultBean.isCare = true;
            }
            // The rows are appended through the adapter, which holds mResult after a first page
            // and is told about the inserted range.
            mAdapter.addData(result);
            mAdapter.loadMoreComplete();
        } else {
            // An empty or null page ends paging whatever totalCount says.
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showFansMore(IdentitySearchBean response) {
        List<IdentitySearchBean.ResultBean> result = response.result;
        mTotalCount = response.totalCount;
        if (result != null && result.size() > 0) {
            mAdapter.addData(result);
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showFansList(IdentitySearchBean response) {
        mResult = response.result;
        mTotalCount = response.totalCount;
        mAdapter.setNewData(mResult);
        if (mResult != null && mResult.size() > 0) {
            mLoadlayout.setStatus(0);
            if (mAdapter.getData().size() >= mTotalCount)
                mAdapter.loadMoreEnd(true);
        } else {
            mLoadlayout.setStatus(1);
        }
    }

    @Subscribe
    public void onCareChangeEvent(CareEvent event) {
        // A null event, or one whose type differs from this tab's, is ignored; this keeps a tab
        // from reloading on its own post.
        if (event != null && event.type == mType) {
            initData();
        }
    }
}
