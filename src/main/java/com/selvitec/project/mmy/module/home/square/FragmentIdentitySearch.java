/*
 * Searches users by keyword inside the search screen and lists the matches page by page. Each edit
 * of the search box stores the trimmed text in mSearch and asks IdentitySearchPresenter for the
 * first page. The presenter answers through showList. Scrolling to the end of the list asks for
 * further pages, which come back through moreList. Tapping a row opens that user's profile with
 * its id and avatar.
 */
package com.selvitec.project.mmy.module.home.square;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.activity.HomeSearchActivity;
import com.selvitec.project.mmy.adapter.IdentitySearchAdapter;
import com.selvitec.project.mmy.base.BaseFragment;
import com.selvitec.project.mmy.bean.IdentitySearchBean;
import com.selvitec.project.mmy.iview.IdentitySearchView;
import com.selvitec.project.mmy.module.user.UserInfoActivity;
import com.selvitec.project.mmy.presenter.IdentitySearchPresenter;
import com.selvitec.project.mmy.wight.ClearEditText;

import java.util.List;

/**
 * Describe: 搜索用户Fragment
 */
public class FragmentIdentitySearch extends BaseFragment implements IdentitySearchView {
    @BindView(R.id.edt_search)
    ClearEditText mEdtSearch;
    @BindView(R.id.tv_finish)
    TextView mTvFinish;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    @BindView(R.id.rv_data)
    RecyclerView mRvData;
    @BindView(R.id.ll_has_data)
    LinearLayout mLlHasData;

    private String mSearch;
    private HomeSearchActivity homeSearchActivity;

    private IdentitySearchPresenter mPresenter;
    private IdentitySearchAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_identity_search;
    }

    @Override
    protected void init() {
        // The cast requires the host to be HomeSearchActivity, and any other host makes init throw
        // ClassCastException. The same reference is later given to the presenter, the layout
        // manager and the profile launch.
        homeSearchActivity = (HomeSearchActivity) getActivity();
        mPresenter = new IdentitySearchPresenter(this);
        initRecycler();
        initListener();
    }

    private void initRecycler() {
        mRvData.setLayoutManager(new LinearLayoutManager(homeSearchActivity));
        mAdapter = new IdentitySearchAdapter(R.layout.item_identity_search);
        mRvData.setAdapter(mAdapter);
        // The load-more listener is tied to mRvData, so scrolling to the end of that list fires
        // onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // With no keyword there is nothing to page through, so paging is closed instead of
                // calling the presenter.
                if (TextUtils.isEmpty(mSearch)) {
                    mAdapter.loadMoreEnd();
                } else {
                    mPresenter.moreSearchByKeywords(homeSearchActivity, mSearch);
                }
            }
        }, mRvData);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which setNewData replaces and
                // addData extends.
                IdentitySearchBean.ResultBean bean = mAdapter.getData().get(position);
                UserInfoActivity.startActivity(homeSearchActivity, bean.id, bean.avatar);
            }
        });
    }

    private void initListener() {
        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs on every edit, so each keystroke starts a new first-page search with
                // the trimmed text; for example, typing "  ab " searches for "ab".
                mSearch = mEdtSearch.getText().toString().trim();
                initData();
            }
        });
    }

    private void initData() {
        // Blank or whitespace-only text sends no request, so the list keeps whatever it last
        // showed.
        if (!TextUtils.isEmpty(mSearch)) {
            mPresenter.searchByKeywords(homeSearchActivity, mSearch);
        }
    }

    @OnClick(R.id.tv_finish)
    public void onViewClicked() {
        getActivity().finish();
    }

    @Override
    public void showList(IdentitySearchBean response) {
        List<IdentitySearchBean.ResultBean> result = response.result;
        if (result != null && result.size() > 0) {
            mLlHasData.setVisibility(View.VISIBLE);
            mTvNoData.setVisibility(View.GONE);
            mAdapter.setNewData(result);
            // Paging stops once the first page already holds every match. With totalCount 8 and 8
            // rows returned, load-more ends; with totalCount 20 and 8 rows, it stays open for
            // moreList.
            if (mAdapter.getData().size() >= response.totalCount) {
                mAdapter.loadMoreEnd();
            }
        } else {
            // A null or empty result both closes paging and swaps the list for the no-data
            // message.
            mAdapter.loadMoreEnd();
            mLlHasData.setVisibility(View.GONE);
            mTvNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void moreList(IdentitySearchBean response) {
        List<IdentitySearchBean.ResultBean> result = response.result;
        // Later pages are appended, and totalCount is not checked here, so paging stops only when
        // a page comes back null or empty.
        if (result != null && result.size() > 0) {
            mAdapter.loadMoreComplete();
            mAdapter.addData(result);
        } else {
            mAdapter.loadMoreEnd();
        }
    }
}
