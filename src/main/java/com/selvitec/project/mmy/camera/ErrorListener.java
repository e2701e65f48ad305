/*
 * Two error callbacks, for a camera that fails to open and for missing audio permission.
 */
package com.selvitec.project.mmy.camera;

public interface ErrorListener {
    void onError(); //打开Camera失败回调

    void AudioPermissionError();    //没有录音权限
}
