/*
 * Butter Knife binding that fills SetNotifitionActivity's eight BindView fields from the inflated
 * layout and clears them on unbind. The one-argument constructor searches from the window's decor
 * view, while the two-argument one accepts any root view. findRequiredViewAsType throws if an id
 * is absent or the view has another type, naming the quoted field in the message.
 */
package com.selvitec.project.mmy.module.home.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.wight.SwitchButton;

public class SetNotifitionActivity_ViewBinding implements Unbinder {
  private SetNotifitionActivity target;

  @UiThread
  public SetNotifitionActivity_ViewBinding(SetNotifitionActivity target) {
    // The content view must already be set, or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetNotifitionActivity_ViewBinding(SetNotifitionActivity target, View source) {
    this.target = target;

    // Each lookup writes straight into the activity's package-visible field, which is why those
    // fields are not private.
    target.mToolbarSubtitle =
        Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'",
            AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'",
        Toolbar.class);
    target.mSbChat =
        Utils.findRequiredViewAsType(source, R.id.sb_chat, "field 'mSbChat'",
            SwitchButton.class);
    target.mSbInteract =
        Utils.findRequiredViewAsType(source, R.id.sb_interact, "field 'mSbInteract'",
            SwitchButton.class);
    target.mSbSystem =
        Utils.findRequiredViewAsType(source, R.id.sb_system, "field 'mSbSystem'",
            SwitchButton.class);
    target.mSbSquare =
        Utils.findRequiredViewAsType(source, R.id.sb_square, "field 'mSbSquare'",
            SwitchButton.class);
    target.mSbVoice =
        Utils.findRequiredViewAsType(source, R.id.sb_voice, "field 'mSbVoice'",
            SwitchButton.class);
    target.mSbShake =
        Utils.findRequiredViewAsType(source, R.id.sb_shake, "field 'mSbShake'",
            SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetNotifitionActivity target = this.target;
    // A second unbind finds target null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer holds the activity.
    this.target = null;

    // Nulling each field releases the activity's references to its views.
    target.mToolbarSubtitle = null;
    target.mToolbar = null;
    target.mSbChat = null;
    target.mSbInteract = null;
    target.mSbSystem = null;
    target.mSbSquare = null;
    target.mSbVoice = null;
    target.mSbShake = null;
  }
}
