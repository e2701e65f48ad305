/*
 * Static helpers that read session values from SPUtil through UiUtil's application context, build
 * request maps and toasts, look up package data, and load images with Glide. All image loaders
 * except glideImg and glideNoneFileImg cache every variant on disk, and all but glideImg skip
 * Glide's fade. The sized ones funnel through glideSized, which caps decoding with override and
 * adds a placeholder and error image only when errorRes is non-zero. They then go through load,
 * which routes null and String models to Glide's String overload.
 */
package com.selvitec.project.mmy.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * Session values (token, member id), request maps, toasts and the Glide image loaders.
 * The glideNoneImgN loaders decode at most N x N pixels (thumbnails of that size).
 */
public class NetUtil {

    /**
     * Server token saved at login; HomeNet sends it with every request.
     */
    public static String getToken() {
        return SPUtil.getString(UiUtil.getContext(), "token_key");
    }

    /**
     * Member id of the signed-in user ("" when signed out).
     */
    public static String getUser() {
        return SPUtil.getString(UiUtil.getContext(), "user_key");
    }

    /**
     * A fresh map for the request builders to fill with form fields.
     */
    public static HashMap<String, String> getUrlMap() {
        // A new map each call, so requests never share or leak fields into each other.
        return new HashMap<>();
    }

    public static void getShortToastByString(String msg) {
        // Uses the application context, so it works after a screen is gone; Toast.makeText still
        // needs a thread with a Looper.
        Toast.makeText(UiUtil.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static String getVersion() {
        try {
            Context context = UiUtil.getContext();
            // Reads this app's own package with flag 0, which is enough for versionName.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Null or empty becomes "", so the value can go into a request map.
     */
    public static String isStringNull(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }

    /**
     * Whether an app with this package name is installed (used for the map apps).
     */
    public static boolean isAvilible(Context context, String packageName) {
        // On recent Android versions, the returned list holds only packages visible to this app.
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        if (packages != null) {
            for (PackageInfo info : packages) {
                if (TextUtils.equals(info.packageName, packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Caps the input at maxLength characters; minLength is not enforced while typing.
     */
    public static void setEtFilter(EditText editText, int minLength, int maxLength) {
        // setFilters replaces any filter the field had, such as one from an XML maxLength:
        // setEtFilter(et, 2, 20) leaves 20 as the only cap.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public static void glideImg(Context context, String url, ImageView imageView) {
        // The url goes straight to Glide's String load and keeps its default animation.
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    public static void glideNoneImg(Context context, Object model, ImageView imageView) {
        load(context, model).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(imageView);
    }

    public static void glideNoneFileImg(Context context, File file, ImageView imageView) {
        // No disk cache strategy is set, so Glide's default applies to local files.
        Glide.with(context).load(file).dontAnimate().into(imageView);
    }

    public static void glideNoneImg180(Context context, Object model, ImageView imageView) {
        // An errorRes of 0 means no placeholder or error image.
        glideSized(context, model, imageView, 180, 0);
    }

    public static void glideNoneImg180(Context context, Object model, ImageView imageView, int errorRes) {
        glideSized(context, model, imageView, 180, errorRes);
    }

    public static void glideNoneImg360(Context context, Object model, ImageView imageView) {
        glideSized(context, model, imageView, 360, 0);
    }

    public static void glideNoneImg360(Context context, Object model, ImageView imageView, int errorRes) {
        glideSized(context, model, imageView, 360, errorRes);
    }

    public static void glideNoneImg388(Context context, Object model, ImageView imageView) {
        glideSized(context, model, imageView, 388, 0);
    }

    public static void glideNoneImg680(Context context, Object model, ImageView imageView) {
        glideSized(context, model, imageView, 680, 0);
    }

    public static void glideNoneImg750(Context context, Object model, ImageView imageView) {
        glideSized(context, model, imageView, 750, 0);
    }

    private static void glideSized(Context context, Object model, ImageView imageView, int size, int errorRes) {
        // The same resource serves as the placeholder while loading and as the image on failure.
        if (errorRes != 0) {
            load(context, model).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()
                    .override(size, size).placeholder(errorRes).error(errorRes).into(imageView);
        } else {
            load(context, model).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()
                    .override(size, size).into(imageView);
        }
    }

    /**
     * Glide's generic load() cannot take a null model, and avatars are often null; a null or
     * String model goes through load(String), which shows nothing for null.
     */
    private static DrawableTypeRequest<?> load(Context context, Object model) {
        RequestManager manager = Glide.with(context);
        if (model == null || model instanceof String) {
            // Overloads are chosen at compile time, so the cast is what sends a null model to
            // load(String).
            return manager.load((String) model);
        }
        return manager.load(model);
    }
}
