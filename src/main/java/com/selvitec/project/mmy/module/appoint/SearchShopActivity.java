/*
 * Shop search screen that either picks a shop for the caller or opens a shop's details, chosen by
 * the integer "type" intent extra. init reads saved coordinates, builds the list and runs a first
 * search; every edit of the search box then restarts the search at page one. SearchShopPresenter
 * does the paged requests and calls showShopList for a fresh first page or moreShopList for each
 * further page. In pick mode a tap marks the row's radio button and returns the shop's id and name
 * with result code 8.
 */
package com.selvitec.project.mmy.module.appoint;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.module.home.shop.ShopDetailActivity;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.view.LoadingLayout;
import com.selvitec.project.mmy.wight.ClearEditText;

import java.util.List;

public class SearchShopActivity extends BaseActivity implements ISearchShioView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.edt_search)
    ClearEditText mEdtSearch;
    @BindView(R.id.rv_shop)
    RecyclerView mRvShop;
    @BindView(R.id.loadlayout)
    LoadingLayout mLoadlayout;

    /**
     * 0 is pick mode and 1 is browse mode; the value is read from the intent, with 0 as the
     * default, and fixes both the row layout and the tap action.
     */
    private int mType;
    private SearchShopPresenter mPresenter;
    private String mLongtitude;
    private String mLatitude;
    private String mSearch;
    private SearchShopAdapter mAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_shop;
    }

    @Override
    protected void init() {
        initSetToolBar(mToolbar);
        mType = getIntent().getIntExtra("type", 0);
        mPresenter = new SearchShopPresenter(this);
        // The coordinates are read once from SPUtil, so all searches on this screen use the
        // location saved before it opened.
        mLongtitude = SPUtil.getString(this, "key_user_longitude");
        mLatitude = SPUtil.getString(this, "key_user_latitude");
        // initRecycler must run before initListener, which attaches the load-more listener to
        // mAdapter, and mPresenter must exist before initData requests the first page.
        initRecycler();
        initData();

        mLoadlayout.setEmptyImage(R.drawable.search_shop_empty_ic);
        mLoadlayout.setEmptyText("啊哦，附近暂无餐厅...");
        mLoadlayout.setEmptyReloadBtnVisible(false);
        initListener();
        // The status is set after initData has only started its request; showShopList later
        // changes it once the first page arrives.
        mLoadlayout.setStatus(4);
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
                // The trimmed text is stored so load-more requests use the same query as the
                // search that produced the list.
                mSearch = mEdtSearch.getText().toString().trim();
                initData();
            }
        });
        mRvShop.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In pick mode the row is marked first, then the result is set and the screen
                // closes; other modes only open ShopDetailActivity and keep this screen open.
                if (mType == 0) {
                    mAdapter.checkPosi(position);
                    Intent intent = new Intent();
                    SearchShopBean.ResultBean resultBean = mAdapter.getData().get(position);
                    intent.putExtra("shop_id", resultBean.getId());
                    intent.putExtra("shop_name", resultBean.getName());
                    setResult(8, intent);
                    finish();
                } else {
                    Intent intent = new Intent(SearchShopActivity.this, ShopDetailActivity.class);
                    intent.putExtra("shop_id", mAdapter.getData().get(position).getId());
                    startActivity(intent);
                }
            }
        });
        // Load-more uses the stored mSearch rather than reading the box again, so it stays
        // consistent with the current list.
        mAdapter.setOnLoadMoreListener(() -> mPresenter.loadMoreSearchShop(mSearch, mLongtitude, mLatitude, SearchShopActivity.this), mRvShop);
    }

    private void initData() {
        mPresenter.loadSearchShop(mSearch, mLongtitude, mLatitude, this);
    }

    private void initRecycler() {
        mRvShop.setLayoutManager(new LinearLayoutManager(this));
        // The type is also passed to the adapter, which decides from it whether the row has a
        // radio button to manage.
        if (mType == 0) {
            mAdapter = new SearchShopAdapter(R.layout.item_shop_search_list, mType);
        } else if (mType == 1) {
            mAdapter = new SearchShopAdapter(R.layout.item_mian_shop_search_list, mType);
        }
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRvShop.setAdapter(mAdapter);
    }

    @Override
    public void showShopList(SearchShopBean response) {
        // setNewData replaces the list, so a new query never mixes with rows from the previous
        // one.
        mLoadlayout.setStatus(0);
        List<SearchShopBean.ResultBean> result = response.getResult();
        if (result != null && result.size() > 0) {
            mAdapter.setNewData(result);
            // Load-more stops once the list holds the server's total: with totalCount 12, twelve
            // rows end paging; with totalCount 40, fifteen rows leave it active.
            if (mAdapter.getData().size() >= response.getTotalCount()) {
                mAdapter.loadMoreEnd();
            }
        } else if (mPresenter.getPage() == 1) {
            // Status 1 is set only when the first page has no rows.
            mLoadlayout.setStatus(1);
        }
    }

    @Override
    public void moreShopList(SearchShopBean response) {
        List<SearchShopBean.ResultBean> result = response.getResult();
        if (result != null && result.size() > 0) {
            // An empty further page ends paging; a non-empty one completes the load-more and
            // appends rows after those already shown.
            mAdapter.loadMoreComplete();
            mAdapter.addData(result);
        } else {
            mAdapter.loadMoreEnd();
        }
    }
}
