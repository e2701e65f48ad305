/*
 * The layout's first XML child becomes the content. onFinishInflate then adds a loading frame with
 * a centred GifView and two StateViews above it, and setStatus shows exactly one of the four by
 * visibility. The empty and error pages start with default text, no image and a reload button
 * wired to the shared OnReloadListener, and each setter changes one page.
 */
package com.selvitec.project.mmy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvitec.project.mmy.wight.GifView;

/**
 * Wraps a screen's content (its child in the layout) and shows instead of it a loading mark, an
 * empty page or an error page, each of the last two with image, text and a reload button that
 * calls the OnReloadListener.
 */
public class LoadingLayout extends FrameLayout {

    /**
     * setStatus compares against these by equality; a value matching none of them hides all four
     * views.
     */
    public static final int Success = 0;
    public static final int Empty = 1;
    public static final int Error = 2;
    public static final int Loading = 4;

    public interface OnReloadListener {
        void onReload(View v);
    }

    /**
     * Defaults to Success, so an inflated layout shows its content until told otherwise.
     */
    private int mStatus = Success;
    private View mContentView;
    private final View mLoadingView;
    private final StateView mEmptyView;
    private final StateView mErrorView;
    private OnReloadListener mListener;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        GifView loading = new GifView(context);
        FrameLayout loadingFrame = new FrameLayout(context);
        loadingFrame.addView(loading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mLoadingView = loadingFrame;
        mEmptyView = new StateView(context, "暂无数据");
        mErrorView = new StateView(context, "加载失败");
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only child 0 is treated as content; any further XML children are never hidden, whatever
        // the status.
        if (getChildCount() > 0) {
            mContentView = getChildAt(0);
        }
        // These are added after the content, so as later FrameLayout children they draw over it.
        // This runs only on XML inflation, so a LoadingLayout built in code never attaches them.
        addView(mLoadingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mEmptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mErrorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Applies the stored status, so the right view shows from the start.
        setStatus(mStatus);
    }

    public void setStatus(int status) {
        mStatus = status;
        if (mContentView != null) mContentView.setVisibility(status == Success ? VISIBLE : GONE);
        mLoadingView.setVisibility(status == Loading ? VISIBLE : GONE);
        mEmptyView.setVisibility(status == Empty ? VISIBLE : GONE);
        mErrorView.setVisibility(status == Error ? VISIBLE : GONE);
    }

    public int getStatus() {
        return mStatus;
    }

    /**
     * Setting an image also reveals it, since a StateView starts with its image hidden.
     */
    public void setEmptyImage(int resId) {
        mEmptyView.image.setImageResource(resId);
        mEmptyView.image.setVisibility(VISIBLE);
    }

    public void setEmptyText(String text) {
        mEmptyView.text.setText(text);
    }

    public void setEmptyReloadBtnVisible(boolean visible) {
        mEmptyView.button.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Changes only the empty page's button; the error page's button text is set with
     * setErrorReloadButtonText.
     */
    public void setReloadButtonText(String text) {
        mEmptyView.button.setText(text);
    }

    public void setErrorImage(int resId) {
        mErrorView.image.setImageResource(resId);
        mErrorView.image.setVisibility(VISIBLE);
    }

    public void setErrorText(String text) {
        mErrorView.text.setText(text);
    }

    public void setErrorReloadButtonText(String text) {
        mErrorView.button.setText(text);
    }

    public void setOnReloadListener(OnReloadListener listener) {
        mListener = listener;
    }

    /**
     * Image over text over button, centred; the image shows once one is set.
     */
    private class StateView extends LinearLayout {
        final ImageView image;
        final TextView text;
        final Button button;

        StateView(Context context, String defaultText) {
            super(context);
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            float density = getResources().getDisplayMetrics().density;
            image = new ImageView(context);
            image.setVisibility(GONE);
            addView(image, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            text = new TextView(context);
            text.setText(defaultText);
            text.setGravity(Gravity.CENTER);
            text.setTextColor(0xFF999999);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            LinearLayout.LayoutParams textLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Margins are dp converted to pixels by density, for example 12 dp at density 2 is 24
            // px.
            textLp.topMargin = (int) (12 * density);
            addView(text, textLp);
            button = new Button(context);
            button.setText("重新加载");
            // mListener is read at click time, so a listener set after construction still works;
            // both pages pass their own button as v.
            button.setOnClickListener(v -> {
                if (mListener != null) mListener.onReload(v);
            });
            LinearLayout.LayoutParams buttonLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            buttonLp.topMargin = (int) (16 * density);
            addView(button, buttonLp);
        }
    }
}
