/*
 * Lists venues of one sport type near the user, filtered by the search box, in pages of 15 with
 * load-more, and returns the chosen venue. init reads the location (longitude, latitude, city and
 * a JSON location bean) from stored preferences, and every request sends it. Each edit of the
 * search box starts again from page 1 through initData, and scrolling to the end asks the
 * presenter for the next page. A chosen venue either opens the publish screen directly when
 * start_in is 1 or goes back to the caller with result code 1. An address chosen on the address
 * screen takes the same two paths, with result code 10.
 */
package com.selvitec.project.mmy.module.appoint.yd;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.manager.StackManager;
import com.selvitec.project.mmy.module.appoint.PublishAppointActivity;
import com.selvitec.project.mmy.module.appoint.address.ProbablyAddressActivity;
import com.selvitec.project.mmy.module.home.shop.LocationTencentBean;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.view.LoadingLayout;
import com.selvitec.project.mmy.wight.ClearEditText;

import java.util.List;

public class SportListActivity extends BaseActivity implements ISportListView {


    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;
    @BindView(R.id.toolbar_save)
    AppCompatTextView mToolbarSave;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.edt_search)
    ClearEditText mEdtSearch;
    @BindView(R.id.rv_sport)
    RecyclerView mRvSport;
    @BindView(R.id.loadlayout)
    LoadingLayout mLoadlayout;
    private SportListPresenter mPresenter;
    private SportAdapter mTypeAdapter;
    private String mTypename;
    private int mTypeId;
    /**
     * Starts empty, so the first request goes out with no search text.
     */
    private String mSearch = "";
    private String mLongtitude = "";
    private String mLatitude = "";
    private String mCityName;
    private LocationTencentBean mLocationBean;
    private int mStartIn;


    /**
     * The request code START_SPORT (1) is the one SelectYundongActivity checks before it passes
     * the chosen venue on.
     */
    public static void startActivity(Activity context, String typename, int shopId,int mStartIn) {
        Intent intent = new Intent(context, SportListActivity.class);
        intent.putExtra("mTypename", typename);
        intent.putExtra("type_id", shopId);
        intent.putExtra("start_in", mStartIn);
        context.startActivityForResult(intent,START_SPORT);
    }

    public static final int START_SPORT = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sport_list;
    }

    @Override
    protected void init() {
        StackManager.getManagerStack().pushActivity(this);
        initSetToolBar(mToolbar);
        mTypename = getIntent().getStringExtra("mTypename");
        mTypeId = getIntent().getIntExtra("type_id",0);
        mStartIn = getIntent().getIntExtra("start_in",0);

        mPresenter = new SportListPresenter(this);
        mLongtitude = SPUtil.getString(this, "key_user_longitude");
        mLatitude = SPUtil.getString(this, "key_user_latitude");
        mCityName = SPUtil.getString(this, "KEY_USER_CITY_NAME");

        String location = SPUtil.getString(UiUtil.getContext(), "KEY_USER_LOCATION_BEAN");
        Gson gson = new Gson();
        // Turns the stored JSON into a LocationTencentBean; this is null when nothing was stored,
        // and the click handlers check for that before reading the city and county ids.
        mLocationBean = gson.fromJson(location, new TypeToken<LocationTencentBean>() {
        }.getType());




        initRecycler();
        initData();

        // The loading status is set after the request goes out; the response arrives later on the
        // main thread and replaces it.
        mLoadlayout.setEmptyImage(R.drawable.no_network_ic);
        mLoadlayout.setEmptyText("啊哦，附近暂无场馆...");
        mLoadlayout.setEmptyReloadBtnVisible(false);
        initListener();
        // 4: loading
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
                // Every text change, clearing included, starts a new page-1 search with the
                // trimmed text, with no delay between keystrokes.
                mSearch = mEdtSearch.getText().toString().trim();
                initData();
            }
        });
    }

    private void initData() {
        // Always goes through getAppointmentSport, which resets the presenter to page 1.
        mPresenter.getAppointmentSport(this,mSearch,mTypename,mCityName,mLongtitude,mLatitude);
    }

    private void initRecycler() {
        mRvSport.setLayoutManager(new LinearLayoutManager(this));
        mTypeAdapter = new SportAdapter(R.layout.item_sport_search_list);
        mRvSport.setAdapter(mTypeAdapter);
        mTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With start_in 1 the publish screen opens with the venue, type name and id,
                // coordinates, uid, and city and county ids (0 with no location bean), and this
                // screen stays open. Otherwise the same fields go back to the caller with result
                // code 1, and city_id and county_id are left out when there is no location bean.
                AppointmentSportBean.ResultBean resultBean = mTypeAdapter.getData().get(position);
                if (mStartIn == 1) {
                    PublishAppointActivity.startActivity(SportListActivity.this,4,5,resultBean.placeName,resultBean.placeAddress,"",
                                    mTypename,mTypeId,resultBean.latitude,resultBean.longitude,resultBean.uid,
                            mLocationBean!=null?mLocationBean.getResult().getCityId() :0,
                            mLocationBean!=null?mLocationBean.getResult().getCountyId() :0

                    );
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("data_id",mTypeId);
                    intent.putExtra("data_name",resultBean.placeName);
                    intent.putExtra("place_address",resultBean.placeAddress);
                    intent.putExtra("mTypename",mTypename);
                    intent.putExtra("data_latitude",resultBean.latitude);
                    intent.putExtra("data_longitude",resultBean.longitude);
                    intent.putExtra("u_id",resultBean.uid);
                    if (mLocationBean != null) {
                        intent.putExtra("city_id",mLocationBean.getResult().getCityId());
                        intent.putExtra("county_id",mLocationBean.getResult().getCountyId());
                    }

                    setResult(1,intent);
                    finish();

                }
            }
        });
        mTypeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Sends the current search text, so the next page belongs to the same search as
                // the rows already shown.
                mPresenter.moreAppointmentSport(SportListActivity.this,mSearch,mTypename,mCityName,mLongtitude,mLatitude);

            }
        },mRvSport);

    }

    @Override
    public void showAppointmentSport(AppointmentSportBean response) {
        // 0: success, 1: empty
        mLoadlayout.setStatus(0);

        List<AppointmentSportBean.ResultBean> result = response.result;

        // An empty or missing result shows the empty view only on page 1, and the rows already in
        // the adapter stay as they were.
        if (result == null || result.size() <=0) {
            if (mPresenter.getPage() ==1) {
                mLoadlayout.setStatus(1);
            }
            return;
        }
        mTypeAdapter.setNewData(result);
        // Ends load-more once the rows reach the server's totalCount: 10 rows with totalCount 10
        // ends paging, while 15 of 40 leaves it open.
        if (mTypeAdapter.getData().size() >= response.totalCount) {
            mTypeAdapter.loadMoreEnd();
        }
    }

    @Override
    public void moreAppointmentSport(AppointmentSportBean response) {
        List<AppointmentSportBean.ResultBean> result = response.result;
        // A non-empty page is added and load-more is reset for the next request; an empty or
        // missing page ends load-more.
        if (result != null && result.size() > 0) {
            mTypeAdapter.loadMoreComplete();
            mTypeAdapter.addData(result);
        } else {
            mTypeAdapter.loadMoreEnd();
        }
    }



    @OnClick(R.id.toolbar_save)
    public void onViewClicked() {

        // Opens the address screen; a reply with result code 111 is handled in onActivityResult.
        ProbablyAddressActivity.startActivity(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;

        // Only result code 111 is handled. With start_in 1 the publish screen opens with the
        // returned name and address, zero coordinates and an empty uid. Otherwise the returned
        // intent gets the type name added and goes back to the caller with result code 10.
        if (resultCode == 111) {
            if (mStartIn == 1) {
                PublishAppointActivity.startActivity(this,4,5,data.getStringExtra("data_name"),
                        data.getStringExtra("place_address"),"", mTypename,mTypeId,0.0,0.0,"",
                        data.getIntExtra("city_id",0),
                        data.getIntExtra("county_id",0)

                );
            } else {

                data.putExtra("mTypename",mTypename);
                // city_id and county_id are read back and written again, so the forwarded intent
                // always carries them, as 0 when they were absent.
                data.putExtra("city_id",data.getIntExtra("city_id",0));
                data.putExtra("county_id",data.getIntExtra("county_id",0));

                setResult(10,data);
                finish();

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with pushActivity in init.
        StackManager.getManagerStack().popActivity(this);
    }
}
