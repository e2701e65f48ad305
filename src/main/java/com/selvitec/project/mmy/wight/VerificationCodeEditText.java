/*
 * Shows a numeric field of at most six characters as a row of six square boxes. The constructor
 * limits the input and hides the stock background and cursor. onDraw does not call the EditText
 * drawing: it sizes the boxes from the view, outlines each one, colours the next empty box while
 * focused and centres one typed character in each filled box.
 */
package com.selvitec.project.mmy.wight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * Six-digit SMS code field drawn as six boxes, one digit in each.
 */
public class VerificationCodeEditText extends AppCompatEditText {

    private static final int COUNT = 6;
    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public VerificationCodeEditText(Context context) {
        this(context, null);
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter keeps the text at six characters or fewer, so onDraw never has more
        // characters than boxes.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        setCursorVisible(false);
        setBackgroundColor(Color.TRANSPARENT);
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float gap = 8 * density;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        // The box side is the smaller of one sixth of the width left after five gaps and the inner
        // height. With 300 px of width, no padding, density 1 and a height of 50, it is (300 - 40)
        // / 6 ≈ 43.3 px.
        float box = Math.min((width - gap * (COUNT - 1)) / COUNT, getHeight() - getPaddingTop() - getPaddingBottom());
        // The row is centred on the full height, ignoring padding; in the case above, top is (50 -
        // 43.3) / 2 ≈ 3.3.
        float top = (getHeight() - box) / 2;
        String code = getText() == null ? "" : getText().toString();
        mTextPaint.setTextSize(getTextSize());
        mTextPaint.setColor(getCurrentTextColor());
        for (int i = 0; i < COUNT; i++) {
            float left = getPaddingLeft() + i * (box + gap);
            mRect.set(left, top, left + box, top + box);
            // the box waiting for the next digit is marked
            mBoxPaint.setColor(i == code.length() && isFocused() ? 0xFFE8546B : 0xFFBBBBBB);
            canvas.drawRoundRect(mRect, 4 * density, 4 * density, mBoxPaint);
            if (i < code.length()) {
                // ascent is negative and descent positive, so taking their mean away from the box
                // centre puts the middle of the glyph on that centre.
                float baseline = mRect.centerY() - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
                canvas.drawText(String.valueOf(code.charAt(i)), mRect.centerX(), baseline, mTextPaint);
            }
        }
    }
}
