/*
 * Binds the three views of MatchProtocolActivity by id to its fields and sets them back to null on
 * unbind, following ButterKnife's Unbinder contract.
 */
package com.selvitec.project.mmy.module.soubrette;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitec.project.mmy.R;

public class MatchProtocolActivity_ViewBinding implements Unbinder {
  private MatchProtocolActivity target;

  @UiThread
  public MatchProtocolActivity_ViewBinding(MatchProtocolActivity target) {
    // When no source view is given, the window's decor view is used as the root for the id
    // lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchProtocolActivity_ViewBinding(MatchProtocolActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted field name shows up in that error message.
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mIvProtocol = Utils.findRequiredViewAsType(source, R.id.iv_protocol, "field 'mIvProtocol'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchProtocolActivity target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarSubtitle = null;
    target.mToolbar = null;
    target.mIvProtocol = null;
  }
}
