/*
 * Delivers a captured bitmap, or a recorded video's location with its first frame.
 */
package com.selvitec.project.mmy.camera;

import android.graphics.Bitmap;

public interface JCameraListener {
    void captureSuccess(Bitmap bitmap);    //拍照回调

    void recordSuccess(String url, Bitmap firstFrame); //录制视频成功回调
}
