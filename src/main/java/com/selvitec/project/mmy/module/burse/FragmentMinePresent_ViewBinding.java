/*
 * Binds the six view fields of FragmentMinePresent to views looked up by id under the given root,
 * and sets them back to null in unbind. findRequiredViewAsType fails if a view is absent or of
 * another type, and names the field in its message.
 */
package com.selvitec.project.mmy.module.burse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.view.LoadingLayout;
import com.selvitec.project.mmy.wight.GifView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentMinePresent_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private FragmentMinePresent target;

    @UiThread
    public FragmentMinePresent_ViewBinding(FragmentMinePresent target, View source) {
        this.target = target;

        target.mGifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'mGifView'", GifView.class);
        target.mRvComplete = Utils.findRequiredViewAsType(source, R.id.rv_complete, "field 'mRvComplete'", RecyclerView.class);
        target.mLoadComplete = Utils.findRequiredViewAsType(source, R.id.load_complete, "field 'mLoadComplete'", LoadingLayout.class);
        target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
        target.mTvGiftNumber = Utils.findRequiredViewAsType(source, R.id.tv_gift_number, "field 'mTvGiftNumber'", TextView.class);
        target.mTvCharmNumber = Utils.findRequiredViewAsType(source, R.id.tv_charm_number, "field 'mTvCharmNumber'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentMinePresent target = this.target;
        // A second unbind throws because target was cleared on the first call. target is nulled
        // before the fields, so the fields are cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGifView = null;
        target.mRvComplete = null;
        target.mLoadComplete = null;
        target.mRefreshlayout = null;
        target.mTvGiftNumber = null;
        target.mTvCharmNumber = null;
    }
}
