// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.enity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.selvitec.project.mmy.R;

/**
 * Made by Butter Knife for a ChatEmotionFragment; sets its ViewPager field on bind and nulls it in
 * unbind().
 */
public class ChatEmotionFragment_ViewBinding implements Unbinder {
  private ChatEmotionFragment target;

  @UiThread
  public ChatEmotionFragment_ViewBinding(ChatEmotionFragment target, View source) {
    this.target = target;

    // Throws if the layout has no vp_emotion view or if that view is not a ViewPager.
    target.mVpEmotion = Utils.findRequiredViewAsType(source, R.id.vp_emotion, "field 'mVpEmotion'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatEmotionFragment target = this.target;
    // A second unbind() throws because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpEmotion = null;
  }
}
