/*
 * Only a factory over the shared bar: the screens bind views through the base setters and get
 * keyboard and emoji panel handling unchanged.
 */
package com.selvitec.project.mmy.wight;

import android.app.Activity;

/**
 * Comment bar of the topic, article and video screens: keyboard and emoji panel only; the screen
 * sends the comment itself.
 */
public class EmotionInputTopic extends EmotionInputBase<EmotionInputTopic> {

    private EmotionInputTopic(Activity activity) {
        super(activity);
    }

    public static EmotionInputTopic with(Activity activity) {
        return new EmotionInputTopic(activity);
    }
}
