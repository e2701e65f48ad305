/*
 * Builds 500 ms vertical slide animations whose offsets are fractions of the view's own height:
 * one slides a view down by that height, the other slides it back.
 */
package com.selvitec.project.mmy.utils;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class AnimationUtil {

    private static final String TAG = AnimationUtil.class.getSimpleName();

    public static TranslateAnimation moveToViewBottom() {
        // Y runs from 0 to 1.0 of the view's own height, so a 200 px view ends 200 px below where
        // it started, while X stays at 0.
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        mHiddenAction.setDuration(500);
        return mHiddenAction;

    }

    public static TranslateAnimation moveToViewLocation() {
        // Mirror of moveToViewBottom: it starts one view height below and ends at offset 0.
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0);
        mHiddenAction.setDuration(500);
        return mHiddenAction;
    }

}
