/*
 * Lets the user pick a city and returns the pick to the calling activity with result code 71. It
 * loads all cities through LocationPresenter, sorts them by letter and adds two fixed header rows.
 * The cities are shown in a sectioned list, and the side index bar jumps between sections. A
 * full-screen dialog runs a city search as the user types. A pick from either list updates
 * mCurrentBean, shifts a two-entry history kept in SPUtil and finishes the activity. County
 * loading is a two-step exchange: showCounty stores the adapter and views that the later
 * showCityCounty callback fills.
 */
package com.selvitec.project.mmy.module.home.locati;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.adapter.ListDeviderDecoration;
import com.selvitec.project.mmy.adapter.SectionItemDecoration;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.module.home.shop.LocationTencentBean;
import com.selvitec.project.mmy.side.SideIndexBar;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.wight.ClearEditText;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LocationActivity extends BaseActivity implements ILocationView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_city)
    RecyclerView mRvCity;
    @BindView(R.id.sib_letter)
    SideIndexBar mSibLetter;
    @BindView(R.id.tv_overlay)
    TextView mTvOverlay;
    @BindView(R.id.ll_find)
    LinearLayout mLlFind;

    private LocationAdapter mCityAdapter;

    private LocationPresenter mPresenter;

    private LocationFindAdapter mAddressAdapter;

    private Dialog mFindDialog;

    /**
     * The "data" extra. It is returned unchanged when no other choice exists and is always passed
     * to the adapter as the current name.
     */
    private LocationTencentBean.ResultBean mLocationBean;
    /**
     * Read from the "/activity/getActivityDetail" extra and may be null. It is created and
     * overwritten when a city is picked, and it takes precedence over mLocationBean in every
     * result intent.
     */
    private LocationTencentBean.ResultBean mCurrentBean;

    private TextView tvNoneFind;
    private RecyclerView rvAddress;

    /**
     * Both overloads use request code 71, matching the result code this activity sets, so the
     * caller can tell this result apart in onActivityResult.
     */
    public static void startActivity(Activity context, LocationTencentBean.ResultBean bean,LocationTencentBean.ResultBean currentBean) {
        Intent intent = new Intent(context, LocationActivity.class);
        intent.putExtra("data", bean);
        intent.putExtra("/activity/getActivityDetail", currentBean);
        context.startActivityForResult(intent, 71);
    }
    public static void startActivity(Activity context, LocationTencentBean.ResultBean bean,LocationTencentBean.ResultBean currentBean,int startin) {
        Intent intent = new Intent(context, LocationActivity.class);
        intent.putExtra("data", bean);
        intent.putExtra("/activity/getActivityDetail", currentBean);
        intent.putExtra("start_in", startin);
        context.startActivityForResult(intent, 71);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_location;
    }

    @Override
    protected void init() {
        mToolbar.setNavigationIcon(R.drawable.left_ic);
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar arrow returns the same result as the back key: the picked or
                // passed-in current location if present, otherwise the original one.
                Intent intent = new Intent();
                if (mCurrentBean == null){
                    intent.putExtra("data", mLocationBean);
                }else {
                    intent.putExtra("data", mCurrentBean);
                }
               LocationActivity.this.setResult(71,intent);
                finish();
            }
        });
        mPresenter = new LocationPresenter(this);
        mLocationBean = (LocationTencentBean.ResultBean) getIntent().getSerializableExtra("data");
        mCurrentBean = (LocationTencentBean.ResultBean) getIntent().getSerializableExtra("/activity/getActivityDetail");
        mStartIn = getIntent().getIntExtra("start_in",0);
        initView();
        initData();
    }

    @Override
    public void onBackPressed() {
        // The result must be set before finish(), or the caller would receive no data.
        Intent intent = new Intent();
        if (mCurrentBean == null){
            intent.putExtra("data", mLocationBean);
        }else {
            intent.putExtra("data", mCurrentBean);
        }
        setResult(71,intent);
        finish();
        super.onBackPressed();
    }

    /**
     * Read from the "start_in" extra, defaulting to 0, and handed to the city adapter in initView
     * before any data is loaded.
     */
    private int mStartIn;

    @OnClick({R.id.ll_find})
    public void onViewClicked() {
        // Reopens the search dialog only when it is not already visible; the first tap creates it.
        if(mFindDialog != null) {
            if(!mFindDialog.isShowing()) {

                showFindDialog();
            }
        }else {
            showFindDialog();
        }
    }

    private void initData() {
        mPresenter.getAllCitys(this);
    }

    private void initView() {
        // Letter taps on the side bar scroll the city list to the matching section, and the
        // overlay text view shows the selected letter.
        mSibLetter.setOverlayTextView(mTvOverlay)
                .setOnIndexChangedListener((index, position) ->
                        mCityAdapter.scrollToSection(index));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRvCity.setLayoutManager(layoutManager);
        mCityAdapter = new LocationAdapter(R.layout.item_location_city,this);

        mCityAdapter.setStartIn(mStartIn);

        mRvCity.addItemDecoration(new ListDeviderDecoration(UiUtil.getContext()));
        // The adapter shows mCurrentBean as the location name when one was passed, otherwise the
        // passed-in location; its current name is always the passed-in one.
        if (mLocationBean != null) {
            if (mCurrentBean == null){
                mCityAdapter.setLocationName(mLocationBean);
            }else {
                mCityAdapter.setLocationName(mCurrentBean);
            }
            mCityAdapter.setCurrentName(mLocationBean);
        }
        mCityAdapter.setLayoutManager(layoutManager);
        mRvCity.setHasFixedSize(true);
        mRvCity.setAdapter(mCityAdapter);
        mRvCity.setNestedScrollingEnabled(false);
        ((DefaultItemAnimator) mRvCity.getItemAnimator()).setSupportsChangeAnimations(false);
        mCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter data directly, which includes the two header
                // rows that showAllCity adds at positions 0 and 1.
                LocationBean.ResultBean resultBean = mCityAdapter.getData().get(position);
                if (mCurrentBean == null){
                    mCurrentBean = new LocationTencentBean.ResultBean();
                }
                // A new city invalidates any earlier county choice, so the county is reset to an
                // empty name and id 0.
                mCurrentBean.setCountyName("");
                mCurrentBean.setCountyId(0);
                mCurrentBean.setCityName(resultBean.getName());
                mCurrentBean.setCityId(resultBean.getId());
                mCityAdapter.updataLocation(resultBean);
                // The history keeps two entries: the previous first entry moves to the second
                // slot, and the new pick is stored first as "name,id". For example, a city named A
                // with id 12 becomes "A,12".
                String one = SPUtil.getString(UiUtil.getContext(),"LOCATION_HISTORY_ONE");
                if (!TextUtils.isEmpty(one)){
                    SPUtil.putString(UiUtil.getContext(),"LOCATION_HISTORY_TWO",one);
                }
                SPUtil.putString(UiUtil.getContext(),"LOCATION_HISTORY_ONE",resultBean.getName()+","+resultBean.getId());
                // Position 1 is the history header row, so only that row is redrawn to show the
                // updated history.
                mCityAdapter.notifyItemChanged(1);
                Intent intent = new Intent();
                // By this point mCurrentBean holds the picked city, and that is what the caller
                // receives.
                if (mCurrentBean == null){
                    intent.putExtra("data", mLocationBean);
                }else {
                    intent.putExtra("data", mCurrentBean);
                }
                LocationActivity.this.setResult(71,intent);
                finish();
            }
        });
        // The adapter can finish the screen itself with a ready LocationTencentBean.ResultBean,
        // which is returned as-is without touching the history.
        mCityAdapter.setClickFinshListener(new LocationAdapter.onClickFinsh() {
            @Override
            public void onItemClickFinsh(LocationTencentBean.ResultBean locationName) {
                Intent intent = new Intent();
                intent.putExtra("data", locationName);
                LocationActivity.this.setResult(71,intent);
                finish();
            }
        });
    }

    @Override
    public void showAllCity(LocationBean response) {
        // A null result leaves the list untouched.
        List<LocationBean.ResultBean> result = response.getResult();
        if (result != null) {
            // The list is sorted before the headers are inserted, so the headers stay at positions
            // 0 and 1 instead of being sorted among the cities.
            result = sortSourceDatas(result);
            //添加定位和历史条目
            result.add(0, new LocationBean.ResultBean(0,"定位",""));
            result.add(1, new LocationBean.ResultBean(1,"历史",""));
            mCityAdapter.setNewData(result);
            //添加分组装饰
            mRvCity.addItemDecoration(new SectionItemDecoration(this, result), 1);
        }
    }

    private LocaCityAdapter locaCityAdapter;
    private RelativeLayout llArea;
    private ImageView arr;

    @Override
    public void showCityCounty(CountyByCityBean response) {
        // Only runs after showCounty has stored the target adapter; a null or empty county list
        // changes nothing.
        List<CountyByCityBean.ResultBean> result = response.getResult();
        if( locaCityAdapter != null && result != null && !result.isEmpty() ) {
            // A synthetic first entry carries the city id and city name of the first county, so
            // picking it stands for the whole city.
            CountyByCityBean.ResultBean resultBean = new CountyByCityBean.ResultBean();
            resultBean.setCityId(result.get(0).getCityId());
            resultBean.setCityName(result.get(0).getCityName());
            resultBean.setName("全城");
            result.add(0, resultBean);
            locaCityAdapter.setNewData(result);
            // The county area is revealed and the arrow switches to the up icon only once data has
            // arrived.
            llArea.setVisibility(View.VISIBLE);
            arr.setImageResource(R.drawable.arr_up_ic);
        }
    }

    /**
     * Sorts the given list in place in ascending order of getLetter() and returns that same list.
     * A null or empty list is returned unchanged, and Collections.sort keeps cities with the same
     * letter in their original order.
     */
    public List<LocationBean.ResultBean> sortSourceDatas(List<LocationBean.ResultBean> datas) {
        if (datas != null && !datas.isEmpty()) {
            Collections.sort(datas, new Comparator<LocationBean.ResultBean>() {
                @Override
                public int compare(LocationBean.ResultBean lhs, LocationBean.ResultBean rhs) {
                    return lhs.getLetter().compareTo(rhs.getLetter());
                }
            });
        }
        return datas;
    }
    /**
     * The targets are saved before the request is made because the county response arrives later
     * in showCityCounty, which fills these views.
     */
    public void showCounty(LocaCityAdapter locaCityAdapter, int cityId, RelativeLayout llArea, ImageView arr) {
        this.locaCityAdapter = locaCityAdapter;
        this.llArea = llArea;
        this.arr = arr;
        mPresenter.loadCountyByCity(this, cityId);
    }

    public void showFindDialog() {
        // The dialog, its views, text watcher and adapter are built once; later calls only show it
        // again, so the earlier search text and results stay in place.
        if(mFindDialog == null) {
            mFindDialog = new Dialog(this, R.style.MyDialogStyle);
            View view = getLayoutInflater().inflate(R.layout.dialog_find_location, null);
            View.OnClickListener listener = v -> {
                switch (v.getId()) {
                    case R.id.tv_cancel:
                        mFindDialog.dismiss();
                        break;
                }
            };
            // The cancel button only dismisses the dialog, leaving the activity and its result
            // untouched.
            view.findViewById(R.id.tv_cancel).setOnClickListener(listener);
            tvNoneFind = (TextView) view.findViewById(R.id.tv_none_find);
            rvAddress = (RecyclerView) view.findViewById(R.id.rv_address);
            ClearEditText cetCity = (ClearEditText) view.findViewById(R.id.cet_city);
            cetCity.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The search text is trimmed, so input of only spaces counts as empty. Empty
                    // input clears the current matches in place instead of sending a search.
                    String search = cetCity.getText().toString().trim();
                    if(!TextUtils.isEmpty(search)) {
                        mPresenter.searchCity(search,LocationActivity.this);
                    }else {
                        if(mAddressAdapter != null) {
                            mAddressAdapter.getData().clear();
                            mAddressAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            rvAddress.setLayoutManager(layoutManager);

            // This adapter must exist before any search result arrives, since showSearchResult
            // writes into it.
            mAddressAdapter =new LocationFindAdapter(R.layout.item_location_city_find);
            rvAddress.addItemDecoration(new ListDeviderDecoration(UiUtil.getContext()));
            rvAddress.setAdapter(mAddressAdapter);
            mAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    LocationBean.ResultBean resultBean = mAddressAdapter.getData().get(position);
                    // Repeats the main list's pick handling: county reset, city stored in
                    // mCurrentBean, history shifted and history row refreshed. The dialog is then
                    // dismissed before the result is returned.
                    if (mCurrentBean == null){
                        mCurrentBean = new LocationTencentBean.ResultBean();
                    }
                    mCurrentBean.setCountyName("");
                    mCurrentBean.setCountyId(0);
                    mCurrentBean.setCityName(resultBean.getName());
                    mCurrentBean.setCityId(resultBean.getId());
                    mCityAdapter.updataLocation(resultBean);
                    String one = SPUtil.getString(UiUtil.getContext(),"LOCATION_HISTORY_ONE");
                    if (!TextUtils.isEmpty(one)){
                        SPUtil.putString(UiUtil.getContext(),"LOCATION_HISTORY_TWO",one);
                    }
                    SPUtil.putString(UiUtil.getContext(),"LOCATION_HISTORY_ONE",resultBean.getName()+","+resultBean.getId());
                    mCityAdapter.notifyItemChanged(1);
                    mFindDialog.dismiss();
                    Intent intent = new Intent();
                    if (mCurrentBean == null){
                        intent.putExtra("data", mLocationBean);
                    }else {
                        intent.putExtra("data", mCurrentBean);
                    }
                    LocationActivity.this.setResult(71,intent);
                    finish();
                }
            });

            // The window is sized after setContentView so the dialog fills the whole screen.
            mFindDialog.setContentView(view);
            mFindDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mFindDialog.show();
        } else {
            mFindDialog.show();
        }
    }

    @Override
    public void showSearchResult(LocationBean response) {
        // Depends on showFindDialog having created tvNoneFind, rvAddress and mAddressAdapter. A
        // null or empty result shows the not-found text and hides the list without clearing its
        // data.
        List<LocationBean.ResultBean> result = response.getResult();
        if(result != null && result.size() > 0) {
            tvNoneFind.setVisibility(View.GONE);
            rvAddress.setVisibility(View.VISIBLE);
            mAddressAdapter.setNewData(result);
        } else {
            tvNoneFind.setVisibility(View.VISIBLE);
            rvAddress.setVisibility(View.GONE);
        }
    }
}
