/*
 * Collects search filters for a find screen and only lets VIP users edit them; the VIP flag is
 * re-read from shared preferences on every resume. A click on a row either toggles a checkbox,
 * opens a picker that is built on first use and reused afterwards (income, marriage, education,
 * age range, height range, address), or opens the tag activity. Each picker's confirm callback
 * fills in both the row's display text and the fields that getFindMap later sends. init asks an
 * AreaPresenter for the server area list, and showAreaList builds an AddressDialog from it, which
 * then replaces the JSON-backed address picker. The host must be a FindActivity, which calls
 * isNext to check whether any filter is set and getFindMap to read the filters as string
 * parameters.
 */
package com.selvitec.project.mmy.module.find;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.picker.DoublePicker;
import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.util.LogUtils;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseFragment;
import com.selvitec.project.mmy.dialog.AddressDialog;
import com.selvitec.project.mmy.module.area.AreaPresenter;
import com.selvitec.project.mmy.module.area.IAreaView;
import com.selvitec.project.mmy.module.login.AreaListBean;
import com.selvitec.project.mmy.module.login.bind.LikeTypeActivity;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.view.LabelsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 描述:筛选页面fragment
 */

public class FragmentFindCondition extends BaseFragment implements IAreaView {
    @BindView(R.id.cb_login)
    CheckBox mCbLogin;
    @BindView(R.id.cb_join)
    CheckBox mCbJoin;
    @BindView(R.id.cb_edu_auth)
    CheckBox mCbEduAuth;
    @BindView(R.id.cb_real_auth)
    CheckBox mCbRealAuth;
    @BindView(R.id.cb_house)
    CheckBox mCbHouse;
    @BindView(R.id.cb_buycar)
    CheckBox mCbBuycar;
    @BindView(R.id.tv_income)
    TextView mTvIncome;
    @BindView(R.id.tv_marriage)
    TextView mTvMarriage;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.tv_height)
    TextView mTvHeight;
    @BindView(R.id.tv_edu)
    TextView mTvEdu;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.lv_basic)
    LabelsView mLvBasic;
    @BindView(R.id.ll_age)
    LinearLayout mLlAge;
    @BindView(R.id.ll_edu)
    LinearLayout mLlEdu;
    @BindView(R.id.ll_address)
    LinearLayout mLlAddress;
    @BindView(R.id.ll_marriage)
    LinearLayout mLlMarriage;
    @BindView(R.id.ll_income)
    LinearLayout mLlIncome;
    @BindView(R.id.ll_height)
    LinearLayout mLlHeight;
    @BindView(R.id.ll_type)
    LinearLayout mLlType;
    @BindView(R.id.ll_edu_auth)
    LinearLayout mLlEduAuth;
    @BindView(R.id.ll_real_auth)
    LinearLayout mLlRealAuth;
    @BindView(R.id.ll_buycar)
    LinearLayout mLlBuycar;
    @BindView(R.id.ll_house)
    LinearLayout mLlHouse;
    /**
     * False until the first onResume, so until then every row click only shows the VIP dialog.
     */
    private boolean mIsVip;
    /**
     * Index of the chosen education option, where 0 is 不限; it keeps 0 until a choice is made and
     * is sent as minDegree.
     */
    private int mEduIndex;
    /**
     * mIncome, mEduItem and mMarrItem hold the chosen picker labels as shown; mIncome is parsed
     * back into numbers by getMinIncome and getMaxIncome.
     */
    private String mProvinceId, mCityId, mCountyId, mIncome, mEduItem, mMarrItem;//地址三级id
    /**
     * Each picker is created on its first click and then kept, so reopening it shows the previous
     * selection.
     */
    private OptionPicker mIncomeDialog, mMarrPicker, mEduPicker;
    private AddressPicker mAddressPicker;
    /**
     * Stays null until showAreaList receives a non-null list; while null, the address row falls
     * back to mAddressPicker.
     */
    private AddressDialog mAddressDialog;
    private DoublePicker mDoublePicker, mDoubleHeiPicker;
    /**
     * All default to 0 until a picker is confirmed. After a choice, an open side of an age range
     * becomes 0 or 100, and an open side of a height or income range becomes 0.
     */
    private int minAge, maxAge, minHei, maxHei, mMinIncome, mMaxIncome;
    private FindActivity mActivity;
    /**
     * Tags returned by LikeTypeActivity; they are passed back to it as the "data" extra and joined
     * into the "tags" parameter.
     */
    private ArrayList<String> mTagList;
    private List<AreaListBean.ListBean> mAreaList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find_condition;
    }

    @Override
    protected void init() {
        // The cast throws if the fragment is hosted by any other activity type; a null activity
        // passes the cast, and the presenter call below is skipped.
        mActivity = (FindActivity) getActivity();
        // The presenter reports back through showAreaList, because this fragment implements
        // IAreaView.
        AreaPresenter areaPresenter = new AreaPresenter(this);
        if (mActivity != null) {
            areaPresenter.getAreaList(mActivity);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume, so a VIP flag stored while the user was on another screen takes
        // effect here.
        mIsVip = SPUtil.getBoolean(UiUtil.getContext(), "key_vip_info");
    }

    @OnClick({R.id.ll_address, R.id.ll_age, R.id.ll_buycar, R.id.ll_edu, R.id.ll_edu_auth, R.id.ll_height,
            R.id.ll_house, R.id.ll_income, R.id.ll_marriage, R.id.ll_real_auth, R.id.ll_type})
    public void onViewClicked(View view) {//在非vip状态下不能使用筛选页面的相关控件
        if (!mIsVip) {
            mActivity.showVipDialog();
        } else {
            switch (view.getId()) {
                case R.id.ll_address://地址
                    // The dialog built from the server area list is preferred; the local JSON
                    // picker is used only when that list has not arrived or was null.
                    if (mAddressDialog != null) {
                        mAddressDialog.show();
                    } else {
                        showAddrDialog();
                    }
                    break;
                case R.id.ll_age://年龄
                    showLikeAgeDialog();
                    break;
                case R.id.ll_buycar://是否买车
                    // Flips the checkbox, so tapping anywhere on the row works like tapping the
                    // box.
                    mCbBuycar.setChecked(mCbBuycar.isChecked() ? false : true);
                    break;
                case R.id.ll_edu://学历选择
                    showEduDialog();
                    break;
                case R.id.ll_edu_auth://学历认证
                    mCbEduAuth.setChecked(mCbEduAuth.isChecked() ? false : true);
                    break;
                case R.id.ll_height://身高
                    showLikeHeiDialog();
                    break;
                case R.id.ll_house://是否买房
                    mCbHouse.setChecked(mCbHouse.isChecked() ? false : true);
                    break;
                case R.id.ll_income://月收入
                    if (!mIsVip) {
                        mActivity.showVipDialog();
                    } else {
                        showIncomeDialog();
                    }
                    break;
                case R.id.ll_marriage://婚姻状况
                    showMarriageDialog();
                    break;
                case R.id.ll_real_auth://真实照片认证
                    mCbRealAuth.setChecked(mCbRealAuth.isChecked() ? false : true);
                    break;
                case R.id.ll_type://选择标签
                    // Uses request code 4, but onActivityResult checks the result code 4 that the
                    // tag activity returns, not the request code.
                    Intent intent = new Intent(mActivity, LikeTypeActivity.class);
                    intent.putExtra("type", 3);
                    intent.putExtra("data", mTagList);
                    startActivityForResult(intent, 4);
                    break;
            }
        }

    }

    //弹出收入选择对话框
    private void showIncomeDialog() {
        if (mIncomeDialog == null) {
            // Labels other than index 0 must keep the forms "N以下", "A-B" and "N以上", because
            // getMinIncome and getMaxIncome parse the text back into bounds.
            mIncomeDialog = getMuiltDialog(mActivity, new String[]{"不限", "2000以下", "2000-5000", "5000-10000",
                    "10000-20000", "20000-30000", "30000-50000", "50000以上"}, 0, (index, item) -> {
                // Reads the selection from the picker itself instead of the lambda arguments;
                // mIncome must be set before the getMaxIncome and getMinIncome calls below.
                mIncome = mIncomeDialog.getSelectedItem();
                mTvIncome.setText(mIncome);
                // Index 0 (不限) clears both bounds to 0. Otherwise, for example, "5000-10000" gives
                // min 5000 and max 10000.
                if (mIncomeDialog.getSelectedIndex() == 0) {
                    mMinIncome = 0;
                    mMaxIncome = 0;
                } else {
                    mMaxIncome = getMaxIncome();
                    mMinIncome = getMinIncome();
                }
            });
            mIncomeDialog.show();
            // Button colors are set once, after the first show; later clicks reuse the same styled
            // picker.
            mIncomeDialog.getCancelButton().setTextColor(DensityUtil.getColor(R.color.colorTextHint));
            mIncomeDialog.getSubmitButton().setTextColor(DensityUtil.getColor(R.color.colorBtnLogin));
        } else {
            mIncomeDialog.show();
        }
    }

    //弹出婚姻状况选择对话框
    private void showMarriageDialog() {
        if (mMarrPicker == null) {
            // The chosen label, including "不限", is later sent unchanged as maritalStatus; no index
            // is kept.
            mMarrPicker = getMuiltDialog(mActivity, new String[]{"不限", "仅限单身未婚", "离异", "丧偶"}, 0, (index, item) -> {
                mMarrItem = mMarrPicker.getSelectedItem();
                mTvMarriage.setText(mMarrItem);
            });
            mMarrPicker.show();
            mMarrPicker.getCancelButton().setTextColor(DensityUtil.getColor(R.color.colorTextHint));
            mMarrPicker.getSubmitButton().setTextColor(DensityUtil.getColor(R.color.colorBtnLogin));
        } else {
            mMarrPicker.show();
        }

    }

    //弹出选择地址对话框
    private void showAddrDialog() {
        if (mAddressPicker == null) {
            try {
                // Builds the picker from the "uncity.json" data; any failure while building or
                // showing it is caught and its stack trace is shown as a toast.
                mAddressPicker = getAddressDialog(mActivity, "uncity.json", (province, city, county) -> {
                    // All three ids are stored whatever is chosen, but the display text stops at
                    // the first level named 不限. For example, a province with city 不限 shows only
                    // the province name.
                    mProvinceId = province.getAreaId();
                    mCityId = city.getAreaId();
                    mCountyId = county.getAreaId();

                    if ("不限".equals(province.getAreaName())) {
                        mTvAddress.setText("不限");
                    } else if ("不限".equals(city.getAreaName())) {
                        mTvAddress.setText(province.getAreaName());
                    } else if ("不限".equals(county.getAreaName())) {
                        mTvAddress.setText(province.getAreaName() + city.getAreaName());
                    } else {
                        mTvAddress.setText(String.valueOf(province.getAreaName() + city.getAreaName() + county.getAreaName()));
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

    //弹出选择学历对话框
    private void showEduDialog() {
        if (mEduPicker == null) {
            // The selected index is also stored, so 本科 at index 5 is sent as minDegree "5".
            mEduPicker = getMuiltDialog(mActivity, new String[]{"不限", "初中", "中专", "高中", "大专", "本科", "硕士", "博士", "博士后"}, 0, (index, item) -> {
                mEduItem = mEduPicker.getSelectedItem();
                mEduIndex = mEduPicker.getSelectedIndex();
                mTvEdu.setText(mEduItem);
            });
            mEduPicker.show();
            mEduPicker.getCancelButton().setTextColor(DensityUtil.getColor(R.color.colorTextHint));
            mEduPicker.getSubmitButton().setTextColor(DensityUtil.getColor(R.color.colorBtnLogin));
        } else {
            mEduPicker.show();
        }
    }

    //展示somebody的age选择界面
    private void showLikeAgeDialog() {
        if (mDoublePicker == null) {
            try {
                ArrayList<String> ages = new ArrayList<>();
                // Adds ages 18 to 65, because the bound is exclusive; 不限 is then inserted at
                // position 0, giving 49 entries.
                for (int i = 18; i < 66; i++) {
                    ages.add(String.valueOf(i));
                }
                ages.add(0, "不限");
                // Both columns share one list, so the user may pick the two ends in either order;
                // the callback puts them in order.
                mDoublePicker = getDoubleDialog(mActivity, ages, ages, (selectedFirstIndex, selectedSecondIndex) -> {
                    String firstItem = mDoublePicker.getSelectedFirstItem();
                    String secondItem = mDoublePicker.getSelectedSecondItem();
                    // If both ends are 不限, the range is 0 to 100; if only the lower end is open it
                    // becomes 0, and if only the upper end is open it becomes 100.
                    if ("不限".equals(firstItem) && "不限".equals(secondItem)) {
                        mTvAge.setText("不限");
                        minAge = 0;
                        maxAge = 100;
                    } else if ("不限".equals(firstItem) && !"不限".equals(secondItem)) {//最大值
                        mTvAge.setText(secondItem + "以下");
                        minAge = 0;
                        maxAge = Integer.parseInt(secondItem);
                    } else if (!"不限".equals(firstItem) && "不限".equals(secondItem)) {
                        mTvAge.setText(firstItem + "以上");
                        minAge = Integer.parseInt(firstItem);
                        maxAge = 100;
                    } else {
                        int min = Integer.parseInt(firstItem);
                        int max = Integer.parseInt(secondItem);
                        // A reversed pair is swapped, so 40 and 25 becomes 25 - 40. Equal values
                        // take the else branch and give a range such as 30 - 30.
                        if (min < max) {
                            minAge = min;
                            maxAge = max;
                            mTvAge.setText(min + " - " + max);
                        } else {
                            minAge = max;
                            maxAge = min;
                            mTvAge.setText(max + " - " + min);
                        }
                    }
                });
                mDoublePicker.show();
                mDoublePicker.getCancelButton().setTextColor(DensityUtil.getColor(R.color.colorTextHint));
                mDoublePicker.getSubmitButton().setTextColor(DensityUtil.getColor(R.color.colorBtnLogin));
            } catch (Exception e) {
                getShortToastByString(LogUtils.toStackTraceString(e));
            }
        } else {
            mDoublePicker.show();
        }

    }

    private void showLikeHeiDialog() {
        if (mDoubleHeiPicker == null) {
            try {
                ArrayList<String> heis = new ArrayList<>();
                // Heights 140 to 220 cm, 81 entries with the "cm" suffix, plus 不限 at position 0.
                for (int i = 140; i < 221; i++) {
                    heis.add(String.valueOf(i) + "cm");
                }
                heis.add(0, "不限");
                mDoubleHeiPicker = getDoubleDialog(mActivity, heis, heis, (selectedFirstIndex, selectedSecondIndex) -> {
                    String firstItem = mDoubleHeiPicker.getSelectedFirstItem();
                    String secondItem = mDoubleHeiPicker.getSelectedSecondItem();
                    //数值后两位是"cm"，解析前去掉
                    if ("不限".equals(firstItem) && "不限".equals(secondItem)) {
                        mTvHeight.setText("不限");
                        minHei = 0;
                        // Unlike age, an open height bound is 0 on either side, so 0 stands for
                        // "no limit" in both minHeight and maxHeight.
                        maxHei = 0;
                    } else if ("不限".equals(firstItem) && !"不限".equals(secondItem)) {//最大值
                        mTvHeight.setText(secondItem + "以下");
                        minHei = 0;
                        maxHei = Integer.parseInt(secondItem.substring(0, secondItem.length() - 2));
                    } else if (!"不限".equals(firstItem) && "不限".equals(secondItem)) {
                        mTvHeight.setText(firstItem + "以上");
                        minHei = Integer.parseInt(firstItem.substring(0, firstItem.length() - 2));
                        maxHei = 0;
                    } else {
                        // Removing the last two characters turns "175cm" into 175 before parsing.
                        int min = Integer.parseInt(firstItem.substring(0, firstItem.length() - 2));
                        int max = Integer.parseInt(secondItem.substring(0, secondItem.length() - 2));
                        if (min < max) {
                            minHei = min;
                            maxHei = max;
                            mTvHeight.setText(min + " - " + max + "cm");
                        } else {
                            minHei = max;
                            maxHei = min;
                            mTvHeight.setText(max + " - " + min + "cm");
                        }
                    }
                });
                mDoubleHeiPicker.show();
                mDoubleHeiPicker.getCancelButton().setTextColor(DensityUtil.getColor(R.color.colorTextHint));
                mDoubleHeiPicker.getSubmitButton().setTextColor(DensityUtil.getColor(R.color.colorBtnLogin));
            } catch (Exception e) {
                getShortToastByString(LogUtils.toStackTraceString(e));
            }
        } else {
            mDoubleHeiPicker.show();
        }

    }

    //2000-5000  //获取最小月收入
    public int getMinIncome() {
        // Relies on fixed digit counts in the labels. "50000以上" gives 50000 through its first five
        // characters, "2000以下" gives 0, and "2000-5000" gives 2000 from the text before the dash.
        // An empty or null mIncome gives 0. It is only called for items other than 不限.
        int income = 0;
        if (!TextUtils.isEmpty(mIncome)) {
            String[] split = mIncome.split("-");
            if (mIncome.contains("以上")) {                 // 50000以上
                income = Integer.parseInt(mIncome.substring(0, 5));
            } else if (mIncome.contains("以下")) {         // 2000以下
                income = 0;
            } else {                       //2000-5000
                income = Integer.parseInt(split[0]);
            }
        }
        return income;
    }

    //获取最大收入
    public int getMaxIncome() {
        // Works the same way for the upper bound. "50000以上" gives 0 as an open bound, "2000以下"
        // gives 2000 from its first four characters, and "2000-5000" gives 5000 from the text
        // after the dash.
        int income = 0;
        if (!TextUtils.isEmpty(mIncome)) {
            String[] split = mIncome.split("-");
            if (mIncome.contains("以上")) {                 // 50000以上
                income = 0;
            } else if (mIncome.contains("以下")) {           // 2000以下
                income = Integer.parseInt(mIncome.substring(0, 4));
            } else {
                income = Integer.parseInt(split[1]);
            }
        }
        return income;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // mTagList is replaced whenever data is returned, even by a null extra, but the labels
        // view only changes for a non-null list.
        if (resultCode == 4 && data != null) {
            mTagList = data.getStringArrayListExtra("like_tag");
            if (mTagList != null) {
                mLvBasic.setLabels(mTagList);
            }
        }
    }

    public HashMap<String, String> getFindMap() {
        // Every key is always present. Numbers are sent as decimal strings and checkboxes as
        // "true" or "false". Before any age choice, both age bounds are sent as 0, whereas
        // choosing 不限 sends 0 and 100.
        HashMap<String, String> conditionMap = new HashMap<>();
        //年龄
        conditionMap.put("maxAge", String.valueOf(maxAge));
        conditionMap.put("minAge", String.valueOf(minAge));
        //身高
        conditionMap.put("minHeight", String.valueOf(minHei));
        conditionMap.put("maxHeight", String.valueOf(maxHei));
        //学历
        conditionMap.put("minDegree", String.valueOf(mEduIndex));
        //地区
        conditionMap.put("provinceId", NetUtil.isStringNull(mProvinceId));
        conditionMap.put("cityId", NetUtil.isStringNull(mCityId));
        conditionMap.put("countyId", NetUtil.isStringNull(mCountyId));
        //婚姻状况
        conditionMap.put("maritalStatus", NetUtil.isStringNull(mMarrItem));
        // The active and new-user boxes have no row handler in onViewClicked, so only their own
        // checkbox views change them.
        conditionMap.put("isActive", String.valueOf(mCbLogin.isChecked()));//是否活跃
        conditionMap.put("isRecentRegister", String.valueOf(mCbJoin.isChecked()));//是否新用户
        //收入
        conditionMap.put("maxIncome", String.valueOf(mMaxIncome));
        conditionMap.put("minIncome", String.valueOf(mMinIncome));
        //是否有车
        conditionMap.put("isHaveCar", String.valueOf(mCbBuycar.isChecked()));
        //是否有房
        conditionMap.put("isHaveHouse", String.valueOf(mCbHouse.isChecked()));
        conditionMap.put("isRealnameAuth", String.valueOf(mCbRealAuth.isChecked()));//是否真实个人照片认证
        conditionMap.put("isEducationAuth", String.valueOf(mCbEduAuth.isChecked()));//是否学历认证
        // Joins the tags with commas and then drops the trailing comma, so ["a","b"] becomes "a,b"
        // and no tags becomes "".
        String tag = "";
        if (mTagList != null && mTagList.size() > 0) {
            for (String s : mTagList) {
                tag += s + ",";
            }
        }
        if (tag.length() > 0) {
            tag = tag.substring(0, tag.length() - 1);
        }
        conditionMap.put("tags", NetUtil.isStringNull(tag));//标签String
        return conditionMap;
    }

    //判断是否可以点击下一步(三种情况可以点击  是vip且编辑框有内容 | 是vip且标签list有内容 | 是vip且开关有勾选)
    public boolean isNext() {
        // A non-VIP user gets the VIP dialog, or a toast if there is no activity, and the result
        // is false.
        boolean flag = false;
        if (!mIsVip) {
            if (mActivity != null) {
                mActivity.showVipDialog();
            } else {
                getShortToastByString("您还不是VIP，暂不支持此功能~");
            }
        } else {
            // Any non-empty filter text, or any tag list even if empty, is enough to return true;
            // otherwise at least one of the six checkboxes must be checked.
            if (TextUtils.isEmpty(mTvAge.getText().toString()) &&
                    TextUtils.isEmpty(mTvHeight.getText().toString()) &&
                    TextUtils.isEmpty(mTvEdu.getText().toString()) &&
                    TextUtils.isEmpty(mTvAddress.getText().toString()) &&
                    TextUtils.isEmpty(mTvMarriage.getText().toString()) &&
                    TextUtils.isEmpty(mTvIncome.getText().toString())
                    && mTagList == null) {
                if (mCbEduAuth.isChecked() || mCbRealAuth.isChecked() || mCbHouse.isChecked() || mCbBuycar.isChecked()
                        || mCbJoin.isChecked() || mCbLogin.isChecked()) {
                    flag = true;
                }
            } else {
                flag = true;
            }
        }
        return flag;
    }

    @Override
    public void showAreaList(AreaListBean response) {
        // If result is null, mAddressDialog stays null and address clicks keep using the
        // JSON-backed picker.
        mAreaList = response.result;
        if (mAreaList != null) {
            mAddressDialog = new AddressDialog(mActivity, mAreaList, true).builder();
            mAddressDialog.setDialogClickListener(new AddressDialog.DialogClickListener() {
                @Override
                public void onAddressPicked(Province province, City city, County county) {
                    // Sets the ids and display text the same way as the callback in
                    // showAddrDialog, so both address sources fill getFindMap identically.
                    mProvinceId = province.getAreaId();
                    mCityId = city.getAreaId();
                    mCountyId = county.getAreaId();

                    if ("不限".equals(province.getAreaName())) {
                        mTvAddress.setText("不限");
                    } else if ("不限".equals(city.getAreaName())) {
                        mTvAddress.setText(province.getAreaName());
                    } else if ("不限".equals(county.getAreaName())) {
                        mTvAddress.setText(province.getAreaName() + city.getAreaName());
                    } else {
                        mTvAddress.setText(String.valueOf(province.getAreaName() + city.getAreaName() + county.getAreaName()));
                    }
                }
            });
        }
    }

}
