/*
 * A libffmpeg binary-run response handler whose success and failure callbacks both ignore their
 * message.
 */
package com.selvitec.project.mmy.utils;

import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;

public class CompressVideoListener extends ExecuteBinaryResponseHandler {
    @Override
    public void onSuccess(String message) {
    }

    @Override
    public void onFailure(String message) {
    }
}
