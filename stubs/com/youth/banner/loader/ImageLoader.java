// Stand-in for Banner 1.4.x loader.ImageLoader: the app's loaders put each banner image (a path
// or URL) into the ImageView the Banner gives them.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
