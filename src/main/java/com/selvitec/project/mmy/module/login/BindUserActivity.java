/*
 * Lets a newly signed-in user fill in a basic profile: avatar, nickname, gender, birthday and
 * region. Taps open lazily built dialogs and pickers that store their picks in fields. The next
 * button validates those fields in order, uploads the avatar file, and then submits the profile
 * through BindUserPresenter. The presenter answers through the IBindUserView callbacks:
 * uploadSuccess, then showNext or showError. At start it also fetches the server area list and
 * takes one device location fix; the presenter turns the fix into region names, which preselect
 * whichever region picker exists. TakePhoto lifecycle and permission callbacks are forwarded so
 * the photo library can finish its work.
 */
package com.selvitec.project.mmy.module.login;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;
import cn.qqtheme.framework.util.LogUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.dialog.AddressDialog;
import com.selvitec.project.mmy.manager.StackManager;
import com.selvitec.project.mmy.module.home.shop.LocationTencentBean;
import com.selvitec.project.mmy.tim.model.UpLoadFileBean;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class BindUserActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener,
        IBindUserView, TencentLocationListener {
    /**
     * Request code for the location permission prompt; onRequestPermissionsResult matches it to
     * start locating once access is granted.
     */
    private static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.iv_user_icon)
    ImageView mIvUserIcon;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.edt_name)
    EditText mEdtName;
    @BindView(R.id.tv_gender)
    TextView mTvGender;
    @BindView(R.id.tv_birth)
    TextView mTvBirth;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    private CompressConfig mConfig;
    private InvokeParam invokeParam;
    private TakePhoto takePhoto;
    private BottomSheetDialog mIconDialog;
    /**
     * Non-null once an image has been picked; safeUser treats this as proof that an avatar was
     * chosen.
     */
    private Bitmap mIconBitmap;
    private BindUserPresenter mPresenter;
    private BottomSheetDialog mGenderDialog;
    /**
     * 0 means no gender picked yet and is rejected by safeUser; the gender dialog sets 1 or 2.
     */
    private int mGender = 0;
    private DatePicker mDatePicker;
    private AddressPicker mAddressPicker;
    /**
     * Region dialog built from the server area list in showAreaList; when it exists it is
     * preferred over mAddressPicker, which is filled from the bundled asset.
     */
    private AddressDialog mAddressDialog;
    private List<AreaListBean.ListBean> mAreaList;
    private String mBirth;
    /**
     * Path of the picked image, set together with mIconBitmap in takeSuccess, and the file that
     * safeUser uploads.
     */
    private String mIconBitmapFile;
    /**
     * The region ids below are set only by the pickers' confirm callbacks; safeUser checks just
     * the province id, because all three are set together.
     */
    private String mProvinceId;
    private String mCityId;
    private String mCountyId;
    private String mName;
    private List<Province> mProvince;
    private TencentLocationManager locationManager;
    /**
     * Region resolved from the location fix; null until showLocation receives a result, and used
     * to preselect the region pickers.
     */
    private LocationTencentBean.ResultBean mLocationResult;
    private double mLongitude;
    private double mLatitude;

    public static void startActivity(Activity context) {
        Intent intent = new Intent(context, BindUserActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        // Registered on the shared activity stack here and removed again in onDestroy.
        StackManager.getManagerStack().pushActivity(this);
        mPresenter = new BindUserPresenter(this);
        mEdtName.setSingleLine(true);
        mEdtName.setImeOptions(EditorInfo.IME_ACTION_DONE);
        NetUtil.setEtFilter(mEdtName, 0, 8);

        // Resets two stored timestamps to zero and saves the current date under the new-user key,
        // so other screens treat this account as freshly registered.
        SPUtil.putLong(UiUtil.getContext(), "login_time_chat_card", 0L);
        SPUtil.putLong(UiUtil.getContext(), "login_week_commed", 0L);
        SPUtil.putLong(UiUtil.getContext(), "login_new_user", DensityUtil.getCurrenDate());

        // Both calls are asynchronous: the area list comes back through showAreaList, and the
        // location through onLocationChanged and then showLocation.
        mPresenter.getAreaList(this, false);
        initLocation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_user;
    }

    @OnClick({R.id.iv_user_icon, R.id.tv_gender, R.id.tv_birth, R.id.tv_city, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_user_icon:
                showIconDialog();
                break;
            case R.id.tv_birth:
                showBirthDialog();
                break;
            case R.id.tv_gender:
                showGenderDialog();
                break;
            case R.id.tv_city:
                // Uses the server-backed dialog when showAreaList has built one; otherwise it
                // falls back to the asset-based picker.
                if (mAddressDialog != null) {
                    mAddressDialog.show();
                } else {
                    showAddrDialog();
                }
                break;
            case R.id.tv_next:
                safeUser();
                break;
        }
    }

    /**
    * 动态申请定位权限
    */
    private void initLocation() {
        // Coordinates are asked for in GCJ02 form, and these are the values later handed to the
        // presenter for conversion.
        locationManager = TencentLocationManager.getInstance(this);
        locationManager.setCoordinateType(TencentLocationManager.COORDINATE_TYPE_GCJ02);
        //当系统版本号>=23时
        if (Build.VERSION.SDK_INT >= 23) {
            //通过checkSelfPermission()方法判断是否授权
            String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
            // The grant check looks at the coarse permission; if it is missing, both location
            // permissions are requested together under code 99, and the answer arrives in
            // onRequestPermissionsResult.
            if (checkSelfPermission(permissions[0]) != PackageManager.PERMISSION_GRANTED) {
                //当未授权时，通过requestPermissions()方法申请授权
                requestPermissions(permissions, MY_PERMISSIONS_REQUEST_LOCATION);
            } else {
                //当已授权时，开始定位
                location();
            }
        } else {
            //当<23时，直接定位
            location();
        }
    }

    /**
     * 定位
     */
    private void location() {
        // The interval matters little, since onLocationChanged removes updates after its first
        // callback, so this acts as a single fix.
        TencentLocationRequest request = TencentLocationRequest.create()
                .setInterval(900000000L)
                .setAllowGPS(true)
                .setRequestLevel(3);
        // Callbacks are delivered on the main looper, so onLocationChanged can touch views and the
        // presenter directly.
        locationManager.requestLocationUpdates(request, this, getMainLooper());
    }

    /**
     * Checks are made in a fixed order, and each failure shows a toast and stops: avatar, nickname
     * length, banned words, digit runs, birthday, gender, region. Only when all pass does the
     * upload start.
     */
    private void safeUser() {
        if (mIconBitmap == null) {
            getShortToastByString("请上传头像");
            return;
        } else {
            mName = mEdtName.getText().toString().trim();
            // Only the lower bound is checked here; the upper limit of eight characters relies on
            // the input filter set up in init.
            if (TextUtils.isEmpty(mName) || mName.length() < 2) {
                getShortToastByString("昵称长度为2-8个文字");
            } else {
                // The banned-word list is a comma-separated string kept in preferences; a plain
                // substring test on any entry rejects the name, and the toast names the first
                // entry found.
                String mDirtyWords = SPUtil.getString(UiUtil.getContext(), "dirty_words");
                if (!TextUtils.isEmpty(mDirtyWords)) {
                    String[] split = mDirtyWords.split(",");
                    for (int i = 0; i < split.length; i++) {
                        String s = split[i];
                        if (mName.contains(s)) {
                            getShortToastByString("含有敏感字眼“" + s + "”，无法评论！");
                            return;
                        }
                    }
                }

                //数字判断
                Pattern pattern = Pattern.compile("^.*\\d{7}.*$");
                Matcher matcher = pattern.matcher(mName);
                if (matcher.matches()) {
                    getShortToastByString("含有7位数字及以上位数数字，无法评论！");
                    return;
                }

                if (TextUtils.isEmpty(mBirth)) {
                    getShortToastByString("请选择生日");
                } else if (mGender == 0) {
                    getShortToastByString("请选择性别");
                } else if (TextUtils.isEmpty(mProvinceId)) {
                    getShortToastByString("请选择地区");
                } else {
                    // The progress indicator stays up through both the upload and the profile
                    // submit; it is hidden in showNext, in the failing branch of uploadSuccess, or
                    // in showError.
                    showProgress();
                    // mIconBitmapFile is non-null here because takeSuccess sets it in the same
                    // step as mIconBitmap, which was checked above.
                    File file = new File(mIconBitmapFile);
                    RequestBody requestFile =
                            RequestBody.create(MediaType.parse("multipart/form-data"), file.getAbsoluteFile());
                    MultipartBody.Part body =
                            MultipartBody.Part.createFormData("file", file.getName(), requestFile);

                    // The result comes back through uploadSuccess, which chains the profile submit
                    // using the uploaded file's server path.
                    mPresenter.uploadFile(body, this);
                }
            }
        }

    }

    /**
     * The sheet is built once and reused; later taps only show it again.
     */
    private void showIconDialog() {
        if (mIconDialog == null) {
            mIconDialog = new BottomSheetDialog(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_user_icon_hint, null);
            View.OnClickListener listener = v -> {
                // 开启图片选择功能
                TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
                builder.setCorrectImage(true);
                // Calling getTakePhoto here also creates the takePhoto field on first use, and the
                // branches below then use that field directly.
                getTakePhoto().setTakePhotoOptions(builder.create());
                switch (v.getId()) {
                    case R.id.tv_open:
                        // Gallery pick with a limit of one image, cropped square by
                        // getCropOptions; the result arrives in takeSuccess.
                        takePhoto.onPickMultipleWithCrop(1, getCropOptions());
                        mIconDialog.dismiss();
                        break;
                    case R.id.tv_take:
                        // Camera output goes to a timestamped .jpg under an mmy folder on external
                        // storage, and the folder is created if it is absent.
                        File file = new File(Environment.getExternalStorageDirectory(), "/mmy/" + System.currentTimeMillis() + ".jpg");
                        if (!file.getParentFile().exists()) {
                            file.getParentFile().mkdirs();
                        }
                        Uri imageUri = Uri.fromFile(file);
                        takePhoto.onPickFromCapture(imageUri);
                        mIconDialog.dismiss();
                        break;
                    case R.id.tv_cancel:
                        mIconDialog.dismiss();
                        break;
                }
            };
            view.findViewById(R.id.tv_open).setOnClickListener(listener);
            view.findViewById(R.id.tv_take).setOnClickListener(listener);
            view.findViewById(R.id.tv_cancel).setOnClickListener(listener);
            mIconDialog.setContentView(view);
            mIconDialog.show();
        } else {
            mIconDialog.show();
        }
    }

    /**
     * The picker is built once from the city.json asset; any failure while reading, parsing or
     * building it is shown as a toast holding the stack trace.
     */
    private void showAddrDialog() {
        if (mAddressPicker == null) {
            try {
                ArrayList<Province> data = new ArrayList<>();
                String json = DensityUtil.readAssets(this, "city.json");
                Gson gson = new Gson();
                List<Province> provinces = gson.fromJson(json, new TypeToken<List<Province>>() {
                }.getType());
                data.addAll(provinces);
                mAddressPicker = new AddressPicker(this, data);
                mAddressPicker.setShadowVisible(true);
                mAddressPicker.setTextColor(getResources().getColor(R.color.colorTextTheme));
                mAddressPicker.setTextSize(18);

                mAddressPicker.setDividerVisible(false);
                mAddressPicker.setDividerColor(DensityUtil.getColor(R.color.colorBtnLogin));
                mAddressPicker.setTopLineColor(DensityUtil.getColor(R.color.colorBtnLogin));

                mAddressPicker.setShadowColor(Color.WHITE);
                mAddressPicker.setContentPadding(0, 10);
                mAddressPicker.setTopPadding(20);
                // The located region is preselected only when all three names are non-empty. If
                // the location arrives later, showLocation applies the same preselection.
                if (mLocationResult != null && !TextUtils.isEmpty(mLocationResult.getProvinceName()) && !TextUtils.isEmpty(mLocationResult.getCityName()) && !TextUtils.isEmpty(mLocationResult.getCountyName())) {
                    mAddressPicker.setSelectedItem(mLocationResult.getProvinceName(), mLocationResult.getCityName(), mLocationResult.getCountyName());
                }
                // The lambda's parameters are not used; the ids and the label are read from the
                // picker's current selection instead.
                mAddressPicker.setOnAddressPickListener((province, city, county) -> {
                    Province province1 = mAddressPicker.getSelectedProvince();
                    City city1 = mAddressPicker.getSelectedCity();
                    County county1 = mAddressPicker.getSelectedCounty();
                    mTvCity.setTextColor(getResources().getColor(R.color.colorTextTheme));
                    mProvinceId = province1.getAreaId();
                    mCityId = city1.getAreaId();
                    mCountyId = county1.getAreaId();
                    mTvCity.setText(String.valueOf(province1.getAreaName() + city1.getAreaName() + county1.getAreaName()));
                });
                mAddressPicker.show();
                mAddressPicker.getCancelButton().setTextColor(DensityUtil.getColor(R.color.colorTextHint));
                mAddressPicker.getSubmitButton().setTextColor(DensityUtil.getColor(R.color.colorBtnLogin));
            } catch (Exception e) {
                getShortToastByString(LogUtils.toStackTraceString(e));
            }
        } else {
            mAddressPicker.show();
        }
    }

    private void showBirthDialog() {
        // Birth years are limited to ages 18 to 65 counted from the current year: if the year
        // string parses to Y, the range runs from Jan 1 of Y-65 to Dec 31 of Y-18. If the year
        // can't be parsed, the fixed range 1953 to 2000 is used. The initial selection is
        // 1993-1-1.
        if (mDatePicker == null) {
            int minYear = 1953;
            int maxYear = 2000;
            try {
                String dateYear = DensityUtil.getDateYear();
                int currentYear = Integer.parseInt(dateYear);
                minYear = currentYear - 65;
                maxYear = currentYear - 18;
            } catch (Exception e) {
                minYear = 1953;
                maxYear = 2000;
            }
            mDatePicker = new DatePicker(this);
            mDatePicker.setCanceledOnTouchOutside(true);
            mDatePicker.setUseWeight(true);

            mDatePicker.setDividerVisible(false);
            mDatePicker.setDividerColor(DensityUtil.getColor(R.color.colorBtnLogin));
            mDatePicker.setTopLineColor(DensityUtil.getColor(R.color.colorBtnLogin));

            mDatePicker.setTopPadding(ConvertUtils.toPx(this, 10));
            mDatePicker.setRangeEnd(maxYear, 12, 31);
            mDatePicker.setRangeStart(minYear, 1, 1);
            mDatePicker.setSelectedItem(1993, 1, 1);
            mDatePicker.setResetWhileWheel(false);

            mDatePicker.setContentPadding(0, 10);
            mDatePicker.setTopPadding(20);
            mDatePicker.setLabel(null, null, null);
            mDatePicker.setTextColor(getResources().getColor(R.color.colorTextTheme));
            mDatePicker.setTextSize(18);
            mDatePicker.setContentPadding(0, 10);
            mDatePicker.setTopPadding(20);
            mDatePicker.setOnDatePickListener((DatePicker.OnYearMonthDayPickListener) (year, month, day) -> getShortToastByString(year + "-" + month + "-" + day));
            // Saves the confirmed date as a year-month-day string in mBirth; a non-empty mBirth is
            // what safeUser checks for.
            mDatePicker.setOnDatePickListener((DatePicker.OnYearMonthDayPickListener) (year, month, day) -> {
                mTvBirth.setTextColor(getResources().getColor(R.color.colorTextTheme));
                mBirth = String.valueOf(mDatePicker.getSelectedYear() + "-" + mDatePicker.getSelectedMonth() + "-" + mDatePicker.getSelectedDay());
                mTvBirth.setText(mBirth);
            });
            mDatePicker.show();
            mDatePicker.getCancelButton().setTextColor(DensityUtil.getColor(R.color.colorTextHint));
            mDatePicker.getSubmitButton().setTextColor(DensityUtil.getColor(R.color.colorBtnLogin));

        } else {
            mDatePicker.show();
        }
    }

    /**
     * Built once and reused. The first option stores 1 and the second stores 2 in mGender; cancel
     * leaves the earlier choice as it was.
     */
    private void showGenderDialog() {
        if (mGenderDialog == null) {
            mGenderDialog = new BottomSheetDialog(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_user_gender, null);
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_boy:
                            mGender = 1;
                            mTvGender.setTextColor(getResources().getColor(R.color.colorTextTheme));
                            mTvGender.setText("男");
                            mGenderDialog.dismiss();
                            break;
                        case R.id.tv_girl:
                            mGender = 2;
                            mTvGender.setTextColor(getResources().getColor(R.color.colorTextTheme));
                            mTvGender.setText("女");
                            mGenderDialog.dismiss();
                            break;
                        case R.id.tv_cancel:
                            mGenderDialog.dismiss();
                            break;
                    }
                }
            };
            view.findViewById(R.id.tv_boy).setOnClickListener(listener);
            view.findViewById(R.id.tv_girl).setOnClickListener(listener);
            view.findViewById(R.id.tv_cancel).setOnClickListener(listener);
            mGenderDialog.setContentView(view);
            mGenderDialog.show();
        } else {
            mGenderDialog.show();
        }
    }

    /**
     * Final step of the submit chain. On success it logs analytics events, keeping gender 1 apart
     * from every other value, saves gender, name and a basic-info flag in preferences, and opens
     * BindUserMoreActivity with the gender as an extra. On failure it shows the server's message.
     */
    @Override
    public void showNext(BooleanBean response) {
        hideProgess();
        if (response.isResult()) {
            MobclickAgent.onEvent(this, "bind_user");
            if (mGender == 1) {
                MobclickAgent.onEvent(this, "sex_boy");
            } else {
                MobclickAgent.onEvent(this, "sex_gril");
            }
            getShortToastByString("注册成功");
            SPUtil.putInt(this, "gender_key", mGender);
            SPUtil.putString(this, "key_user_name", mName);
            SPUtil.putBoolean(this, "key_user_basic_info", true);
            Intent intent = new Intent(this, BindUserMoreActivity.class);
            intent.putExtra("gender_key", mGender);
            startActivity(intent);
        } else {
            getShortToastByString(response.getMessage());
        }
    }

    /**
     * A null result means the upload was refused: progress is hidden and the message is shown.
     * Otherwise the progress indicator is left visible while perfectMember runs, and that call
     * ends in showNext or showError.
     */
    @Override
    public void uploadSuccess(UpLoadFileBean response) {
        if (response.getResult() != null) {
            mPresenter.perfectMember(this, mBirth, response.getResult().getAbsoluteFilePath(), mGender, mName, mProvinceId, mCityId, mCountyId);
        } else {
            hideProgess();
            getShortToastByString(response.getMessage());
        }
    }

    @Override
    public void showError() {
        hideProgess();
        getShortToastByString("请求失败");
    }

    /**
     * The dialog is built only when the server returns a non-null list; while it is null, tapping
     * the city field keeps using the asset-based picker.
     */
    @Override
    public void showAreaList(AreaListBean response) {
        mAreaList = response.result;
        if (mAreaList != null) {
            mAddressDialog = new AddressDialog(this, mAreaList).builder();
            mAddressDialog.setDialogClickListener(new AddressDialog.DialogClickListener() {
                @Override
                public void onAddressPicked(Province province, City city, County county) {
                    mTvCity.setTextColor(getResources().getColor(R.color.colorTextTheme));
                    mProvinceId = province.getAreaId();
                    mCityId = city.getAreaId();
                    mCountyId = county.getAreaId();
                    mTvCity.setText(String.valueOf(province.getAreaName() + city.getAreaName() + county.getAreaName()));
                }
            });
            // This call has no check for empty names, unlike the asset picker's preselection.
            if (mLocationResult != null) {
                mAddressDialog.setSelectedItem(mLocationResult.getProvinceName(), mLocationResult.getCityName(), mLocationResult.getCountyName());
            }
        }
    }

    /**
     * Saves the resolved city and county ids, the city name and the whole response as JSON in
     * preferences, then updates the preselection of whichever region pickers already exist.
     */
    @Override
    public void showLocation(LocationTencentBean response) {
        mLocationResult = response.getResult();
        if (mLocationResult != null) {
            SPUtil.putInt(UiUtil.getContext(), "KEY_USER_CITY_ID", mLocationResult.getCityId());
            SPUtil.putInt(UiUtil.getContext(), "KEY_USER_COUNTY_ID", mLocationResult.getCountyId());
            SPUtil.putString(UiUtil.getContext(), "KEY_USER_CITY_NAME", mLocationResult.getCityName());
            SPUtil.putString(UiUtil.getContext(), "KEY_USER_LOCATION_BEAN", new Gson().toJson(response));
            if (mAddressPicker != null && !TextUtils.isEmpty(mLocationResult.getProvinceName()) && !TextUtils.isEmpty(mLocationResult.getCityName()) && !TextUtils.isEmpty(mLocationResult.getCountyName())) {
                mAddressPicker.setSelectedItem(mLocationResult.getProvinceName(), mLocationResult.getCityName(), mLocationResult.getCountyName());
            }
            if (mAddressDialog != null) {
                mAddressDialog.setSelectedItem(mLocationResult.getProvinceName(), mLocationResult.getCityName(), mLocationResult.getCountyName());
            }
        }
    }

    /**
     * The back key shows a prompt and does not pass the event to super.onKeyDown, so the
     * superclass's back handling never runs and the user has to finish the form here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            getShortToastByString("请完善基本资料");
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto restores its saved state before the superclass's onCreate runs.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * The camera, gallery and crop results are routed through TakePhoto, which reports back
     * through takeSuccess, takeFail or takeCancel.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * One callback serves two flows: the location request, matched by code 99 and by a granted
     * first result, and TakePhoto's permission flow, which resumes the invokeParam saved in
     * invoke.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 定位权限授予后开始定位
        if (requestCode == MY_PERMISSIONS_REQUEST_LOCATION && grantResults != null && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            location();
        }
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public void takeSuccess(TResult result) {
        // Uses the compressed image when TakePhoto produced one, otherwise the original file.
        String imgPath = TextUtils.isEmpty(result.getImage().getCompressPath()) ?
                result.getImage().getOriginalPath() : result.getImage().getCompressPath();
        mIconBitmapFile = imgPath;
        // If decoding returns null, mIconBitmap stays null and safeUser will still ask for an
        // avatar.
        this.mIconBitmap = BitmapFactory.decodeFile(imgPath);
        mIvUserIcon.setImageBitmap(mIconBitmap);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        getShortToastByString("获取图片失败");
    }

    @Override
    public void takeCancel() {
    }

    /**
     * TakePhoto calls this before an action that needs permissions. When the result is WAIT, the
     * parameters are kept so that onRequestPermissionsResult can resume the action after the user
     * answers.
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * Builds decode options that downsample by the given factor: 2 decodes at half the width and
     * half the height, about a quarter of the pixels. A garbage collection is requested first.
     */
    private BitmapFactory.Options getBitmapOption(int inSampleSize) {
        System.gc();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inSampleSize = inSampleSize;
        return options;
    }

    /**
     * Creates the TakePhoto instance lazily, wrapped in the library's invocation handler so its
     * permission checks go through invoke on this activity.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * Sets a limit of 2097152 bytes, which is 2 * 1024 * 1024 or 2 MB, and 2000 pixels. It uses
     * the takePhoto field directly, so getTakePhoto must have run first.
     */
    private void settingCompressConfig() {
        if (mConfig == null) {
            mConfig = new CompressConfig.Builder().setMaxSize(2097152).setMaxPixel(2000).create();
        }
        takePhoto.onEnableCompress(mConfig, false);            //设置为需要压缩
    }

    /**
     * Equal aspect values of 600 and 600 ask for a square 1:1 crop; the library's own crop tool is
     * turned off.
     */
    private CropOptions getCropOptions() {
        int height = 600;
        int width = 600;
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setAspectX(width).setAspectY(height);
        builder.setWithOwnCrop(false);
        return builder.create();
    }

    /**
     * Clears the avatar and gender state and removes this activity from the stack it joined in
     * init.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mIconBitmap = null;
        mGender = 0;
        StackManager.getManagerStack().popActivity(this);
    }

    /**
     * On success the coordinates are stored as strings in preferences and passed to the presenter,
     * which resolves them into a region delivered to showLocation. Updates are removed in both
     * branches, so only one fix is ever handled.
     */
    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        if (error == TencentLocation.ERROR_OK) {
            mLongitude = tencentLocation.getLongitude();
            mLatitude = tencentLocation.getLatitude();
            SPUtil.putString(UiUtil.getContext(), "key_user_longitude", String.valueOf(mLongitude));
            SPUtil.putString(UiUtil.getContext(), "key_user_latitude", String.valueOf(mLatitude));
            mPresenter.convertLocation(mLongitude, mLatitude, this);
        } else {
            getShortToastByString("定位失败");
        }
        locationManager.removeUpdates(this);
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }
}
