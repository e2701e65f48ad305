// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.view.LoadingLayout;
import com.selvitec.project.mmy.wight.IndicatorCreateRoomView;

/**
 * Fills CreateChatroomFragment's four view fields from its inflated layout and clears them again
 * in unbind; one instance covers one bind and one unbind.
 */
public class CreateChatroomFragment_ViewBinding implements Unbinder {
  private CreateChatroomFragment target;

  /**
   * source must be the fragment's inflated root. Each required lookup throws
   * IllegalStateException, with the quoted field text in its message, when the id is missing or
   * the view has another class. A layout without viewpager, indicator, tv_location or loadlayout
   * therefore fails here rather than at first use.
   */
  @UiThread
  public CreateChatroomFragment_ViewBinding(CreateChatroomFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mIndicatorCreateRoomView = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicatorCreateRoomView'", IndicatorCreateRoomView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mLoadlayout = Utils.findRequiredViewAsType(source, R.id.loadlayout, "field 'mLoadlayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateChatroomFragment target = this.target;
    // target is nulled by the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree.
    target.mViewPager = null;
    target.mIndicatorCreateRoomView = null;
    target.mTvLocation = null;
    target.mLoadlayout = null;
  }
}
