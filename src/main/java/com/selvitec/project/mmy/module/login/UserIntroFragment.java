/*
 * Collects a user's hometown, education, monthly income and occupation, then lets the hosting
 * BindUserMoreActivity move to its next page. Each choice comes from a lazily built picker or, for
 * occupation, from UserOccActivity, and is stored in the fragment's string and index fields. The
 * hometown uses a server-loaded AddressDialog once showAreaList has built it, and a local
 * AddressPicker before that. The public getters turn the stored picks into integers for the host:
 * parsed area ids, a 1-based degree, and income bounds derived from the selected label text.
 */
package com.selvitec.project.mmy.module.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.util.LogUtils;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseFragment;
import com.selvitec.project.mmy.dialog.AddressDialog;
import com.selvitec.project.mmy.module.area.AreaPresenter;
import com.selvitec.project.mmy.module.area.IAreaView;
import com.selvitec.project.mmy.utils.DensityUtil;

import java.util.List;

public class UserIntroFragment extends BaseFragment implements IAreaView {

    /**
     * Request code passed to startActivityForResult; UserOccActivity also uses it as its result
     * code when it returns an occupation.
     */
    public static final int OCC_REQUEST = 3;
    @BindView(R.id.tv_home)
    TextView mTvHome;
    @BindView(R.id.tv_occ)
    TextView mTvOcc;
    @BindView(R.id.tv_income)
    TextView mTvIncome;
    @BindView(R.id.tv_edu)
    TextView mTvEdu;
    @BindView(R.id.tv_out)
    TextView mTvOut;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    private BindUserMoreActivity mActivity;
    private AddressDialog mAddressDialog;
    private AddressPicker mAddressPicker;
    private OptionPicker mIncomeDialog;

    /**
     * Area ids are kept as the strings the pickers return and are parsed only by the getBirth*Id
     * getters.
     */
    private String mProvinceId;
    private String mCityId;
    private String mCountyId;
    private String mOcc;
    private String mIncome;
    private String mEduItem;
    /**
     * Zero-based position in the education list; getDegree adds one to it.
     */
    private int mEduIndex;
    private int mEduId;
    private OptionPicker mEduPicker;
    private List<AreaListBean.ListBean> mAreaList;

    @Override
    protected void init() {
        // The host must be a BindUserMoreActivity, or this cast throws ClassCastException;
        // nextItem and the tv_out click call methods on it.
        mActivity = (BindUserMoreActivity) getActivity();
        AreaPresenter mAreaPresenter = new AreaPresenter(this);
        // The area request runs only when attached, so when it is skipped, mAddressDialog stays
        // null and hometown clicks use the local picker.
        if (mActivity != null)
            mAreaPresenter.getAreaList(mActivity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_intro;
    }


    @OnClick({R.id.tv_edu, R.id.tv_home, R.id.tv_income, R.id.tv_next, R.id.tv_occ, R.id.tv_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_edu:
                showEduDialog();
                break;
            case R.id.tv_home:
                // The server-backed dialog wins once it exists; until then the local picker is
                // built and shown.
                if (mAddressDialog != null) mAddressDialog.show();
                else showAddrDialog();
                break;
            case R.id.tv_income:
                showIncomeDialog();
                break;
            case R.id.tv_next:
                nextItem();
                break;
            case R.id.tv_occ:
                start2Occ();
                break;
            case R.id.tv_out:
                mActivity.currentItemOut(1);
                break;
        }
    }

    /**
     * 下一步
     */
    private void nextItem() {
        // Checks run in a fixed order and only the first missing field raises a toast. Only the
        // province id is tested, since all three ids are set together.
        if (TextUtils.isEmpty(mProvinceId)) {
            getShortToastByString("请选择家乡");
        } else if (TextUtils.isEmpty(mEduItem)) {
            getShortToastByString("请选择学历");
        } else if (TextUtils.isEmpty(mIncome)) {
            getShortToastByString("请选择收入");
        } else if (TextUtils.isEmpty(mOcc)) {
            getShortToastByString("请选择职业");
        } else {
            mActivity.scrollNextItem();
        }
    }

    /**
     * 请求职业信息
     */
    private void start2Occ() {
        Intent occIntent = new Intent(getActivity(), UserOccActivity.class);
        startActivityForResult(occIntent, OCC_REQUEST);
    }

    /**
     * 显示月收入dialog
     */
    private void showIncomeDialog() {
        String[] answers = {
                "2000以下",
                "2000-5000",
                "5000-10000",
                "10000-20000",
                "20000-30000",
                "30000-50000",
                "50000以上"
        };

        if (mIncomeDialog == null) {
            // Built once and reused, so reopening the picker keeps the last choice. The callback
            // reads the value back from the picker rather than from its lambda arguments.
            mIncomeDialog = getMuiltDialog(mActivity, answers, 0, ((index, item) -> {
                mIncome = mIncomeDialog.getSelectedItem();
                mTvIncome.setTextColor(getResources().getColor(R.color.colorTextTheme));
                mTvIncome.setText(mIncome);
            }));
            // The picker is shown before its buttons are recoloured, and the colours are set only
            // on this first build.
            mIncomeDialog.show();
            mIncomeDialog.getCancelButton().setTextColor(DensityUtil.getColor(R.color.colorTextHint));
            mIncomeDialog.getSubmitButton().setTextColor(DensityUtil.getColor(R.color.colorBtnLogin));
        } else {
            mIncomeDialog.show();
        }
    }

    /**
     * 显示学历选择器
     */
    private void showEduDialog() {
        String[] answers = {
                "初中", "中专", "高中", "大专", "本科", "硕士", "博士", "博士后"
        };
        if (mEduPicker == null) {
            // The same lambda stores both the label and its index; getDegree relies on the index
            // matching the order of the answers array.
            mEduPicker = getMuiltDialog(mActivity, answers, 0, ((index, item) -> {
                mEduItem = mEduPicker.getSelectedItem();
                mEduIndex = mEduPicker.getSelectedIndex();
                mEduId = mEduPicker.getSelectedIndex();
                mTvEdu.setTextColor(getResources().getColor(R.color.colorTextTheme));
                mTvEdu.setText(mEduItem);
            }));
            mEduPicker.show();
            mEduPicker.getCancelButton().setTextColor(DensityUtil.getColor(R.color.colorTextHint));
            mEduPicker.getSubmitButton().setTextColor(DensityUtil.getColor(R.color.colorBtnLogin));
        } else {
            mEduPicker.show();
        }
    }

    /**
     * 显示城市选择器
     */
    private void showAddrDialog() {
        if (mAddressPicker == null) {
            try {
                // Loading the local area data may throw; any exception is shown to the user as a
                // stack-trace toast and mAddressPicker stays null, so the next click tries again.
                mAddressPicker = getAddressDialog(mActivity, "city.json", ((provinceItem, cityItem, countyItem) -> {
                    mTvHome.setTextColor(getResources().getColor(R.color.colorTextTheme));
                    Province province = mAddressPicker.getSelectedProvince();
                    City city = mAddressPicker.getSelectedCity();
                    County county = mAddressPicker.getSelectedCounty();
                    mProvinceId = province.getAreaId();
                    mCityId = city.getAreaId();
                    mCountyId = county.getAreaId();
                    mTvHome.setText(province.getAreaName() + city.getAreaName() + county.getAreaName());

                }));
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

    /**
     * 家乡
     */
    public int getBirthProvinceId() {
        // Returns 0 when no hometown is picked; a non-numeric id would make parseInt throw
        // NumberFormatException.
        return TextUtils.isEmpty(mProvinceId) ? 0 : Integer.parseInt(mProvinceId);
    }

    public int getBirthCityId() {
        return TextUtils.isEmpty(mCityId) ? 0 : Integer.parseInt(mCityId);
    }

    public int getBirthCountyId() {
        return TextUtils.isEmpty(mCountyId) ? 0 : Integer.parseInt(mCountyId);
    }

    /**
     * 学历
     */
    public int getDegree() {
        // A 1-based degree, or 0 when none is chosen: "初中" at index 0 gives 1 and "博士后" at index 7
        // gives 8.
        return TextUtils.isEmpty(mEduItem) ? 0 : mEduIndex + 1;
    }

    /**
     * 最低收入
     */
    public int getMinIncome() {
        int min = 0;
        if (!TextUtils.isEmpty(mIncome)) {
            // The split runs for every label but is only used by the range branch.
            String[] splitIncome = mIncome.split("-");
            if (mIncome.contains("以上")) {
                // Open-ended top label: "50000以上" yields its first five characters, 50000. This
                // depends on that label being exactly five digits.
                min = Integer.parseInt(mIncome.substring(0, 5));
            } else if (!mIncome.contains("以下")) {
                // Range label: "5000-10000" splits into "5000" and "10000", giving a minimum of
                // 5000. The "2000以下" label leaves the minimum at 0.
                min = Integer.parseInt(splitIncome[0]);
            }
        }
        return min;
    }

    /**
     * 最高收入
     */
    public int getMaxIncome() {
        int max = 0;
        if (!TextUtils.isEmpty(mIncome)) {
            String[] splitIncome = mIncome.split("-");
            if (mIncome.contains("以上")) {
                // The open-ended top band reports 0 as its maximum, the same value as when nothing
                // is selected.
                max = 0;
            } else if (mIncome.contains("以下")) {
                // "2000以下" yields its first four characters, 2000, as the upper bound.
                max = Integer.parseInt(mIncome.substring(0, 4));
            } else {
                // The upper half of a range, so "10000-20000" gives 20000.
                max = Integer.parseInt(splitIncome[1]);
            }
        }
        return max;
    }

    /**
     * Takes the occupation name from outside the fragment. Once mOcc is set, nextItem's occupation
     * check passes.
     */
    public void setOcc(String occ) {
        mOcc = occ;
        mTvOcc.setText(occ);
        mTvOcc.setTextColor(getResources().getColor(R.color.colorTextTheme));
    }

    @Override
    public void showAreaList(AreaListBean response) {
        mAreaList = response.result;
        // With a null area list no dialog is built, so the local city.json picker stays the
        // hometown source.
        if (mAreaList != null) {
            mAddressDialog = new AddressDialog(mActivity, mAreaList).builder();
            mAddressDialog.setDialogClickListener(new AddressDialog.DialogClickListener() {
                @Override
                public void onAddressPicked(Province province, City city, County county) {
                    mTvHome.setTextColor(getResources().getColor(R.color.colorTextTheme));
                    mProvinceId = province.getAreaId();
                    mCityId = city.getAreaId();
                    mCountyId = county.getAreaId();
                    mTvHome.setText(province.getAreaName() + city.getAreaName() + county.getAreaName());
                }
            });
        }
    }
}
