/*
 * Shows the agent shop closest to the user's saved location. It reads a stored LocationTencentBean
 * JSON and passes its coordinates to AgentShopPresenter. The presenter replies through the
 * AgentShopView callbacks. showAgentDetail fills the header, keeps the shop id, coordinates,
 * photos and phone number in fields, and then asks for the shop's matchmakers and recent visitors,
 * which come back in showMatchList and showMemberList. Click handlers read those stored fields to
 * preview photos, place a call, open map navigation or open the list screens, so each one acts
 * only after the detail response has arrived.
 */
package com.selvitec.project.mmy.module.agent;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.adapter.VipUserAdapter;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.dialog.AppointmentDetailCancelDialog;
import com.selvitec.project.mmy.dialog.MianCoinAmpleDialog;
import com.selvitec.project.mmy.loader.BannerImageLoader;
import com.selvitec.project.mmy.module.home.shop.LocationTencentBean;
import com.selvitec.project.mmy.module.soubrette.MatchHelpBean;
import com.selvitec.project.mmy.module.user.UserCenterActivity;
import com.selvitec.project.mmy.module.user.UserInfoActivity;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.StatusBarUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.ImagePreviewActivity;
import com.youth.banner.Banner;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen that acts as the AgentShopView for AgentShopPresenter. Views are bound by ButterKnife,
 * and every network result arrives through the overridden show callbacks.
 */
public class AgentShopActivity extends BaseActivity implements AgentShopView {


    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.tv_index)
    TextView mTvIndex;
    @BindView(R.id.iv_shop_banner)
    ImageView mShopBanner;
    @BindView(R.id.tv_shop_name)
    TextView mTvShopName;
    @BindView(R.id.tv_shop_time)
    TextView mTvShopTime;
    @BindView(R.id.tv_shop_tag)
    LinearLayout tvShopTag;
    @BindView(R.id.ll_shop_details)
    LinearLayout mLlShopDetails;
    @BindView(R.id.iv_location)
    ImageView mIvLocation;
    @BindView(R.id.tv_activity_location)
    TextView mTvActivityLocation;
    @BindView(R.id.ll_location)
    LinearLayout mLlLocation;
    @BindView(R.id.tv_shop_mobile)
    TextView mTvShopMobile;
    @BindView(R.id.tv_shop_details)
    TextView tvShopDetails;
    @BindView(R.id.ll_maker)
    LinearLayout llMaker;
    @BindView(R.id.rv_maker)
    RecyclerView mRvMaker;
    @BindView(R.id.ll_vip)
    LinearLayout llVip;
    @BindView(R.id.tv_vip_title)
    TextView tvVipTitle;
    @BindView(R.id.rv_shop_content)
    RecyclerView mRvShopContent;
    @BindView(R.id.scroll_detail)
    NestedScrollView mScrollDetail;
    @BindView(R.id.tv_shop_maker)
    TextView tvShopMaker;
    @BindView(R.id.rl_vip_icon)
    RelativeLayout rlVipIcon;
    @BindView(R.id.tv_all_shop)
    TextView tvAllShop;
    /**
     * Built lazily on the first location tap and then reused, so its click listeners are attached
     * only once.
     */
    private BottomSheetDialog mMapDialog;
    /**
     * Zero until showAgentDetail runs; the location click treats a zero latitude as "no shop
     * loaded yet".
     */
    private double mLatitude;
    private double mLongitude;
    private AgentDetailAdapter mContentAdapter;
    private AgentUserAdapter mUserAdapter;
    private AgentMakerAdapter mMakerAdapter;
    /**
     * Banner image URLs from the shop detail; null until the detail arrives, and read by both the
     * page counter and the full-screen preview.
     */
    private List<String> mPhotos;
    private AgentShopPresenter mPresenter;
    /**
     * The full visitor list from the server, of which only the first five are shown;
     * moreMemberList appends later pages to it.
     */
    private List<AgentMemberBean.ResultBean> mResult;
    private int mTotalCount;
    private LocationTencentBean mBean;
    /**
     * Shop id taken from the detail response; it is sent with the matchmaker, recent-visitor and
     * arrive-shop requests.
     */
    private int mAgentId;
    private VipUserAdapter vipUserAdapter;
    /**
     * Latest shop detail, kept so the phone click can read the telephone number after the header
     * has been filled.
     */
    private AgentDetailBean.ResultBean result;

    /**
     * Puts no extras on the intent, so the shop shown always comes from the saved location rather
     * than from the caller.
     */
    public static void startActivity(Activity context) {
        Intent agentShop = new Intent(context, AgentShopActivity.class);
        context.startActivity(agentShop);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agent_shop;
    }

    @Override
    protected void init() {

        StatusBarUtil.transparencyBar(this);

        StatusBarUtil.StatusBarLightMode(this);

        mPresenter = new AgentShopPresenter(this);

        initView();

        initRecycler();

        initData();


    }

    /**
     * Sets up the photo carousel to auto-advance every 5000 ms; its images are supplied later in
     * showAgentDetail.
     */
    private void initView() {
        mBanner.setBannerStyle(0);
        mBanner.setIndicatorGravity(6);
        mBanner.setViewPagerIsScroll(true);
        mBanner.setImageLoader(new BannerImageLoader());
        mBanner.isAutoPlay(true);
        mBanner.setDelayTime(5000);
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Keeps the "current/total" label in step with the carousel, and does nothing
                // until photos are known.
                if (mPhotos != null) {
                    mTvIndex.setText((position > mPhotos.size() ? 1 : position) + "/" + mPhotos.size());
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Starts the whole load chain, because every other request depends on the shop id returned for
     * these coordinates.
     */
    private void initData() {
        String locationBean = SPUtil.getString(UiUtil.getContext(), "KEY_USER_LOCATION_BEAN");
        Gson gson = new Gson();
        // Gson yields null when nothing was stored, which the check below relies on.
        mBean = gson.fromJson(locationBean, new TypeToken<LocationTencentBean>() {
        }.getType());

        // The saved location JSON must exist and hold a result; with no stored value or no result,
        // the shop detail request is skipped.
        if (mBean != null && mBean.getResult() != null) {
            mPresenter.getAgentLoactionDetail(this, mBean.getResult().getLongitude(), mBean.getResult().getLatitude());
        }

    }

    /**
     * Both lists scroll horizontally. The visitor list ends with a synthetic "more" item, and the
     * matchmaker list opens a matchmaker's details.
     */
    private void initRecycler() {
        LinearLayoutManager layoutHorizontal = new LinearLayoutManager(this);
        layoutHorizontal.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvShopContent.setLayoutManager(layoutHorizontal);

        // Adapter for the recent-visitor avatars; the trailing item in its data is the load-more
        // placeholder added in showMemberList.
        vipUserAdapter = new VipUserAdapter(R.layout.item_selection_icon,1);
        mRvShopContent.setAdapter(vipUserAdapter);
        vipUserAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AgentMemberBean.ResultBean resultBean = vipUserAdapter.getData().get(position);
                // The last position is always the placeholder added by showMemberList, so tapping
                // it opens the full recent-visitor list instead of a profile.
                if (position == vipUserAdapter.getData().size() - 1) {
                    AgentMakerListActivity.startActivity(AgentShopActivity.this, "RecentVip");
                } else {
                    // Compares the member id as a string against the logged-in user id; a match
                    // opens the user's own center.
                    if (TextUtils.equals(NetUtil.getUser(), String.valueOf(resultBean.memberId))) {
                        UserCenterActivity.startActivity(AgentShopActivity.this);
                    }else{
                        // Another member's profile opens only if that member made their shop visit
                        // public; otherwise a toast is shown.
                        if (resultBean.isPublicArrivalShop) {
                            UserInfoActivity.startActivity(AgentShopActivity.this, resultBean.memberId, resultBean.avatar, 1);
                        }else {
                            getShortToastByString("对方未公开到店信息，不能查看对方的信息");
                        }
                    }
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvMaker.setLayoutManager(layoutManager);


        // Holds the shop's matchmakers; its data is replaced wholesale in showMatchList.
        mMakerAdapter = new AgentMakerAdapter(R.layout.item_agent_maker);
        mRvMaker.setAdapter(mMakerAdapter);

        mMakerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the details screen of the tapped matchmaker, passing that matchmaker's
                // member id.
                AgentMakerBean.ResultBean resultBean = mMakerAdapter.getData().get(position);
                MakerDetailsActivity.startActivity(AgentShopActivity.this,resultBean.memberId);
            }
        });
    }


    /**
     * Single handler for the header and shop-info clicks; each case reads state that
     * showAgentDetail has filled in.
     */
    @OnClick({R.id.iv_back, R.id.ll_shop_details, R.id.ll_location, R.id.ll_maker,
            R.id.iv_shop_banner,R.id.banner,R.id.tv_shop_mobile})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.banner:
                // With no photos loaded yet, tapping the carousel does nothing.
                if (mPhotos == null || mPhotos.size() == 0) {
                    return;
                } else {
                    // Wraps each URL in an ImageInfo with only the large-image URL set, since that
                    // is what the preview screen receives.
                    ArrayList<ImageInfo> imageInfoList = new ArrayList<>();
                    for (int i = 0; i < mPhotos.size(); i++) {
                        ImageInfo imageInfo = new ImageInfo();
                        imageInfo.setBigImageUrl(mPhotos.get(i));
                        imageInfoList.add(imageInfo);
                    }
                    //预览大图
                    Intent intentPreview = new Intent(this, ImagePreviewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(ImagePreviewActivity.IMAGE_INFO, imageInfoList);
                    // The preview always opens on the first photo, whichever carousel page is
                    // showing.
                    bundle.putInt(ImagePreviewActivity.CURRENT_ITEM, 0);
                    intentPreview.putExtras(bundle);
                    startActivity(intentPreview);
                    // Passing 0 for both animations makes the preview appear without a transition.
                    overridePendingTransition(0, 0);
                }
                break;
            case R.id.iv_shop_banner:

                // Dialog asking whether a matchmaker should serve the user; its cancel callback
                // sends the arrive-shop request for mAgentId, whose result is handled in
                // matchmakerArriveShop.
                AppointmentDetailCancelDialog detailCancelDialog = new AppointmentDetailCancelDialog(this
                        , R.layout.dialog_tip_sure, "是否联系红娘为你服务").builder();
                detailCancelDialog.setDialogClickListener(new AppointmentDetailCancelDialog.DialogClickListener() {
                    @Override
                    public void onConfirm() {
                        detailCancelDialog.cancle();
                    }

                    @Override
                    public void onCancel() {
                        detailCancelDialog.cancle();
                        mPresenter.getMatchmakerArriveShop(AgentShopActivity.this, mAgentId);
                    }
                });
                detailCancelDialog.show();

                break;
            case R.id.tv_shop_mobile:
                // The call starts only when a telephone number is known and CALL_PHONE is already
                // granted; otherwise the tap has no effect and no permission prompt is shown.
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                Uri data = null;
                if (result != null && result.telephone != null) {
                    data = Uri.parse("tel:" + result.telephone);
                    callIntent.setData(data);
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        startActivity(callIntent);
                    }
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_shop_details:
                Intent shopDetails = new Intent(this, AgentShopDetailsActivity.class);
                startActivity(shopDetails);
                break;
            case R.id.ll_location:
                // Until showAgentDetail has set a nonzero latitude, tapping the address does
                // nothing.
                if (mLatitude != 0) {
                    showMapDialog();
                }
                break;
            case R.id.ll_maker:
                AgentMakerListActivity.startActivity(this);
                break;
        }
    }

    /**
     * Confirmation dialog shared by showMatchHelp and matchmakerArriveShop; its only button closes
     * it.
     */
    private void showGetMakerSuccess() {
        MianCoinAmpleDialog ampleDialog = new MianCoinAmpleDialog(this
                , R.layout.dialog_getmaker_succese).builder();
        ampleDialog.setDialogClickListener(new MianCoinAmpleDialog.DialogClickListener() {
            @Override
            public void confirm() {
                ampleDialog.cancle();
            }
        });
        ampleDialog.show();
    }

    @Override
    public void showAgentDetail(AgentDetailBean response) {
        // The response object is kept even when it is null, so the phone click can check it later.
        result = response.result;
        if (result != null) {
            mAgentId = result.id;
            // The matchmaker and recent-visitor requests can only be sent now, because they need
            // the shop id from this response.
            mPresenter.getAgentMatchmakerList(this, mAgentId);//获取门店中所有的红娘
            mPresenter.getRecentArriveShopMemberList(this, mAgentId);
            mLatitude = result.latitude;
            mLongitude = result.longitude;
            mPhotos = result.photos;
            // The label is set to "1/n" here because onPageSelected may not fire for the first
            // page; for example, 4 photos give "1/4".
            if (mPhotos != null) {
                mBanner.setImages(mPhotos);
                mBanner.start();
                mTvIndex.setVisibility(View.VISIBLE);
                mTvIndex.setText("1/" + mPhotos.size());
            }
            mTvShopName.setText(result.name);
            mTvShopTime.setText(result.businessHours);
            mTvActivityLocation.setText(result.contactAddress);
            mTvShopMobile.setText(result.telephone);
        }
    }

    @Override
    public void showMemberList(AgentMemberBean response) {
        // Stores the list and total count; moreMemberList later appends to this same list.
        mResult = response.result;
        mTotalCount = response.totalCount;

        List<AgentMemberBean.ResultBean> recentList = new ArrayList<>();
        // With no visitors, the title and the icon row are hidden and the adapter keeps whatever
        // data it already had.
        if(mResult == null || mResult.size() == 0){
            tvVipTitle.setVisibility(View.GONE);
            rlVipIcon.setVisibility(View.GONE);
            return;
        }
        // Copies at most the first five members; for example, 8 members give 5 avatars.
        for (int i = 0; i < mResult.size(); i++) {
            if (5 > i) {//只显示前5位
                AgentMemberBean.ResultBean bean = mResult.get(i);
                recentList.add(bean);
            }
        }
        // Adds the load-more placeholder as the final item, so 8 members give 6 adapter items with
        // the placeholder at position 5. It is marked public so it is treated the same way as a
        // public member.
        AgentMemberBean.ResultBean loadBean = new AgentMemberBean.ResultBean();
        loadBean.loadMore = 1;
        loadBean.isPublicArrivalShop = true;
        recentList.add(loadBean);
        vipUserAdapter.setNewData(recentList);

    }

    /**
     * Handles a following page of visitors: a non-empty page ends the adapter's loading state, and
     * an empty one marks the end of the list.
     */
    @Override
    public void moreMemberList(AgentMemberBean response) {
        List<AgentMemberBean.ResultBean> result = response.result;
        mTotalCount = response.totalCount;
        if (result != null && result.size() > 0) {

            // New members are added only to the stored list, not to the adapter's displayed data,
            // so the row of five avatars stays the same.
            mResult.addAll(result);
            vipUserAdapter.loadMoreComplete();
        } else {
            vipUserAdapter.loadMoreEnd();
        }
    }

    /**
     * Replaces the matchmaker row with the server's list.
     */
    @Override
    public void showMatchList(AgentMakerBean response) {
        mMakerAdapter.setNewData(response.result);
    }



    @Override
    public void showMatchMakerDetail(MatchMakerBean response) {

    }

    @Override
    public void showCreateResult(BooleanBean booleanBean) {

    }

    @Override
    public void showMatchHelp(MatchHelpBean response) {
        showGetMakerSuccess();
    }

    @Override
    public void matchmakerArriveShop(BooleanBean response) {
        // The success dialog appears only when the server reports a true result.
        if (response.isResult()) showGetMakerSuccess();
    }

    @Override
    public void showMatchVipStory(MatchVipBean response) {

    }

    /**
     * 显示地图选择
     */
    private void showMapDialog() {
        // Creating the dialog on first use means later taps only reshow it, with the same
        // listeners.
        if (this.mMapDialog == null) {
            this.mMapDialog = new BottomSheetDialog(this);
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_map_navi, null);
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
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
            dialogView.findViewById(R.id.tv_gaode).setOnClickListener(onClickListener);
            dialogView.findViewById(R.id.tv_baidu).setOnClickListener(onClickListener);
            dialogView.findViewById(R.id.tv_tencent).setOnClickListener(onClickListener);
            dialogView.findViewById(R.id.tv_cancel).setOnClickListener(onClickListener);
            this.mMapDialog.setContentView(dialogView);

            this.mMapDialog.show();
        } else {
            this.mMapDialog.show();
        }
    }

    /**
     * 打开地图
     *
     * @param type 地图类型：1 高德，2 百度，3 腾讯
     */
    private void openMap(int type) {
        // Each branch first checks whether the matching navigation app is installed and launches
        // it with the shop's coordinates. If it is missing, the branch shows a toast and opens
        // that app's store page.
        if (type == 1) {
            if (NetUtil.isAvilible(this, "com.autonavi.minimap")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // Latitude and longitude are inserted as Java's default double formatting, for
                // example 31.2 and 121.5.
                Uri uri = Uri.parse("androidamap://navi?sourceApplication=appname&poiname=fangheng" +
                        "&lat=" + mLatitude + "&lon=" + mLongitude + "&dev=1&style=2");
                intent.setData(uri);
                startActivity(intent);
            } else {
                getShortToastByString("您尚未安装高德地图");
                Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // The store page opens only if some installed app can handle the market link.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);//跳转到应用商店
                }
            }
        } else if (type == 2) {
            if (NetUtil.isAvilible(this, "com.baidu.BaiduMap")) {

                try {
                    // Parses a full intent URI that names its package, so it opens that app
                    // directly; a malformed URI is caught and nothing is launched.
                    Intent intent = Intent.getIntent("intent://map/direction?" +
                            "destination=latlng:" + mLatitude + "," + mLongitude + "|name:我的目的地" +
                            "&mode=driving&" +
                            "&src=appname" +
                            "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");

                    startActivity(intent); //启动调用
                } catch (URISyntaxException e) {
                }

            } else {
                getShortToastByString("您尚未安装百度地图");
                Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);//跳转到应用商店
                }
            }
        } else if (type == 3) {
            // This branch checks whether the intent can be resolved rather than checking for a
            // package name.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            Uri uri = Uri.parse("qqmap://map/routeplan?type=drive&to=" + "我的目的地" + "&tocoord=" + mLatitude + "," + mLongitude);
            intent.setData(uri);
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                getShortToastByString("您尚未安装腾讯地图");
                Uri uri1 = Uri.parse("market://details?id=com.tencent.map");
                Intent intent11 = new Intent(Intent.ACTION_VIEW, uri1);
                startActivity(intent11);//跳转到应用商店
            }
        }

        // The picker sheet closes after any choice, whether an app was launched or a store page
        // was opened.
        if (mMapDialog != null) {
            mMapDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
