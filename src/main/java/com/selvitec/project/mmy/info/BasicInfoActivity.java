/*
 * Shows and edits a member's basic profile: nickname, height, weight, current and home address,
 * education, occupation, star sign, birthday and income. On start, init reads the profile passed
 * in the launching Intent, fills each label through initData and counts the filled fields, then
 * asks SavePresenter for the area list that showAreaList turns into the address dialog. Each row
 * tap opens a picker or another screen. Every confirmed choice updates the label and the counter,
 * then sends only the changed keys through save(). The pickers are built on first use and reused,
 * and they share state with initData through the m-prefixed fields.
 */
package com.selvitec.project.mmy.info;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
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
import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.util.LogUtils;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.dialog.AddressDialog;
import com.selvitec.project.mmy.module.login.AreaListBean;
import com.selvitec.project.mmy.module.login.UserOccActivity;
import com.selvitec.project.mmy.module.user.EditTextActivity;
import com.selvitec.project.mmy.module.user.MemberInfoBean;
import com.selvitec.project.mmy.tim.model.UpLoadFileBean;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能描述:编辑基本资料
 */
public class BasicInfoActivity extends BaseActivity implements IBooleanView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;
    @BindView(R.id.tv_basic_num)
    TextView mTvBasicNum;
    @BindView(R.id.ll_nickname)
    LinearLayout mLlNickname;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.ll_weight)
    LinearLayout mLlWeight;
    @BindView(R.id.tv_weight)
    TextView mTvWeight;
    @BindView(R.id.ll_height)
    LinearLayout mLlHeight;
    @BindView(R.id.tv_height)
    TextView mTvHeight;
    @BindView(R.id.ll_address)
    LinearLayout mLlAddress;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.ll_home)
    LinearLayout mLlHome;
    @BindView(R.id.tv_home)
    TextView mTvHome;
    @BindView(R.id.ll_edu)
    LinearLayout mLlEdu;
    @BindView(R.id.tv_edu)
    TextView mTvEdu;
    @BindView(R.id.ll_occ)
    LinearLayout mLlOcc;
    @BindView(R.id.tv_occ)
    TextView mTvOcc;
    @BindView(R.id.ll_constellation)
    LinearLayout mLlConstellation;
    @BindView(R.id.tv_constellation)
    TextView mTvConstellation;
    @BindView(R.id.ll_age)
    LinearLayout mLlAge;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.ll_income)
    LinearLayout mLlIncome;
    @BindView(R.id.tv_income)
    TextView mTvIncome;
    /**
     * Education picker, built on first tap by showEduDialog and reused afterwards.
     */
    private OptionPicker mEduPicker;
    /**
     * Date parts last confirmed in the birthday picker, as returned by the picker.
     */
    private String mSelectedYear, mSelectedMonth, mSelectedDay;
    private DatePicker mDatePicker;

    /**
     * Selects which address the shared address callbacks write: 1 for the current address, 2 for
     * the home address, set just before a dialog is shown.
     */
    private int mAddressType;
    /**
     * One-based education level sent as "degree"; 0 until initData finds a match or a choice is
     * made.
     */
    private int mEduIndex;
    /**
     * Home-address area ids, filled from the profile's birth area or the picker, and sent as the
     * birth* keys.
     */
    private String mOcc, mHomeProvinceId = "", mHomeCityId = "", mHomeCountyId = "";
    private OptionPicker mIncomeDialog;
    /**
     * Raw picker or profile text for weight and height, later parsed by getWei and getHei.
     */
    private String mWei = "", mHei = "", mConstella, mNickname = "";
    /**
     * Read from shared preferences in init; only used to choose the default row of the weight and
     * height pickers.
     */
    private int mGender;
    /**
     * Denominator of the "(filled/total)" completion label.
     */
    private int mBasicAllNum = 10;
    /**
     * Number of fields counted as filled; raised in initData and by each picker the first time its
     * label leaves the "未填写" placeholder.
     */
    private int mBasicNum = 0;
    private OptionPicker mWeiPicker, mHeiPicker, mConstellaPicker;
    private SavePresenter mPresenter;
    public static final int CENTER_USER = 1;
    /**
     * Area list from the server; a non-null list is needed for mAddressDialog to exist.
     */
    private List<AreaListBean.ListBean> mAreaList;
    /**
     * Server-backed address dialog; when it is null, address taps fall back to the local-file
     * AddressPicker.
     */
    private AddressDialog mAddressDialog;
    /**
     * Selected income label and current-address area ids.
     */
    private String mIncome = "", mProvinceId = "", mCityId = "", mCountyId = "";
    private int mMaxIncome;
    private int mMinIncome;
    /**
     * Birthday parts split from the profile's "year-month-day" string, used to preselect the date
     * picker.
     */
    private String mBirthDay;
    private String mBirthMonth;
    private String mBirthYear;
    private String mEduItem;
    private AddressPicker mAddressPicker;
    /**
     * Profile passed in by the caller under "result"; null when launched through startActivity
     * below.
     */
    private MemberInfoBean.ResultBean mResult;

    /**
     * Starts the screen without a "result" extra, so mResult stays null, initData fills nothing
     * and showAreaList sets no preselection.
     */
    public static void startActivity(Activity context) {
        Intent intent = new Intent(context, BasicInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_basic_info;
    }

    @Override
    protected void init() {
        // The profile must be read before initData and before the area list arrives, since both
        // read mResult.
        initSetToolBar(mToolbar);
        mGender = SPUtil.getInt(this, "gender_key");
        mResult = (MemberInfoBean.ResultBean) getIntent().getSerializableExtra("result");
        initData();
        mPresenter = new SavePresenter(this);
        // The response comes back through showAreaList, which builds the address dialog.
        mPresenter.getAreaList(this);
    }

    @SuppressLint("SetTextI18n")
    private void initData() {
        if (mResult != null) {
            // An account with real-name authentication has its birthday row disabled, so the date
            // picker cannot open.
            if (mResult.isIsRealnameAuth()) {
                mLlAge.setEnabled(false);
            } else {
                mLlAge.setEnabled(true);
            }
            mNickname = mResult.getNickname();
            // The nickname is always counted, even if empty.
            mBasicNum++;
            mTvNickname.setText(mNickname);
            mConstella = mResult.getConstellation();
            int height = mResult.getHeight();
            // A height or weight of 0 means unset. Stored values keep only the number, for example
            // "172", which getHei and getHei-style parsing read back.
            if (height != 0) {
                mBasicNum++;
                mTvHeight.setText(height + "cm");
                mHei = String.valueOf(height);
            } else {
                mTvHeight.setText("未填写");
            }
            int weight = mResult.getWeight();
            if (weight != 0) {
                mBasicNum++;
                mTvWeight.setText(weight + "kg");
                mWei = String.valueOf(weight);
            } else {
                mTvWeight.setText("未填写");
            }
            MemberInfoBean.ResultBean.AreaJsonBean areaJson = mResult.getAreaJson();
            MemberInfoBean.ResultBean.AreaJsonBean birthAreaJson = mResult.getBirthAreaJson();
            if (areaJson != null) {
                mBasicNum++;
                // Ids are kept as strings so they can be resent unchanged; the label joins the
                // three names with "-".
                mProvinceId = String.valueOf(areaJson.getProvinceId());
                mCityId = String.valueOf(areaJson.getCityId());
                mCountyId = String.valueOf(areaJson.getCountyId());
                mTvAddress.setText(areaJson.getProvinceName() + "-" + areaJson.getCityName() + "-" + areaJson.getCountyName());

            } else {
                mTvAddress.setText("未填写");
            }
            if (birthAreaJson != null) {
                mBasicNum++;
                mHomeProvinceId = String.valueOf(birthAreaJson.getProvinceId());
                mHomeCityId = String.valueOf(birthAreaJson.getCityId());
                mHomeCountyId = String.valueOf(birthAreaJson.getCountyId());
                mTvHome.setText(birthAreaJson.getProvinceName() + "-" + birthAreaJson.getCityName() + "-" + birthAreaJson.getCountyName());
            } else {
                mTvHome.setText("未填写");
            }
            mEduItem = mResult.getDegreeDescription();
            if (!TextUtils.isEmpty(mEduItem)) {
                mBasicNum++;
                String[] stringArray = getResources().getStringArray(R.array.edu_name);
                // Finds the profile's education text in the edu_name array and stores its position
                // plus one, so it matches the one-based "degree" value sent by showEduDialog. With
                // no match, mEduIndex keeps its previous value.
                for (int i = 0; i < stringArray.length; i++) {
                    if (TextUtils.equals(mEduItem, stringArray[i])) {
                        mEduIndex = i + 1;
                    }
                }
                mTvEdu.setText(mEduItem);
            } else {
                mTvEdu.setText("未填写");
            }
            mOcc = mResult.getProfession();
            if (!TextUtils.isEmpty(mOcc)) {
                mBasicNum++;
                mTvOcc.setText(mOcc);
            } else {
                mTvOcc.setText("未填写");
            }
            if (!TextUtils.isEmpty(mResult.getConstellation())) {
                mBasicNum++;
                mTvConstellation.setText(mResult.getConstellation());
            } else {
                mTvConstellation.setText("未填写");
            }
            String birthday = mResult.getBirthday();
            if (!TextUtils.isEmpty(birthday)) {
                // A set birthday adds one to the count, plus one more when the account is not
                // real-name authenticated.
                if (!mResult.isIsRealnameAuth()) {
                    mBasicNum++;
                }
                // Expects "yyyy-MM-dd"; the three parts preselect the date picker in
                // showBirthDialog.
                String[] split = birthday.split("-");
                mBirthYear = split[0];
                mBirthMonth = split[1];
                mBirthDay = split[2];
                mBasicNum++;
                // The label shows what DensityUtil.daysTBu returns for the birthday string.
                mTvAge.setText(DensityUtil.daysTBu(birthday));
            } else {
                mTvAge.setText("未填写");
            }
            mMaxIncome = mResult.getMaxIncome();
            mMinIncome = mResult.getMinIncome();
            // Income ranges are labelled by their edges. A max of 2000 shows "2000以下", a min of
            // 50000 shows "50000以上", and any other nonzero min shows "min-max", for example
            // 5000-10000. A min of 0 that is not the 2000 case counts as unset.
            if (mMaxIncome == 2000) {
                mBasicNum++;
                mTvIncome.setText(mMaxIncome + "以下");
            } else if (mMinIncome == 50000) {
                mBasicNum++;
                mTvIncome.setText(mMinIncome + "以上");
            } else if (mMinIncome != 0) {
                mBasicNum++;
                mTvIncome.setText(mMinIncome + "-" + mMaxIncome);
            } else {
                mTvIncome.setText("未填写");
            }
            // The label reads, for example, "（7/10）".
            mTvBasicNum.setText("（" + mBasicNum + "/" + mBasicAllNum + "）");

        }

    }

    @OnClick({R.id.ll_height, R.id.ll_weight, R.id.ll_age, R.id.ll_address, R.id.ll_home, R.id.ll_constellation, R.id.ll_income,
            R.id.ll_edu, R.id.ll_occ, R.id.ll_nickname})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_height:
                showHeiDialog();
                break;
            case R.id.ll_weight:
                showWeiDialog();
                break;
            case R.id.ll_constellation:
                showconstellaDialog();
                break;
            case R.id.ll_edu:
                showEduDialog();
                break;
            case R.id.ll_address:
                //参数1设置户籍为当前地址，参数2设置户籍为故乡地址
                mAddressType = 1;
                // The server-backed dialog exists only after showAreaList got a non-null list;
                // otherwise the local-file picker is used.
                if (mAddressDialog != null) {
                    mAddressDialog.show();
                } else {
                    showAddrDialog();
                }
                break;
            case R.id.ll_home:
                mAddressType = 2;
                if (mAddressDialog != null) {
                    mAddressDialog.show();
                } else {
                    showAddrDialog();
                }
                break;
            case R.id.ll_occ:
                // Returns through onActivityResult with resultCode 3.
                start2Occ();
                break;
            case R.id.ll_age:
                showBirthDialog();
                break;
            case R.id.ll_income:
                showIncomeDialog();
                break;
            case R.id.ll_nickname:
                // Type 2 is passed to EditTextActivity together with the current nickname; the new
                // name returns with resultCode 1.
                start2Edit(2);
                break;
            default:
                break;
        }
    }

    private void start2Occ() {
        Intent intent = new Intent(this, UserOccActivity.class);
        startActivityForResult(intent, 3);
    }

    /**
     * Refreshes the completion label with the already updated counter, then sends the partial map
     * through the presenter. Its result comes back through the IBooleanView callbacks.
     */
    private void save(HashMap<String, String> map) {
        mTvBasicNum.setText("（" + mBasicNum + "/" + mBasicAllNum + "）");
        mPresenter.saveBasic(map, this);
    }

    private void start2Edit(int type) {
        Intent intent = new Intent(this, EditTextActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("data", mNickname);
        startActivityForResult(intent, 1);
    }

    /**
     * Builds the education picker on first tap, starting at row 0. Later taps reuse it, so it
     * keeps the last choice.
     */
    private void showEduDialog() {
        if (mEduPicker == null) {
            mEduPicker = getMuiltDialog(this, new String[]{"初中", "中专", "高中", "大专", "本科", "硕士", "博士", "博士后"}, 0, (index, item) -> {
                // The selected index is zero-based, so 0 ("初中") is sent as degree 1. The counter
                // rises only while the label still shows the placeholder, so repeated choices do
                // not count twice.
                mEduItem = mEduPicker.getSelectedItem();
                mEduIndex = mEduPicker.getSelectedIndex() + 1;
                if (TextUtils.equals(mTvEdu.getText().toString().trim(), "未填写")) {
                    mBasicNum++;
                }
                mTvEdu.setText(mEduItem);
                HashMap<String, String> urlMap = NetUtil.getUrlMap();
                urlMap.put("degree", String.valueOf(mEduIndex));
                save(urlMap);
            });
            mEduPicker.show();
            // Button colours are applied once, right after the first show; reused pickers keep
            // them.
            mEduPicker.getCancelButton().setTextColor(DensityUtil.getColor(R.color.colorTextHint));
            mEduPicker.getSubmitButton().setTextColor(DensityUtil.getColor(R.color.colorBtnLogin));
        } else {
            mEduPicker.show();
        }
    }

    private void showconstellaDialog() {
        if (mConstellaPicker == null) {
            mConstellaPicker = getMuiltDialog(this, new String[]{"白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"}, 0, (index, item) -> {
                mConstella = mConstellaPicker.getSelectedItem();
                if (TextUtils.equals(mTvConstellation.getText().toString().trim(), "未填写")) {
                    mBasicNum++;
                }
                mTvConstellation.setText(mConstella);
                HashMap<String, String> urlMap = NetUtil.getUrlMap();
                // NetUtil.isStringNull wraps the value before it is sent.
                urlMap.put("constellation", NetUtil.isStringNull(mConstella));
                save(urlMap);
            });
            // Preselects the profile's star sign, if any, before the first show.
            if (!TextUtils.isEmpty(mConstella)) {
                mConstellaPicker.setSelectedItem(mConstella);
            }
            mConstellaPicker.show();
            mConstellaPicker.getCancelButton().setTextColor(DensityUtil.getColor(R.color.colorTextHint));
            mConstellaPicker.getSubmitButton().setTextColor(DensityUtil.getColor(R.color.colorBtnLogin));
        } else {
            mConstellaPicker.show();
        }
    }

    private void showIncomeDialog() {
        if (mIncomeDialog == null) {
            // Income choices are parsed back into min and max by getMinIncome and getMaxIncome.
            // The picker always opens at row 0 on first use, whatever the profile held.
            mIncomeDialog = getMuiltDialog(this, new String[]{"2000以下", "2000-5000", "5000-10000", "10000-20000", "20000-30000", "30000-50000", "50000以上"}, 0, (index, item) -> {
                mIncome = mIncomeDialog.getSelectedItem();
                if (TextUtils.equals(mTvIncome.getText().toString().trim(), "未填写")) {
                    mBasicNum++;
                }
                mTvIncome.setText(mIncome);
                // mIncome must be set before these calls, since both parse it.
                mMaxIncome = getMaxIncome();
                mMinIncome = getMinIncome();
                HashMap<String, String> urlMap = NetUtil.getUrlMap();
                urlMap.put("minIncome", String.valueOf(mMinIncome));
                urlMap.put("maxIncome", String.valueOf(mMaxIncome));
                save(urlMap);
            });
            mIncomeDialog.show();
            mIncomeDialog.getCancelButton().setTextColor(DensityUtil.getColor(R.color.colorTextHint));
            mIncomeDialog.getSubmitButton().setTextColor(DensityUtil.getColor(R.color.colorBtnLogin));
        } else {
            mIncomeDialog.show();
        }
    }

    /**
     * Fallback address picker built from the bundled "city.json". It follows the same mAddressType
     * split as the server dialog, but also raises the counter and recolours the label. Any
     * exception while building it is shown to the user as a toast of the stack trace, and
     * mAddressPicker stays null, so the next tap tries again.
     */
    private void showAddrDialog() {
        if (mAddressPicker == null) {
            try {
                mAddressPicker = getAddressDialog(this, "city.json", (selProvince, selCity, selCounty) -> {
                    Province province = mAddressPicker.getSelectedProvince();
                    City city = mAddressPicker.getSelectedCity();
                    County county = mAddressPicker.getSelectedCounty();
                    HashMap<String, String> urlMap = NetUtil.getUrlMap();
                    if (mAddressType == 2) {
                        mTvHome.setTextColor(getResources().getColor(R.color.colorTextTheme));
                        mHomeProvinceId = province.getAreaId();
                        mHomeCityId = city.getAreaId();
                        mHomeCountyId = county.getAreaId();
                        if (TextUtils.equals(mTvHome.getText().toString().trim(), "未填写")) {
                            mBasicNum++;
                        }
                        // Names are joined without a separator here, unlike the "-" used by
                        // initData.
                        mTvHome.setText(String.valueOf(province.getAreaName()
                                + city.getAreaName()
                                + county.getAreaName()));
                        urlMap.put("birthProvinceId", mHomeProvinceId);
                        urlMap.put("birthCityId", mHomeCityId);
                        urlMap.put("birthCountyId", mHomeCountyId);
                        save(urlMap);
                    } else {
                        mTvAddress.setTextColor(getResources().getColor(R.color.colorTextTheme));
                        mProvinceId = province.getAreaId();
                        mCityId = city.getAreaId();
                        mCountyId = county.getAreaId();
                        if (TextUtils.equals(mTvAddress.getText().toString().trim(), "未填写")) {
                            mBasicNum++;
                        }
                        mTvAddress.setText(String.valueOf(province.getAreaName()
                                + city.getAreaName()
                                + county.getAreaName()));
                        urlMap.put("provinceId", mProvinceId);
                        urlMap.put("cityId", mCityId);
                        urlMap.put("countyId", mCountyId);
                        save(urlMap);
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
     * Weight rows are "40kg以下", then 40kg to 160kg, then "160kg以上". Row i for 1 ≤ i ≤ 121 is (39 +
     * i)kg, so the default row 26 is 65kg and row 6 is 45kg.
     */
    private void showWeiDialog() {
        if (mWeiPicker == null) {
            ArrayList<String> heiList = new ArrayList<>();
            heiList.add("40kg以下");
            for (int i = 40; i < 161; i++) {
                heiList.add(i + "kg");
            }
            heiList.add("160kg以上");
            mWeiPicker = getMuiltDialog(this, heiList, mGender == 1 ? 26 : 6, (index, item) -> {
                mWei = mWeiPicker.getSelectedItem();
                if (TextUtils.equals(mTvWeight.getText().toString().trim(), "未填写")) {
                    mBasicNum++;
                }
                mTvWeight.setText(mWei);
                HashMap<String, String> urlMap = NetUtil.getUrlMap();
                // The row text is parsed to a number by getWei.
                urlMap.put("weight", String.valueOf(getWei()));
                save(urlMap);
            });
            mWeiPicker.show();
            mWeiPicker.getCancelButton().setTextColor(DensityUtil.getColor(R.color.colorTextHint));
            mWeiPicker.getSubmitButton().setTextColor(DensityUtil.getColor(R.color.colorBtnLogin));
        } else {
            mWeiPicker.show();
        }
    }

    /**
     * Height rows are "130cm以下", then 130cm to 220cm, then "220cm以上". Row i for 1 ≤ i ≤ 91 is (129
     * + i)cm, so the default row 41 is 170cm and row 31 is 160cm.
     */
    private void showHeiDialog() {
        if (mHeiPicker == null) {
            ArrayList<String> heiList = new ArrayList<>();
            heiList.add("130cm以下");
            for (int i = 130; i < 221; i++) {
                heiList.add(i + "cm");
            }
            heiList.add("220cm以上");
            mHeiPicker = getMuiltDialog(this, heiList, mGender == 1 ? 41 : 31, (index, item) -> {
                mHei = mHeiPicker.getSelectedItem();
                if (TextUtils.equals(mTvHeight.getText().toString().trim(), "未填写")) {
                    mBasicNum++;
                }
                mTvHeight.setText(mHei);
                HashMap<String, String> urlMap = NetUtil.getUrlMap();
                // The row text is parsed to a number by getHei.
                urlMap.put("height", String.valueOf(getHei()));
                save(urlMap);
            });
            mHeiPicker.show();
            mHeiPicker.getCancelButton().setTextColor(DensityUtil.getColor(R.color.colorTextHint));
            mHeiPicker.getSubmitButton().setTextColor(DensityUtil.getColor(R.color.colorBtnLogin));
        } else {
            mHeiPicker.show();
        }
    }

    /**
     * Date picker limited to ages 18 to 65 from the current year, for example 1960 to 2007 when
     * the year is 2025. If the year cannot be parsed, it falls back to 1953 to 2000.
     */
    private void showBirthDialog() {
        if (mDatePicker == null) {
            int startYear = 1953;
            int endYear = 2000;
            try {
                int year = Integer.parseInt(DensityUtil.getDateYear());
                startYear = year - 65;
                endYear = year - 18;

            } catch (Exception ignored) {

            }
            // A missing birth year or "1900" is treated as unset and preselects 1993. Otherwise
            // the profile's year, month and day are preselected.
            if (TextUtils.isEmpty(mBirthYear) || TextUtils.equals(mBirthYear, "1900")) {
                mDatePicker = getDateDialog(this, startYear, endYear, 1993, (pickedYear, pickedMonth, pickedDay) -> {
                    mSelectedYear = mDatePicker.getSelectedYear();
                    mSelectedMonth = mDatePicker.getSelectedMonth();
                    mSelectedDay = mDatePicker.getSelectedDay();
                    // The label and the sent "birthday" use the picker's parts joined as
                    // "year-month-day".
                    String year = String.valueOf(mSelectedYear + "-" + mSelectedMonth + "-" + mSelectedDay);
                    if (TextUtils.equals(mTvAge.getText().toString().trim(), "未填写")) {
                        mBasicNum++;
                    }
                    mTvAge.setText(year);
                    HashMap<String, String> urlMap = NetUtil.getUrlMap();
                    urlMap.put("birthday", year);
                    save(urlMap);
                });
            } else {
                mDatePicker = getDateDialog(this, startYear, endYear, DensityUtil.parseInt(mBirthYear), DensityUtil.parseInt(mBirthMonth), DensityUtil.parseInt(mBirthDay), (pickedYear, pickedMonth, pickedDay) -> {
                    mSelectedYear = mDatePicker.getSelectedYear();
                    mSelectedMonth = mDatePicker.getSelectedMonth();
                    mSelectedDay = mDatePicker.getSelectedDay();
                    String year = String.valueOf(mSelectedYear + "-" + mSelectedMonth + "-" + mSelectedDay);
                    if (TextUtils.equals(mTvAge.getText().toString().trim(), "未填写")) {
                        mBasicNum++;
                    }
                    mTvAge.setText(year);
                    HashMap<String, String> urlMap = NetUtil.getUrlMap();
                    urlMap.put("birthday", year);
                    save(urlMap);
                });
            }
            mDatePicker.show();
            mDatePicker.getCancelButton().setTextColor(DensityUtil.getColor(R.color.colorTextHint));
            mDatePicker.getSubmitButton().setTextColor(DensityUtil.getColor(R.color.colorBtnLogin));
        } else {
            mDatePicker.show();
        }
    }

    /**
     * Lower income bound from mIncome. "50000以上" takes its first five characters, giving 50000.
     * "2000以下" gives 0. "2000-5000" gives the part before "-", 2000. An empty mIncome gives 0.
     */
    public int getMinIncome() {
        int income = 0;
        if (!TextUtils.isEmpty(mIncome)) {
            String[] strings = mIncome.split("-");
            if (mIncome.contains("以上")) {
                income = Integer.parseInt(mIncome.substring(0, 5));
            } else if (!mIncome.contains("以下")) {
                income = Integer.parseInt(strings[0]);
            }
        }
        return income;
    }

    /**
     * Upper income bound from mIncome. "50000以上" gives 0, meaning no upper limit. "2000以下" takes
     * its first four characters, giving 2000. "5000-10000" gives the part after "-", 10000.
     */
    public int getMaxIncome() {
        int income = 0;
        if (!TextUtils.isEmpty(mIncome)) {
            String[] strings = mIncome.split("-");
            if (mIncome.contains("以上")) {
                income = 0;
            } else if (mIncome.contains("以下")) {
                income = Integer.parseInt(mIncome.substring(0, 4));
            } else {
                income = Integer.parseInt(strings[1]);
            }
        }
        return income;
    }

    /**
     * Reads the leading number of mWei. Two digits are tried first, and a result below 20 means a
     * three-digit weight. For example, "65kg" gives 65, "100kg" reads "10" and then "100", and
     * "40kg以下" gives 40. Empty gives 0.
     */
    public int getWei() {
        int wei = 0;
        if (TextUtils.isEmpty(mWei)) {
            wei = 0;
        } else {
            wei = Integer.parseInt(mWei.substring(0, 2));
            if (wei < 20) {
                wei = Integer.parseInt(mWei.substring(0, 3));
            }
        }
        return wei;
    }

    /**
     * Takes the first three characters as the height. For example, "175cm" or "175" gives 175, and
     * "130cm以下" gives 130. Empty gives 0.
     */
    public int getHei() {
        int hei = 0;
        if (!TextUtils.isEmpty(mHei)) {
            hei = Integer.parseInt(mHei.substring(0, 3));
        } else {
            hei = 0;
        }
        return hei;
    }

    @Override
    public void showNext(BooleanBean response) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode, not requestCode. Code 3 carries the chosen occupation and code 1
        // the edited nickname, each under "data". An empty value leaves everything unchanged.
        if (resultCode == 3) { // 职业
            if (data != null) {
                mOcc = data.getStringExtra("data");
                if (!TextUtils.isEmpty(mOcc)) {
                    mTvOcc.setText(mOcc);
                    HashMap<String, String> urlMap = NetUtil.getUrlMap();
                    urlMap.put("profession", mOcc);
                    // The occupation is saved right away but does not change the counter.
                    save(urlMap);
                }
            }
        } else if (resultCode == 1) { //修改个人中心昵称
            if (data != null) {
                String nickname = data.getStringExtra("data");
                if (!TextUtils.isEmpty(nickname)) {
                    // The nickname only updates the label and the field here; no save request is
                    // sent from this screen.
                    mNickname = nickname;
                    mTvNickname.setText(nickname);
                }
            }
        }
    }

    @Override
    public void uploadSuccess(UpLoadFileBean response) {

    }

    @Override
    public void showAreaList(AreaListBean response) {
        mAreaList = response.result;
        if (mAreaList != null) {
            mAddressDialog = new AddressDialog(this, mAreaList).builder();
            mAddressDialog.setDialogClickListener(new AddressDialog.DialogClickListener() {
                @Override
                public void onAddressPicked(Province province, City city, County county) {
                    HashMap<String, String> urlMap = NetUtil.getUrlMap();
                    if (mAddressType == 2) {
                        mTvHome.setTextColor(getResources().getColor(R.color.colorTextTheme));
                        mHomeProvinceId = province.getAreaId();
                        mHomeCityId = city.getAreaId();
                        mHomeCountyId = county.getAreaId();
                        mTvHome.setText(String.valueOf(province.getAreaName()
                                + city.getAreaName()
                                + county.getAreaName()));
                        urlMap.put("birthProvinceId", mHomeProvinceId);
                        urlMap.put("birthCityId", mHomeCityId);
                        urlMap.put("birthCountyId", mHomeCountyId);
                        save(urlMap);
                    } else {
                        mTvAddress.setTextColor(getResources().getColor(R.color.colorTextTheme));
                        mProvinceId = province.getAreaId();
                        mCityId = city.getAreaId();
                        mCountyId = county.getAreaId();
                        mTvAddress.setText(String.valueOf(province.getAreaName()
                                + city.getAreaName()
                                + county.getAreaName()));
                        urlMap.put("provinceId", mProvinceId);
                        urlMap.put("cityId", mCityId);
                        urlMap.put("countyId", mCountyId);
                        save(urlMap);
                    }
                }
            });
            // Only the current address is preselected. The same dialog opens at that selection for
            // the home address too.
            if (mResult != null) {
                MemberInfoBean.ResultBean.AreaJsonBean areaJson = mResult.getAreaJson();
                if (areaJson != null) {
                    mAddressDialog.setSelectedItem(areaJson.getProvinceName(), areaJson.getCityName(), areaJson.getCountyName());
                }
            }
        }
    }
}
