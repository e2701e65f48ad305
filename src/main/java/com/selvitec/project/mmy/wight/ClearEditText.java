/*
 * The clear mark sits in the right compound-drawable slot. updateClearIcon adds or removes it on
 * every focus change and text change. onTouchEvent empties the field when a tap lands on the mark,
 * and the text watcher then removes it.
 */
package com.selvitec.project.mmy.wight;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Search field with a clear mark at its right end while it has focus and text; tapping the mark
 * empties it.
 */
public class ClearEditText extends AppCompatEditText {

    private Drawable mClearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        // Passing editTextStyle keeps the standard EditText look, which a default style of 0 would
        // not apply.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mClearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        int size = (int) (getTextSize() * 1.2f);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set here, to a
        // square 1.2 times the text size.
        mClearDrawable.setBounds(0, 0, size, size);
        updateClearIcon();
        // A view holds a single focus listener, so a later setOnFocusChangeListener call would
        // replace this one and the mark would stop following focus.
        setOnFocusChangeListener((v, hasFocus) -> updateClearIcon());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void updateClearIcon() {
        if (mClearDrawable == null) return;
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] d = getCompoundDrawables();
        // The left, top and bottom drawables pass through unchanged.
        setCompoundDrawables(d[0], d[1], show ? mClearDrawable : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The hit area spans from the start of the right drawable area, its drawable padding
            // included, to the inner edge of the right padding.
            int left = getWidth() - getTotalPaddingRight();
            if (event.getX() >= left && event.getX() <= getWidth() - getPaddingRight()) {
                setText("");
            }
        }
        // The event still goes to EditText, so focus and cursor handling are kept.
        return super.onTouchEvent(event);
    }
}
