/*
 * Reformats the whole text after every edit: it strips all non-digits, rebuilds the groups and
 * replaces the text only when the result differs. mFormatting keeps that replace, which calls the
 * watcher again, from reformatting its own output.
 */
package com.selvitec.project.mmy.wight;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * Mobile number field shown in groups, "138 0013 8000"; getContent gives the bare digits.
 */
public class RongDivisionEditText extends AppCompatEditText {

    private boolean mFormatting;

    public RongDivisionEditText(Context context) {
        this(context, null);
    }

    public RongDivisionEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public RongDivisionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_PHONE);
        // 11 digits and the two spaces
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mFormatting) return;
                // Works from the digits alone, so a deleted space is simply put back and pasted
                // text with dashes or spaces is regrouped.
                String digits = s.toString().replaceAll("[^0-9]", "");
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < digits.length(); i++) {
                    // Spaces go before the 4th and 8th digits; e.g. "13800138000" becomes "138
                    // 0013 8000", 13 characters.
                    if (i == 3 || i == 7) sb.append(' ');
                    sb.append(digits.charAt(i));
                }
                // Comparing first skips the replace when the text is already formatted.
                if (!sb.toString().equals(s.toString())) {
                    mFormatting = true;
                    s.replace(0, s.length(), sb);
                    mFormatting = false;
                }
            }
        });
    }

    public String getContent() {
        // Drops the spaces and any other non-digit; "" when there is no text.
        return getText() == null ? "" : getText().toString().replaceAll("[^0-9]", "");
    }
}
