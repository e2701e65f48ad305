/*
 * Connects AppointmentDetailActivity's view fields to views found by id under a root view and
 * routes clicks on seven of them to the activity's onViewClicked. The constructor looks up each
 * view, checks its type, and stores it in the matching activity field. For the clickable views it
 * also keeps a private reference and sets a debouncing click listener. unbind reverses all of
 * this: it nulls every activity field, removes the seven listeners and drops the references. It
 * may run only once per instance, because the cleared target field acts as the guard.
 */
package com.selvitec.project.mmy.module.appoint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.view.LoadingLayout;
import com.selvitec.project.mmy.wight.RoundView;

public class AppointmentDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind tests it to detect a second call.
     */
    private AppointmentDetailActivity target;

    /**
     * These seven fields hold the views that got click listeners, so that unbind can remove
     * exactly those listeners later.
     */
    private View viewIcon;
    private View viewTypeAddress;
    private View viewAddress;
    private View viewMsg;
    private View viewMoiveAddress;
    private View viewCommit;
    private View viewCancel;

    @UiThread
    public AppointmentDetailActivity_ViewBinding(AppointmentDetailActivity target) {
        // Uses the window's decor view as the root, so any id in the activity's whole view tree
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppointmentDetailActivity_ViewBinding(final AppointmentDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type. The
        // quoted text names the field in that error.
        target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        // Views that also take a click listener are fetched as a plain View first, because the
        // same object is needed for the cast field, the kept reference and setOnClickListener.
        View view = Utils.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon' and method 'onViewClicked'");
        target.mIvIcon = Utils.castView(view, R.id.iv_icon, "field 'mIvIcon'", RoundView.class);
        viewIcon = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled, so a quick double tap triggers the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view calls this same method, and the activity branches on the
                // view id it receives.
                target.onViewClicked(v);
            }
        });
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mIvMatchmaker = Utils.findRequiredViewAsType(source, R.id.iv_matchmaker, "field 'mIvMatchmaker'", ImageView.class);
        target.mIvVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'mIvVip'", ImageView.class);
        target.mIvReal = Utils.findRequiredViewAsType(source, R.id.iv_real, "field 'mIvReal'", ImageView.class);
        target.mIvMobile = Utils.findRequiredViewAsType(source, R.id.iv_mobile, "field 'mIvMobile'", ImageView.class);
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'mLinearLayout'", LinearLayout.class);
        target.mTvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'mTvGender'", TextView.class);
        target.mIvAppointmentType = Utils.findRequiredViewAsType(source, R.id.iv_appointment_type, "field 'mIvAppointmentType'", ImageView.class);
        target.mTvAppointType = Utils.findRequiredViewAsType(source, R.id.tv_appoint_type, "field 'mTvAppointType'", TextView.class);
        // The local variable view is reused for each clickable view. The private field, not this
        // local, is what keeps each reference for unbind.
        view = Utils.findRequiredView(source, R.id.ll_type_address, "field 'mLlTypeAddress' and method 'onViewClicked'");
        target.mLlTypeAddress = Utils.castView(view, R.id.ll_type_address, "field 'mLlTypeAddress'", LinearLayout.class);
        viewTypeAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This field is named ll_address on the activity, unlike the m-prefixed fields, and the
        // lookup uses that exact name.
        view = Utils.findRequiredView(source, R.id.ll_address, "field 'll_address' and method 'onViewClicked'");
        target.ll_address = Utils.castView(view, R.id.ll_address, "field 'll_address'", LinearLayout.class);
        viewAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These plain lookups get no listener and so have no kept reference. unbind only nulls
        // their activity fields.
        target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
        target.ll_pay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'll_pay'", LinearLayout.class);
        target.ll_genderlimit = Utils.findRequiredViewAsType(source, R.id.ll_genderlimit, "field 'll_genderlimit'", LinearLayout.class);
        target.mTvAppointGenderlimit = Utils.findRequiredViewAsType(source, R.id.tv_appoint_genderlimit, "field 'mTvAppointGenderlimit'", TextView.class);
        target.mTvAppointTime = Utils.findRequiredViewAsType(source, R.id.tv_appoint_time, "field 'mTvAppointTime'", TextView.class);
        target.mTvAppointDesc = Utils.findRequiredViewAsType(source, R.id.tv_appoint_desc, "field 'mTvAppointDesc'", TextView.class);
        target.mLlAppointDesc = Utils.findRequiredViewAsType(source, R.id.ll_appoint_desc, "field 'mLlAppointDesc'", LinearLayout.class);
        target.mTvAppointPay = Utils.findRequiredViewAsType(source, R.id.tv_appoint_pay, "field 'mTvAppointPay'", TextView.class);
        target.mTvAppointGift = Utils.findRequiredViewAsType(source, R.id.tv_appoint_gift, "field 'mTvAppointGift'", TextView.class);
        target.mTvAppointGiftCoin = Utils.findRequiredViewAsType(source, R.id.tv_appoint_gift_coin, "field 'mTvAppointGiftCoin'", TextView.class);
        target.mIvGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'mIvGift'", ImageView.class);
        target.iv_arr_right = Utils.findRequiredViewAsType(source, R.id.iv_arr_right, "field 'iv_arr_right'", ImageView.class);
        target.mTvGiftTitle = Utils.findRequiredViewAsType(source, R.id.tv_gift_title, "field 'mTvGiftTitle'", TextView.class);
        target.mTvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'mTvGiftName'", TextView.class);
        target.mLlGiftSend = Utils.findRequiredViewAsType(source, R.id.ll_gift_send, "field 'mLlGiftSend'", LinearLayout.class);
        target.ll_message_real_auth = Utils.findRequiredViewAsType(source, R.id.ll_message_real_auth, "field 'll_message_real_auth'", LinearLayout.class);
        target.ll_gift = Utils.findRequiredViewAsType(source, R.id.ll_gift, "field 'll_gift'", LinearLayout.class);
        target.ll_moive_detail = Utils.findRequiredViewAsType(source, R.id.ll_moive_detail, "field 'll_moive_detail'", LinearLayout.class);
        // This is a clickable binding. The view becomes ll_msg on the activity and is also kept in
        // viewMsg for unbind.
        view = Utils.findRequiredView(source, R.id.ll_msg, "field 'll_msg' and method 'onViewClicked'");
        target.ll_msg = Utils.castView(view, R.id.ll_msg, "field 'll_msg'", LinearLayout.class);
        viewMsg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ll_tag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'll_tag'", LinearLayout.class);
        // This is a clickable binding. The view is stored both in ll_moive_address and in
        // viewMoiveAddress.
        view = Utils.findRequiredView(source, R.id.ll_moive_address, "field 'll_moive_address' and method 'onViewClicked'");
        target.ll_moive_address = Utils.castView(view, R.id.ll_moive_address, "field 'll_moive_address'", LinearLayout.class);
        viewMoiveAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
        target.tv_moive_address = Utils.findRequiredViewAsType(source, R.id.tv_moive_address, "field 'tv_moive_address'", TextView.class);
        target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
        target.iv_arr_film = Utils.findRequiredViewAsType(source, R.id.iv_arr_film, "field 'iv_arr_film'", ImageView.class);
        target.iv_icon_moive = Utils.findRequiredViewAsType(source, R.id.iv_icon_moive, "field 'iv_icon_moive'", ImageView.class);
        // The commit and cancel texts below are both clickable. They share the single
        // onViewClicked handler with the other five views.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
        target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
        viewCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onViewClicked'");
        target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These two are the last lookups and take no listener. A missing id here still throws and
        // aborts the binding.
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.loadlayout = Utils.findRequiredViewAsType(source, R.id.loadlayout, "field 'loadlayout'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppointmentDetailActivity target = this.target;
        // A second unbind call fails here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a re-entrant or repeated call hits the check above.
        this.target = null;

        // Nulling the fields stops the activity from holding on to its views after unbinding.
        target.mToolbarSubtitle = null;
        target.mToolbar = null;
        target.mIvIcon = null;
        target.mTvName = null;
        target.mIvMatchmaker = null;
        target.mIvVip = null;
        target.mIvReal = null;
        target.mIvMobile = null;
        target.mLinearLayout = null;
        target.mTvGender = null;
        target.mIvAppointmentType = null;
        target.mTvAppointType = null;
        target.mLlTypeAddress = null;
        target.ll_address = null;
        target.ll_time = null;
        target.ll_pay = null;
        target.ll_genderlimit = null;
        target.mTvAppointGenderlimit = null;
        target.mTvAppointTime = null;
        target.mTvAppointDesc = null;
        target.mLlAppointDesc = null;
        target.mTvAppointPay = null;
        target.mTvAppointGift = null;
        target.mTvAppointGiftCoin = null;
        target.mIvGift = null;
        target.iv_arr_right = null;
        target.mTvGiftTitle = null;
        target.mTvGiftName = null;
        target.mLlGiftSend = null;
        target.ll_message_real_auth = null;
        target.ll_gift = null;
        target.ll_moive_detail = null;
        target.ll_msg = null;
        target.ll_tag = null;
        target.ll_moive_address = null;
        target.ll_bottom = null;
        target.tv_moive_address = null;
        target.tv_subtitle = null;
        target.iv_arr_film = null;
        target.iv_icon_moive = null;
        target.mTvCommit = null;
        target.tv_cancel = null;
        target.tv_address = null;
        target.loadlayout = null;

        // Removing the listener drops the anonymous listener and its captured target from the view
        // before the kept reference is released.
        viewIcon.setOnClickListener(null);
        viewIcon = null;
        viewTypeAddress.setOnClickListener(null);
        viewTypeAddress = null;
        viewAddress.setOnClickListener(null);
        viewAddress = null;
        viewMsg.setOnClickListener(null);
        viewMsg = null;
        viewMoiveAddress.setOnClickListener(null);
        viewMoiveAddress = null;
        viewCommit.setOnClickListener(null);
        viewCommit = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
