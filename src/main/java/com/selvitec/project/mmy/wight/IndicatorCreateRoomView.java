/*
 * Only changes the dot colours: set after the super constructor, they replace the IndicatorView
 * defaults before any initIndicator call paints the dots.
 */
package com.selvitec.project.mmy.wight;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Page dots of the room topic pages of the create-room screen.
 */
public class IndicatorCreateRoomView extends IndicatorView {

    public IndicatorCreateRoomView(Context context) {
        this(context, null);
    }

    public IndicatorCreateRoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSelectedColor = 0xFFE8546B;
        mNormalColor = 0xFFDDDDDD;
    }
}
