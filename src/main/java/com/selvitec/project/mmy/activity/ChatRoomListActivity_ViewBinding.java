// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.view.LoadingLayout;
import com.selvitec.project.mmy.view.NoScrollViewPager;

/**
 * Holds the activity until unbind() and clears it there, so a second unbind call can be detected.
 */
public class ChatRoomListActivity_ViewBinding implements Unbinder {
  private ChatRoomListActivity target;

  private View viewLlBottomCreate;

  @UiThread
  public ChatRoomListActivity_ViewBinding(ChatRoomListActivity target) {
    // Searches the whole window through its decor view, so it only finds views after the
    // activity's content view is set; BaseActivity.onCreate calls ButterKnife.bind only after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatRoomListActivity_ViewBinding(final ChatRoomListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text only names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'mRvType'", RecyclerView.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", NoScrollViewPager.class);
    target.mLoadlayout = Utils.findRequiredViewAsType(source, R.id.loadlayout, "field 'mLoadlayout'", LoadingLayout.class);
    target.mTvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'mTvToolTitle'", TextView.class);
    // The bottom-create view is kept only in this binding, not on the activity, so that unbind can
    // later detach its click listener.
    view = Utils.findRequiredView(source, R.id.ll_bottom_create, "method 'onViewClicked'");
    viewLlBottomCreate = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap
    // reaches onViewClicked once, with the tapped view.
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
    ChatRoomListActivity target = this.target;
    // A second unbind throws instead of quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRvType = null;
    target.mViewpager = null;
    target.mLoadlayout = null;
    target.mTvToolTitle = null;

    // Removing the listener drops the anonymous class's hold on the activity, which it captured
    // through target.
    viewLlBottomCreate.setOnClickListener(null);
    viewLlBottomCreate = null;
  }
}
