/* Stand-in for the Umeng share SDK (com.umeng.socialize), written from the app's callers: sharing is an outside service, so a share only reports success to its listener. */
package com.umeng.socialize;

/** Keys of the share platforms; kept nowhere, nothing is shared. */
public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
    }
}
