/*
 * Shows a form screen for setting up an immediate appointment, with sections for appointment type,
 * address, gender, a start and end time, who pays and pickup, ending in a confirm view. The layout
 * comes from getLayoutId, and every annotated field is filled by
 * ImmediateInfoActivity_ViewBinding. That binding class also attaches click listeners to exactly
 * four views, the type row, both time views and confirm, and each of them calls onViewClicked. The
 * screen takes no input from its Intent and returns no result.
 */
package com.selvitec.project.mmy.module.date;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;

public class ImmediateInfoActivity extends BaseActivity {
    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_appointment_type_title)
    TextView mTvAppointmentTypeTitle;
    @BindView(R.id.iv_appointment_type)
    ImageView mIvAppointmentType;
    @BindView(R.id.tv_appointment_type)
    TextView mTvAppointmentType;
    @BindView(R.id.edt_type)
    EditText mEdtType;
    @BindView(R.id.ll_appointment_type)
    LinearLayout mLlAppointmentType;
    @BindView(R.id.tv_appointment_adress)
    TextView mTvAppointmentAdress;
    @BindView(R.id.ll_appointment_adress)
    LinearLayout mLlAppointmentAdress;
    @BindView(R.id.rb_gen_women)
    RadioButton mRbGenWomen;
    @BindView(R.id.rb_gen_man)
    RadioButton mRbGenMan;
    @BindView(R.id.rb_gen_all)
    RadioButton mRbGenAll;
    @BindView(R.id.rg_gender)
    RadioGroup mRgGender;
    @BindView(R.id.ll_gender)
    LinearLayout mLlGender;
    @BindView(R.id.tv_appoint_time)
    TextView mTvAppointTime;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    /**
     * Bound as a LinearLayout rather than a RadioGroup, so the layout must declare this id on a
     * LinearLayout or a subclass, and no RadioGroup selection calls can be made on it.
     */
    @BindView(R.id.rg_time)
    LinearLayout mRgTime;
    @BindView(R.id.ll_time)
    LinearLayout mLlTime;
    @BindView(R.id.rb_pay_me)
    RadioButton mRbPayMe;
    @BindView(R.id.rb_pay_other)
    RadioButton mRbPayOther;
    @BindView(R.id.rb_pay_aa)
    RadioButton mRbPayAa;
    @BindView(R.id.rg_pay)
    RadioGroup mRgPay;
    @BindView(R.id.ll_pay)
    LinearLayout mLlPay;
    @BindView(R.id.rb_pick_mine)
    RadioButton mRbPickMine;
    @BindView(R.id.rb_pick)
    RadioButton mRbPick;
    @BindView(R.id.ll_pick)
    LinearLayout mLlPick;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    /**
     * Launches with a plain startActivity and no extras, so the caller gets nothing back when this
     * screen closes.
     */
    public static void startActivity(Activity context) {

        Intent intent = new Intent(context, ImmediateInfoActivity.class);
        context.startActivity(intent);

    }


    @Override
    protected int getLayoutId() {
        // The layout must contain every id looked up in ImmediateInfoActivity_ViewBinding, because
        // those lookups are required and fail if any id is missing or has the wrong view type.
        return R.layout.activity_immediate_info;
    }

    @Override
    protected void init() {
        // Relies on mToolbar already being bound when init runs.
        initSetToolBar(mToolbar);
    }

    /**
     * Only these four ids receive clicks here; the radio groups and other rows have no listener in
     * this class. Each click arrives through a debouncing listener in the binding, so a rapid
     * double tap reaches this method once, and the switch picks the branch by the clicked view's
     * id.
     */
    @OnClick({R.id.ll_appointment_type, R.id.tv_start_time, R.id.tv_end_time, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_appointment_type:
                break;
            case R.id.tv_start_time:
                break;
            case R.id.tv_end_time:
                break;
            case R.id.tv_confirm:
                break;
        }
    }
}
