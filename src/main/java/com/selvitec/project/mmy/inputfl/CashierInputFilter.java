/*
 * Checks each edit of a money field by building the text as it would read after the edit, and
 * drops the inserted text when the result breaks the format or exceeds the limit.
 */
package com.selvitec.project.mmy.inputfl;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Money input: digits with one point, at most two decimals, and no more than MAX_VALUE.
 */
public class CashierInputFilter implements InputFilter {

    private static final double MAX_VALUE = 100000;
    private static final int POINTER_LENGTH = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Joins the text before the edit point, the inserted part and the rest; for example,
        // typing 5 after 12. gives 12.5.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) return null;
        // A null return keeps the edit as typed, and an empty return drops the inserted text. For
        // example, 12.345 fails here because three decimals exceed POINTER_LENGTH.
        if (!result.matches("\\d*(\\.\\d{0," + POINTER_LENGTH + "})?")) return "";
        // a lone point means "0."
        if (result.equals(".")) return source.toString().equals(".") && dest.length() == 0 ? "0." : "";
        // no leading zeros such as "05"
        if (result.length() > 1 && result.startsWith("0") && result.charAt(1) != '.') return "";
        // 100000 still passes, while 100000.01 and 100001 are dropped.
        if (Double.parseDouble(result) > MAX_VALUE) return "";
        return null;
    }
}
