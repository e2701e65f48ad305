/*
 * Callbacks for a video trim: its start, its finish with a string argument, and its cancellation.
 */
package com.selvitec.project.mmy.utils;

public interface TrimVideoListener {

    void onStartTrim();

    void onFinishTrim(String url);

    void onCancel();
}
