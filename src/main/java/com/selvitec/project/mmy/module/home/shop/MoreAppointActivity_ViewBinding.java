/*
 * Binds MoreAppointActivity's views by id into its fields and routes clicks on the publish item to
 * onViewClicked through a debouncing listener. Each lookup uses butterknife's required-view
 * helpers, which fail when the id is absent from the layout. unbind clears the fields and the
 * click listener and drops the activity reference; it may only run once.
 */
package com.selvitec.project.mmy.module.home.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.view.LoadingLayout;

public class MoreAppointActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private MoreAppointActivity target;

    private View toolbarPublishView;

    @UiThread
    public MoreAppointActivity_ViewBinding(MoreAppointActivity target) {
        // Uses the window's decor view as the root that every id is searched in.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoreAppointActivity_ViewBinding(MoreAppointActivity target, View source) {
        this.target = target;

        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", AppCompatTextView.class);
        // One lookup serves both the field and the click listener, and the view is kept so that
        // unbind can detach the listener.
        View view = Utils.findRequiredView(source, R.id.toolbar_publish, "field 'mToolbarPublish' and method 'onViewClicked'");
        target.mToolbarPublish = Utils.castView(view, R.id.toolbar_publish, "field 'mToolbarPublish'", AppCompatTextView.class);
        toolbarPublishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRvAppoint = Utils.findRequiredViewAsType(source, R.id.rv_appoint, "field 'mRvAppoint'", RecyclerView.class);
        target.mLoadlayout = Utils.findRequiredViewAsType(source, R.id.loadlayout, "field 'mLoadlayout'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreAppointActivity target = this.target;
        // A second call throws IllegalStateException, because the first call already nulled
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarTitle = null;
        target.mToolbarPublish = null;
        target.mToolbar = null;
        target.mRvAppoint = null;
        target.mLoadlayout = null;

        toolbarPublishView.setOnClickListener(null);
        toolbarPublishView = null;
    }
}
