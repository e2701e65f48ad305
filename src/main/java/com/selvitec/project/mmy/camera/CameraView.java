package com.selvitec.project.mmy.camera;

import android.graphics.Bitmap;

/**
 * Switches the camera screen between reset, confirmed result, picture review and video playback.
 */
public interface CameraView {
    /**
     * @Description 重置状态
     */
    void resetState(int type);
    /**
     * @Description 确认状态 是否保存
     */
    void confirmState(int type);

    /**
     * @Description 显示类型
     */
    void showPicture(Bitmap bitmap, boolean isVertical);
    /**
     * @Description 播放类型
     */
    void playVideo(Bitmap firstFrame, String url);
    /**
     * @Description 停止播放
     */
    void stopVideo();
    /**
     * @Description 启动Camera预览回调
     */
    void startPreviewCallback();
}
