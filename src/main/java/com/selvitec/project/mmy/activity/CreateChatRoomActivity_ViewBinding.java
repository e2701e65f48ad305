// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.wight.CustomViewPager;

public class CreateChatRoomActivity_ViewBinding implements Unbinder {
  private CreateChatRoomActivity target;

  /**
   * Kept only so that unbind can detach the click listener from the create button.
   */
  private View viewTvCreate;

  @UiThread
  public CreateChatRoomActivity_ViewBinding(CreateChatRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateChatRoomActivity_ViewBinding(final CreateChatRoomActivity target, View source) {
    this.target = target;

    View view;
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", TabLayout.class);
    // One lookup serves both the mTvCreate field and the click handler; castView then checks that
    // the found view really is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_create, "field 'mTvCreate' and method 'onViewClicked'");
    target.mTvCreate = Utils.castView(view, R.id.tv_create, "field 'mTvCreate'", TextView.class);
    viewTvCreate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other screens, this handler takes no view, so the create button is its only
        // caller.
        target.onViewClicked();
      }
    });
    // Each lookup searches source by id on its own, so the order of these assignments does not
    // matter.
    target.mVpList = Utils.findRequiredViewAsType(source, R.id.vp_list, "field 'mVpList'", CustomViewPager.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'mTvToolTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateChatRoomActivity target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTablayout = null;
    target.mTvCreate = null;
    target.mVpList = null;
    target.mToolbar = null;
    target.mTvToolTitle = null;

    // Detaching the listener frees the activity, which the anonymous listener still references.
    viewTvCreate.setOnClickListener(null);
    viewTvCreate = null;
  }
}
