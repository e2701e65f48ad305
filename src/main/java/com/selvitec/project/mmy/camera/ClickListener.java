/*
 * A no-argument click callback; CaptureLayout keeps a left and a right instance.
 */
package com.selvitec.project.mmy.camera;

public interface ClickListener {
    void onClick();
}
