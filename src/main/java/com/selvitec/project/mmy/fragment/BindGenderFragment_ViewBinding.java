// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.selvitec.project.mmy.R;

/**
 * Binds a BindGenderFragment's boy and girl images, the time row and its text; the two images and
 * the row all send clicks to onViewClicked, which tells them apart by id.
 */
public class BindGenderFragment_ViewBinding implements Unbinder {
  private BindGenderFragment target;

  /**
   * Views kept only so unbind() can remove their listeners.
   */
  private View viewIvBoy;

  private View viewIvGirl;

  private View viewLlTime;

  @UiThread
  public BindGenderFragment_ViewBinding(final BindGenderFragment target, View source) {
    this.target = target;

    View view;
    // Throws unless iv_boy exists and is an ImageView; the message names the field and method that
    // need it.
    view = Utils.findRequiredView(source, R.id.iv_boy, "field 'mIvBoy' and method 'onViewClicked'");
    target.mIvBoy = Utils.castView(view, R.id.iv_boy, "field 'mIvBoy'", ImageView.class);
    viewIvBoy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_girl, "field 'mIvGirl' and method 'onViewClicked'");
    target.mIvGirl = Utils.castView(view, R.id.iv_girl, "field 'mIvGirl'", ImageView.class);
    viewIvGirl = view;
    // Debounced like the others, so a tap on the second image right after the first is dropped
    // until the main thread's next message.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'mLlTime' and method 'onViewClicked'");
    target.mLlTime = Utils.castView(view, R.id.ll_time, "field 'mLlTime'", LinearLayout.class);
    viewLlTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mTvTime is a field only, with no listener.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindGenderFragment target = this.target;
    // A second unbind() throws, as target is nulled next.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment stops holding its old views.
    target.mIvBoy = null;
    target.mIvGirl = null;
    target.mLlTime = null;
    target.mTvTime = null;

    // Listeners are cleared so the views no longer reach the fragment.
    viewIvBoy.setOnClickListener(null);
    viewIvBoy = null;
    viewIvGirl.setOnClickListener(null);
    viewIvGirl = null;
    viewLlTime.setOnClickListener(null);
    viewLlTime = null;
  }
}
