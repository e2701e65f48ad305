/*
 * Binds a DynamicDetailActivity's view fields to views in its layout and sends clicks on ten views
 * to the activity's single onViewClicked method. The constructor finds each view by resource id
 * under the source view, checks its type and writes it straight into the activity's fields. Those
 * fields must therefore be reachable from this class, and every id must exist in the inflated
 * layout, or the lookup throws. For each clickable view it also keeps its own reference, so that
 * unbind can detach the listener later. unbind nulls the activity's fields, removes those
 * listeners and clears the references; a second call throws IllegalStateException.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.view.GifTextView;
import com.selvitec.project.mmy.view.NoScrollViewPager;
import com.selvitec.project.mmy.wight.RoundAngleImageView;
import com.lzy.ninegrid.NineGridView;

public class DynamicDetailActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can reach the activity's fields; it is set to null on unbind, which also
     * marks the binding as already cleared.
     */
    private DynamicDetailActivity target;
    /**
     * These ten references hold every view that gets a click listener. Two of them (ll_zan,
     * ll_comment) have no activity field, so these references are the only way unbind can reach
     * them to remove the listener.
     */
    private View ivIconView;
    private View ivMoreView;
    private View tvLocationView;
    private View rlZanView;
    private View rlCommentView;
    private View llContentView;
    private View emotionSendView;
    private View flVideoView;
    private View llZanView;
    private View llCommentView;

    /**
     * Binds against the window's decor view, so the activity's layout must already be set;
     * otherwise the required lookups find nothing and throw.
     */
    @UiThread
    public DynamicDetailActivity_ViewBinding(DynamicDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup happens in order. The first id that is missing or of the wrong type throws, and
     * the fields after it are left unassigned.
     */
    @UiThread
    public DynamicDetailActivity_ViewBinding(final DynamicDetailActivity target, View source) {
        this.target = target;

        // The quoted field description is used only in the exception message when the id is
        // missing or the view cannot be cast to TextView.
        target.mTvDynamicContent = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_content, "field 'mTvDynamicContent'", TextView.class);
        target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'mTvCommentNum'", TextView.class);
        target.mTvZanNum = Utils.findRequiredViewAsType(source, R.id.tv_zan_num, "field 'mTvZanNum'", TextView.class);
        target.mTvDynamicZan = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_zan, "field 'mTvDynamicZan'", TextView.class);
        target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
        // Temporary reused for every view that needs both a field and a listener, because such
        // views must be found once and then cast separately.
        View view;
        // The description names both the field and the method, so the error message shows which
        // binding needed this id.
        view = Utils.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon' and method 'onViewClicked'");
        // castView checks the already-found view against RoundAngleImageView and throws if the
        // layout declares another type.
        target.mIvIcon = Utils.castView(view, R.id.iv_icon, "field 'mIvIcon'", RoundAngleImageView.class);
        // Stored separately so unbind can clear the listener after the activity field has been
        // nulled.
        ivIconView = view;
        // The debouncing listener drops a click that arrives before the previous debounced click's
        // re-enable post has run on the main thread, so a fast double tap calls onViewClicked only
        // once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view shares this one handler, so the activity must tell them
                // apart by the id of p0.
                target.onViewClicked(p0);
            }
        });
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'mLinearLayout'", LinearLayout.class);
        target.mTvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'mTvGender'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'onViewClicked'");
        target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
        ivMoreView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", GifTextView.class);
        target.mNineGrid = Utils.findRequiredViewAsType(source, R.id.nineGrid, "field 'mNineGrid'", NineGridView.class);
        view = Utils.findRequiredView(source, R.id.tv_location, "field 'mTvLocation' and method 'onViewClicked'");
        target.mTvLocation = Utils.castView(view, R.id.tv_location, "field 'mTvLocation'", TextView.class);
        tvLocationView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'mTvLook'", TextView.class);
        target.mIvZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'mIvZan'", ImageView.class);
        target.mTvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'mTvZan'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_zan, "field 'mRlZan' and method 'onViewClicked'");
        // Cast to LinearLayout, so the layout must declare rl_zan as a LinearLayout or a subclass
        // of it, or binding throws.
        target.mRlZan = Utils.castView(view, R.id.rl_zan, "field 'mRlZan'", LinearLayout.class);
        rlZanView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mIvComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'mIvComment'", ImageView.class);
        target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_comment, "field 'mRlComment' and method 'onViewClicked'");
        // Here the container is cast to RelativeLayout, unlike rl_zan above. The layout types for
        // these two ids must match these casts.
        target.mRlComment = Utils.castView(view, R.id.rl_comment, "field 'mRlComment'", RelativeLayout.class);
        rlCommentView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLlDynamic = Utils.findRequiredViewAsType(source, R.id.ll_dynamic, "field 'mLlDynamic'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_content, "field 'mLlContent' and method 'onViewClicked'");
        target.mLlContent = Utils.castView(view, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
        llContentView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
        target.mLlZanIcons = Utils.findRequiredViewAsType(source, R.id.ll_zan_icons, "field 'mLlZanIcons'", LinearLayout.class);
        target.mLlCommentList = Utils.findRequiredViewAsType(source, R.id.ll_comment_list, "field 'mLlCommentList'", LinearLayout.class);
        target.ll_location = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'll_location'", LinearLayout.class);
        target.iv_location = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'iv_location'", ImageView.class);
        // Found without a type check, so mViewZan receives the view as a plain View whatever its
        // layout class.
        target.mViewZan = Utils.findRequiredView(source, R.id.view_zan, "field 'mViewZan'");
        target.mRvZanIcon = Utils.findRequiredViewAsType(source, R.id.rv_zan_icon, "field 'mRvZanIcon'", RecyclerView.class);
        target.mRvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'mRvComment'", RecyclerView.class);
        target.mEtComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mEtComment'", EditText.class);
        target.mEmotionButton = Utils.findRequiredViewAsType(source, R.id.emotion_button, "field 'mEmotionButton'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.emotion_send, "field 'mEmotionSend' and method 'onViewClicked'");
        target.mEmotionSend = Utils.castView(view, R.id.emotion_send, "field 'mEmotionSend'", TextView.class);
        emotionSendView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvXxm = Utils.findRequiredViewAsType(source, R.id.tv_xxm, "field 'mTvXxm'", TextView.class);
        // mViewpager must be a NoScrollViewPager in the layout; a plain ViewPager under this id
        // fails the cast.
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", NoScrollViewPager.class);
        target.mEmotionLayout = Utils.findRequiredViewAsType(source, R.id.emotion_layout, "field 'mEmotionLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.fl_video, "field 'mFlvideo' and method 'onViewClicked'");
        target.mFlvideo = Utils.castView(view, R.id.fl_video, "field 'mFlvideo'", FrameLayout.class);
        flVideoView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mVideoBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mVideoBg'", ImageView.class);
        // ll_zan is bound only for clicks. No activity field receives it, so llZanView is the only
        // reference that unbind can use.
        view = Utils.findRequiredView(source, R.id.ll_zan, "method 'onViewClicked'");
        llZanView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same as ll_zan: click only, no field, reachable at unbind only through llCommentView.
        view = Utils.findRequiredView(source, R.id.ll_comment, "method 'onViewClicked'");
        llCommentView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Must run on the main thread, at most once, after construction. Subclasses overriding it must
     * call super, as CallSuper marks.
     */
    @Override
    @CallSuper
    public void unbind() {
        DynamicDetailActivity target = this.target;
        // Guards against a second unbind, which would otherwise hit the null references that the
        // first call left behind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field writes, so a later call fails at the guard rather than partway
        // through.
        this.target = null;

        // Nulling every bound field drops the activity's references to its views. Code in the
        // activity that reads them after unbind gets null.
        target.mTvDynamicContent = null;
        target.mTvCommentNum = null;
        target.mTvZanNum = null;
        target.mTvDynamicZan = null;
        target.mToolbarSubtitle = null;
        target.mToolbar = null;
        target.mNestedScrollView = null;
        target.mIvIcon = null;
        target.mTvName = null;
        target.mTvTime = null;
        target.mLinearLayout = null;
        target.mTvGender = null;
        target.mIvMore = null;
        target.mTvContent = null;
        target.mNineGrid = null;
        target.mTvLocation = null;
        target.mTvLook = null;
        target.mIvZan = null;
        target.mTvZan = null;
        target.mRlZan = null;
        target.mIvComment = null;
        target.mTvComment = null;
        target.mRlComment = null;
        target.mLlDynamic = null;
        target.mLlContent = null;
        target.mLlBottom = null;
        target.mLlZanIcons = null;
        target.mLlCommentList = null;
        target.ll_location = null;
        target.iv_location = null;
        target.mViewZan = null;
        target.mRvZanIcon = null;
        target.mRvComment = null;
        target.mEtComment = null;
        target.mEmotionButton = null;
        target.mEmotionSend = null;
        target.mTvXxm = null;
        target.mViewpager = null;
        target.mEmotionLayout = null;
        target.mFlvideo = null;
        target.mVideoBg = null;

        // These references are non-null here because findRequiredView throws rather than returning
        // null, so the constructor either set all ten or failed.
        ivIconView.setOnClickListener(null);
        ivIconView = null;
        ivMoreView.setOnClickListener(null);
        ivMoreView = null;
        tvLocationView.setOnClickListener(null);
        tvLocationView = null;
        rlZanView.setOnClickListener(null);
        rlZanView = null;
        rlCommentView.setOnClickListener(null);
        rlCommentView = null;
        llContentView.setOnClickListener(null);
        llContentView = null;
        emotionSendView.setOnClickListener(null);
        emotionSendView = null;
        flVideoView.setOnClickListener(null);
        flVideoView = null;
        llZanView.setOnClickListener(null);
        llZanView = null;
        llCommentView.setOnClickListener(null);
        llCommentView = null;
    }
}
