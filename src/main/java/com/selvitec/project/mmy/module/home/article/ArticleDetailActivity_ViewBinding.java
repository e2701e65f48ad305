// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.module.home.article;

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
import android.widget.SeekBar;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.view.NoScrollViewPager;
import com.selvitec.project.mmy.wight.StateButton;

/**
 * Looks up every view the activity declares by resource id and stores it in the activity's fields.
 * Taps on six of these views go to the activity's single onViewClicked(View), which must tell them
 * apart by the view's id; unbind later undoes all of it.
 */
public class ArticleDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind call is detected.
   */
  private ArticleDetailActivity target;

  /**
   * Each clickable view is also kept in its own field so unbind can remove its listener. This
   * includes iv_share and tv_write_comment, which the activity itself holds no field for.
   */
  private View viewLlZan;

  private View viewLlComment;

  private View viewEmotionSend;

  private View viewIvVoiceState;

  private View viewIvShare;

  private View viewTvWriteComment;

  /**
   * Binds against the window's decor view, so it must run after the activity has set its content
   * view, otherwise the required lookups below fail.
   */
  @UiThread
  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each field is assigned before the next lookup runs. Any missing id or view of the wrong class
   * stops binding with an IllegalStateException, leaving all later fields and listeners unset.
   */
  @UiThread
  public ArticleDetailActivity_ViewBinding(final ArticleDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view by id and casts it, throwing IllegalStateException
    // naming the quoted field when the id is absent or the view is another class.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.mRvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'mRvComment'", RecyclerView.class);
    target.mIvZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'mIvZan'", ImageView.class);
    target.mIvComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'mIvComment'", ImageView.class);
    target.mTvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'mTvZan'", TextView.class);
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    // For views that are both stored and clickable, the view is found once, cast for the field,
    // and the same reference is kept for listener removal; the quoted text names both uses in any
    // failure message.
    view = Utils.findRequiredView(source, R.id.ll_zan, "field 'mLlZan' and method 'onViewClicked'");
    target.mLlZan = Utils.castView(view, R.id.ll_zan, "field 'mLlZan'", LinearLayout.class);
    viewLlZan = view;
    // Butter Knife's debouncing listener shares one enabled flag across all its instances and
    // re-enables it by posting to the main thread. A second tap arriving before that post runs, on
    // this or any other bound view, is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'mLlComment' and method 'onViewClicked'");
    target.mLlComment = Utils.castView(view, R.id.ll_comment, "field 'mLlComment'", LinearLayout.class);
    viewLlComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // Bound as NoScrollViewPager, so the layout's view with id viewpager must be that class or a
    // subclass, or the cast throws.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", NoScrollViewPager.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.article_reply = Utils.findRequiredViewAsType(source, R.id.article_reply, "field 'article_reply'", LinearLayout.class);
    target.mLlCommentNone = Utils.findRequiredViewAsType(source, R.id.ll_comment_none, "field 'mLlCommentNone'", LinearLayout.class);
    target.mLlCommentList = Utils.findRequiredViewAsType(source, R.id.ll_comment_list, "field 'mLlCommentList'", LinearLayout.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", AppCompatTextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_voice_state, "field 'iv_voice_state' and method 'onViewClicked'");
    target.iv_voice_state = Utils.castView(view, R.id.iv_voice_state, "field 'iv_voice_state'", ImageView.class);
    viewIvVoiceState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSeekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'mSeekbar'", SeekBar.class);
    target.tv_voice_position = Utils.findRequiredViewAsType(source, R.id.tv_voice_position, "field 'tv_voice_position'", TextView.class);
    target.tv_voice_duration = Utils.findRequiredViewAsType(source, R.id.tv_voice_duration, "field 'tv_voice_duration'", TextView.class);
    target.ll_voice = Utils.findRequiredViewAsType(source, R.id.ll_voice, "field 'll_voice'", LinearLayout.class);
    // Bound only for its click: the activity has no field for this view, so the lookup text
    // mentions just the method.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_write_comment, "method 'onViewClicked'");
    viewTvWriteComment = view;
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
    ArticleDetailActivity target = this.target;
    // A second call throws rather than passing silently, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the instance counts as unbound even if a later step fails.
    this.target = null;

    target.mToolbar = null;
    target.mRvContent = null;
    target.mRvComment = null;
    target.mIvZan = null;
    target.mIvComment = null;
    target.mTvZan = null;
    target.mTvComment = null;
    target.mLlZan = null;
    target.mLlComment = null;
    target.mEditText = null;
    target.mEmotionButton = null;
    target.mEmotionSend = null;
    target.mEmotionLayout = null;
    target.mViewpager = null;
    target.mLlBottom = null;
    target.article_reply = null;
    target.mLlCommentNone = null;
    target.mLlCommentList = null;
    target.mTvNickname = null;
    target.mTvTime = null;
    target.mToolbarSubtitle = null;
    target.mTvTitle = null;
    target.mNestedScrollView = null;
    target.iv_voice_state = null;
    target.mSeekbar = null;
    target.tv_voice_position = null;
    target.tv_voice_duration = null;
    target.ll_voice = null;

    // Detaching the listeners drops the anonymous listeners' captured reference to the activity,
    // so the views no longer hold it through their click handlers.
    viewLlZan.setOnClickListener(null);
    viewLlZan = null;
    viewLlComment.setOnClickListener(null);
    viewLlComment = null;
    viewEmotionSend.setOnClickListener(null);
    viewEmotionSend = null;
    viewIvVoiceState.setOnClickListener(null);
    viewIvVoiceState = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewTvWriteComment.setOnClickListener(null);
    viewTvWriteComment = null;
  }
}
