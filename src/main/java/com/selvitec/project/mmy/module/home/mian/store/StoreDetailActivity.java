/*
 * Shows one shop's detail page: a photo banner, summary, coupons, facilities, introduction, one
 * comment, and a paged list of appointments waiting at the shop. Each resume asks the presenter
 * for the shop detail and the first page of appointments, and the presenter answers through the
 * view callbacks, which fill the widgets and the shared fields. Later taps read those fields (the
 * shop result, coordinates, photos, coupon text) to open dialing, map navigation, payment,
 * comment, report and delete flows. Bottom-sheet and photo dialogs are built on first use and
 * reused afterwards.
 */
package com.selvitec.project.mmy.module.home.mian.store;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.loader.GlideImageLoader;
import com.selvitec.project.mmy.module.appoint.AppointmentDetailActivity;
import com.selvitec.project.mmy.module.date.ImmediateDateActivity;
import com.selvitec.project.mmy.module.home.shop.AppointListBean;
import com.selvitec.project.mmy.module.home.shop.ShopCouponAdapter;
import com.selvitec.project.mmy.module.home.shop.ShopDetailBean;
import com.selvitec.project.mmy.module.home.square.PublishDynamicActivity;
import com.selvitec.project.mmy.module.pay.PayActivity;
import com.selvitec.project.mmy.module.user.BigPicAdapter;
import com.selvitec.project.mmy.module.user.ReportListActivity;
import com.selvitec.project.mmy.module.user.UserCenterActivity;
import com.selvitec.project.mmy.module.user.UserInfoActivity;
import com.selvitec.project.mmy.tim.TIMHelper;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.StatusBarUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.view.GifTextView;
import com.selvitec.project.mmy.wight.RoundAngleImageView;
import com.selvitec.project.mmy.wight.RoundView;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/**
 * Describe : 门店详情
 */

public class StoreDetailActivity extends BaseActivity implements IStoreDetailView {


    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.tv_index)
    TextView mTvIndex;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_summary)
    TextView mTvSummary;
    @BindView(R.id.iv_call)
    ImageView mIvCall;
    @BindView(R.id.tv_shop_location)
    TextView mTvShopLocation;
    @BindView(R.id.ll_info)
    LinearLayout mLlInfo;
    @BindView(R.id.rv_coupon)
    RecyclerView mRvCoupon;
    @BindView(R.id.ll_avatar)
    LinearLayout ll_avatar;
    @BindView(R.id.rv_facility)
    RecyclerView mRvFacility;
    @BindView(R.id.rv_introduce)
    RecyclerView mRvIntroduce;
    @BindView(R.id.tv_shop_commend)
    TextView mTvShopCommend;
    @BindView(R.id.tv_businesshours)
    TextView mTvBusinesshours;
    @BindView(R.id.tv_bug_order)
    TextView mTvBugOrder;
    @BindView(R.id.ll_evaluation_none)
    LinearLayout ll_evaluation_none;
    @BindView(R.id.iv_icon)
    RoundAngleImageView mIvIcon;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_gender)
    TextView mTvGender;
    @BindView(R.id.tv_xxm)
    TextView mTvXxm;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_content)
    GifTextView mTvContent;
    @BindView(R.id.nineGrid)
    NineGridView mNineGrid;
    @BindView(R.id.tv_comment_more)
    TextView mTvCommentMore;
    @BindView(R.id.ll_evaluation)
    LinearLayout mLlEvaluation;
    @BindView(R.id.ll_teamwork)
    LinearLayout mLlTeamwork;
    @BindView(R.id.tv_publisg_appointment)

    TextView mTvPublisgAppointment;
    @BindView(R.id.rv_appointment)
    RecyclerView mRvAppointment;
    @BindView(R.id.ll_appointment)
    LinearLayout mLlAppointment;
    @BindView(R.id.linearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;

    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    @BindView(R.id.tv_go_publish)
    TextView tv_go_publish;

    @BindView(R.id.tv_inshop_number)
    TextView mTvInshopNumber;
    @BindView(R.id.ll_inshop)
    LinearLayout ll_inshop;

    @BindView(R.id.ll_coupon)
    LinearLayout ll_coupon;

    @BindView(R.id.ll_detail)
    LinearLayout ll_detail;
    /**
     * Sends the detail, appointment list, coupon and delete requests; its answers come back
     * through the view callbacks of this class.
     */
    private StoreDetailPresenter mPresenter;
    private ShopDetailFacilityAdapter mFacilityAdapter;
    private ShopCouponAdapter mCouponAdapter;
    private StoreDetailAdapter mIntroduceAdapter;
    private BottomSheetDialog mReportDialog;
    private BottomSheetDialog mDeleteDialog;
    /**
     * Null until the first detail response arrives, so most click branches check it before reading
     * the shop or its comment.
     */
    private ShopDetailBean.ResultBean mResult;
    /**
     * Read from the launch intent (0 if the extra is absent), then replaced by the id in each
     * detail response.
     */
    private int mShopId;
    /**
     * Banner image list from the latest detail response; the page counter and the photo viewer
     * size themselves from it.
     */
    private List<String> mPhotos;
    private Dialog mPhotoDialog;
    private BigPicAdapter mBigPicAdapter;
    private TextView mTvPosition;
    private ViewPager mViewpager;
    /**
     * Both coordinates stay 0 until the detail loads; the location tap treats a longitude of 0 as
     * no position and shows no map choices.
     */
    private double mLongitude;
    private double mLatitude;
    private BottomSheetDialog mMapDialog;
    private String mShopName;
    /**
     * Server-side total of appointments, used both for the count text and to stop paging once the
     * adapter holds that many.
     */
    private int mTotalCount;
    private StoreAppointmentAdapter mAppointmentAdapter;
    /**
     * Set only when a coupon the user already holds is tapped; these two values then travel to the
     * payment screen.
     */
    private String mCouponTime;
    private String mCouponName;
    private AlertDialog mDialog;
    /**
     * Passed to the comment text view so it can post its span updates.
     */
    private Handler handler = new Handler();
    private int mAppointmentTypeId;
    /**
     * Copied from the detail response; when true the publish button text changes to the published
     * form.
     */
    private boolean mHaveUnfinishedAppointment;
    private int y;

    /**
     * Puts no type extra, so init falls back to type 1 and the order button stays visible.
     */
    public static void startActivity(Activity context, int shopid) {
        Intent intent = new Intent(context, StoreDetailActivity.class);
        intent.putExtra("shopid", shopid);
        context.startActivity(intent);
    }

    /**
     * A type of 2 hides the order button in initView; any other value shows it.
     */
    public static void startActivity(Activity context, int shopid, int appointmentTypeId) {
        Intent intent = new Intent(context, StoreDetailActivity.class);
        intent.putExtra("shopid", shopid);
        intent.putExtra("appointmentTypeId", appointmentTypeId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_detail;
    }

    @Override
    protected void init() {

        StatusBarUtil.transparencyBar(this);

        // The type extra defaults to 1 when the caller used the shorter launcher.
        mShopId = getIntent().getIntExtra("shopid", 0);
        mAppointmentTypeId = getIntent().getIntExtra("appointmentTypeId", 1);
        mPresenter = new StoreDetailPresenter(this);

        // Banner listeners are installed before any data arrives, so the first detail response
        // only has to supply images.
        initBanner();
        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The detail and appointment list reload on each resume, so changes made on screens opened
        // from here (publishing, deleting, claiming) show up on return.
        initData();
    }

    private void initView() {
        // Nested scrolling is turned off on the four lists so they grow to full height inside the
        // scroll view and scroll with the page, which lets the bottom-of-page check below see the
        // whole content.
        mRvCoupon.setNestedScrollingEnabled(false);
        mRvAppointment.setNestedScrollingEnabled(false);
        mRvFacility.setNestedScrollingEnabled(false);
        mRvIntroduce.setNestedScrollingEnabled(false);
        // Facilities lay out two per row.
        mRvFacility.setLayoutManager(new GridLayoutManager(this, 2));
        mFacilityAdapter = new ShopDetailFacilityAdapter(R.layout.item_shop_detail_facility);
        mRvFacility.setAdapter(mFacilityAdapter);

        mRvCoupon.setLayoutManager(new LinearLayoutManager(this));
        mCouponAdapter = new ShopCouponAdapter(R.layout.item_shop_coupon);
        mRvCoupon.setAdapter(mCouponAdapter);

        mRvIntroduce.setLayoutManager(new LinearLayoutManager(this));
        mIntroduceAdapter = new StoreDetailAdapter(R.layout.item_shop_detail_introduction);
        mRvIntroduce.setAdapter(mIntroduceAdapter);

        mRvAppointment.setLayoutManager(new LinearLayoutManager(this));
        mAppointmentAdapter = new StoreAppointmentAdapter(R.layout.item_appointment_search, this);
        mRvAppointment.setAdapter(mAppointmentAdapter);

        mAppointmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the tapped appointment's detail by its id.
                AppointListBean.ResultBean bean = mAppointmentAdapter.getData().get(position);
                AppointmentDetailActivity.startActivity(StoreDetailActivity.this, bean.getId());
            }
        });

        //优惠券领取按钮的监听
        mCouponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ShopDetailBean.ResultBean.ShopCouponListBean shopCouponListBean = mCouponAdapter.getData().get(position);
                // A coupon already held goes straight to payment with its name and expiry; one not
                // yet held is marked held locally, redrawn, and then requested from the server.
                if (shopCouponListBean.isGet()) {
                    // Keeps only the text before the first "T" of the end time, so a timestamp of
                    // a date, a "T" and a clock time becomes just the date.
                    mCouponTime = shopCouponListBean.getEndTime().split("T")[0];
                    mCouponName = shopCouponListBean.getExplain();
                    start2Pay(true, mCouponName, mCouponTime);
                } else {
                    // The item is marked as held before the server answers, so a second tap on it
                    // goes to payment instead of sending the request again.
                    shopCouponListBean.setGet(true);
                    mCouponAdapter.notifyItemChanged(position);
                    mPresenter.exchangeCoupon(shopCouponListBean.getCode(), StoreDetailActivity.this);
                }
            }
        });


        //滑动监听 控制上滑到最下面时加载更多
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The page is at its end when the scroll offset equals content height minus
                // viewport height; for example content 3000 px tall in a 1800 px view is at the
                // bottom when scrollY is 1200.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // Requests the next page only while fewer items are shown than the total, so
                    // with 20 of 20 loaded nothing more is asked for.
                    if (mAppointmentAdapter.getData().size() < mTotalCount) {
                        mPresenter.loadMoreAppointList(mShopId, StoreDetailActivity.this);
                    }
                }
            }
        });


        if (mAppointmentTypeId == 2) {
            mTvBugOrder.setVisibility(View.GONE);
        } else {
            mTvBugOrder.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 领取优惠券 的结果
     */
    @Override
    public void showCouponResult(BooleanBean response) {
        // Only a successful claim shows a message; a failure leaves the coupon marked as held
        // locally.
        if (response.isResult()) {
            getShortToastByString("领取成功");
        }
    }

    @Override
    public void showDeleteResult(BooleanBean response) {
        if (response.isResult()) {
            // After a delete the whole page reloads so the comment area reflects the removal.
            initData();
            getShortToastByString("删除成功");
        }
    }

    @Override
    public void showAppoint(AppointListBean response) {


        List<AppointListBean.ResultBean> result = response.getResult();
        // Stored before the empty check so paging and the count text use the latest total even
        // when this page is empty.
        mTotalCount = response.getTotalCount();
        if (result != null && result.size() != 0) {
            mLlAppointment.setVisibility(View.VISIBLE);
            // Replaces the list rather than appending, since each resume reloads from the first
            // page.
            mAppointmentAdapter.setNewData(result);
            // 设置在上面头像
            tv_go_publish.setVisibility(View.GONE);
            // The count shown is the server total, not the number of rows on this page.
            mTvInshopNumber.setText(mTotalCount + "人在店等待约会");
            if (result.size() == 0) {
                ll_inshop.setVisibility(View.GONE);
            } else {
                ll_inshop.setVisibility(View.VISIBLE);
                // Old avatars are removed first, because this runs again on each reload and would
                // otherwise stack duplicates.
                ll_avatar.removeAllViews();//清除所有
                // Each avatar is a 35 dp square with a 20 px gap on its right.
                RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(
                        DensityUtil.dp2px(UiUtil.getContext(), 35), DensityUtil
                        .dp2px(UiUtil.getContext(), 35));
                rlParams.setMargins(0, 0, 20, 0);

                int count;
                // At most six avatars are drawn: nine appointments give six, four give four.
                if (result.size() > 6) {
                    count = 6;
                } else {
                    count = result.size();
                }

                for (int i = 0; i < count; i++) {
                    AppointListBean.ResultBean appointmentInfoBean = result.get(i);
                    View layout = LayoutInflater.from(UiUtil.getContext()).inflate(
                            R.layout.view_watch_dot, null);
                    RoundView rv_icon = (RoundView) layout.findViewById(R.id.rv_icon);
                    ImageView iv_dot = (ImageView) layout.findViewById(R.id.iv_dot);
                    NetUtil.glideNoneImg180(UiUtil.getContext(), appointmentInfoBean.getAvatar(), rv_icon);
                    // The dot overlay of the shared avatar layout is not used here.
                    iv_dot.setVisibility(View.GONE);
                    layout.setLayoutParams(rlParams);
                    ll_avatar.addView(layout);// 添加主view至父view
                }
            }
        } else {
            // With no appointments the publish prompt replaces the avatar row and the list is
            // hidden.
            tv_go_publish.setVisibility(View.VISIBLE);
            mTvInshopNumber.setText("主动一下，幸福也许就来啦~");
            ll_inshop.setVisibility(View.GONE);
            mLlAppointment.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMoreAppoint(AppointListBean response) {

        List<AppointListBean.ResultBean> result = response.getResult();
        // Appends the next page to what is shown; a null page is ignored and leaves the list
        // unchanged.
        if (result != null) {
            mAppointmentAdapter.addData(result);
            mAppointmentAdapter.notifyDataSetChanged();
        }
    }

    private void initData() {
        // Both requests go out together; their answers can arrive in either order since they fill
        // separate widgets.
        mPresenter.getStoreDetail(this, mShopId);
        mPresenter.loadAppointList(mShopId, this);
    }

    @Override
    public void showShopDetail(ShopDetailBean response) {
        mResult = response.getResult();
        if (mResult != null) {
            mTvTitle.setText(mResult.getName());
            // Joins category, county, distance and per-person cost with " | " separators into one
            // summary line.
            String sumarry = mResult.getCategoryName() + " | " + mResult.getCountyName() + " | " + mResult.getDistance() + " | 人均" + mResult.getConsumptionPerPerson() + "元";
            mTvSummary.setText(sumarry);
            mTvShopLocation.setText(mResult.getAddress());
            mShopName = mResult.getName();
            // The id from the response replaces the launch id, and later requests and launches use
            // it.
            mShopId = mResult.getId();

            mPhotos = mResult.getPhotos();
            if (mPhotos != null && mPhotos.size() > 0) {
                mBanner.setImages(mPhotos);
                mBanner.start();
                mTvIndex.setVisibility(View.VISIBLE);
                // The counter starts at the first photo, so three photos show "1/3".
                mTvIndex.setText("1/" + mPhotos.size());
            } else {
                mTvIndex.setVisibility(View.GONE);
            }

            // The coupon section is hidden when the list is null or empty, and its adapter is left
            // as it was.
            if (mResult.getShopCouponList() == null || mResult.getShopCouponList().size() == 0) {
                ll_coupon.setVisibility(View.GONE);
            } else {
                ll_coupon.setVisibility(View.VISIBLE);
                mCouponAdapter.setNewData(mResult.getShopCouponList());
            }

            ShopDetailBean.ResultBean.ShopCommentBean shopComment = mResult.getShopComment();
            if (shopComment == null) {
                mLlEvaluation.setVisibility(View.GONE);
                ll_evaluation_none.setVisibility(View.VISIBLE);
            } else {
                mLlEvaluation.setVisibility(View.VISIBLE);
                ll_evaluation_none.setVisibility(View.GONE);
                mTvName.setText(shopComment.getNickname());

                NetUtil.glideNoneImg180(UiUtil.getContext(), shopComment.getAvatar(), mIvIcon);


                Drawable img;
                // Gender value 1 picks one background and icon; any other value picks the other
                // pair.
                if (shopComment.getGender() == 1) {
                    mTvGender.setBackgroundResource(R.drawable.shape_gen_boy_bg);
                    img = UiUtil.getContext().getResources().getDrawable(R.drawable.boy_wit_ic);
                } else {
                    mTvGender.setBackgroundResource(R.drawable.shape_gen_girl_bg);
                    img = UiUtil.getContext().getResources().getDrawable(R.drawable.girl_wit_ic);
                }

                // Bounds must be set by hand because setCompoundDrawables, unlike the
                // intrinsic-bounds variant, draws nothing for a drawable without bounds.
                img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                mTvGender.setCompoundDrawables(img, null, null, null);
                mTvGender.setCompoundDrawablePadding(8);
                mTvGender.setText(String.valueOf(shopComment.getAge()));

                // A comment by member id 1002 shows the fixed label instead of the gender and age
                // badge.
                if (shopComment.getMemberId() == 1002) {
                    mTvXxm.setVisibility(View.VISIBLE);
                    mTvXxm.setText("客服");
                    mTvGender.setVisibility(View.GONE);
                } else {
                    mTvXxm.setVisibility(View.GONE);
                    mTvGender.setVisibility(View.VISIBLE);
                }

                // The comment text is rendered with spans, using the activity handler for its
                // updates.
                mTvContent.setSpanText(handler, shopComment.getContent(), false);

                ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                List<String> images = shopComment.getShopCommentImages();
                if (images != null) {
                    // Each comment image serves as both thumbnail and full-size URL for the grid
                    // viewer.
                    for (String image : images) {
                        ImageInfo info = new ImageInfo();
                        info.setThumbnailUrl(image);
                        info.setBigImageUrl(image);
                        imageInfo.add(info);
                    }
                }

                // A fresh adapter is set each time, so a comment without images clears the grid.
                mNineGrid.setAdapter(new NineGridViewClickAdapter(this, imageInfo));


            }


            // Facilities hide their list when there are none; introductions hide their whole
            // section instead.
            if (mResult.getShopFacility() == null || mResult.getShopFacility().size() == 0) {
                mRvFacility.setVisibility(View.GONE);
            } else {
                mRvFacility.setVisibility(View.VISIBLE);
                mFacilityAdapter.setNewData(mResult.getShopFacility());
            }

            List<ShopDetailBean.ResultBean.IntroductionBean> introduction = mResult.getIntroduction();
            if (introduction == null || introduction.size() <= 0) {
                ll_detail.setVisibility(View.GONE);
            } else {
                ll_detail.setVisibility(View.VISIBLE);
                mIntroduceAdapter.setNewData(introduction);
            }
            mTvShopCommend.setText(mResult.getSummary());
            mTvBusinesshours.setText("营业时间：" + mResult.getBusinessHours());

            // Saved here for the map intents, which put latitude before longitude in each URI.
            mLongitude = mResult.getLongitude();
            mLatitude = mResult.getLatitude();

            mHaveUnfinishedAppointment = mResult.isHaveUnfinishedAppointment();
            // Only a true value changes the button text; a false value leaves whatever text it
            // already has.
            if (mHaveUnfinishedAppointment) {
                mTvPublisgAppointment.setText("已发布约会");
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_call, R.id.ll_location, R.id.tv_bug_order, R.id.tv_publish_evaluation, R.id.iv_icon, R.id.tv_comment_more, R.id.iv_more, R.id.tv_publisg_appointment, R.id.tv_go_publish, R.id.ll_inshop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_call:
                // ACTION_DIAL opens the dialer with the number filled in and places no call
                // itself; nothing happens without a shop or phone number.
                if (mResult != null && !TextUtils.isEmpty(mResult.getTelephone())) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mResult.getTelephone()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                break;
            //地址
            case R.id.ll_location:
                // A longitude of exactly 0 is treated as not yet loaded.
                if (mLongitude != 0) {
                    showMapDialog();
                }
                break;
            //立即预约按钮
            case R.id.tv_bug_order:
                // The order button passes isGet false, so the stored coupon name and time are not
                // sent to payment from here.
                start2Pay(false, mCouponName, mCouponTime);
                break;
            //更多评论
            case R.id.tv_comment_more:

                if (mResult != null) {
                    ShopDetailBean.ResultBean.ShopCommentBean shopComment = mResult.getShopComment();
                    // With no comment yet this entry opens publishing; with one it opens the full
                    // comment list.
                    if (shopComment == null) {
                        PublishDynamicActivity.startActivity(StoreDetailActivity.this, mShopId);
                    } else {
                        StoreCommentActivity.startActivity(StoreDetailActivity.this, mShopId);
                    }
                }

                break;
            case R.id.iv_icon:
                if (mResult != null) {
                    ShopDetailBean.ResultBean.ShopCommentBean shopComment = mResult.getShopComment();
                    if (shopComment != null) {
                        // The logged-in user id is compared as a string with the commenter's
                        // member id, so the user's own avatar opens their own center and any other
                        // opens that member's profile.
                        if (TextUtils.equals(NetUtil.getUser(), String.valueOf(shopComment.getMemberId()))) {
                            UserCenterActivity.startActivity(StoreDetailActivity.this);
                        } else {
                            UserInfoActivity.startActivity(StoreDetailActivity.this, shopComment.getMemberId(), shopComment.getAvatar());
                        }
                    }
                }

                break;
            case R.id.iv_more:
                // Nothing happens until a comment has loaded. The author is offered delete and
                // anyone else report.
                if (mResult == null || mResult.getShopComment() == null) {
                    break;
                }
                if (TextUtils.equals(String.valueOf(mResult.getShopComment().getMemberId()), NetUtil.getUser())) {
                    showDeleteDialog();
                } else {
                    showRepoetDialog();
                }
                break;

            // 发布点评
            case R.id.tv_publish_evaluation:
                if (mResult != null) {
                    ShopDetailBean.ResultBean.ShopCommentBean shopComment = mResult.getShopComment();
                    if (shopComment != null && TextUtils.equals(String.valueOf(shopComment.getMemberId()), NetUtil.getUser())) {
                        // When the user's own comment already exists, this button offers deleting
                        // it rather than publishing another.
                        showDeleteDialog();
                    } else {
                        // Guests get a login prompt; declining it closes this screen.
                        if (isNullLogin()) {
                            creatDialog();
                        } else {
                            PublishDynamicActivity.startActivity(StoreDetailActivity.this, mShopId);
                        }
                    }
                }
                break;
            case R.id.tv_go_publish:
                if (mResult != null) {
                    // Opens the date-publishing screen once the shop has loaded.
                    ImmediateDateActivity.startActivity(StoreDetailActivity.this);
                }
                break;

            case R.id.ll_inshop:
                // Target offset is the appointment section top plus the screen height minus 300
                // px; a section at 1500 px on a 1920 px screen gives 3120, which the scroll view
                // limits to its range.
                y = mLlAppointment.getTop() + DensityUtil.getScreenHeight() - 300;
                nestedScrollView.smoothScrollTo(0, y);
                break;

            case R.id.tv_publisg_appointment:
                if (mResult != null) {
                    // A flag in shared preferences marks the user as a matchmaker, who is refused
                    // with a message instead of being sent to publish.
                    if (SPUtil.getBoolean(StoreDetailActivity.this, "key_isMatchmaker", false)) {
                        getShortToastByString("红娘不能发布约会");
                    } else {

                        ImmediateDateActivity.startActivity(StoreDetailActivity.this);
                    }
                }
                break;
        }
    }


    private void creatDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("登录");
        builder.setMessage("使用此功能，请先登录哦");
        // Not cancelable, so the user must choose login or leave the screen.
        builder.setCancelable(false);
        //确定按钮
        builder.setPositiveButton("去登录", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                TIMHelper.doLoginType(StoreDetailActivity.this);
            }
        });

        builder.setNegativeButton("返回", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Going back from the prompt closes this activity.
                finish();
            }
        });
        mDialog = builder.create();
        mDialog.show();
    }

    private void start2Pay(boolean isGet, String couponName, String couponTime) {

        // Guests are sent to login instead of payment.
        if (isNullLogin()) {
            TIMHelper.doLogin(StoreDetailActivity.this);
        } else {
            Intent intent = new Intent(this, PayActivity.class);
            intent.putExtra("shop_name", mShopName);
            intent.putExtra("shop_id", mShopId);

            // Coupon extras are added only for a coupon already held, so the payment screen can
            // tell a plain order from one with a coupon.
            if (isGet) {
                intent.putExtra("coupon_name", couponName);
                intent.putExtra("coupon_time", couponTime);
            }

            startActivity(intent);
        }


    }


    /**
     * 初始化banner
     */
    private void initBanner() {
        mBanner.setBannerStyle(1);
        mBanner.setViewPagerIsScroll(true);
        mBanner.setImageLoader(new GlideImageLoader());
        // Auto play is off; pages change only when swiped.
        mBanner.isAutoPlay(false);
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (mPhotos != null) {
                    // Updates the counter on each page change; a position past the photo count
                    // shows 1.
                    mTvIndex.setText((position > mPhotos.size() ? 1 : position) + "/" + mPhotos.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mBanner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                // Shifts the click position down by one before opening the viewer, keeping 0 at 0:
                // position 3 opens the third photo at index 2.
                position = position == 0 ? 0 : (position - 1);
                showPhotoDialog(position);
            }
        });


    }

    /**
     * 显示照片详情
     */
    private void showPhotoDialog(int position) {
        // Nothing opens without photos.
        final List<String> data = mPhotos;
        if (data == null || data.size() == 0) {
            return;
        }

        // The viewer is built on first use and reused; its adapter and page listener keep the list
        // captured here.
        if (mPhotoDialog == null) {
            mPhotoDialog = new Dialog(this, R.style.Dialog_Fullscreen);
            View view = getLayoutInflater().inflate(R.layout.activity_big_pic, null);
            View.OnClickListener click = v -> mPhotoDialog.dismiss();
            View ivDelete = view.findViewById(R.id.iv_delete);
            ivDelete.setVisibility(View.GONE);
            mViewpager = (ViewPager) view.findViewById(R.id.viewpager);
            mTvPosition = (TextView) view.findViewById(R.id.tv_position);
            // The cast requires the photo list to be an ArrayList.
            mBigPicAdapter = new BigPicAdapter((ArrayList<String>) data);
            mViewpager.setOnClickListener(click);
            mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Shows the page one-based, so index 2 of 5 reads "3/5".
                    mTvPosition.setText(position + 1 + "/" + data.size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            mTvPosition.setText(position + 1 + "/" + data.size());

            mViewpager.setAdapter(mBigPicAdapter);
            // A negative position is clamped to the first page.
            mViewpager.setCurrentItem(position < 0 ? 0 : position);
            mPhotoDialog.setContentView(view);
            mPhotoDialog.show();
        } else {
            // Reopening jumps to the requested page and refreshes the counter before showing.
            mViewpager.setCurrentItem(position >= 0 ? position : 0);
            mTvPosition.setText(position + 1 + "/" + data.size());
            mPhotoDialog.show();
        }


    }

    /**
     * 显示举报弹窗
     */
    private void showRepoetDialog() {
        // Built once and reused; its listener reads the current comment when tapped, not when
        // built.
        if (mReportDialog == null) {
            mReportDialog = new BottomSheetDialog(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_user_dynamic_report, null);
            View.OnClickListener click = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.tv_report:
                            Intent intent = new Intent(StoreDetailActivity.this, ReportListActivity.class);
                            // Passes the comment's id and type 1 to the report screen.
                            intent.putExtra("/auth/getAuthInfoByMemberId", mResult.getShopComment().getId());
                            intent.putExtra("type", 1);
                            startActivity(intent);
                            mReportDialog.dismiss();
                            break;
                        case R.id.tv_cancel:
                            mReportDialog.dismiss();
                            break;
                    }
                }
            };
            View tvReport = view.findViewById(R.id.tv_report);
            tvReport.setOnClickListener(click);
            View tvBlock = view.findViewById(R.id.tv_block);
            // The block option of this shared layout is hidden, leaving only report and cancel.
            tvBlock.setVisibility(View.GONE);
            View tvCancel = view.findViewById(R.id.tv_cancel);
            tvCancel.setOnClickListener(click);
            mReportDialog.setContentView(view);
            mReportDialog.show();
        } else {
            mReportDialog.show();
        }
    }


    /**
     * 显示删除提示弹窗
     */
    private void showDeleteDialog() {
        if (mDeleteDialog == null) {
            mDeleteDialog = new BottomSheetDialog(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_user_dynamic_delete, null);
            View.OnClickListener click = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        // In the delete layout the view with this id is the delete action; the
                        // result arrives in showDeleteResult, which reloads the page.
                        case R.id.tv_block:
                            // 删除点评
                            mPresenter.deleteDynamic(StoreDetailActivity.this, mResult.getShopComment().getId());
                            mDeleteDialog.dismiss();
                            break;
                        case R.id.tv_cancel:
                            mDeleteDialog.dismiss();
                            break;
                    }
                }
            };
            View tvBlock = view.findViewById(R.id.tv_block);
            tvBlock.setOnClickListener(click);
            View tvCancel = view.findViewById(R.id.tv_cancel);
            tvCancel.setOnClickListener(click);
            mDeleteDialog.setContentView(view);
            mDeleteDialog.show();
        } else {
            mDeleteDialog.show();
        }
    }


    /**
     * 弹出地图选择框
     */
    private void showMapDialog() {
        if (mMapDialog == null) {
            mMapDialog = new BottomSheetDialog(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_map_navi, null);
            View.OnClickListener click = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.tv_gaode:
                            openMap(1);
                            break;
                        case R.id.tv_baidu:
                            openMap(2);
                            break;
                        case R.id.tv_tencent:
                            openMap(3);
                            break;
                        case R.id.tv_cancel:
                            mMapDialog.dismiss();
                            break;
                    }
                }
            };

            view.findViewById(R.id.tv_gaode).setOnClickListener(click);
            view.findViewById(R.id.tv_baidu).setOnClickListener(click);
            view.findViewById(R.id.tv_tencent).setOnClickListener(click);
            view.findViewById(R.id.tv_cancel).setOnClickListener(click);
            mMapDialog.setContentView(view);
            mMapDialog.show();
        } else {
            mMapDialog.show();
        }
    }


    /**
     * 打开第三方导航
     */
    private void openMap(int type) {

        if (type == 1) {
            // Checks by package name that the first map app is installed; if so it opens its
            // navigation URI with the shop coordinates.
            if (NetUtil.isAvilible(this, "com.autonavi.minimap")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                Uri uri = Uri.parse("androidamap://navi?sourceApplication=appname" + "&poiname=fangheng&lat=" + mLatitude + "&lon=" + mLongitude + "&dev=1&style=2");
                intent.setData(uri);
                startActivity(intent);
            } else {

                // Without that app a message is shown and the store page for it opens, if some app
                // can handle the market link.
                getShortToastByString("您尚未安装高德地图");
                Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
                Intent it = new Intent(Intent.ACTION_VIEW, uri);

/*判断是否有应用能打开该链接*/
                if (it.resolveActivity(getPackageManager()) != null) {
                    startActivity(it);
                }


            }
        } else if (type == 2) {
            if (NetUtil.isAvilible(this, "com.baidu.BaiduMap")) {
                try {
                    // Builds the second app's launch intent by parsing an intent URI; a malformed
                    // URI throws and nothing is started.
                    Intent intent = Intent.getIntent("intent://map/direction?" +
                            "destination=latlng:" + mLatitude + "," + mLongitude + "|name:我的目的地&mode=driving&" +
                            "&src=appname#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                    startActivity(intent);
                } catch (URISyntaxException e) {

                }
            } else {
                getShortToastByString("您尚未安装百度地图");
                Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
                Intent it = new Intent(Intent.ACTION_VIEW, uri);

/*判断是否有应用能打开该链接*/
                if (it.resolveActivity(getPackageManager()) != null) {
                    startActivity(it);
                }

            }
        } else if (type == 3) {
            // The third app has no installed check; resolveActivity decides whether its route URI
            // can open, otherwise a message is shown.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            Uri uri = Uri.parse("qqmap://map/routeplan?type=drive&to=" + "我的目的地" + "&tocoord=" + mLatitude + "," + mLongitude);
            intent.setData(uri);


            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                getShortToastByString("您尚未安装腾讯地图");
            }
        }


        // The map sheet closes after any choice, whether or not a map app opened.
        if (mMapDialog != null) {
            mMapDialog.dismiss();
        }
    }
}
