/*
 * Puts the publish-video screen's views into the activity's fields through ButterKnife's Utils
 * lookups. Clicks on three of those views (the save button, the location row and the edit-type
 * icon) go to the activity's single onViewClicked handler. The two-argument constructor needs the
 * activity's layout in place first, because every lookup is required and throws if an id is
 * missing or has the wrong type. unbind undoes all of this exactly once: it clears the activity's
 * fields, detaches the three listeners and drops the held views, so a second call throws.
 */
package com.selvitec.project.mmy.module.home.square;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.view.NoScrollViewPager;
import com.selvitec.project.mmy.wight.SwitchButton;

public class PublishDynamicVideoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and then serves as the flag that the bindings are already cleared.
     */
    private PublishDynamicVideoActivity target;
    /**
     * This view and the next two are kept only so that unbind can remove their click listeners
     * later.
     */
    private View toolbarSaveView;
    private View llLocationView;
    private View ivEdtTypeView;
    @UiThread
    public PublishDynamicVideoActivity_ViewBinding(PublishDynamicVideoActivity target) {
        // The window's decor view is the search root, so any view in the activity's layout can be
        // found, including the toolbar.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishDynamicVideoActivity_ViewBinding(final PublishDynamicVideoActivity target, View source) {
        this.target = target;
        target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", AppCompatTextView.class);
        // Looking up and casting in two steps keeps the raw View, which also gets the click
        // listener; the description string goes into the exception message when the view is
        // missing or is the wrong type.
        View view = Utils.findRequiredView(source, R.id.toolbar_save, "field 'mToolbarSave' and method 'onViewClicked'");
        target.mToolbarSave = Utils.castView(view, R.id.toolbar_save, "field 'mToolbarSave'", AppCompatTextView.class);
        toolbarSaveView = view;
        // ButterKnife's debouncing listener ignores a second tap that arrives before the first one
        // is released, so quick double taps run the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners call the same method, so the activity must tell the views
                // apart by p0's id.
                target.onViewClicked(p0);
            }
        });
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mEdtText = Utils.findRequiredViewAsType(source, R.id.edt_text, "field 'mEdtText'", EditText.class);
        // The VideoView is looked up under the surfaceView id; the layout must declare a VideoView
        // there or the cast fails.
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'mVideoView'", VideoView.class);
        target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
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
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishDynamicVideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means any later unbind call fails at the guard above.
        this.target = null;
        target.mToolbarSubtitle = null;
        target.mToolbarSave = null;
        target.mToolbar = null;
        target.mEdtText = null;
        target.mVideoView = null;
        target.mTvLocation = null;
        target.mLlLocation = null;
        target.mSbButton = null;
        target.mLlSwitchWx = null;
        target.mLlEdtType = null;
        target.mIvEdtType = null;
        target.mRlContent = null;
        target.mEmotionLayout = null;
        target.mNoScrollViewPager = null;
        target.mScrollView = null;

        // The anonymous listeners capture the final target, so leaving them on the views would
        // keep the activity reachable after unbind.
        toolbarSaveView.setOnClickListener(null);
        toolbarSaveView = null;
        llLocationView.setOnClickListener(null);
        llLocationView = null;
        ivEdtTypeView.setOnClickListener(null);
        ivEdtTypeView = null;
    }
}
