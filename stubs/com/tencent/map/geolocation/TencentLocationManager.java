/* Stand-in for the Tencent location SDK (com.tencent.map.geolocation), written from the app's callers: answers the place set by the system properties mmy.location.lat / mmy.location.lng. */
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

/**
 * Answers each request once, on the given looper, with the place of the system properties
 * mmy.location.lat / mmy.location.lng (default: a city centre, 30.2741, 120.1551).
 */
public class TencentLocationManager {
    public static final int COORDINATE_TYPE_GCJ02 = 1;
    private static TencentLocationManager instance;
    private final Set<TencentLocationListener> listeners = new HashSet<>();
    private int coordinateType = COORDINATE_TYPE_GCJ02;

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) instance = new TencentLocationManager();
        return instance;
    }

    public void setCoordinateType(int coordinateType) {
        this.coordinateType = coordinateType;
    }

    /** @return 0: the request was accepted */
    public int requestLocationUpdates(TencentLocationRequest request, final TencentLocationListener listener, Looper looper) {
        listeners.add(listener);
        final double lat = Double.parseDouble(System.getProperty("mmy.location.lat", "30.2741"));
        final double lng = Double.parseDouble(System.getProperty("mmy.location.lng", "120.1551"));
        // Posts one fix and ignores the request's interval and the coordinate type, where the real
        // SDK keeps sending fixes from the device's position until removeUpdates.
        new Handler(looper).post(() -> {
            if (!listeners.contains(listener)) return;
            listener.onLocationChanged(new TencentLocation() {
                @Override
                public double getLatitude() {
                    return lat;
                }

                @Override
                public double getLongitude() {
                    return lng;
                }
            }, TencentLocation.ERROR_OK, "OK");
        });
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        listeners.remove(listener);
    }
}
