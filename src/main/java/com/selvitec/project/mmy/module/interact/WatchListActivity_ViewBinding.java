/*
 * Binds WatchListActivity's views: each one is looked up by id under a root view and stored in the
 * matching activity field. The three upgrade buttons get click listeners that forward to
 * onViewClicked. unbind reverses all of this. It nulls the fields and detaches those listeners,
 * and it may run only once.
 */
package com.selvitec.project.mmy.module.interact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.view.LoadingLayout;

public class WatchListActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, where null marks the bindings as cleared.
     */
    private WatchListActivity target;

    /**
     * Keeps the three clickable views so unbind can remove their listeners after the activity
     * fields are nulled.
     */
    private View view2131297824;
    private View view2131297612;
    private View view2131297625;

    @UiThread
    public WatchListActivity_ViewBinding(WatchListActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WatchListActivity_ViewBinding(final WatchListActivity target, View source) {
        this.target = target;

        // A required lookup fails with an error naming the quoted field when the id is missing or
        // the view has the wrong type.
        target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mLoadlayout = Utils.findRequiredViewAsType(source, R.id.load_complete, "field 'mLoadlayout'", LoadingLayout.class);
        View view;
        // The view is fetched once and cast separately, because the same instance is stored in the
        // field, kept for unbind and given the listener.
        view = Utils.findRequiredView(source, R.id.tv_vip_dredge, "field 'mTvVipDredge' and method 'onViewClicked'");
        target.mTvVipDredge = Utils.castView(view, R.id.tv_vip_dredge, "field 'mTvVipDredge'", TextView.class);
        view2131297824 = view;
        // Debouncing ignores repeated clicks until the listener re-enables itself on a later
        // main-thread pass, so a double tap opens the VIP page once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_knowvip, "field 'mTvKnowvip' and method 'onViewClicked'");
        target.mTvKnowvip = Utils.castView(view, R.id.tv_knowvip, "field 'mTvKnowvip'", TextView.class);
        view2131297612 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_visit_num = Utils.findRequiredViewAsType(source, R.id.tv_visit_num, "field 'tv_visit_num'", TextView.class);
        target.mRvUnlockAvatar = Utils.findRequiredViewAsType(source, R.id.rv_unlock_avatar, "field 'mRvUnlockAvatar'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_lock, "field 'mTvLock' and method 'onViewClicked'");
        target.mTvLock = Utils.castView(view, R.id.tv_lock, "field 'mTvLock'", TextView.class);
        view2131297625 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLlUnlock = Utils.findRequiredViewAsType(source, R.id.ll_unlock, "field 'mLlUnlock'", LinearLayout.class);
        target.mRvLockAvatar = Utils.findRequiredViewAsType(source, R.id.rv_lock_avatar, "field 'mRvLockAvatar'", RecyclerView.class);
        // mLlBack is bound but gets no listener here.
        target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WatchListActivity target = this.target;
        // A second unbind throws, because target was already nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarSubtitle = null;
        target.mToolbar = null;
        target.mLoadlayout = null;
        target.mTvVipDredge = null;
        target.mTvKnowvip = null;
        target.tv_visit_num = null;
        target.mRvUnlockAvatar = null;
        target.mTvLock = null;
        target.mLlUnlock = null;
        target.mRvLockAvatar = null;
        target.mLlBack = null;

        // Removing the listeners drops the anonymous classes' references to the activity held by
        // the views.
        view2131297824.setOnClickListener(null);
        view2131297824 = null;
        view2131297612.setOnClickListener(null);
        view2131297612 = null;
        view2131297625.setOnClickListener(null);
        view2131297625 = null;
    }
}
