/*
 * Shows one shop's detail page and the actions that start from it. init reads the shop id from the
 * launching intent, prepares the banner and the lists, and asks the presenter to load the shop.
 * The loaded data arrives in showShopDetail, which fills the photo, hot, coupon, summary,
 * appointment and member sections, and keeps the coordinates, photos and name in fields for later
 * taps. Taps on appointments, coupons, avatars and the "more" links first check login, then either
 * call the presenter or open another screen. The presenter reports join and coupon results through
 * showApplyResult and showCouponResult; a successful join reloads the whole page.
 */
package com.selvitec.project.mmy.module.home.shop;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.loader.GlideImageLoader;
import com.selvitec.project.mmy.module.pay.PayActivity;
import com.selvitec.project.mmy.module.user.BigPicAdapter;
import com.selvitec.project.mmy.module.user.UserCenterActivity;
import com.selvitec.project.mmy.module.user.UserInfoActivity;
import com.selvitec.project.mmy.tim.TIMHelper;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.StatusBarUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.view.LoadingLayout;
import com.selvitec.project.mmy.wight.RoundView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the shop-detail view interface, so the presenter built with this activity can deliver
 * the load, join and coupon results to the overridden callbacks below.
 */
public class ShopDetailActivity extends BaseActivity implements IShopDetailView {
    @BindView(R.id.loadlayout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.tv_index)
    TextView mTvIndex;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_addr)
    TextView mTvAddr;
    @BindView(R.id.ll_hot)
    LinearLayout mLlHot;
    @BindView(R.id.iv_call)
    ImageView mIvCall;
    @BindView(R.id.rv_appoint)
    RecyclerView mRvAppoint;
    @BindView(R.id.tv_businessHours)
    TextView mTvBusinessHours;
    @BindView(R.id.ll_shop_ofter_user)
    LinearLayout mLlShopOfterUser;
    @BindView(R.id.ll_shop_ofter_user_none)
    LinearLayout mLlShopOfterUserNone;
    @BindView(R.id.ll_shop_in_user)
    LinearLayout mLlShopInUser;
    @BindView(R.id.ll_shop_in_user_none)
    LinearLayout mLlShopInUserNone;
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.customTextView)
    TextView mCustomTextView;
    @BindView(R.id.sb_pay)
    TextView mSbPay;
    @BindView(R.id.tv_more_appoint)
    TextView mTvMoreAppoint;
    @BindView(R.id.tv_more_loguser)
    TextView mTvMoreLogUser;
    @BindView(R.id.tv_more_inuser)
    TextView mTvMoreInUser;
    @BindView(R.id.tv_tag_merchant)
    TextView mTvTagMerchant;
    @BindView(R.id.tv_tag_in)
    TextView mTvTagIn;
    @BindView(R.id.tv_tag_often)
    TextView mTvTagOften;
    @BindView(R.id.tv_tag_ren)
    TextView mTvTagRen;
    @BindView(R.id.tv_summary)
    TextView mTvSummary;
    @BindView(R.id.ll_appoint_none)
    LinearLayout mLlAppointNone;
    @BindView(R.id.rv_coupon)
    RecyclerView mRvCoupon;
    @BindView(R.id.ll_buy_order)
    LinearLayout mLlBuyOrder;
    @BindView(R.id.ll_coupon)
    LinearLayout mLlCoupon;
    @BindView(R.id.view_buy_order)
    View mViewBuyOrder;

    /**
     * Appointment adapter used when a shop has two or more appointments; mMatchAdapter uses the
     * same class with another item layout for exactly one appointment.
     */
    private ShopDetailAppointAdapter mAdapter;
    /**
     * Built on the first opening of the photo dialog from the photo list of that moment, and
     * reused on later openings.
     */
    private BigPicAdapter mBigPicAdapter;
    /**
     * Latest loaded shop result; stays null until a load returns a non-null result, which is why
     * the call button checks it.
     */
    private ShopDetailBean.ResultBean mResult;
    private ShopDetailPresenter mPresenter;
    /**
     * Taken from the "shop_id" extra, or 0 when the extra is absent; reused for reloads and passed
     * on to the more-appointments, member-list and pay screens.
     */
    private int mShopId;
    /**
     * Shared by the banner, its index label and the full-screen photo dialog; null until the first
     * load fills it.
     */
    private List<String> mPhotos;
    /**
     * Created lazily on the first photo tap and then shown again on later taps, together with
     * mViewpager and mTvPosition.
     */
    private Dialog mPhotoDialog;
    /**
     * Filled from the loaded result and placed into the navigation URIs in openMap; it stays 0
     * until a load succeeds.
     */
    private double mLongitude;
    private double mLatitude;
    private ViewPager mViewpager;
    private TextView mTvPosition;
    /**
     * Bottom sheet with the map choices, built once on the first address tap and reused
     * afterwards.
     */
    private BottomSheetDialog mMapDialog;
    private ShopCouponAdapter mCouponAdapter;
    private ShopDetailAppointAdapter mMatchAdapter;
    /**
     * Holds the most recently created login prompt; ifShowLoginDialog builds a new one on every
     * call.
     */
    private AlertDialog mLoginDialog;
    /**
     * Shop name from the last load, passed to the pay screen and the member-list screen.
     */
    private String mShopName;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_detail;
    }

    @Override
    protected void init() {
        StatusBarUtil.transparencyBar(this);

        // The presenter must exist before initData runs, because initData calls it right away.
        mPresenter = new ShopDetailPresenter(this);
        // Without the extra, mShopId is 0 and that id is still sent to the presenter.
        mShopId = getIntent().getIntExtra("shop_id", 0);
        // Banner and adapters are set up before the request, because showShopDetail writes into
        // them when the data arrives.
        initBanner();
        initRecycler();

        // The loading layout is given a state before the request; showShopDetail later sets it to
        // 0 when data is present or to 1 when the result is null.
        mLoadingLayout.setStatus(4);
        initData();
    }

    private void initRecycler() {
        // Horizontal list for appointments; its adapter is not set here, because showShopDetail
        // chooses one of the two adapters by the number of appointments.
        mRvAppoint.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new ShopDetailAppointAdapter(R.layout.item_shop_detail_appoint);
        mMatchAdapter = new ShopDetailAppointAdapter(R.layout.item_shop_detail_appoint_match);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // A child tap on an appointment card asks guests to log in; logged-in users join the
        // appointment whose id is at the tapped position in this adapter's current data.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                                 @Override
                                                 public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                                     if (isNullLogin()) {
                                                         getShortToastByString("请先登录");
                                                         TIMHelper.doLoginType(ShopDetailActivity.this);
                                                     } else {
                                                         mPresenter.applyJoin(mAdapter.getData().get(position).getId(), ShopDetailActivity.this);
                                                     }
                                                 }
                                             }
        );

        // Same handler for the single-appointment adapter; it reads mMatchAdapter's own data, so
        // the id matches the list actually on screen.
        mMatchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                                      @Override
                                                      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                                          if (isNullLogin()) {
                                                              getShortToastByString("请先登录");
                                                              TIMHelper.doLoginType(ShopDetailActivity.this);
                                                          } else {
                                                              mPresenter.applyJoin(mMatchAdapter.getData().get(position).getId(), ShopDetailActivity.this);
                                                          }
                                                      }
                                                  }
        );
        // Retry from the loading layout repeats the same load for mShopId.
        mLoadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                initData();
            }
        });


        // Vertical scrolling of the coupon list is disabled, so the list does not scroll on its
        // own and moves with the rest of the page.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRvCoupon.setLayoutManager(linearLayoutManager);
        mCouponAdapter = new ShopCouponAdapter(R.layout.item_shop_coupon);
        mRvCoupon.setAdapter(mCouponAdapter);
        mCouponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // For a coupon already marked as got, the tap goes to the pay screen with the
                // coupon attached; otherwise the tap claims the coupon.
                ShopDetailBean.ResultBean.ShopCouponListBean shopCouponListBean = mCouponAdapter.getData().get(position);
                if (shopCouponListBean.isGet()) {
                    // Keeps only the text before the first "T" of the end time, so an end time of
                    // the form dateTtime becomes just the date. Both values are stored in fields
                    // and are also read by the pay button.
                    mCouponTime = shopCouponListBean.getEndTime().split("T")[0];
                    mCouponName = shopCouponListBean.getExplain();
                    start2Pay(true, mCouponName, mCouponTime);
                } else {
                    // The item is marked as got and redrawn before the exchange request is sent,
                    // so a second tap on it takes the pay branch.
                    shopCouponListBean.setGet(true);
                    mCouponAdapter.notifyItemChanged(position);
                    mPresenter.exchangeCoupon(shopCouponListBean.getCode(), ShopDetailActivity.this);
                }
            }
        });


    }


    private void initBanner() {
        mBanner.setBannerStyle(1);
        mBanner.setViewPagerIsScroll(true);
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.isAutoPlay(false);
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The label shows the raw page position over the photo count; a position above the
                // count shows 1 instead. With 3 photos, position 2 reads "2/3" and position 4
                // reads "1/3". Nothing happens before photos are loaded.
                if (mPhotos != null)
                    mTvIndex.setText((position > mPhotos.size() ? 1 : position) + "/" + mPhotos.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        mBanner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {

                // Turns the banner's click position into a zero-based photo index by subtracting
                // one, while 0 stays 0: a click at 1 opens photo 0, a click at 3 opens photo 2.
                showPhotoDialog(position == 0 ? 0 : position - 1);
            }
        });


    }

    private void initData() {
        // Single entry point for loading, used at start, on retry and after a successful join.
        mPresenter.loadShopDetail(mShopId, this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showShopDetail(ShopDetailBean response) {
        // A null result leaves every section untouched and only switches the loading layout to
        // state 1.
        mResult = response.getResult();
        if (mResult != null) {
            mLoadingLayout.setStatus(0);
            // 轮播
            mLatitude = mResult.getLatitude();
            mLongitude = mResult.getLongitude();
            mPhotos = mResult.getPhotos();
            // The banner is started only when there are photos, and the index label then begins at
            // "1/n"; with no photos the label is hidden.
            if (mPhotos != null && mPhotos.size() > 0) {
                mBanner.setImages(mPhotos);
                mBanner.start();
                mTvIndex.setVisibility(View.VISIBLE);
                mTvIndex.setText("1/" + mPhotos.size());
            } else {
                mTvIndex.setVisibility(View.GONE);
            }

            mShopName = mResult.getName();
            mTvName.setText(mShopName);
            mTvAddr.setText(mResult.getAddress());
            mTvPrice.setText("人均" + mResult.getConsumptionPerPerson() + "元");
            // The address is set a second time with the same value.
            mTvAddr.setText(mResult.getAddress());

            // 热度
            int hotLevel = mResult.getHotLevel();
            // Old icons are cleared first, so a reload does not add a second row of icons.
            mLlHot.removeAllViews();
            mLlHot.setOrientation(LinearLayout.HORIZONTAL);
            mLlHot.setVerticalGravity(Gravity.BOTTOM);
            // At most three icons are drawn: a level of 5 gives 3 icons and 2 gives 2. A level of
            // 0 makes the row invisible while keeping its space. A negative level matches neither
            // branch, so the row is left cleared with its old visibility.
            if (hotLevel >= 3)
                hotLevel = 3;
            if (hotLevel > 0) {
                mLlHot.setVisibility(View.VISIBLE);
                for (int i = 0; i < hotLevel; i++) {
                    ImageView hotview = new ImageView(UiUtil.getContext());
                    hotview.setImageResource(R.drawable.hot_ic);
                    // Each icon is 12 by 15 dp; setMargins takes raw pixels, so the 4-pixel
                    // margins do not scale with screen density.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dp2px(UiUtil.getContext(), 12), DensityUtil.dp2px(UiUtil.getContext(), 15));
                    layoutParams.setMargins(4, 4, 4, 4);
                    hotview.setLayoutParams(layoutParams);
                    mLlHot.addView(hotview);
                }
            } else if (hotLevel == 0) {

                mLlHot.setVisibility(View.INVISIBLE);
            }

            // 购券显示
            boolean claimed = mResult.isClaimed();
            // Only a claimed shop shows the buy-order section, and its coupon list appears only
            // when there is at least one coupon.
            if (claimed) {
                mLlBuyOrder.setVisibility(View.VISIBLE);
                mViewBuyOrder.setVisibility(View.VISIBLE);
                List<ShopDetailBean.ResultBean.ShopCouponListBean> shopCouponList = mResult.getShopCouponList();
                if (shopCouponList != null && shopCouponList.size() > 0) {
                    mLlCoupon.setVisibility(View.VISIBLE);
                    mRvCoupon.setVisibility(View.VISIBLE);
                    mCouponAdapter.setNewData(shopCouponList);
                } else {
                    mLlCoupon.setVisibility(View.GONE);
                    mRvCoupon.setVisibility(View.GONE);
                }
            } else {
                mLlBuyOrder.setVisibility(View.GONE);
                mViewBuyOrder.setVisibility(View.GONE);
            }

            // 介绍
            String summary = mResult.getSummary();
            // TextUtils.isEmpty is true for both null and "", so a missing summary hides the view
            // instead of showing empty text.
            if (!TextUtils.isEmpty(summary)) {
                mTvSummary.setVisibility(View.VISIBLE);
                mTvSummary.setText(summary);
            } else {
                mTvSummary.setVisibility(View.GONE);
            }

            // 营业时间
            mTvBusinessHours.setText("营业时间：周一至周日" + mResult.getBusinessHours());

            // 应约
            List<ShopDetailBean.ResultBean.AppointmentInfoBean> appointmentInfo = mResult.getAppointmentInfo();
            if (appointmentInfo != null && appointmentInfo.size() > 0) {
                mLlAppointNone.setVisibility(View.GONE);
                mRvAppoint.setVisibility(View.VISIBLE);
                mTvMoreAppoint.setVisibility(View.VISIBLE);
                // Exactly one appointment uses the match layout; two or more use the horizontal
                // card layout. The adapter is set again on every load, so the choice follows the
                // latest count.
                if (appointmentInfo.size() == 1) {
                    mRvAppoint.setAdapter(mMatchAdapter);
                    mMatchAdapter.setNewData(appointmentInfo);
                } else {
                    mRvAppoint.setAdapter(mAdapter);
                    mAdapter.setNewData(appointmentInfo);
                }

            } else {
                // A null or empty list shows the placeholder and hides both the list and the
                // "more" link.
                mLlAppointNone.setVisibility(View.VISIBLE);
                mRvAppoint.setVisibility(View.GONE);
                mTvMoreAppoint.setVisibility(View.GONE);
            }

            // 最近来过该店用户
            List<ShopDetailBean.ResultBean.MemberShopLogListBean> memberShopLogList = mResult.getMemberShopLogList();
            // Recent visitors are shown as a row of round avatars that is rebuilt on every load.
            if (memberShopLogList != null && memberShopLogList.size() > 0) {
                mLlShopOfterUser.setVisibility(View.VISIBLE);
                mLlShopOfterUserNone.setVisibility(View.GONE);
                mTvMoreLogUser.setVisibility(View.VISIBLE);

                // Removing the old avatars prevents duplicates when the page is reloaded after a
                // join or a retry.
                mLlShopOfterUser.removeAllViews();
                // One LayoutParams object (37 by 37 dp, 20-pixel right margin) is shared by every
                // avatar in this row.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dp2px(this, 37), DensityUtil.dp2px(this, 37));
                params.setMargins(0, 0, 20, 0);
                for (int i = 0; i < memberShopLogList.size(); i++) {
                    // The final copy lets each click listener keep the bean of its own avatar.
                    final ShopDetailBean.ResultBean.MemberShopLogListBean bean = memberShopLogList.get(i);
                    RoundView roundView = new RoundView(this);
                    roundView.setMaskType(RoundView.MaskType.CIRCLE);
                    roundView.setLayoutParams(params);
                    roundView.setScaleType(ImageView.ScaleType.FIT_XY);
                    NetUtil.glideNoneImg180(this, bean.getAvatar(), roundView);
                    roundView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Guests get the login prompt. A logged-in user who taps their own
                            // avatar goes to their own center; any other avatar opens that
                            // member's info screen.
                            if (isNullLogin()) {
                                ifShowLoginDialog();
                            } else {

                                // Compares the logged-in user string with the member id as text,
                                // so a user "42" matches id 42.
                                if (TextUtils.equals(NetUtil.getUser(), String.valueOf(bean.getId()))) {
                                    Intent intent = new Intent(ShopDetailActivity.this, UserCenterActivity.class);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(ShopDetailActivity.this, UserInfoActivity.class);
                                    // The member id travels under this path-like key, and the
                                    // avatar under "AVATAR"; the receiving screen has to read the
                                    // same keys.
                                    intent.putExtra("/auth/getAuthInfoByMemberId", bean.getId());
                                    intent.putExtra("AVATAR", bean.getAvatar());
                                    startActivity(intent);
                                }
                            }
                        }
                    });
                    mLlShopOfterUser.addView(roundView);

                }
            } else {
                mLlShopOfterUser.setVisibility(View.GONE);
                mLlShopOfterUserNone.setVisibility(View.VISIBLE);
                mTvMoreLogUser.setVisibility(View.GONE);
            }


            // Members currently in the shop: same avatar row, sizing and click rules as the
            // visitor row above, built from the in-shop list.
            List<ShopDetailBean.ResultBean.MemberInShopListBean> memberInShopList = mResult.getMemberInShopList();
            if (memberInShopList != null && memberInShopList.size() > 0) {
                mLlShopInUser.setVisibility(View.VISIBLE);
                mTvMoreInUser.setVisibility(View.VISIBLE);
                mLlShopInUserNone.setVisibility(View.GONE);
                mLlShopInUser.removeAllViews();
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dp2px(this, 37), DensityUtil.dp2px(this, 37));
                params.setMargins(0, 0, 20, 0);
                for (int i = 0; i < memberInShopList.size(); i++) {
                    final ShopDetailBean.ResultBean.MemberInShopListBean bean = memberInShopList.get(i);
                    RoundView roundView = new RoundView(this);
                    roundView.setMaskType(RoundView.MaskType.CIRCLE);
                    roundView.setLayoutParams(params);
                    roundView.setScaleType(ImageView.ScaleType.FIT_XY);
                    NetUtil.glideNoneImg180(this, bean.getAvatar(), roundView);
                    roundView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isNullLogin()) {
                                ifShowLoginDialog();
                            } else {

                                if (TextUtils.equals(NetUtil.getUser(), String.valueOf(bean.getId()))) {
                                    Intent intent = new Intent(ShopDetailActivity.this, UserCenterActivity.class);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(ShopDetailActivity.this, UserInfoActivity.class);
                                    intent.putExtra("/auth/getAuthInfoByMemberId", bean.getId());
                                    intent.putExtra("AVATAR", bean.getAvatar());
                                    startActivity(intent);
                                }
                            }
                        }
                    });
                    mLlShopInUser.addView(roundView);
                }
            } else {
                mLlShopInUser.setVisibility(View.GONE);
                mLlShopInUserNone.setVisibility(View.VISIBLE);
                mTvMoreInUser.setVisibility(View.GONE);
            }
        } else {
            // State 1 of the loading layout is set when the response carries no result; its retry
            // listener calls initData again.
            mLoadingLayout.setStatus(1);
        }
    }

    @Override
    public void showCouponResult(BooleanBean response) {
        // Only a successful claim gives feedback; the coupon item stays marked as got, as set in
        // the coupon click handler.
        if (response.isResult()) {
            getShortToastByString("领取成功");
        }
    }

    @Override
    public void showApplyResult(BooleanBean response) {
        // A successful join reloads the whole page, so the appointment lists show the new state.
        // On failure the server's message is shown as a toast.
        if (response.isResult()) {
            getShortToastByString("应约成功");
            initData();
        } else {
            getShortToastByString(response.getMessage());
        }
    }

    /**
     * Builds a new prompt that cannot be cancelled, so the user must pick a button: the positive
     * one starts the login flow and the negative one only closes the prompt.
     */
    private void ifShowLoginDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ShopDetailActivity.this);
        builder.setMessage("想要查看详情，请先登录哦");
        builder.setCancelable(false);
        builder.setPositiveButton("去登录", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                TIMHelper.doLoginType(ShopDetailActivity.this);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        mLoginDialog = builder.create();
        mLoginDialog.show();
    }

    /**
     * Single click dispatcher for the views bound in the annotation; ids not listed there never
     * reach it.
     */
    @OnClick({R.id.iv_back, R.id.sb_pay, R.id.tv_more_appoint, R.id.tv_more_loguser, R.id.tv_more_inuser, R.id.tv_addr, R.id.iv_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_call:
                // Dials only after a load has succeeded and the shop has a non-empty phone number.
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call.
                if (mResult !=null){
                    if (!TextUtils.isEmpty(mResult.getTelephone())){
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mResult.getTelephone()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.sb_pay:
                // Passes false, so the pay screen never gets coupon extras from this button, even
                // when mCouponName and mCouponTime are set.
                start2Pay(false, mCouponName, mCouponTime);
                break;
            case R.id.tv_more_appoint: {
                // Guests get the login prompt; logged-in users open the full appointment list for
                // this shop. The inner break ends the switch just as the outer one does.
                if (isNullLogin()) {
                    ifShowLoginDialog();
                } else {
                    Intent intent = new Intent(this, MoreAppointActivity.class);
                    intent.putExtra("shop_id", mShopId);
                    startActivity(intent);
                    break;
                }
            }
            break;
            case R.id.tv_more_inuser: {
                if (isNullLogin()) {
                    ifShowLoginDialog();
                } else {
                    // Type 1 opens the in-shop member list; type 2 below opens the recent-visitor
                    // list on the same screen.
                    start2MoreUser(1);
                }
            }
            break;
            case R.id.tv_more_loguser: {
                if (isNullLogin()) {
                    ifShowLoginDialog();
                } else {
                    start2MoreUser(2);
                }
            }
            break;
            case R.id.tv_addr:
                // Tapping the address opens the map chooser.
                navi();
                break;

        }
    }

    private void navi() {
        showMapDialog();
    }

    private void showMapDialog() {
        // The sheet is inflated and wired once. Its buttons map to openMap types 1, 2 and 3, and
        // cancel only closes it; later calls just show the same sheet again.
        if (mMapDialog == null) {
            mMapDialog = new BottomSheetDialog(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_map_navi, null);
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_baidu:
                            openMap(2);
                            break;
                        case R.id.tv_cancel:
                            mMapDialog.dismiss();
                            break;
                        case R.id.tv_gaode:
                            openMap(1);
                            break;
                        case R.id.tv_tencent:
                            openMap(3);
                            break;
                    }
                }
            };

            view.findViewById(R.id.tv_gaode).setOnClickListener(onClickListener);
            view.findViewById(R.id.tv_baidu).setOnClickListener(onClickListener);
            view.findViewById(R.id.tv_tencent).setOnClickListener(onClickListener);
            view.findViewById(R.id.tv_cancel).setOnClickListener(onClickListener);
            mMapDialog.setContentView(view);
            mMapDialog.show();
        } else {
            mMapDialog.show();
        }
    }

    /**
     * 打开地图
     */
    private void openMap(int type) {
        // Type 1 checks for its package; when it is installed, a view intent carries the shop's
        // latitude and longitude. Otherwise a toast is shown and the store page opens only if some
        // app can handle the market URI.
        if (type == 1) {

            if (isAvilible(this, "com.autonavi.minimap")) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.addCategory("android.intent.category.DEFAULT");
                Uri uri = Uri.parse("androidamap://navi?sourceApplication=appname&poiname=fangheng&lat=" + mLatitude + "&lon=" + mLongitude + "&dev=1&style=2");
                intent.setData(uri);
                startActivity(intent);
            } else {
                getShortToastByString("您尚未安装高德地图");
                Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
            }
        } else if (type == 2) {

            // Type 2 parses an intent: URI naming its package and the destination coordinates. On
            // a URISyntaxException no activity is started and no message is shown.
            if (isAvilible(this, "com.baidu.BaiduMap")) {
                try {
                    Intent intent = Intent.getIntent("intent://map/direction?destination=latlng:"
                            + mLatitude + "," + mLongitude + "|name:我的目的地&mode=driving&&"
                            + "src=appname#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                    startActivity(intent);
                } catch (URISyntaxException e) {

                }
            } else {
                getShortToastByString("您尚未安装百度地图");
                Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
            }
        } else if (type == 3) {
            // Type 3 does no package check; resolveActivity decides whether any app handles the
            // scheme, and a toast is shown when none does.
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.addCategory("android.intent.category.DEFAULT");
            Uri uri = Uri.parse("qqmap://map/routeplan?type=drive&" +
                    "to=我的目的地&tocoord=" + mLatitude + "," + mLongitude);
            intent.setData(uri);
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                getShortToastByString("您尚未安装腾讯地图");
            }

        }

        // The chooser is closed after every type, even one that started nothing.
        if (mMapDialog != null) {
            mMapDialog.dismiss();
        }
    }

    /**
     * 监测手机app的安装情况
     */
    public static boolean isAvilible(Context context, String packageName) {
        // 获取PackageManager
        final PackageManager packageManager = context.getPackageManager();
        // 获取全部安装好的包信息【getInstalledPackages(0)】
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        // 声明一个存储包名的List，用于后续的比较
        List<String> packageNames = new ArrayList<String>();
        // 判断是否为空
        if (packageInfos != null) {
            // With a null package list, packageNames stays empty and the method returns false.
            for (int i = 0; i < packageInfos.size(); i++) {
                // 依次获取每个item下面的包名
                String packName = packageInfos.get(i).packageName;
                // 存储这些包名
                packageNames.add(packName);
            }
        }
        // 判断packageNames中是否存在@param packageName
        return packageNames.contains(packageName);
    }


    /**
     * Opens the member-list screen for this shop; type selects the list (1 for members in the
     * shop, 2 for recent visitors), and the shop name comes from the last load.
     */
    private void start2MoreUser(int type) {
        Intent intent = new Intent(this, InshopActivity.class);
        intent.putExtra("shop_id", mShopId);
        intent.putExtra("shop_name", mShopName);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /**
     * Set only by tapping a coupon already marked as got; both stay null until then.
     */
    private String mCouponTime;
    private String mCouponName;

    private void start2Pay(boolean isGet, String couponName, String couponTime) {
        // Guests are sent to login here through doLogin, and not through the doLoginType call used
        // elsewhere. Coupon name and end date are attached only when isGet is true.
        if (isNullLogin()) {
            TIMHelper.doLogin(this);
        } else {
            Intent intent = new Intent(this, PayActivity.class);
            intent.putExtra("shop_name", mShopName);
            intent.putExtra("shop_id", mShopId);
            if (isGet) {
                intent.putExtra("coupon_name", couponName);
                intent.putExtra("coupon_time", couponTime);
            }
            startActivity(intent);
        }
    }

    /**
     * Does nothing when there are no photos. The first call builds the dialog, pager and adapter
     * from the current photos; later calls only move the pager and show the dialog again.
     */
    private void showPhotoDialog(int position) {
        final List<String> data = mPhotos;
        if (data != null && data.size() != 0) {

            if (mPhotoDialog == null) {
                mPhotoDialog = new Dialog(this, R.style.Dialog_Fullscreen);
                View view = getLayoutInflater().inflate(R.layout.activity_big_pic, null);
                // A tap on the pager closes the dialog.
                View.OnClickListener onClickListener = v -> mPhotoDialog.dismiss();

                // The shared big-picture layout has a delete button, which is hidden in this
                // read-only view.
                view.findViewById(R.id.iv_delete).setVisibility(View.GONE);
                mViewpager = (ViewPager) view.findViewById(R.id.viewpager);
                mTvPosition = (TextView) view.findViewById(R.id.tv_position);
                // The cast needs mPhotos to be an ArrayList at runtime; any other List type throws
                // ClassCastException here.
                mBigPicAdapter = new BigPicAdapter((ArrayList<String>) data);
                mViewpager.setOnClickListener(onClickListener);
                mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Pages are shown one-based: page 0 of 5 reads "1/5".
                        mTvPosition.setText(position + 1 + "/" + data.size());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                // The label uses position + 1, so index 2 of 5 reads "3/5"; setCurrentItem
                // replaces a negative index with 0.
                mTvPosition.setText(position + 1 + "/" + data.size());
                mViewpager.setAdapter(mBigPicAdapter);
                mViewpager.setCurrentItem(position < 0 ? 0 : position);
                mPhotoDialog.setContentView(view);
                mPhotoDialog.show();

            } else {
                // In the reuse branch the pager keeps its first adapter, and data.size() is read
                // from the current mPhotos.
                mViewpager.setCurrentItem(position >= 0 ? position : 0);
                mTvPosition.setText(position + 1 + "/" + data.size());
                mPhotoDialog.show();
            }
        }
    }
}
