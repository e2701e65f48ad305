/*
 * Cordova plugin that handles only the "backApp" action from JavaScript: it shows the first
 * argument as a short Toast and then echoes it back through the callback, while every other action
 * is reported as unhandled.
 */
package com.selvitec.project.mmy.plugin;

import android.util.Log;
import android.widget.Toast;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * This class echoes a string called from JavaScript.
 */
public class mmyPlugin extends CordovaPlugin {

    private static final String TAG = "mmyPlugin";
    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        Log.d(TAG, "execute: "+action);
        // Returning false for any other action lets Cordova report an invalid action to the
        // JavaScript caller.
        if ("backApp".equals(action)) {
            // getString(0) throws JSONException when the argument array is empty, and that
            // exception leaves execute.
            String message = args.getString(0);
            Toast.makeText(cordova.getActivity(), message, Toast.LENGTH_SHORT).show();
            this.coolMethod(message, callbackContext);
            return true;
        }
        return false;
    }

    /**
     * A non-empty message goes back to success unchanged, and a null or empty one goes to error,
     * though the Toast in execute has already been shown by then.
     */
    private void coolMethod(String message, CallbackContext callbackContext) {
        if (message != null && message.length() > 0) {
            callbackContext.success(message);
        } else {
            callbackContext.error("Expected one non-empty string argument.");
        }
    }

    @Override
    public Boolean shouldAllowBridgeAccess(String url) {
        return super.shouldAllowBridgeAccess(url);
    }
}
