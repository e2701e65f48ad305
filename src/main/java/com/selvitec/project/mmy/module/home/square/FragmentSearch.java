/*
 * A search-filter screen that only accepts input from VIP users. It collects age, height,
 * education, marital status, income, residence and hometown areas, liked tags and five yes/no
 * flags, then packs them into a string map for a result activity. init asks AreaPresenter for the
 * area list, and showAreaList turns the reply into one AddressDialog shared by the residence and
 * hometown rows; mType tells the shared callback which set of ids and which row to fill. Every
 * picker is built on its first tap and reused after that. Picker callbacks write both the row
 * text, which isNext inspects, and the numeric or id fields that getFindMap sends.
 */
package com.selvitec.project.mmy.module.home.square;

import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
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
import com.selvitec.project.mmy.activity.HomeSearchActivity;
import com.selvitec.project.mmy.base.BaseFragment;
import com.selvitec.project.mmy.dialog.AddressDialog;
import com.selvitec.project.mmy.dialog.VipOverDialog;
import com.selvitec.project.mmy.manager.StackManager;
import com.selvitec.project.mmy.module.area.AreaPresenter;
import com.selvitec.project.mmy.module.area.IAreaView;
import com.selvitec.project.mmy.module.date.FindImmediateResultActivity;
import com.selvitec.project.mmy.module.find.FindResultActivity;
import com.selvitec.project.mmy.module.login.AreaListBean;
import com.selvitec.project.mmy.module.login.bind.LikeTypeActivity;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.UiUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements IAreaView so that the AreaPresenter created in init can hand the area list back
 * through showAreaList.
 */
public class FragmentSearch extends BaseFragment implements IAreaView {


    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;
    @BindView(R.id.tv_find)
    TextView mTvFind;
    @BindView(R.id.ll_home)
    LinearLayout mLlHome;
    @BindView(R.id.ll_age)
    LinearLayout mLlAge;
    @BindView(R.id.ll_height)
    LinearLayout mLlHeight;
    @BindView(R.id.ll_edu)
    LinearLayout mLlEdu;
    @BindView(R.id.ll_edu_auth)
    LinearLayout mLlEduAuth;
    @BindView(R.id.ll_address)
    LinearLayout mLlAddress;
    @BindView(R.id.ll_marriage)
    LinearLayout mLlMarriage;
    @BindView(R.id.ll_login)
    LinearLayout mLlLogin;
    @BindView(R.id.ll_join)
    LinearLayout mLlJoin;
    @BindView(R.id.ll_income)
    LinearLayout mLlIncome;
    @BindView(R.id.ll_buycar)
    LinearLayout mLlBuycar;
    @BindView(R.id.ll_house)
    LinearLayout mLlHouse;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.tv_height)
    TextView mTvHeight;
    @BindView(R.id.tv_edu)
    TextView mTvEdu;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_marriage)
    TextView mTvMarriage;
    @BindView(R.id.tv_income)
    TextView mTvIncome;

    @BindView(R.id.cb_login)
    CheckBox mCbLogin;
    @BindView(R.id.cb_join)
    CheckBox mCbJoin;
    @BindView(R.id.cb_buycar)
    CheckBox mCbBuycar;
    @BindView(R.id.cb_house)
    CheckBox mCbHouse;
    @BindView(R.id.cb_edu_auth)
    CheckBox mCbEduAuth;
    @BindView(R.id.tv_home)
    TextView mTvHome;
    @BindView(R.id.ll_type)
    LinearLayout mLlType;
    @BindView(R.id.tv_type)
    TextView mTvType;

    /**
     * Pickers stay null until their row is first tapped, then are kept and re-shown, so a reopened
     * picker still shows the earlier choice.
     */
    private OptionPicker mEduPicker, mMarrPicker;
    private DoublePicker mDoublePicker, mDoubleHeiPicker;
    private AddressPicker mAddressPicker;
    private OptionPicker mIncomeDialog;

    /**
     * Both stay 0 until the age picker confirms; picking "不限" (no limit) gives 0..100, and 100
     * also marks an open upper end.
     */
    private int minAge, maxAge;
    /**
     * Unlike age, height uses 0 for an open end on either side, so 0 here means no bound.
     */
    private int minHei, maxHei;

    private List<AreaListBean.ListBean> mAreaList;
    private AddressDialog mAddressDialog;
    /**
     * Residence area ids, written only while mType is 1; the hometown ids below take every other
     * mType. All stay null until an area is picked, and getFindMap passes them through
     * NetUtil.isStringNull.
     */
    private String mProvinceId, mCityId, mCountyId;
    private String mHomeProvinceId, mHomeCityId, mHomeCountyId;
    private String mEduItem;
    /**
     * Position in the education list, where 0 is "不限"; it is sent as minDegree.
     */
    private int mEduIndex;

    private String mMarrItem;
    private String mIncome;

    /**
     * Income bounds parsed from the chosen label; 0 means that end is open, and both are 0 for
     * "不限" or when nothing was picked.
     */
    private int mMinIncome;
    private int mMaxIncome;
    /**
     * Null means no tags chosen. Any non-null list counts as search content in isNext, which is
     * why showTagInfo sets an empty list back to null.
     */
    private ArrayList<String> mTagList;
    private HomeSearchActivity homeSearchActivity;
    private int mType;//1地址，其余为家乡
    private int mFindType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find;
    }

    @Override
    protected void init() {
        // Paired with the popActivity call in onDestroy, so the host activity is tracked for
        // exactly the fragment's lifetime.
        StackManager.getManagerStack().pushActivity(getActivity());
        // 1 means the address row was last used, any other value means hometown. The launch value
        // is kept in mFindType, which decides the result screen tv_find opens.
        mType = getActivity().getIntent().getIntExtra("type", 0);
        mFindType = mType;

        // The request is asynchronous. Until showAreaList runs, mAddressDialog is null, and the
        // address rows fall back to the local-file picker in showAddrDialog.
        AreaPresenter areaPresenter = new AreaPresenter(this);
        areaPresenter.getAreaList(getActivity());
    }

    @OnClick({R.id.ll_type, R.id.ll_age, R.id.ll_height, R.id.ll_address, R.id.ll_edu, R.id.ll_marriage, R.id.ll_edu_auth, R.id.ll_house, R.id.ll_login, R.id.ll_join, R.id.ll_income, R.id.ll_buycar, R.id.ll_home, R.id.tv_find})
    public void onViewClicked(View view) {
        // The VIP flag is read on every tap, before any row is handled, so a non-VIP user only
        // ever sees the VIP dialog.
        boolean hasVip = SPUtil.getBoolean(getContext(), "key_vip_info", false);
        if (!hasVip) {
            showVipDialog();
        } else {
            switch (view.getId()) {
                case R.id.ll_type:
                    // Launch type 3 plus the current tags. The chosen tags come back in
                    // onActivityResult, which looks at the result code 4, not this request code.
                    Intent intent = new Intent(getActivity(), LikeTypeActivity.class);
                    intent.putExtra("type", 3);
                    intent.putExtra("data", mTagList);
                    startActivityForResult(intent, 4);
                    break;
                case R.id.ll_age:
                    showLikeAgeDialog();
                    break;
                case R.id.ll_height:
                    showLikeHeiDialog();
                    break;
                case R.id.ll_address:
                    // mType must be set before a dialog opens, because both dialogs share one
                    // callback that reads it to choose the residence or hometown fields.
                    mType = 1;
                    if (mAddressDialog != null) {
                        mAddressDialog.show();
                    } else {
                        showAddrDialog();
                    }
                    break;
                case R.id.ll_edu:
                    showEduDialog();
                    break;
                case R.id.ll_edu_auth:
                    // Tapping anywhere on the row flips its checkbox; the checkbox state itself is
                    // what isNext and getFindMap read.
                    mCbEduAuth.setChecked(!mCbEduAuth.isChecked());
                    break;
                case R.id.ll_house:
                    mCbHouse.setChecked(!mCbHouse.isChecked());
                    break;
                case R.id.ll_buycar:
                    mCbBuycar.setChecked(!mCbBuycar.isChecked());
                    break;
                case R.id.ll_home:
                    mType = 2;
                    if (mAddressDialog != null) {
                        mAddressDialog.show();
                    } else {
                        showAddrDialog();
                    }
                    break;
                case R.id.ll_marriage:
                    showMarriageDialog();
                    break;
                case R.id.ll_login:
                    mCbLogin.setChecked(!mCbLogin.isChecked());
                    break;
                case R.id.ll_join:
                    mCbJoin.setChecked(!mCbJoin.isChecked());
                    break;
                case R.id.ll_income:
                    showIncomeDialog();
                    break;

                case R.id.tv_find:
                    if (isNext()) {
                        Intent data;
                        // The launch type, not the address row last used, picks the result
                        // screen.
                        if (mFindType == 1) {
                            data = new Intent(getActivity(), FindImmediateResultActivity.class);
                        } else {
                            data = new Intent(getActivity(), FindResultActivity.class);
                        }
                        HashMap<String, String> map = getFindMap();
                        // Every search launched from here uses sortType "4" and a position extra
                        // of 4.
                        map.put("sortType", 4 + "");
                        data.putExtra("data", map);
                        data.putExtra("position", 4);
                        startActivity(data);
                    } else {
                        // The empty-criteria toast appears only at VIP level 2 or higher; below
                        // that, the tap does nothing visible.
                        if (SPUtil.getInt(UiUtil.getContext(), "key_vip_level", 0) >= 2) {
                            getShortToastByString("搜索条件不能为空");
                        }
                    }
                    break;
            }
        }

    }

    public void showVipDialog() {
        // The activity is null once the fragment is detached, so the dialog is skipped rather than
        // built without a context.
        if (getActivity() != null) {
            VipOverDialog dialog = new VipOverDialog(getActivity()).builder();
            dialog.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the activity that init pushed.
        StackManager.getManagerStack().popActivity(getActivity());

    }

    /**
     * Repeats the VIP check and shows the dialog again for non-VIP users, who always get false.
     * Otherwise the result is true when any filter row has text, the tag list is non-null, or any
     * checkbox is ticked. A row showing "不限" still counts as content.
     */
    public boolean isNext() {
        boolean hasContent = false;
        boolean hasVip = SPUtil.getBoolean(UiUtil.getContext(), "key_vip_info", false);
        if (!hasVip) {
            showVipDialog();
        } else {
            if (!TextUtils.isEmpty(mTvAge.getText().toString())
                    || !TextUtils.isEmpty(mTvHeight.getText().toString())
                    || !TextUtils.isEmpty(mTvEdu.getText().toString())
                    || !TextUtils.isEmpty(mTvAddress.getText().toString())
                    || !TextUtils.isEmpty(mTvHome.getText().toString())
                    || !TextUtils.isEmpty(mTvMarriage.getText().toString())
                    || !TextUtils.isEmpty(mTvIncome.getText().toString())
                    || mTagList != null) {
                hasContent = true;
            }
            if (mCbEduAuth.isChecked()
                    || mCbHouse.isChecked()
                    || mCbBuycar.isChecked()
                    || mCbJoin.isChecked()
                    || mCbLogin.isChecked()
                    ) {
                hasContent = true;
            }
        }
        return hasContent;
    }

    /**
     * Numeric fields are sent as they stand, so unpicked age, height, education and income all go
     * out as "0". Booleans become "true" or "false", and area ids pass through
     * NetUtil.isStringNull.
     */
    public HashMap<String, String> getFindMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("maxAge", String.valueOf(maxAge));
        map.put("minAge", String.valueOf(minAge));
        map.put("minHeight", String.valueOf(minHei));
        map.put("maxHeight", String.valueOf(maxHei));
        map.put("minDegree", String.valueOf(mEduIndex));
        map.put("provinceId", NetUtil.isStringNull(mProvinceId));
        map.put("cityId", NetUtil.isStringNull(mCityId));
        map.put("countyId", NetUtil.isStringNull(mCountyId));
        map.put("maritalStatus", NetUtil.isStringNull(mMarrItem));
        map.put("isActive", String.valueOf(mCbLogin.isChecked()));
        map.put("isRecentRegister", String.valueOf(mCbJoin.isChecked()));
        map.put("maxIncome", String.valueOf(mMaxIncome));
        map.put("minIncome", String.valueOf(mMinIncome));
        map.put("isHaveCar", String.valueOf(mCbBuycar.isChecked()));
        map.put("isHaveHouse", String.valueOf(mCbHouse.isChecked()));
        map.put("isEducationAuth", String.valueOf(mCbEduAuth.isChecked()));

        map.put("birthProvinceId", NetUtil.isStringNull(mHomeProvinceId));
        map.put("birthCityId", NetUtil.isStringNull(mHomeCityId));
        map.put("birthCountyId", NetUtil.isStringNull(mHomeCountyId));

        // Joins the tags with commas and then removes the trailing comma: ["a","b"] builds "a,b,"
        // and becomes "a,b". With no tags the string stays empty and the trim is skipped.
        String tags = "";
        if (mTagList != null && mTagList.size() > 0) {
            for (String str : mTagList) {
                tags += str + ",";
            }
        }
        if (tags.length() > 0) {
            tags = tags.substring(0, tags.length() - 1);
        }
        map.put("tags", NetUtil.isStringNull(tags));
        return map;
    }

    private void showIncomeDialog() {
        if (mIncomeDialog == null) {
            // Index 0 ("不限") clears both bounds to 0; any other label is parsed by getMaxIncome
            // and getMinIncome, so "2000-5000" gives min 2000 and max 5000.
            mIncomeDialog = getMuiltDialog(getActivity(), new String[]{"不限", "2000以下", "2000-5000", "5000-10000", "10000-20000", "20000-30000", "30000-50000", "50000以上"}, 0, (index, item) -> {
                mIncome = mIncomeDialog.getSelectedItem();
                mTvIncome.setText(mIncome);
                if (mIncomeDialog.getSelectedIndex() == 0) {
                    mMinIncome = 0;
                    mMaxIncome = 0;
                } else {
                    mMaxIncome = getMaxIncome();
                    mMinIncome = getMinIncome();
                }

            });
            mIncomeDialog.show();
            mIncomeDialog.getCancelButton().setTextColor(DensityUtil.getColor(R.color.colorTextHint));
            mIncomeDialog.getSubmitButton().setTextColor(DensityUtil.getColor(R.color.colorBtnLogin));
        } else {
            mIncomeDialog.show();
        }
    }

    private void showMarriageDialog() {
        if (mMarrPicker == null) {
            // The label text itself is stored and sent as maritalStatus, "不限" included.
            mMarrPicker = getMuiltDialog(getActivity(), new String[]{"不限", "仅限单身未婚", "离异", "丧偶"}, 0, (index, item) -> {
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

    private void showAddrDialog() {
        if (mAddressPicker == null) {
            try {
                // Local picker built from the "uncity.json" asset, used only while the server area
                // list has not arrived. A failure to build it shows the stack trace as a toast and
                // leaves the picker null, so the next tap tries again.
                mAddressPicker = getAddressDialog(getActivity(), "uncity.json", (province, city, county) -> {
                    // All three ids are stored even when a level is "不限". The row text stops at
                    // the first "不限" level: a province of "不限" shows just "不限", and a city of "不限"
                    // shows only the province name.
                    if (mType == 1) {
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
                            mTvAddress.setText(province.getAreaName() + city.getAreaName() + county.getAreaName());
                        }
                    } else {
                        mHomeProvinceId = province.getAreaId();
                        mHomeCityId = city.getAreaId();
                        mHomeCountyId = county.getAreaId();
                        if ("不限".equals(province.getAreaName())) {
                            mTvHome.setText("不限");
                        } else if ("不限".equals(city.getAreaName())) {
                            mTvHome.setText(province.getAreaName());
                        } else if ("不限".equals(county.getAreaName())) {
                            mTvHome.setText(province.getAreaName() + city.getAreaName());
                        } else {
                            mTvHome.setText(province.getAreaName() + city.getAreaName() + county.getAreaName());
                        }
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

    private void showEduDialog() {
        if (mEduPicker == null) {
            // Besides the label, the index is kept so getFindMap can send it as minDegree; 0 is
            // "不限".
            mEduPicker = getMuiltDialog(getActivity(), new String[]{"不限", "初中", "中专", "高中", "大专", "本科", "硕士", "博士", "博士后"}, 0, (index, item) -> {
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

    private void showLikeAgeDialog() {
        if (mDoublePicker == null) {
            try {
                ArrayList<String> ageList = new ArrayList<>();
                // Ages 18 to 65 give 48 entries. "不限" is then inserted at the front, making 49,
                // and the same list feeds both columns.
                for (int i = 18; i < 66; i++) {
                    ageList.add(String.valueOf(i));
                }
                ageList.add(0, "不限");

                mDoublePicker = getDoubleDialog(getActivity(), ageList, ageList, (selectedFirstIndex, selectedSecondIndex) -> {
                    String item1 = mDoublePicker.getSelectedFirstItem();
                    String item2 = mDoublePicker.getSelectedSecondItem();
                    // One "不限" side leaves that end open (min 0 or max 100). Two numbers are put
                    // in order, so picking 30 and then 25 gives min 25, max 30 and the text "25 -
                    // 30". Equal values take the else branch and give min equal to max.
                    if ("不限".equals(item1) && "不限".equals(item2)) {
                        mTvAge.setText("不限");
                        minAge = 0;
                        maxAge = 100;
                    } else if ("不限".equals(item1) && !"不限".equals(item2)) {
                        mTvAge.setText(item2 + "以下");
                        minAge = 0;
                        maxAge = Integer.parseInt(item2);
                    } else if (!"不限".equals(item1) && "不限".equals(item2)) {
                        mTvAge.setText(item1 + "以上");
                        minAge = Integer.parseInt(item1);
                        maxAge = 100;
                    } else {
                        int firstItem = Integer.parseInt(item1);
                        int secondItem = Integer.parseInt(item2);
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
                getShortToastByString(LogUtils.toStackTraceString(e));
            }
        } else {
            mDoublePicker.show();
        }
    }

    private void showLikeHeiDialog() {
        if (mDoubleHeiPicker == null) {
            try {
                ArrayList<String> heiList = new ArrayList<>();
                // Heights 140 to 220 each carry a "cm" suffix: 81 entries, plus "不限" in front.
                for (int i = 140; i < 221; i++) {
                    heiList.add(String.valueOf(i)+"cm");
                }
                heiList.add(0, "不限");
                mDoubleHeiPicker = getDoubleDialog(getActivity(), heiList, heiList, (selectedFirstIndex, selectedSecondIndex) -> {
                    String item1 = mDoubleHeiPicker.getSelectedFirstItem();
                    String item2 = mDoubleHeiPicker.getSelectedSecondItem();
                    if ("不限".equals(item1) && "不限".equals(item2)) {
                        mTvHeight.setText("不限");
                        minHei = 0;
                        maxHei = 0;
                    } else if ("不限".equals(item1) && !"不限".equals(item2)) {
                        mTvHeight.setText(item2 + "以下");
                        minHei = 0;
                        // Drops the two-character "cm" suffix before parsing, so "175cm" gives
                        // 175. The row text keeps the suffix, as in "175cm以下".
                        maxHei = Integer.parseInt(item2.substring(0, item2.length()-2));
                    } else if (!"不限".equals(item1) && "不限".equals(item2)) {
                        mTvHeight.setText(item1 + "以上");
                        minHei = Integer.parseInt(item1.substring(0, item1.length() -2));
                        maxHei = 0;
                    } else {
                        // As with age, the two heights are ordered, so 180cm and 160cm give min
                        // 160, max 180 and the text "160 - 180cm".
                        int firstItem = Integer.parseInt(item1.substring(0, item1.length() -2));
                        int secondItem = Integer.parseInt(item2.substring(0, item2.length()-2));
                        if (firstItem < secondItem) {
                            minHei = firstItem;
                            maxHei = secondItem;
                            mTvHeight.setText(firstItem + " - " + secondItem + "cm");
                        } else {
                            minHei = secondItem;
                            maxHei = firstItem;
                            mTvHeight.setText(secondItem + " - " + firstItem +"cm");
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

    /**
     * Reads the lower bound from the income label: "50000以上" takes its first five characters and
     * gives 50000, any "以下" label gives 0, and a range such as "2000-5000" gives the part before
     * the dash, 2000. Like getMaxIncome, it depends on the exact label formats in
     * showIncomeDialog.
     */
    public int getMinIncome() {
        int minIncome = 0;
        if (!TextUtils.isEmpty(mIncome)) {
            String[] split = mIncome.split("-");
            if (mIncome.contains("以上")) {
                String substring = mIncome.substring(0, 5);
                int aa = Integer.parseInt(substring);
                minIncome = aa;
            } else if (mIncome.contains("以下")) {
                minIncome = 0;
            } else {
                String aa = split[0];
                minIncome = Integer.parseInt(aa);
            }
        }
        return minIncome;
    }

    /**
     * Upper bound from the same label. "50000以上" gives 0, meaning no upper limit.
     * "2000以下" takes four characters and gives 2000. "5000-10000" gives 10000. Changing a label's
     * digit count breaks the fixed substring lengths.
     */
    public int getMaxIncome() {
        int maxIncome = 0;
        if (!TextUtils.isEmpty(mIncome)) {
            String[] split = mIncome.split("-");
            if (mIncome.contains("以上")) {
                maxIncome = 0;
            } else if (mIncome.contains("以下")) {
                String substring = mIncome.substring(0, 4);
                int aa = Integer.parseInt(substring);
                maxIncome = aa;
            } else {
                String aa = split[1];
                maxIncome = Integer.parseInt(aa);
            }
        }
        return maxIncome;
    }

    @Override
    public void showAreaList(AreaListBean response) {
        mAreaList = response.result;
        if (mAreaList != null) {
            if (getActivity() != null) {
                mAddressDialog = new AddressDialog(getActivity(), mAreaList).builder();
                mAddressDialog.setDialogClickListener(new AddressDialog.DialogClickListener() {
                    @Override
                    public void onAddressPicked(Province province, City city, County county) {
                        // Same mType branching and "不限" display rules as the local picker in
                        // showAddrDialog, so both sources fill the same fields in the same way.
                        if (mType == 1) {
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
                                mTvAddress.setText(province.getAreaName() + city.getAreaName() + county.getAreaName());
                            }
                        } else {
                            mHomeProvinceId = province.getAreaId();
                            mHomeCityId = city.getAreaId();
                            mHomeCountyId = county.getAreaId();
                            if ("不限".equals(province.getAreaName())) {
                                mTvHome.setText("不限");
                            } else if ("不限".equals(city.getAreaName())) {
                                mTvHome.setText(province.getAreaName());
                            } else if ("不限".equals(county.getAreaName())) {
                                mTvHome.setText(province.getAreaName() + city.getAreaName());
                            } else {
                                mTvHome.setText(province.getAreaName() + city.getAreaName() + county.getAreaName());
                            }
                        }
                    }

                });
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned list replaces any earlier tags; the row text is refreshed only when the
        // list is non-null.
        if (resultCode == 4 && data != null) {
            mTagList = data.getStringArrayListExtra("like_tag");
            if (mTagList != null) {
                showTagInfo();
            }
        }
    }

    /**
     * One tag is shown as is, and several show the first followed by "...". An empty list is set
     * to null so isNext ignores it, and the row goes back to its placeholder text.
     */
    private void showTagInfo() {
        if (mTagList != null && mTagList.size() > 0) {
            if (mTagList.size() == 1) {
                mTvType.setText(mTagList.get(0));
            } else {
                mTvType.setText(mTagList.get(0) + "...");
            }

        } else {
            mTagList = null;
            mTvType.setText("请选择");
        }
    }
}
