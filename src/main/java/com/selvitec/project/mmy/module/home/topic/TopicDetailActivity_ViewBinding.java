// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.module.home.topic;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.view.LoadingLayout;
import com.selvitec.project.mmy.view.NoScrollViewPager;
import com.selvitec.project.mmy.wight.StateButton;

/**
 * Binds the topic detail screen's views into TopicDetailActivity fields: loading and refresh
 * layouts, toolbar, content and comment lists, the like and comment bars, and the input bar with
 * its emotion pager and photo strip. Four clickable views all send their clicks to the activity's
 * single onViewClicked(View).
 */
public class TopicDetailActivity_ViewBinding implements Unbinder {
  private TopicDetailActivity target;

  /**
   * The four clickable views are kept in this object and not only in the activity, because unbind
   * nulls the activity's fields first and still needs these views to detach the listeners.
   */
  private View viewLlComment;

  private View viewLlZan;

  private View viewEmotionSend;

  private View viewEmotionImage;

  @UiThread
  public TopicDetailActivity_ViewBinding(TopicDetailActivity target) {
    // The decor view covers the whole window, so every id below must be in the content set by
    // setContentView before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicDetailActivity_ViewBinding(final TopicDetailActivity target, View source) {
    this.target = target;

    View view;
    // An id missing from the layout, or bound to a view of another class, aborts the constructor
    // with IllegalStateException. Fields assigned before that point stay set and the rest stay
    // null.
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadlayout, "field 'mLoadingLayout'", LoadingLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", AppCompatTextView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mIvComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'mIvComment'", ImageView.class);
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    // Each clickable view is fetched as a plain View first, so one reference feeds both the cast
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'mLlComment' and method 'onViewClicked'");
    target.mLlComment = Utils.castView(view, R.id.ll_comment, "field 'mLlComment'", LinearLayout.class);
    viewLlComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, and that view is what lets the one shared method tell the
        // comment bar, like bar, send button and emotion image apart.
        target.onViewClicked(p0);
      }
    });
    target.mIvZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'mIvZan'", ImageView.class);
    target.mTvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'mTvZan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zan, "field 'mLlZan' and method 'onViewClicked'");
    target.mLlZan = Utils.castView(view, R.id.ll_zan, "field 'mLlZan'", LinearLayout.class);
    viewLlZan = view;
    // The like bar's listener is debounced like the others. After one click, clicks on any
    // debounced view are ignored until the main thread runs the re-enable step the listener posts,
    // so a fast double tap toggles the like once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mRvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'mRvComment'", RecyclerView.class);
    target.mLlCommentNone = Utils.findRequiredViewAsType(source, R.id.ll_comment_none, "field 'mLlCommentNone'", LinearLayout.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'mEditText'", EditText.class);
    target.mEmotionButton = Utils.findRequiredViewAsType(source, R.id.emotion_button, "field 'mEmotionButton'", ImageView.class);
    // The type check requires a NoScrollViewPager, so a plain ViewPager at this id would make the
    // constructor throw.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.emotion_send, "field 'mEmotionSend' and method 'onViewClicked'");
    // StateButton is checked the same way, so the layout must declare that class at emotion_send.
    target.mEmotionSend = Utils.castView(view, R.id.emotion_send, "field 'mEmotionSend'", StateButton.class);
    viewEmotionSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEmotionLayout = Utils.findRequiredViewAsType(source, R.id.emotion_layout, "field 'mEmotionLayout'", RelativeLayout.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mRvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'mRvPhotos'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.emotion_image, "field 'mEmotionImage' and method 'onViewClicked'");
    // The emotion image is bound as an ImageView and made clickable, while mEmotionButton gets no
    // listener here.
    target.mEmotionImage = Utils.castView(view, R.id.emotion_image, "field 'mEmotionImage'", ImageView.class);
    viewEmotionImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTopicReply = Utils.findRequiredViewAsType(source, R.id.topic_reply, "field 'mTopicReply'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicDetailActivity target = this.target;
    // target also marks whether the bindings are live, so a second unbind throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the view tree be collected even if the activity object outlives its
    // window.
    target.mLoadingLayout = null;
    target.mRefreshLayout = null;
    target.mToolbar = null;
    target.mToolbarSubtitle = null;
    target.mNestedScrollView = null;
    target.mIvComment = null;
    target.mTvComment = null;
    target.mLlComment = null;
    target.mIvZan = null;
    target.mTvZan = null;
    target.mLlZan = null;
    target.mRvContent = null;
    target.mTvTime = null;
    target.mTvNumber = null;
    target.mRvComment = null;
    target.mLlCommentNone = null;
    target.mEditText = null;
    target.mEmotionButton = null;
    target.mViewpager = null;
    target.mEmotionSend = null;
    target.mEmotionLayout = null;
    target.mLlBottom = null;
    target.mLlContent = null;
    target.mRvPhotos = null;
    target.mEmotionImage = null;
    target.mTopicReply = null;

    // Each listener captures the activity, so detaching the listeners stops the views from holding
    // it; the saved references are then dropped.
    viewLlComment.setOnClickListener(null);
    viewLlComment = null;
    viewLlZan.setOnClickListener(null);
    viewLlZan = null;
    viewEmotionSend.setOnClickListener(null);
    viewEmotionSend = null;
    viewEmotionImage.setOnClickListener(null);
    viewEmotionImage = null;
  }
}
