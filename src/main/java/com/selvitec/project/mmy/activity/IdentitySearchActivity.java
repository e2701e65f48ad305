/*
 * A keyword search screen that reloads results on every text edit and pages further results as the
 * list scrolls. afterTextChanged stores the trimmed text in mSearch and asks the presenter for a
 * first page. The presenter then calls showList, which replaces the data, or moreList, which
 * appends it. The load-more listener reads the same mSearch, so paging always follows the latest
 * keyword. Tapping a row opens that user's profile with the row's id and avatar.
 */
package com.selvitec.project.mmy.activity;

import android.app.Activity;
import android.content.Intent;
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
import com.selvitec.project.mmy.adapter.IdentitySearchAdapter;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.bean.IdentitySearchBean;
import com.selvitec.project.mmy.iview.IdentitySearchView;
import com.selvitec.project.mmy.module.user.UserInfoActivity;
import com.selvitec.project.mmy.presenter.IdentitySearchPresenter;
import com.selvitec.project.mmy.wight.ClearEditText;

import java.util.List;

public class IdentitySearchActivity extends BaseActivity implements IdentitySearchView {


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

    /**
     * Latest trimmed query; shared by the text watcher and the load-more listener.
     */
    private String mSearch;
    private IdentitySearchPresenter mPresenter;
    private IdentitySearchAdapter mAdapter;

    public static void startActivity(Activity context) {
        Intent intent = new Intent(context, IdentitySearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_identity_search;
    }

    @Override
    protected void init() {
        mPresenter = new IdentitySearchPresenter(this);
        initRecycler();
        initListener();
    }

    private void initRecycler() {
        mRvData.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new IdentitySearchAdapter(R.layout.item_identity_search);
        mRvData.setAdapter(mAdapter);
        // With an empty query there is nothing to page, so load-more is ended at once instead of
        // calling the presenter.
        mAdapter.setOnLoadMoreListener(() -> {
            if (TextUtils.isEmpty(mSearch)) {
                mAdapter.loadMoreEnd();
            } else {
                mPresenter.moreSearchByKeywords(this, mSearch);
            }
        }, mRvData);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Reads from the adapter's current data, so the position matches what is displayed
            // after any append.
            IdentitySearchBean.ResultBean resultBean = mAdapter.getData().get(position);
            UserInfoActivity.startActivity(IdentitySearchActivity.this, resultBean.id, resultBean.avatar);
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
                // Every edit, including deletions, starts a new first-page search.
                mSearch = mEdtSearch.getText().toString().trim();
                initData();
            }
        });
    }

    private void initData() {
        // When the text is emptied nothing is requested, so the previous results stay on screen.
        if (!TextUtils.isEmpty(mSearch)) {
            mPresenter.searchByKeywords(this, mSearch);
        }
    }

    @OnClick(R.id.tv_finish)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showList(IdentitySearchBean response) {
        List<IdentitySearchBean.ResultBean> result = response.result;
        if (result != null && result.size() > 0) {
            mLlHasData.setVisibility(View.VISIBLE);
            mTvNoData.setVisibility(View.GONE);
            mAdapter.setNewData(result);
            if (mAdapter.getData().size() >= response.totalCount) {
                mAdapter.loadMoreEnd();
            }
        } else {
            mAdapter.loadMoreEnd();
            mLlHasData.setVisibility(View.GONE);
            mTvNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void moreList(IdentitySearchBean response) {
        List<IdentitySearchBean.ResultBean> result = response.result;
        if (result != null && result.size() > 0) {
            mAdapter.loadMoreComplete();
            mAdapter.addData(result);
        } else {
            mAdapter.loadMoreEnd();
        }
    }
}
