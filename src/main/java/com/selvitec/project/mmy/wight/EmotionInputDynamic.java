/*
 * Adds to the shared bar only a factory and a way to close the emoji panel; the dynamic screen
 * binds views through the base setters and reads the EditText itself.
 */
package com.selvitec.project.mmy.wight;

import android.app.Activity;

/**
 * Comment bar of the dynamic detail screen: keyboard and emoji panel; the screen sends.
 */
public class EmotionInputDynamic extends EmotionInputBase<EmotionInputDynamic> {

    private EmotionInputDynamic(Activity activity) {
        super(activity);
    }

    public static EmotionInputDynamic with(Activity activity) {
        return new EmotionInputDynamic(activity);
    }

    /**
     * Closes the emoji panel after a comment went out, leaving the keyboard to the caller.
     */
    public void hideBottomInput() {
        hideEmotionLayout(false);
    }
}
