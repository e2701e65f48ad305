/*
 * Looks up views by resource id under one root view, stores them into fields of a
 * UserInfoActivity, and attaches click listeners to fifteen of those views that all call the
 * activity's single onViewClicked(View) method. A binding is built once on the UI thread, after
 * the layout is present under the root, and from then on it holds the activity as its target.
 * unbind reverses the work: it drops the target, nulls every field it filled, and detaches each
 * listener. It keeps its own references to the clickable views, because the activity's copies are
 * already nulled by the time the listeners are removed. unbind works only once; a second call
 * throws.
 */
package com.selvitec.project.mmy.module.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.view.LabelsView;
import com.youth.banner.Banner;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value means the bindings were already
   * cleared, which unbind checks before doing anything.
   */
  private UserInfoActivity target;

  /**
   * Each field from here down holds a view that got a click listener. unbind nulls the activity's
   * fields first and then needs these copies to call setOnClickListener(null), so they must not be
   * dropped or reused before then.
   */
  private View llDataView;
  private View llDynamicView;
  private View tvGiveGiftView;
  private View llServiceDynamicView;
  private View llServiceTopicView;
  private View llServiceActiviView;
  private View ivMatchCallView;
  private View tvChatMakerView;
  private View ivBackView;
  private View ivMenuView;
  private View llBottomMsgView;
  private View llBottomAddWxView;
  private View llLikeView;
  private View llBottomCareView;
  private View llBottomGitView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window
    // content. setContentView must have run before this, or each required lookup below finds
    // nothing and throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    // Stored before any lookup so the listeners created below and a later unbind refer to the same
    // activity.
    this.target = target;

    // findRequiredViewAsType finds the view and casts it in one step. If the layout element is not
    // a Banner or a subclass of it, the cast fails with the description in the message.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mTvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'mTvIndex'", TextView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    target.mLlAvatarAuth = Utils.findRequiredViewAsType(source, R.id.ll_avatar_auth, "field 'mLlAvatarAuth'", LinearLayout.class);
    target.mRlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'mRlBanner'", RelativeLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvImageView = Utils.findRequiredViewAsType(source, R.id.iv_case, "field 'mIvImageView'", ImageView.class);
    target.mIvGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'mIvGender'", ImageView.class);
    target.mLlUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'mLlUser'", LinearLayout.class);
    target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
    target.mIvMobile = Utils.findRequiredViewAsType(source, R.id.iv_mobile, "field 'mIvMobile'", ImageView.class);
    target.mIvReal = Utils.findRequiredViewAsType(source, R.id.iv_real, "field 'mIvReal'", ImageView.class);
    target.mIvCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'mIvCard'", ImageView.class);
    target.mIvEdu = Utils.findRequiredViewAsType(source, R.id.iv_edu, "field 'mIvEdu'", ImageView.class);
    target.mIvHouse = Utils.findRequiredViewAsType(source, R.id.iv_house, "field 'mIvHouse'", ImageView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'mLinearLayout'", LinearLayout.class);
    // The only field bound as a plain View, so no class check is made and any element with this id
    // is accepted.
    target.mLineBase = Utils.findRequiredView(source, R.id.line_base, "field 'mLineBase'");
    target.mTvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'mTvData'", TextView.class);
    target.mIvDataLine = Utils.findRequiredViewAsType(source, R.id.iv_data_line, "field 'mIvDataLine'", ImageView.class);
    // Clickable views follow a four-step pattern: find the raw view, cast it into the activity's
    // field, keep the raw view in this binding for unbind, and attach a listener. The description
    // names both the field and the method so a failed lookup points at either one.
    View view = Utils.findRequiredView(source, R.id.ll_data, "field 'mLlData' and method 'onViewClicked'");
    target.mLlData = Utils.castView(view, R.id.ll_data, "field 'mLlData'", LinearLayout.class);
    llDataView = view;
    // DebouncingOnClickListener swallows a click that arrives while an earlier click is still
    // being handled. A rapid double tap therefore reaches onViewClicked once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so onViewClicked must tell the fifteen sources
        // apart, for example by p0.getId(). This source and R.id.ll_dynamic both end up in the
        // same method.
        target.onViewClicked(p0);
      }
    });
    target.mTvDynamic = Utils.findRequiredViewAsType(source, R.id.tv_dynamic, "field 'mTvDynamic'", TextView.class);
    target.mIvDynamicLine = Utils.findRequiredViewAsType(source, R.id.iv_dynamic_line, "field 'mIvDynamicLine'", ImageView.class);
    // The local variable view is reused for each clickable element. Only the copy kept in the
    // matching field, here llDynamicView, survives for unbind.
    view = Utils.findRequiredView(source, R.id.ll_dynamic, "field 'mLlDynamic' and method 'onViewClicked'");
    target.mLlDynamic = Utils.castView(view, R.id.ll_dynamic, "field 'mLlDynamic'", LinearLayout.class);
    llDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTagHeart = Utils.findRequiredViewAsType(source, R.id.tv_tag_heart, "field 'mTvTagHeart'", TextView.class);
    target.mTvHeart = Utils.findRequiredViewAsType(source, R.id.tv_heart, "field 'mTvHeart'", TextView.class);
    target.mRlHeart = Utils.findRequiredViewAsType(source, R.id.rl_heart, "field 'mRlHeart'", RelativeLayout.class);
    target.mTvTagBasic = Utils.findRequiredViewAsType(source, R.id.tv_tag_basic, "field 'mTvTagBasic'", TextView.class);
    // LabelsView is the project's own widget type. The element with this id in the layout must be
    // that class or a subclass for the cast to pass.
    target.mLvBasic = Utils.findRequiredViewAsType(source, R.id.lv_basic, "field 'mLvBasic'", LabelsView.class);
    target.mTvHobbies = Utils.findRequiredViewAsType(source, R.id.tv_hobbies, "field 'mTvHobbies'", TextView.class);
    // Only the RecyclerView is looked up here. Its adapter and layout manager must be set
    // elsewhere before it shows anything.
    target.mRvHobbies = Utils.findRequiredViewAsType(source, R.id.rv_hobbies, "field 'mRvHobbies'", RecyclerView.class);
    target.mRlHobbies = Utils.findRequiredViewAsType(source, R.id.rl_hobbies, "field 'mRlHobbies'", RelativeLayout.class);
    target.mTvTagMine = Utils.findRequiredViewAsType(source, R.id.tv_tag_mine, "field 'mTvTagMine'", TextView.class);
    target.mLvMine = Utils.findRequiredViewAsType(source, R.id.lv_mine, "field 'mLvMine'", LabelsView.class);
    target.mRlTag = Utils.findRequiredViewAsType(source, R.id.rl_tag, "field 'mRlTag'", RelativeLayout.class);
    target.mTvGifts = Utils.findRequiredViewAsType(source, R.id.tv_gifts, "field 'mTvGifts'", TextView.class);
    // A TextView that is clickable. The field type and the listener both depend on this id, so
    // changing the element to another widget class breaks the cast before the listener is
    // attached.
    view = Utils.findRequiredView(source, R.id.tv_give_gift, "field 'mTvGiveGift' and method 'onViewClicked'");
    target.mTvGiveGift = Utils.castView(view, R.id.tv_give_gift, "field 'mTvGiveGift'", TextView.class);
    tvGiveGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlGifts = Utils.findRequiredViewAsType(source, R.id.ll_gifts, "field 'mLlGifts'", LinearLayout.class);
    target.mRvGifts = Utils.findRequiredViewAsType(source, R.id.rv_gifts, "field 'mRvGifts'", RecyclerView.class);
    target.mLlGiftsNone = Utils.findRequiredViewAsType(source, R.id.ll_gifts_none, "field 'mLlGiftsNone'", LinearLayout.class);
    target.mLlDatum = Utils.findRequiredViewAsType(source, R.id.ll_datum, "field 'mLlDatum'", LinearLayout.class);
    target.mRvDynamic = Utils.findRequiredViewAsType(source, R.id.rv_dyanmic, "field 'mRvDynamic'", RecyclerView.class);
    // The id scroll_view is bound as a NestedScrollView, while scroll_service below is a plain
    // ScrollView. Each layout element must match its own type, or the cast throws.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.mTvServiceDynamic = Utils.findRequiredViewAsType(source, R.id.tv_service_dynamic, "field 'mTvServiceDynamic'", TextView.class);
    target.mTvServiceDynamicCount = Utils.findRequiredViewAsType(source, R.id.tv_service_dynamic_count, "field 'mTvServiceDynamicCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_service_dynamic, "field 'mLlServiceDynamic' and method 'onViewClicked'");
    target.mLlServiceDynamic = Utils.castView(view, R.id.ll_service_dynamic, "field 'mLlServiceDynamic'", LinearLayout.class);
    llServiceDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvServiceTopicCount = Utils.findRequiredViewAsType(source, R.id.tv_service_topic_count, "field 'mTvServiceTopicCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_service_topic, "field 'mLlServiceTopic' and method 'onViewClicked'");
    target.mLlServiceTopic = Utils.castView(view, R.id.ll_service_topic, "field 'mLlServiceTopic'", LinearLayout.class);
    llServiceTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The count text and the clickable row are separate views. The activity sets the text on
    // mTvServiceActiviCount while clicks arrive from mLlServiceActivi.
    target.mTvServiceActiviCount = Utils.findRequiredViewAsType(source, R.id.tv_service_activi_count, "field 'mTvServiceActiviCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_service_activi, "field 'mLlServiceActivi' and method 'onViewClicked'");
    target.mLlServiceActivi = Utils.castView(view, R.id.ll_service_activi, "field 'mLlServiceActivi'", LinearLayout.class);
    llServiceActiviView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_Introduction, "field 'mTvIntroduction'", TextView.class);
    target.mTvServiceIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_service_Introduction, "field 'mTvServiceIntroduction'", TextView.class);
    target.mScrollService = Utils.findRequiredViewAsType(source, R.id.scroll_service, "field 'mScrollService'", ScrollView.class);
    target.mIvMatchAvatar = Utils.findRequiredViewAsType(source, R.id.iv_match_avatar, "field 'mIvMatchAvatar'", ImageView.class);
    target.mTvMatchName = Utils.findRequiredViewAsType(source, R.id.tv_match_name, "field 'mTvMatchName'", TextView.class);
    // An ImageView used as a button. Its click reaches onViewClicked like the row layouts do, with
    // p0 being this ImageView.
    view = Utils.findRequiredView(source, R.id.iv_match_call, "field 'mIvMatchCall' and method 'onViewClicked'");
    target.mIvMatchCall = Utils.castView(view, R.id.iv_match_call, "field 'mIvMatchCall'", ImageView.class);
    ivMatchCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvMatchIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_match_Introduction, "field 'mTvMatchIntroduction'", TextView.class);
    target.mTvMatchmakerIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_matchmaker_Introduction, "field 'mTvMatchmakerIntroduction'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_chat_maker, "field 'mTvChatMaker' and method 'onViewClicked'");
    target.mTvChatMaker = Utils.castView(view, R.id.tv_chat_maker, "field 'mTvChatMaker'", TextView.class);
    tvChatMakerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field's name suggests scrolling, but the binding casts it to LinearLayout. The layout
    // element must be a LinearLayout or a subclass, not a ScrollView.
    target.mScrollMatchMaker = Utils.findRequiredViewAsType(source, R.id.scroll_match_maker, "field 'mScrollMatchMaker'", LinearLayout.class);
    // iv_back and iv_menu are bound one after the other with the same pattern. Each gets its own
    // listener instance and its own stored raw view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'mIvMenu' and method 'onViewClicked'");
    target.mIvMenu = Utils.castView(view, R.id.iv_menu, "field 'mIvMenu'", ImageView.class);
    ivMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mIvMsg is not clickable itself. Taps on it reach the handler only if they fall inside the
    // ll_bottom_msg view bound next and that view receives them.
    target.mIvMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'mIvMsg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_bottom_msg, "field 'mLlBottomMsg' and method 'onViewClicked'");
    target.mLlBottomMsg = Utils.castView(view, R.id.ll_bottom_msg, "field 'mLlBottomMsg'", LinearLayout.class);
    llBottomMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_bottom_addwx, "field 'mLlBottomAddWx' and method 'onViewClicked'");
    target.mLlBottomAddWx = Utils.castView(view, R.id.ll_bottom_addwx, "field 'mLlBottomAddWx'", LinearLayout.class);
    llBottomAddWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlAge = Utils.findRequiredViewAsType(source, R.id.ll_age, "field 'mLlAge'", LinearLayout.class);
    // The image and text for the like state are plain fields. Only the ll_like container bound
    // below receives clicks.
    target.mIvIsLike = Utils.findRequiredViewAsType(source, R.id.iv_isLike, "field 'mIvIsLike'", ImageView.class);
    target.mTvIslike = Utils.findRequiredViewAsType(source, R.id.tv_islike, "field 'mTvIslike'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_like, "field 'mLlLike' and method 'onViewClicked'");
    target.mLlLike = Utils.castView(view, R.id.ll_like, "field 'mLlLike'", LinearLayout.class);
    llLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlDaohang = Utils.findRequiredViewAsType(source, R.id.rl_daohang, "field 'mRlDaohang'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_bottom_care, "field 'mLlBottomCare' and method 'onViewClicked'");
    target.mLlBottomCare = Utils.castView(view, R.id.ll_bottom_care, "field 'mLlBottomCare'", LinearLayout.class);
    llBottomCareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvGit = Utils.findRequiredViewAsType(source, R.id.iv_git, "field 'mIvGit'", ImageView.class);
    // This is the last clickable view. Adding a new clickable binding means adding a stored-view
    // field, a listener here, and a matching pair of lines in unbind.
    view = Utils.findRequiredView(source, R.id.ll_bottom_git, "field 'mLlBottomGit' and method 'onViewClicked'");
    target.mLlBottomGit = Utils.castView(view, R.id.ll_bottom_git, "field 'mLlBottomGit'", LinearLayout.class);
    llBottomGitView = view;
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
    // The target is copied to a local so the field can be cleared first while the fields of the
    // activity are still reachable.
    UserInfoActivity target = this.target;
    // Calling unbind twice, or after a failed clear, reaches this line with a null target and
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be collected even if the activity object stays reachable.
    // Code in the activity that runs after unbind must expect these fields to be null.
    target.mBanner = null;
    target.mTvIndex = null;
    target.mTvHint = null;
    target.mLlAvatarAuth = null;
    target.mRlBanner = null;
    target.mTvName = null;
    target.mIvImageView = null;
    target.mIvGender = null;
    target.mLlUser = null;
    target.mTvDetail = null;
    target.mIvMobile = null;
    target.mIvReal = null;
    target.mIvCard = null;
    target.mIvEdu = null;
    target.mIvHouse = null;
    target.mLinearLayout = null;
    target.mLineBase = null;
    target.mTvData = null;
    target.mIvDataLine = null;
    target.mLlData = null;
    target.mTvDynamic = null;
    target.mIvDynamicLine = null;
    target.mLlDynamic = null;
    target.mTvTagHeart = null;
    target.mTvHeart = null;
    target.mRlHeart = null;
    target.mTvTagBasic = null;
    target.mLvBasic = null;
    target.mTvHobbies = null;
    target.mRvHobbies = null;
    target.mRlHobbies = null;
    target.mTvTagMine = null;
    target.mLvMine = null;
    target.mRlTag = null;
    target.mTvGifts = null;
    target.mTvGiveGift = null;
    target.mLlGifts = null;
    target.mRvGifts = null;
    target.mLlGiftsNone = null;
    target.mLlDatum = null;
    target.mRvDynamic = null;
    target.mScrollView = null;
    target.mTvServiceDynamic = null;
    target.mTvServiceDynamicCount = null;
    target.mLlServiceDynamic = null;
    target.mTvServiceTopicCount = null;
    target.mLlServiceTopic = null;
    target.mTvServiceActiviCount = null;
    target.mLlServiceActivi = null;
    target.mTvIntroduction = null;
    target.mTvServiceIntroduction = null;
    target.mScrollService = null;
    target.mIvMatchAvatar = null;
    target.mTvMatchName = null;
    target.mIvMatchCall = null;
    target.mTvMatchIntroduction = null;
    target.mTvMatchmakerIntroduction = null;
    target.mTvChatMaker = null;
    target.mScrollMatchMaker = null;
    target.mIvBack = null;
    target.mIvMenu = null;
    target.mIvMsg = null;
    target.mLlBottomMsg = null;
    target.mLlBottom = null;
    target.mLlBottomAddWx = null;
    target.mLlAge = null;
    target.mIvIsLike = null;
    target.mTvIslike = null;
    target.mTvAge = null;
    target.mLlLike = null;
    target.mRlDaohang = null;
    target.mLlBottomCare = null;
    target.mIvGit = null;
    target.mLlBottomGit = null;

    // Each anonymous listener captures the target. Removing it keeps the views from holding the
    // activity through their listeners. The stored view is then nulled so this binding no longer
    // holds the view tree.
    llDataView.setOnClickListener(null);
    llDataView = null;
    llDynamicView.setOnClickListener(null);
    llDynamicView = null;
    tvGiveGiftView.setOnClickListener(null);
    tvGiveGiftView = null;
    llServiceDynamicView.setOnClickListener(null);
    llServiceDynamicView = null;
    llServiceTopicView.setOnClickListener(null);
    llServiceTopicView = null;
    llServiceActiviView.setOnClickListener(null);
    llServiceActiviView = null;
    ivMatchCallView.setOnClickListener(null);
    ivMatchCallView = null;
    tvChatMakerView.setOnClickListener(null);
    tvChatMakerView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    llBottomMsgView.setOnClickListener(null);
    llBottomMsgView = null;
    llBottomAddWxView.setOnClickListener(null);
    llBottomAddWxView = null;
    llLikeView.setOnClickListener(null);
    llLikeView = null;
    llBottomCareView.setOnClickListener(null);
    llBottomCareView = null;
    llBottomGitView.setOnClickListener(null);
    // After this line the binding holds no views or target. It cannot be rebound; a new binding
    // must be constructed.
    llBottomGitView = null;
  }
}
