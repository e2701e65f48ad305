/*
 * Binds the view fields of FragmentSquareArticle. The constructor looks up each view in source by
 * its id and casts it to the field's type, and unbind later clears those fields again.
 * findRequiredViewAsType fails when a view is missing or has the wrong type, and the quoted field
 * name is used in that error message. The UiThread annotation marks the constructor for use on the
 * main thread only.
 */
package com.selvitec.project.mmy.module.home.square;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.view.LoadingLayout;
import com.selvitec.project.mmy.wight.GifView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentSquareArticle_ViewBinding implements Unbinder {
  private FragmentSquareArticle target;

  @UiThread
  public FragmentSquareArticle_ViewBinding(FragmentSquareArticle target, View source) {
    // The target is kept so that unbind can reach the same fields; once it is set to null, that
    // also marks the binding as cleared.
    this.target = target;

    target.mTvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'mTvVideo'", TextView.class);
    target.mTvArticle = Utils.findRequiredViewAsType(source, R.id.tv_article, "field 'mTvArticle'", TextView.class);
    target.mTvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'mTvClass'", TextView.class);
    target.mLlCommend = Utils.findRequiredViewAsType(source, R.id.ll_commend, "field 'mLlCommend'", LinearLayout.class);
    target.mRlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'mRlTab'", RelativeLayout.class);
    target.mGifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'mGifView'", GifView.class);
    target.mRvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'mRvVideo'", RecyclerView.class);
    target.mLoadlayout = Utils.findRequiredViewAsType(source, R.id.loadlayout, "field 'mLoadlayout'", LoadingLayout.class);
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSquareArticle target = this.target;
    // A second unbind finds the target already null and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these to null lets the views be garbage-collected after the view is destroyed, and
    // it is what null checks such as the one in scrollTop detect.
    target.mTvVideo = null;
    target.mTvArticle = null;
    target.mTvClass = null;
    target.mLlCommend = null;
    target.mRlTab = null;
    target.mGifView = null;
    target.mRvVideo = null;
    target.mLoadlayout = null;
    target.mRefreshlayout = null;
  }
}
