/*
 * Shows appointments of one chosen type as a paged list, with a collapsing type picker, a location
 * picker, a filter popup and a publish button. init reads the starting type from the "data" extra
 * and the stored location, builds the adapters and asks the presenter for the type list; onResume
 * then requests the first page. The presenter answers through the IMianView callbacks:
 * showAppointmentType fills both type lists, showAppointmentSearch replaces the list,
 * moreAppointmentSearch appends pages and showAllShop inserts a shop header row. Every search call
 * sends the same shared filter fields, so any change to type, location or filters must update
 * those fields before the request is made.
 */
package com.selvitec.project.mmy.module.home.mian;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvitec.project.mmy.HHActivity;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.dialog.CanAppointmentDialog;
import com.selvitec.project.mmy.module.appoint.AppointmentDetailActivity;
import com.selvitec.project.mmy.module.appoint.PublishAppointActivity;
import com.selvitec.project.mmy.module.appoint.film.SelectFilmActivity;
import com.selvitec.project.mmy.module.appoint.tour.SelectTourActivity;
import com.selvitec.project.mmy.module.appoint.yd.SelectYundongActivity;
import com.selvitec.project.mmy.module.auth.RealNameAuthActivity;
import com.selvitec.project.mmy.module.date.ImmediateDateActivity;
import com.selvitec.project.mmy.module.home.activi.ActiviDetailActivity;
import com.selvitec.project.mmy.module.home.locati.LocationActivity;
import com.selvitec.project.mmy.module.home.shop.AppointmentTypeBean;
import com.selvitec.project.mmy.module.home.shop.LocationTencentBean;
import com.selvitec.project.mmy.module.vip.VipDredgeActivity;
import com.selvitec.project.mmy.tim.TIMHelper;
import com.selvitec.project.mmy.utils.LogUtils;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.view.LoadingLayout;
import com.selvitec.project.mmy.wight.pop.CustomPopWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class AppointmentTypeActivity extends BaseActivity implements IMianView {
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_mian_type)
    RecyclerView mRvMianType;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.loadlayout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.ll_commend)
    LinearLayout mLlCommend;
    @BindView(R.id.tv_commend)
    TextView mTvCommend;
    @BindView(R.id.iv_commend_line)
    ImageView mIvCommendLine;
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.rv_title_small)
    RecyclerView mRvTitleSmall;
    @BindView(R.id.toolbar_title_mian)
    Toolbar mToolbarTitleMian;
    @BindView(R.id.rl_daohang)
    RelativeLayout mRlDaohang;
    @BindView(R.id.iv_publish)
    ImageView iv_publish;
    @BindView(R.id.view_back)
    View view_back;
    /**
     * The three filter groups stay null until handleLogic runs on the first opening of the filter
     * popup, and they are read only when that popup is dismissed.
     */
    private RadioGroup mRgGender;
    private RadioGroup mRgPay;
    private RadioGroup mRgGift;
    /**
     * Filter values sent with every search; they change only when the filter popup is dismissed:
     * gender 0, 1 or 2, pay method 0 to 3, and the gift flag.
     */
    private int mGenderLimit;
    private int mPayMethod;
    private boolean mIsGift;
    private MianAdapter mMianAdapter;
    private LocationTencentBean mBean;
    /**
     * Current type id, taken from the starting extra or 0 if there is none, and replaced by a tap
     * in either type list; 4 hides the search button, and 1 or 2 also trigger the shop request
     * after each search.
     */
    private int mAppointmentType;
    /**
     * Starts from the stored location and is replaced by the city picked in LocationActivity.
     */
    private int mCityId;
    /**
     * Sent as the first search argument; no method of this class reassigns it, so it stays 0.
     */
    private int mSearchType = 0;
    /**
     * 0 means no county is selected, and the location label then shows only the city name.
     */
    private int mCountyId = 0;
    private AppointmentTypeAdapter mTypeAdapter;
    private AppointmentTypeSmallAdapter mTypeSmallAdapter;
    private MianPresenter mPresenter;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    private AppointmentTypeBean.ResultBean mResultBean;
    /**
     * Built on the first call to showPublishAppointment and shown again on later calls, so its
     * listeners are attached only once.
     */
    private Dialog mPublishDialog;
    /**
     * Created on the first search tap; later taps show this same instance, so the radio selections
     * persist between openings.
     */
    private CustomPopWindow mCustomPopWindow;
    /**
     * Kept in a field so the positive-button listener of creatDialog can pick which TIMHelper call
     * to make when it fires.
     */
    private int mAuthType;
    private AlertDialog mDialog;
    private Animation mAnimation;
    private Animation mAnimationIn;
    /**
     * These flags are set by the animation listeners so the scroll listener does not restart an
     * animation that is still running.
     */
    private boolean mIsAnimationStart = false;
    private boolean mIsInAnimationStart = false;
    /**
     * Last scroll state that started an animation; its initial 0 equals SCROLL_STATE_IDLE, so an
     * idle event before any drag does not slide the button in.
     */
    private int mLastState;
    private String mCityName;
    /**
     * Location returned by LocationActivity; it is passed back to that screen on the next opening.
     */
    private LocationTencentBean.ResultBean mCurrentBean;
    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;
    @BindView(R.id.iv_type_more)
    ImageView mIvTypeMore;

    /**
     * The bean goes under the key "data", which init reads back with getSerializableExtra.
     */
    public static void startActivity(Activity context, AppointmentTypeBean.ResultBean resultBean) {
        Intent intent = new Intent(context, AppointmentTypeActivity.class);
        intent.putExtra("data", resultBean);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_appointment_type;
    }

    @Override
    protected void init() {
        initSetToolBar(mToolbar);
        // With no extra, mResultBean is null and type 0 is used, so the subtitle keeps its layout
        // text.
        mResultBean = (AppointmentTypeBean.ResultBean) getIntent().getSerializableExtra("data");
        if (mResultBean != null) {
            mToolbarSubtitle.setText(mResultBean.name);
            mAppointmentType = mResultBean.id;
        } else {
            mAppointmentType = 0;
        }
        mPresenter = new MianPresenter(this);
        // The stored location JSON is parsed into mBean; initView and the location click both
        // check mBean for null before using it.
        String json = SPUtil.getString(UiUtil.getContext(), "KEY_USER_LOCATION_BEAN");
        mBean = new Gson().fromJson(json, new TypeToken<LocationTencentBean>() {
        }.getType());
        // The reload button of the empty state serves as a publish entry, as the reload listener
        // in initRecycler shows.
        mLoadingLayout.setErrorReloadButtonText("去发布约会");
        mLoadingLayout.setErrorText("主动一下，幸福也许就来啦~");
        mLoadingLayout.setErrorImage(R.drawable.ic_appointment_none);
        // initRecycler must run before initView, because initView asks the presenter for types and
        // showAppointmentType writes into both type adapters.
        initRecycler();
        initView();
    }

    private void initRecycler() {
        // The 4-column grid is the expanded type picker and the horizontal list is the compact one
        // in the collapsed bar; both later receive the same type list.
        mRvMianType.setLayoutManager(new GridLayoutManager(this, 4));
        mTypeAdapter = new AppointmentTypeAdapter(R.layout.item_appointment_type, 1);
        mRvMianType.setAdapter(mTypeAdapter);
        mRvTitleSmall.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mTypeSmallAdapter = new AppointmentTypeSmallAdapter(R.layout.item_appointment_typesmall, 1);
        mRvTitleSmall.setAdapter(mTypeSmallAdapter);

        mRvContent.setLayoutManager(new LinearLayoutManager(this));
        mMianAdapter = new MianAdapter(R.layout.item_appointment_search, this);
        mRvContent.setAdapter(mMianAdapter);
        // Load-more reuses the current filter fields, and its page arrives in
        // moreAppointmentSearch.
        mMianAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getAppointmentSearchMore(AppointmentTypeActivity.this, mSearchType, mGenderLimit, mPayMethod, mIsGift, mAppointmentType, mCityId, mCountyId);
            }
        }, mRvContent);
        mMianAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Activity rows open ActiviDetailActivity by id when activityLink is empty,
                // otherwise HHActivity with the link; every other row opens
                // AppointmentDetailActivity by id.
                AppointmentSearchBean.ResultBean resultBean = mMianAdapter.getData().get(position);
                if (resultBean.isActivity) {
                    String activityLink = resultBean.activityLink;
                    if (TextUtils.isEmpty(activityLink)) {
                        ActiviDetailActivity.startActivity(AppointmentTypeActivity.this, resultBean.id);
                    } else {
                        HHActivity.startActivity(AppointmentTypeActivity.this, resultBean.activityLink, 0);
                    }
                } else {
                    AppointmentDetailActivity.startActivity(AppointmentTypeActivity.this, resultBean.id);
                }
            }
        });
        mTypeSmallAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Both type lists use the same steps: switch the type, reload the first page, show
                // or hide search, and mark the type in both lists so they stay in step.
                AppointmentTypeBean.ResultBean resultBean = mTypeSmallAdapter.getData().get(position);
                mToolbarSubtitle.setText(resultBean.name);
                mAppointmentType = resultBean.id;
                mPresenter.getAppointmentSearch(AppointmentTypeActivity.this, mSearchType, mGenderLimit, mPayMethod, mIsGift, mAppointmentType, mCityId, mCountyId);
                mTvSearch.setVisibility(mAppointmentType == 4 ? View.GONE : View.VISIBLE);
                mTypeSmallAdapter.setSelectType(mAppointmentType);
                mTypeAdapter.setSelectType(mAppointmentType);
            }
        });
        mTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AppointmentTypeBean.ResultBean resultBean = mTypeAdapter.getData().get(position);
                mToolbarSubtitle.setText(resultBean.name);
                mAppointmentType = resultBean.id;
                mPresenter.getAppointmentSearch(AppointmentTypeActivity.this, mSearchType, mGenderLimit, mPayMethod, mIsGift, mAppointmentType, mCityId, mCountyId);
                mTvSearch.setVisibility(mAppointmentType == 4 ? View.GONE : View.VISIBLE);
                mTypeSmallAdapter.setSelectType(mAppointmentType);
                mTypeAdapter.setSelectType(mAppointmentType);
            }
        });
        mLoadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // The stored real-name flag decides the path: if true, the publish dialog opens
                // directly; if false or missing, the real-name prompt appears first.
                if (SPUtil.getBoolean(AppointmentTypeActivity.this, "key_user_real_auth", false)) {
                    showPublishAppointment();
                } else {
                    showPublishRealDialog();
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads the first page with the current filters;
                // showAppointmentSearch ends the refresh animation.
                mPresenter.getAppointmentSearch(AppointmentTypeActivity.this, mSearchType, mGenderLimit, mPayMethod, mIsGift, mAppointmentType, mCityId, mCountyId);
            }
        });
    }

    private void initView() {
        // Only the city comes from the stored location here; mCountyId stays 0 until a location is
        // picked.
        if (mBean != null) {
            tv_location.setText(mBean.getResult().getCityName());
                mCityId = mBean.getResult().getCityId();
        }
        mTvSearch.setVisibility(mAppointmentType == 4 ? View.GONE : View.VISIBLE);
        mAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset == 0) {
                    mToolbarTitleMian.setVisibility(View.GONE);
                    mRvMianType.setAlpha(1f);
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    mToolbarTitleMian.setVisibility(View.VISIBLE);
                    mToolbarTitleMian.setAlpha(1f);
                } else {
                    mToolbarTitleMian.setVisibility(View.VISIBLE);
                    mToolbarTitleMian.setAlpha(Math.abs(verticalOffset) / ((float) appBarLayout.getTotalScrollRange()));
                    mRvMianType.setAlpha((appBarLayout.getTotalScrollRange() - Math.abs(verticalOffset)) / ((float) appBarLayout.getTotalScrollRange()));
                }
            }
        });

        // The types arrive in showAppointmentType, which collapses the app bar.
        mPresenter.getAppointmentType(this);
        initAnim();
    }

    /**
     * initData is called from onResume and after a new location is picked, so the first page is
     * requested on start and again each time the screen comes back into view.
     */
    private void initData() {
        mPresenter.getAppointmentSearch(this, mSearchType, mGenderLimit, mPayMethod, mIsGift, mAppointmentType, mCityId, mCountyId);
    }

    private void initAnim() {
        mAnimation = AnimationUtils.loadAnimation(this, R.anim.out_to_right);
        mAnimationIn = AnimationUtils.loadAnimation(this, R.anim.right_to_in);
        // Fill-after keeps the button at the end position of the last animation, so it stays slid
        // out until the in animation runs.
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
        // Dragging slides the publish button out and returning to idle slides it back in. For
        // example, DRAGGING starts the out animation and sets mLastState to 1, SETTLING (2) is
        // ignored, and IDLE starts the in animation and sets mLastState back to 0.
        mRvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LogUtils.e(newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // Idle acts only after a drag has been recorded and while no in animation
                        // is running, so repeated idle events do not replay the animation.
                        if (!mIsInAnimationStart && mLastState != RecyclerView.SCROLL_STATE_IDLE) {
                            mLastState = newState;
                            iv_publish.clearAnimation();
                            iv_publish.startAnimation(mAnimationIn);
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        // mLastState is updated only when an animation actually starts, so a drag
                        // that begins while the out animation is running leaves the state
                        // unchanged.
                        if (!mIsAnimationStart && mLastState != RecyclerView.SCROLL_STATE_DRAGGING) {
                            mLastState = newState;
                            iv_publish.clearAnimation();
                            iv_publish.startAnimation(mAnimation);
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    @OnClick({R.id.ll_commend, R.id.tv_search, R.id.tv_location, R.id.iv_publish, R.id.iv_type_more, R.id.view_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_location:
                if (mBean != null) {
                    // The picker gets the stored location and the current pick, and its answer
                    // comes back in onActivityResult with result code 71.
                    LocationActivity.startActivity(this, mBean.getResult(), mCurrentBean);
                }
                break;
            case R.id.ll_commend:
                // Collapses the app bar and scrolls the list back to its first row.
                mAppbar.setExpanded(false);
                mRvContent.scrollToPosition(0);
                break;
            case R.id.tv_search:
                showSearchWindow();
                break;
            case R.id.iv_publish:
                // The matchmaker flag blocks publishing with a toast; otherwise the
                // can-appointment flag chooses between ImmediateDateActivity and the dialog from
                // buildCanAppointmentDialog.
                if (SPUtil.getBoolean(this, "key_isMatchmaker", false)) {
                    getShortToastByString("红娘不能发布约会");
                    return;
                }
                if (SPUtil.getBoolean(this, "key_user_is_can_appointment")) {
                    ImmediateDateActivity.startActivity(this);
                } else {
                    buildCanAppointmentDialog();
                }
                break;
            case R.id.view_back:
                // view_back is the overlay shown together with the filter popup; dismissing the
                // popup here runs its dismiss listener, which applies the filters and searches
                // again.
                view_back.setVisibility(View.GONE);
                if (mCustomPopWindow != null) {
                    mCustomPopWindow.dissmiss();
                }
                break;
            case R.id.iv_type_more:
                // Expands the app bar so the full type grid becomes visible again.
                mAppbar.setExpanded(true);
                break;

        }
    }

    /**
     * Confirm opens VipDredgeActivity and cancel does nothing; the dialog is shown before its
     * listener is set.
     */
    private void buildCanAppointmentDialog(){
        CanAppointmentDialog dialog = new CanAppointmentDialog(this).builder();
        dialog.show();
        dialog.setDialogClickListener(new CanAppointmentDialog.DialogClickListener() {
            @Override
            public void onConfirm(){
                VipDredgeActivity.startActivity(AppointmentTypeActivity.this);
            }
            @Override
            public void onCancel(){

            }
        });
    }

    @Override
    public void showLocation(LocationTencentBean response) {

    }

    @Override
    public void showAppointmentType(AppointmentTypeBean response) {
        // Both lists get the same result; the bar is collapsed without animation and the grid is
        // set fully transparent to match the collapsed state, then the current type is highlighted
        // in both lists.
        if (response != null && response.result != null) {
            mTypeAdapter.setNewData(response.result);
            mTypeSmallAdapter.setNewData(response.result);
            mAppbar.setExpanded(false, false);
            mRvMianType.setAlpha(0f);
            mTypeSmallAdapter.setSelectType(mAppointmentType);
            mTypeAdapter.setSelectType(mAppointmentType);
        }
    }

    @Override
    public void showAppointmentBanner(AppointmentBannerBean response) {

    }

    @Override
    public void showAppointmentSearch(AppointmentSearchBean response) {
        // The refresh animation is ended first, whatever the result.
        mRefreshLayout.finishRefresh();
        List<AppointmentSearchBean.ResultBean> result = response.result;
        mLoadingLayout.setStatus(0);
        // setNewData replaces the whole list, which also removes any shop header row added by an
        // earlier showAllShop.
        mMianAdapter.setNewData(result);
        if (result != null && result.size() > 0) {
            // Load-more is turned off once every row has arrived; for example, 10 rows with a
            // totalCount of 10 ends it, while a totalCount of 25 keeps it active.
            if (mMianAdapter.getData().size() >= response.totalCount) {
                mMianAdapter.loadMoreEnd();
            }
        } else {
            mLoadingLayout.setStatus(2);
        }
        // Types 1 and 2 also request shops for the same city and county, and showAllShop puts them
        // at the top of the list.
        if (mAppointmentType == 1) {
            mPresenter.getAllShop(this, mCityId, mCountyId, mAppointmentType);
        } else if (mAppointmentType == 2) {
            mPresenter.getAllShop(this, mCityId, mCountyId, mAppointmentType);
        }

    }

    @Override
    public void moreAppointmentSearch(AppointmentSearchBean response) {
        // A non-empty page is appended and the loading state reset; an empty or null page turns
        // load-more off.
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
        // A synthetic row of type 1 carries the shop response, tagged with the current type id,
        // and is inserted at index 0.
        List<AppointmentSearchBean.ResultBean> data = mMianAdapter.getData();
        mLoadingLayout.setStatus(0);
        if (data.size() > 0) {
            // With rows already present, the header is added only if the first row is not already
            // type 1, which prevents a second header row.
            if (data.get(0).type != 1 && response.result != null) {
                AppointmentSearchBean.ResultBean resultBean = new AppointmentSearchBean.ResultBean();
                resultBean.type = 1;
                response.appointmentTypeId = mAppointmentType;
                resultBean.allShopBean = response;
                mMianAdapter.addData(0, resultBean);
                mMianAdapter.notifyDataSetChanged();
            }
        } else {
            // With an empty list, the header is added whenever the shop result is non-null, so the
            // list can show shops even with no appointments.
            if (response.result != null) {
                AppointmentSearchBean.ResultBean resultBean = new AppointmentSearchBean.ResultBean();
                resultBean.type = 1;
                response.appointmentTypeId = mAppointmentType;
                resultBean.allShopBean = response;
                mMianAdapter.addData(0, resultBean);
                mMianAdapter.notifyDataSetChanged();
                if (response.result != null && response.result.size() > 0) {
                    mLoadingLayout.setStatus(0);
                }
            }
        }
    }

    @Override
    public void showAllUnfinishedActivitys(AllUnFinishedActivityBean response) {

    }

    /**
     * 发布约会
     */
    private void showPublishAppointment() {
        // Each option starts a publish or selection screen with fixed numeric arguments and then
        // dismisses the dialog.
        if (mPublishDialog == null) {
            mPublishDialog = new Dialog(AppointmentTypeActivity.this, R.style.SrcbDialog);
            View view = getLayoutInflater().inflate(R.layout.dialog_publish_appointment_type, null);
            View.OnClickListener listener = v -> {
                switch (v.getId()) {
                    case R.id.ll_ms:
                        PublishAppointActivity.startActivity(this, 1, 1);
                        mPublishDialog.dismiss();
                        break;
                    case R.id.ll_kg:
                        PublishAppointActivity.startActivity(this, 2, 2);
                        mPublishDialog.dismiss();
                        break;
                    case R.id.ll_dy:
                        SelectFilmActivity.startActivity(this, 1);
                        mPublishDialog.dismiss();
                        break;
                    case R.id.ll_yd:
                        SelectYundongActivity.startActivity(this, 5, 4, 1);
                        mPublishDialog.dismiss();
                        break;
                    case R.id.ll_hw:
                        SelectYundongActivity.startActivity(this, 6, 5, 1);
                        mPublishDialog.dismiss();
                        break;
                    case R.id.ll_lx:
                        SelectTourActivity.startActivity(this, 1);
                        mPublishDialog.dismiss();
                        break;
                    case R.id.ll_qt:
                        PublishAppointActivity.startActivity(this, 7, 8);
                        mPublishDialog.dismiss();
                        break;
                }
            };

            view.findViewById(R.id.ll_ms).setOnClickListener(listener);
            view.findViewById(R.id.ll_kg).setOnClickListener(listener);
            view.findViewById(R.id.ll_dy).setOnClickListener(listener);
            view.findViewById(R.id.ll_yd).setOnClickListener(listener);
            view.findViewById(R.id.ll_hw).setOnClickListener(listener);
            view.findViewById(R.id.ll_lx).setOnClickListener(listener);
            view.findViewById(R.id.ll_qt).setOnClickListener(listener);
            mPublishDialog.setContentView(view);
            mPublishDialog.show();
        } else {
            mPublishDialog.show();
        }
    }

    /**
     * 搜索
     */
    private void showSearchWindow() {
        // The bar collapses without animation, and 100 ms later the popup is shown below
        // mRlDaohang together with the view_back overlay.
        mAppbar.setExpanded(false, false);
        UiUtil.postDelay(new Runnable() {
            @Override
            public void run() {
                if (mCustomPopWindow == null) {
                    View contentView = LayoutInflater.from(AppointmentTypeActivity.this).inflate(R.layout.layout_popdown_mian, null);
                    handleLogic(contentView);
                    mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(AppointmentTypeActivity.this)
                            .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            .setView(contentView)
                            .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    view_back.setVisibility(View.GONE);
                                    // Only mRgGender is checked, but handleLogic assigns all three
                                    // groups together, so the other two are non-null whenever this
                                    // one is.
                                    if (mRgGender != null) {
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
                                        mPresenter.getAppointmentSearch(AppointmentTypeActivity.this, mSearchType, mGenderLimit, mPayMethod, mIsGift, mAppointmentType, mCityId, mCountyId);
                                    }
                                }
                            })
                            .create()
                            .showAsDropDown(mRlDaohang, 0, 0);

                } else {
                    mCustomPopWindow.showAsDropDown(mRlDaohang, 0, 0);
                }
                view_back.setVisibility(View.VISIBLE);
            }
        }, 100);

    }

    /**
     * Called once, before the popup is built, so these references point at the same groups on
     * every later opening.
     */
    private void handleLogic(View contentView) {
        mRgGender = (RadioGroup) contentView.findViewById(R.id.rg_gender);
        mRgPay = (RadioGroup) contentView.findViewById(R.id.rg_pay);
        mRgGift = (RadioGroup) contentView.findViewById(R.id.rg_gift);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (resultCode == 71) {
                mCurrentBean = (LocationTencentBean.ResultBean) data.getSerializableExtra("data");
                if (mCurrentBean != null) {
                    mCityName = mCurrentBean.getCityName();
                    mCityId = mCurrentBean.getCityId();
                    mCountyId = mCurrentBean.getCountyId();
                    // A county id of 0 shows the city name alone; any other value appends the
                    // county name directly to the city name.
                    if (mCountyId != 0) {
                        tv_location.setText(mCityName + mCurrentBean.getCountyName());
                    } else {
                        tv_location.setText(mCityName);
                    }
                    initData();
                }
            }
        }
    }

    /**
     * The dialog cannot be cancelled: confirm calls doLoginType for type 1, doBindUser for type 2
     * and doRealName for any other type, while "back" closes this activity.
     */
    private void creatDialog(int type, String title, String content, String confi) {
        mAuthType = type;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(content);
        builder.setCancelable(false);
        builder.setPositiveButton(confi, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (mAuthType == 1) {
                    TIMHelper.doLoginType(AppointmentTypeActivity.this);
                } else if (mAuthType == 2) {
                    TIMHelper.doBindUser(AppointmentTypeActivity.this);
                } else {
                    TIMHelper.doRealName(AppointmentTypeActivity.this);
                }

            }
        });
        builder.setNegativeButton("返回", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        mDialog = builder.create();
        mDialog.show();
    }

    /**
     * A new dialog is built on each call: tv_cencel opens RealNameAuthActivity, and tv_appeal goes
     * on to the publish dialog without authentication.
     */
    private void showPublishRealDialog() {
        Dialog publishRealDialog = new Dialog(this, R.style.SrcbDialog);
        View view = getLayoutInflater().inflate(R.layout.dialog_publish_real, null);
        View.OnClickListener listener = v -> {
            switch (v.getId()) {
                case R.id.tv_cencel:
                    RealNameAuthActivity.startActivity(this);
                    publishRealDialog.dismiss();
                    break;
                case R.id.tv_appeal:
                    showPublishAppointment();
                    publishRealDialog.dismiss();
                    break;
            }
        };

        view.findViewById(R.id.tv_cencel).setOnClickListener(listener);
        view.findViewById(R.id.tv_appeal).setOnClickListener(listener);
        publishRealDialog.setContentView(view);
        publishRealDialog.show();
    }
}
