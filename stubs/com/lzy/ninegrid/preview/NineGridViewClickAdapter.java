// Stand-in for NineGridView (com.lzy.ninegrid) preview.NineGridViewClickAdapter: holds a grid's
// pictures; tapping one opens ImagePreviewActivity on it.
package com.lzy.ninegrid.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lzy.ninegrid.ImageInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NineGridViewClickAdapter {

    private final Context context;
    private final List<ImageInfo> imageInfo;

    public NineGridViewClickAdapter(Context context, List<ImageInfo> imageInfo) {
        this.context = context;
        this.imageInfo = imageInfo;
    }

    public List<ImageInfo> getImageInfo() {
        return imageInfo;
    }

    public void onImageItemClick(Context viewContext, int index) {
        Context from = context != null ? context : viewContext;
        Intent intent = new Intent(from, ImagePreviewActivity.class);
        Bundle bundle = new Bundle();
        // Only the list and the index are sent, while the library also stores each thumbnail's
        // on-screen size and position in its ImageInfo for the preview's zoom animation.
        bundle.putSerializable(ImagePreviewActivity.IMAGE_INFO, (Serializable) new ArrayList<>(imageInfo));
        bundle.putInt(ImagePreviewActivity.CURRENT_ITEM, index);
        intent.putExtras(bundle);
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
        if (from instanceof Activity) {
            ((Activity) from).overridePendingTransition(0, 0);
        }
    }
}
