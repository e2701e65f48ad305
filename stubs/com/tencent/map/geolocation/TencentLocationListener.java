/* Stand-in for the Tencent location SDK (com.tencent.map.geolocation), written from the app's callers: answers the place set by the system properties mmy.location.lat / mmy.location.lng. */
package com.tencent.map.geolocation;

/** Receives position fixes. */
public interface TencentLocationListener {
    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
