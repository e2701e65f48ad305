// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.enity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.selvitec.project.mmy.R;

/**
 * Binds four LinearLayout rows and the mIvTrueIsnew image of a ChatFunctionFragment; all four rows
 * send clicks to the same onViewClicked(View), which has to tell them apart by view id.
 */
public class ChatFunctionFragment_ViewBinding implements Unbinder {
  private ChatFunctionFragment target;

  /**
   * These view references exist only so unbind() can detach the listeners.
   */
  private View viewLlTrue;

  private View viewLlPhoto;

  private View viewLlWechat;

  private View viewLlGift;

  @UiThread
  public ChatFunctionFragment_ViewBinding(final ChatFunctionFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when ll_true is missing; the message names the field and method that
    // need it.
    view = Utils.findRequiredView(source, R.id.ll_true, "field 'mLlTrue' and method 'onViewClicked'");
    target.mLlTrue = Utils.castView(view, R.id.ll_true, "field 'mLlTrue'", LinearLayout.class);
    viewLlTrue = view;
    // Butter Knife's debouncing listeners share one flag, so after a handled click, further clicks
    // on any bound view are dropped until the main thread's next message runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only; it gets no click listener.
    target.mIvTrueIsnew = Utils.findRequiredViewAsType(source, R.id.iv_true_isnew, "field 'mIvTrueIsnew'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_photo, "field 'mLlPhoto' and method 'onViewClicked'");
    target.mLlPhoto = Utils.castView(view, R.id.ll_photo, "field 'mLlPhoto'", LinearLayout.class);
    viewLlPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'mLlWechat' and method 'onViewClicked'");
    target.mLlWechat = Utils.castView(view, R.id.ll_wechat, "field 'mLlWechat'", LinearLayout.class);
    viewLlWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gift, "field 'mLlGift' and method 'onViewClicked'");
    target.mLlGift = Utils.castView(view, R.id.ll_gift, "field 'mLlGift'", LinearLayout.class);
    viewLlGift = view;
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
    ChatFunctionFragment target = this.target;
    // Guards against a second unbind(), since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment stops holding its old views.
    target.mLlTrue = null;
    target.mIvTrueIsnew = null;
    target.mLlPhoto = null;
    target.mLlWechat = null;
    target.mLlGift = null;

    // Listeners are cleared so the views no longer reach the fragment after unbind.
    viewLlTrue.setOnClickListener(null);
    viewLlTrue = null;
    viewLlPhoto.setOnClickListener(null);
    viewLlPhoto = null;
    viewLlWechat.setOnClickListener(null);
    viewLlWechat = null;
    viewLlGift.setOnClickListener(null);
    viewLlGift = null;
  }
}
