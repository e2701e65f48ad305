/* Stand-in for the Cordova Android framework (org.apache.cordova), written from the app's callers; the served framework 10+ is built on AndroidX and does not join this support-library app. */
package org.apache.cordova;

import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Answer of one call from the web page: success or error runs, in the page,
 * window.cordovaCallback(callbackId, ok, message) when the page defines it.
 */
public class CallbackContext {
    private final String callbackId;
    private final WebView webView;

    public CallbackContext(String callbackId, WebView webView) {
        this.callbackId = callbackId;
        this.webView = webView;
    }

    public void success(String message) {
        send(true, message);
    }

    public void error(String message) {
        send(false, message);
    }

    /**
     * Unlike Cordova, this stub sends every answer, even a second one for the same id, and skips
     * the cordova.js bridge.
     */
    private void send(boolean ok, String message) {
        final String js = "window.cordovaCallback && window.cordovaCallback(" + JSONObject.quote(callbackId)
                + ", " + ok + ", " + JSONObject.quote(message) + ");";
        webView.post(() -> webView.evaluateJavascript(js, null));
    }
}
