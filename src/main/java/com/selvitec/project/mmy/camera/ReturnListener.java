/*
 * A single no-argument callback, onReturn, that passes no data.
 */
package com.selvitec.project.mmy.camera;

public interface ReturnListener {
    void onReturn();
}
