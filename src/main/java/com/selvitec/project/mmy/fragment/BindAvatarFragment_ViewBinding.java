// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.wight.RoundView;

/**
 * Binds the avatar view and name field of a BindAvatarFragment, and routes clicks on the avatar
 * and on tv_commit to its onViewClicked.
 */
public class BindAvatarFragment_ViewBinding implements Unbinder {
  private BindAvatarFragment target;

  private View viewRvAvatar;

  private View viewTvCommit;

  @UiThread
  public BindAvatarFragment_ViewBinding(final BindAvatarFragment target, View source) {
    this.target = target;

    View view;
    // Throws unless rv_avatar exists; castView then throws unless it is a RoundView.
    view = Utils.findRequiredView(source, R.id.rv_avatar, "field 'mRvAvatar' and method 'onViewClicked'");
    target.mRvAvatar = Utils.castView(view, R.id.rv_avatar, "field 'mRvAvatar'", RoundView.class);
    viewRvAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field only; the name box gets no listener.
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
    // tv_commit has no field; its view is kept only for unbind().
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    viewTvCommit = view;
    // Debounced, so a fast double tap on commit calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindAvatarFragment target = this.target;
    // Throws on a second unbind(), as target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvAvatar = null;
    target.mEdtName = null;

    // Listeners are removed so the views stop reaching the fragment.
    viewRvAvatar.setOnClickListener(null);
    viewRvAvatar = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
  }
}
