/*
 * Lets a user review and change thirteen profile answers, then submit them. init reads a
 * MemberInfoBean.ResultBean from the intent extra "result", and initView copies each answer into
 * both a String field and the TextView of its row. Tapping a row opens an OptionPicker that is
 * built on the first tap and kept in a field. Confirming a choice writes the picked text to that
 * same String field and TextView. The save button packs the thirteen String fields into a map for
 * SavePresenter, and showNext either closes the screen with result code 1 or shows the returned
 * message as a toast.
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

import cn.qqtheme.framework.picker.OptionPicker;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.info.IBooleanView;
import com.selvitec.project.mmy.info.SavePresenter;
import com.selvitec.project.mmy.module.login.AreaListBean;
import com.selvitec.project.mmy.tim.model.UpLoadFileBean;
import com.selvitec.project.mmy.utils.DensityUtil;

import java.util.HashMap;

public class ClaimDiffActivity extends BaseActivity implements IBooleanView {

    @BindView(R.id.ll_with_parents)
    LinearLayout mLlWithParents;
    @BindView(R.id.tv_with_parents)
    TextView mTvWithParents;
    @BindView(R.id.ll_plan)
    LinearLayout mLlPlan;
    @BindView(R.id.tv_plan)
    TextView mTvPlan;
    @BindView(R.id.ll_after_child)
    LinearLayout mLlAfterChild;
    @BindView(R.id.tv_after_child)
    TextView mTvAfterChild;
    @BindView(R.id.ll_pet)
    LinearLayout mLlPet;
    @BindView(R.id.tv_pet)
    TextView mTvPet;
    @BindView(R.id.ll_exercise)
    LinearLayout mLlExercise;
    @BindView(R.id.tv_exercise)
    TextView mTvExercise;
    @BindView(R.id.ll_drink)
    LinearLayout mLlDrink;
    @BindView(R.id.tv_drink)
    TextView mTvDrink;
    @BindView(R.id.ll_smoke)
    LinearLayout mLlSmoke;
    @BindView(R.id.tv_smoke)
    TextView mTvSmoke;
    @BindView(R.id.ll_buycar)
    LinearLayout mLlBuycar;
    @BindView(R.id.tv_buycar)
    TextView mTvBuycar;
    @BindView(R.id.ll_house)
    LinearLayout mLlHouse;
    @BindView(R.id.tv_house)
    TextView mTvHouse;
    @BindView(R.id.ll_sleep)
    LinearLayout mLlSleep;
    @BindView(R.id.tv_sleep)
    TextView mTvSleep;
    @BindView(R.id.ll_rank)
    LinearLayout mLlRank;
    @BindView(R.id.tv_rank)
    TextView mTvRank;
    @BindView(R.id.ll_marital)
    LinearLayout mLlMarital;
    @BindView(R.id.tv_marital)
    TextView mTvMarital;
    @BindView(R.id.ll_religion)
    LinearLayout mLlReligion;
    @BindView(R.id.tv_religion)
    TextView mTvReligion;

    /**
     * One picker per row. Each stays null until its row is first tapped, and the same instance is
     * reused on every later tap.
     */
    private OptionPicker mReligionPicker;
    private SavePresenter mPresenter;
    private OptionPicker mPlanPicker;
    private OptionPicker mAfterChildPicker;
    private OptionPicker mPetPicker;
    private OptionPicker mExercisePicker;
    private OptionPicker mDrinkPicker;
    private OptionPicker mSmokePicker;
    private OptionPicker mBuycarPicker;
    private OptionPicker mHousePicker;
    private OptionPicker mSleepPicker;
    private OptionPicker mRankPicker;
    private OptionPicker mWithParentsPicker;
    private OptionPicker mMarrPicker;

    /**
     * Current answer for each row, first seeded by initView and then overwritten by picker
     * callbacks. save reads only these fields, never the TextViews, so these are the values that
     * get submitted.
     */
    private String mReligion;
    private String mPlanItem;
    private String mAfterChildItem;
    private String mPetItem;
    private String mExerciseItem;
    private String mDrinkItem;
    private String mSmokeItem;
    private String mBuycarItem;
    private String mHouseItem;
    private String mSleepItem;
    private String mRankItem;
    private String mWithParentsItem;
    private String mMarrItem;
    /**
     * Profile handed in by the caller. It is null when the activity is started without a "result"
     * extra, which is what startActivity below does.
     */
    private MemberInfoBean.ResultBean mResult;

    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;
    @BindView(R.id.toolbar_save)
    AppCompatTextView mToolbarSave;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Puts no "result" extra on the intent, so mResult stays null and every row keeps its layout
     * text until the user picks a value. Because this uses plain startActivity, the result code
     * set in showNext is not delivered back to this caller.
     */
    public static void startActivity(Activity context) {
        Intent intent = new Intent(context, ClaimDiffActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_claim_diff;
    }

    @Override
    protected void init() {
        initSetToolBar(mToolbar);
        mPresenter = new SavePresenter(this);
        // Must run before initView, which reads mResult. The cast expects that the extra, when
        // present, is a serialized ResultBean.
        mResult = (MemberInfoBean.ResultBean) getIntent().getSerializableExtra("result");
        initView();
    }

    /**
     * The field is always assigned, but the TextView is only changed when the value is non-empty,
     * so the layout's own text stays for blank answers. Example: if getBirthOrder returns null,
     * mRankItem becomes null, mTvRank keeps its layout text, and save later sends birthOrder as
     * "".
     */
    private void initView() {
        if (mResult != null) {
            mMarrItem = mResult.getMaritalStatus();
            if (!TextUtils.isEmpty(mMarrItem)) mTvMarital.setText(mMarrItem);

            mRankItem = mResult.getBirthOrder();
            if (!TextUtils.isEmpty(mRankItem)) mTvRank.setText(mRankItem);
            mReligion = mResult.getReligiousBelief();
            if (!TextUtils.isEmpty(mReligion)) mTvReligion.setText(mReligion);
            mSleepItem = mResult.getWorkAndRest();
            if (!TextUtils.isEmpty(mSleepItem)) mTvSleep.setText(mSleepItem);
            mHouseItem = mResult.getHousePurchaseStatus();
            if (!TextUtils.isEmpty(mHouseItem)) mTvHouse.setText(mHouseItem);
            mBuycarItem = mResult.getCarPurchaseStatus();
            if (!TextUtils.isEmpty(mBuycarItem)) mTvBuycar.setText(mBuycarItem);
            mSmokeItem = mResult.getIsSmoking();
            if (!TextUtils.isEmpty(mSmokeItem)) mTvSmoke.setText(mSmokeItem);
            mDrinkItem = mResult.getIsDrinking();
            if (!TextUtils.isEmpty(mDrinkItem)) mTvDrink.setText(mDrinkItem);
            mExerciseItem = mResult.getExerciseHabit();
            if (!TextUtils.isEmpty(mExerciseItem)) mTvExercise.setText(mExerciseItem);
            mPetItem = mResult.getIsLikePet();
            if (!TextUtils.isEmpty(mPetItem)) mTvPet.setText(mPetItem);
            mAfterChildItem = mResult.getIsPlanBearBaby();
            if (!TextUtils.isEmpty(mAfterChildItem)) mTvAfterChild.setText(mAfterChildItem);
            mPlanItem = mResult.getMarriagePlan();
            if (!TextUtils.isEmpty(mPlanItem)) mTvPlan.setText(mPlanItem);
            mWithParentsItem = mResult.getParentsLiveTogether();
            if (!TextUtils.isEmpty(mWithParentsItem)) mTvWithParents.setText(mWithParentsItem);
        }
    }

    /**
     * ButterKnife routes all fourteen bound ids to this one handler. The thirteen row ids each
     * open their own picker, and toolbar_save submits the form.
     */
    @OnClick({R.id.ll_marital, R.id.toolbar_save, R.id.ll_after_child, R.id.ll_religion, R.id.ll_sleep, R
            .id.ll_house, R.id.ll_buycar, R.id.ll_smoke, R.id.ll_drink, R.id.ll_exercise, R.id.ll_pet, R.id
            .ll_plan, R.id.ll_with_parents, R.id.ll_rank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_marital://婚配
                showMarriageDialog();
                break;
            case R.id.ll_rank://排行
                showRankDialog();
                break;
            case R.id.ll_with_parents://和父母住
                showWithParentsDialog();
                break;
            case R.id.ll_plan://结婚计划
                showPlanDialog();
                break;
            case R.id.ll_after_child://愿不愿意同居养子女
                showAfterChildDialog();
                break;
            case R.id.ll_pet://是否喜欢宠物
                showPetDialog();
                break;
            case R.id.ll_exercise://锻炼习惯
                showExerciseDialog();
                break;
            case R.id.ll_drink://喝不喝酒
                showDrinkDialog();
                break;
            case R.id.ll_smoke://抽不抽烟
                showSmokeDialog();
                break;
            case R.id.ll_buycar://购车状态
                showBuycarDialog();
                break;
            case R.id.ll_house://购房状态
                showHouseDialog();
                break;
            case R.id.ll_sleep://作息规律
                showSleepDialog();
                break;
            case R.id.ll_religion://宗教
                showReligionDialog();
                break;

            case R.id.toolbar_save://保存
                save();
                break;
        }
    }

    /**
     * The keys here match the getters read in initView. A loaded answer that the user leaves
     * untouched is therefore sent back unchanged under the same name.
     */
    private void save() {
        HashMap<String, String> map = new HashMap<>(14);
        map.put("maritalStatus", isNull(mMarrItem));
        map.put("birthOrder", isNull(mRankItem));
        map.put("workAndRest", isNull(mSleepItem));
        map.put("religiousBelief", isNull(mReligion));
        map.put("housePurchaseStatus", isNull(mHouseItem));
        map.put("carPurchaseStatus", isNull(mBuycarItem));
        map.put("isSmoking", isNull(mSmokeItem));
        map.put("isDrinking", isNull(mDrinkItem));
        map.put("exerciseHabit", isNull(mExerciseItem));
        map.put("isLikePet", isNull(mPetItem));
        map.put("isPlanBearBaby", isNull(mAfterChildItem));
        map.put("marriagePlan", isNull(mPlanItem));
        map.put("parentsLiveTogether", isNull(mWithParentsItem));
        // The presenter was built with this activity as its view, and the BooleanBean reply is
        // handled in showNext.
        mPresenter.savePerson(map, this);
    }

    @Override
    public void showNext(BooleanBean response) {
        // Result code 1 is a plain int, not RESULT_OK (-1), so a caller reading it must compare
        // against 1. On failure the screen stays open with all chosen answers still in their
        // fields, so pressing save again resubmits them.
        if (response.isResult()) {
            setResult(1);
            finish();
        } else getShortToastByString(response.getMessage());
    }

    @Override
    public void uploadSuccess(UpLoadFileBean response) {

    }

    @Override
    public void showAreaList(AreaListBean response) {

    }

    /**
     * Every show…Dialog method follows this pattern: build the picker on the first call, style its
     * buttons, and on later calls only show the same instance again. This one takes its options
     * from the religion_user_name string array resource, while the others use inline arrays.
     */
    private void showReligionDialog() {
        if (mReligionPicker == null) {
            // The callback ignores its index and item arguments and reads getSelectedItem from the
            // picker field. This works because the field is assigned as soon as getMuiltDialog
            // returns, before the dialog can be shown or confirmed.
            mReligionPicker = getMuiltDialog(this, getResources().getStringArray(R.array.religion_user_name), 0, (index, item) -> {
                mReligion = mReligionPicker.getSelectedItem();
                mTvReligion.setText(mReligion);
            });
            mReligionPicker.show();
            // Cancel gets the hint colour and submit gets the login button colour. These are set
            // only once, right after the first show, and later calls reuse the already styled
            // picker.
            mReligionPicker.getCancelButton().setTextColor(DensityUtil.getColor(R.color.colorTextHint));
            mReligionPicker.getSubmitButton().setTextColor(DensityUtil.getColor(R.color.colorBtnLogin));
        } else mReligionPicker.show();
    }

    /**
     * Three fixed options. The chosen text itself, not its position in the array, is stored and
     * later sent as maritalStatus.
     */
    private void showMarriageDialog() {//婚姻状况
        if (mMarrPicker == null) {
            mMarrPicker = getMuiltDialog(this, new String[]{"单身未婚", "离异", "丧偶"}, 0, (index, item) -> {
                mMarrItem = mMarrPicker.getSelectedItem();
                mTvMarital.setText(mMarrItem);
            });
            mMarrPicker.show();
            mMarrPicker.getCancelButton().setTextColor(DensityUtil.getColor(R.color.colorTextHint));
            mMarrPicker.getSubmitButton().setTextColor(DensityUtil.getColor(R.color.colorBtnLogin));
        } else mMarrPicker.show();
    }

    /**
     * Six fixed options. The picked text is stored in mRankItem and sent as birthOrder.
     */
    private void showRankDialog() {//排行老几
        if (mRankPicker == null) {
            mRankPicker = getMuiltDialog(this, new String[]{"独生子女", "老大", "老二", "老三", "老四及更小", "老幺"}, 0, (index, item) -> {
                mRankItem = mRankPicker.getSelectedItem();
                mTvRank.setText(mRankItem);
            });
            mRankPicker.show();
            mRankPicker.getCancelButton().setTextColor(DensityUtil.getColor(R.color.colorTextHint));
            mRankPicker.getSubmitButton().setTextColor(DensityUtil.getColor(R.color.colorBtnLogin));
        } else mRankPicker.show();
    }

    /**
     * Four fixed options. The picked text is stored in mSleepItem and sent as workAndRest.
     */
    private void showSleepDialog() {//作息规律
        if (mSleepPicker == null) {
            mSleepPicker = getMuiltDialog(this, new String[]{"早睡早起很规律", "经常夜猫子", "偶尔懒散下", "没有规律"}, 0, (index, item) -> {
                mSleepItem = mSleepPicker.getSelectedItem();
                mTvSleep.setText(mSleepItem);
            });
            mSleepPicker.show();
            mSleepPicker.getCancelButton().setTextColor(DensityUtil.getColor(R.color.colorTextHint));
            mSleepPicker.getSubmitButton().setTextColor(DensityUtil.getColor(R.color.colorBtnLogin));
        } else mSleepPicker.show();
    }

    /**
     * Four fixed options. The picked text is stored in mHouseItem and sent as housePurchaseStatus.
     */
    private void showHouseDialog() {//购房状态
        if (mHousePicker == null) {
            mHousePicker = getMuiltDialog(this, new String[]{"已购房（有贷款）", "已购房（无贷款）", "计划购房", "暂无计划购房"}, 0, (index, item) -> {
                mHouseItem = mHousePicker.getSelectedItem();
                mTvHouse.setText(mHouseItem);
            });
            mHousePicker.show();
            mHousePicker.getCancelButton().setTextColor(DensityUtil.getColor(R.color.colorTextHint));
            mHousePicker.getSubmitButton().setTextColor(DensityUtil.getColor(R.color.colorBtnLogin));
        } else mHousePicker.show();
    }

    /**
     * Four fixed options. The picked text is stored in mBuycarItem and sent as carPurchaseStatus.
     */
    private void showBuycarDialog() {//购车状态
        if (mBuycarPicker == null) {
            mBuycarPicker = getMuiltDialog(this, new String[]{"暂无购车", "已购车", "计划购车", "考驾照中"}, 0, (index, item) -> {
                mBuycarItem = mBuycarPicker.getSelectedItem();
                mTvBuycar.setText(mBuycarItem);
            });
            mBuycarPicker.show();
            mBuycarPicker.getCancelButton().setTextColor(DensityUtil.getColor(R.color.colorTextHint));
            mBuycarPicker.getSubmitButton().setTextColor(DensityUtil.getColor(R.color.colorBtnLogin));
        } else mBuycarPicker.show();
    }

    /**
     * Five fixed options. The picked text is stored in mSmokeItem and sent as isSmoking.
     */
    private void showSmokeDialog() {//抽不抽烟
        if (mSmokePicker == null) {
            mSmokePicker = getMuiltDialog(this, new String[]{"不抽烟，很反感吸烟", "不吸烟，但不反感", "社交时偶尔吸烟", "经常吸烟", "有烟瘾"}, 0, (index, item) -> {
                mSmokeItem = mSmokePicker.getSelectedItem();
                mTvSmoke.setText(mSmokeItem);
            });
            mSmokePicker.show();
            mSmokePicker.getCancelButton().setTextColor(DensityUtil.getColor(R.color.colorTextHint));
            mSmokePicker.getSubmitButton().setTextColor(DensityUtil.getColor(R.color.colorBtnLogin));
        } else mSmokePicker.show();
    }

    /**
     * Four fixed options. The picked text is stored in mDrinkItem and sent as isDrinking.
     */
    private void showDrinkDialog() {//喝不喝酒
        if (mDrinkPicker == null) {
            mDrinkPicker = getMuiltDialog(this, new String[]{"不喝酒", "社交时需要喝酒", "有兴致时喝酒", "每天都离不开酒"}, 0, (index, item) -> {
                mDrinkItem = mDrinkPicker.getSelectedItem();
                mTvDrink.setText(mDrinkItem);
            });
            mDrinkPicker.show();
            mDrinkPicker.getCancelButton().setTextColor(DensityUtil.getColor(R.color.colorTextHint));
            mDrinkPicker.getSubmitButton().setTextColor(DensityUtil.getColor(R.color.colorBtnLogin));
        } else mDrinkPicker.show();
    }

    /**
     * Six fixed options. The picked text is stored in mExerciseItem and sent as exerciseHabit.
     */
    private void showExerciseDialog() {//锻炼习惯
        if (mExercisePicker == null) {
            mExercisePicker = getMuiltDialog(this, new String[]{"每天锻炼", "每周至少一次锻炼", "几月一次锻炼", "没时间锻炼", "集中时间锻炼","不喜欢锻炼"}, 0, (index, item) -> {
                mExerciseItem = mExercisePicker.getSelectedItem();
                mTvExercise.setText(mExerciseItem);
            });
            mExercisePicker.show();
            mExercisePicker.getCancelButton().setTextColor(DensityUtil.getColor(R.color.colorTextHint));
            mExercisePicker.getSubmitButton().setTextColor(DensityUtil.getColor(R.color.colorBtnLogin));
        } else mExercisePicker.show();
    }

    /**
     * Three fixed options. The picked text is stored in mPetItem and sent as isLikePet.
     */
    private void showPetDialog() {//喜不喜欢宠物
        if (mPetPicker == null) {
            mPetPicker = getMuiltDialog(this, new String[]{"喜欢", "不喜欢", "自己有养宠物"}, 0, (index, item) -> {
                mPetItem = mPetPicker.getSelectedItem();
                mTvPet.setText(mPetItem);
            });
            mPetPicker.show();
            mPetPicker.getCancelButton().setTextColor(DensityUtil.getColor(R.color.colorTextHint));
            mPetPicker.getSubmitButton().setTextColor(DensityUtil.getColor(R.color.colorBtnLogin));
        } else mPetPicker.show();
    }

    /**
     * Uses the same three options as showWithParentsDialog, but with its own picker and field so
     * the two rows keep separate selections. The picked text is sent as isPlanBearBaby.
     */
    private void showAfterChildDialog() {//同意不同意同居后生子女
        if (mAfterChildPicker == null) {
            mAfterChildPicker = getMuiltDialog(this, new String[]{"愿意", "不愿意", "视情况而定"}, 0, (index, item) -> {
                mAfterChildItem = mAfterChildPicker.getSelectedItem();
                mTvAfterChild.setText(mAfterChildItem);
            });
            mAfterChildPicker.show();
            mAfterChildPicker.getCancelButton().setTextColor(DensityUtil.getColor(R.color.colorTextHint));
            mAfterChildPicker.getSubmitButton().setTextColor(DensityUtil.getColor(R.color.colorBtnLogin));
        } else mAfterChildPicker.show();
    }

    /**
     * Five fixed options. The picked text is stored in mPlanItem and sent as marriagePlan.
     */
    private void showPlanDialog() {//结婚计划
        if (mPlanPicker == null) {
            mPlanPicker = getMuiltDialog(this, new String[]{"半年", "一年内", "两年内", "三年内", "时机成熟时就结婚"}, 0, (index, item) -> {
                mPlanItem = mPlanPicker.getSelectedItem();
                mTvPlan.setText(mPlanItem);
            });
            mPlanPicker.show();
            mPlanPicker.getCancelButton().setTextColor(DensityUtil.getColor(R.color.colorTextHint));
            mPlanPicker.getSubmitButton().setTextColor(DensityUtil.getColor(R.color.colorBtnLogin));
        } else mPlanPicker.show();
    }

    /**
     * Three fixed options with its own picker instance. The picked text is stored in
     * mWithParentsItem and sent as parentsLiveTogether.
     */
    private void showWithParentsDialog() {//与父母住
        if (mWithParentsPicker == null) {
            mWithParentsPicker = getMuiltDialog(this, new String[]{"愿意", "不愿意", "视情况而定"}, 0, (index, item) -> {
                mWithParentsItem = mWithParentsPicker.getSelectedItem();
                mTvWithParents.setText(mWithParentsItem);
            });
            mWithParentsPicker.show();
            mWithParentsPicker.getCancelButton().setTextColor(DensityUtil.getColor(R.color.colorTextHint));
            mWithParentsPicker.getSubmitButton().setTextColor(DensityUtil.getColor(R.color.colorBtnLogin));
        } else mWithParentsPicker.show();
    }

    /**
     * Returns "" for both null and empty input, and the input unchanged otherwise, so every value
     * put in the save map is non-null. No trimming is done: " a " comes back as " a ".
     */
    private String isNull(String trim) {
        if (TextUtils.isEmpty(trim)) return "";
        else return trim;
    }
}
