/* Stand-in for the Cordova Android framework (org.apache.cordova), written from the app's callers; the served framework 10+ is built on AndroidX and does not join this support-library app. */
package org.apache.cordova;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Base of a native plugin that a web page calls. The hosting screen calls initialize once, then
 * execute (on the main thread) for each call of the page, if shouldAllowBridgeAccess allows the
 * page's URL.
 */
public class CordovaPlugin {
    protected CordovaInterface cordova;

    public void initialize(CordovaInterface cordova) {
        this.cordova = cordova;
    }

    /** @return false: the action is unknown to this plugin */
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        return false;
    }

    /**
     * Pages from the app itself (file:), from its own server (the mmy.api.base setting) or from
     * its own sites (app.example, e.g. the agreement page; dating.example, the member guide).
     */
    public Boolean shouldAllowBridgeAccess(String url) {
        // Cordova's default returns null and leaves the choice to the app's allow-list, while this
        // stub decides from the URL itself.
        if (url == null) return false;
        String base = System.getProperty("mmy.api.base", "http://api.app.example/");
        String host = android.net.Uri.parse(url).getHost();
        return url.startsWith("file://") || url.startsWith(base) || host != null && (host.endsWith("app.example") || host.endsWith("dating.example"));
    }
}
