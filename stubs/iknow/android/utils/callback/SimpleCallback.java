/* Stand-in for the iknow android utils library (iknow.android.utils), written from the app's callers. */
package iknow.android.utils.callback;

/** A one-result callback. */
public interface SimpleCallback {
    void success(Object obj);
}
