/*
 * Copies the views of PublishAppointActivity's layout into the activity's fields and routes clicks
 * from five of them to the activity's single onViewClicked method. The constructor finds each view
 * by id, checks its type and assigns it. unbind reverses this: it nulls every field, detaches the
 * click listeners and drops the views it kept. The target is set once at construction and cleared
 * on the first unbind, so a second unbind call is rejected.
 */
package com.selvitec.project.mmy.module.appoint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvitec.project.mmy.R;

public class PublishAppointActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value is how unbind detects that the
     * bindings are already cleared.
     */
    private PublishAppointActivity target;

    /**
     * These five views are kept only because they carry click listeners; unbind uses them to
     * detach those listeners before dropping them.
     */
    private View llAppointmentTypeView;
    private View llAppointmentAdressView;
    private View tvStartTimeView;
    private View tvEndTimeView;
    private View tvCommitView;

    @UiThread
    public PublishAppointActivity_ViewBinding(PublishAppointActivity target) {
        // Uses the window's decor view as the root, so every id below must be found somewhere in
        // the activity's whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishAppointActivity_ViewBinding(final PublishAppointActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view has another type, and the
        // quoted description names the field in that failure message.
        target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTvAppointmentTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_appointment_type_title, "field 'mTvAppointmentTypeTitle'", TextView.class);
        target.mIvAppointmentType = Utils.findRequiredViewAsType(source, R.id.iv_appointment_type, "field 'mIvAppointmentType'", ImageView.class);
        target.mTvAppointmentType = Utils.findRequiredViewAsType(source, R.id.tv_appointment_type, "field 'mTvAppointmentType'", TextView.class);
        target.mEdtType = Utils.findRequiredViewAsType(source, R.id.edt_type, "field 'mEdtType'", EditText.class);
        // A clickable view is looked up as a plain View first because the same instance is used
        // twice: it is cast into the field and it receives a listener. The description names both
        // the field and the method so a missing view is reported against both.
        View view = Utils.findRequiredView(source, R.id.ll_appointment_type, "field 'mLlAppointmentType' and method 'onViewClicked'");
        target.mLlAppointmentType = Utils.castView(view, R.id.ll_appointment_type, "field 'mLlAppointmentType'", LinearLayout.class);
        llAppointmentTypeView = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled. All five listeners call the same onViewClicked, so that method must tell
        // the sources apart by the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The listener captures target, so it holds a reference to the activity until
                // unbind removes it from the view.
                target.onViewClicked(p0);
            }
        });
        target.mTvAppointmentAdress = Utils.findRequiredViewAsType(source, R.id.tv_appointment_adress, "field 'mTvAppointmentAdress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_appointment_adress, "field 'mLlAppointmentAdress' and method 'onViewClicked'");
        target.mLlAppointmentAdress = Utils.castView(view, R.id.ll_appointment_adress, "field 'mLlAppointmentAdress'", LinearLayout.class);
        llAppointmentAdressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRbGenWomen = Utils.findRequiredViewAsType(source, R.id.rb_gen_women, "field 'mRbGenWomen'", RadioButton.class);
        target.mRbGenMan = Utils.findRequiredViewAsType(source, R.id.rb_gen_man, "field 'mRbGenMan'", RadioButton.class);
        target.mRbGenAll = Utils.findRequiredViewAsType(source, R.id.rb_gen_all, "field 'mRbGenAll'", RadioButton.class);
        target.mRgGender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'mRgGender'", RadioGroup.class);
        target.mLlGender = Utils.findRequiredViewAsType(source, R.id.ll_gender, "field 'mLlGender'", LinearLayout.class);
        target.mTvAppointTime = Utils.findRequiredViewAsType(source, R.id.tv_appoint_time, "field 'mTvAppointTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime' and method 'onViewClicked'");
        target.mTvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
        tvStartTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime' and method 'onViewClicked'");
        target.mTvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
        tvEndTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The rg_time view is bound as a LinearLayout, so the layout must declare it as a
        // LinearLayout or a subclass, or binding fails here.
        target.mRgTime = Utils.findRequiredViewAsType(source, R.id.rg_time, "field 'mRgTime'", LinearLayout.class);
        target.mLlTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'mLlTime'", LinearLayout.class);
        target.mRbPayMe = Utils.findRequiredViewAsType(source, R.id.rb_pay_me, "field 'mRbPayMe'", RadioButton.class);
        target.mRbPayOther = Utils.findRequiredViewAsType(source, R.id.rb_pay_other, "field 'mRbPayOther'", RadioButton.class);
        target.mRbPayAa = Utils.findRequiredViewAsType(source, R.id.rb_pay_aa, "field 'mRbPayAa'", RadioButton.class);
        target.mRgPay = Utils.findRequiredViewAsType(source, R.id.rg_pay, "field 'mRgPay'", RadioGroup.class);
        // This field keeps its underscored name; the id, the field and the description string must
        // stay in step if it is renamed.
        target.rg_shuttlemethod = Utils.findRequiredViewAsType(source, R.id.rg_shuttlemethod, "field 'rg_shuttlemethod'", RadioGroup.class);
        target.mLlPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'mLlPay'", LinearLayout.class);
        target.mRbPickMine = Utils.findRequiredViewAsType(source, R.id.rb_pick_mine, "field 'mRbPickMine'", RadioButton.class);
        target.mRbPick = Utils.findRequiredViewAsType(source, R.id.rb_pick, "field 'mRbPick'", RadioButton.class);
        target.mLlPick = Utils.findRequiredViewAsType(source, R.id.ll_pick, "field 'mLlPick'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
        target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
        tvCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a plain View with no type check, so any view type with this id is accepted.
        target.mViewTime = Utils.findRequiredView(source, R.id.view_time, "field 'mViewTime'");
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishAppointActivity target = this.target;
        // A second call finds target null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the bindings count as released even if a later
        // step throws.
        this.target = null;

        target.mToolbarSubtitle = null;
        target.mToolbar = null;
        target.mTvAppointmentTypeTitle = null;
        target.mIvAppointmentType = null;
        target.mTvAppointmentType = null;
        target.mEdtType = null;
        target.mLlAppointmentType = null;
        target.mTvAppointmentAdress = null;
        target.mLlAppointmentAdress = null;
        target.mRbGenWomen = null;
        target.mRbGenMan = null;
        target.mRbGenAll = null;
        target.mRgGender = null;
        target.mLlGender = null;
        target.mTvAppointTime = null;
        target.mTvStartTime = null;
        target.mTvEndTime = null;
        target.mRgTime = null;
        target.mLlTime = null;
        target.mRbPayMe = null;
        target.mRbPayOther = null;
        target.mRbPayAa = null;
        target.mRgPay = null;
        target.rg_shuttlemethod = null;
        target.mLlPay = null;
        target.mRbPickMine = null;
        target.mRbPick = null;
        target.mLlPick = null;
        target.mTvCommit = null;
        target.mViewTime = null;

        // Each listener is removed from its view before the stored reference is dropped, because
        // the anonymous listeners hold the activity.
        llAppointmentTypeView.setOnClickListener(null);
        llAppointmentTypeView = null;
        llAppointmentAdressView.setOnClickListener(null);
        llAppointmentAdressView = null;
        tvStartTimeView.setOnClickListener(null);
        tvStartTimeView = null;
        tvEndTimeView.setOnClickListener(null);
        tvEndTimeView = null;
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
    }
}
