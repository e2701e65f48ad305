/*
 * Shows one activity's detail screen. init reads the id passed through startActivity, sets up the
 * rich-content list and asks ActiviDetailPresenter to load the detail, which calls back
 * showActivityDetail on the main thread. That callback fills the views and stores the fields the
 * click handlers later read: price, time, phone, photo, coordinates, share info and the deadline
 * flag. Until it has run, those handlers see default values. From the screen the user can open
 * registration, dial the contact number, zoom the photo, share to WeChat through Umeng, or pick a
 * map app for navigation, and leaving returns the visit count to the caller.
 */
package com.selvitec.project.mmy.module.home.activi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.chrisbanes.photoview.PhotoView;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.module.home.square.DynamicListBean;
import com.selvitec.project.mmy.module.home.topic.TopicDetailAdapter;
import com.selvitec.project.mmy.module.home.topic.TopicDetailBean;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.StatusBarUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.video.LoadVideoActivity;
import com.selvitec.project.mmy.view.LoadingLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

import java.net.URISyntaxException;
import java.util.List;

public class ActiviDetailActivity extends BaseActivity implements IActiviView {


    @BindView(R.id.iv_photo)
    ImageView mIvPhoto;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.iv_call)
    ImageView mIvCall;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.tv_detail_time)
    TextView mTvDetailTime;
    @BindView(R.id.tv_detail_location)
    TextView mTvDetailLocation;
    @BindView(R.id.ll_detail_location)
    LinearLayout mLlDetailLocation;
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.loadlayout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.iv_location)
    ImageView iv_location;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    @BindView(R.id.tv_activity_number)
    TextView tv_activity_number;//活动信息 段道 的 已报名多少人
    @BindView(R.id.tv_activity_price)
    TextView tv_activity_price;
    @BindView(R.id.tv_activity_state)
    TextView tv_activity_state;
    @BindView(R.id.tv_activity_name)
    TextView tv_activity_name;
    private ActiviDetailPresenter mPresenter;
    /**
     * Null until showActivityDetail receives a non-null result; back navigation and the commit
     * click check it before reading the visit count or the enrollment notice.
     */
    private ActiviDetailBean.ResultBean mResultBean;
    private int mActiviId;
    /**
     * Copied from the detail's isApplyEnd, so it stays false until the detail has loaded.
     */
    private boolean mApplyEnd;
    private TopicDetailAdapter mAdapter;
    /**
     * A longitude of exactly 0 means no location here: it hides iv_location and stops the location
     * row from opening the map dialog.
     */
    private double mLongitude;
    private double mLatitude;
    private BottomSheetDialog mMapDialog;
    /**
     * Remaining places: registration limit minus applicants, clamped so it is never below 0.
     */
    private int mSApply;
    private Dialog mPhotoDialog;
    private PhotoView mPhotoImage;
    private ActiviDetailBean.ResultBean.ShareInfoBean mShareInfo;
    private String mActivityPhoto;
    private String mActivityMobile;
    private double mActivityCost;
    private String mActivityTime;
    private long mTimeStamp;

    /**
     * The id goes under the "shop_id" extra, which init reads back with 0 as the default when it
     * is absent.
     */
    public static void startActivity(Activity context, int shopId) {
        Intent intent = new Intent(context, ActiviDetailActivity.class);
        intent.putExtra("shop_id", shopId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_activi_detail;
    }

    @Override
    protected void init() {
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        mActiviId = getIntent().getIntExtra("shop_id", 0);

        mPresenter = new ActiviDetailPresenter(this);

        initRecycler();

        // The loading layout gets status 4 before the request, and showActivityDetail sets it to 0
        // once the response is handled.
        mLoadingLayout.setStatus(4);
        initData();
    }

    /**
     * Once the detail is loaded, the latest visit count is returned as the "data" extra under
     * result code 68; the back icon in onViewClicked sets the same result.
     */
    @Override
    public void onBackPressed() {
        if (mResultBean != null) {
            Intent intent = new Intent();
            intent.putExtra("data", mResultBean.getVisitNumber());
            setResult(68, intent);
            finish();
        }
        super.onBackPressed();
    }

    private void initRecycler() {
        // Vertical scrolling is turned off here and nested scrolling below, so the list never
        // scrolls on its own inside the screen.
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRvContent.setLayoutManager(manager);

        mAdapter = new TopicDetailAdapter(R.layout.item_activity_detail_list);
        mRvContent.setAdapter(mAdapter);
        mRvContent.setNestedScrollingEnabled(false);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TopicDetailBean.ResultBean.ContentBean contentBean = mAdapter.getData().get(position);
                // Image items do nothing on click; only video items react.
                if (TextUtils.equals(contentBean.getType(), "image")) {

                } else if (TextUtils.equals(contentBean.getType(), "video")) {
                    // The video item's URL, size and cover are copied into a DynamicListBean,
                    // which is what LoadVideoActivity receives as the "data" extra with type 1;
                    // the transition animation is turned off.
                    DynamicListBean.ResultBean bean = new DynamicListBean.ResultBean();
                    bean.setVideoUrl(contentBean.getContent());
                    bean.setVideoWidth(contentBean.getWidth());
                    bean.setVideoHeight(contentBean.getHeight());
                    bean.setVideoCover(contentBean.getVideoCover());

                    Intent intent = new Intent(ActiviDetailActivity.this, LoadVideoActivity.class);
                    intent.putExtra("data", bean);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                }
            }
        });

    }

    private void initData() {
        mPresenter.loadActiviDetail(this, mActiviId);
    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.tv_commit, R.id.ll_detail_location, R.id.iv_call, R.id.iv_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if (mResultBean != null) {
                    Intent intent = new Intent();
                    intent.putExtra("data", mResultBean.getVisitNumber());
                    setResult(68, intent);
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.iv_share:
                showShareDialog();
                break;
            //立即报名
            case R.id.tv_commit:
                // Once the deadline flag is set, a click only shows a toast. Otherwise
                // ActiviApplyActivity gets the id, the time text and the cost, plus the enrollment
                // notice when the detail is loaded.
                if (mApplyEnd) {
                    getShortToastByString("报名已截止");
                } else {
                    Intent intent1 = new Intent(this, ActiviApplyActivity.class);
                    intent1.putExtra("shop_id", mActiviId);
                    intent1.putExtra("coupon_time", mActivityTime);
                    intent1.putExtra("price", mActivityCost);

                    if (mResultBean != null) {
                        intent1.putExtra("data", mResultBean.getEnrollNotice());
                    }

                    startActivity(intent1);

                }
                break;
            case R.id.ll_detail_location:
                // Same zero-longitude test that hides iv_location in showActivityDetail.
                if (mLongitude != 0) {
                    showMapDialog();
                }
                break;
            case R.id.iv_call:
                if (!TextUtils.isEmpty(mActivityMobile)) {
                    // ACTION_DIAL only fills the number into the dialer; no call is placed until
                    // the user confirms.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mActivityMobile));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                break;
            case R.id.iv_photo:
                if (!TextUtils.isEmpty(mActivityPhoto)) {
                    showPhotoDialog(mActivityPhoto);
                }
                break;
        }
    }


    @Override
    public void showActivityDetail(ActiviDetailBean response) {
        // With a null result every view and field stays as it was, but the loading layout is still
        // set to status 0 at the end.
        mResultBean = response.getResult();
        if (mResultBean != null) {

            mShareInfo = mResultBean.shareInfo;
            //显示富文本
            List<TopicDetailBean.ResultBean.ContentBean> content = mResultBean.getActivityContent();
            // The content list goes into TopicDetailAdapter, whose video items are handled by the
            // click listener set in initRecycler.
            mAdapter.setNewData(content);


            mActivityPhoto = mResultBean.getActivityPhoto();
            NetUtil.glideNoneImg(UiUtil.getContext(), mActivityPhoto, mIvPhoto);
            mTvAddress.setText(mResultBean.getProvinceName() + mResultBean.getCityName());
            mActivityTime = mResultBean.getActivityTime();
            mTvTime.setText(mActivityTime);
            mTvNumber.setText(mResultBean.getVisitNumber() + "");
            mTvDetailTime.setText(mActivityTime);
            // Without a street address, the location falls back to the city name, a dot, then the
            // place name.
            if(TextUtils.isEmpty(mResultBean.getPlaceAddress())){
                mTvDetailLocation.setText(mResultBean.getCityName()+"."+mResultBean.getPlaceName());
            }else{
                mTvDetailLocation.setText(mResultBean.getPlaceAddress());
            }
            mActivityCost = mResultBean.getActivityCost();
            // A cost of 0 or less shows the free label; 25.0 would show as the yen sign followed
            // by 25.0.
            if (mActivityCost > 0) {
                tv_activity_price.setText("￥" + mActivityCost);
            } else {
                tv_activity_price.setText("免费");
            }
            mActivityMobile = mResultBean.getActivityMobile();
            mLongitude = mResultBean.getLongitude();
            mLatitude = mResultBean.getLatitude();
            if (mLongitude == 0) {
                iv_location.setVisibility(View.GONE);
            } else {
                iv_location.setVisibility(View.VISIBLE);
            }

            // Multiplying by 1000L does the arithmetic in long, so a large value cannot overflow
            // int.
            mTimeStamp = mResultBean.getRegistrationDeadlineTimeStamp() * 1000L;
            tv_activity_name.setText(mResultBean.getActivityName());
            tv_activity_number.setText("");
            // The applicant count sits between a 2-character prefix and a 3-character suffix. With
            // 12 applicants the string is 7 characters long, so the black span [2, 4) covers just
            // "12".
            SpannableString s1 = new SpannableString("已有" + mResultBean.getApplyNumber() + "人报名");
            // With a limit of 30 and 32 applicants this gives -2, which the next line clamps to 0
            // so no negative count is shown.
            mSApply = mResultBean.getRegistrationLimit() - mResultBean.getApplyNumber();
            mSApply = mSApply > 0 ? mSApply : 0;
            SpannableString s2 = new SpannableString("/剩余" + mSApply + "个名额");
            ForegroundColorSpan span = new ForegroundColorSpan(Color.BLACK);
            s1.setSpan(span, 2, s1.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span = new ForegroundColorSpan(Color.BLACK);
            // Same idea for the remaining places: the slash plus two characters make a 3-long
            // prefix, and the suffix is also 3 long. With 5 left the string has 7 characters, and
            // the span [3, 4) colors just "5".
            s2.setSpan(span, 3, s2.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            tv_activity_number.append(s1);
            tv_activity_number.append(s2);

            mApplyEnd = mResultBean.isApplyEnd();

            boolean apply = mResultBean.isApply();

            // The deadline and already-applied checks run one after the other, so when both hold,
            // the already-applied text, set last, is what shows.
            if (mApplyEnd || apply) {
                //如果报名时间已过
                if (mApplyEnd) {
                    mTvCommit.setEnabled(false);
                    mTvCommit.setText("报名已截止");
                    tv_activity_state.setEnabled(false);
                    tv_activity_state.setText("报名已截止");
                }

                //如果当前会员已经报名
                if (apply) {
                    mTvCommit.setEnabled(false);
                    mTvCommit.setText("已报名");
                    tv_activity_state.setEnabled(false);
                    tv_activity_state.setText("已报名");
                }

            } else {
                // Registration is still open here: 0 remaining disables the button as full;
                // otherwise both the button and the state label read as open.
                if (mSApply == 0) {
                    //人数已满
                    mTvCommit.setText("人数已满");
                    mTvCommit.setEnabled(false);
                } else {
                    mTvCommit.setEnabled(true);
                    mTvCommit.setText("立即报名");
                    tv_activity_state.setEnabled(true);
                    tv_activity_state.setText("立即报名");
                }
            }
        }
        mLoadingLayout.setStatus(0);
    }

    @Override
    public void showApplyResult(BooleanBean response) {
    }

    @Override
    public void showActiviResult(ActiviApplyResultBean response) {
    }

    @Override
    public void showMemberActivityCoupon(ActivityCouponBean response) {
    }

    //分享
    private void showShareDialog() {
        // Nothing happens until the detail has supplied share info.
        if (mShareInfo == null)
            return;
        // The share is a WeChat mini-program card built from the server's share info. The current
        // user from NetUtil.getUser is appended to the path as the inviter parameter, and
        // shareListener turns the outcome into a toast.
        UMMin umMin = new UMMin("http://wap.site.example");
        umMin.setThumb(new UMImage(this, mShareInfo.thumb));
        umMin.setTitle(mShareInfo.title);
        umMin.setDescription(mShareInfo.description);
        umMin.setPath(mShareInfo.path + "&inviter=" + NetUtil.getUser());
        umMin.setUserName(mShareInfo.originalId);
        new ShareAction(this)
                .withMedia(umMin)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener)
                .share();
    }

    /**
     * Toasts success, failure or cancel; the start event is ignored.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            getShortToastByString("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            getShortToastByString("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            getShortToastByString("分享取消");
        }
    };


    /**
     * The full-screen dialog and its PhotoView are built on the first call and reused. Each call
     * loads the given photo into the same view, and tapping the image dismisses the dialog.
     */
    private void showPhotoDialog(String photo) {
        if (mPhotoDialog == null) {
            mPhotoDialog = new Dialog(this, R.style.Dialog_Fullscreen);

            View view = getLayoutInflater().inflate(R.layout.item_big_pic, null);
            View.OnClickListener listener = v -> mPhotoDialog.dismiss();

            mPhotoImage = (PhotoView) view.findViewById(R.id.image_photo);

            mPhotoImage.setOnClickListener(listener);

            NetUtil.glideImg(this, photo, mPhotoImage);
            mPhotoDialog.setContentView(view);
            mPhotoDialog.show();

        } else {
            NetUtil.glideImg(this, photo, mPhotoImage);
            mPhotoDialog.show();
        }
    }

    /**
     * The bottom sheet is inflated once; its three map options call openMap with 1, 2 or 3, and
     * tv_cancel only dismisses it.
     */
    private void showMapDialog() {
        if (mMapDialog == null) {
            mMapDialog = new BottomSheetDialog(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_map_navi, null);

            View.OnClickListener listener = new View.OnClickListener() {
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

            view.findViewById(R.id.tv_gaode).setOnClickListener(listener);
            view.findViewById(R.id.tv_baidu).setOnClickListener(listener);
            view.findViewById(R.id.tv_tencent).setOnClickListener(listener);
            view.findViewById(R.id.tv_cancel).setOnClickListener(listener);
            mMapDialog.setContentView(view);
            mMapDialog.show();
        } else {
            mMapDialog.show();
        }
    }

    /**
     * Types 1 and 2 first check that the map app's package is installed. If it is not, they show a
     * toast and open its store page, but only when some app can handle the market link. Type 3
     * instead asks the package manager whether anything resolves its route URI. Latitude comes
     * before longitude in every URI.
     */
    private void openMap(int type) {
        if (type == 1) {
            if (NetUtil.isAvilible(this, "com.autonavi.minimap")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                Uri uri = Uri.parse("androidamap://navi?sourceApplication=appname" + "&poiname=fangheng&lat=" + mLatitude + "&lon=" + mLongitude + "&dev=1&style=2");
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
            if (NetUtil.isAvilible(this, "com.baidu.BaiduMap")) {

                try {
                    // Intent.getIntent parses an intent: URI whose fragment names the scheme and
                    // package; if parsing throws, nothing is started.
                    Intent intent = Intent.getIntent("intent://map/direction?" + "destination=latlng:" + mLatitude + "," + mLongitude + "|name:" + "我的目的地" + // 终点
                            "&mode=driving&" + "&src=" + "appname" + "#Intent;" + "scheme=bdapp;" + "package=com.baidu.BaiduMap;" + "end");
                    startActivity(intent); // 启动调用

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
            Uri uri = Uri.parse("qqmap://map/routeplan?type=drive&to=我的目的地&tocoord=" + mLatitude + "," + mLongitude);
            intent.setData(uri);
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                getShortToastByString("您尚未安装腾讯地图");
            }
        }

        // Whichever type ran, the sheet is closed afterwards, if it was ever created.
        if (mMapDialog != null) {
            mMapDialog.dismiss();
        }
    }
}
