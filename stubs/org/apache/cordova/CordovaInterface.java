/* Stand-in for the Cordova Android framework (org.apache.cordova), written from the app's callers; the served framework 10+ is built on AndroidX and does not join this support-library app. */
package org.apache.cordova;

import android.app.Activity;

/** What a plugin sees of the screen hosting the web page. */
public interface CordovaInterface {
    Activity getActivity();
}
