/*
 * The menu is laid out past the right edge, and the whole layout scrolls horizontally between 0
 * (closed) and the menu's width (open). onInterceptTouchEvent decides when a horizontal drag
 * belongs to the row, onTouchEvent follows the finger and snaps on release, and smoothTo with
 * computeScroll animates the snap. mDownX, mLastX and mDragging carry one gesture across these
 * calls.
 */
package com.selvitec.project.mmy.wight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.selvitec.project.mmy.R;

/**
 * List row that swipes left to uncover a menu on its right. Its children are the row itself
 * (id content) and the menu (id right), which sits just past the right edge.
 */
public class EasySwipeMenuLayout extends ViewGroup {

    private boolean mCanLeftSwipe = true;
    private final Scroller mScroller;
    private final int mTouchSlop;
    private float mDownX, mLastX;
    private boolean mDragging;

    public EasySwipeMenuLayout(Context context) {
        this(context, null);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCanLeftSwipe(boolean canLeftSwipe) {
        mCanLeftSwipe = canLeftSwipe;
        // Turning swipes off closes an open menu at once, without animation.
        if (!canLeftSwipe && getScrollX() != 0) {
            scrollTo(0, 0);
        }
    }

    private View content() {
        View v = findViewById(R.id.content);
        // findViewById also searches deeper descendants; the fallback takes the first child, so at
        // least one child is required.
        return v != null ? v : getChildAt(0);
    }

    private View menu() {
        View v = findViewById(R.id.right);
        return v != null ? v : (getChildCount() > 1 ? getChildAt(1) : null);
    }

    private int menuWidth() {
        View menu = menu();
        return menu == null ? 0 : menu.getMeasuredWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = content();
        View menu = menu();
        // The content is measured against the parent's spec, then measured again at exactly the
        // resolved row width and its own height, so it always fills the row.
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int width = resolveSize(content.getMeasuredWidth(), widthMeasureSpec);
        int height = content.getMeasuredHeight();
        content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        if (menu != null) {
            // the menu takes the row's height and its own width
            measureChild(menu, MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = content();
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        View menu = menu();
        if (menu != null) {
            // Starting the menu at the content's width keeps it just outside the visible area
            // until the layout scrolls.
            int left = content.getMeasuredWidth();
            menu.layout(left, 0, left + menu.getMeasuredWidth(), menu.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Math.abs means a drag either way beyond the touch slop takes over the gesture;
                // disallowing the parent stops, for example, a scrolling list from taking the
                // gesture mid-swipe.
                if (mCanLeftSwipe && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // a tap on the row while the menu is open closes it instead of opening the row
                if (getScrollX() > 0 && ev.getX() < getWidth() - getScrollX()) {
                    // Event x is in unscrolled view coordinates: with width 1000 and scrollX 200
                    // the menu shows over 800..1000, so a tap below 800 closes it.
                    smoothTo(0);
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming ACTION_DOWN is what lets later moves reach this method when no child
                // took the touch.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mCanLeftSwipe) break;
                mDragging = true;
                // Moves by the finger's travel since the last event, clamped to 0..menuWidth:
                // scrollX 50, last x 400 and new x 370 give 80.
                int x = (int) (getScrollX() + mLastX - ev.getX());
                scrollTo(Math.max(0, Math.min(x, menuWidth())), 0);
                mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    // Snaps open past the halfway point: with a 200 px menu, scrollX 120 opens to
                    // 200 and 90 closes to 0.
                    smoothTo(getScrollX() > menuWidth() / 2 ? menuWidth() : 0);
                    mDragging = false;
                }
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void smoothTo(int x) {
        // Animates over 200 ms, and computeScroll applies each step.
        mScroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 200);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            // Asks for another frame until the scroller finishes.
            postInvalidate();
        }
    }
}
