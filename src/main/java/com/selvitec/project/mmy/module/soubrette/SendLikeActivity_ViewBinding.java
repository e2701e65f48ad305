// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.module.soubrette;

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
 * Binds the search-and-send screen: a search field, two clickable text views that share one click
 * handler, a user list and a loading layout.
 */
public class SendLikeActivity_ViewBinding implements Unbinder {
  private SendLikeActivity target;

  /**
   * One view reference per clicked view, so unbind can remove each listener after the activity's
   * fields are cleared.
   */
  private View viewTvSearch;

  private View viewTvSend;

  @UiThread
  public SendLikeActivity_ViewBinding(SendLikeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because both anonymous listeners capture it.
   */
  @UiThread
  public SendLikeActivity_ViewBinding(final SendLikeActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", AppCompatTextView.class);
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", ClearEditText.class);
    // The view is looked up once and serves both the field assignment and the listener below.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Search and send both reach the same onViewClicked with the clicked view, so the activity
        // tells them apart by its id.
        target.onViewClicked(p0);
      }
    });
    target.mRvUser = Utils.findRequiredViewAsType(source, R.id.rv_user, "field 'mRvUser'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'onViewClicked'");
    target.mTvSend = Utils.castView(view, R.id.tv_send, "field 'mTvSend'", TextView.class);
    viewTvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last; if an earlier required id is missing, the constructor throws before reaching
    // this line, leaving the fields assigned so far set and their listeners attached.
    target.mLoadlayout = Utils.findRequiredViewAsType(source, R.id.loadlayout, "field 'mLoadlayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendLikeActivity target = this.target;
    // Repeated unbind calls fail here, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mToolbarSubtitle = null;
    target.mEdtSearch = null;
    target.mTvSearch = null;
    target.mRvUser = null;
    target.mTvSend = null;
    target.mLoadlayout = null;

    // Both listeners are cleared, search first and then send; until then each still holds the
    // activity.
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
  }
}
