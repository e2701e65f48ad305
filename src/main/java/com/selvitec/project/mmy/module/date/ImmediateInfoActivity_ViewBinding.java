/*
 * Connects ImmediateInfoActivity to its inflated views: it finds each annotated field's view by id
 * under a root view and assigns it to the activity's field. For the four views named in @OnClick
 * it keeps the found view, casts it into the field and attaches a debouncing click listener that
 * forwards to onViewClicked. The one-argument constructor uses the window's decor view as the
 * root. unbind clears the activity's fields and then detaches the four listeners, and it may be
 * called only once, because the target reference doubles as the "still bound" flag.
 */
package com.selvitec.project.mmy.module.date;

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

public class ImmediateInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and a second unbind sees that and throws.
   */
  private ImmediateInfoActivity target;

  /**
   * These four references exist only so unbind can remove the click listeners from the same view
   * instances they were attached to.
   */
  private View mLlAppointmentTypeView;
  private View mTvStartTimeView;
  private View mTvEndTimeView;
  private View mTvConfirmView;

  @UiThread
  public ImmediateInfoActivity_ViewBinding(ImmediateInfoActivity target) {
    // The decor view covers the whole window, toolbar included, so this must run after the content
    // view is set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImmediateInfoActivity_ViewBinding(final ImmediateInfoActivity target, View source) {
    this.target = target;

    // Reused as a temporary for each clickable view, so the same instance is both cast into the
    // field and given the listener.
    View view;
    // A required lookup throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error message.
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvAppointmentTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_appointment_type_title, "field 'mTvAppointmentTypeTitle'", TextView.class);
    target.mIvAppointmentType = Utils.findRequiredViewAsType(source, R.id.iv_appointment_type, "field 'mIvAppointmentType'", ImageView.class);
    target.mTvAppointmentType = Utils.findRequiredViewAsType(source, R.id.tv_appointment_type, "field 'mTvAppointmentType'", TextView.class);
    target.mEdtType = Utils.findRequiredViewAsType(source, R.id.edt_type, "field 'mEdtType'", EditText.class);
    // The clickable views are found uncast first, and the description names both the field and
    // onViewClicked so an error points at both uses.
    view = Utils.findRequiredView(source, R.id.ll_appointment_type, "field 'mLlAppointmentType' and method 'onViewClicked'");
    target.mLlAppointmentType = Utils.castView(view, R.id.ll_appointment_type, "field 'mLlAppointmentType'", LinearLayout.class);
    // Stored for unbind, which needs this exact view to clear its listener.
    mLlAppointmentTypeView = view;
    // The debouncing listener drops rapid repeat taps and calls doClick once for the tap it lets
    // through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, which lets onViewClicked tell the four sources apart by
        // getId.
        target.onViewClicked(p0);
      }
    });
    target.mTvAppointmentAdress = Utils.findRequiredViewAsType(source, R.id.tv_appointment_adress, "field 'mTvAppointmentAdress'", TextView.class);
    target.mLlAppointmentAdress = Utils.findRequiredViewAsType(source, R.id.ll_appointment_adress, "field 'mLlAppointmentAdress'", LinearLayout.class);
    target.mRbGenWomen = Utils.findRequiredViewAsType(source, R.id.rb_gen_women, "field 'mRbGenWomen'", RadioButton.class);
    target.mRbGenMan = Utils.findRequiredViewAsType(source, R.id.rb_gen_man, "field 'mRbGenMan'", RadioButton.class);
    target.mRbGenAll = Utils.findRequiredViewAsType(source, R.id.rb_gen_all, "field 'mRbGenAll'", RadioButton.class);
    target.mRgGender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'mRgGender'", RadioGroup.class);
    target.mLlGender = Utils.findRequiredViewAsType(source, R.id.ll_gender, "field 'mLlGender'", LinearLayout.class);
    target.mTvAppointTime = Utils.findRequiredViewAsType(source, R.id.tv_appoint_time, "field 'mTvAppointTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime' and method 'onViewClicked'");
    target.mTvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    mTvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime' and method 'onViewClicked'");
    target.mTvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    mTvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cast to LinearLayout to match the activity's field type, so a different view class under
    // rg_time makes binding fail here.
    target.mRgTime = Utils.findRequiredViewAsType(source, R.id.rg_time, "field 'mRgTime'", LinearLayout.class);
    target.mLlTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'mLlTime'", LinearLayout.class);
    target.mRbPayMe = Utils.findRequiredViewAsType(source, R.id.rb_pay_me, "field 'mRbPayMe'", RadioButton.class);
    target.mRbPayOther = Utils.findRequiredViewAsType(source, R.id.rb_pay_other, "field 'mRbPayOther'", RadioButton.class);
    target.mRbPayAa = Utils.findRequiredViewAsType(source, R.id.rb_pay_aa, "field 'mRbPayAa'", RadioButton.class);
    target.mRgPay = Utils.findRequiredViewAsType(source, R.id.rg_pay, "field 'mRgPay'", RadioGroup.class);
    target.mLlPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'mLlPay'", LinearLayout.class);
    target.mRbPickMine = Utils.findRequiredViewAsType(source, R.id.rb_pick_mine, "field 'mRbPickMine'", RadioButton.class);
    target.mRbPick = Utils.findRequiredViewAsType(source, R.id.rb_pick, "field 'mRbPick'", RadioButton.class);
    target.mLlPick = Utils.findRequiredViewAsType(source, R.id.ll_pick, "field 'mLlPick'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    mTvConfirmView = view;
    // The last of the four forwarding listeners; all of them route to the same activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the field can be cleared before the activity's views are released.
    ImmediateInfoActivity target = this.target;
    // Makes unbind single-use: after the first call target is null, so calling again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field stops the activity from holding the view tree after unbinding.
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
    target.mLlPay = null;
    target.mRbPickMine = null;
    target.mRbPick = null;
    target.mLlPick = null;
    target.mTvConfirm = null;

    // The anonymous listeners capture target, so they are detached from the views as well;
    // otherwise the views would keep the activity reachable through them.
    mLlAppointmentTypeView.setOnClickListener(null);
    mLlAppointmentTypeView = null;
    mTvStartTimeView.setOnClickListener(null);
    mTvStartTimeView = null;
    mTvEndTimeView.setOnClickListener(null);
    mTvEndTimeView = null;
    mTvConfirmView.setOnClickListener(null);
    mTvConfirmView = null;
  }
}
