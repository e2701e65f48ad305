/* Stand-in for the Tencent location SDK (com.tencent.map.geolocation), written from the app's callers: answers the place set by the system properties mmy.location.lat / mmy.location.lng. */
package com.tencent.map.geolocation;

/** Options of a location request; kept, every request gets one fix. */
public class TencentLocationRequest {
    private long interval;
    private boolean allowGPS;
    private int requestLevel;

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public TencentLocationRequest setAllowGPS(boolean allowGPS) {
        this.allowGPS = allowGPS;
        return this;
    }

    public TencentLocationRequest setRequestLevel(int requestLevel) {
        this.requestLevel = requestLevel;
        return this;
    }
}
