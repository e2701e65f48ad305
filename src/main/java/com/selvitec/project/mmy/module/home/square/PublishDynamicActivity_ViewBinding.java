/*
 * Looks up the views of the activity's layout by id, stores them in the activity's fields, and
 * routes clicks on five of them to the activity's single onViewClicked handler. The constructor
 * does all lookups and listener setup at once. The fields of this class keep the clickable views
 * so that unbind can detach their listeners. Unbind then clears both the activity's fields and
 * those views, and it may run only once per binding.
 */
package com.selvitec.project.mmy.module.home.square;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.view.NoScrollViewPager;
import com.selvitec.project.mmy.wight.SwitchButton;

public class PublishDynamicActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here means the bindings are already cleared; unbind uses this
   * to reject a second call.
   */
  private PublishDynamicActivity target;

  /**
   * These hold the five views that get click listeners, so unbind can remove the listeners after
   * the activity's fields are nulled; ll_type_bg has no activity field, so llTypeBgView is its
   * only reference here.
   */
  private View toolbarSaveView;
  private View topicTitleView;
  private View llLocationView;
  private View ivEdtTypeView;
  private View llTypeBgView;

  @UiThread
  public PublishDynamicActivity_ViewBinding(PublishDynamicActivity target) {
    // Uses the window's decor view as the lookup root, so every id is searched in the whole
    // window; the content view must already be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishDynamicActivity_ViewBinding(final PublishDynamicActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw IllegalStateException naming the quoted field if the id is absent
    // or the view is not of the given type, so the layout must contain every id used here with a
    // matching view class.
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", AppCompatTextView.class);
    // Clickable views are found once, cast into the activity's field, kept in a local field for
    // unbind, and given a listener, so the field and the listener share one view object.
    view = Utils.findRequiredView(source, R.id.toolbar_save, "field 'mToolbarSave' and method 'onViewClicked'");
    target.mToolbarSave = Utils.castView(view, R.id.toolbar_save, "field 'mToolbarSave'", AppCompatTextView.class);
    toolbarSaveView = view;
    // Every listener here calls the same onViewClicked and passes the clicked view, so that method
    // tells the five sources apart by the view it receives; the debouncing listener drops a
    // repeated click that arrives before the previous one is released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEdtText = Utils.findRequiredViewAsType(source, R.id.edt_text, "field 'mEdtText'", EditText.class);
    target.mRvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'mRvPhoto'", RecyclerView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_topic_title, "field 'tv_topic_title' and method 'onViewClicked'");
    target.tv_topic_title = Utils.castView(view, R.id.tv_topic_title, "field 'tv_topic_title'", TextView.class);
    topicTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'mLlLocation' and method 'onViewClicked'");
    target.mLlLocation = Utils.castView(view, R.id.ll_location, "field 'mLlLocation'", LinearLayout.class);
    llLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSbButton = Utils.findRequiredViewAsType(source, R.id.sb_button, "field 'mSbButton'", SwitchButton.class);
    target.mLlSwitchWx = Utils.findRequiredViewAsType(source, R.id.ll_switch_wx, "field 'mLlSwitchWx'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.mLlEdtType = Utils.findRequiredViewAsType(source, R.id.ll_edt_type, "field 'mLlEdtType'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_edt_type, "field 'mIvEdtType' and method 'onViewClicked'");
    target.mIvEdtType = Utils.castView(view, R.id.iv_edt_type, "field 'mIvEdtType'", ImageView.class);
    ivEdtTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
    target.mEmotionLayout = Utils.findRequiredViewAsType(source, R.id.emotion_layout, "field 'mEmotionLayout'", RelativeLayout.class);
    target.mNoScrollViewPager = Utils.findRequiredViewAsType(source, R.id.noscroll_viewpager, "field 'mNoScrollViewPager'", NoScrollViewPager.class);
    // ll_type_bg is bound only for its click and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.ll_type_bg, "method 'onViewClicked'");
    llTypeBgView = view;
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
    PublishDynamicActivity target = this.target;
    // A second unbind throws here, because the line below nulls target on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these activity fields sees null, so code touching views after unbind
    // must check for it.
    target.mToolbarSubtitle = null;
    target.mToolbarSave = null;
    target.mToolbar = null;
    target.mEdtText = null;
    target.mRvPhoto = null;
    target.mTvLocation = null;
    target.tv_topic_title = null;
    target.mLlLocation = null;
    target.mSbButton = null;
    target.mLlSwitchWx = null;
    target.mScrollView = null;
    target.mLlEdtType = null;
    target.mIvEdtType = null;
    target.mRlContent = null;
    target.mEmotionLayout = null;
    target.mNoScrollViewPager = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which capture
    // the activity.
    toolbarSaveView.setOnClickListener(null);
    toolbarSaveView = null;
    topicTitleView.setOnClickListener(null);
    topicTitleView = null;
    llLocationView.setOnClickListener(null);
    llLocationView = null;
    ivEdtTypeView.setOnClickListener(null);
    ivEdtTypeView = null;
    llTypeBgView.setOnClickListener(null);
    llTypeBgView = null;
  }
}
