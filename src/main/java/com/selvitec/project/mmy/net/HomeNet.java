/*
 * Builds the Retrofit HomeApi for backend calls and keeps one shared instance together with the
 * base URL it was built for. Each call reads the base URL setting, normalizes it, and reuses the
 * cached API unless the setting has changed. Every request made through the API carries the
 * current login token in a header.
 */
package com.selvitec.project.mmy.net;

import com.selvitec.project.mmy.net.api.HomeApi;
import com.selvitec.project.mmy.utils.NetUtil;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The backend client. The base URL is the setting mmy.api.base (a JVM system property; runs on
 * this machine point it at the stand-in server), by default the app's own host.
 */
public class HomeNet {

    private static final String DEFAULT_BASE = "http://api.app.example/";

    private static HomeApi sHomeApi;
    private static String sBaseUrl;

    /**
     * Rebuilt when the setting has changed since the last call.
     */
    public static synchronized HomeApi getHomeApi() {
        String base = System.getProperty("mmy.api.base", DEFAULT_BASE);
        // Retrofit rejects a base URL that does not end in a slash, so one is added here. A value
        // with or without the trailing slash then counts as the same setting.
        if (!base.endsWith("/")) {
            base = base + "/";
        }
        if (sHomeApi == null || !base.equals(sBaseUrl)) {
            // The server checks the login token on every request; it travels in this one header.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        // The token is read on every request, not when the client is built, so a
                        // later login takes effect without a rebuild. header() replaces any token
                        // header that a call set itself.
                        Request request = chain.request().newBuilder()
                                .header("token", NetUtil.isStringNull(NetUtil.getToken()))
                                .build();
                        return chain.proceed(request);
                    })
                    .build();
            sHomeApi = new Retrofit.Builder()
                    .baseUrl(base)
                    .client(client)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(HomeApi.class);
            sBaseUrl = base;
        }
        return sHomeApi;
    }
}
