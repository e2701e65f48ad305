/*
 * Looks up the six views TakeOutRecordActivity declares with @BindView and assigns them to its
 * fields by id. unbind later clears those fields and the stored reference to the activity.
 */
package com.selvitec.project.mmy.module.burse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.view.LoadingLayout;
import com.selvitec.project.mmy.wight.GifView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TakeOutRecordActivity_ViewBinding implements Unbinder {
  private TakeOutRecordActivity target;

  @UiThread
  public TakeOutRecordActivity_ViewBinding(TakeOutRecordActivity target) {
    // Without an explicit root view, the lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeOutRecordActivity_ViewBinding(TakeOutRecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when no view with the id exists or when the view has another
    // type. The quoted field name is used in that error.
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mGifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'mGifView'", GifView.class);
    target.mRvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'mRvRecord'", RecyclerView.class);
    target.mLoadComplete = Utils.findRequiredViewAsType(source, R.id.load_complete, "field 'mLoadComplete'", LoadingLayout.class);
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeOutRecordActivity target = this.target;
    // Because target is cleared on the first unbind, calling unbind a second time throws instead
    // of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarSubtitle = null;
    target.mToolbar = null;
    target.mGifView = null;
    target.mRvRecord = null;
    target.mLoadComplete = null;
    target.mRefreshlayout = null;
  }
}
