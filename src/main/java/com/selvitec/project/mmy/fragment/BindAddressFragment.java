/*
 * Loads the area list on start and, if coarse location is already granted, asks Tencent location
 * for one fix, which the presenter turns into place names. Whichever of the area list and the
 * place names arrives second presets the picker, because both showAreaList and showLocation apply
 * mLocation to mAddressDialog once both exist. Picking an area stores the three ids and moves the
 * activity to the next step. The next button only checks that a province was chosen, and the ids
 * are read back through the getters.
 */
package com.selvitec.project.mmy.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.activity.BindUserInfoActivity;
import com.selvitec.project.mmy.base.BaseFragment;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.dialog.AddressDialog;
import com.selvitec.project.mmy.module.home.shop.LocationTencentBean;
import com.selvitec.project.mmy.module.login.AreaListBean;
import com.selvitec.project.mmy.module.login.BindUserPresenter;
import com.selvitec.project.mmy.module.login.IBindUserView;
import com.selvitec.project.mmy.tim.model.UpLoadFileBean;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

/**
 * Sign-up step 2: the member's province, city and county, picked from the server's area list;
 * the picker opens on the place the phone is in when location is allowed.
 */
public class BindAddressFragment extends BaseFragment implements IBindUserView, TencentLocationListener {

    @BindView(R.id.tv_addr)
    TextView mTvAddr;

    private BindUserInfoActivity mActivity;
    private BindUserPresenter mPresenter;
    private AddressDialog mAddressDialog;
    private LocationTencentBean.ResultBean mLocation;
    /**
     * Set when the address is tapped before any area list has arrived, so that showAreaList opens
     * the picker once and then clears the flag.
     */
    private boolean mShowWhenLoaded;
    private String mProvinceId;
    private String mCityId;
    private String mCountyId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bind_address;
    }

    @Override
    protected void init() {
        mActivity = (BindUserInfoActivity) getActivity();
        mPresenter = new BindUserPresenter(this);
        mPresenter.getAreaList(mActivity, false);
        // Location is requested only when the permission is already granted; without it, the
        // picker opens with no preset place.
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Callbacks come on the main looper, so they may touch views and the dialog.
            TencentLocationManager.getInstance(mActivity).requestLocationUpdates(
                    TencentLocationRequest.create().setAllowGPS(true), this, mActivity.getMainLooper());
        }
    }

    @OnClick({R.id.tv_addr, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_addr:
                showAddressDialog();
                break;
            case R.id.tv_next:
                // Only the province id is checked; picking in the dialog sets all three ids at
                // once.
                if (TextUtils.isEmpty(mProvinceId)) {
                    getShortToastByString("请选择地区");
                } else {
                    mActivity.scrollNextItem();
                }
                break;
        }
    }

    /**
     * BindUserInfoActivity opens the picker as this step comes into view.
     */
    public void showAddressDialog() {
        if (mAddressDialog != null) {
            mAddressDialog.show();
        } else {
            mShowWhenLoaded = true;
            // Asks for the list again, since no picker has been built yet.
            mPresenter.getAreaList(mActivity, true);
        }
    }

    @Override
    public void showAreaList(AreaListBean response) {
        // A null result leaves mAddressDialog null, so a later tap requests the list again.
        if (response.result == null) {
            return;
        }
        mAddressDialog = new AddressDialog(mActivity, response.result).builder();
        mAddressDialog.setDialogClickListener((province, city, county) -> {
            mProvinceId = province.getAreaId();
            mCityId = city.getAreaId();
            mCountyId = county.getAreaId();
            mTvAddr.setText(province.getAreaName() + city.getAreaName() + county.getAreaName());
            mActivity.scrollNextItem();
        });
        if (mLocation != null) {
            mAddressDialog.setSelectedItem(mLocation.getProvinceName(), mLocation.getCityName(), mLocation.getCountyName());
        }
        if (mShowWhenLoaded) {
            mShowWhenLoaded = false;
            mAddressDialog.show();
        }
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        // Only a successful fix is turned into place names; updates stop either way, so at most
        // one callback is used.
        if (error == TencentLocation.ERROR_OK) {
            mPresenter.convertLocation(tencentLocation.getLongitude(), tencentLocation.getLatitude(), mActivity);
        }
        TencentLocationManager.getInstance(mActivity).removeUpdates(this);
    }

    @Override
    public void onStatusUpdate(String name, int status, String message) {
    }

    @Override
    public void showLocation(LocationTencentBean response) {
        // Kept even when the picker does not exist yet, so showAreaList can apply it later.
        mLocation = response.getResult();
        if (mLocation != null && mAddressDialog != null) {
            mAddressDialog.setSelectedItem(mLocation.getProvinceName(), mLocation.getCityName(), mLocation.getCountyName());
        }
    }

    @Override
    public void showNext(BooleanBean basisBean) {
    }

    @Override
    public void uploadSuccess(UpLoadFileBean response) {
    }

    @Override
    public void showError() {
    }

    /**
     * Null until a place is picked in the dialog.
     */
    public String getProvinceId() {
        return mProvinceId;
    }

    public String getCityId() {
        return mCityId;
    }

    public String getCountyId() {
        return mCountyId;
    }
}
