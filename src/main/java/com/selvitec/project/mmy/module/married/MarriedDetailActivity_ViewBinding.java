// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.module.married;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.view.LoadingLayout;
import com.selvitec.project.mmy.wight.RoundView;
import com.selvitec.project.mmy.wight.StateButton;
import com.youth.banner.Banner;

public class MarriedDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives all 22 bound views and the six click callbacks; nulled by unbind.
   */
  private MarriedDetailActivity target;

  /**
   * Only these six views have click listeners and are stored for unbind; the other sixteen bound
   * views have none.
   */
  private View viewTvFollow;

  private View viewIvAvatar;

  private View viewLlGif;

  private View viewLlNoData;

  private View viewEmotionSend;

  private View viewLlBlessing;

  @UiThread
  public MarriedDetailActivity_ViewBinding(MarriedDetailActivity target) {
    // Uses the decor view as the search root, so setContentView must have run before this binding
    // is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarriedDetailActivity_ViewBinding(final MarriedDetailActivity target, View source) {
    this.target = target;

    View view;
    // The toolbar, subtitle, small avatar and nickname are display-only lookups with no listener.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", AppCompatTextView.class);
    // mIvToolbarAvatar and mIvAvatar are both RoundView; only iv_avatar is clickable.
    target.mIvToolbarAvatar = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_avatar, "field 'mIvToolbarAvatar'", RoundView.class);
    target.mTvToolbarNickName = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_nick_name, "field 'mTvToolbarNickName'", TextView.class);
    // tv_follow is found once and used as both the field and a click source.
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'mTvFollow' and method 'onViewClicked'");
    target.mTvFollow = Utils.castView(view, R.id.tv_follow, "field 'mTvFollow'", TextView.class);
    viewTvFollow = view;
    // DebouncingOnClickListener uses one flag shared by every such listener, so taps on two of the
    // six clickable views in quick succession give one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onViewClicked(View), which must branch on the id:
        // tv_follow, iv_avatar, ll_gif, ll_no_data, emotion_send or ll_blessing.
        target.onViewClicked(p0);
      }
    });
    // castView throws if iv_avatar is not a RoundView, even though the id was found.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onViewClicked'");
    target.mIvAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvAvatar'", RoundView.class);
    viewIvAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Banner, index label and banner container get no listener; unbind only nulls them.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mTvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'mTvIndex'", TextView.class);
    target.mRlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'mRlBanner'", RelativeLayout.class);
    // Content and the two time labels are display-only.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvReleaseTime = Utils.findRequiredViewAsType(source, R.id.tv_release_time, "field 'mTvReleaseTime'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // ll_gif is a whole LinearLayout, so a tap anywhere inside it reaches onViewClicked, unless a
    // child view handles the click itself.
    view = Utils.findRequiredView(source, R.id.ll_gif, "field 'mLlGif' and method 'onViewClicked'");
    target.mLlGif = Utils.castView(view, R.id.ll_gif, "field 'mLlGif'", LinearLayout.class);
    viewLlGif = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The comment list is bound without a listener.
    target.mRvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'mRvComment'", RecyclerView.class);
    // ll_no_data is clickable too, and is passed to the same handler as the other five.
    view = Utils.findRequiredView(source, R.id.ll_no_data, "field 'mLlNoData' and method 'onViewClicked'");
    target.mLlNoData = Utils.castView(view, R.id.ll_no_data, "field 'mLlNoData'", LinearLayout.class);
    viewLlNoData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The scroll view and the text input are display-only lookups.
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'mEditText'", EditText.class);
    // emotion_send must be a StateButton, or castView throws.
    view = Utils.findRequiredView(source, R.id.emotion_send, "field 'mEmotionSend' and method 'onViewClicked'");
    target.mEmotionSend = Utils.castView(view, R.id.emotion_send, "field 'mEmotionSend'", StateButton.class);
    viewEmotionSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layout_reply and ll_comment keep their ids as field names, without the m prefix used
    // elsewhere; both are display-only.
    target.layout_reply = Utils.findRequiredViewAsType(source, R.id.layout_reply, "field 'layout_reply'", LinearLayout.class);
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    // ll_blessing is the sixth and last clickable view.
    view = Utils.findRequiredView(source, R.id.ll_blessing, "field 'mLlBlessing' and method 'onViewClicked'");
    target.mLlBlessing = Utils.castView(view, R.id.ll_blessing, "field 'mLlBlessing'", LinearLayout.class);
    viewLlBlessing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // loadlayout is looked up last, so it is the final field assigned once every other id has been
    // found.
    target.loadlayout = Utils.findRequiredViewAsType(source, R.id.loadlayout, "field 'loadlayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarriedDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this a second unbind throws, since target is null.
    this.target = null;

    // All 22 fields are nulled, including the six whose views still need their listeners removed
    // below.
    target.mToolbar = null;
    target.mToolbarSubtitle = null;
    target.mIvToolbarAvatar = null;
    target.mTvToolbarNickName = null;
    target.mTvFollow = null;
    target.mIvAvatar = null;
    target.mBanner = null;
    target.mTvIndex = null;
    target.mRlBanner = null;
    target.mTvContent = null;
    target.mTvReleaseTime = null;
    target.mTvTime = null;
    target.mLlGif = null;
    target.mRvComment = null;
    target.mLlNoData = null;
    target.mNestedScrollView = null;
    target.mEditText = null;
    target.mEmotionSend = null;
    target.layout_reply = null;
    target.ll_comment = null;
    target.mLlBlessing = null;
    target.loadlayout = null;

    // Each listener captured target, so removing all six stops the views from keeping the activity
    // reachable.
    viewTvFollow.setOnClickListener(null);
    viewTvFollow = null;
    viewIvAvatar.setOnClickListener(null);
    viewIvAvatar = null;
    viewLlGif.setOnClickListener(null);
    viewLlGif = null;
    viewLlNoData.setOnClickListener(null);
    viewLlNoData = null;
    viewEmotionSend.setOnClickListener(null);
    viewEmotionSend = null;
    viewLlBlessing.setOnClickListener(null);
    viewLlBlessing = null;
  }
}
