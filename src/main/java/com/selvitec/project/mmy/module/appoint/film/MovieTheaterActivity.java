/*
 * Lets the user pick a cinema for a film appointment, showing a film header, a searchable and
 * paged cinema list near the user's stored location, and an "any cinema" row. init reads the
 * intent and stored location, builds the views, then asks MovieTheaterPresenter for data. The
 * presenter's results come back through the IMovieTheaterView callbacks, which fill the adapter or
 * the header. A picked cinema either opens PublishAppointActivity (type 1), or is sent back to the
 * caller with result code 17, after which the activity finishes. The first-page request and the
 * load-more request both use the shared search text, city and coordinate fields.
 */
package com.selvitec.project.mmy.module.appoint.film;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.adapter.ListDeviderDecoration;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.manager.StackManager;
import com.selvitec.project.mmy.module.appoint.PublishAppointActivity;
import com.selvitec.project.mmy.module.home.shop.LocationTencentBean;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.wight.ClearEditText;

import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Implements IMovieTheaterView so that MovieTheaterPresenter, given this activity in init, can
 * deliver cinema pages and film detail back here.
 */
public class MovieTheaterActivity extends BaseActivity
        implements IMovieTheaterView {

    @BindView(R.id.ll_find)
    LinearLayout ll_find;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;

    @BindView(R.id.ll_any_moive)
    LinearLayout mLlAnyMoive;

    @BindView(R.id.rv_moive)
    RecyclerView mRvMoive;
    @BindView(R.id.iv_background)
    ImageView mIvBackground;
    @BindView(R.id.iv_moive)
    ImageView mIvMoive;
    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_moive_type)
    TextView mTvMoiveType;
    @BindView(R.id.tv_moive_add)
    TextView mTvMoiveAdd;
    @BindView(R.id.tv_moive_time)
    TextView mTvMoiveTime;
    @BindView(R.id.tv_ename)
    TextView tv_ename;

    @BindView(R.id.edt_search)
    ClearEditText mEdtSearch;

    @BindView(R.id.rl_moive)
    RelativeLayout rl_moive;
    @BindView(R.id.tv_rating)
    TextView tv_rating;
    private MovieTheaterPresenter mPresenter;
    private CinemaAdapter mAdapter;
    /**
     * Film chosen earlier, passed as a Serializable extra; it is null when the screen is started
     * with only a film id, and then the header comes from showFilmDetail.
     */
    private AppointmentFilmBean.ResultBean mBean;
    /**
     * Zero means no id was passed, and initData then skips the detail request.
     */
    private int mFilmId;
    /**
     * Current trimmed search text; it starts empty and is sent with every first-page and load-more
     * request.
     */
    private String mSearch = "";
    private String mLongtitude = "";
    private String mLatitude = "";
    private String mCityName;
    /**
     * A value of 1 routes selections to PublishAppointActivity; any other value, including the
     * default 0 of the film-id start, returns the selection to the caller.
     */
    private int mType;
    /**
     * Parsed from stored JSON in init and possibly null, so every read of its city and county ids
     * is guarded.
     */
    private LocationTencentBean mLocationBean;

    /**
     * Starts the picker for a known film bean without expecting a result; the bean goes under
     * "data_mode" and the routing mode under "type".
     */
    public static void startActivity(Activity context, AppointmentFilmBean.ResultBean bean, int type) {
        Intent intent = new Intent(context, MovieTheaterActivity.class);
        intent.putExtra("data_mode", bean);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Starts the picker with only a film id and expects a result under request code 17, the same
     * value the click handlers pass to setResult.
     */
    public static void startActivity(Activity context, int id) {
        Intent intent = new Intent(context, MovieTheaterActivity.class);
        intent.putExtra("film_id", id);
        context.startActivityForResult(intent, 17);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_movie_theater;
    }

    @Override
    protected void init() {
        // Pushed here and popped in onDestroy, so the activity stays registered with StackManager
        // for its whole life.
        StackManager.getManagerStack().pushActivity(this);
        initSetToolBar(mToolbar);
        mBean = (AppointmentFilmBean.ResultBean) getIntent().getSerializableExtra("data_mode");
        mFilmId = getIntent().getIntExtra("film_id", 0);
        mType = getIntent().getIntExtra("type", 0);
        mPresenter = new MovieTheaterPresenter(this);

        // Location and city are read once from SPUtil storage and go unchanged into every cinema
        // request from this screen.
        mLongtitude = SPUtil.getString(this, "key_user_longitude");
        mLatitude = SPUtil.getString(this, "key_user_latitude");
        mCityName = SPUtil.getString(this, "KEY_USER_CITY_NAME");
        String json = SPUtil.getString(UiUtil.getContext(), "KEY_USER_LOCATION_BEAN");
        // The TypeToken gives Gson the target type; when nothing usable was stored the bean can
        // end up null, which the click paths check.
        mLocationBean = new Gson().fromJson(json, new TypeToken<LocationTencentBean>() {
        }.getType());
        // Views are filled and the adapter is created before initData sends the first request,
        // because the result callbacks write into mAdapter and the header views.
        initView();
        initRecycler();
        initListener();
        initData();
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
                // Each edit, clearing the field included, reloads the cinema list with the new
                // text; initData also repeats the film-detail request when a film id is set.
                mSearch = mEdtSearch.getText().toString().trim();
                initData();
            }
        });
    }

    private void initView() {
        // The header shows only for a passed bean whose type is not 1; otherwise it is hidden
        // here, and in film-id mode showFilmDetail may reveal it later.
        if (mBean != null) {
            if (mBean.type != 1) {
                rl_moive.setVisibility(View.VISIBLE);
                // The cover is drawn twice: blurred (radius 25, sampling 10) as the background,
                // and plain as the poster.
                Glide.with(this)
                        .load(mBean.cover)
                        .bitmapTransform(new BlurTransformation(this, 25, 10))
                        .into(mIvBackground);
                NetUtil.glideNoneImg(this, mBean.cover, mIvMoive);
                tv_name.setText(mBean.title);
                tv_ename.setText(mBean.titleAliases);
                ratingView(String.valueOf(mBean.rating));
                List<String> genres = mBean.genres;
                if (genres != null && genres.size() > 0) {
                    String add = "";
                    for (String type : genres) {
                        add += type + ",";
                    }
                    // Drops the trailing comma, e.g. [Drama, Crime] builds "Drama,Crime," and
                    // shows "Drama,Crime"; the size check above ensures there is a character to
                    // remove.
                    add = add.substring(0, add.length() - 1);
                    mTvMoiveType.setText(add);
                }
                List<String> countries = mBean.countries;
                if (countries != null && countries.size() > 0) {
                    String add = "";
                    for (String county : countries) {
                        add += county + "、";
                    }
                    // Countries keep their trailing separator before the duration, e.g. countries
                    // [A, B] with duration 120 show "A、B、120分钟".
                    mTvMoiveAdd.setText(add + mBean.duration + "分钟");
                    // Only the part of pressDate before the first run of whitespace is kept,
                    // followed directly by the first country with no separator.
                    String[] split = mBean.pressDate.split("\\s+");
                    mTvMoiveTime.setText(split[0] + countries.get(0));
                }
            } else {
                rl_moive.setVisibility(View.GONE);
            }
        } else {
            rl_moive.setVisibility(View.GONE);
        }
    }

    /**
     * Renders a rating as an enlarged bold-italic integer part with a dot, then the fractional
     * part, e.g. "8.5" splits into "8" and "5", giving "8." at 1.7x size with "8" bold italic,
     * followed by a bold-italic "5".
     */
    private void ratingView(String rating) {
        // Cleared first because the parts below are appended, not set.
        tv_rating.setText("");
        // The dot is escaped because split takes a regular expression.
        String[] split = rating.split("\\.");
        if (TextUtils.equals(rating,"0")){
            tv_rating.setText("--");
        }else if (split.length > 1) {
            SpannableString spanString = new SpannableString(split[0] + ".");
            // The size span covers characters 0 to 2: for a one-digit integer part that is the
            // digit and the dot, and for "10." it is only "10".
            spanString.setSpan(new RelativeSizeSpan(1.7f), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            StyleSpan span = new StyleSpan(Typeface.BOLD_ITALIC);
            spanString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_rating.append(spanString);
            SpannableString spanStr = new SpannableString(split[1]);
            StyleSpan ital = new StyleSpan(Typeface.BOLD_ITALIC);
            spanStr.setSpan(ital, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_rating.append(spanStr);
        } else {
            SpannableString spanString = new SpannableString(split[0] + ".");
            spanString.setSpan(new RelativeSizeSpan(1.7f), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            StyleSpan span = new StyleSpan(Typeface.BOLD_ITALIC);
            spanString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_rating.append(spanString);
            // Without a dot the fractional part is shown as "0", so "7" renders like "7.0".
            SpannableString spanStr = new SpannableString("0");
            StyleSpan ital = new StyleSpan(Typeface.BOLD_ITALIC);
            spanStr.setSpan(ital, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_rating.append(spanStr);
        }
    }

    /**
     * Requests the cinema list with the current search, city and coordinates on every call; the
     * film detail is requested only in film-id mode.
     */
    private void initData() {
        mPresenter.getAppointmentCinema(this, mSearch, mCityName, mLongtitude, mLatitude);
        if (mFilmId != 0) {
            mPresenter.getFilmDetail(this, mFilmId);
        }
    }

    private void initRecycler() {
        mRvMoive.setLayoutManager(new LinearLayoutManager(this));
        // Rows use the item_sport_search_list layout, which CinemaAdapter fills with name, address
        // and distance.
        mAdapter = new CinemaAdapter(R.layout.item_sport_search_list);
        mRvMoive.setAdapter(mAdapter);
        mRvMoive.addItemDecoration(new ListDeviderDecoration(UiUtil.getContext()));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looked up in the adapter's data, which holds the first page plus any pages
                // appended by moreAppointmentCinema.
                CinemaBean.ResultBean resultBean = mAdapter.getData().get(position);
                if (mType == 1) {
                    // Passes the cinema's name, address, coordinates and uid; the film title, or
                    // "任意电影" when there is no bean or no title; the bean's film id, or 0; and the
                    // location's city and county ids, or 0.
                    PublishAppointActivity.startActivity(MovieTheaterActivity.this, 3, 3, resultBean.placeName, resultBean.placeAddress, mBean == null ? "任意电影" : TextUtils.isEmpty(mBean.title) ? "任意电影" : mBean.title, "", mBean == null ? 0 : mBean.id, resultBean.latitude, resultBean.longitude, resultBean.uid,
                            mLocationBean != null ? mLocationBean.getResult().getCityId() : 0,
                            mLocationBean != null ? mLocationBean.getResult().getCountyId() : 0);
                } else {
                    // In return mode the cinema goes back to the caller with result code 17, and
                    // the activity finishes.
                    Intent intent = new Intent();
                    intent.putExtra("data_name", resultBean.placeName);
                    intent.putExtra("place_address", resultBean.placeAddress);
                    intent.putExtra("data_latitude", resultBean.latitude);
                    intent.putExtra("data_longitude", resultBean.longitude);
                    intent.putExtra("u_id", resultBean.uid);
                    // City and county ids are added only when a stored location was parsed, so the
                    // receiver may find them absent.
                    if (mLocationBean!=null){
                        intent.putExtra("city_id", mLocationBean.getResult().getCityId());
                        intent.putExtra("county_id", mLocationBean.getResult().getCountyId());
                    }
                    setResult(17, intent);
                    finish();
                }
            }
        });
        // Load-more is triggered by scrolling mRvMoive and sends the same search, city and
        // coordinates as the first request.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.moreAppointmentCinema(MovieTheaterActivity.this, mSearch, mCityName, mLongtitude, mLatitude);
            }
        }, mRvMoive);
    }

    @Override
    public void showAppointmentCinema(CinemaBean cinemaBean) {
        List<CinemaBean.ResultBean> result = cinemaBean.result;
        if (result != null && result.size() > 0) {
            // setNewData replaces the list, so a new search discards pages loaded earlier.
            mAdapter.setNewData(result);
            // Paging ends once the loaded count reaches totalCount, e.g. a page of 8 cinemas with
            // totalCount 8 stops further load-more.
            if (mAdapter.getData().size() >= cinemaBean.totalCount) {
                mAdapter.loadMoreEnd();
            }
        } else {
            // An empty first page clears the list and ends paging at once.
            mAdapter.setNewData(null);
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void moreAppointmentCinema(CinemaBean cinemaBean) {
        List<CinemaBean.ResultBean> result = cinemaBean.result;
        if (result != null && result.size() > 0) {
            // The pending load-more is marked finished before appending, so a later scroll can
            // request another page.
            mAdapter.loadMoreComplete();
            mAdapter.addData(result);
        } else {
            // An empty or missing page ends paging.
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showFilmDetail(FilmDetailBean detailBean) {
        // Fills the same header as initView from the detail response; a null result hides the
        // header instead.
        FilmDetailBean.ResultBean result = detailBean.result;
        if (result != null) {
            rl_moive.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(result.cover)) {
                // Drops any existing query from the cover URL and appends a resize query (fill to
                // 180 by 232, quality 90), used for both the blurred background and the poster; an
                // empty cover leaves both images as they were.
                String[] split = result.cover.split("[?]");
                Glide.with(this)
                        .load(split[0] + "?x-oss-process=image/resize,m_fill,w_180,h_232,limit_0/auto-orient,1/quality,q_90")
                        .bitmapTransform(new BlurTransformation(this, 25, 10))
                        .into(mIvBackground);
                NetUtil.glideNoneImg(this, split[0] + "?x-oss-process=image/resize,m_fill,w_180,h_232,limit_0/auto-orient,1/quality,q_90", mIvMoive);
            }
            tv_name.setText(result.title);
            tv_ename.setText(result.titleAliases);
            ratingView(String.valueOf(result.rating));
            List<String> genres = result.genres;
            if (genres != null && genres.size() > 0) {
                String add = "";
                for (String type : genres) {
                    add += type + ",";
                }
                add = add.substring(0, add.length() - 1);
                mTvMoiveType.setText(add);
            }
            List<String> countries = result.countries;
            if (countries != null && countries.size() > 0) {
                String add = "";
                for (String county : countries) {
                    add += county + "、";
                }
                // Formatting matches initView: countries with trailing separators, then the
                // duration; the release text before the first whitespace, then the first country.
                mTvMoiveAdd.setText(add + result.duration + "分钟");
                String[] split = result.pressDate.split("\\s+");
                mTvMoiveTime.setText(split[0] + countries.get(0));
            }
        } else {
            rl_moive.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ll_find, R.id.ll_any_moive})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The any-cinema row is handled here: with type 1 it opens PublishAppointActivity,
            // otherwise it returns its label with result code 17.
            case R.id.ll_any_moive:
                if (mType == 1) {
                    // "任意影院" goes with empty coordinates and uid, and the bean's film id, or 0 without a bean.
                    PublishAppointActivity.startActivity(this, 3, 3, "任意影院", "", mBean == null ? "任意电影" : TextUtils.isEmpty(mBean.title) ? "任意电影" : mBean.title, "", mBean == null ? 0 : mBean.id, 0.0, 0.0, ""
                            , mLocationBean != null ? mLocationBean.getResult().getCityId() : 0,
                            mLocationBean != null ? mLocationBean.getResult().getCountyId() : 0);
                } else {
                    // The returned intent carries only the label and, when a location was parsed,
                    // the city and county ids, with no address, coordinates or uid as a picked
                    // cinema has.
                    Intent intent = new Intent();
                    intent.putExtra("data_name", "任意影院");
                    if (mLocationBean!=null){
                        intent.putExtra("city_id", mLocationBean.getResult().getCityId());
                        intent.putExtra("county_id", mLocationBean.getResult().getCountyId());
                    }
                    setResult(17, intent);
                    finish();
                }

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the entry pushed in init.
        StackManager.getManagerStack().popActivity(this);
    }
}
