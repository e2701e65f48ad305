/*
 * Collects three choices in one step of the BindUserMoreActivity flow: an age range, an area
 * (province, city and county ids) and a list of tags. Each choice goes into fields, and its label
 * goes into a TextView. The host activity later reads the fields through the public getters. When
 * the fragment starts, it asks an AreaPresenter for the area list, and showAreaList turns the
 * reply into an AddressDialog. Until that dialog exists, the address row falls back to an
 * AddressPicker. The next button only advances the activity once all three rows show a value.
 */
package com.selvitec.project.mmy.module.login.bind;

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
import cn.qqtheme.framework.picker.DoublePicker;
import cn.qqtheme.framework.util.LogUtils;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseFragment;
import com.selvitec.project.mmy.dialog.AddressDialog;
import com.selvitec.project.mmy.module.area.AreaPresenter;
import com.selvitec.project.mmy.module.area.IAreaView;
import com.selvitec.project.mmy.module.login.AreaListBean;
import com.selvitec.project.mmy.module.login.BindUserMoreActivity;
import com.selvitec.project.mmy.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class UserCourtFragment extends BaseFragment implements IAreaView {


    /**
     * Request code used to launch LikeTypeActivity, so the result for that launch comes back under
     * this code.
     */
    public static final int LIKE_REQUEST = 4;
    @BindView(R.id.tv_out)
    TextView mTvOut;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.tv_addr)
    TextView mTvAddr;
    @BindView(R.id.tv_like)
    TextView mTvLike;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    /**
     * Host activity, cast in init; the click handlers call it without a null check.
     */
    private BindUserMoreActivity mActivity;
    private DoublePicker mDoublePicker;
    private AddressPicker mAddressPicker;
    /**
     * A value of 0 means no bound on that side; both stay 0 until the age picker is confirmed.
     */
    private int minAge, maxAge;
    /**
     * Area ids kept as the picker gives them, as strings; the int getters parse them on demand.
     */
    private String mProvinceId;
    private String mCityId;
    private String mCountyId;
    /**
     * Stays null until setTags is called; nextItem treats null and empty alike as no tags chosen.
     */
    private ArrayList<String> mTags;
    private List<AreaListBean.ListBean> mAreaList;
    /**
     * Exists only after showAreaList has received a non-null result list.
     */
    private AddressDialog mAddressDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_courtship;
    }

    @Override
    protected void init() {
        // Throws ClassCastException if the fragment is hosted by any other activity type.
        mActivity = (BindUserMoreActivity) getActivity();

        AreaPresenter areaPresenter = new AreaPresenter(this);

        // The area list comes back asynchronously through showAreaList; with no activity attached,
        // no request is made.
        if (mActivity != null) {
            areaPresenter.getAreaList(mActivity);
        }
    }

    @OnClick({R.id.tv_addr, R.id.tv_age, R.id.tv_like, R.id.tv_next, R.id.tv_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_addr:
                // Prefers the dialog built from the server area list, and falls back to the picker
                // built from "uncity.json" until that list has arrived.
                if(mAddressDialog!=null){
                    mAddressDialog.show();
                }else{
                    showAddrDialog();
                }
                break;
            case R.id.tv_age:
                showLikeAgeDialog();
                break;
            case R.id.tv_like:
                start2LikeType();
                break;
            case R.id.tv_next:
                nextItem();
                break;
            case R.id.tv_out:
                mActivity.currentItemOut(2);
                break;
            default:
                break;
        }
    }

    private void nextItem() {
        // Validates the displayed labels in order (age, then address, then tags) and toasts only
        // the first missing one, so a "不限" choice counts as selected.
        if (TextUtils.isEmpty(mTvAge.getText().toString())) getShortToastByString("请选择择偶年龄");
        else if (TextUtils.isEmpty(mTvAddr.getText().toString())) getShortToastByString("请选择择偶居住地");
        else if (mTags == null || mTags.size() == 0) getShortToastByString("请选择标签");
        else mActivity.next();
    }

    private void start2LikeType() {
        Intent intent = new Intent(mActivity, LikeTypeActivity.class);
        // Sends the current tags so the tag screen can start from them; the extra is null when
        // none have been chosen.
        intent.putExtra("data", mTags);
        startActivityForResult(intent, LIKE_REQUEST);
    }


    private void showLikeAgeDialog() {
        // Built on first use and then reused, so reopening keeps the previous selection.
        if (mDoublePicker == null) {
            try {
                ArrayList<String> mData = new ArrayList<String>();
                // Both columns share one list: "不限" at index 0, then ages 18 to 65 (i < 66), 49
                // entries in all.
                for (int i = 18; i < 66; i++) {
                    mData.add(String.valueOf(i));
                }
                mData.add(0, "不限");
                mDoublePicker = getDoubleDialog(mActivity, mData, mData, (selectedFirstIndex, selectedSecondIndex) -> {
                    mTvAge.setTextColor(getResources().getColor(R.color.colorTextTheme));
                    String item1 = mDoublePicker.getSelectedFirstItem();
                    String item2 = mDoublePicker.getSelectedSecondItem();
                    // "不限" on both sides means no age limit at all, stored as 0/0.
                    if ("不限".equals(item1) && "不限".equals(item2)) {
                        mTvAge.setText("不限");
                        minAge = 0;
                        maxAge = 0;
                    } else if ("不限".equals(item1) && !"不限".equals(item2)) {
                        mTvAge.setText(item2 + "以下");
                        minAge = 0;
                        maxAge = Integer.parseInt(item2);
                    } else if (!"不限".equals(item1) && "不限".equals(item2)) {
                        mTvAge.setText(item1 + "以上");
                        minAge = Integer.parseInt(item1);
                        maxAge = 0;
                    } else {
                        int firstItem = Integer.parseInt(item1);
                        int secondItem = Integer.parseInt(item2);
                        // The columns may be picked in either order; for example, 30 and 25 are
                        // swapped to min 25, max 30 and shown as "25 - 30". Equal picks such as 30
                        // and 30 take the else branch and give min = max = 30.
                        if (firstItem < secondItem) {
                            minAge = firstItem;
                            maxAge = secondItem;
                            mTvAge.setText(firstItem + " - " + secondItem);
                        } else {
                            minAge = secondItem;
                            maxAge = firstItem;
                            mTvAge.setText(secondItem + " - " + firstItem);
                        }
                    }
                });
                mDoublePicker.show();
                mDoublePicker.getCancelButton().setTextColor(DensityUtil.getColor(R.color.colorTextHint));
                mDoublePicker.getSubmitButton().setTextColor(DensityUtil.getColor(R.color.colorBtnLogin));
            } catch (Exception e) {
                // Any failure while building or showing the picker is shown to the user as a
                // stack-trace toast instead of crashing.
                getShortToastByString(LogUtils.toStackTraceString(e));
            }
        } else {
            mDoublePicker.show();
        }
    }

    private void showAddrDialog() {
        if (mAddressPicker == null) {
            try {
                // Applies the same id and label rules as the listener in showAreaList.
                mAddressPicker = getAddressDialog(mActivity, "uncity.json", (Province s1, City s2, County s3) -> {
                    mTvAddr.setTextColor(getResources().getColor(R.color.colorTextTheme));
                    Province province = mAddressPicker.getSelectedProvince();
                    City city = mAddressPicker.getSelectedCity();
                    County county = mAddressPicker.getSelectedCounty();

                    // All three ids are stored even when a level is "不限", so the getters return
                    // whatever id that entry carries.
                    mProvinceId = province.getAreaId();
                    mCityId = city.getAreaId();
                    mCountyId = county.getAreaId();

                    // The label stops at the first "不限" level; for example, a named province with
                    // "不限" city shows only the province name.
                    if ("不限".equals(province.getAreaName())) {
                        mTvAddr.setText("不限");
                    } else if ("不限".equals(city.getAreaName())) {
                        mTvAddr.setText(province.getAreaName());
                    } else if ("不限".equals(county.getAreaName())) {
                        mTvAddr.setText(province.getAreaName() + city.getAreaName());
                    } else {
                        mTvAddr.setText(String.valueOf(province.getAreaName() + city.getAreaName() + county.getAreaName()));
                    }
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

    /**
     * Joins the tags with commas and drops the trailing comma, so ["a", "b"] gives "a,b". An empty
     * list clears the label and gives it the placeholder colour. A null list fails on tags.size().
     */
    public void setTags(ArrayList<String> tags) {
        this.mTags = tags;
        if (tags.size() > 0) {
            String temp = "";
            for (String tag : tags) {
                temp += tag + ",";
            }
            mTvLike.setText(temp.substring(0, temp.length() - 1));
            mTvLike.setTextColor(getResources().getColor(R.color.colorTextTheme));
        } else {
            mTvLike.setText("");
            mTvLike.setTextColor(getResources().getColor(R.color.colorLineBg));
        }
    }

    public int getMinAge() {
        return minAge;
    }

    public int getMaxAge() {
        return maxAge;
    }

    /**
     * An id that was never set (null or empty) returns 0; otherwise Integer.parseInt throws on a
     * non-numeric id.
     */
    public int getProvinceId() {
        return TextUtils.isEmpty(mProvinceId) ? 0 : Integer.parseInt(mProvinceId);
    }

    public int getCityId() {
        return TextUtils.isEmpty(mCityId) ? 0 : Integer.parseInt(mCityId);
    }

    public int getCountyId() {
        return TextUtils.isEmpty(mCountyId) ? 0 : Integer.parseInt(mCountyId);
    }

    @Override
    public void showAreaList(AreaListBean response) {
        // With a null result no dialog is built, and the address row keeps using the local picker.
        mAreaList = response.result;
        if(mAreaList!=null){
            mAddressDialog = new AddressDialog(mActivity, mAreaList).builder();

            mAddressDialog.setDialogClickListener(new AddressDialog.DialogClickListener() {
                @Override
                public void onAddressPicked(Province province, City city, County count) {
                    mTvAddr.setTextColor(getResources().getColor(R.color.colorTextTheme));

                    mProvinceId = province.getAreaId();
                    mCityId = city.getAreaId();
                    mCountyId = count.getAreaId();

                    if ("不限".equals(province.getAreaName())) {
                        mTvAddr.setText("不限");
                    } else if ("不限".equals(city.getAreaName())) {
                        mTvAddr.setText(province.getAreaName());
                    } else if ("不限".equals(count.getAreaName())) {
                        mTvAddr.setText(province.getAreaName() + city.getAreaName());
                    } else {
                        mTvAddr.setText(String.valueOf(province.getAreaName() + city.getAreaName() + count.getAreaName()));
                    }
                }
            });
        }

    }
}
