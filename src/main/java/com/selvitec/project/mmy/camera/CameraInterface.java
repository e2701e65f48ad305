/*
 * Declares only the one-method focus callback and holds no camera state.
 */
package com.selvitec.project.mmy.camera;

/**
 * Camera control of the recording screen; its states report focus through FocusCallback.
 */
public class CameraInterface {

    public interface FocusCallback {
        void focusSuccess();
    }
}
