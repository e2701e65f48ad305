/*
 * Makes each view visible, then animates it from 200 px below its place and fully transparent up
 * to its place and fully opaque, over 300 ms.
 */
package com.selvitec.project.mmy.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.List;

/**
 * Shows the icons of a share sheet rising into place one after another.
 */
public class AnimatorUpUtil {

    public static void anim(List<? extends View> views) {
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            view.setVisibility(View.VISIBLE);
            AnimatorSet set = new AnimatorSet();
            set.playTogether(ObjectAnimator.ofFloat(view, "translationY", 200f, 0f),
                    ObjectAnimator.ofFloat(view, "alpha", 0f, 1f));
            set.setDuration(300);
            // The delay grows by 50 ms per index, so the fourth view (index 3) starts at 150 ms
            // and settles at 450 ms.
            set.setStartDelay(i * 50L);
            set.start();
        }
    }
}
