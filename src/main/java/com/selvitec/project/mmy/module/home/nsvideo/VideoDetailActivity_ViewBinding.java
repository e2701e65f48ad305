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
import android.widget.LinearLayout;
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
 * Binds thirty views of the detail activity by id and sends clicks on seven of them (tv_more,
 * iv_share, ll_comment, ll_zan, iv_back, tv_write_comment, emotion_send) to one
 * onViewClicked(View), passing the clicked view so the handler can tell the sources apart.
 */
public class VideoDetailActivity_ViewBinding implements Unbinder {
  private VideoDetailActivity target;

  /**
   * This field and the six like it keep the clickable views only so unbind() can remove their
   * listeners; nothing else in this class reads them.
   */
  private View viewTvMore;

  private View viewIvShare;

  private View viewLlComment;

  private View viewLlZan;

  private View viewIvBack;

  private View viewTvWriteComment;

  private View viewEmotionSend;

  @UiThread
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    // Searches from the window's decor view, so it must run after the activity's content view is
    // set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDetailActivity_ViewBinding(final VideoDetailActivity target, View source) {
    this.target = target;

    // The one local is reused for each clickable view: findRequiredView fetches it as a plain
    // View, then castView checks and casts it to the field's type, and both throw with the
    // description string if the id is missing or the type does not match.
    View view;
    // Views that take no clicks are fetched and cast in one step by findRequiredViewAsType.
    target.tvPlayError = Utils.findRequiredViewAsType(source, R.id.tv_play_error, "field 'tvPlayError'", TextView.class);
    target.mYoukuView = Utils.findRequiredViewAsType(source, R.id.youku_view, "field 'mYoukuView'", YoukuPlayerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvVideoPlayNum = Utils.findRequiredViewAsType(source, R.id.tv_video_play_num, "field 'mTvVideoPlayNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'onViewClicked'");
    target.mTvMore = Utils.castView(view, R.id.tv_more, "field 'mTvMore'", TextView.class);
    viewTvMore = view;
    // Clicks are debounced: after one click, further clicks through any DebouncingOnClickListener
    // are ignored until a re-enable task posted to the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners pass the clicked view as p0, and the shared handler can only tell
        // the seven sources apart through this argument.
        target.onViewClicked(p0);
      }
    });
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onViewClicked'");
    target.mIvShare = Utils.castView(view, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvHorizonOldvideo = Utils.findRequiredViewAsType(source, R.id.rv_horizon_oldvideo, "field 'mRvHorizonOldvideo'", RecyclerView.class);
    target.mIvComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'mIvComment'", ImageView.class);
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'mLlComment' and method 'onViewClicked'");
    target.mLlComment = Utils.castView(view, R.id.ll_comment, "field 'mLlComment'", LinearLayout.class);
    viewLlComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'mIvZan'", ImageView.class);
    target.mTvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'mTvZan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zan, "field 'mLlZan' and method 'onViewClicked'");
    target.mLlZan = Utils.castView(view, R.id.ll_zan, "field 'mLlZan'", LinearLayout.class);
    viewLlZan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_write_comment, "field 'mTvWriteComment' and method 'onViewClicked'");
    target.mTvWriteComment = Utils.castView(view, R.id.tv_write_comment, "field 'mTvWriteComment'", TextView.class);
    viewTvWriteComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'mEditText'", EditText.class);
    target.mEmotionButton = Utils.findRequiredViewAsType(source, R.id.emotion_button, "field 'mEmotionButton'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.emotion_send, "field 'mEmotionSend' and method 'onViewClicked'");
    target.mEmotionSend = Utils.castView(view, R.id.emotion_send, "field 'mEmotionSend'", StateButton.class);
    viewEmotionSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEmotionLayout = Utils.findRequiredViewAsType(source, R.id.emotion_layout, "field 'mEmotionLayout'", RelativeLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", NoScrollViewPager.class);
    target.mLlCommentList = Utils.findRequiredViewAsType(source, R.id.ll_comment_list, "field 'mLlCommentList'", LinearLayout.class);
    target.mRvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'mRvComment'", RecyclerView.class);
    target.mLlCommentNone = Utils.findRequiredViewAsType(source, R.id.ll_comment_none, "field 'mLlCommentNone'", LinearLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.video_reply = Utils.findRequiredViewAsType(source, R.id.video_reply, "field 'video_reply'", LinearLayout.class);
    // The field type is the nested class CustomJzvd.MyJzvdStd, so the view declared for jz_video
    // must be that class or a subclass for the cast to succeed.
    target.myJzvdStd = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'myJzvdStd'", CustomJzvd.MyJzvdStd.class);
    target.video_fullView = Utils.findRequiredViewAsType(source, R.id.video_fullView, "field 'video_fullView'", FrameLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and clears the field first, so a second unbind() hits the null
    // check and throws instead of nulling the fields twice.
    VideoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity drop its view references; activity code that
    // touches these fields after unbinding will see null.
    target.tvPlayError = null;
    target.mYoukuView = null;
    target.mTvTitle = null;
    target.mTvVideoPlayNum = null;
    target.mTvMore = null;
    target.mIvIcon = null;
    target.mIvShare = null;
    target.mRvHorizonOldvideo = null;
    target.mIvComment = null;
    target.mTvComment = null;
    target.mLlComment = null;
    target.mIvZan = null;
    target.mTvZan = null;
    target.mLlZan = null;
    target.mIvBack = null;
    target.mTvWriteComment = null;
    target.mLlBottom = null;
    target.mEditText = null;
    target.mEmotionButton = null;
    target.mEmotionSend = null;
    target.mEmotionLayout = null;
    target.mViewpager = null;
    target.mLlCommentList = null;
    target.mRvComment = null;
    target.mLlCommentNone = null;
    target.mNestedScrollView = null;
    target.video_reply = null;
    target.myJzvdStd = null;
    target.video_fullView = null;
    target.mWebView = null;

    // Each stored view has its listener removed because the anonymous listener captured the
    // activity as target; left attached, it would keep the activity reachable through the view.
    viewTvMore.setOnClickListener(null);
    viewTvMore = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewLlComment.setOnClickListener(null);
    viewLlComment = null;
    viewLlZan.setOnClickListener(null);
    viewLlZan = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvWriteComment.setOnClickListener(null);
    viewTvWriteComment = null;
    viewEmotionSend.setOnClickListener(null);
    viewEmotionSend = null;
  }
}
