/*
 * Shows a list of nearby members. On start it spins a scan animation, asks for location permission
 * and takes one location fix, then loads the first page of members through NearbyPresenter and
 * hides the scan views when the answer arrives. The presenter calls back into showNext and
 * showMoreNext, which fill NearbyAdapter and drive its load-more state. Scrolling to the end asks
 * for further pages, and the loading layout's reload asks for page one again. Tapping a row opens
 * the member's profile or a one-to-one chat, and a dialog that is built on first use leads to the
 * VIP page.
 */
package com.selvitec.project.mmy.module.home.like;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.dialog.RealNameAuthDialog;
import com.selvitec.project.mmy.module.auth.RealNameAuthActivity;
import com.selvitec.project.mmy.module.chat.ChatActivity;
import com.selvitec.project.mmy.module.date.RecommendMemBean;
import com.selvitec.project.mmy.module.user.UserInfoActivity;
import com.selvitec.project.mmy.module.vip.VipDredgeActivity;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.view.LoadingLayout;
import com.selvitec.project.mmy.wight.RoundView;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import java.util.List;

/**
 * 附近的人列表
 */
public class NearbyActivity extends BaseActivity implements TencentLocationListener,INearbyView {

    @BindView(R.id.iv_scan)
    ImageView mIvScan;
    @BindView(R.id.rl_scan)
    RelativeLayout mRlScan;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_tool_title)
    TextView mTvToolTitle;
    @BindView(R.id.rv_user)
    RecyclerView mRvUser;
    @BindView(R.id.loadlayout)
    LoadingLayout mLoadlayout;
    @BindView(R.id.rv_icon)
    RoundView mRvIcon;
    /**
     * Holds the rows from the latest first-page answer and is replaced on each showNext call.
     */
    private List<SearchListBean.ResultBean> mResult;
    private NearbyAdapter mAdapter;
    private TencentLocationManager locationManager;
    /**
     * Total count reported by the server; showNext compares it with the rows the adapter holds to
     * decide whether load-more can stop at once.
     */
    private int mTotalCount;

    /**
     * Set from the first successful location fix in onLocationChanged.
     */
    private double mLongitude, mLatitude;
    private NearbyPresenter mPresenter;
    private int mGender;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nearby;
    }

    @Override
    protected void init() {
        String avatar = SPUtil.getString(this, "acatar_user_key");
        NetUtil.glideNoneImg180(this, avatar, mRvIcon);

        // Read from the launching intent, with 0 when the extra is absent.
        mGender = getIntent().getIntExtra("gender_key", 0);
        mPresenter = new NearbyPresenter(this);
        initSetToolBar(mToolbar);
        // The manager must exist before initLocation runs, because location() requests updates
        // through it, straight away when permission is already held.
        locationManager = TencentLocationManager.getInstance(this);
        // 设置坐标系为 gcj-02, 缺省坐标为 gcj-02, 所以通常不必进行如下调用
        locationManager.setCoordinateType(TencentLocationManager.COORDINATE_TYPE_GCJ02);
        // initRecyclerView runs after initLocation; this works because the first search is posted
        // with a delay from a location callback on the main looper, so mAdapter exists by the time
        // showNext uses it.
        initAnim();
        initLocation();
        initRecyclerView();
    }

    //扫描动画
    private void initAnim() {
        // Loads the rotation from resources and forces a linear interpolator, so the scan turns at
        // an even speed with no easing at each turn.
        Animation rotate = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
        LinearInterpolator lir = new LinearInterpolator();
        rotate.setInterpolator(lir);
        if (rotate != null) {
            mIvScan.startAnimation(rotate);
        } else {
            mIvScan.setAnimation(rotate);
            mIvScan.startAnimation(rotate);
        }
    }

    private void initRecyclerView() {
        mRvUser.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new NearbyAdapter(R.layout.item_nearby_list_yue);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRvUser.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which holds the first page plus
                // any pages appended after it.
                SearchListBean.ResultBean resultBean = mAdapter.getData().get(position);
                switch (view.getId()) {
                    // Tapping the row body or the avatar opens the same profile screen, passing
                    // the member id and the avatar URL as extras.
                    case R.id.rl_content:
                    case R.id.iv_icon:
                        Intent intent = new Intent(NearbyActivity.this, UserInfoActivity.class);
                        intent.putExtra("/auth/getAuthInfoByMemberId", resultBean.getId());
                        intent.putExtra("AVATAR", resultBean.getAvatar());
                        startActivity(intent);
                        break;
                    // The chat peer id is the member id turned into a string, and the conversation
                    // is one-to-one.
                    case R.id.tv_problem:
                        ChatActivity.navToChat(NearbyActivity.this, String.valueOf(resultBean.getId()), TIMConversationType.C2C);
                        break;
                }
            }
        });
        // Each load-more asks the presenter for the next page, and the result comes back in
        // showMoreNext.
        mAdapter.setOnLoadMoreListener(() -> mPresenter.searchMoreUser(this), mRvUser);
        // Reload starts again from page one, and the answer goes to showNext, which replaces the
        // list.
        mLoadlayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mPresenter.searchUser(NearbyActivity.this);
            }
        });
    }

    /**
     * Confirm opens the real-name verification screen; cancel only closes the dialog.
     */
    private void buildRealNameDialog() {
        RealNameAuthDialog dialog = new RealNameAuthDialog(this).builder();
        dialog.show();
        dialog.setDialogClickListener(new RealNameAuthDialog.DialogClickListener() {
            @Override
            public void onConfirm() {
                RealNameAuthActivity.startActivity(NearbyActivity.this);
            }

            @Override
            public void onCancel() {

            }
        });
    }


    //定位服务
    private void initLocation() {
        // Below Android 6.0 permissions are granted at install, so location starts straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION};
            // Only the coarse permission decides whether to ask; both permissions are requested
            // together, and the answer arrives in onRequestPermissionsResult.
            if (this.checkSelfPermission(permissions[0]) != PackageManager.PERMISSION_GRANTED) {
                this.requestPermissions(permissions, MY_PERMISSIONS_REQUEST_LOCATION);
            } else {
                location();
            }
        } else {
            location();
        }
    }

    @Override
    public void showNext(SearchListBean response) {
        // Stops the scan rotation whether or not any members came back.
        mIvScan.clearAnimation();
        mResult = response.getResult();
        mTotalCount = response.getTotalCount();
        // A non-empty page hides the scan, sets the loading layout to status 0 and replaces the
        // adapter data; a null or empty result sets status 1 instead.
        if(null != mResult && mResult.size() > 0 ){
            mRlScan.setVisibility(View.GONE);
            mLoadlayout.setStatus(0);
            mAdapter.setNewData(mResult);
            // With pages of 15, a total of 12 gives 12 rows, and 12 >= 12 ends load-more at once;
            // a total of 40 leaves it open for page two.
            if (mAdapter.getData().size() >= mTotalCount) {
                mAdapter.loadMoreEnd();
            }
        } else {
            mLoadlayout.setStatus(1);
        }
        // The scan area and the user's own avatar are hidden on both paths.
        mRlScan.setVisibility(View.GONE);
        mRvIcon.setVisibility(View.GONE);
    }

    @Override
    public void showMoreNext(SearchListBean response) {
        List<SearchListBean.ResultBean> result = response.getResult();
        mTotalCount = response.getTotalCount();
        // A non-empty page is appended and further loads stay allowed; load-more ends only when a
        // page comes back empty or null.
        if(null != result && result.size()> 0){
            mAdapter.addData(result);
            mAdapter.loadMoreComplete();
        }else {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showNextImmediate(RecommendMemBean response) {

    }

    @Override
    public void showMoreNextImmediate(RecommendMemBean response) {

    }

    /**
     * Updates are delivered on the main looper, and onLocationChanged removes them after the first
     * callback, so each call uses a single fix.
     */
    private void location() {
        TencentLocationRequest request = TencentLocationRequest.create()
                .setInterval(6000000)
                .setAllowGPS(true)
                .setRequestLevel(0);
        locationManager.requestLocationUpdates(request, this, getMainLooper());
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {

        // On a good fix the coordinates are stored and the first-page search is posted after a
        // delay of 1500; any other error code shows a toast.
        if (error == TencentLocation.ERROR_OK) {
            mLongitude = tencentLocation.getLongitude();
            mLatitude = tencentLocation.getLatitude();
            UiUtil.postDelay(new Runnable() {
                @Override
                public void run() {
                    mPresenter.searchUser(NearbyActivity.this);
                }
            }, 1500);
        } else {
            getShortToastByString("定位失败");
        }
        // Updates are removed on both branches, so later fixes never trigger further searches.
        locationManager.removeUpdates(this);
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only this activity's own request code is handled; the first grant result decides, which
        // is the coarse permission as listed in initLocation.
        if (requestCode == MY_PERMISSIONS_REQUEST_LOCATION) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                location();
            } else {
                getShortToastByString("获取定位权限失败，请前往权限中心开启权限");
            }
        }
    }

    /**
     * Request code shared by initLocation and onRequestPermissionsResult, used to match the
     * permission answer.
     */
    private static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;

    private Dialog mVipDialog;

    /**
     * The dialog is built and wired on the first call only; later calls show the same instance
     * again.
     */
    public void showVipDialog() {
        if (mVipDialog == null) {
            mVipDialog = new Dialog(this, R.style.SrcbDialog);
            View view = getLayoutInflater().inflate(R.layout.dialog_vip_over, null);
            // One listener serves all three views and dispatches by view id: tv_commit and
            // tv_knowvip both open the VIP page and close the dialog, and iv_cancel only closes
            // it.
            View.OnClickListener listener = (v) -> {
                switch (v.getId()) {
                    case R.id.tv_commit:
                        Intent intent = new Intent(this, VipDredgeActivity.class);
                        startActivity(intent);
                        mVipDialog.dismiss();
                        break;
                    case R.id.iv_cancel:
                        mVipDialog.dismiss();
                        break;
                    case R.id.tv_knowvip:
                        VipDredgeActivity.startActivity(this);
                        mVipDialog.dismiss();
                        break;
                }
            };
            view.findViewById(R.id.tv_commit).setOnClickListener(listener);
            view.findViewById(R.id.iv_cancel).setOnClickListener(listener);
            TextView tv_knowvip = (TextView) view.findViewById(R.id.tv_knowvip);
            // Draws the text underlined.
            tv_knowvip.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tv_knowvip.setOnClickListener(listener);
            mVipDialog.setContentView(view);
            mVipDialog.show();
        } else {
            mVipDialog.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinds the rows already held without fetching again; this is skipped before the adapter
        // exists or while it is empty.
        if (mAdapter != null && mAdapter.getData().size() > 0) {
            mAdapter.notifyDataSetChanged();
        }
    }

}
