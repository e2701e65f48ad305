/*
 * Cancel and confirm callbacks; CaptureLayout fires them from its back and confirm views.
 */
package com.selvitec.project.mmy.camera;

public interface TypeListener {
    void cancel();
    void confirm();
}
