// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.module.home.nsvideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.jiaozivideo.demo.CustomJzvd;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.view.NoScrollViewPager;
import com.selvitec.project.mmy.wight.StateButton;
import com.youku.cloud.player.YoukuPlayerView;

/**
 * Binds twenty-two views of the detail activity by id; only the back button takes a click, and
 * that click calls the no-argument onViewClicked().
 */
public class VideoEmotionalDetailActivity_ViewBinding implements Unbinder {
  private VideoEmotionalDetailActivity target;

  /**
   * The only view whose listener unbind() must remove, kept for that reason alone.
   */
  private View viewIvBack;

  @UiThread
  public VideoEmotionalDetailActivity_ViewBinding(VideoEmotionalDetailActivity target) {
    // Uses the window's decor view as the search root, so it must run after the content view is
    // set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoEmotionalDetailActivity_ViewBinding(final VideoEmotionalDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView and castView both throw with this description if iv_back is missing or is
    // not an ImageView, so a layout change there fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // The debounced listener ignores a repeat click until a re-enable task posted to the main
    // thread runs, and it captures the activity through the final target parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The remaining views take no clicks and are fetched and cast in one step; a missing id or a
    // view of another class throws with the field's description.
    target.mTvVipTip = Utils.findRequiredViewAsType(source, R.id.tv_vip_tip, "field 'mTvVipTip'", TextView.class);
    target.mYoukuView = Utils.findRequiredViewAsType(source, R.id.youku_view, "field 'mYoukuView'", YoukuPlayerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvVisitNum = Utils.findRequiredViewAsType(source, R.id.tv_visit_num, "field 'mTvVisitNum'", TextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mTvBuyEmotionalCourse = Utils.findRequiredViewAsType(source, R.id.tv_buy_emotional_course, "field 'mTvBuyEmotionalCourse'", TextView.class);
    target.mIvEmotionalIcon = Utils.findRequiredViewAsType(source, R.id.iv_emotional_icon, "field 'mIvEmotionalIcon'", ImageView.class);
    target.mTvChapterTitle = Utils.findRequiredViewAsType(source, R.id.tv_chapter_title, "field 'mTvChapterTitle'", TextView.class);
    target.mTvClassCount = Utils.findRequiredViewAsType(source, R.id.tv_class_count, "field 'mTvClassCount'", TextView.class);
    target.mTvBuyCount = Utils.findRequiredViewAsType(source, R.id.tv_buy_count, "field 'mTvBuyCount'", TextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", TextView.class);
    target.mRvEmoyionalChapter = Utils.findRequiredViewAsType(source, R.id.rv_emoyional_chapter, "field 'mRvEmoyionalChapter'", RecyclerView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", NoScrollViewPager.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'mEditText'", EditText.class);
    // emotion_send is bound only as a field here; this class sets no click listener on it.
    target.mEmotionSend = Utils.findRequiredViewAsType(source, R.id.emotion_send, "field 'mEmotionSend'", StateButton.class);
    target.mEmotionButton = Utils.findRequiredViewAsType(source, R.id.emotion_button, "field 'mEmotionButton'", ImageView.class);
    target.mEmotionLayout = Utils.findRequiredViewAsType(source, R.id.emotion_layout, "field 'mEmotionLayout'", RelativeLayout.class);
    // The view declared for jz_video must be CustomJzvd.MyJzvdStd or a subclass, or the cast
    // fails.
    target.mJzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'mJzVideo'", CustomJzvd.MyJzvdStd.class);
    target.mVideoFullView = Utils.findRequiredViewAsType(source, R.id.video_fullView, "field 'mVideoFullView'", FrameLayout.class);
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before anything else makes a second unbind() throw at the null check.
    VideoEmotionalDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the bound fields lets the activity drop its view references; activity code that
    // reads them afterward gets null.
    target.mIvBack = null;
    target.mTvVipTip = null;
    target.mYoukuView = null;
    target.mTvTitle = null;
    target.mTvVisitNum = null;
    target.mTvTip = null;
    target.mTvBuyEmotionalCourse = null;
    target.mIvEmotionalIcon = null;
    target.mTvChapterTitle = null;
    target.mTvClassCount = null;
    target.mTvBuyCount = null;
    target.mIvIcon = null;
    target.mRvEmoyionalChapter = null;
    target.mNestedScrollView = null;
    target.mViewpager = null;
    target.mEditText = null;
    target.mEmotionSend = null;
    target.mEmotionButton = null;
    target.mEmotionLayout = null;
    target.mJzVideo = null;
    target.mVideoFullView = null;
    target.mWebview = null;

    // Removing the listener breaks the back button's reference to the activity held by the
    // anonymous listener.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
