/*
 * Corrects the text after each edit, one change at a time: an edit to the Editable inside
 * afterTextChanged calls the watcher again, so each fix returns and the next call checks the
 * result. getMoneyText then drops a trailing point for the caller.
 */
package com.selvitec.project.mmy.wight;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * Amount field: digits and one point with at most two decimals. Kept by a watcher rather than a
 * filter, because the pay screen replaces the filters with its own length limit.
 */
public class MoneyEditText extends AppCompatEditText {

    public MoneyEditText(Context context) {
        this(context, null);
    }

    public MoneyEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public MoneyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // A leading point gets a 0; e.g. ".123" becomes "0.123", and the next pass keeps
                // that 0 and cuts the text to "0.12".
                if (text.startsWith(".")) {
                    s.insert(0, "0");
                    return;
                }
                // "05" becomes "5"
                if (text.length() > 1 && text.startsWith("0") && text.charAt(1) != '.') {
                    // One zero per pass, so "005" goes to "05" and then to "5"; a lone "0" or "0."
                    // stays.
                    s.delete(0, 1);
                    return;
                }
                int point = text.indexOf('.');
                // Digits beyond the second decimal are cut; e.g. "3.14159" has five, so everything
                // from index 4 is deleted, leaving "3.14".
                if (point >= 0 && text.length() - point - 1 > 2) {
                    s.delete(point + 3, s.length());
                }
            }
        });
    }

    /**
     * The amount as typed, without a dangling point; "" when empty.
     */
    public String getMoneyText() {
        String text = getText() == null ? "" : getText().toString().trim();
        // E.g. "12." gives "12"; a lone "." never stays, since the watcher turns it into "0.",
        // which gives "0".
        if (text.endsWith(".")) {
            text = text.substring(0, text.length() - 1);
        }
        return text;
    }
}
