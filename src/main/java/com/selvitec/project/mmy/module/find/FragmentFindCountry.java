/*
 * Collects two location filters for a search, the current address and the home place, each as
 * province, city and county ids plus a display label. init asks AreaPresenter for the area list,
 * and showAreaList builds an AddressDialog from the result. Clicking either row sets mType and
 * shows that dialog, or falls back to an AddressPicker built from "uncity.json" when the dialog
 * does not exist yet. Both pickers write the chosen ids and label into the field set selected by
 * mType, and getFindMap and isNext later read that state for FindActivity.
 */
package com.selvitec.project.mmy.module.find;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.util.LogUtils;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseFragment;
import com.selvitec.project.mmy.dialog.AddressDialog;
import com.selvitec.project.mmy.module.area.AreaPresenter;
import com.selvitec.project.mmy.module.area.IAreaView;
import com.selvitec.project.mmy.module.login.AreaListBean;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.UiUtil;

import java.util.HashMap;
import java.util.List;

public class FragmentFindCountry extends BaseFragment implements IAreaView {
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.ll_address)
    LinearLayout mLlAddress;
    @BindView(R.id.tv_home)
    TextView mTvHome;
    @BindView(R.id.ll_home)
    LinearLayout mLlHome;
    /**
     * Assigned in init by casting the host activity; it is null when the fragment is not attached.
     */
    private FindActivity mActivity;
    private AddressPicker picker;
    /**
     * The current-address ids, null until the user picks a place; getFindMap passes each through
     * NetUtil.isStringNull.
     */
    private String mProvinceId;
    private String mCityId;
    private String mCountyId;
    /**
     * The home-place ids, filled by the same pickers when mType is not 1.
     */
    private String mHomeProvinceId;
    private String mHomeCityId;
    private String mHomeCountyId;
    private AddressDialog mAddressDialog;
    /**
     * 1 selects the address row and 2 the home row; the picker callbacks read it at pick time, so
     * it must be set before any dialog is shown.
     */
    private int mType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find_country;
    }

    @Override
    protected void init() {
        // The cast throws ClassCastException if the host is not a FindActivity.
        mActivity = (FindActivity) getActivity();

        AreaPresenter presenter = new AreaPresenter(this);
        if (mActivity != null) {
            // The request is made only when attached; its result arrives in showAreaList, which
            // creates mAddressDialog.
            presenter.getAreaList(mActivity);
        }
    }


    @OnClick({R.id.ll_address, R.id.ll_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_address:
                mType = 1;
                // mAddressDialog exists only after showAreaList received a non-null list; until
                // then the fallback picker is used.
                if (mAddressDialog != null) {
                    mAddressDialog.show();
                } else {
                    showAddrDialog();
                }
                break;
            case R.id.ll_home:
                mType = 2;
                if (mAddressDialog != null) {
                    mAddressDialog.show();
                } else {
                    showAddrDialog();
                }

                break;
        }
    }

    private List<AreaListBean.ListBean> mAreaList;

    /**
     * Builds the fallback picker on first use and reuses it afterwards, so later clicks only call
     * show.
     */
    private void showAddrDialog() {
        if (picker == null) {
            try {
                // Ids are always stored; the label stops at the first level named "不限". Example:
                // province A, city "不限" gives "A"; A, B, "不限" gives "AB"; A, B, C gives "ABC"; a
                // province of "不限" gives "不限".
                picker = getAddressDialog(mActivity, "uncity.json", (p, c, cou) -> {

                    if (mType == 1) {
                        mProvinceId = p.getAreaId();
                        mCityId = c.getAreaId();
                        mCountyId = cou.getAreaId();

                        if ("不限".equals(p.getAreaName())) {
                            mTvAddress.setText("不限");
                        } else if ("不限".equals(c.getAreaName())) {
                            mTvAddress.setText(p.getAreaName());
                        } else if ("不限".equals(cou.getAreaName())) {
                            mTvAddress.setText(p.getAreaName() + c.getAreaName());
                        } else {
                            mTvAddress.setText(String.valueOf(p.getAreaName() + c.getAreaName() + cou.getAreaName()));
                        }
                    } else {
                        mHomeProvinceId = p.getAreaId();
                        mHomeCityId = c.getAreaId();
                        mHomeCountyId = cou.getAreaId();
                        if ("不限".equals(p.getAreaName())) {
                            mTvHome.setText("不限");
                        } else if ("不限".equals(c.getAreaName())) {
                            mTvHome.setText(p.getAreaName());
                        } else if ("不限".equals(cou.getAreaName())) {
                            mTvHome.setText(p.getAreaName() + c.getAreaName());
                        } else {
                            mTvHome.setText(String.valueOf(p.getAreaName() + c.getAreaName() + cou.getAreaName()));
                        }
                    }


                });
                // The button colours are set only when the picker is first created; later shows
                // reuse the same picker.
                picker.show();
                picker.getCancelButton().setTextColor(DensityUtil.getColor(R.color.colorTextHint));
                picker.getSubmitButton().setTextColor(DensityUtil.getColor(R.color.colorBtnLogin));
            } catch (Exception e) {
                getShortToastByString(LogUtils.toStackTraceString(e));
            }
        } else {
            picker.show();
        }
    }

    /**
     * Always returns all six keys, with unpicked ids passed through NetUtil.isStringNull instead
     * of being left out.
     */
    public HashMap<String, String> getFindMap() {
        HashMap<String, String> map = new HashMap<>();

        map.put("provinceId", NetUtil.isStringNull(mProvinceId));
        map.put("cityId", NetUtil.isStringNull(mCityId));
        map.put("countyId", NetUtil.isStringNull(mCountyId));
        map.put("birthProvinceId", NetUtil.isStringNull(mHomeProvinceId));
        map.put("birthCityId", NetUtil.isStringNull(mHomeCityId));
        map.put("birthCountyId", NetUtil.isStringNull(mHomeCountyId));

        return map;
    }

    /**
     * Returns false and opens the VIP dialog when the "key_vip_info" preference is false.
     * Otherwise it returns true only if at least one label is non-empty and not "不限". Because &&
     * binds before ||, address "不限" with home "AB" gives true, and address "不限" with an empty home
     * gives false.
     */
    public boolean isNext() {
        if (!SPUtil.getBoolean(UiUtil.getContext(), "key_vip_info")) {
            mActivity.showVipDialog();
        } else if (!TextUtils.isEmpty(mTvAddress.getText()) || !TextUtils.isEmpty(mTvHome.getText())) {
            if (!TextUtils.equals(mTvAddress.getText(), "不限") && !TextUtils.isEmpty(mTvAddress.getText()) || !TextUtils.equals(mTvHome.getText(), "不限") && !TextUtils.isEmpty(mTvHome.getText())) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null result leaves mAddressDialog unset, so clicks keep using the fallback picker; a later
     * response replaces the dialog.
     */
    @Override
    public void showAreaList(AreaListBean response) {
        mAreaList = response.result;

        if (mAreaList != null) {
            mAddressDialog = new AddressDialog(mActivity, mAreaList).builder();
            // Applies the same id and label rules as the fallback picker's callback, choosing the
            // field set by mType.
            mAddressDialog.setDialogClickListener(new AddressDialog.DialogClickListener() {
                @Override
                public void onAddressPicked(Province p, City c, County cou) {
                    if (mType == 1) {
                        mProvinceId = p.getAreaId();
                        mCityId = c.getAreaId();
                        mCountyId = cou.getAreaId();

                        if ("不限".equals(p.getAreaName())) {
                            mTvAddress.setText("不限");
                        } else if ("不限".equals(c.getAreaName())) {
                            mTvAddress.setText(p.getAreaName());
                        } else if ("不限".equals(cou.getAreaName())) {
                            mTvAddress.setText(p.getAreaName() + c.getAreaName());
                        } else {
                            mTvAddress.setText(String.valueOf(p.getAreaName() + c.getAreaName() + cou.getAreaName()));
                        }
                    } else {
                        mHomeProvinceId = p.getAreaId();
                        mHomeCityId = c.getAreaId();
                        mHomeCountyId = cou.getAreaId();

                        if ("不限".equals(p.getAreaName())) {
                            mTvHome.setText("不限");
                        } else if ("不限".equals(c.getAreaName())) {
                            mTvHome.setText(p.getAreaName());
                        } else if ("不限".equals(cou.getAreaName())) {
                            mTvHome.setText(p.getAreaName() + c.getAreaName());
                        } else {
                            mTvHome.setText(String.valueOf(p.getAreaName() + c.getAreaName() + cou.getAreaName()));
                        }
                    }
                }
            });

        }
    }
}
