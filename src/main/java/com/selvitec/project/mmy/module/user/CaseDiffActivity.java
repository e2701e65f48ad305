/*
 * Lets the user edit the partner they hope to meet: age, height, weight, income, place, hometown,
 * schooling, marriage, faith, star sign, job, tag labels and three "mind" choices. On start it
 * reads a MemberInfoBean.ResultBean from the "result" extra, copies its saved values into fields
 * and labels, and asks SavePresenter for the area list. Each row click opens a picker that is
 * built on first use and then reused, and its callback writes both the field to be sent and the
 * text shown. Job and tags come back from child screens through onActivityResult. The save button
 * packs ids, bounds and labels into a string map for SavePresenter.saveMate, and showNext closes
 * the screen with result 1 when the reply reports success.
 */
package com.selvitec.project.mmy.module.user;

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
import cn.qqtheme.framework.picker.DoublePicker;
import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.util.LogUtils;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.dialog.AddressDialog;
import com.selvitec.project.mmy.info.IBooleanView;
import com.selvitec.project.mmy.info.SavePresenter;
import com.selvitec.project.mmy.module.login.AreaListBean;
import com.selvitec.project.mmy.module.login.UserOccActivity;
import com.selvitec.project.mmy.module.login.bind.LikeTypeActivity;
import com.selvitec.project.mmy.tim.model.UpLoadFileBean;
import com.selvitec.project.mmy.utils.DensityUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Implements IBooleanView and hands itself to SavePresenter, so the presenter's answers arrive in
 * showNext, uploadSuccess and showAreaList.
 */
public class CaseDiffActivity extends BaseActivity implements IBooleanView {

    @BindView(R.id.ll_age)
    LinearLayout mLlAge;
    @BindView(R.id.ll_address)
    LinearLayout mLlAddress;
    @BindView(R.id.ll_height)
    LinearLayout mLlHeight;
    @BindView(R.id.ll_weight)
    LinearLayout mLlWeight;
    @BindView(R.id.ll_income)
    LinearLayout mLlIncome;
    @BindView(R.id.ll_occ)
    LinearLayout mLlOcc;
    @BindView(R.id.ll_edu)
    LinearLayout mLlEdu;
    @BindView(R.id.ll_child)
    LinearLayout mLlChild;
    @BindView(R.id.ll_smoke)
    LinearLayout mLlSmoke;
    @BindView(R.id.ll_drink)
    LinearLayout mLlDrink;
    @BindView(R.id.ll_likttype)
    LinearLayout mLlLikttype;
    @BindView(R.id.ll_religion)
    LinearLayout mLlReligion;
    @BindView(R.id.ll_constellation)
    LinearLayout mLlConstellation;
    @BindView(R.id.ll_marriage)
    LinearLayout mLlMarriage;
    @BindView(R.id.ll_home)
    LinearLayout mLlHome;

    /**
     * Labels shown to the user. The child, drink and smoke labels also hold the values that save
     * sends, so their text is data as well as display.
     */
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_height)
    TextView mTvHeight;
    @BindView(R.id.tv_weight)
    TextView mTvWeight;
    @BindView(R.id.tv_income)
    TextView mTvIncome;
    @BindView(R.id.tv_occ)
    TextView mTvOcc;
    @BindView(R.id.tv_child)
    TextView mTvChild;
    @BindView(R.id.tv_drink)
    TextView mTvDrink;
    @BindView(R.id.tv_smoke)
    TextView mTvSmoke;
    @BindView(R.id.tv_edu)
    TextView mTvEdu;
    @BindView(R.id.tv_likttype)
    TextView mTvLiketype;
    @BindView(R.id.tv_religion)
    TextView mTvReligion;
    @BindView(R.id.tv_constellation)
    TextView mTvConstellation;
    @BindView(R.id.tv_marriage)
    TextView mTvMarriage;
    @BindView(R.id.tv_home)
    TextView mTvHome;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_save)
    AppCompatTextView mToolbarSave;
    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;

    /**
     * Created in init. It fetches the area list and sends the saved map, answering through
     * showAreaList and showNext.
     */
    private SavePresenter mPresenter;
    /**
     * Tag labels. showLikeInfo fills it by splitting the saved comma list, the tag screen's result
     * replaces it, and save joins it again with commas. It may stay null.
     */
    private ArrayList<String> mTagList;
    /**
     * Saved preferences passed in under the "result" extra. It is null when the caller sets no
     * extra, as startActivity does.
     */
    private MemberInfoBean.ResultBean mResult;
    /**
     * Fallback address picker, used only when an address row is clicked before showAreaList has
     * built mAddressDialog.
     */
    private AddressPicker mAddressPicker;
    /**
     * Built in showAreaList from the server's area list. Once set, both address rows show it
     * instead of mAddressPicker.
     */
    private AddressDialog mAddressDialog;
    private int mAddressType; //1:期望所在地    2：期望家乡
    /**
     * Ids of the hoped-for place (type 1). They are filled from the saved area or from a pick, and
     * sent as likeProvinceId, likecityId and likeCountyId.
     */
    private String mProvinceId;
    private String mCityId;
    private String mCountyId;
    /**
     * The same three ids for the hometown (type 2), sent under the likeBirth keys.
     */
    private String mHomeProvinceId;
    private String mHomeCityId;
    private String mHomeCountyId;
    /**
     * Two-wheel age picker, built on the first click of the age row.
     */
    private DoublePicker mDoublePicker;
    /**
     * Single-column pickers. Each is created on its first click and kept, so reopening it shows
     * the last choice.
     */
    private OptionPicker mConstellaPicker, mReligionPicker, mMindPicker, mMarrPicker, mIncomeDialog;

    /**
     * Bounds where 0 means no limit on that side. For example, minAge 0 and maxAge 30 reads as "30
     * and under".
     */
    private int minAge, maxAge, minHei, maxHei, minWei, maxWei;
    private int mMinIncome, mMaxIncome;
    /**
     * Last chosen labels. mIncome only feeds getMinIncome and getMaxIncome; the others are sent as
     * they are.
     */
    private String mMarrItem, mConstella, mOcc, mIncome, mReligion, mEduItem;
    private int mMindType;//1:小孩
    /**
     * Position in the schooling list, where 0 is 不限 (no limit); sent as likeMinDegree.
     */
    private int mEduIndex;

    /**
     * Server area list kept from showAreaList; it is used only to build mAddressDialog.
     */
    private List<AreaListBean.ListBean> mAreaList;
    /**
     * Range pickers for height and weight, built lazily in the same way as mDoublePicker.
     */
    private DoublePicker mDoubleHeiPicker, mDoubleWeiPicker;
    private OptionPicker mEduPicker;

    /**
     * Starts the screen without a "result" extra, so showLikeInfo finds nothing to load and each
     * row keeps its layout text.
     */
    public static void startActivity(Activity context) {
        Intent intent = new Intent(context, CaseDiffActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_case_diff;
    }

    /**
     * mResult must be read before showLikeInfo fills labels from it. The area list is requested
     * last, and address clicks use the local picker until showAreaList builds mAddressDialog.
     */
    @Override
    protected void init() {
        initSetToolBar(mToolbar);
        mPresenter = new SavePresenter(this);
        // The cast expects a ResultBean if the extra is present; an absent extra gives null.
        mResult = (MemberInfoBean.ResultBean) getIntent().getSerializableExtra("result");
        showLikeInfo();

        mPresenter.getAreaList(this);
    }

    @OnClick({R.id.toolbar_save, R.id.ll_occ, R.id.ll_age, R.id.ll_address, R.id.ll_height, R.id.ll_weight, R.id.ll_income,
            R.id.ll_child, R.id.ll_smoke, R.id.ll_drink, R.id.ll_likttype, R.id.ll_religion,
            R.id.ll_constellation, R.id.ll_marriage, R.id.ll_edu, R.id.ll_home})
    public void onViewClicked(View view) {
        // Child, smoke and drink share one picker. mMindType is set before it is shown, so its
        // callback knows which label to fill.
        switch (view.getId()) {
            case R.id.toolbar_save:
                save();
                break;
            case R.id.ll_age:
                showLikeAgeDialog();
                break;
            case R.id.ll_occ:
                // The job row opens the hobbies list in profession mode, not start2Occ.
                start2Hobbies("职业");
                break;
            case R.id.ll_child:
                mMindType = 1;
                showMindDialog();
                break;
            case R.id.ll_smoke:
                mMindType = 2;
                showMindDialog();
                break;
            case R.id.ll_drink:
                mMindType = 3;
                showMindDialog();
                break;
            case R.id.ll_likttype:
                start2label();
                break;
            case R.id.ll_address:
                // Both address rows share one dialog and one callback. mAddressType is set just
                // before showing and tells the callback which ids and label to update: 1 for
                // place, 2 for hometown.
                mAddressType = 1;
                if (mAddressDialog != null) {
                    mAddressDialog.show();
                } else {
                    showAddrDialog();
                }
                break;
            case R.id.ll_height:
                showLikeHeiDialog();
                break;
            case R.id.ll_weight:
                showLikeWeiDialog();
                break;
            case R.id.ll_constellation:
                showconstellaDialog();
                break;
            case R.id.ll_religion:
                showReligionDialog();
                break;
            case R.id.ll_income:
                showIncomeDialog();
                break;
            case R.id.ll_marriage:
                showMarriageDialog();
                break;
            case R.id.ll_edu:
                showEduDialog();
                break;
            case R.id.ll_home:
                mAddressType = 2;
                if (mAddressDialog != null) {
                    mAddressDialog.show();
                } else {
                    showAddrDialog();
                }
                break;
        }
    }

    /**
     * Builds the request map. Tags are joined with commas and the trailing comma is cut, so
     * ["a","b"] gives "a,b," and then "a,b", and no tags give "". Bounds go as numbers, with 0 for
     * no limit, and text values pass through isNull.
     */
    private void save() {
        String likeDescription = "";
        if (mTagList != null && mTagList.size() > 0) {
            for (String s : mTagList) {
                likeDescription = likeDescription + s + ",";
            }
        }

        if (likeDescription.length() > 0) {
            likeDescription = likeDescription.substring(0, likeDescription.length() - 1);
        }

        HashMap<String, String> map = new HashMap<>(20);
        map.put("likeDescription", likeDescription);
        map.put("likeMinIncome", String.valueOf(mMinIncome));
        map.put("likeMaxIncome", String.valueOf(mMaxIncome));
        map.put("likeMinHeight", String.valueOf(minHei));
        map.put("likeMaxHeight", String.valueOf(maxHei));
        map.put("likeMinAge", String.valueOf(minAge));
        map.put("likeMaxAge", String.valueOf(maxAge));
        map.put("likeReligiousBelief", isNull(mReligion));
        map.put("likeMinDegree", String.valueOf(mEduIndex));
        map.put("likeProvinceId", isNull(mProvinceId));
        map.put("likecityId", isNull(mCityId));
        map.put("likeCountyId", isNull(mCountyId));
        map.put("likeProfession", isNull(mOcc));
        map.put("likeMaritalStatus", isNull(mMarrItem));
        // The three mind values are read from the labels, so whatever text those labels show is
        // what gets sent.
        map.put("isMindOldChild", isNull(mTvChild.getText().toString().trim()));
        map.put("isMinddrinking", isNull(mTvDrink.getText().toString().trim()));
        map.put("isMindSmoking", isNull(mTvSmoke.getText().toString().trim()));
        map.put("likeBirthProvinceId", isNull(mHomeProvinceId));
        map.put("likeBirthCityId", isNull(mHomeCityId));
        map.put("likeBirthCountyId", isNull(mHomeCountyId));
        map.put("likeConstellation", isNull(mConstella));
        // The reply arrives in showNext.
        mPresenter.saveMate(map, this);
    }


    /**
     * Turns null or "" into "", so the map never holds null; any other value is returned
     * unchanged.
     */
    private String isNull(String trim) {
        trim = TextUtils.isEmpty(trim) ? "" : trim;
        return trim;
    }

    /**
     * On success it returns result code 1 to the caller and closes the screen. On failure it shows
     * the server message and stays open.
     */
    @Override
    public void showNext(BooleanBean response) {
        if (response.isResult()) {
            setResult(1);
            finish();
        } else {
            getShortToastByString(response.getMessage());
        }
    }

    @Override
    public void uploadSuccess(UpLoadFileBean response) {

    }

    /**
     * Builds the server-backed address dialog once the area list arrives. A null list leaves
     * mAddressDialog null, so clicks keep using showAddrDialog.
     */
    @Override
    public void showAreaList(AreaListBean response) {
        mAreaList = response.result;
        if (mAreaList != null) {
            mAddressDialog = new AddressDialog(this, mAreaList, true).builder();
            mAddressDialog.setDialogClickListener(new AddressDialog.DialogClickListener() {
                @Override
                public void onAddressPicked(Province province, City city, County county) {
                    // Hometown pick: ids are stored for all three levels, even levels named 不限.
                    // Only the label stops at the first 不限.
                    if (mAddressType == 2) {
                        mHomeProvinceId = province.getAreaId();
                        mHomeCityId = city.getAreaId();
                        mHomeCountyId = county.getAreaId();

                        // The first level named 不限 cuts the label there. Province X with city 不限
                        // shows just X, and three real names are joined with no separator.
                        if ("不限".equals(province.getAreaName())) {
                            mTvHome.setText("不限");
                        } else if ("不限".equals(city.getAreaName())) {
                            mTvHome.setText(province.getAreaName());
                        } else if ("不限".equals(county.getAreaName())) {
                            mTvHome.setText(province.getAreaName() + city.getAreaName());
                        } else {
                            mTvHome.setText(String.valueOf(province.getAreaName() + city.getAreaName() + county.getAreaName()));
                        }

                    } else {
                        // Type 1, or any value other than 2, updates the hoped-for place with the
                        // same label rule.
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
                }
            });
        }
    }


    /**
     * Opens UserOccActivity with type 1 under request code 3, the same code the job row uses.
     */
    private void start2Occ() {
        Intent intent = new Intent(this, UserOccActivity.class);
        intent.putExtra("type", 1);
        startActivityForResult(intent, 3);
    }

    /**
     * Both branches use request code 3; only the "职业" type adds the profession extra. The job
     * comes back in onActivityResult under result code 3.
     */
    private void start2Hobbies(String type) {
        Intent intent = new Intent(this, HobbiesListActivity.class);
        if (type != null && TextUtils.equals(type, "职业")) {
            intent.putExtra("profession", "职业");
            startActivityForResult(intent, 3);
        } else {
            startActivityForResult(intent, 3);
        }

    }

    /**
     * Passes the current tags, which may be null, as "data" with type 2. The new list is read back
     * under "like_tag" when the result code is 4.
     */
    private void start2label() {
        Intent intent = new Intent(this, LikeTypeActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("data", mTagList);
        startActivityForResult(intent, 4);
    }


    /**
     * Copies saved values into fields and labels, and does nothing when mResult is null. Labels
     * whose saved value is empty keep their layout text. Saved full areas are shown with "-"
     * between names, unlike the picker callbacks.
     */
    private void showLikeInfo() {
        if (mResult != null) {
            mMarrItem = mResult.getLikeMaritalStatus();
            if (!TextUtils.isEmpty(mMarrItem)) {
                mTvMarriage.setText(mMarrItem);
            }
            maxAge = mResult.getLikeMaxAge();
            minAge = mResult.getLikeMinAge();

            // Age: when both bounds are zero the label is left unchanged. One zero side gives an
            // open range, so min 25 with max 0 shows "25岁以上" (25 and over).
            if (maxAge != 0 || minAge != 0) {
                if (maxAge == 0) {
                    mTvAge.setText(minAge + "岁以上");
                } else if (minAge == 0) {
                    mTvAge.setText(maxAge + "岁以下");
                } else {
                    mTvAge.setText(minAge + "-" + maxAge + "岁");
                }
            }

            maxHei = mResult.getLikeMaxHeight();
            minHei = mResult.getLikeMinHeight();

            // Height, unlike age, shows 不限 outright when both bounds are zero.
            if (maxHei == 0 && minHei == 0) {
                mTvHeight.setText("不限");
            } else if (maxHei == 0) {
                mTvHeight.setText(minHei + "cm以上");
            } else if (minHei == 0) {
                mTvHeight.setText(maxHei + "cm以下");
            } else {
                mTvHeight.setText(minHei + "-" + maxHei + "cm");
            }

            MemberInfoBean.ResultBean.LikeAreaJsonBean areaJson = mResult.getLikeAreaJson();
            if (areaJson != null) {
                // String.valueOf turns the ids into strings, so save can send them as they are.
                mProvinceId = String.valueOf(areaJson.getProvinceId());
                mCityId = String.valueOf(areaJson.getCityId());
                mCountyId = String.valueOf(areaJson.getCountyId());

                if (TextUtils.equals("不限", areaJson.getProvinceName())) {
                    mTvAddress.setText("不限");
                } else if (TextUtils.equals("不限", areaJson.getCityName())) {
                    mTvAddress.setText(areaJson.getProvinceName());
                } else if (TextUtils.equals("不限", areaJson.getCountyName())) {
                    mTvAddress.setText(areaJson.getProvinceName() + areaJson.getCityName());
                } else {
                    mTvAddress.setText(areaJson.getProvinceName() + "-" + areaJson.getCityName() + "-" + areaJson.getCountyName());
                }
            }

            MemberInfoBean.ResultBean.AreaJsonBean homeAreaJson = mResult.getLikeBirthAreaJson();
            if (homeAreaJson != null) {
                mHomeProvinceId = String.valueOf(homeAreaJson.getProvinceId());
                mHomeCityId = String.valueOf(homeAreaJson.getCityId());
                mHomeCountyId = String.valueOf(homeAreaJson.getCountyId());

                if (TextUtils.equals("不限", homeAreaJson.getProvinceName())) {
                    mTvHome.setText("不限");
                } else if (TextUtils.equals("不限", homeAreaJson.getCityName())) {
                    mTvHome.setText(homeAreaJson.getProvinceName());
                } else if (TextUtils.equals("不限", homeAreaJson.getCountyName())) {
                    mTvHome.setText(homeAreaJson.getProvinceName() + homeAreaJson.getCityName());
                } else {
                    mTvHome.setText(homeAreaJson.getProvinceName() + "-" + homeAreaJson.getCityName() + "-" + homeAreaJson.getCountyName());
                }
            }

            mEduItem = mResult.getLikeMinDegreeDescription();
            if (!TextUtils.isEmpty(mEduItem)) {
                // Maps the saved description back to a picker position. Each edu_name entry
                // contained in the text sets mEduIndex to its position plus one, so the last match
                // wins, and 0 stays for 不限.
                String[] edus = getResources().getStringArray(R.array.edu_name);
                for (int i = 0; i < edus.length; i++) {
                    if (mEduItem.contains(edus[i])) {
                        mEduIndex = i + 1;
                    }
                }

                mTvEdu.setText(mEduItem);
            }

            mMaxIncome = mResult.getLikeMaxIncome();
            mMinIncome = mResult.getLikeMinIncome();

            // The income label follows the picker's bands. Max 2000 is the "2000以下" band, min
            // 50000 is the "50000以上" band, and any other non-zero min is a range such as
            // 5000-10000元/月. Min 0 with some other max leaves the label as is.
            if (mMaxIncome == 2000) {
                mTvIncome.setText(mMaxIncome + "以下");
            } else if (mMinIncome == 50000) {
                mTvIncome.setText(mMinIncome + "以上");
            } else if (mMinIncome != 0) {
                mTvIncome.setText(mMinIncome + "-" + mMaxIncome + "元/月");
            }

            mReligion = mResult.getLikeReligiousBelief();
            if (!TextUtils.isEmpty(mReligion)) {
                mTvReligion.setText(mReligion);
            }

            String labels = mResult.getLikeDescription();
            if (!TextUtils.isEmpty(labels)) {
                // Arrays.asList gives a fixed-size view, so its items are copied into an ArrayList
                // that can grow later.
                String[] split = labels.split(",");
                List<String> list = Arrays.asList(split);
                if (mTagList == null) {
                    mTagList = new ArrayList<>();
                }
                mTagList.addAll(list);
                // The full saved string is shown here, while setTags later shortens the label to
                // two tags.
                mTvLiketype.setText(labels);
            }

            // The job, star sign and mind labels are only overwritten when a saved value exists.
            mOcc = mResult.getLikeProfession();
            if (!TextUtils.isEmpty(mOcc)) {
                mTvOcc.setText(mOcc);
            }

            mConstella = mResult.getLikeConstellation();
            if (!TextUtils.isEmpty(mConstella)) {
                mTvConstellation.setText(mConstella);
            }

            if (!TextUtils.isEmpty(mResult.getIsMindOldChild())) {
                mTvChild.setText(mResult.getIsMindOldChild());
            }
            if (!TextUtils.isEmpty(mResult.getIsMinddrinking())) {
                mTvDrink.setText(mResult.getIsMinddrinking());
            }
            if (!TextUtils.isEmpty(mResult.getIsMindSmoking())) {
                mTvSmoke.setText(mResult.getIsMindSmoking());
            }
        }
    }

    /**
     * 期望年龄
     */
    private void showLikeAgeDialog() {
        // Built on first use with "不限" followed by 18 to 65 (49 items) on both wheels. Later
        // clicks reshow the same picker, so the last pick stays. Any exception while building is
        // shown as a toast of its stack trace.
        if (mDoublePicker == null) {
            try {
                ArrayList<String> data = new ArrayList<>();
                for (int i = 18; i < 66; i++) {
                    data.add(String.valueOf(i));
                }
                data.add(0, "不限");

                mDoublePicker = getDoubleDialog(this, data, data, (selectedFirstIndex, selectedSecondIndex) -> {
                    String first = mDoublePicker.getSelectedFirstItem();
                    String second = mDoublePicker.getSelectedSecondItem();

                    // Both 不限 clears both bounds, and one 不限 leaves that side 0. Two ages are
                    // sorted, so 40 then 25 stores min 25 and max 40 and shows "25 - 40".
                    if ("不限".equals(first) && "不限".equals(second)) {
                        mTvAge.setText("不限");
                        minAge = 0;
                        maxAge = 0;
                    } else if ("不限".equals(first) && !"不限".equals(second)) {
                        mTvAge.setText(second + "以下");
                        minAge = 0;
                        maxAge = Integer.parseInt(second);
                    } else if (!"不限".equals(first) && "不限".equals(second)) {
                        mTvAge.setText(first + "以上");
                        minAge = Integer.parseInt(first);
                        maxAge = 0;
                    } else {
                        int one = Integer.parseInt(first);
                        int two = Integer.parseInt(second);
                        if (one < two) {
                            minAge = one;
                            maxAge = two;
                            mTvAge.setText(one + " - " + two);
                        } else {
                            minAge = two;
                            maxAge = one;
                            mTvAge.setText(two + " - " + one);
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
            // Reopened picker, keeping its wheels and the fields already set.
            mDoublePicker.show();
        }
    }

    /**
     * 期望身高
     */
    private void showLikeHeiDialog() {
        if (mDoubleHeiPicker == null) {
            try {
                ArrayList<String> data = new ArrayList<>();
                // Items run from "140cm" to "220cm" (81 values) after 不限.
                for (int i = 140; i < 221; i++) {
                    data.add(String.valueOf(i) + "cm");
                }
                data.add(0, "不限");

                mDoubleHeiPicker = getDoubleDialog(this, data, data, (selectedFirstIndex, selectedSecondIndex) -> {
                    String first = mDoubleHeiPicker.getSelectedFirstItem();
                    String second = mDoubleHeiPicker.getSelectedSecondItem();

                    if ("不限".equals(first) && "不限".equals(second)) {
                        mTvHeight.setText("不限");
                        minHei = 0;
                        maxHei = 0;
                    } else if ("不限".equals(first) && !"不限".equals(second)) {
                        mTvHeight.setText(second + "以下");
                        minHei = 0;
                        // The two-letter "cm" suffix is cut before parsing, so "175cm" gives 175.
                        maxHei = Integer.parseInt(second.substring(0, second.length() - 2));
                    } else if (!"不限".equals(first) && "不限".equals(second)) {
                        mTvHeight.setText(first + "以上");
                        minHei = Integer.parseInt(first.substring(0, first.length() - 2));
                        maxHei = 0;
                    } else {
                        int one = Integer.parseInt(first.substring(0, first.length() - 2));
                        int two = Integer.parseInt(second.substring(0, second.length() - 2));
                        if (one < two) {
                            minHei = one;
                            maxHei = two;
                            mTvHeight.setText(one + " - " + two + "cm");
                        } else {
                            minHei = two;
                            maxHei = one;
                            mTvHeight.setText(two + " - " + one + "cm");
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
     * 期望体重
     */
    private void showLikeWeiDialog() {
        if (mDoubleWeiPicker == null) {
            try {
                ArrayList<String> data = new ArrayList<>();
                // 40 to 155 in steps of 5, which is 24 values after 不限.
                for (int i = 40; i < 160; i += 5) {
                    data.add(String.valueOf(i));
                }
                data.add(0, "不限");

                mDoubleWeiPicker = getDoubleDialog(this, data, data, (selectedFirstIndex, selectedSecondIndex) -> {
                    String first = mDoubleWeiPicker.getSelectedFirstItem();
                    String second = mDoubleWeiPicker.getSelectedSecondItem();

                    // Unlike age and height, 不限 on either wheel clears both bounds, so weight has
                    // no open-ended range.
                    if ("不限".equals(first) || "不限".equals(second)) {
                        mTvWeight.setText("不限");
                        minWei = 0;
                        maxWei = 0;
                    } else {
                        int one = Integer.parseInt(first);
                        int two = Integer.parseInt(second);
                        if (one < two) {
                            minWei = one;
                            maxWei = two;
                            mTvWeight.setText(one + " - " + two + "KG");
                        } else {
                            minWei = two;
                            maxWei = one;
                            mTvWeight.setText(two + " - " + one + "KG");
                        }
                    }
                });
                mDoubleWeiPicker.show();
                mDoubleWeiPicker.getCancelButton().setTextColor(DensityUtil.getColor(R.color.colorTextHint));
                mDoubleWeiPicker.getSubmitButton().setTextColor(DensityUtil.getColor(R.color.colorBtnLogin));
            } catch (Exception e) {
                getShortToastByString(LogUtils.toStackTraceString(e));
            }
        } else {
            mDoubleWeiPicker.show();
        }
    }

    private void showconstellaDialog() {
        if (mConstellaPicker == null) {
            // Index 0 is 不限. The picked text is stored and shown as it is.
            mConstellaPicker = getMuiltDialog(this, new String[]{"不限", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"}
                    , 0, (index, item) -> {
                        mConstella = mConstellaPicker.getSelectedItem();
                        mTvConstellation.setText(mConstella);
                    });
            mConstellaPicker.show();
            mConstellaPicker.getCancelButton().setTextColor(DensityUtil.getColor(R.color.colorTextHint));
            mConstellaPicker.getSubmitButton().setTextColor(DensityUtil.getColor(R.color.colorBtnLogin));
        } else {
            mConstellaPicker.show();
        }
    }

    private void showReligionDialog() {
        if (mReligionPicker == null) {
            // Options come from the religion_name array resource, with 0 as the preselected index.
            mReligionPicker = getMuiltDialog(this,
                    getResources().getStringArray(R.array.religion_name),
                    0, (index, item) -> {
                        mReligion = mReligionPicker.getSelectedItem();
                        mTvReligion.setText(mReligion);
                    });
            mReligionPicker.show();
            mReligionPicker.getCancelButton().setTextColor(DensityUtil.getColor(R.color.colorTextHint));
            mReligionPicker.getSubmitButton().setTextColor(DensityUtil.getColor(R.color.colorBtnLogin));
        } else {
            mReligionPicker.show();
        }
    }

    /**
     * 显示地址
     */
    private void showAddrDialog() {
        // Fallback picker loaded through getAddressDialog with "uncity.json". Its callback reads
        // the picker's own selection and applies the same type and 不限 rules as the dialog in
        // showAreaList.
        if (mAddressPicker == null) {
            try {
                mAddressPicker = getAddressDialog(this, "uncity.json", (pickedProvince, pickedCity, pickedCounty) -> {
                    Province pro = mAddressPicker.getSelectedProvince();
                    City city = mAddressPicker.getSelectedCity();
                    County county = mAddressPicker.getSelectedCounty();

                    if (mAddressType == 2) {
                        mHomeProvinceId = pro.getAreaId();
                        mHomeCityId = city.getAreaId();
                        mHomeCountyId = county.getAreaId();

                        if ("不限".equals(pro.getAreaName())) {
                            mTvHome.setText("不限");
                        } else if ("不限".equals(city.getAreaName())) {
                            mTvHome.setText(pro.getAreaName());
                        } else if ("不限".equals(county.getAreaName())) {
                            mTvHome.setText(pro.getAreaName() + city.getAreaName());
                        } else {
                            mTvHome.setText(String.valueOf(pro.getAreaName() + city.getAreaName() + county.getAreaName()));
                        }
                    } else {
                        mProvinceId = pro.getAreaId();
                        mCityId = city.getAreaId();
                        mCountyId = county.getAreaId();

                        if ("不限".equals(pro.getAreaName())) {
                            mTvAddress.setText("不限");
                        } else if ("不限".equals(city.getAreaName())) {
                            mTvAddress.setText(pro.getAreaName());
                        } else if ("不限".equals(county.getAreaName())) {
                            mTvAddress.setText(pro.getAreaName() + city.getAreaName());
                        } else {
                            mTvAddress.setText(String.valueOf(pro.getAreaName() + city.getAreaName() + county.getAreaName()));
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

    /**
     * 显示学历
     */
    private void showEduDialog() {
        if (mEduPicker == null) {
            // mEduIndex takes the picker index directly, so "本科及以上" is 5 and 不限 is 0. This matches
            // the i + 1 positions that showLikeInfo derives.
            mEduPicker = getMuiltDialog(this,
                    new String[]{"不限", "初中及以上", "中专及以上", "高中及以上", "大专及以上", "本科及以上", "硕士及以上", "博士及以上", "博士后及以上"},
                    0, (index, item) -> {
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

    private void showMarriageDialog() {
        if (mMarrPicker == null) {
            // The picked marriage text is sent as likeMaritalStatus exactly as shown.
            mMarrPicker = getMuiltDialog(this, new String[]{"不限", "仅限单身未婚", "离异", "丧偶"}, 0,
                    (index, item) -> {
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

    /**
     * One picker serves three rows. The callback branches on mMindType at pick time, and any value
     * other than 1 or 2 fills the drink label.
     */
    private void showMindDialog() {
        if (mMindPicker == null) {
            mMindPicker = getMuiltDialog(this, new String[]{"介意", "不介意"}, 0,
                    (index, item) -> {
                        String selectedItem = mMindPicker.getSelectedItem();
                        if (mMindType == 1) {
                            mTvChild.setText(selectedItem);
                        } else if (mMindType == 2) {
                            mTvSmoke.setText(selectedItem);
                        } else {
                            mTvDrink.setText(selectedItem);
                        }

                    });
            mMindPicker.show();
            mMindPicker.getCancelButton().setTextColor(DensityUtil.getColor(R.color.colorTextHint));
            mMindPicker.getSubmitButton().setTextColor(DensityUtil.getColor(R.color.colorBtnLogin));
        } else {
            mMindPicker.show();
        }
    }

    /**
     * Index 0 (不限) zeroes both bounds. Other bands are parsed from the label by getMaxIncome and
     * getMinIncome, which read mIncome, so mIncome is set first.
     */
    private void showIncomeDialog() {
        if (mIncomeDialog == null) {
            mIncomeDialog = getMuiltDialog(this, new String[]{"不限", "2000以下", "2000-5000", "5000-10000", "10000-20000", "20000-30000", "30000-50000", "50000以上"}, 0,
                    (index, item) -> {
                        mIncome = mIncomeDialog.getSelectedItem();
                        mTvIncome.setText(mIncome);
                        if (mIncomeDialog.getSelectedIndex() == 0) {
                            mMaxIncome = 0;
                            mMinIncome = 0;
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

    /**
     * 根据薪资来源获取最小薪资
     */
    public int getMinIncome() {
        // Lower bound from the band text. "50000以上" takes its first five characters, giving 50000.
        // "2000以下" gives 0, a range such as "2000-5000" gives the part before "-" (2000), and
        // empty text gives 0. The fixed length depends on the labels in showIncomeDialog.
        int result = 0;
        if (!TextUtils.isEmpty(mIncome)) {
            String[] split = mIncome.split("-");
            if (mIncome.contains("以上")) {
                result = Integer.parseInt(mIncome.substring(0, 5));
            } else if (mIncome.contains("以下")) {
                result = 0;
            } else {
                result = Integer.parseInt(split[0]);
            }
        }
        return result;
    }

    /**
     * 根据薪资来源获取最大薪资
     */
    public int getMaxIncome() {
        // Upper bound from the band text. "50000以上" gives 0 (open), "2000以下" takes its first four
        // characters (2000), and a range gives the part after "-", such as 5000 for "2000-5000".
        int result = 0;
        if (!TextUtils.isEmpty(mIncome)) {
            String[] split = mIncome.split("-");
            if (mIncome.contains("以上")) {
                result = 0;
            } else if (mIncome.contains("以下")) {
                result = Integer.parseInt(mIncome.substring(0, 4));
            } else {
                result = Integer.parseInt(split[1]);
            }
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Branches on resultCode, not requestCode: the tag screen answers with 4 and the job
        // screen with 3. A null tag list keeps the old label but still replaces mTagList.
        if (resultCode == 4) {
            if (data != null) {
                mTagList = data.getStringArrayListExtra("like_tag");
                if (mTagList != null) {
                    setTags(mTagList);
                }
            }
        } else if (resultCode == 3) {
            if (data != null) {
                mOcc = data.getStringExtra("data");
                // An empty job keeps the previous label, but mOcc is still overwritten.
                if (!TextUtils.isEmpty(mOcc)) {
                    mTvOcc.setText(mOcc);
                }
            }
        }
    }

    /**
     * Shows at most two tags: ["a","b","c"] and ["a","b"] both give "a,b...". One tag shows alone,
     * and an empty list clears the label. The list must not be null.
     */
    public void setTags(ArrayList<String> data) {
        if (data.size() >= 2) {
            mTvLiketype.setText(data.get(0) + "," + data.get(1) + "...");
        } else if (data.size() > 0) {
            mTvLiketype.setText(data.get(0));
        } else {
            mTvLiketype.setText("");
        }
    }

}
