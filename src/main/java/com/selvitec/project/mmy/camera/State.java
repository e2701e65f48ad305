/*
 * Operations a camera state handles: starting, stopping and switching the preview on a surface
 * holder, focusing at a point with a callback, capture, record and stopRecord, cancel, confirm,
 * zoom and flash mode.
 */
package com.selvitec.project.mmy.camera;

import android.view.Surface;
import android.view.SurfaceHolder;

public interface State {
    void start(SurfaceHolder surfaceHolder, float screenProp);
    void stop();
    void foucs(float x, float y, CameraInterface.FocusCallback callback);
    void swtich(SurfaceHolder holder, float screenProp);
    void restart();
    void capture();
    void record(Surface surface, float screenProp);
    void stopRecord(boolean isShort, long time);
    void cancle(SurfaceHolder holder, float screenProp);
    void confirm();
    void zoom(float zoom,int type);
    void flash(String flashMode);
}
