/*
 * Lets the user pick a place and returns it through setResult(3, intent) before finishing. It
 * loads pages of nearby places for coordinates stored in preferences. A row can be selected and
 * saved from the toolbar, or a search dialog can be opened and a result tapped.
 * PublishDynamicPresenter does the loading and calls back into the show and more methods, which
 * replace or append adapter data. The nearby list in mResult has a placeholder inserted at index 0
 * and is shared with the search dialog, which queries using the city name at index 1. init must
 * create the presenter before initData issues the first request.
 */
package com.selvitec.project.mmy.module.home.square;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.adapter.ListDeviderDecoration;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.module.home.topic.TopicCommentResultBean;
import com.selvitec.project.mmy.tim.model.UpLoadFileBean;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.view.LoadingLayout;
import com.selvitec.project.mmy.wight.ClearEditText;

import java.util.List;

public class NearbyDynamicActivity extends BaseActivity implements IPublishDynamicView {

    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;
    @BindView(R.id.toolbar_save)
    AppCompatTextView mToolbarSave;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_address)
    RecyclerView mRvAddress;
    @BindView(R.id.loadlayout)
    LoadingLayout mLoadlayout;

    /**
     * Adapter for the nearby list; it also keeps the selected position that the save button reads.
     */
    private DynamicAddrListAdapter mAdapter;
    /**
     * Adapter of the search dialog, null until showFindDialog first runs; search results only come
     * from queries the dialog starts.
     */
    private CityFindAdapter mAddressAdapter;
    private PublishDynamicPresenter mPresenter;
    /**
     * Coordinate strings read from preferences by initData and reused unchanged by every later
     * nearby and search request.
     */
    private String mLongit;
    private String mLatiu;
    /**
     * Total the server reports for the nearby list; showAddress ends load-more once the adapter
     * holds at least this many rows.
     */
    private int mTotalCount;
    private Dialog mFindDialog;
    /**
     * Same list the nearby adapter displays after showAddress: the placeholder at index 0, real
     * places from index 1.
     */
    private List<NearbyDynamicBean.ResultBean> mResult;
    private RecyclerView rvAddress;
    private TextView tvNoneFind;
    private List<NearbyDynamicBean.ResultBean> mBeanList;
    /**
     * Current search text and its reported total, kept apart from the nearby list so the two
     * paginate independently.
     */
    private String mSearch;
    private int mSearTotalCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nearby_dynamic;
    }

    @Override
    protected void init() {
        mPresenter = new PublishDynamicPresenter(this);
        initSetToolBar(mToolbar);

        initRecycler();

        // Status set before the first request; showAddress later switches it to 0 with rows or 1
        // without.
        mLoadlayout.setStatus(4);

        initData();
    }

    private void initData() {
        // Read on every call, so a reload picks up coordinates stored since the screen opened.
        mLongit = SPUtil.getString(UiUtil.getContext(), "key_user_longitude");
        mLatiu = SPUtil.getString(UiUtil.getContext(), "key_user_latitude");
        mPresenter.getNearbyAddress(this, mLongit, mLatiu);
    }

    private void initRecycler() {
        mRvAddress.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new DynamicAddrListAdapter(R.layout.item_nearby_address_list);
        mRvAddress.addItemDecoration(new ListDeviderDecoration(UiUtil.getContext()));
        mRvAddress.setAdapter(mAdapter);
        // Tapping a row only moves the selection; nothing is returned until the save button is
        // pressed.
        mRvAddress.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                mAdapter.setSelectPosi(position);
            }
        });
        // Reload repeats the first-page request, whose result goes through showAddress and
        // replaces the list.
        mLoadlayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                initData();
            }
        });
        // Further pages use the same coordinates, and their results arrive in moreAddress.
        mAdapter.setOnLoadMoreListener(() -> {
            mPresenter.getMoreNearbyAddress(this, mLongit, mLatiu);
        }, mRvAddress);
    }


    @Override
    public void showAddress(NearbyDynamicBean bean) {
        // The list is used directly; a null result skips the insert below and shows the empty
        // state.
        mResult = bean.getResult();
        // Placeholder row whose selection sends an empty coupon_name; the save handler recognises
        // it by this exact place name.
        NearbyDynamicBean.ResultBean emptyBean = new NearbyDynamicBean.ResultBean();
        emptyBean.setPlaceName("不显示位置");
        if (mResult != null) {
            mResult.add(0, emptyBean);
        }


        mTotalCount = bean.getTotalCount();
        if (mResult != null && mResult.size() > 0) {
            mLoadlayout.setStatus(0);
            mAdapter.setNewData(mResult);
            // The placeholder counts toward the size. With 10 of 30 places the adapter holds 11
            // rows and stays open for more. With 5 of 5 it holds 6, which is at least 5, so
            // load-more ends at once.
            if (mAdapter.getData().size() >= mTotalCount) {
                mAdapter.loadMoreEnd();
            }
        } else {
            mLoadlayout.setStatus(1);
        }
    }

    @Override
    public void moreAddress(NearbyDynamicBean bean) {
        List<NearbyDynamicBean.ResultBean> list = bean.getResult();
        mTotalCount = bean.getTotalCount();
        // Loading ends only on an empty page; mTotalCount is updated here but not compared.
        if (list != null && list.size() > 0) {
            // Adds to the same list the adapter holds, through the adapter so it is notified.
            mAdapter.addData(list);
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showError() {

    }

    @Override
    public void showSearResult(NearbyDynamicBean bean) {
        // Replaces the dialog's rows. A null or empty result leaves the rows already shown in
        // place.
        mBeanList = bean.getResult();
        mSearTotalCount = bean.getTotalCount();
        if (mBeanList != null && mBeanList.size() > 0) {
            mAddressAdapter.setNewData(mBeanList);
            // Same end test as the nearby list but with no placeholder, so 20 of 20 ends
            // load-more.
            if (mAddressAdapter.getData().size() >= mSearTotalCount) {
                mAddressAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void moreSearResult(NearbyDynamicBean bean) {
        List<NearbyDynamicBean.ResultBean> list = bean.getResult();
        mSearTotalCount = bean.getTotalCount();
        if (list != null && list.size() > 0) {
            mAddressAdapter.addData(list);
            mAddressAdapter.loadMoreComplete();
        } else {
            mAddressAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showCommentResult(TopicCommentResultBean bean) {

    }

    @Override
    public void uploadSuccess(UpLoadFileBean bean) {

    }

    @Override
    public void showNext(BooleanBean bean) {

    }

    @OnClick({R.id.toolbar_save, R.id.ll_find})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //保存
            case R.id.toolbar_save:
                // With no rows the size is 0, so any non-negative selection stops here, and the
                // screen stays open.
                if (mAdapter.getSelectPosi() >= mAdapter.getData().size()) {
                    break;
                }
                Intent intent = new Intent();
                NearbyDynamicBean.ResultBean resultBean = mAdapter.getData().get(mAdapter.getSelectPosi());
                intent.putExtra("shop_id", resultBean.getCityId());
                intent.putExtra("shop_name", resultBean.getCityName());
                // The placeholder row sends an empty coupon_name but keeps its other fields.
                if (TextUtils.equals(resultBean.getPlaceName(), "不显示位置")) {
                    intent.putExtra("coupon_name", "");
                } else {
                    intent.putExtra("coupon_name", resultBean.getPlaceName());
                }
                intent.putExtra("/basis/getNearbyAddresList", resultBean.getPlaceAddress());
                intent.putExtra("latitude", resultBean.getLatitude());
                intent.putExtra("longtitude", resultBean.getLongitude());

                // The search dialog's item click fills the same extra keys and uses the same
                // result code 3.
                setResult(3, intent);
                finish();
                break;
            //搜索
            case R.id.ll_find:
                // A dialog that is already showing is left alone; otherwise it is built or shown
                // again.
                if (mFindDialog != null) {
                    if (!mFindDialog.isShowing()) {
                        showFindDialog();
                    }
                    break;
                }
                showFindDialog();
                break;
        }
    }

    /**
     * 查找定位
     */
    public void showFindDialog() {

        // The dialog, its views, listeners and adapter are built only once. Later calls show the
        // same instance, keeping the previous search text and rows.
        if (mFindDialog == null) {
            mFindDialog = new Dialog(this, R.style.MyDialogStyle);
            View view = getLayoutInflater().inflate(R.layout.dialog_find_location, null);
            View.OnClickListener listener = v -> {
                switch (v.getId()) {
                    case R.id.tv_cancel:
                        mFindDialog.dismiss();
                        break;
                }
            };
            view.findViewById(R.id.tv_cancel).setOnClickListener(listener);
            tvNoneFind = view.findViewById(R.id.tv_none_find);
            rvAddress = view.findViewById(R.id.rv_address);

            ClearEditText cetCity = view.findViewById(R.id.cet_city);
            cetCity.setHint("搜索附近位置");

            cetCity.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Runs after every edit, so each change to the trimmed text starts a new
                    // first-page search.
                    mSearch = cetCity.getText().toString().trim();
                    if (!TextUtils.isEmpty(mSearch)) {
                        // A size of 1 or less means only the placeholder is present, so index 1
                        // has no city name to search with.
                        if (mResult == null || mResult.size() <= 1) {
                            return;
                        }
                        mAddressAdapter.setSearchString(mSearch);

                        // The search is scoped by the city of the first real nearby place plus the
                        // stored coordinates; results arrive in showSearResult.
                        mPresenter.searchCity(mResult.get(1).getCityName(), mSearch, mLongit, mLatiu, NearbyDynamicActivity.this);
                    } else {
                        // Cleared text empties the adapter's own list and notifies it directly,
                        // because no request is made.
                        if (mAddressAdapter != null) {
                            mAddressAdapter.setSearchString("");
                            mAddressAdapter.getData().clear();
                            mAddressAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });

            //定位列表
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            rvAddress.setLayoutManager(layoutManager);
            mAddressAdapter = new CityFindAdapter(R.layout.item_nearby_address_list);
            rvAddress.addItemDecoration(new ListDeviderDecoration(UiUtil.getContext()));
            rvAddress.setAdapter(mAddressAdapter);
            //加载更多
            mAddressAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // Same guard and city choice as afterTextChanged; further pages arrive in
                    // moreSearResult.
                    if (!TextUtils.isEmpty(mSearch)) {
                        if (mResult == null || mResult.size() <= 1) {
                            return;
                        }
                        mPresenter.searchMoreCity(mResult.get(1).getCityName(), mSearch, mLongit, mLatiu, NearbyDynamicActivity.this);
                    } else {
                        if (mAddressAdapter != null) {
                            mAddressAdapter.getData().clear();
                            mAddressAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }, rvAddress);
            mAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                    NearbyDynamicBean.ResultBean resultBean1 = mAddressAdapter.getData().get(position);
                    Intent intent = new Intent();
                    NearbyDynamicBean.ResultBean result = null;
                    if (mResult != null && mResult.size() > 1) {
                        result = mResult.get(1);
                    }
                    // A tapped row with cityId 0 takes shop_id and shop_name from the first real
                    // nearby place, if there is one; otherwise both extras are left out.
                    if (resultBean1.getCityId() == 0) {
                        if (mResult != null && mResult.size() > 1) {
                            NearbyDynamicBean.ResultBean nearbyDynamicBean = mResult.get(1);
                            intent.putExtra("shop_id", nearbyDynamicBean.getCityId());
                            intent.putExtra("shop_name", nearbyDynamicBean.getCityName());
                        }

                    } else {
                        intent.putExtra("shop_id", resultBean1.getCityId());
                        intent.putExtra("shop_name", resultBean1.getCityName());
                    }

                    intent.putExtra("coupon_name", resultBean1.getPlaceName());
                    intent.putExtra("/basis/getNearbyAddresList", resultBean1.getPlaceAddress());
                    intent.putExtra("latitude", resultBean1.getLatitude());
                    intent.putExtra("longtitude", resultBean1.getLongitude());
                    // Dismissed first so the dialog is not still showing when the activity
                    // finishes.
                    mFindDialog.dismiss();
                    setResult(3, intent);
                    finish();


                }
            });

            mFindDialog.setContentView(view);
            // Match-parent width and height make the dialog fill the screen.
            mFindDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mFindDialog.show();
        } else {
            mFindDialog.show();
        }
    }
}
