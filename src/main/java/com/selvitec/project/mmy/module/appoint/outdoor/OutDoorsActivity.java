/*
 * Shows a searchable, paged list of outdoor places for the user's stored city and coordinates, and
 * passes the chosen place on. init reads the intent extras and the saved location, builds the list
 * and asks OutDoorsPresenter for page one. The presenter answers through showOutdoor. Scrolling to
 * the end calls moreOutdoor for later pages, using the current values of mSearch, mCityName,
 * mLongtitude and mLatitude. Each edit of the search box restarts at page one. A tapped row either
 * opens PublishAppointActivity, when start_in was 1, or goes back to the caller with result code
 * START_OUTDOOR, and answers from the city and address pickers arrive through onActivityResult.
 */
package com.selvitec.project.mmy.module.appoint.outdoor;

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
import com.selvitec.project.mmy.manager.StackManager;
import com.selvitec.project.mmy.module.appoint.PublishAppointActivity;
import com.selvitec.project.mmy.module.appoint.address.ProbablyAddressActivity;
import com.selvitec.project.mmy.module.home.locati.LocationActivity;
import com.selvitec.project.mmy.module.home.shop.LocationTencentBean;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.wight.ClearEditText;

import java.util.List;

/**
 * 描述：室外列表
 */
public class OutDoorsActivity extends BaseActivity implements IOutDoorsView {

    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;
    @BindView(R.id.toolbar_save)
    AppCompatTextView mToolbarSave;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.edt_search)
    ClearEditText mEdtSearch;
    @BindView(R.id.rv_outdoors)
    RecyclerView mRvOutdoors;
    /**
     * This object holds the page counter, so every list load and load-more call must go through
     * this one instance.
     */
    private OutDoorsPresenter mPresenter;
    private String mTypename;//关联类型
    /**
     * initData replaces an empty value with mTypename before each request, so clearing the box
     * searches by the type name.
     */
    private String mSearch = "";//搜索的字段
    private int mTypeId;//关联类型id
    /**
     * Read from preferences in init and set to empty when a different city is picked, so requests
     * for that city carry no coordinates.
     */
    private String mLongtitude;
    private String mLatitude;
    private OutdoorAdapter mAdapter;
    /**
     * Shown in mTvLocation and sent with every list request; a different city chosen in
     * onActivityResult replaces it.
     */
    private String mCityName;
    /**
     * Parsed from the saved location JSON and may be null, in which case city and county ids
     * become 0 or are left out.
     */
    private LocationTencentBean mBean;
    /**
     * Null until a city comes back with result code 71; it is passed back when the location screen
     * is opened again.
     */
    private LocationTencentBean.ResultBean mCurrentBean;
    /**
     * Serves both as the request code for this screen and as the result code when a listed place
     * is returned.
     */
    public static final int START_OUTDOOR = 95;
    /**
     * Any value other than 1 makes a tap return a result instead of opening the publish screen.
     */
    private int mStartIn;//1发布约会页跳转
    @BindView(R.id.tv_location)
    TextView mTvLocation;

    /**
     * 跳转到此页面
     */
    public static void startActivity(Activity context, String typename, int id, int mStartIn) {
        // The extra keys must match what init reads back; the type name also becomes the default
        // search text.
        Intent intent = new Intent(context, OutDoorsActivity.class);
        intent.putExtra("mTypename", typename);
        intent.putExtra("type_id", id);
        intent.putExtra("start_in", mStartIn);
        context.startActivityForResult(intent, START_OUTDOOR);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_out_door;
    }

    @Override
    protected void init() {
        //存入栈
        StackManager.getManagerStack().pushActivity(this);
        //初始化toobar
        initSetToolBar(mToolbar);
        // A missing type_id or start_in reads as 0, so taps take the return-a-result path.
        mTypename = getIntent().getStringExtra("mTypename");
        mTypeId = getIntent().getIntExtra("type_id", 0);
        mStartIn = getIntent().getIntExtra("start_in", 0);
        mPresenter = new OutDoorsPresenter(this);
        // The coordinates and city come from preferences as strings and are sent to the presenter
        // unchanged.
        mLongtitude = SPUtil.getString(this, "key_user_longitude");
        mLatitude = SPUtil.getString(this, "key_user_latitude");
        mCityName = SPUtil.getString(this, "KEY_USER_CITY_NAME");
        mTvLocation.setText(mCityName);
        // Gson gives null for a null or empty string, which leaves mBean null; the click and
        // location handlers check for that.
        String json = SPUtil.getString(UiUtil.getContext(), "KEY_USER_LOCATION_BEAN");
        mBean = new Gson().fromJson(json, new TypeToken<LocationTencentBean>() {
        }.getType());

        // The adapter must exist before initData, because showOutdoor pushes the response straight
        // into it.
        initRecycler();
        initListener();
        initData();
    }

    private void initData() {
        // Example: with mTypename "park" and an empty box, the request searches "park"; after the
        // user types "lake", "lake" is sent instead.
        if (TextUtils.isEmpty(mSearch)) mSearch = mTypename;
        // This always asks for page one and resets the presenter's counter; the arguments are
        // search text, city name, longitude, latitude and type name.
        mPresenter.getOutdoor(this, mSearch, mCityName, mLongtitude, mLatitude, mTypename);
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
                // Each typed character, and clearing the box, sends a new page-one request at
                // once, with no delay.
                mSearch = mEdtSearch.getText().toString().trim();
                initData();
            }
        });
    }

    private void initRecycler() {
        mRvOutdoors.setLayoutManager(new LinearLayoutManager(this));
        // OutdoorAdapter looks up tv_title, tv_content and iv_select in this row layout.
        mAdapter = new OutdoorAdapter(R.layout.item_nearby_address_list);
        mRvOutdoors.setAdapter(mAdapter);

        mRvOutdoors.addItemDecoration(new ListDeviderDecoration(this));

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The publish path keeps this screen open, so the moved mark is still visible when
                // the user comes back.
                mAdapter.setSelectPosi(position);
                // The position indexes the adapter's current data, which means the rows as last
                // replaced or extended.
                OutdoorBean.ResultBean resultBean = mAdapter.getData().get(position);
                // With start_in 1, the place, its coordinates and uid go to
                // PublishAppointActivity; city and county ids fall back to 0 when mBean is null.
                if (mStartIn == 1) {
                    //从发布约会页过来的
                    PublishAppointActivity.startActivity(OutDoorsActivity.this, 5, 6,
                            resultBean.placeName, resultBean.placeAddress, "", mTypename, mTypeId,
                            resultBean.latitude, resultBean.longitude, resultBean.uid,
                            mBean == null ? 0 : mBean.getResult().getCityId(), mBean == null ? 0 :
                                    mBean.getResult().getCountyId());
                } else {
                    // city_id and county_id are added only when a saved location exists, so the
                    // caller must read them with a default.
                    Intent intent = new Intent();
                    intent.putExtra("data_id", mTypeId);
                    intent.putExtra("data_name", resultBean.placeName);
                    intent.putExtra("place_address", resultBean.placeAddress);
                    intent.putExtra("data_latitude", resultBean.latitude);
                    intent.putExtra("data_longitude", resultBean.longitude);
                    intent.putExtra("mTypename", mTypename);
                    intent.putExtra("u_id", resultBean.uid);
                    if (mBean != null) {
                        intent.putExtra("city_id", mBean.getResult().getCityId());
                        intent.putExtra("county_id", mBean.getResult().getCountyId());
                    }
                    // The result code is START_OUTDOOR (95), not RESULT_OK, so callers must test
                    // for that value.
                    setResult(START_OUTDOOR, intent);
                    finish();
                }

            }
        });
        // Runs when the list is scrolled to its end and uses whatever search and location values
        // the fields hold at that moment.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.moreOutdoor(OutDoorsActivity.this, mSearch, mCityName, mLongtitude, mLatitude, mTypename);
            }
        }, mRvOutdoors);
    }

    @OnClick({R.id.toolbar_save, R.id.tv_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //选择其他地址
            case R.id.toolbar_save:
                ProbablyAddressActivity.startActivity(this);
                break;
            //城市
            case R.id.tv_location:
                // Does nothing when no saved location was parsed; mCurrentBean may still be null
                // here.
                if (mBean != null) {
                    LocationActivity.startActivity(this, mBean.getResult(), mCurrentBean, 1);
                }
                break;
        }
    }

    @Override
    public void showOutdoor(OutdoorBean response) {
        List<OutdoorBean.ResultBean> result = response.result;
        // Replacing the whole list is how a new search or city drops the pages loaded before.
        mAdapter.setNewData(result);
        // Example: totalCount 12 with 12 rows returned ends paging here, while totalCount 40 with
        // 15 rows leaves load-more on.
        if (mAdapter.getData().size() >= response.totalCount)
            mAdapter.loadMoreEnd();
    }

    @Override
    public void moreOutdoor(OutdoorBean response) {
        List<OutdoorBean.ResultBean> result = response.result;
        // totalCount is not checked for later pages, so paging ends only when a page comes back
        // empty or null.
        if (result != null && result.size() > 0) {
            mAdapter.loadMoreComplete();
            mAdapter.addData(result);
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return that carries no intent changes nothing.
        if (data == null) return;
        // Result code 71 carries a LocationTencentBean.ResultBean under "data".
        if (resultCode == 71) {
            mCurrentBean = (LocationTencentBean.ResultBean) data.getSerializableExtra("data");
            if (mCurrentBean != null) {
                // A different city clears the coordinates and reloads page one; the same city only
                // restores the saved coordinates and does not reload.
                if (!TextUtils.equals(mCityName, mCurrentBean.getCityName())) {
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
            // Result code 111 brings a name, an address and optional ids but no coordinates or
            // uid, so 0.0 and an empty uid are sent on.
            if (mStartIn == 1) {
                //从发布约会页过来的
                PublishAppointActivity.startActivity(this, 5, 6, data.getStringExtra("data_name"), data.getStringExtra("place_address"),
                        "", mTypename, mTypeId, 0.0, 0.0, "", data.getIntExtra("city_id", 0), data.getIntExtra("county_id", 0));
            } else {
                // The incoming intent is reused as this screen's result, with the type name added.
                data.putExtra("mTypename", mTypename);
                // Writing the ids back through getIntExtra with default 0 makes sure both int
                // extras exist for the caller, as 0 when they were missing.
                data.putExtra("city_id", data.getIntExtra("city_id", 0));
                data.putExtra("county_id", data.getIntExtra("county_id", 0));
                // The caller gets 15 on this path and START_OUTDOOR for a listed place.
                setResult(15, data);
                finish();
            }


        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the push in init.
        StackManager.getManagerStack().popActivity(this);
    }

}
