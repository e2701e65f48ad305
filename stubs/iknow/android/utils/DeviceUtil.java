/* Stand-in for the iknow android utils library (iknow.android.utils), written from the app's callers. */
package iknow.android.utils;

/** Screen facts. */
public class DeviceUtil {

    /** Screen width in pixels; needs BaseUtils.init. */
    public static int getDeviceWidth() {
        return BaseUtils.getContext().getResources().getDisplayMetrics().widthPixels;
    }
}
