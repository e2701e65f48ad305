/*
 * Gives the chat code a single lazily created Gson shared across calls.
 */
package com.selvitec.project.mmy.tim;

import com.google.gson.Gson;

public class GsonUtil {

    /**
     * The holder class is loaded, and the Gson built, only on the first getGsonInstance call.
     */
    private static class GsonHolder {
        private static final Gson INSTANCE = new Gson();
    }

    public static Gson getGsonInstance() {
        return GsonHolder.INSTANCE;
    }
}
