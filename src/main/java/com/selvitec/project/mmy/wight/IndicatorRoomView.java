/*
 * Overrides both dot colours in its constructor, after IndicatorView set its own, so every dot
 * painted later uses them; the normal dot is translucent.
 */
package com.selvitec.project.mmy.wight;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Page dots of the gift panel of the voice room, on its dark background.
 */
public class IndicatorRoomView extends IndicatorView {

    public IndicatorRoomView(Context context) {
        this(context, null);
    }

    public IndicatorRoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSelectedColor = 0xFFFFFFFF;
        mNormalColor = 0x66FFFFFF;
    }
}
