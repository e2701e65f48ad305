/*
 * Binds four views found under a given root View into fields of a FragmentMsg, and clears those
 * fields again on unbind. The constructor looks up each view by id and type. unbind may run only
 * once: after it the binding holds no target.
 */
package com.selvitec.project.mmy.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.view.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentMsg_ViewBinding implements Unbinder {
    private FragmentMsg target;

    @UiThread
    public FragmentMsg_ViewBinding(FragmentMsg target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, and the
        // quoted description names the field in that error.
        target.mCustomTextView = Utils.findRequiredViewAsType(source, R.id.customTextView, "field 'mCustomTextView'", TextView.class);
        target.mRvMsg = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'mRvMsg'", RecyclerView.class);
        target.mLoadlayout = Utils.findRequiredViewAsType(source, R.id.loadlayout, "field 'mLoadlayout'", LoadingLayout.class);
        target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentMsg target = this.target;
        // A second unbind finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCustomTextView = null;
        target.mRvMsg = null;
        target.mLoadlayout = null;
        target.mRefreshlayout = null;
    }
}
