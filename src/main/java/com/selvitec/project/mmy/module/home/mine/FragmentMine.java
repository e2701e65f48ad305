/*
 * Shows the signed-in member's summary and counters on the Mine tab, writes the member flags into
 * SPUtil preferences for other screens to read, and routes taps to the member's own screens. Data
 * comes from MinePresenter back through the IMineView callbacks. The avatar change is a chain: the
 * bottom sheet starts TakePhoto, takeSuccess uploads the file, uploadSuccess submits the returned
 * path, and showModifyResult hides the progress and reloads the summary. The RxBus registration in
 * init is paired with the unregister in onDestroy. TakePhoto must receive the fragment's create,
 * save, permission and activity-result callbacks.
 */
package com.selvitec.project.mmy.module.home.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.selvitec.project.mmy.MainActivity;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.activity.CareFansActivity;
import com.selvitec.project.mmy.activity.UserSquareActivity;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BaseFragment;
import com.selvitec.project.mmy.base.BaseListResult;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.base.WxResult;
import com.selvitec.project.mmy.module.addwx.AddWechaListActivity;
import com.selvitec.project.mmy.module.burse.BurseActivity;
import com.selvitec.project.mmy.module.burse.GiftActivity;
import com.selvitec.project.mmy.module.data.DataListActivity;
import com.selvitec.project.mmy.module.home.SettingActivity;
import com.selvitec.project.mmy.module.interact.LikeListActivity;
import com.selvitec.project.mmy.module.interact.WatchListActivity;
import com.selvitec.project.mmy.module.order.OrderActivity;
import com.selvitec.project.mmy.module.setting.HelpActivity;
import com.selvitec.project.mmy.module.soubrette.SoubretteActivity;
import com.selvitec.project.mmy.module.user.MemberInfoBean;
import com.selvitec.project.mmy.module.user.UserCenterActivity;
import com.selvitec.project.mmy.module.vip.DivisionalServiceActivity;
import com.selvitec.project.mmy.module.vip.VipDredgeActivity;
import com.selvitec.project.mmy.tim.model.UpLoadFileBean;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.wight.RoundView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Mine tab: my summary (avatar, name, VIP, coins, visitors) cached for the other screens, the
 * avatar change, the WeChat bind that Settings starts, and the entries to my own screens.
 */
public class FragmentMine extends BaseFragment implements IMineView, TakePhoto.TakeResultListener, InvokeListener {

    /**
     * The avatar is both shown and tapped; the tap opens the photo source sheet.
     */
    @BindView(R.id.rv_avatar)
    RoundView mRvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_vip)
    TextView mTvVip;
    @BindView(R.id.tv_coin)
    TextView mTvCoin;
    @BindView(R.id.tv_watch_count)
    TextView mTvWatchCount;
    @BindView(R.id.tv_dynamic_count)
    TextView mTvDynamicCount;
    @BindView(R.id.tv_topic_count)
    TextView mTvTopicCount;
    @BindView(R.id.tv_activi_count)
    TextView mTvActiviCount;

    /**
     * WatchListActivity answers 16 when its empty page sends the user home.
     */
    private static final int REQUEST_WATCH = 0x32;
    /**
     * Set in init. initData, onWxResult and the upload chain all call it, so they depend on init
     * having run.
     */
    private MinePresenter mPresenter;
    /**
     * Built lazily by getTakePhoto; showIconDialog's listener reads this field directly after
     * getTakePhoto has filled it.
     */
    private TakePhoto takePhoto;
    /**
     * Holds the call that is waiting on a runtime permission, so onRequestPermissionsResult can
     * continue it; stays null until invoke sees WAIT.
     */
    private InvokeParam invokeParam;
    /**
     * Built on the first avatar tap and reused after that.
     */
    private BottomSheetDialog mIconDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void init() {
        // Needed so onWxResult receives WxResult posts.
        RxBus.get().register(this);
        mPresenter = new MinePresenter(this);
        // The flags it stores (VIP, matchmaker) are read by the other tabs and screens from sign-in on.
        mPresenter.loadEasyMember(getActivity());
    }

    /**
     * Refreshes three sources each time the tab becomes visible: the summary, the full user info
     * for counters and age, and the watch list total. DensityUtil.parseInt turns NetUtil's user id
     * string into the int the presenter takes.
     */
    private void initData() {
        mPresenter.loadEasyMember(getActivity());
        mPresenter.loadUserInfo(DensityUtil.parseInt(NetUtil.getUser()), getActivity());
        mPresenter.loadWatchList(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also fires while this fragment is hidden behind another tab; skipping then
        // avoids loading what nobody sees, and onHiddenChanged covers the later show.
        if (!isHidden()) {
            initData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initData();
        }
    }

    @OnClick({R.id.rv_avatar, R.id.ll_user_center, R.id.ll_vip, R.id.ll_burse, R.id.ll_gift, R.id.ll_like_list,
            R.id.ll_watch, R.id.ll_care, R.id.ll_my_dynamic, R.id.ll_my_topic, R.id.ll_my_activi,
            R.id.ll_my_appointment, R.id.ll_data_list, R.id.ll_order, R.id.ll_coupon, R.id.ll_service_coupon,
            R.id.ll_wechat_list, R.id.ll_soubrette, R.id.ll_divisional, R.id.ll_help, R.id.ll_setting})
    public void onViewClicked(View view) {
        // An id reaches this switch only if it is also listed in the OnClick annotation above. The
        // int given to UserSquareActivity follows the button: 1 for dynamics, 2 for topics, 3 for
        // activities, 4 for appointments.
        switch (view.getId()) {
            case R.id.rv_avatar:
                showIconDialog();
                break;
            case R.id.ll_user_center:
                UserCenterActivity.startActivity(mContext);
                break;
            case R.id.ll_vip:
                VipDredgeActivity.startActivity(mContext);
                break;
            case R.id.ll_burse:
                BurseActivity.startActivity(mContext);
                break;
            case R.id.ll_gift:
                GiftActivity.startActivity(mContext);
                break;
            case R.id.ll_like_list:
                LikeListActivity.startActivity(mContext, 0);
                break;
            case R.id.ll_watch:
                // Started for a result so onActivityResult can react to the watch list's result
                // code 16.
                startActivityForResult(new Intent(mContext, WatchListActivity.class), REQUEST_WATCH);
                break;
            case R.id.ll_care:
                CareFansActivity.startActivity(mContext, 0);
                break;
            case R.id.ll_my_dynamic:
                UserSquareActivity.startActivity(mContext, 1);
                break;
            case R.id.ll_my_topic:
                UserSquareActivity.startActivity(mContext, 2);
                break;
            case R.id.ll_my_activi:
                UserSquareActivity.startActivity(mContext, 3);
                break;
            case R.id.ll_my_appointment:
                UserSquareActivity.startActivity(mContext, 4);
                break;
            case R.id.ll_data_list:
                startActivity(new Intent(mContext, DataListActivity.class));
                break;
            case R.id.ll_order:
                startActivity(new Intent(mContext, OrderActivity.class));
                break;
            case R.id.ll_coupon:
                startActivity(new Intent(mContext, CouponActivity.class));
                break;
            case R.id.ll_service_coupon:
                ServiceCouponActivity.startActivity(mContext);
                break;
            case R.id.ll_wechat_list:
                AddWechaListActivity.startActivity(mContext);
                break;
            case R.id.ll_soubrette:
                SoubretteActivity.startActivity(mContext);
                break;
            case R.id.ll_divisional:
                DivisionalServiceActivity.startActivity(mContext);
                break;
            case R.id.ll_help:
                startActivity(new Intent(mContext, HelpActivity.class));
                break;
            case R.id.ll_setting:
                startActivity(new Intent(mContext, SettingActivity.class));
                break;
        }
    }

    /**
     * Settings asks WeChat for a code (MmyApp.mWxType 1); WXEntryActivity posts it here.
     */
    @Subscribe
    public void onWxResult(WxResult result) {
        // The WeChat code is passed through unchanged; the outcome comes back in showBindResult.
        mPresenter.bindWx(result.code, getActivity());
    }

    @Override
    public void showMemberEasy(MemberEasyBean bean) {
        MemberEasyBean.ResultBean result = bean.getResult();
        // A null result leaves both the cache and the views untouched, so earlier values stay.
        if (result == null) {
            return;
        }
        // Other screens read these keys by name, so renaming one here stops them from seeing the
        // value.
        SPUtil.putBoolean(UiUtil.getContext(), "key_vip_info", result.isIsVip());
        SPUtil.putInt(UiUtil.getContext(), "key_vip_level", result.vipLevel);
        SPUtil.putString(UiUtil.getContext(), "key_user_coin", result.getCoin());
        SPUtil.putBoolean(UiUtil.getContext(), "key_user_real_auth", result.isIsRealnameAuth());
        SPUtil.putBoolean(UiUtil.getContext(), "key_isBuyMatchmakerService", result.isBuyMatchmakerService());
        SPUtil.putBoolean(UiUtil.getContext(), "key_isMatchmaker", result.isMatchmaker);
        SPUtil.putBoolean(UiUtil.getContext(), "key_user_is_can_appointment", result.isCanAppointment);
        SPUtil.putString(UiUtil.getContext(), "key_user_name", result.getNickname());
        SPUtil.putString(UiUtil.getContext(), "acatar_user_key", result.getAvatar());
        SPUtil.putString(UiUtil.getContext(), "key_user_wechat", result.wechatNumber);
        SPUtil.putString(UiUtil.getContext(), "key_user_mobile", result.mobile);
        SPUtil.putInt(UiUtil.getContext(), "key_add_wechat_num", result.freeExchangeWechat);

        NetUtil.glideNoneImg180(mContext, result.getAvatar(), mRvAvatar);
        mTvName.setText(result.getNickname());
        // VIP members see their expiry text; everyone else sees the prompt to open VIP.
        mTvVip.setText(result.isIsVip() ? "VIP 有效期至 " + result.getVipExpiredTime() : "开通VIP");
        // TextUtils.isEmpty covers both null and empty, so a missing coin value shows 0 instead of
        // a bare label.
        mTvCoin.setText("面面币 " + (TextUtils.isEmpty(result.getCoin()) ? "0" : result.getCoin()));
    }

    @Override
    public void showNext(MemberInfoBean bean) {
        MemberInfoBean.ResultBean result = bean.getResult();
        if (result == null) {
            return;
        }
        // My own timeline rows (UserDynamicListAdapter type 0) show this age.
        SPUtil.putInt(UiUtil.getContext(), "age_key", result.getAge());
        // String.valueOf is needed because setText with a plain int would treat it as a string
        // resource id.
        mTvDynamicCount.setText(String.valueOf(result.getTrendCount()));
        mTvTopicCount.setText(String.valueOf(result.getTopicJoinCount()));
        mTvActiviCount.setText(String.valueOf(result.getActivityJoinCount()));
    }

    @Override
    public void showWatchList(BaseListResult bean) {
        // Shows the list's total count, not the size of any loaded page; String.valueOf avoids the
        // resource-id overload here too.
        mTvWatchCount.setText(String.valueOf(bean.getTotalCount()));
    }

    @Override
    public void showBindResult(BooleanBean bean) {
        // On success the bound flag is cached so other screens see it without a reload; on failure
        // the server's message is shown as given.
        if (bean.isResult()) {
            getShortToastByString("绑定成功");
            SPUtil.putBoolean(UiUtil.getContext(), "key_user_is_bindwx", true);
        } else {
            getShortToastByString(bean.getMessage());
        }
    }

    @Override
    public void uploadSuccess(UpLoadFileBean photoUrl) {
        // A non-null result carries the uploaded file's path, which goes to modifAvatar, and the
        // progress stays up until showModifyResult. On failure the progress is hidden here,
        // because no later callback will hide it.
        if (photoUrl.getResult() != null) {
            mPresenter.modifAvatar(photoUrl.getResult().getAbsoluteFilePath(), getActivity());
        } else {
            ((BaseActivity) mContext).hideProgess();
            getShortToastByString(photoUrl.getMessage());
        }
    }

    @Override
    public void showModifyResult(BooleanBean bean) {
        ((BaseActivity) mContext).hideProgess();
        if (bean.isResult()) {
            getShortToastByString("头像已提交审核");
            // Reloading the summary refreshes the shown avatar and name and rewrites the cached
            // keys.
            mPresenter.loadEasyMember(getActivity());
        } else {
            getShortToastByString(bean.getMessage());
        }
    }

    private void showIconDialog() {
        // The sheet and its shared listener are created once per fragment instance and reused on
        // later taps.
        if (mIconDialog == null) {
            mIconDialog = new BottomSheetDialog(mContext);
            View view = getLayoutInflater().inflate(R.layout.dialog_chat_img, null);
            View.OnClickListener onClickListener = v -> {
                // The options are set again before every pick, turning on TakePhoto's image
                // correction.
                TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
                builder.setCorrectImage(true);
                getTakePhoto().setTakePhotoOptions(builder.create());
                switch (v.getId()) {
                    case R.id.tv_take:
                        // Names the capture file by the current milliseconds under a mmy folder on
                        // external storage, as <millis>.jpg; mkdirs creates the folder on first
                        // use.
                        File fl = new File(Environment.getExternalStorageDirectory(), "/mmy/" + System.currentTimeMillis() + ".jpg");
                        if (!fl.getParentFile().exists()) {
                            fl.getParentFile().mkdirs();
                        }
                        // Uses the field directly, which the getTakePhoto call above has just made
                        // non-null.
                        takePhoto.onPickFromCapture(Uri.fromFile(fl));
                        break;
                    case R.id.tv_open:
                        takePhoto.onPickFromGallery();
                        break;
                    // tv_cancel lands here, so it only dismisses.
                    default:
                        break;
                }
                // Runs after every button, cancel included.
                mIconDialog.dismiss();
            };
            view.findViewById(R.id.tv_take).setOnClickListener(onClickListener);
            view.findViewById(R.id.tv_open).setOnClickListener(onClickListener);
            view.findViewById(R.id.tv_cancel).setOnClickListener(onClickListener);
            mIconDialog.setContentView(view);
        }
        mIconDialog.show();
    }

    @Override
    public void takeSuccess(TResult result) {
        // Prefers the compressed file when TakePhoto made one; an empty compress path falls back
        // to the original path.
        String path = TextUtils.isEmpty(result.getImage().getCompressPath())
                ? result.getImage().getOriginalPath() : result.getImage().getCompressPath();
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The file goes up under the form field name "file", with its local file name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        ((BaseActivity) mContext).showProgress();
        mPresenter.uploadFile(body, (BaseActivity) mContext);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        getShortToastByString("获取图片失败");
    }

    @Override
    public void takeCancel() {
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // TakePhoto calls this before a pick; WAIT means a permission request is still pending.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            // Saved so the pending pick can go on once the user answers.
            this.invokeParam = invokeParam;
        }
        return type;
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The proxy sends TakePhoto calls through invoke for the permission check before they
            // reach TakePhotoImpl.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Lets TakePhoto restore its own saved state together with the fragment's.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores TakePhoto's state in the same bundle, so onCreate can restore it.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Uses the invokeParam saved in invoke to continue or drop the waiting pick.
        PermissionManager.handlePermissionsResult(getActivity(), type, invokeParam, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto sees every result first, so camera and gallery picks complete; the watch list
        // check runs after.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // A result of 16 from the watch list starts MainActivity with the extra result set to 2.
        if (requestCode == REQUEST_WATCH && resultCode == 16) {
            Intent intent = new Intent(mContext, MainActivity.class);
            intent.putExtra("result", 2);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in init; without it RxBus would keep delivering WxResult to a
        // destroyed fragment.
        RxBus.get().unregister(this);
    }
}
