/* Stand-in for the Tencent location SDK (com.tencent.map.geolocation), written from the app's callers: answers the place set by the system properties mmy.location.lat / mmy.location.lng. */
package com.tencent.map.geolocation;

/** A position fix. */
public interface TencentLocation {
    int ERROR_OK = 0;

    double getLatitude();

    double getLongitude();
}
