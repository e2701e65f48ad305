// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.view.LoadingLayout;
import com.selvitec.project.mmy.wight.ClearEditText;

/**
 * Binds LatelyContactActivity's toolbar, search box, two clickable text views, the user list and
 * the loading layout. Both clicks are routed to one onViewClicked(View), and unbind undoes all of
 * it.
 */
public class LatelyContactActivity_ViewBinding implements Unbinder {
  private LatelyContactActivity target;

  private View viewTvSend;

  private View viewTvSearch;

  @UiThread
  public LatelyContactActivity_ViewBinding(LatelyContactActivity target) {
    // Searches from the decor view, so the activity's layout must already be set or the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LatelyContactActivity_ViewBinding(final LatelyContactActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'onViewClicked'");
    target.mTvSend = Utils.castView(view, R.id.tv_send, "field 'mTvSend'", TextView.class);
    viewTvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // tv_send and tv_search share this handler, so it must branch on p0's id.
        target.onViewClicked(p0);
      }
    });
    // A plain lookup with no listener, like mRvUser and mLoadlayout below. A view that is not a
    // ClearEditText, RecyclerView or LoadingLayout throws here.
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvUser = Utils.findRequiredViewAsType(source, R.id.rv_user, "field 'mRvUser'", RecyclerView.class);
    target.mLoadlayout = Utils.findRequiredViewAsType(source, R.id.loadlayout, "field 'mLoadlayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LatelyContactActivity target = this.target;
    // Only one unbind is allowed; the second call sees the nulled target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarSubtitle = null;
    target.mToolbar = null;
    target.mTvSend = null;
    target.mEdtSearch = null;
    target.mTvSearch = null;
    target.mRvUser = null;
    target.mLoadlayout = null;

    // Only the two clickable views need their listeners removed. The other five fields are simply
    // nulled above.
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
