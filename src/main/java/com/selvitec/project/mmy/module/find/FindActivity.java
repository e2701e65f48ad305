/*
 * Builds a partner-search filter screen whose rows either open pickers or toggle checkboxes, and
 * each picker callback writes a numeric or id field plus a label TextView. Every tap first checks
 * a stored VIP flag, and users without it see only an upgrade dialog. init starts an area-list
 * request; once showAreaList delivers it, the address rows use the resulting AddressDialog, and
 * until then they use a picker loaded from a bundled JSON file. The find button checks the
 * criteria with isNext, flattens the fields into a string map with getFindMap, and starts one of
 * two result screens chosen by the launch type. The tag row round-trips through LikeTypeActivity
 * and onActivityResult.
 */
package com.selvitec.project.mmy.module.find;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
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
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.dialog.AddressDialog;
import com.selvitec.project.mmy.manager.StackManager;
import com.selvitec.project.mmy.module.area.AreaPresenter;
import com.selvitec.project.mmy.module.area.IAreaView;
import com.selvitec.project.mmy.module.date.FindImmediateResultActivity;
import com.selvitec.project.mmy.module.login.AreaListBean;
import com.selvitec.project.mmy.module.login.bind.LikeTypeActivity;
import com.selvitec.project.mmy.module.vip.VipDredgeActivity;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.UiUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FindActivity extends BaseActivity implements IAreaView {
    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.tv_address)
    TextView mTvAddress;

    @BindView(R.id.tv_home)
    TextView mTvHome;

    @BindView(R.id.tv_marriage)
    TextView mTvMarriage;
    @BindView(R.id.tv_edu)
    TextView mTvEdu;
    @BindView(R.id.tv_income)
    TextView mTvIncome;
    @BindView(R.id.tv_age)
    TextView mTvAge;

    @BindView(R.id.tv_height)
    TextView mTvHeight;

    @BindView(R.id.tv_find)
    TextView mTvFind;
    @BindView(R.id.tv_type)
    TextView mTvType;

    @BindView(R.id.cb_edu_auth)
    CheckBox mCbEduAuth;

    @BindView(R.id.cb_house)
    CheckBox mCbHouse;

    @BindView(R.id.cb_buycar)
    CheckBox mCbBuycar;

    @BindView(R.id.cb_login)
    CheckBox mCbLogin;

    @BindView(R.id.cb_join)
    CheckBox mCbJoin;

    @BindView(R.id.ll_age)
    LinearLayout mLlAge;
    @BindView(R.id.ll_type)
    LinearLayout mLlType;
    @BindView(R.id.ll_height)
    LinearLayout mLlHeight;
    @BindView(R.id.ll_address)
    LinearLayout mLlAddress;
    @BindView(R.id.ll_edu)
    LinearLayout mLlEdu;
    @BindView(R.id.ll_edu_auth)
    LinearLayout mLlEduAuth;
    @BindView(R.id.ll_marriage)
    LinearLayout mLlMarriage;
    @BindView(R.id.ll_house)
    LinearLayout mLlHouse;
    @BindView(R.id.ll_buycar)
    LinearLayout mLlBuycar;
    @BindView(R.id.ll_login)
    LinearLayout mLlLogin;
    @BindView(R.id.ll_join)
    LinearLayout mLlJoin;
    @BindView(R.id.ll_income)
    LinearLayout mLlIncome;
    @BindView(R.id.ll_home)
    LinearLayout mLlHome;

    /**
     * Area ids for the first address row, set by whichever address picker is used while mType is
     * 1. They stay null until a pick and are sent as provinceId, cityId and countyId.
     */
    private String mProvinceId;
    private String mCityId;//证件所在地
    private String mCountyId;
    /**
     * The same id triple for the second address row (mType 2), sent under the birth-prefixed keys.
     */
    private String mHomeProvinceId;
    private String mHomeCityId;//户籍所在地
    private String mHomeCountyId;

    /**
     * Each picker is created on its first tap and then kept and reused on later taps.
     */
    private OptionPicker mMarrPicker;
    private OptionPicker mIncomeDialog;
    private OptionPicker mEduPicker;
    private AddressPicker mAddressPicker;
    private DoublePicker mDoublePicker;
    private DoublePicker mDoubleHeiPicker;

    /**
     * Raw label strings from the single-column pickers. mMarrItem is sent as-is as maritalStatus,
     * and getMinIncome and getMaxIncome parse mIncome.
     */
    private String mMarrItem;
    private String mEduItem;
    private String mIncome;

    /**
     * Age bounds are 0 until the age picker confirms, and 100 stands for an open upper end.
     */
    private int maxAge;
    private int minAge;

    /**
     * Height bounds in centimetres; 0 on either side stands for no limit.
     */
    private int maxHei;
    private int minHei;
    /**
     * Position in the education list, sent as minDegree. 0 is the unrestricted first entry, and 5
     * is the sixth label.
     */
    private int mEduIndex;
    /**
     * Income bounds; both are 0 when unset or when the unrestricted entry is picked.
     */
    private int mMinIncome;
    private int mMaxIncome;
    private int mType;//1为立即使用，2找对象
    /**
     * Copy of the launch type. Unlike mType it is never reassigned, so it alone picks the result
     * screen.
     */
    private int mFindType;
    /**
     * Tags returned from LikeTypeActivity. The field is kept null rather than empty when nothing
     * is chosen, and isNext relies on that.
     */
    private ArrayList<String> mTagList;

    /**
     * Built once by showVipDialog and reused afterwards.
     */
    private Dialog mVipDialog;

    /**
     * Created only after the area list loads; while it is null, the address rows fall back to
     * mAddressPicker.
     */
    private AddressDialog mAddressDialog;
    private List<AreaListBean.ListBean> mAreaList;

    /**
     * init turns the type extra into mType and mFindType. A value of 1 later leads to
     * FindImmediateResultActivity, and any other value leads to FindResultActivity.
     */
    public static void startActivity(Activity context, int type) {
        Intent intent = new Intent(context, FindActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find;
    }

    @Override
    protected void init() {
        // Registers with the app-wide activity stack. onDestroy pops it, so the two calls must
        // stay paired.
        StackManager.getManagerStack().pushActivity(this);
        initSetToolBar(mToolbar);
        // A missing extra yields 0, which behaves like any type other than 1.
        mType = getIntent().getIntExtra("type", 0);
        mFindType = mType;
        // The result comes back later through showAreaList, so address taps made before it arrives
        // use the JSON-backed picker.
        AreaPresenter areaPresenter = new AreaPresenter(this);
        areaPresenter.getAreaList(this);
    }

    @OnClick({R.id.ll_height, R.id.ll_age, R.id.ll_edu, R.id.ll_marriage, R.id.ll_address, R.id.ll_income, R.id.tv_find, R.id.ll_type, R.id.ll_join, R.id.ll_login, R.id.ll_buycar, R.id.ll_house, R.id.ll_edu_auth, R.id.ll_home})
    public void onViewClicked(View view) {
        // Users without VIP get only the upgrade dialog, for every row including the find button.
        if (!SPUtil.getBoolean(this, "key_vip_info", false)) {
            showVipDialog();
            return;
        }
        switch (view.getId()) {
            case R.id.ll_age://年龄
                showLikeAgeDialog();
                break;
            case R.id.ll_type://喜欢类型
                // Passes the current tags so the tag screen can show them; the reply arrives in
                // onActivityResult.
                Intent intent = new Intent(this, LikeTypeActivity.class);
                intent.putExtra("type", 3);
                intent.putExtra("data", mTagList);
                // Request code 4; onActivityResult reads the tags when the result code is 4.
                startActivityForResult(intent, 4);
                break;
            case R.id.ll_height://身高
                showLikeHeiDialog();
                break;
            case R.id.ll_address://证件所在地
                // mType is changed here to mean which address is being edited. It overwrites the
                // launch type read in init, so tv_find uses mFindType, the copy kept in init, to
                // choose the result screen.
                mType = 1;
                // Prefers the area dialog built from the server list. The JSON picker is the
                // fallback used before showAreaList has built it.
                if (mAddressDialog != null) {
                    mAddressDialog.show();
                } else {
                    showAddrDialog();
                }
                break;
            case R.id.ll_home://户籍所在地
                mType = 2;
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
                // The whole row flips its checkbox. isNext and getFindMap read the checked states
                // later.
                mCbEduAuth.setChecked(mCbEduAuth.isChecked() ? false : true);
                break;

            case R.id.ll_marriage:
                showMarriageDialog();
                break;

            case R.id.ll_house:
                mCbHouse.setChecked(mCbHouse.isChecked() ? false : true);
                break;

            case R.id.ll_buycar:
                mCbBuycar.setChecked(mCbBuycar.isChecked() ? false : true);
                break;

            case R.id.ll_join:
                mCbJoin.setChecked(mCbJoin.isChecked() ? false : true);
                break;
            case R.id.ll_login:
                mCbLogin.setChecked(mCbLogin.isChecked() ? false : true);
                break;
            case R.id.ll_income:
                showIncomeDialog();
                break;
            case R.id.tv_find:
                // For users without VIP, isNext shows the VIP dialog itself and returns false.
                if (isNext()) {
                    Intent intent1;
                    if (mFindType == 1) {
                        intent1 = new Intent(this, FindImmediateResultActivity.class);
                    } else {
                        intent1 = new Intent(this, FindResultActivity.class);
                    }

                    // The map is rebuilt from the current field values on every search, so later
                    // edits apply to the next search.
                    HashMap<String, String> findMap = getFindMap();
                    findMap.put("sortType", "4");
                    intent1.putExtra("data", findMap);
                    intent1.putExtra("position", 4);
                    startActivity(intent1);
                } else {
                    // With no criteria set, the toast appears only when the stored VIP level is at
                    // least 2; lower levels get no message from this branch.
                    if (SPUtil.getInt(UiUtil.getContext(), "key_vip_level", 0) >= 2) {
                        getShortToastByString("搜索条件不能为空");
                    }
                }
                break;
        }
    }

    /**
     * The first call inflates dialog_vip_over and wires its three buttons to one listener. Later
     * calls just show the same dialog again.
     */
    public void showVipDialog() {
        if (mVipDialog == null) {
            mVipDialog = new Dialog(this, R.style.SrcbDialog);
            View view = this.getLayoutInflater().inflate(R.layout.dialog_vip_over, null);
            // Both tv_commit and tv_knowvip open VipDredgeActivity, one through a direct intent
            // and one through its static starter, and each closes the dialog afterwards.
            View.OnClickListener listener = v -> {
                switch (v.getId()) {
                    case R.id.iv_cancel:
                        mVipDialog.dismiss();
                        break;
                    case R.id.tv_commit:
                        Intent intent = new Intent(this, VipDredgeActivity.class);
                        startActivity(intent);
                        mVipDialog.dismiss();
                        break;
                    case R.id.tv_knowvip:
                        VipDredgeActivity.startActivity(this);
                        mVipDialog.dismiss();
                        break;
                }
            };
            view.findViewById(R.id.tv_commit).setOnClickListener(listener);
            view.findViewById(R.id.iv_cancel).setOnClickListener(listener);
            TextView tv_knowvip = view.findViewById(R.id.tv_knowvip);
            tv_knowvip.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tv_knowvip.setOnClickListener(listener);
            mVipDialog.setContentView(view);
            mVipDialog.show();
        } else {
            mVipDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        StackManager.getManagerStack().popActivity(this);
    }

    /**
     * Returns true when any criterion is set, and a user without VIP gets the dialog and false. If
     * every label is empty and mTagList is null, only a checked box makes it true: all blank with
     * just the house box checked gives true, and all blank with no boxes gives false. Any
     * non-empty label or a non-null tag list gives true at once.
     */
    public boolean isNext() {
        boolean next = false;

        if (!SPUtil.getBoolean(UiUtil.getContext(), "key_vip_info", false)) {//不是VIP
            showVipDialog();

        } else if (TextUtils.isEmpty(mTvAge.getText().toString()) && TextUtils.isEmpty(mTvHeight.getText().toString()) && TextUtils.isEmpty(mTvEdu.getText().toString())
                && TextUtils.isEmpty(mTvAddress.getText().toString()) && TextUtils.isEmpty(mTvHome.getText().toString()) && TextUtils.isEmpty(mTvMarriage.getText().toString()) && TextUtils.isEmpty(mTvIncome.getText().toString()) && mTagList == null) {
            if (mCbEduAuth.isChecked()) {
                next = true;
            }
            if (mCbHouse.isChecked()) {
                next = true;
            }
            if (mCbBuycar.isChecked()) {
                next = true;
            }
            if (mCbJoin.isChecked()) {
                next = true;
            }
            if (mCbLogin.isChecked()) {
                next = true;
            }
        } else {
            next = true;
        }

        return next;
    }

    /**
     * Every key is always present. Unset ints go out as "0", checkboxes as "true" or "false", and
     * ids and the marital text pass through NetUtil.isStringNull.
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
        // Each tag is appended with a trailing comma, and the last comma is cut off below, so
        // ["a","b"] becomes "a,b". An empty or null list leaves the empty string.
        String tags = "";
        if (mTagList != null && mTagList.size() > 0) {
            for (String s : mTagList) {
                tags += s + ",";
            }
        }
        if (tags.length() > 0) {
            tags = tags.substring(0, tags.length() - 1);
        }
        map.put("tags", NetUtil.isStringNull(tags));
        return map;
    }

    /**
     * The listener reads the chosen label back from the picker. Index 0 zeroes both bounds, and
     * any other label is parsed from mIncome.
     */
    private void showIncomeDialog() {
        if (mIncomeDialog == null) {
            String[] marr = new String[]{"不限", "2000以下", "2000-5000", "5000-10000", "10000-20000", "20000-30000", "30000-50000", "50000以上"};
            mIncomeDialog = getMuiltDialog(this, marr, 0, (index, item) -> {
                mIncome = mIncomeDialog.getSelectedItem();
                mTvIncome.setText(mIncome);
                if (mIncomeDialog.getSelectedIndex() == 0) {
                    mMinIncome = 0;
                    mMaxIncome = 0;
                } else {
                    // Both parsers read mIncome, so it must be assigned above before these calls.
                    mMaxIncome = getMaxIncome();
                    mMinIncome = getMinIncome();
                }
            });

            mIncomeDialog.show();
            // Button colours are set after show() on the first build only; reused pickers keep
            // them.
            mIncomeDialog.getCancelButton().setTextColor(DensityUtil.getColor(R.color.colorTextHint));
            mIncomeDialog.getSubmitButton().setTextColor(DensityUtil.getColor(R.color.colorBtnLogin));
        } else {
            mIncomeDialog.show();
        }
    }

    /**
     * Stores the chosen label text itself, not its index, and shows it in the row.
     */
    private void showMarriageDialog() {
        if (mMarrPicker == null) {
            String[] marr = new String[]{"不限", "仅限单身未婚", "离异", "丧偶"};
            mMarrPicker = getMuiltDialog(this, marr, 0, (index, item) -> {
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
     * Fallback three-level address picker built from the bundled uncity.json. The same mType check
     * as in showAreaList decides which row and which id triple a pick fills.
     */
    private void showAddrDialog() {
        if (mAddressPicker == null) {
            try {
                mAddressPicker = getAddressDialog(this, "uncity.json", (p, c, cou) -> {
                    // The tapped row sets mType just before the picker opens, so one shared picker
                    // serves both address rows.
                    if (mType == 1) {
                        mProvinceId = p.getAreaId();
                        mCityId = c.getAreaId();
                        mCountyId = cou.getAreaId();

                        // The label stops at the first unrestricted level. An unrestricted
                        // province shows that label alone, an unrestricted city shows the province
                        // name, and an unrestricted county shows province plus city. All three ids
                        // are stored in every case.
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
            String[] degree = new String[]{"不限", "初中", "中专", "高中", "大专", "本科", "硕士", "博士", "博士后"};
            mEduPicker = getMuiltDialog(this, degree, 0, (index, item) -> {
                mEduItem = mEduPicker.getSelectedItem();
                // getFindMap sends the index, not the label, as minDegree.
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

    /**
     * Both columns share one list: the unrestricted entry followed by ages 18 to 65.
     */
    private void showLikeAgeDialog() {
        if (mDoublePicker == null) {
            try {
                ArrayList<String> ageList = new ArrayList<>();
                for (int i = 18; i < 66; i++) {
                    ageList.add(String.valueOf(i));
                }

                // Inserted at index 0, so the unrestricted choice is the first row of each column.
                ageList.add(0, "不限");
                mDoublePicker = getDoubleDialog(this, ageList, ageList, (selectedFirstIndex, selectedSecondIndex) -> {
                    String item1 = mDoublePicker.getSelectedFirstItem();
                    String item2 = mDoublePicker.getSelectedSecondItem();

                    // Four cases. Both unrestricted gives 0 to 100. Only the second column set,
                    // say 30, gives 0 to 30 with a "below" label, and only the first set gives
                    // that value to 100. Two ages are put in order, so 35 then 25 gives min 25,
                    // max 35 and the label "25 - 35"; equal picks make min and max the same.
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
                // Entries run from 140cm to 220cm, after the unrestricted first entry.
                for (int i = 140; i < 221; i++) {
                    heiList.add(String.valueOf(i) + "cm");
                }

                heiList.add(0, "不限");
                mDoubleHeiPicker = getDoubleDialog(this, heiList, heiList, (selectedFirstIndex, selectedSecondIndex) -> {
                    String item1 = mDoubleHeiPicker.getSelectedFirstItem();
                    String item2 = mDoubleHeiPicker.getSelectedSecondItem();

                    // Unlike age, an open end is stored here as 0 on either side. Each number is
                    // recovered by dropping the two-character "cm" suffix, so "175cm" yields 175.
                    // Picks are put in order as for age, so 180 and 160 store 160 to 180.
                    if ("不限".equals(item1) && "不限".equals(item2)) {
                        mTvHeight.setText("不限");
                        minHei = 0;
                        maxHei = 0;
                    } else if ("不限".equals(item1) && !"不限".equals(item2)) {
                        mTvHeight.setText(item2 + "以下");
                        minHei = 0;
                        maxHei = Integer.parseInt(item2.substring(0, item2.length() - 2));
                    } else if (!"不限".equals(item1) && "不限".equals(item2)) {
                        mTvHeight.setText(item1 + "以上");
                        minHei = Integer.parseInt(item1.substring(0, item1.length() - 2));
                        maxHei = 0;
                    } else {
                        int firstItem = Integer.parseInt(item1.substring(0, item1.length() - 2));
                        int secondItem = Integer.parseInt(item2.substring(0, item2.length() - 2));
                        if (firstItem < secondItem) {
                            minHei = firstItem;
                            maxHei = secondItem;
                            mTvHeight.setText(firstItem + " - " + secondItem + "cm");
                        } else {
                            minHei = secondItem;
                            maxHei = firstItem;
                            mTvHeight.setText(secondItem + " - " + firstItem + "cm");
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
     * Lower income bound from the chosen label. "2000-5000" gives 2000 from the part before the
     * dash, "2000以下" gives 0, and "50000以上" gives 50000 from its first five characters. An empty
     * or null mIncome gives 0.
     */
    public int getMinIncome() {
        int min = 0;
        if (!TextUtils.isEmpty(mIncome)) {
            String[] split = mIncome.split("-");
            if (mIncome.contains("以上")) {
                min = Integer.parseInt(mIncome.substring(0, 5));
            } else if (mIncome.contains("以下")) {
                min = 0;
            } else {
                min = Integer.parseInt(split[0]);
            }
        }

        return min;
    }

    /**
     * Upper income bound parsed from the chosen label. "5000-10000" gives 10000, "2000以下" gives
     * 2000 from its first four characters, and "50000以上" gives 0, meaning no upper limit. The
     * fixed substring lengths hold only for the labels in showIncomeDialog.
     */
    public int getMaxIncome() {
        int max = 0;
        if (!TextUtils.isEmpty(mIncome)) {
            String[] split = mIncome.split("-");
            if (mIncome.contains("以上")) {
                max = 0;
            } else if (mIncome.contains("以下")) {
                max = Integer.parseInt(mIncome.substring(0, 4));
            } else {
                max = Integer.parseInt(split[1]);
            }
        }

        return max;
    }

    /**
     * IAreaView callback for the request started in init. A null result list leaves mAddressDialog
     * null, so the address rows keep using the JSON picker.
     */
    @Override
    public void showAreaList(AreaListBean response) {
        mAreaList = response.result;
        if (mAreaList != null) {
            // Built once per response. Its listener repeats the mType rule and the label logic of
            // showAddrDialog, so a change to one should be mirrored in the other.
            mAddressDialog = new AddressDialog(this, mAreaList).builder();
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code, not the request code. Only 4 is handled, and a null intent
        // or a missing extra leaves the previous tags in place.
        switch (resultCode) {
            case 4:
                if (data != null) {
                    mTagList = data.getStringArrayListExtra("like_tag");
                    if (mTagList != null) {
                        showTagInfo();
                    }
                }
                break;
        }
    }

    /**
     * A single tag is shown as-is, and several show the first tag plus an ellipsis. An empty list
     * is turned into null and the row shows its prompt text, so isNext treats an emptied selection
     * as no tags.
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
