/*
 * Connects SelectTourActivity's annotated fields and its click handler to the views in its layout.
 * The constructor finds each required view by id from the source view, casts it to the field's
 * type and assigns it. It also wires the find row to onViewClicked through a debouncing listener.
 * unbind undoes this: it clears every field and detaches the click listener, and it may be called
 * only once.
 */
package com.selvitec.project.mmy.module.appoint.tour;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.side.SideIndexBar;

public class SelectTourActivity_ViewBinding implements Unbinder {
    private SelectTourActivity target;

    /**
     * Keeps the find row so unbind can remove its click listener after the activity's fields are
     * cleared.
     */
    private View view2131296814;

    @UiThread
    public SelectTourActivity_ViewBinding(SelectTourActivity target) {
        // When only the activity is given, lookups start from its window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectTourActivity_ViewBinding(SelectTourActivity target, View source) {
        this.target = target;

        View view;
        // A missing required view makes this lookup throw, with the field and method named in the
        // message.
        view = Utils.findRequiredView(source, R.id.ll_find, "field 'mLlFind' and method 'onViewClicked'");
        target.mLlFind = Utils.castView(view, R.id.ll_find, "field 'mLlFind'", LinearLayout.class);
        view2131296814 = view;
        // The debouncing listener drops rapid repeat taps, so a quick double tap calls
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'mRvCity'", RecyclerView.class);
        target.mTvOverlay = Utils.findRequiredViewAsType(source, R.id.tv_overlay, "field 'mTvOverlay'", TextView.class);
        target.mSibLetter = Utils.findRequiredViewAsType(source, R.id.sib_letter, "field 'mSibLetter'", SideIndexBar.class);
        target.mRvHot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'mRvHot'", RecyclerView.class);
        target.mLlHot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'mLlHot'", LinearLayout.class);
        target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectTourActivity target = this.target;
        // A second unbind fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlFind = null;
        target.mToolbar = null;
        target.mRvCity = null;
        target.mTvOverlay = null;
        target.mSibLetter = null;
        target.mRvHot = null;
        target.mLlHot = null;
        target.mAppbar = null;

        view2131296814.setOnClickListener(null);
        view2131296814 = null;
    }
}
