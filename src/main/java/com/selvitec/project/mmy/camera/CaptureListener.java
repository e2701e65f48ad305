/*
 * Callbacks for taking a picture, the recording lifecycle, zoom and errors; CaptureLayout raises
 * every recording one.
 */
package com.selvitec.project.mmy.camera;

public interface CaptureListener {
    void takePictures();

    void recordShort(long time);

    void recordStart();

    void recordEnd(long time);

    void recordZoom(float zoom);

    void recordError();
}
