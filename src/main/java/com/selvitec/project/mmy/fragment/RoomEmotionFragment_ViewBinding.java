/*
 * Binds RoomEmotionFragment's ViewPager and IndicatorRoomView fields to views found by id in the
 * given root view, and fails with an exception if either one is missing or has the wrong type.
 * unbind sets both fields and the stored target to null, so the fragment no longer holds the
 * views. A second call to unbind throws.
 */
package com.selvitec.project.mmy.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.wight.IndicatorRoomView;

public class RoomEmotionFragment_ViewBinding implements Unbinder {
  private RoomEmotionFragment target;

  @UiThread
  public RoomEmotionFragment_ViewBinding(RoomEmotionFragment target, View source) {
    this.target = target;

    target.fragmentChatVp = Utils.findRequiredViewAsType(source, R.id.fragment_chat_vp, "field 'fragmentChatVp'", ViewPager.class);
    target.fragmentChatGroup = Utils.findRequiredViewAsType(source, R.id.fragment_chat_group, "field 'fragmentChatGroup'", IndicatorRoomView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomEmotionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentChatVp = null;
    target.fragmentChatGroup = null;
  }
}
