/*
 * Callback that receives a progress bar's current value and its maximum.
 */
package com.selvitec.project.mmy.view;

/**
 * 进度条接口
 */

public interface OnProgressBarListener {
    void onProgressChange(int current, int max);
}
