/*
 * Swaps an emotion panel and the soft keyboard below an EditText, measuring the keyboard from the
 * window's visible frame and storing the last height through SPUtil. The bind setters must run
 * before the user acts: bindToEditText and the button binds attach the listeners, and every switch
 * goes through togglePanel, showEmotionLayout and hideEmotionLayout. While keyboard and panel
 * trade places, lockContentHeight pins the content view and a delayed unlock frees it again; both
 * share mSavedHeight, mSavedWeight and mLocked.
 */
package com.selvitec.project.mmy.wight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.selvitec.project.mmy.utils.SPUtil;

/**
 * Shared part of the emoji input bars: swaps the soft keyboard and the emotion panel (a pager of
 * ChatEmotionFragment and friends) below an EditText, keeping the content above from jumping.
 * The subclasses add the buttons and actions their screens bind.
 */
@SuppressWarnings("unchecked")
public abstract class EmotionInputBase<T extends EmotionInputBase<T>> {

    // Same key the publish screens use, so all bars share the last keyboard height.
    private static final String SHARE_PREFERENCE_TAG = "soft_input_height";

    protected Activity mActivity;
    protected InputMethodManager mInputManager;
    /**
     * Panel shown in place of the keyboard; showEmotionLayout sets its height to the keyboard's.
     */
    protected View mEmotionLayout;
    protected ViewPager mViewPager;
    /**
     * View above the bar whose height lockContentHeight pins during a swap; without it the swaps
     * still run, just unpinned.
     */
    protected View mContentView;
    protected EditText mEditText;

    protected EmotionInputBase(Activity activity) {
        mActivity = activity;
        mInputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Returns this cast to T, so a chain can go on to a subclass bind such as bindToSendButton;
     * the cast holds because each subclass names itself as T.
     */
    public T setEmotionView(View emotionView) {
        mEmotionLayout = emotionView;
        return (T) this;
    }

    public T setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        return (T) this;
    }

    public T bindToContent(View contentView) {
        mContentView = contentView;
        return (T) this;
    }

    public T bindToEditText(EditText editText) {
        mEditText = editText;
        // Touching the text while the panel is open brings the keyboard back in its place.
        mEditText.setOnTouchListener((v, event) -> {
            // Acts only on the release of a touch and only while the panel is up; the null check
            // covers an EditText bound before setEmotionView.
            if (event.getAction() == MotionEvent.ACTION_UP && mEmotionLayout != null
                    && mEmotionLayout.isShown()) {
                lockContentHeight();
                hideEmotionLayout(true);
                unlockContentHeightDelayed();
            }
            // Returning false leaves the touch to the EditText, so focus and cursor placement
            // still work.
            return false;
        });
        return (T) this;
    }

    public T bindToEmotionButton(View emotionButton) {
        // Page 0 of the pager is the emoji page.
        emotionButton.setOnClickListener(v -> togglePanel(0));
        return (T) this;
    }

    /**
     * The bind calls already wired everything; build ends the chain.
     */
    public T build() {
        return (T) this;
    }

    /**
     * Back closes an open panel first; returns true when it did.
     */
    public boolean interceptBackPress() {
        if (mEmotionLayout != null && mEmotionLayout.isShown()) {
            // With false, back closes the panel without bringing the keyboard up.
            hideEmotionLayout(false);
            return true;
        }
        return false;
    }

    public void hideEmotionLayout(boolean showSoftInput) {
        // Nothing happens when the panel is already hidden, so the keyboard is raised here only as
        // part of closing the panel.
        if (mEmotionLayout != null && mEmotionLayout.isShown()) {
            mEmotionLayout.setVisibility(View.GONE);
            if (showSoftInput) {
                showSoftInput();
            }
        }
    }

    public void showSoftInput() {
        // Without a bound EditText there is no view to open the keyboard for.
        if (mEditText == null) return;
        mEditText.requestFocus();
        // Opened on the next frame, once the focus request has taken effect.
        mEditText.post(() -> mInputManager.showSoftInput(mEditText, 0));
    }

    public void hideSoftInput() {
        if (mEditText != null) {
            mInputManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }

    /**
     * Shows the panel on the given page, or, when it already shows that page, swaps it for the
     * keyboard.
     */
    protected void togglePanel(int page) {
        if (mEmotionLayout == null) return;
        if (mEmotionLayout.isShown()) {
            // Panel up on another page: only the page changes and the panel stays, e.g. emoji page
            // open and the page 1 button pressed.
            if (mViewPager != null && mViewPager.getCurrentItem() != page) {
                mViewPager.setCurrentItem(page, false);
            } else {
                // Panel up on this page, or no pager: back to the keyboard with the content
                // pinned.
                lockContentHeight();
                hideEmotionLayout(true);
                unlockContentHeightDelayed();
            }
        } else {
            // Keyboard up: the content is pinned while the keyboard goes and the panel comes, so
            // it does not resize in between.
            if (isSoftInputShown()) {
                lockContentHeight();
                showEmotionLayout();
                unlockContentHeightDelayed();
            } else {
                // No keyboard to trade places with, so no pin is needed.
                showEmotionLayout();
            }
            if (mViewPager != null) {
                // Passing false switches the page without a scroll animation.
                mViewPager.setCurrentItem(page, false);
            }
        }
    }

    private void showEmotionLayout() {
        // Measured before hideSoftInput, since once the keyboard is closed the measure is 0 and
        // the stored height would be used instead.
        int softInputHeight = getSupportSoftInputHeight();
        // With no keyboard up, the panel takes the last keyboard height seen (280dp at first).
        if (softInputHeight <= 0) {
            softInputHeight = SPUtil.getInt(mActivity, SHARE_PREFERENCE_TAG,
                    (int) (280 * mActivity.getResources().getDisplayMetrics().density));
        }
        hideSoftInput();
        // The panel matches the keyboard height so the content keeps its place; e.g. at density 3
        // with nothing stored the fallback is 840px.
        mEmotionLayout.getLayoutParams().height = softInputHeight;
        mEmotionLayout.setVisibility(View.VISIBLE);
        mEmotionLayout.requestLayout();
    }

    private boolean isSoftInputShown() {
        // Also stores the measured height, as getSupportSoftInputHeight does on every positive
        // measure.
        return getSupportSoftInputHeight() > 0;
    }

    private int getSupportSoftInputHeight() {
        Rect r = new Rect();
        View decor = mActivity.getWindow().getDecorView();
        decor.getWindowVisibleDisplayFrame(r);
        // The part of the root view below the visible frame, less the navigation bar; e.g. root
        // 1920, r.bottom 1100 and bar 0 give 820.
        int softInputHeight = decor.getRootView().getHeight() - r.bottom - getSoftButtonsBarHeight();
        // Only positive heights are stored, so a closed keyboard never overwrites the last real
        // height.
        if (softInputHeight > 0) {
            SPUtil.putInt(mActivity, SHARE_PREFERENCE_TAG, softInputHeight);
        }
        return softInputHeight;
    }

    private int getSoftButtonsBarHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        mActivity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        // Real display height minus usable height is the navigation bar, e.g. 2160 − 2034 = 126px,
        // clamped at 0.
        return Math.max(metrics.heightPixels - usableHeight, 0);
    }

    /**
     * Layout height and weight the content had before lockContentHeight, put back by the delayed
     * unlock.
     */
    private int mSavedHeight;
    private float mSavedWeight;
    /**
     * Set while pinned; it stops a second lock from saving the pinned values over the real ones
     * and makes a later unlock do nothing once one has run.
     */
    private boolean mLocked;

    /**
     * Fixes the content's height while keyboard and panel swap places, so it does not jump.
     */
    private void lockContentHeight() {
        if (mContentView == null || mLocked) return;
        ViewGroup.LayoutParams params = mContentView.getLayoutParams();
        mSavedHeight = params.height;
        // The drawn height replaces e.g. MATCH_PARENT, so the size stays fixed whatever the window
        // does.
        params.height = mContentView.getHeight();
        if (params instanceof LinearLayout.LayoutParams) {
            // A weighted child would still be stretched or shrunk, so its weight is zeroed while
            // pinned.
            mSavedWeight = ((LinearLayout.LayoutParams) params).weight;
            ((LinearLayout.LayoutParams) params).weight = 0f;
        }
        mContentView.setLayoutParams(params);
        mLocked = true;
    }

    private void unlockContentHeightDelayed() {
        if (mContentView == null) return;
        // The 200ms delay lets the keyboard or panel settle first; two queued unlocks restore only
        // once, thanks to mLocked.
        mContentView.postDelayed(() -> {
            if (!mLocked) return;
            ViewGroup.LayoutParams params = mContentView.getLayoutParams();
            params.height = mSavedHeight;
            if (params instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) params).weight = mSavedWeight;
            }
            mContentView.setLayoutParams(params);
            mLocked = false;
        }, 200L);
    }
}
