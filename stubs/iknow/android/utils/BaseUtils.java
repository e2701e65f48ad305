/* Stand-in for the iknow android utils library (iknow.android.utils), written from the app's callers. */
package iknow.android.utils;

import android.content.Context;

/** Keeps the application context for the other helpers. */
public class BaseUtils {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        return context;
    }
}
