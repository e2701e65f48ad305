/*
 * Binds RoomGiftFragment's recipient TextView, send TextView, ViewPager and IndicatorRoomView to
 * views found by id in the given root view. It also routes clicks on the send view to
 * onViewClicked. Each lookup fails with an exception if the view is missing or has the wrong type.
 * unbind clears the fields, detaches the click listener and may run only once.
 */
package com.selvitec.project.mmy.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.wight.IndicatorRoomView;

public class RoomGiftFragment_ViewBinding implements Unbinder {
  private RoomGiftFragment target;

  /**
   * Kept apart from the fragment's field so that unbind can still reach the view and remove its
   * click listener after the fragment's fields are set to null.
   */
  private View viewTvGiftSend;

  @UiThread
  public RoomGiftFragment_ViewBinding(final RoomGiftFragment target, View source) {
    this.target = target;

    target.tv_gift_send_to = Utils.findRequiredViewAsType(source, R.id.tv_gift_send_to, "field 'tv_gift_send_to'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_gift_send, "field 'tv_gift_send' and method 'onViewClicked'");
    target.tv_gift_send = Utils.castView(view, R.id.tv_gift_send, "field 'tv_gift_send'", TextView.class);
    viewTvGiftSend = view;
    // The debouncing listener drops a click that arrives too soon after a previous one, which
    // limits repeated posts of the same gift from fast double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.fragmentChatVp = Utils.findRequiredViewAsType(source, R.id.fragment_chat_vp, "field 'fragmentChatVp'", ViewPager.class);
    target.fragmentChatGroup = Utils.findRequiredViewAsType(source, R.id.fragment_chat_group, "field 'fragmentChatGroup'", IndicatorRoomView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomGiftFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_gift_send_to = null;
    target.tv_gift_send = null;
    target.fragmentChatVp = null;
    target.fragmentChatGroup = null;

    // Detaching the listener stops the view from keeping the target reachable through this
    // anonymous class after unbinding.
    viewTvGiftSend.setOnClickListener(null);
    viewTvGiftSend = null;
  }
}
