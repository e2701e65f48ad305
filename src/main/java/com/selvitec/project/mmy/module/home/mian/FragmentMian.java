/*
 * Drives the home appointment screen: a banner carousel, two views of the appointment-type list,
 * and a paged list of appointments filtered by search mode, gender, payment, gift and type. init
 * wires the three adapters and their click handlers. initView then sets up the banner, header
 * fade, pull-to-refresh and publish-button slide, starts one location fix, and fires the banner,
 * type, search and unfinished-activity requests through MianPresenter. Answers come back through
 * the IMianView methods, which fill the adapters. The search and activity answers may arrive in
 * either order, and share mAllActivitysResult and mIsAddActivitys to place one activity marker
 * row.
 */
package com.selvitec.project.mmy.module.home.mian;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.selvitec.project.mmy.HHActivity;
import com.selvitec.project.mmy.MainActivity;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseFragment;
import com.selvitec.project.mmy.dialog.CanAppointmentDialog;
import com.selvitec.project.mmy.loader.BannerImageLoader;
import com.selvitec.project.mmy.module.appoint.AppointmentDetailActivity;
import com.selvitec.project.mmy.module.appoint.PublishAppointActivity;
import com.selvitec.project.mmy.module.appoint.film.SelectFilmActivity;
import com.selvitec.project.mmy.module.appoint.tour.SelectTourActivity;
import com.selvitec.project.mmy.module.appoint.yd.SelectYundongActivity;
import com.selvitec.project.mmy.module.date.ImmediateDateActivity;
import com.selvitec.project.mmy.module.home.activi.ActiviDetailActivity;
import com.selvitec.project.mmy.module.home.mian.store.StoreDetailActivity;
import com.selvitec.project.mmy.module.home.shop.AppointmentTypeBean;
import com.selvitec.project.mmy.module.home.shop.LocationTencentBean;
import com.selvitec.project.mmy.module.home.topic.TopicDetailActivity;
import com.selvitec.project.mmy.module.user.UserCenterActivity;
import com.selvitec.project.mmy.module.user.UserInfoActivity;
import com.selvitec.project.mmy.module.vip.VipDredgeActivity;
import com.selvitec.project.mmy.tim.TIMHelper;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.LogUtils;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.PermissionPageUtils;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.view.LoadingLayout;
import com.selvitec.project.mmy.wight.pop.CustomPopWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Home fragment that acts as the view side of MianPresenter and as the listener for Tencent
 * location updates, so both network answers and location fixes land in methods of this class.
 */
public class FragmentMian extends BaseFragment implements TencentLocationListener, IMianView {

    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.rv_mian_type)
    RecyclerView mRvMianType;
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.loadlayout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.iv_publish)
    ImageView mIvPublish;
    @BindView(R.id.iv_type_more)
    ImageView mIvTypeMore;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;

    //搜索
    @BindView(R.id.toolbar_title_mian)
    Toolbar mToolbarTitle;
    @BindView(R.id.rv_title_small)
    RecyclerView mRvTitleSmall;
    @BindView(R.id.ll_commend)
    LinearLayout mLlCommend;
    @BindView(R.id.iv_commend_line)
    ImageView mIvCommendLine;
    @BindView(R.id.tv_commend)
    TextView mTvCommend;
    @BindView(R.id.ll_nearby)
    LinearLayout mLlNearby;
    @BindView(R.id.iv_nearby_line)
    ImageView mIvNearbyLine;
    @BindView(R.id.tv_nearby)
    TextView mTvNearby;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.rl_daohang)
    RelativeLayout mRlDaohang;
    @BindView(R.id.view_back)
    View view_back;
    @BindView(R.id.rl_banner)
    RelativeLayout rl_banner;
    @BindView(R.id.ll_publish)
    LinearLayout ll_publish;

    /**
     * Horizontal strip of appointment types shown in the collapsed toolbar; it is fed the same
     * list as mTypeAdapter, so a type tapped in either one opens the same AppointmentTypeActivity.
     */
    private AppointmentTypeSmallAdapter mTypeSmallAdapter;

    private MianAdapter mMianAdapter;
    private AppointmentTypeAdapter mTypeAdapter;
    private MianPresenter mPresenter;

    /**
     * Type list from the last successful type response, shared by both type adapters and searched
     * by getTypeId; stays null until that response arrives.
     */
    private List<AppointmentTypeBean.ResultBean> mTypeResult;
    private LocationTencentBean.ResultBean mLocationResult;
    /**
     * Banner beans kept in the same order as the image URLs handed to the banner, so a click
     * position can be mapped back to the bean that holds its target.
     */
    private List<AppointmentBannerBean.ResultBean> mBannerresult;
    private LocationTencentBean.ResultBean mCuttentLocation;
    /**
     * Unfinished activities from the last activity response; when non-null, a search response also
     * inserts the activity marker row, and tapping that row opens the first element.
     */
    private List<AllUnFinishedActivityBean.ResultBean> mAllActivitysResult;

    /**
     * Obtained in initView and used by location(), which requests a fix, and onLocationChanged(),
     * which removes this listener after the first callback.
     */
    private TencentLocationManager locationManager;

    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult to tell
     * the location request apart from other permission results.
     */
    private static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;

    private Animation mAnimation;
    private Animation mAnimationIn;
    private MainActivity mActivity;
    private Dialog mPublishDialog;
    private AlertDialog mDialog;


    //0最新  1 附近
    private int mSearchType = 0;
    //性别限制 0不限 1男 2女
    private int mGenderLimit = 0;
    //支付方式 0支付总及 1我请客 2他请客 3AA
    private int mPayMethod = 0;
    //是否有礼物
    private boolean mIsGift = false;
    //约会类型
    private int mAppointmentType = 0;
    /**
     * Last known coordinates: seeded from preferences in init and overwritten by each successful
     * location fix before being stored back and passed to the presenter.
     */
    private double mLatitude;
    private double mLongitude;
    /**
     * Filter popup, built once on the first search tap and reused afterwards; its dismiss listener
     * is what turns the radio choices into filter values.
     */
    private CustomPopWindow mCustomPopWindow;
    /**
     * Radio groups found in the popup layout by handleLogic; they outlive the popup's dismissal,
     * so the last choices stay checked when it is shown again.
     */
    private RadioGroup mRgGender;
    private RadioGroup mRgPay;
    private RadioGroup mRgGift;
    /**
     * Permission-denied dialog, created once on first denial and dismissed again if a later
     * permission result grants access.
     */
    private Dialog mLocationDialog;

    /**
     * Kind of prompt the latest creatDialog call was opened for; the positive button reads this
     * field when tapped, not the value passed at creation, so a newer dialog changes what an older
     * one does.
     */
    private int mAuthType;
    /**
     * Set to 1 by setLikeType and consumed once in onResume to rebuild the view; reset to 0 right
     * after.
     */
    private int mLoginType = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mian;
    }

    @Override
    protected void init() {

        mActivity = ((MainActivity) getActivity());

        mLoadingLayout.setStatus(0);
        mPresenter = new MianPresenter(this);
        // Reads back the coordinates that onLocationChanged stores as strings; an empty value
        // leaves the field at its default 0.0 until a fresh fix arrives.
        String longit = SPUtil.getString(UiUtil.getContext(), "key_user_longitude");
        String latiu = SPUtil.getString(UiUtil.getContext(), "key_user_latitude");
        if (!TextUtils.isEmpty(longit)) {
            mLongitude = Double.parseDouble(longit);
        }
        if (!TextUtils.isEmpty(latiu)) {
            mLatitude = Double.parseDouble(latiu);
        }

        // The empty view doubles as a call to action: its reload button is rewired in initRecycler
        // to open ImmediateDateActivity instead of reloading.
        mLoadingLayout.setErrorReloadButtonText("去发布约会");
        mLoadingLayout.setErrorText("主动一下，幸福也许就来啦~");
        mLoadingLayout.setErrorImage(R.drawable.ic_appointment_none);

        initRecycler();
        initView();
    }

    /**
     * Builds the three lists: a 4-column type grid in the header, a horizontal type strip in the
     * collapsed toolbar, and the vertical appointment list with paging.
     */
    private void initRecycler() {
        mRvMianType.setLayoutManager(new GridLayoutManager(mActivity, 4));
        mTypeAdapter = new AppointmentTypeAdapter(R.layout.item_appointment_type, 0);
        mRvMianType.setAdapter(mTypeAdapter);

        mRvTitleSmall.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mTypeSmallAdapter = new AppointmentTypeSmallAdapter(R.layout.item_appointment_typesmall, 0);
        mRvTitleSmall.setAdapter(mTypeSmallAdapter);

        mRvContent.setLayoutManager(new LinearLayoutManager(mActivity));
        mMianAdapter = new MianAdapter(R.layout.item_appointment_search, mActivity);
        mRvContent.setAdapter(mMianAdapter);

        // Paging reuses the current filter fields, so the next page matches whatever the first
        // page was fetched with; moreAppointmentSearch appends the page or ends paging.
        mMianAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getAppointmentSearchMore(mActivity, mSearchType, mGenderLimit, mPayMethod, mIsGift, mAppointmentType, 0, 0);
            }
        }, mRvContent);

        mMianAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row is one of three kinds: type -1 is the activity marker, type 1 carries the
                // shop list, and other rows are either activities or appointments by the
                // isActivity flag.
                AppointmentSearchBean.ResultBean resultBean = mMianAdapter.getData().get(position);
                // The marker row has no id of its own; it always opens the first unfinished
                // activity, and does nothing when that list is null or empty.
                if (resultBean.type == -1) {
                    if (mAllActivitysResult != null && mAllActivitysResult.size() > 0) {
                        AllUnFinishedActivityBean.ResultBean bean = mAllActivitysResult.get(0);
                        ActiviDetailActivity.startActivity(mActivity, bean.id);
                    }
                } else {
                    if (resultBean.isActivity) {
                        ActiviDetailActivity.startActivity(mActivity, resultBean.id);
                    } else {
                        AppointmentDetailActivity.startActivity(mActivity, resultBean.id);
                    }
                }
            }
        });
        mTypeSmallAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Both type lists and the banner share this gate; without an account the user gets
                // the login prompt, whose confirm button calls TIMHelper.doLoginType.
                if (isNullLogin()) {
                    creatDialog(1,"登录","使用此功能需要登录","去登录");
                } else {
                    AppointmentTypeBean.ResultBean resultBean = mTypeSmallAdapter.getData().get(position);
                    AppointmentTypeActivity.startActivity(mActivity, resultBean);
                }
            }
        });

        mTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isNullLogin()) {
                    creatDialog(1,"登录","使用此功能需要登录","去登录");
                } else {
                    AppointmentTypeBean.ResultBean resultBean = mTypeAdapter.getData().get(position);
                    AppointmentTypeActivity.startActivity(mActivity, resultBean);
                }
            }
        });

        mBanner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                if (isNullLogin()) {
                    creatDialog(1,"登录","使用此功能需要登录","去登录");
                } else if (mBannerresult != null) {
                    // Subtracts one from the click position to get the list index, e.g. a click
                    // reported as position 1 reads element 0 of mBannerresult.
                    AppointmentBannerBean.ResultBean resultBean = mBannerresult.get(position - 1);
                    //1活动 2话题 3网页 4用户 5商家
                    switch (resultBean.targetType) {
                        case 1:
                            ActiviDetailActivity.startActivity(mActivity, resultBean.targetInfo.id);
                            break;
                        case 2:
                            TopicDetailActivity.startActivity(mActivity, resultBean.targetInfo.id);
                            break;
                        case 3:
                            HHActivity.startActivity(mActivity, resultBean.targetInfo.url,0);
                            break;
                        case 4:
                            // Compares the target id as a string with the logged-in user id, so
                            // tapping a banner pointing at oneself opens the own user center
                            // rather than a public profile.
                            if (TextUtils.equals(NetUtil.getUser(), String.valueOf(resultBean.targetInfo.id))) {
                                UserCenterActivity.startActivity(mActivity);
                            } else {
                                UserInfoActivity.startActivity(mActivity, resultBean.targetInfo.id, "");
                            }
                            break;
                        case 5:
                            StoreDetailActivity.startActivity(mActivity, resultBean.targetInfo.id);
                            break;
                    }
                }
            }
        });

        mLoadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                ImmediateDateActivity.startActivity(mContext);
            }
        });
    }

    /**
     * Sets banner size and behaviour, the header fade, pull-to-refresh and the publish-button
     * animation, then starts locating and loading; onResume calls it again after setLikeType.
     */
    private void initView() {
        ViewGroup.LayoutParams layoutParams = rl_banner.getLayoutParams();
        // Keeps the banner at a fixed aspect ratio of the screen width, e.g. a 1080 px wide screen
        // gives (int)(1080 × 0.3733) = 403 px of height.
        layoutParams.height = (int) (DensityUtil.getScreenWidth() * 0.3733);
        locationManager = TencentLocationManager.getInstance(mActivity);
        locationManager.setCoordinateType(1);
        //顶部轮播
        mBanner.setBannerStyle(0);
        mBanner.setIndicatorGravity(6);
        //设置是否允许手动滑动轮播图
        mBanner.setViewPagerIsScroll(true);
        mBanner.setImageLoader(new BannerImageLoader());
        // 设置是否自动轮播
        mBanner.isAutoPlay(true);
        // 设置轮播时间间隔
        mBanner.setDelayTime(5000);

        // Cross-fades header and toolbar as the app bar collapses: with a total scroll range of
        // 300 and an offset of -150, the toolbar alpha is 0.5 and the banner and type grid are 0.5
        // as well.
        mAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Fully expanded: the search toolbar is hidden and header content restored to full
                // opacity.
                if (verticalOffset == 0) {
                    mToolbarTitle.setVisibility(View.GONE);
                    mBanner.setAlpha(1.0f);
                    mRvMianType.setAlpha(1.0f);
                } else {
                    // Fully collapsed: only the toolbar is set opaque; banner and grid keep the
                    // alpha from the last partial step.
                    if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                        mToolbarTitle.setVisibility(View.VISIBLE);
                        mToolbarTitle.setAlpha(1.0f);
                    } else {
                        mToolbarTitle.setVisibility(View.VISIBLE);
                        mToolbarTitle.setAlpha((float) Math.abs(verticalOffset) / (float) appBarLayout.getTotalScrollRange());
                        mBanner.setAlpha((float) (appBarLayout.getTotalScrollRange() - Math.abs(verticalOffset)) / (float) appBarLayout.getTotalScrollRange());
                        mRvMianType.setAlpha((float) (appBarLayout.getTotalScrollRange() - Math.abs(verticalOffset)) / (float) appBarLayout.getTotalScrollRange());
                    }
                }
            }
        });

        initAnim();

        // Pull-to-refresh reloads the search, banner and activity data but not the type list,
        // which is loaded only in initData.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getAppointmentSearch(mActivity, mSearchType, mGenderLimit, mPayMethod, mIsGift, mAppointmentType, 0, 0);
                mPresenter.getAppointmentBanner(mActivity);
                mPresenter.getAllUnfinishedActivitys(mActivity);
            }
        });

        // The location fix and the first data requests start together; the search does not wait
        // for a location.
        initLocation();
        initData();
    }

    /**
     * True while the slide-out animation runs; the drag case checks it so a new drag does not
     * restart an animation already in flight.
     */
    private boolean mIsAnimationStart = false;

    /**
     * Loads the slide-out and slide-in animations for the publish button and hooks the list scroll
     * so dragging hides the button and coming to rest shows it again.
     */
    private void initAnim() {
        mAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.out_to_right);
        mAnimationIn = AnimationUtils.loadAnimation(mActivity, R.anim.right_to_in);
        // fillAfter keeps each animation's end state, so the button stays off-screen after sliding
        // out until the slide-in animation is started.
        mAnimation.setFillAfter(true);
        mAnimationIn.setFillAfter(true);

        mAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mIsAnimationStart = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mIsAnimationStart = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mAnimationIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mIsInAnimationStart = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mIsInAnimationStart = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        mRvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LogUtils.e(newState);
                switch (newState) {
                    // mLastState starts at 0, which equals SCROLL_STATE_IDLE, so nothing slides in
                    // before the first drag; after a drag, the next idle state slides the button
                    // back once.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        if (!mIsInAnimationStart) {
                            if (mLastState != RecyclerView.SCROLL_STATE_IDLE){
                                mLastState = newState;
                                ll_publish.clearAnimation();
                                ll_publish.startAnimation(mAnimationIn);
                            }
                        }
                        break;
                    // Settling states fall through neither case, so a fling keeps the button
                    // hidden until scrolling stops.
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        if (!mIsAnimationStart) {
                            if (mLastState != RecyclerView.SCROLL_STATE_DRAGGING) {
                                mLastState = newState;
                                ll_publish.clearAnimation();
                                ll_publish.startAnimation(mAnimation);
                            }
                        }
                        break;
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Last scroll state that triggered an animation; it makes each drag and each rest start at
     * most one animation rather than one per state change.
     */
    private int mLastState;
    /**
     * True while the slide-in animation runs; the idle case skips starting it again during that
     * time.
     */
    private boolean mIsInAnimationStart;

    /**
     * First load of all four data sets; each answer is delivered to its own IMianView method, in
     * whatever order the presenter returns them.
     */
    private void initData() {
        mPresenter.getAppointmentBanner(mActivity);
        mPresenter.getAppointmentType(mActivity);
        mPresenter.getAppointmentSearch(mActivity, mSearchType, mGenderLimit, mPayMethod, mIsGift, mAppointmentType, 0, 0);
        mPresenter.getAllUnfinishedActivitys(mActivity);
    }

    /**
     * From Android 6 on, locating waits for a runtime grant; on older versions the install-time
     * permission is assumed and locating starts at once.
     */
    private void initLocation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION};
            // Only the coarse permission is checked, though both are requested; a device with
            // coarse granted goes straight to location().
            if (mActivity.checkSelfPermission(permissions[0]) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(permissions, MY_PERMISSIONS_REQUEST_LOCATION);
            } else {
                location();
            }
        } else {
            location();
        }
    }

    /**
     * Asks for location updates with a long interval; onLocationChanged removes the listener after
     * the first callback, so each call yields one fix or one failure.
     */
    private void location() {
        //创建定位请求
        TencentLocationRequest request =
                TencentLocationRequest.create().setInterval(900000000).setAllowGPS(true).setRequestLevel(3);
        // Passing the main looper makes onLocationChanged run on the UI thread, where it can show
        // a toast and touch fields without extra posting.
        locationManager.requestLocationUpdates(
                request, this, mActivity.getMainLooper());
    }

    /**
     * Every return to this fragment reloads the first page with the current filters; after
     * setLikeType the whole view setup and all first requests run again as well.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mLoginType == 1){
            initView();
            mLoginType = 0;
        }

        mPresenter.getAppointmentSearch(mActivity, mSearchType, mGenderLimit, mPayMethod, mIsGift, mAppointmentType, 0, 0);
    }

    /**
     * Shows the publish-button guide only once per install: the preference flag is written right
     * after show(), so later calls skip it.
     */
    public void initGuide() {
        if (!SPUtil.getBoolean(mActivity, "guide_appointment_show", false)) {
            NewbieGuide.with(mContext)
                    .setLabel("page")
                    .alwaysShow(true)
                    .addGuidePage(GuidePage.newInstance()
                            .setEverywhereCancelable(false)
                            .setLayoutRes(R.layout.view_guide_appointment, R.id.iv_know)
                            .addHighLight(ll_publish, HighLight.Shape.CIRCLE)
                            .setBackgroundColor(Color.parseColor("#99000000")))
                    .show();
            SPUtil.putBoolean(mActivity, "guide_appointment_show", true);
        }
    }

    /**
     * Flags the next onResume to rerun initView; callers outside this class set it.
     */
    public void setLikeType() {
        mLoginType = 1;
    }

    @Override
    public void showLocation(LocationTencentBean response) {
        mLocationResult = response.getResult();
        if (mLocationResult != null) {
            SPUtil.putInt(UiUtil.getContext(), "KEY_USER_CITY_ID", mLocationResult.getCityId());
            SPUtil.putInt(UiUtil.getContext(), "KEY_USER_COUNTY_ID", mLocationResult.getCountyId());
            SPUtil.putString(UiUtil.getContext(), "KEY_USER_CITY_NAME", mLocationResult.getCityName());
            SPUtil.putString(UiUtil.getContext(), "KEY_USER_LOCATION_BEAN", new Gson().toJson(response));
        }
    }

    @Override
    public void showAppointmentType(AppointmentTypeBean response) {
        if (response != null && response.result != null) {
            mTypeResult = response.result;
            mTypeAdapter.setNewData(mTypeResult);
            mTypeSmallAdapter.setNewData(mTypeResult);
        }
    }

    @Override
    public void showAppointmentBanner(AppointmentBannerBean response) {
        if (response != null && response.result != null) {
            mBannerresult = response.result;
            ArrayList<String> photos = new ArrayList<>();
            for (AppointmentBannerBean.ResultBean resultBean : mBannerresult) {
                photos.add(resultBean.image);
            }
            mBanner.setImages(photos);
            mBanner.start();
        }
    }

    /**
     * Records that the activity marker row has been placed, so showAllUnfinishedActivitys does not
     * insert a second one; no method of this class clears it again.
     */
    private boolean mIsAddActivitys = false;

    @Override
    public void showAppointmentSearch(AppointmentSearchBean response) {
        mRefreshLayout.finishRefresh();
        List<AppointmentSearchBean.ResultBean> result = response.result;
        if (result != null && result.size() > 0) {
            mLoadingLayout.setStatus(0);
            mMianAdapter.setNewData(result);
            if (mAllActivitysResult != null) {
                mIsAddActivitys = true;
                mMianAdapter.setActivitys(mAllActivitysResult);
                AppointmentSearchBean.ResultBean resultBean = new AppointmentSearchBean.ResultBean();
                resultBean.type = -1;
                mMianAdapter.addData(0, resultBean);
            }

            // The item count excludes the inserted placeholder row. For example, with 9 results, a
            // placeholder and totalCount 10, the count stays at 9 and paging continues.
            if (mMianAdapter.getData().size() - (mAllActivitysResult != null ? 1 : 0) >= response.totalCount) {
                mMianAdapter.loadMoreEnd();
            }
        } else {
            // No appointments but known activities: the list shows just the marker row and paging
            // ends; with neither, the empty view with the publish button appears.
            if (mAllActivitysResult != null) {
                mIsAddActivitys = true;
                mLoadingLayout.setStatus(0);
                mMianAdapter.setNewData(result);
                mMianAdapter.setActivitys(mAllActivitysResult);
                AppointmentSearchBean.ResultBean resultBean = new AppointmentSearchBean.ResultBean();
                resultBean.type = -1;
                mMianAdapter.addData(0, resultBean);
                mMianAdapter.loadMoreEnd();
            } else {
                mLoadingLayout.setStatus(2);
            }
        }
    }

    @Override
    public void moreAppointmentSearch(AppointmentSearchBean response) {
        List<AppointmentSearchBean.ResultBean> result = response.result;
        if (result != null && result.size() > 0) {
            mMianAdapter.loadMoreComplete();
            mMianAdapter.addData(result);
        } else {
            mMianAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showAllShop(AllShopBean response) {
        List<AppointmentSearchBean.ResultBean> data = mMianAdapter.getData();
        if (data.size() > 0) {
            if (data.get(0).type != 1 &&
                    response.result != null) {
                final AppointmentSearchBean.ResultBean resultBean = new AppointmentSearchBean.ResultBean();
                resultBean.type = 1;
                resultBean.allShopBean = response;
                mMianAdapter.addData(0, resultBean);
                mMianAdapter.notifyDataSetChanged();
            }
        } else {
            if (response.result != null) {
                final AppointmentSearchBean.ResultBean resultBean = new AppointmentSearchBean.ResultBean();
                resultBean.type = 1;
                resultBean.allShopBean = response;
                mMianAdapter.addData(0, resultBean);
                mMianAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showAllUnfinishedActivitys(AllUnFinishedActivityBean response) {
        mAllActivitysResult = response.result;
        mMianAdapter.setActivitys(mAllActivitysResult);
        // When the search answer already placed the marker, only the adapter's activity list is
        // refreshed.
        if (!mIsAddActivitys) {

            if (mMianAdapter.getData().size() > 0) {
                mLoadingLayout.setStatus(0);
                AppointmentSearchBean.ResultBean resultBean = new AppointmentSearchBean.ResultBean();
                resultBean.type = -1;
                mMianAdapter.addData(1, resultBean);
            } else {
                mLoadingLayout.setStatus(0);
                AppointmentSearchBean.ResultBean resultBean = new AppointmentSearchBean.ResultBean();
                resultBean.type = -1;
                mMianAdapter.addData(0, resultBean);
            }
            // Even when response.result is null the marker row is still inserted once; tapping it
            // then does nothing because the click handler needs a non-empty list.
            mIsAddActivitys = true;
        }
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        if (error == TencentLocation.ERROR_OK) {
            mLongitude = tencentLocation.getLongitude();
            mLatitude = tencentLocation.getLatitude();
            SPUtil.putString(UiUtil.getContext(), "key_user_longitude", String.valueOf(mLongitude));
            SPUtil.putString(UiUtil.getContext(), "key_user_latitude", String.valueOf(mLatitude));
            mPresenter.convertLocation(mLongitude, mLatitude, mActivity);
        } else {
            getShortToastByString("定位失败");
        }
        // Runs after both outcomes, so the listener is removed after its first callback whether
        // locating worked or not.
        locationManager.removeUpdates(this);
    }

    @Override
    public void onStatusUpdate(String name, int status, String message) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_LOCATION:
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        // permission was granted, start locating
                        location();
                        if (mLocationDialog != null) {
                            mLocationDialog.dismiss();
                        }
                    } else {
                        showLocationDialog();
                    }
                } else {
                    showLocationDialog();
                }
                break;
            default:
                break;

        }
    }

    @OnClick({R.id.iv_publish, R.id.tv_search, R.id.iv_type_more, R.id.ll_commend, R.id.ll_nearby, R.id.view_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_publish:
                // Accounts flagged as matchmaker are stopped with a toast before the
                // publish-permission check.
                if (SPUtil.getBoolean(mActivity, "key_isMatchmaker", false)) {
                    getShortToastByString("红娘不能发布约会");
                    return;
                }
                /**
                 * 无发布资格时提示开通会员
                 */
                if (SPUtil.getBoolean(mActivity, "key_user_is_can_appointment")) {
                    ImmediateDateActivity.startActivity(mActivity);
                } else {
                    buildCanAppointmentDialog();
                }
                break;
            case R.id.iv_type_more:
                // The more-types icon expands the app bar to reveal the full type grid again.
                mAppbar.setExpanded(true);
                break;
            case R.id.ll_commend:
                //最新
                mAppbar.setExpanded(false);
                mRvContent.scrollToPosition(0);
                if (mSearchType != 0) {
                    mSearchType = 0;
                    mIvCommendLine.setVisibility(View.VISIBLE);
                    mIvNearbyLine.setVisibility(View.GONE);
                    mTvCommend.setTextColor(DensityUtil.getColor(R.color.colorBtnLogin));
                    mTvNearby.setTextColor(DensityUtil.getColor(R.color.colorTextHint));
                    mPresenter.getAppointmentSearch(mActivity, mSearchType, mGenderLimit, mPayMethod, mIsGift, mAppointmentType, 0, 0);
                }
                break;
            case R.id.ll_nearby:
                //附近
                mAppbar.setExpanded(false);
                mRvContent.scrollToPosition(0);
                if (mSearchType != 1) {
                    mSearchType = 1;
                    mIvNearbyLine.setVisibility(View.VISIBLE);
                    mIvCommendLine.setVisibility(View.GONE);
                    mTvNearby.setTextColor(DensityUtil.getColor(R.color.colorBtnLogin));
                    mTvCommend.setTextColor(DensityUtil.getColor(R.color.colorTextHint));
                    mPresenter.getAppointmentSearch(mActivity, mSearchType, mGenderLimit, mPayMethod, mIsGift, mAppointmentType, 0, 0);
                }
                break;
            case R.id.tv_search:
                showSearchWindow();
                break;
            case R.id.view_back:
                // Tapping the overlay hides it and dismisses the popup, whose dismiss listener
                // then applies the chosen filters.
                view_back.setVisibility(View.GONE);
                if (mCustomPopWindow != null) {
                    mCustomPopWindow.dissmiss();
                }
                break;
        }
    }

    /**
     * Offers VIP sign-up to users without publishing rights; confirming opens VipDredgeActivity
     * and cancelling only closes the dialog.
     */
    private void buildCanAppointmentDialog() {
        CanAppointmentDialog dialog = new CanAppointmentDialog(mActivity).builder();
        dialog.show();
        dialog.setDialogClickListener(new CanAppointmentDialog.DialogClickListener() {
            @Override
            public void onConfirm() {
                VipDredgeActivity.startActivity(mActivity);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Builds the type-choice dialog on first call and reuses it afterwards; each choice opens its
     * publish flow and then dismisses the dialog.
     */
    private void showPublishAppointment() {
        if (mPublishDialog == null) {
            mPublishDialog = new Dialog(mActivity, R.style.SrcbDialog);
            View view = getLayoutInflater().inflate(R.layout.dialog_publish_appointment_type, null);
            // Type ids come from getTypeId by display name, so they resolve to 0 until the type
            // list has loaded or when a name is not in it.
            View.OnClickListener onClickListener = (View v) -> {
                switch (v.getId()) {
                    case R.id.ll_ms:
                        //美食
                        PublishAppointActivity.startActivity(mActivity, 1, getTypeId("美食"));
                        mPublishDialog.dismiss();
                        break;
                    case R.id.ll_kg:
                        //K歌
                        PublishAppointActivity.startActivity(mActivity, 2, getTypeId("K歌"));
                        mPublishDialog.dismiss();
                        break;
                    case R.id.ll_dy:
                        //电影
                        SelectFilmActivity.startActivity(mActivity, 1);
                        mPublishDialog.dismiss();
                        break;
                    case R.id.ll_yd:
                        //运动
                        SelectYundongActivity.startActivity(mActivity, getTypeId("运动"), 4, 1);
                        mPublishDialog.dismiss();
                        break;
                    case R.id.ll_hw:
                        SelectYundongActivity.startActivity(mActivity, getTypeId("户外"), 5, 1);
                        mPublishDialog.dismiss();
                        break;
                    case R.id.ll_lx:
                        //旅行
                        SelectTourActivity.startActivity(mActivity, 1);
                        mPublishDialog.dismiss();
                        break;
                    case R.id.ll_qt:
                        //其他
                        PublishAppointActivity.startActivity(mActivity, 7, getTypeId("其它"));
                        mPublishDialog.dismiss();
                        break;
                }
            };
            view.findViewById(R.id.ll_ms).setOnClickListener(onClickListener);
            view.findViewById(R.id.ll_kg).setOnClickListener(onClickListener);
            view.findViewById(R.id.ll_dy).setOnClickListener(onClickListener);
            view.findViewById(R.id.ll_yd).setOnClickListener(onClickListener);
            view.findViewById(R.id.ll_hw).setOnClickListener(onClickListener);
            view.findViewById(R.id.ll_lx).setOnClickListener(onClickListener);
            view.findViewById(R.id.ll_qt).setOnClickListener(onClickListener);
            mPublishDialog.setContentView(view);
            mPublishDialog.show();
        } else {
            mPublishDialog.show();
        }

    }

    /**
     * Collapses the app bar without animation, then after 100 ms shows the filter popup below the
     * navigation bar, along with the overlay, while sliding the publish button out.
     */
    private void showSearchWindow() {
        mAppbar.setExpanded(false, false);
        UiUtil.postDelay(new Runnable() {
            @Override
            public void run() {
                // The popup and its radio groups are created once; later taps only show it again,
                // so previous filter choices are kept.
                if (mCustomPopWindow == null) {
                    View contentView = LayoutInflater.from(mActivity).inflate(R.layout.layout_popdown_mian, null);
                    handleLogic(contentView);
                    mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(mActivity)
                            .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            .setView(contentView)//显示的布局
                            .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    view_back.setVisibility(View.GONE);

                                    if (mRgGender != null) {
                                        // Each group maps its checked button to a code; no
                                        // selection or an unknown id falls back to 0 or false,
                                        // e.g. no gender choice gives mGenderLimit 0.
                                        switch (mRgGender.getCheckedRadioButtonId()) {
                                            case R.id.rb_gen_all:
                                                mGenderLimit = 0;
                                                break;
                                            case R.id.rb_gen_man:
                                                mGenderLimit = 1;
                                                break;
                                            case R.id.rb_gen_women:
                                                mGenderLimit = 2;
                                                break;
                                            default:
                                                mGenderLimit = 0;
                                                break;
                                        }
                                        switch (mRgPay.getCheckedRadioButtonId()) {
                                            case R.id.rb_pay_all:
                                                mPayMethod = 0;
                                                break;
                                            case R.id.rb_pay_me:
                                                mPayMethod = 1;
                                                break;
                                            case R.id.rb_pay_other:
                                                mPayMethod = 2;
                                                break;
                                            case R.id.rb_pay_aa:
                                                mPayMethod = 3;
                                                break;
                                            default:
                                                mPayMethod = 0;
                                                break;
                                        }
                                        switch (mRgGift.getCheckedRadioButtonId()) {
                                            case R.id.rb_gift_all:
                                                mIsGift = false;
                                                break;
                                            case R.id.rb_gift_have:
                                                mIsGift = true;
                                                break;
                                            default:
                                                mIsGift = false;
                                                break;
                                        }
                                        mPresenter.getAppointmentSearch(mActivity, mSearchType, mGenderLimit, mPayMethod, mIsGift, mAppointmentType, 0, 0);
                                        ll_publish.clearAnimation();
                                        ll_publish.startAnimation(mAnimationIn);
                                    }

                                }
                            })
                            .create()
                            .showAsDropDown(mRlDaohang, 0, 0);
                } else {
                    mCustomPopWindow.showAsDropDown(mRlDaohang, 0, 0);
                }
                // The overlay and slide-out run after every show, both on first creation and on
                // reuse.
                view_back.setVisibility(View.VISIBLE);
                ll_publish.clearAnimation();
                ll_publish.startAnimation(mAnimation);
            }
        }, 100);

    }

    /**
     * Keeps references to the popup's radio groups so the dismiss listener can read them after the
     * popup closes.
     */
    private void handleLogic(View contentView) {
        mRgGender = contentView.findViewById(R.id.rg_gender);
        mRgPay = contentView.findViewById(R.id.rg_pay);
        mRgGift = contentView.findViewById(R.id.rg_gift);
    }

    /**
     * Returns the server id of the type whose name matches exactly; with no list loaded or no
     * match it returns 0.
     */
    public int getTypeId(String name) {
        if (mTypeResult != null && mTypeResult.size() > 0) {
            for (AppointmentTypeBean.ResultBean resultBean : mTypeResult) {
                if (TextUtils.equals(resultBean.name, name)) {
                    return resultBean.id;
                }
            }
        }
        return 0;
    }

    /**
     * Builds a non-cancelable prompt; its confirm button routes by mAuthType, where 1 starts
     * login, 2 binds the user and anything else starts real-name checks. Each caller here passes
     * 1.
     */
    private void creatDialog(final int type, String title, String content, String confi) {
        mAuthType = type;
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle(title);
        builder.setMessage(content);
        builder.setCancelable(false);
        builder.setPositiveButton(confi, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (mAuthType == 1) {
                    TIMHelper.doLoginType(mActivity);
                } else if (mAuthType == 2) {
                    TIMHelper.doBindUser(mActivity);
                } else {
                    TIMHelper.doRealName(mActivity);
                }
            }
        });

        builder.setNegativeButton("返回", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Dismisses through the mDialog field, which each creatDialog call overwrites with
                // its latest dialog.
                mDialog.dismiss();
            }
        });
        mDialog = builder.create();
        mDialog.show();
    }

    /**
     * Built once and reused; the dialog cannot be cancelled, and its only button opens the system
     * permission page for this app.
     */
    private void showLocationDialog() {
        if (mLocationDialog == null) {
            mLocationDialog = new Dialog(mActivity, R.style.SrcbDialog);
            View view = getLayoutInflater().inflate(R.layout.dialog_location_out, null);

            View.OnClickListener onClickListener = (View v) -> {
                switch (v.getId()) {
                    case R.id.tv_cencel:
                        //跳权限页面
                        PermissionPageUtils permissionPageUtils = new PermissionPageUtils(mActivity);
                        permissionPageUtils.jumpPermissionPage();
                        mLocationDialog.dismiss();
                        break;
                }
            };
            view.findViewById(R.id.tv_cencel).setOnClickListener(onClickListener);
            // Any key event, including Back, finishes the hosting activity and is consumed, so the
            // user can only leave through the settings button or by closing the screen.
            mLocationDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    mActivity.finish();
                    return true;
                }
            });
            mLocationDialog.setContentView(view);
            mLocationDialog.setCancelable(false);
            mLocationDialog.show();
        } else {
            mLocationDialog.show();
        }
    }
}
