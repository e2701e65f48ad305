/*
 * Lets the user search for places in a city and returns the tapped place to the screen that
 * started it for a result. On start it loads the stored coordinates, city name and location
 * record, then asks the presenter for the first page of matches. Each edit of the search box
 * repeats that query, and scrolling to the end of the list asks for the next page. showSearResult
 * replaces the list and moreSearResult appends to it. Picking a different city on another screen
 * switches the city and runs the query again. A result with code 111 from another screen is passed
 * straight back to this screen's caller.
 */
package com.selvitec.project.mmy.module.appoint.other;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.adapter.ListDeviderDecoration;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.module.appoint.address.ProbablyAddressActivity;
import com.selvitec.project.mmy.module.home.locati.LocationActivity;
import com.selvitec.project.mmy.module.home.shop.LocationTencentBean;
import com.selvitec.project.mmy.module.home.square.IPublishDynamicView;
import com.selvitec.project.mmy.module.home.square.NearbyDynamicBean;
import com.selvitec.project.mmy.module.home.square.PublishDynamicPresenter;
import com.selvitec.project.mmy.module.home.topic.TopicCommentResultBean;
import com.selvitec.project.mmy.tim.model.UpLoadFileBean;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.wight.ClearEditText;

import java.util.List;

public class SelectOtherActivity extends BaseActivity implements IPublishDynamicView {
    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;
    @BindView(R.id.toolbar_save)
    AppCompatTextView mToolbarSave;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.edt_search)
    ClearEditText mEdtSearch;
    @BindView(R.id.rv_address)
    RecyclerView mRvAddress;

    private OtherAppointAdapter mAdapter;
    private String mCityName;
    private String mLongtitude;
    private String mLatitude;
    private LocationTencentBean mBean;

    /**
     * Uses request code 15, and this screen's own results also carry result code 15, so the caller
     * can match them.
     */
    public static void startActivity(Activity context){
        Intent intent = new Intent(context, SelectOtherActivity.class);
        context.startActivityForResult(intent, 15);
    }

    private List<NearbyDynamicBean.ResultBean> mResult;
    /**
     * Current trimmed search text. It starts empty, so the first query is made with no keyword.
     */
    private String mSearch = "";
    private LocationTencentBean.ResultBean mCurrentBean;
    private PublishDynamicPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_other;
    }

    @Override
    protected void init() {
        initSetToolBar(mToolbar);
        mPresenter = new PublishDynamicPresenter(this);
        mLongtitude = SPUtil.getString(this, "key_user_longitude");
        mLatitude = SPUtil.getString(this, "key_user_latitude");
        mCityName = SPUtil.getString(this, "KEY_USER_CITY_NAME");
        // When the stored location record parses, its city name replaces the separately stored
        // city name, both for the query and for the city label.
        String json = SPUtil.getString(UiUtil.getContext(), "KEY_USER_LOCATION_BEAN");
        mBean = new Gson().fromJson(json, new TypeToken<LocationTencentBean>() {
        }.getType());
        // mBean stays null when nothing parses. In that case the city label keeps its layout text,
        // and tapping it does nothing.
        if (mBean != null) {
            mCityName = mBean.getResult().getCityName();
            mTvLocation.setText(mBean.getResult().getCityName());
        }

        // The adapter must exist before initData runs, because search results are delivered into
        // it.
        initRecycler();
        initListener();
        initData();
    }

    @OnClick({R.id.toolbar_save, R.id.tv_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_save:
                ProbablyAddressActivity.startActivity(this);
                break;
            case R.id.tv_location:
                if (mBean != null) {
                    //跳转到切换城市页面
                    LocationActivity.startActivity(this, mBean.getResult(), mCurrentBean);
                }
                break;
        }
    }

    private void initData() {
        // Sends the current city, keyword and coordinates. The coordinates can be empty strings
        // after a switch to a different city.
        mPresenter.searchCity(mCityName, mSearch, mLongtitude, mLatitude, this);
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
                // Reads the field again and trims it, so adding or removing only spaces at either
                // end still starts a fresh query with the same keyword.
                mSearch = mEdtSearch.getText().toString().trim();
                initData();
            }
        });
    }

    private void initRecycler() {
        mRvAddress.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OtherAppointAdapter(R.layout.item_nearby_address_list);
        mRvAddress.setAdapter(mAdapter);
        mRvAddress.addItemDecoration(new ListDeviderDecoration(this));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the row first, then builds the result from the same adapter data that the
                // row was bound to.
                mAdapter.setSelectPosi(position);
                NearbyDynamicBean.ResultBean resultBean = mAdapter.getData().get(position);
                //选中这条地址并返回
                Intent intent = new Intent();
                // Uses the same fallback as the adapter's row title: the city name when the place
                // name is empty.
                intent.putExtra("data_name", TextUtils.isEmpty(resultBean.getPlaceName())? resultBean.getCityName():resultBean.getPlaceName());
                intent.putExtra("place_address", resultBean.getPlaceAddress());
                intent.putExtra("data_latitude", resultBean.getLatitude());
                intent.putExtra("data_longitude", resultBean.getLongitude());
                intent.putExtra("u_id", resultBean.uid);
                intent.putExtra("city_id", resultBean.getCityId());
                // Result code 15 matches the request code used in startActivity. Finishing right
                // away returns control to the caller.
                setResult(15,intent);
                finish();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the next page with the same city, keyword and coordinates that initData
                // uses.
                mPresenter.searchMoreCity(mCityName, mSearch, mLongtitude, mLatitude, SelectOtherActivity.this);
            }
        }, mRvAddress);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent is ignored whatever the result code, so a child screen that returns
        // nothing changes nothing here.
        if (data != null) {
            if (resultCode == 71) {
                //选中城市返回
                mCurrentBean = (LocationTencentBean.ResultBean) data.getSerializableExtra("data");
                if (mCurrentBean != null) {
                    // Example: with stored city A, a returned city B clears both coordinates,
                    // relabels the city view and queries again with empty coordinates. Returning A
                    // again only restores the stored coordinates and runs no new query.
                    if (!TextUtils.equals(mCityName, mCurrentBean.getCityName())) {
                        //切换城市
                        mCityName = mCurrentBean.getCityName();
                        mLongtitude = "";
                        mLatitude = "";

                        mTvLocation.setText(mCityName);

                        initData();
                    } else {
                        mLongtitude = SPUtil.getString(this, "key_user_longitude");
                        mLatitude = SPUtil.getString(this, "key_user_latitude");
                    }
                }
            } else if (resultCode == 111) {
                //将这个结果返回
                setResult(15,data);
                // The other screen's intent reaches this screen's caller under result code 15, the
                // same as a tapped row.
                finish();
            }
        }
    }

    @Override
    public void uploadSuccess(UpLoadFileBean response) {

    }

    @Override
    public void showNext(BooleanBean response) {

    }

    @Override
    public void showAddress(NearbyDynamicBean response) {

    }

    @Override
    public void moreAddress(NearbyDynamicBean response) {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showSearResult(NearbyDynamicBean response) {
        // Replaces the whole list, so results for a new keyword or city never mix with older
        // pages.
        mResult = response.getResult();
        mAdapter.setNewData(mResult);
        // Paging stops once the loaded count reaches the response total. For example, a total of 8
        // with 8 rows returned ends load-more, so no next-page request follows.
        if (mAdapter.getData().size() >= response.getTotalCount()) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void moreSearResult(NearbyDynamicBean response) {
        List<NearbyDynamicBean.ResultBean> result = response.getResult();
        // A null or empty page is treated as the end of the results. Otherwise loading is marked
        // complete before the rows are appended.
        if (result != null && result.size() > 0) {
            mAdapter.loadMoreComplete();
            mAdapter.addData(result);
        } else {
            mAdapter.loadMoreEnd();
        }

    }

    @Override
    public void showCommentResult(TopicCommentResultBean response) {

    }
}
