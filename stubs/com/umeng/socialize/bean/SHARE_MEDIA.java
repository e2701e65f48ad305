/* Stand-in for the Umeng share SDK (com.umeng.socialize), written from the app's callers: sharing is an outside service, so a share only reports success to its listener. */
package com.umeng.socialize.bean;

/** Share targets. */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE,
    SINA
}
