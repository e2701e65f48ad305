/*
 * Lists KTV venues near the user's stored location, filtered live by the search box, and returns
 * the picked venue to the caller. init reads the coordinates, city name and a JSON location bean
 * from SharedPreferences. Every edit of the search text restarts the query at page 1 through
 * KtvListPresenter, and scrolling to the end asks for the next page. Picking a row returns its id,
 * name, address, coordinates and uid with result code 11. A result coming back from the address
 * screen is passed on with code 10.
 */
package com.selvitec.project.mmy.module.appoint.ktv;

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
import com.selvitec.project.mmy.module.appoint.address.ProbablyAddressActivity;
import com.selvitec.project.mmy.module.appoint.yd.AppointmentSportBean;
import com.selvitec.project.mmy.module.home.shop.LocationTencentBean;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.view.LoadingLayout;
import com.selvitec.project.mmy.wight.ClearEditText;

import java.util.List;

public class SelectKTVActivity extends BaseActivity implements IKtvView {
    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;
    @BindView(R.id.toolbar_save)
    AppCompatTextView mToolbarSave;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.edt_search)
    ClearEditText mEdtSearch;
    @BindView(R.id.rv_ktv)
    RecyclerView mRvKtv;
    @BindView(R.id.loadlayout)
    LoadingLayout mLoadlayout;
    private KtvAdapter mAdapter;
    private KtvListPresenter mPresenter;
    private String mSearch = "";
    private String mLongtitude = "";
    private String mLatitude = "";
    private String mCityName;
    /**
     * Parsed from stored JSON and may be null, so the city and county ids are added to the result
     * only when it exists.
     */
    private LocationTencentBean mBean;

    public static void startActivity(Activity context) {
        Intent intent = new Intent(context, SelectKTVActivity.class);
        // Request code 11 matches the result code set when a row is picked.
        context.startActivityForResult(intent, 11);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_ktv;
    }

    @Override
    protected void init() {
        initSetToolBar(mToolbar);
        mPresenter = new KtvListPresenter(this);
        mLongtitude = SPUtil.getString(this,"key_user_longitude");
        mLatitude = SPUtil.getString(this,"key_user_latitude");
        mCityName = SPUtil.getString(this,"KEY_USER_CITY_NAME");
        String json = SPUtil.getString(UiUtil.getContext(), "KEY_USER_LOCATION_BEAN");
        mBean = new Gson().fromJson(json, new TypeToken<LocationTencentBean>() {
        }.getType());
        initRecycler();
        initData();

        mLoadlayout.setEmptyImage(R.drawable.no_network_ic);
        mLoadlayout.setEmptyText("啊哦，附近暂无KTV...");
        mLoadlayout.setEmptyReloadBtnVisible(false);
        initListener();
        // Status 4 is set before any response arrives; showAppointmentKtv later moves it to 0, or
        // to 1 when the first page is empty.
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
                // This runs after every keystroke or clear, so each change sends a new first-page
                // request with the trimmed text.
                mSearch = mEdtSearch.getText().toString().trim();
                initData();
            }
        });
    }

    private void initData() {
        mPresenter.getAppointmentKtv(this, mSearch, mCityName, mLongtitude, mLatitude);
    }

    private void initRecycler() {
        mRvKtv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new KtvAdapter(R.layout.item_sport_search_list);
        mRvKtv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AppointmentSportBean.ResultBean resultBean = mAdapter.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra("data_id", resultBean.id);
                intent.putExtra("data_name", resultBean.placeName);
                intent.putExtra("place_address", resultBean.placeAddress);
                intent.putExtra("data_latitude", resultBean.latitude);
                intent.putExtra("data_longitude", resultBean.longitude);
                intent.putExtra("u_id", resultBean.uid);
                if (mBean!=null) {
                    // The city and county ids come from the stored location bean, not from the
                    // picked venue.
                    intent.putExtra("city_id", mBean.getResult().getCityId());
                    intent.putExtra("county_id", mBean.getResult().getCountyId());
                }
                setResult(11, intent);
                finish();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Passes the current search text, so further pages follow the query shown in the
                // box.
                mPresenter.moreAppointmentKtv(SelectKTVActivity.this, mSearch, mCityName, mLongtitude, mLatitude);
            }
        }, mRvKtv);
    }

    @OnClick(R.id.toolbar_save)
    public void onViewClicked() {
        // 标为地址
        ProbablyAddressActivity.startActivity(this);
    }

    @Override
    public void showAppointmentKtv(AppointmentSportBean response) {
        mLoadlayout.setStatus(0);
        List<AppointmentSportBean.ResultBean> result = response.result;
        if (result != null && result.size() > 0) {
            mAdapter.setNewData(result);
            // Load-more closes once the list holds totalCount rows. With totalCount 12 and 12 rows
            // returned it ends at once; with totalCount 40, the first 15 rows leave it open.
            if (mAdapter.getData().size() >= response.totalCount) {
                mAdapter.loadMoreEnd();
            }
        } else {
            // 返回数据为0， 只有第一页，无数据。
            if (mPresenter.getPage() == 1) {
                mLoadlayout.setStatus(1);
            }
        }
    }

    @Override
    public void moreAppointmentKtv(AppointmentSportBean response) {
        List<AppointmentSportBean.ResultBean> result = response.result;
        if (result != null && result.size() > 0) {
            // Marks the pending load-more as done before appending, so the adapter can ask for the
            // next page when the user scrolls to the end again.
            mAdapter.loadMoreComplete();
            mAdapter.addData(result);
        } else {
            // An empty page ends load-more, so this search sends no further page requests.
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with code 111 and data, from a screen started here, is passed unchanged to this
        // screen's caller as code 10, and this screen closes.
        if (data != null && resultCode == 111) {
            setResult(10, data);
            finish();
        }
    }
}
