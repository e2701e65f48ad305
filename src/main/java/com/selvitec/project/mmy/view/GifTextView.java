/*
 * Builds a spannable copy of the text and lays an ImageSpan of the drawable over each bracketed
 * code that EmotionUtils.EMOTION_STATIC_MAP knows. Codes it does not know, and codes whose
 * drawable cannot be loaded, stay as plain text.
 */
package com.selvitec.project.mmy.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import com.selvitec.project.mmy.utils.EmotionUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Chat text view that shows emoji codes such as "[微笑]" as their EmotionUtils images, sized to the
 * text.
 */
public class GifTextView extends AppCompatTextView {

    /**
     * Matches a "[", at least one character that is neither bracket, then "]"; for "[[ab]" only
     * "[ab]" matches, and "[]" never does.
     */
    private static final Pattern EMOTION = Pattern.compile("\\[[^\\[\\]]+\\]");

    public GifTextView(Context context) {
        super(context);
    }

    public GifTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param handler the list's UI handler; the emoji are still images, so nothing is posted to it
     * @param isGif   whether to animate; the app's emoji are still images, so they never do
     */
    public void setSpanText(Handler handler, String text, boolean isGif) {
        if (text == null) {
            setText(null);
            return;
        }
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        // Emoji squares are 1.3 times the text size, for example 52 px for 40 px text.
        int size = (int) (getTextSize() * 1.3f);
        Matcher m = EMOTION.matcher(text);
        while (m.find()) {
            Integer res = EmotionUtils.EMOTION_STATIC_MAP.get(m.group());
            if (res == null) continue;
            Drawable d = ContextCompat.getDrawable(getContext(), res);
            if (d == null) continue;
            d.setBounds(0, 0, size, size);
            // The match indexes come from the original text, which equals the builder's contents
            // because nothing is inserted or removed; the code's characters stay in the text under
            // the image.
            sb.setSpan(new ImageSpan(d, ImageSpan.ALIGN_BOTTOM), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(sb);
    }
}
