/*
 * Fills RealNameResultActivity's view fields from a root view and connects the commit button to
 * onViewClicked; unbind clears them again. Each field is found by id through a required lookup
 * whose failure message names the field. Clicks pass through DebouncingOnClickListener. The commit
 * view is also kept in its own field so unbind can detach its listener. Bindings can be cleared
 * only once.
 */
package com.selvitec.project.mmy.module.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvitec.project.mmy.R;

public class RealNameResultActivity_ViewBinding implements Unbinder {
    private RealNameResultActivity target;

    private View tvCommitView;

    @UiThread
    public RealNameResultActivity_ViewBinding(RealNameResultActivity target) {
        // Uses the window's decor view as the root, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RealNameResultActivity_ViewBinding(final RealNameResultActivity target, View source) {
        this.target = target;

        target.mTvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'mTvToolTitle'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mIvRealResult = Utils.findRequiredViewAsType(source, R.id.iv_real_result, "field 'mIvRealResult'", ImageView.class);
        target.mTvRealResult = Utils.findRequiredViewAsType(source, R.id.tv_real_result, "field 'mTvRealResult'", TextView.class);
        target.mTvRealInfo = Utils.findRequiredViewAsType(source, R.id.tv_real_info, "field 'mTvRealInfo'", TextView.class);
        View view;
        // The view is found once and then cast, because the same view backs both the field and the
        // click handler.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
        target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
        tvCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RealNameResultActivity target = this.target;
        // A second call throws because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvToolTitle = null;
        target.mToolbar = null;
        target.mIvRealResult = null;
        target.mTvRealResult = null;
        target.mTvRealInfo = null;
        target.mTvCommit = null;

        // Removing the listener stops the view from keeping a reference to the activity through
        // the click handler.
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
    }
}
