/*
 * Rebuilds the banner URL with the same fixed resize-and-quality query as the plain Glide loader,
 * but blurs the fit-centered image with a BlurTransformation before it reaches the view;
 * exceptions are printed and swallowed.
 */
package com.selvitec.project.mmy.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class GlideTransImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        try {
            // split[0] is the URL before any '?', so an existing query is replaced rather than
            // appended to.
            String[] split = ((String) path).split("[?]");
            Glide.with(context)
                    .load(split[0] + "?x-oss-process=image/resize,m_fill,w_680,h_600,limit_0/auto-orient,1/quality,q_90")
                    .fitCenter()
                    .bitmapTransform(new BlurTransformation(context, 25, 3))
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
