/*
 * Banner loader that rebuilds the image URL with a fixed resize-and-quality query and loads it
 * through Glide with no animation, full disk caching and fit-center scaling; exceptions are
 * printed and swallowed.
 */
package com.selvitec.project.mmy.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        try {
            // Keeping only the part before the first '?' avoids a doubled query, e.g. "a.jpg?v=2"
            // becomes "a.jpg"; a URL without '?' is kept whole.
            String[] split = ((String) path).split("[?]");
            Glide.with(context)
                    .load(split[0] + "?x-oss-process=image/resize,m_fill,w_680,h_600,limit_0/auto-orient,1/quality,q_90")
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .fitCenter()
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

}
