/*
 * One shared listener serves every emoji grid. Screens call attachToEditText when they take the
 * grids, and each click looks up the clicked adapter item's code in
 * EmotionUtils.EMOTION_STATIC_MAP, then inserts it into whichever EditText was attached last. The
 * code is inserted as text, with an ImageSpan over it when the drawable loads, so the field's
 * text, and anything sent from it, still carries the code.
 */
package com.selvitec.project.mmy.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.widget.AdapterView;
import android.widget.EditText;

/**
 * Routes clicks on the emoji grids to the EditText of the current screen: the emoji's code
 * ("[微笑]") goes in at the cursor, drawn with its image from EmotionUtils.
 */
public class GlobalOnItemClickManagerUtils {

    private static GlobalOnItemClickManagerUtils sInstance;
    private final Context mContext;
    private EditText mEditText;

    private GlobalOnItemClickManagerUtils(Context context) {
        // Only the application context is kept, since the singleton outlives any screen; the
        // context passed to later getInstance calls is ignored.
        mContext = context.getApplicationContext();
    }

    public static GlobalOnItemClickManagerUtils getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new GlobalOnItemClickManagerUtils(context);
        }
        return sInstance;
    }

    /**
     * The screen shown last owns the emoji grids, so it replaces any earlier EditText.
     */
    public void attachToEditText(EditText editText) {
        mEditText = editText;
    }

    /**
     * For the emoji grids, whose adapters hold the emoji codes.
     */
    public AdapterView.OnItemClickListener getOnItemClickListener() {
        return (parent, view, position, id) -> {
            Object item = parent.getAdapter().getItem(position);
            // Clicks before any field is attached, or on items that are not String codes, do
            // nothing; a code missing from the map is ignored too.
            if (mEditText == null || !(item instanceof String)) {
                return;
            }
            String code = (String) item;
            Integer res = EmotionUtils.EMOTION_STATIC_MAP.get(code);
            if (res == null) {
                return;
            }
            SpannableString span = new SpannableString(code);
            Drawable drawable = ContextCompat.getDrawable(mContext, res);
            if (drawable != null) {
                // The emoji is drawn at 1.3 times the text size: 40 px text gives a 52 px square.
                int size = (int) (mEditText.getTextSize() * 1.3f);
                drawable.setBounds(0, 0, size, size);
                span.setSpan(new ImageSpan(drawable), 0, code.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // getSelectionStart is -1 when the field has no cursor; clamping to 0 inserts at the
            // start instead of failing.
            int start = Math.max(mEditText.getSelectionStart(), 0);
            mEditText.getText().insert(start, span);
        };
    }
}
