/*
 * Replaces the selected and normal dot colours once IndicatorView's constructor has run; the
 * normal colour is translucent, so what lies behind shows through.
 */
package com.selvitec.project.mmy.wight;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Page dots of the shop banner of the home list.
 */
public class IndicatorShopView extends IndicatorView {

    public IndicatorShopView(Context context) {
        this(context, null);
    }

    public IndicatorShopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSelectedColor = 0xFFFFFFFF;
        mNormalColor = 0x88FFFFFF;
    }
}
