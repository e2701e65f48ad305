/*
 * Loads a banner image from the path string into an ImageView with Glide, center-cropping it to
 * the view; any exception, such as a non-String path, is caught and only printed.
 */
package com.selvitec.project.mmy.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class BannerImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        try {
            String[] split = ((String) path).split("[?]");
            Glide.with(context)
                    .load(path)
                    .centerCrop()
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

}
