// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.fragment;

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
 * Binds the photo, send-like and ll_true rows and the mIvTrueIsnew image of a
 * ChatMatchFunctionFragment; the three rows send clicks to one onViewClicked, which tells them
 * apart by view id.
 */
public class ChatMatchFunctionFragment_ViewBinding implements Unbinder {
  private ChatMatchFunctionFragment target;

  /**
   * View references kept only for detaching listeners in unbind().
   */
  private View viewLlPhoto;

  private View viewLlSendLike;

  private View viewLlTrue;

  @UiThread
  public ChatMatchFunctionFragment_ViewBinding(final ChatMatchFunctionFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws unless ll_photo exists and is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_photo, "field 'mLlPhoto' and method 'onViewClicked'");
    target.mLlPhoto = Utils.castView(view, R.id.ll_photo, "field 'mLlPhoto'", LinearLayout.class);
    viewLlPhoto = view;
    // Debouncing listeners share one flag, so a click is dropped if another bound view was clicked
    // just before, until the main thread's next message.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field only; no click listener.
    target.mIvTrueIsnew = Utils.findRequiredViewAsType(source, R.id.iv_true_isnew, "field 'mIvTrueIsnew'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_send_like, "field 'mLlSendLike' and method 'onViewClicked'");
    target.mLlSendLike = Utils.castView(view, R.id.ll_send_like, "field 'mLlSendLike'", LinearLayout.class);
    viewLlSendLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_true, "field 'mLlTrue' and method 'onViewClicked'");
    target.mLlTrue = Utils.castView(view, R.id.ll_true, "field 'mLlTrue'", LinearLayout.class);
    viewLlTrue = view;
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
    ChatMatchFunctionFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment no longer holds the old views.
    target.mLlPhoto = null;
    target.mIvTrueIsnew = null;
    target.mLlSendLike = null;
    target.mLlTrue = null;

    // Clearing listeners stops the views from reaching the fragment after unbind.
    viewLlPhoto.setOnClickListener(null);
    viewLlPhoto = null;
    viewLlSendLike.setOnClickListener(null);
    viewLlSendLike = null;
    viewLlTrue.setOnClickListener(null);
    viewLlTrue = null;
  }
}
