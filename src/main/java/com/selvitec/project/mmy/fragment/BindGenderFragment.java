/*
 * Collects the user's gender and birth date for a step in a flow hosted by BindUserInfoActivity.
 * Tapping a gender icon records the choice, swaps the two icons' drawables and opens the date
 * picker. Picking a date stores it as year-month-day text and calls nextItem, which advances the
 * host activity only when both values are set. The host reads the results through getGender and
 * getBirth, and can clear the date with setBirth.
 */
package com.selvitec.project.mmy.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.activity.BindUserInfoActivity;
import com.selvitec.project.mmy.base.BaseFragment;
import com.selvitec.project.mmy.dialog.DatePickerDialog;
import com.selvitec.project.mmy.utils.DensityUtil;

//性别选择
public class BindGenderFragment extends BaseFragment {

    @BindView(R.id.iv_boy)
    ImageView mIvBoy;
    @BindView(R.id.iv_girl)
    ImageView mIvGirl;
    @BindView(R.id.ll_time)
    LinearLayout mLlTime;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    private BindUserInfoActivity mActivity;
    // 未选 0 男 1 女 2
    private int mGender;
    /**
     * Birth date joined from the picker's year, month and day strings; null until a date is
     * picked, and empty after setBirth.
     */
    private String mBirth;
    /**
     * Built on first use and then reused, so the year range and the listener are fixed the first
     * time the picker opens.
     */
    private DatePickerDialog mDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bind_gender;
    }

    @Override
    protected void init() {
        // The cast requires the host to be BindUserInfoActivity; any other host throws
        // ClassCastException here.
        mActivity = (BindUserInfoActivity) getActivity();
        mGender = 0;


    }

    @OnClick({R.id.iv_boy, R.id.iv_girl, R.id.ll_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_boy:
                selectGender(1);
                break;
            case R.id.iv_girl:
                selectGender(2);
                break;
            case R.id.ll_time:
                showTimeDialog();
                break;
        }
    }

    //显示日期选择器
    private void showTimeDialog() {
        if (mDialog == null) {
            int start = 1952;
            int end = 2001;
            try {
                // With a parsed current year Y, the selectable years run from Y-65 to Y-18.
                int i = Integer.parseInt(DensityUtil.getDateYear());
                start = i - 65;
                end = i - 18;
            } catch (Exception e) {
                //年份解析失败时使用默认范围
            }

            mDialog = new DatePickerDialog(mActivity, start, end, 1995, 1, 1).builder();
            mDialog.getPicker().setSubmitText("下一步");
            mDialog.setDialogClickListener(new DatePickerDialog.DialogClickListener() {
                @Override
                public void onDatePicked(String year, String month, String day) {
                    mBirth = String.valueOf(year + "-" + month + "-" + day);
                    mTvTime.setText(mBirth);

                    // Advancing right after a date is picked means a user who already chose a
                    // gender moves on at once; with no gender chosen, nextItem shows the gender
                    // toast instead.
                    nextItem();
                }
            });

            mDialog.show();
        }else {
            mDialog.show();
        }
    }

    //选择性别
    private void selectGender(int gender) {
        mGender = gender;
        // Any value other than 1 marks the girl icon as selected; the click handler passes only 1
        // or 2.
        if (gender == 1) {
            mIvBoy.setImageResource(R.drawable.ic_gender_boy_s);
            mIvGirl.setImageResource(R.drawable.ic_gender_girl_n);
        } else {
            mIvBoy.setImageResource(R.drawable.ic_gender_boy_n);
            mIvGirl.setImageResource(R.drawable.ic_gender_girl_s);
        }
        // Every gender tap reopens the picker, even when a date is already set.
        showTimeDialog();
    }

    //下一步
    private void nextItem() {
        if (mGender==0) {
            getShortToastByString("请选择性别");
        } else if (TextUtils.isEmpty(mBirth)) {
            getShortToastByString("请选择出生日期");
        } else {
            //下一步操作
            mActivity.scrollNextItem();

        }
    }

    public int getGender() {
        return mGender;
    }

    public String getBirth() {
        return mBirth;
    }

    public void setBirth() {
        // Clears to an empty string, which the TextUtils.isEmpty check in nextItem treats like
        // null, so a new date must be picked before advancing.
        mBirth = "";
        mTvTime.setText(mBirth);
    }
}
