/* Stand-in for the Umeng share SDK (com.umeng.socialize), written from the app's callers: sharing is an outside service, so a share only reports success to its listener. */
package com.umeng.socialize.media;

import android.content.Context;

/** An image to share, by URL. */
public class UMImage {
    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
