// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.module.home.activi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.view.LoadingLayout;

/**
 * Binds ActiviDetailActivity's header image, call icon, time and location views, content list,
 * loading layout, commit button and four activity labels. Six clickable views, including
 * method-only back and share icons, are wired to one onViewClicked(View), and unbind reverses both
 * steps.
 */
public class ActiviDetailActivity_ViewBinding implements Unbinder {
  private ActiviDetailActivity target;

  private View viewIvPhoto;

  private View viewIvCall;

  private View viewLlDetailLocation;

  private View viewTvCommit;

  /**
   * iv_back and iv_share are bound only for their clicks, so these fields are the sole references
   * unbind uses to detach them.
   */
  private View viewIvBack;

  private View viewIvShare;

  @UiThread
  public ActiviDetailActivity_ViewBinding(ActiviDetailActivity target) {
    // The decor view is the root, so the layout must already be set; any missing required id
    // throws during binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActiviDetailActivity_ViewBinding(final ActiviDetailActivity target, View source) {
    this.target = target;

    View view;
    // The photo, call icon, location row, commit text, back and share all reach the same handler,
    // so it must tell them apart by p0's id.
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto' and method 'onViewClicked'");
    target.mIvPhoto = Utils.castView(view, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
    viewIvPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_call, "field 'mIvCall' and method 'onViewClicked'");
    target.mIvCall = Utils.castView(view, R.id.iv_call, "field 'mIvCall'", ImageView.class);
    viewIvCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mTvDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_detail_time, "field 'mTvDetailTime'", TextView.class);
    target.mTvDetailLocation = Utils.findRequiredViewAsType(source, R.id.tv_detail_location, "field 'mTvDetailLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_detail_location, "field 'mLlDetailLocation' and method 'onViewClicked'");
    target.mLlDetailLocation = Utils.castView(view, R.id.ll_detail_location, "field 'mLlDetailLocation'", LinearLayout.class);
    viewLlDetailLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    // The id loadlayout fills mLoadingLayout, so the layout must hold a LoadingLayout under that
    // id or binding throws.
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadlayout, "field 'mLoadingLayout'", LoadingLayout.class);
    // iv_location is stored but gets no listener.
    target.iv_location = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'iv_location'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four snake_case text fields are display-only here and get no listener.
    target.tv_activity_number = Utils.findRequiredViewAsType(source, R.id.tv_activity_number, "field 'tv_activity_number'", TextView.class);
    target.tv_activity_price = Utils.findRequiredViewAsType(source, R.id.tv_activity_price, "field 'tv_activity_price'", TextView.class);
    target.tv_activity_state = Utils.findRequiredViewAsType(source, R.id.tv_activity_state, "field 'tv_activity_state'", TextView.class);
    target.tv_activity_name = Utils.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'tv_activity_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last method-only view. Nothing on the activity refers to it, so it stays reachable only
    // through viewIvShare.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    viewIvShare = view;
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
    ActiviDetailActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sixteen fields are nulled while only six listeners are removed below, because only the views
    // wired for clicks hold a listener.
    target.mIvPhoto = null;
    target.mTvAddress = null;
    target.mIvCall = null;
    target.mTvTime = null;
    target.mTvNumber = null;
    target.mTvDetailTime = null;
    target.mTvDetailLocation = null;
    target.mLlDetailLocation = null;
    target.mRvContent = null;
    target.mLoadingLayout = null;
    target.iv_location = null;
    target.mTvCommit = null;
    target.tv_activity_number = null;
    target.tv_activity_price = null;
    target.tv_activity_state = null;
    target.tv_activity_name = null;

    viewIvPhoto.setOnClickListener(null);
    viewIvPhoto = null;
    viewIvCall.setOnClickListener(null);
    viewIvCall = null;
    viewLlDetailLocation.setOnClickListener(null);
    viewLlDetailLocation = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
    // Back and share have no activity field, so this is where their listeners are dropped.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
  }
}
