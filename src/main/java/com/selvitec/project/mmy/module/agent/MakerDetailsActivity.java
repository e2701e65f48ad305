/*
 * Shows a matchmaker's profile page: name, summary, tags, shop address and success-story images,
 * with actions to request service, message, phone and navigate to the shop. init creates the
 * AgentShopPresenter and sets up the banner and story list. It then asks the presenter for the
 * matchmaker detail by member id and, when a saved location exists, for agent data near it.
 * Results come back through the AgentShopView callbacks, which store the shop coordinates, phone
 * number, member id and agent id in fields that the click handlers read later. Until those
 * callbacks run, the fields keep their defaults of 0, 0.0 or null.
 */
package com.selvitec.project.mmy.module.agent;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.dialog.AppointmentDetailCancelDialog;
import com.selvitec.project.mmy.dialog.MianCoinAmpleDialog;
import com.selvitec.project.mmy.loader.BannerImageLoader;
import com.selvitec.project.mmy.module.home.shop.LocationTencentBean;
import com.selvitec.project.mmy.module.soubrette.MatchHelpBean;
import com.selvitec.project.mmy.module.soubrette.MessageMatchActivity;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.StatusBarUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class MakerDetailsActivity extends BaseActivity implements AgentShopView {
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_index)
    TextView tvIndex;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.ll_bottom_care)
    LinearLayout llBottomCase;
    @BindView(R.id.ll_bottom_msg)
    LinearLayout llBottomMsg;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.image_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_maker_name)
    TextView tvMakerName;
    @BindView(R.id.ll_shop_address)
    LinearLayout llShopAddress;
    @BindView(R.id.tv_service_num)
    TextView tvServiceNum;
    @BindView(R.id.tv_summary)
    TextView tvSummary;
    @BindView(R.id.tv_activity_location)
    TextView tvActivityLocation;
    @BindView(R.id.tv_service_shop)
    TextView tvServiceShop;
    @BindView(R.id.ll_dialing_phone)
    LinearLayout llDialoPhone;
    /**
     * Created in init before initData runs, because initData and the click handlers call it.
     */
    private AgentShopPresenter mPresenter;
    @BindView(R.id.rv_maker_story)
    RecyclerView rvMakerStory;
    /**
     * Read by the banner page counter; while it is null the counter text is left unchanged.
     */
    private List<String> mPhotos;
    private AgentMatchImgAdapter mAdapter;
    private String tags;
    @BindView(R.id.tv_maker_tag)
    LinearLayout tvMakerTag;
    /**
     * Shop latitude and longitude, filled by showMatchMakerDetail and put into the navigation
     * URIs; both are 0.0 until then.
     */
    private double mLatitude;

    private double mLongitude; //经度

    /**
     * Created on the first showMapDialog call and reused afterwards; openMap dismisses it after
     * launching.
     */
    private BottomSheetDialog mMapDialog;
    /**
     * Starts as the id passed in the intent, or 0 if none was passed, and is replaced by the
     * member id returned with the matchmaker detail. The message button sends whatever value it
     * holds at that moment.
     */
    private int mMemberId;
    @BindView(R.id.tv_stories_top)
    TextView tvSetoriesTop;
    /**
     * Dialed by the phone row; when it is null or empty the row is hidden, so it cannot be tapped.
     */
    private String mMatchMakerMobile;
    private int matchMakerId;
    /**
     * Set by showAgentDetail and sent with the arrive-shop request; it stays 0 if that callback
     * never delivers a result.
     */
    private int mAgentId;
    /**
     * Last saved user location read from preferences; its presence alone decides whether the
     * location request is made.
     */
    private LocationTencentBean mBean;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_maker_home_pager;
    }

    /**
     * Order matters: the presenter comes first, then the member id from the intent, and the views
     * are set up before data is requested so later callbacks find the banner and list adapter
     * ready.
     */
    @Override
    protected void init() {
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        mPresenter=new AgentShopPresenter(this);
        // Both startActivity overloads use this same path-like key, and the overload without an id
        // leaves the default of 0.
        mMemberId = getIntent().getIntExtra("/auth/getAuthInfoByMemberId", 0);
        initView();
        initRecycleView();
        initData();
    }


    private void initData() {
        mPresenter.getAgentMakerDetail(this,mMemberId);
        // When nothing is stored, Gson yields null and the location request is skipped.
        String json = SPUtil.getString(UiUtil.getContext(), "KEY_USER_LOCATION_BEAN");
        //经纬度关联
      mBean =new Gson().fromJson(json, new TypeToken<LocationTencentBean>() {
        }.getType());
        if (mBean != null) {
            // Longitude is passed before latitude here.
            mPresenter.getAgentLoactionDetail(this,mBean.getResult().getLongitude(),mBean.getResult().getLatitude());
        }
    }
    private void initView() {
        // No indicator dots are drawn; tv_index is updated in onPageSelected instead.
        banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.setViewPagerIsScroll(true);
        banner.setImageLoader(new BannerImageLoader());
        banner.isAutoPlay(true);
        // Auto-play advances every 5000 ms.
        banner.setDelayTime(5000);
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (mPhotos!=null){
                    // Shows "position/size", and a position larger than the size is shown as 1.
                    // With 3 photos, position 4 shows "1/3" and position 2 shows "2/3".
                    tvIndex.setText((position > mPhotos.size() ? 1 : position) + "/" + mPhotos.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });



    }
    private void initRecycleView() {
        LinearLayoutManager lm = new LinearLayoutManager(this);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        rvMakerStory.setLayoutManager(lm);
        mAdapter = new AgentMatchImgAdapter(R.layout.item_agent_match_img);
        rvMakerStory.setAdapter(mAdapter);
        // Item clicks are registered but the handler is empty.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // Nested scrolling is turned off so the list does not run its own nested scroll inside the
        // page layout.
        rvMakerStory.setNestedScrollingEnabled(false);
    }

    /**
     * Opens the page without a member id, so the detail request goes out with 0.
     */
    public static void startActivity( Activity context) {
        Intent intent = new Intent(context, MakerDetailsActivity.class);
        context.startActivity(intent);
    }

    /**
     * @param context
     * @param memberId    用户ID
     */
    public static void startActivity(Activity context, int memberId) {
        Intent intent = new Intent(context, MakerDetailsActivity.class);
        // The key must match the one read in init.
        intent.putExtra("/auth/getAuthInfoByMemberId", memberId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    /**
     * One handler serves all bound clicks and dispatches on the view id.
     */
    @OnClick({ R.id.iv_back, R.id.ll_bottom_care, R.id.ll_location, R.id.ll_bottom_msg, R.id.ll_dialing_phone,R.id.iv_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_bottom_care:
                // Asks whether to contact the matchmaker. Only the dialog's onCancel callback
                // sends the arrive-shop request with mAgentId; onConfirm just closes the dialog. A
                // true response then shows the success dialog through matchmakerArriveShop.
                AppointmentDetailCancelDialog detailCancelDialog = new AppointmentDetailCancelDialog(MakerDetailsActivity.this, R.layout.dialog_tip_sure, "是否联系红娘为你服务")
                        .builder();
                detailCancelDialog.setDialogClickListener(new AppointmentDetailCancelDialog.DialogClickListener() {
                    @Override
                    public void onConfirm() {
                        detailCancelDialog.cancle();

                    }

                    @Override
                    public void onCancel() {
                        detailCancelDialog.cancle();
                        //调取联系更牛的接口
                        mPresenter.getMatchmakerArriveShop(MakerDetailsActivity.this,mAgentId);
                    }
                });
                detailCancelDialog.show();


                break;
            case R.id.ll_location:

                //弹出窗口  先进行经纬度的赋值 然后 进行地图的跳转
                showMapDialog();

                break;
            case R.id.ll_bottom_msg:
                // Passes an empty first argument and the member id as text, which by now may be
                // the id from the detail response.
                MessageMatchActivity.startActivity(this,"", String.valueOf(mMemberId));
                break;
            case R.id.ll_dialing_phone:
                // ACTION_CALL dials directly and needs CALL_PHONE. Without that grant the click
                // returns before starting the call, and no permission is requested.
                Intent callIntent =new Intent(Intent.ACTION_CALL);
                Uri uri=Uri.parse("tel:"+mMatchMakerMobile);
                callIntent.setData(uri);
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                startActivity(callIntent);
                break;
            default:
                break;
        }
    }
    /**
     * Shown when the arrive-shop request reports success; its button only closes it.
     */
    private void showGetMakerSuccess() {
        MianCoinAmpleDialog ampleDialog = new MianCoinAmpleDialog(MakerDetailsActivity.this, R.layout.dialog_getmaker_succese).builder();
        ampleDialog.setDialogClickListener(new MianCoinAmpleDialog.DialogClickListener() {
            @Override
            public void confirm() {
                ampleDialog.cancle();
            }
        });
        ampleDialog.show();
    }

    //点击事件  判断是调用高德 百度 还是腾讯  还是取消

    private void showMapDialog() {
        // Built on first use by inflating the navigation sheet and wiring its four buttons to one
        // listener; later calls show the same dialog again.
        if (mMapDialog == null) {
            mMapDialog = new BottomSheetDialog(this);

            View view = getLayoutInflater().inflate(R.layout.dialog_map_navi, null);

            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {

                        // Each map button maps to a type code for openMap: 1, 2 or 3.
                        case R.id.tv_gaode://高德导航
                            openMap(1);
                            break;
                        case R.id.tv_baidu://百度导航
                            openMap(2);
                            break;
                        case R.id.tv_tencent://腾讯导航
                            openMap(3);
                            break;
                        case R.id.tv_cancel://关闭dialog
                            mMapDialog.dismiss();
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
     * Starts navigation to the stored shop coordinates in the map app chosen by type. Codes 1 and
     * 2 first check that the app's package is installed, while code 3 asks the package manager
     * whether any app handles the URI. When the app is missing, a store page is opened. The map
     * sheet is closed afterwards whatever the type.
     */
    private void openMap(int type) {
        if (type == 1) {//高德地图导航
            if (NetUtil.isAvilible(this, "com.autonavi.minimap")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // Latitude and longitude go in as separate parameters, for example
                // lat=31.2&lon=121.4, while dev and style are fixed at 1 and 2.
                StringBuffer stringBuffer = new StringBuffer("androidamap://navi?sourceApplication=")
                        .append("appname")
                        .append("&poiname=")
                        .append("fangheng")
                        .append("&lat=")
                        .append(mLatitude)
                        .append("&lon=")
                        .append(mLongitude)
                        .append("&dev=")
                        .append(1)
                        .append("&style=")
                        .append(2);
                Uri uri = Uri.parse(stringBuffer.toString());
                intent.setData(uri);

                startActivity(intent);
            } else {//未安装
                getShortToastByString("您尚未安装高德地图");
                Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // The store intent is started only if some app can handle it, so devices without a
                // store get just the toast.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
            }
        } else if (type == 2) {
            if (NetUtil.isAvilible(this, "com.baidu.BaiduMap")) {
                try {
                    // Intent.getIntent parses an intent: URI whose fragment sets the scheme and
                    // package, with the destination given as "lat,lng". A parse failure is caught
                    // and nothing is launched.
                    Intent intent = Intent.getIntent("intent://map/direction?" +
                            "destination=latlng:" + mLatitude + "," + mLongitude + "|name:我的目的地" +        //终点
                            "&mode=driving&&" +
                            "src=appname" +
                            "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                    startActivity(intent); //启动调用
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
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // The destination coordinates go in tocoord as "lat,lng".
            StringBuffer stringBuffer = new StringBuffer("qqmap://map/routeplan?type=drive&to=")
                    .append("我的目的地")
                    .append("&tocoord=")
                    .append(mLatitude)
                    .append(",")
                    .append(mLongitude);
            Uri uri = Uri.parse(stringBuffer.toString());
            intent.setData(uri);
            // For this type, availability is checked by resolving the intent itself rather than by
            // package name.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                getShortToastByString("您尚未安装腾讯地图");
                Uri uri1 = Uri.parse("market://details?id=com.tencent.map");
                Intent it1 = new Intent(Intent.ACTION_VIEW, uri1);
                startActivity(it1);
            }
        }
        // The null check covers calls made before the sheet has been built.
        if (mMapDialog != null) {
            mMapDialog.dismiss();
        }
    }

    @Override
    public void showAgentDetail(AgentDetailBean response) {
        // Only the agent id is kept from this response; a null result leaves mAgentId unchanged.
        AgentDetailBean.ResultBean result = response.result;
        if (result!=null){
            mAgentId = result.id;
        }

    }

    /**
     * Callbacks this page does not use are left empty.
     */
    @Override
    public void showMemberList(AgentMemberBean response) {

    }

    @Override
    public void moreMemberList(AgentMemberBean response) {

    }

    @Override
    public void showMatchList(AgentMakerBean response) {

    }

    @Override
    public void showMatchMakerDetail(MatchMakerBean response) {
        // Main detail callback; nothing changes when the result is null.
        MatchMakerBean.ResultBean result = response.result;
        if (result!=null){
            //底部经纬度赋值
            mLatitude = result.agent.latitude;
            mLongitude = result.agent.longitude;

            mMatchMakerMobile = result.mobile;
            // The phone row is shown only when the mobile number is non-empty.
            if (mMatchMakerMobile==null || TextUtils.isEmpty(mMatchMakerMobile)){
                llDialoPhone.setVisibility(View.GONE);
            }else{
                llDialoPhone.setVisibility(View.VISIBLE);
            }

            // Overwrites the member id taken from the intent. The matchmaker's own id is then used
            // to request the member stories list.
            mMemberId = result.memberId;
            matchMakerId = result.id;
            mPresenter.getMatchVipList(this,matchMakerId);

            tvMakerName.setText(result.nickname);
            tvSummary.setText(result.summary);
            tvServiceNum.setText("累积服务 "+result.serviceMemberCount+" 人");

            // This is the same object as result.agent; its address and name fill the shop section.
            MatchMakerBean.ResultBean.AgentBean agentBean = response.result.agent;
            tvActivityLocation.setText(agentBean.contactAddress);
            tvServiceShop.setText(agentBean.name);

            NetUtil.glideNoneImg680(MakerDetailsActivity.this,result.avatar,ivAvatar);
            // Tags come as one comma-separated string. The tag row is cleared first so a repeated
            // callback does not duplicate chips, then one styled TextView with equal layout weight
            // is added per tag, so "a,b" gives two chips.
            tags = result.tags;
            if (result.tags!=null){
                String[] split = tags.split(",");
                tvMakerTag.removeAllViews();
                for (String s : split) {
                    TextView textView = new TextView(MakerDetailsActivity.this);
                    textView.setText(s);
                    textView.setTextSize(12);
                    textView.setTextColor(Color.parseColor("#ff2b98"));
                    textView.setGravity(Gravity.CENTER);
                    textView.setBackgroundResource(R.drawable.shape_shop_tag_bg);

                    LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                    // These margins are in pixels, not dp.
                    llp.setMargins(8, 4, 10, 4);
                    textView.setLayoutParams(llp);
                    tvMakerTag.addView(textView);
                }
            }
        }

    }

    @Override
    public void showCreateResult(BooleanBean response) {

    }

    @Override
    public void showMatchHelp(MatchHelpBean response) {

    }

    @Override
    public void matchmakerArriveShop(BooleanBean response) {
        // Only a true result shows the success dialog; false is ignored.
        if (response.isResult()) {//创建成功
            showGetMakerSuccess();
        }
    }

    @Override
    public void showMatchVipStory(MatchVipBean response) {
        // Only the first entry's photos are used, given as a comma-separated URL string, so
        // "u1,u2" gives two images; setNewData replaces the list. The header is shown when at
        // least one image results and hidden for a null or empty result.
        if (response.result!=null && !response.result.isEmpty()){
        List<MatchVipBean.ResultBean> result = response.result;
        MatchVipBean.ResultBean resultBean = result.get(0);
        String photos = resultBean.photos;
        String[] split = photos.split(",");
        List<String> imgList = new ArrayList<String>();
        for (String imgUrl : split) {
            imgList.add(imgUrl);
        }
        mAdapter.setNewData(imgList);
        if (imgList!=null && imgList.size()>0){
            tvSetoriesTop.setVisibility(View.VISIBLE);
        }else{
            tvSetoriesTop.setVisibility(View.GONE);
        }
        }else{
            tvSetoriesTop.setVisibility(View.GONE);
        }
    }
}
