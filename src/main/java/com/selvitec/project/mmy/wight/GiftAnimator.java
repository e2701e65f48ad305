/*
 * Builds one 1000ms ObjectAnimator over scale and rotation from keyframes and returns it
 * unstarted, so the caller starts, repeats or cancels it.
 */
package com.selvitec.project.mmy.wight;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;

/**
 * The "tada" wiggle of the gift mark in the conversation list: a short grow and shake.
 */
public class GiftAnimator {

    /**
     * @param shakeFactor rotation in degrees of each shake
     */
    public static ValueAnimator tada(ImageView view, float shakeFactor) {
        // Scale dips to 0.9 for the first 20%, reaches 1.1 by 30% and holds it to 90%, then
        // returns to 1; X and Y match so the image keeps its shape.
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0f, 1f), Keyframe.ofFloat(.1f, .9f), Keyframe.ofFloat(.2f, .9f),
                Keyframe.ofFloat(.3f, 1.1f), Keyframe.ofFloat(.9f, 1.1f), Keyframe.ofFloat(1f, 1f));
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                Keyframe.ofFloat(0f, 1f), Keyframe.ofFloat(.1f, .9f), Keyframe.ofFloat(.2f, .9f),
                Keyframe.ofFloat(.3f, 1.1f), Keyframe.ofFloat(.9f, 1.1f), Keyframe.ofFloat(1f, 1f));
        Keyframe[] shakes = new Keyframe[11];
        shakes[0] = Keyframe.ofFloat(0f, 0f);
        for (int i = 1; i < 10; i++) {
            // grow phase holds still, then it rocks left and right
            float angle = i < 3 ? -shakeFactor : (i % 2 == 1 ? shakeFactor : -shakeFactor);
            shakes[i] = Keyframe.ofFloat(i / 10f, angle);
        }
        shakes[10] = Keyframe.ofFloat(1f, 0f);
        PropertyValuesHolder rotate = PropertyValuesHolder.ofKeyframe(View.ROTATION, shakes);
        return ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY, rotate).setDuration(1000);
    }
}
