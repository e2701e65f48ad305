/* Stand-in for TakePhoto 4.x (com.jph.takephoto), written from the app's callers: the gallery and the camera answer through the real Activity result path. */
package com.jph.takephoto.model;

import java.util.ArrayList;

/** The images of one pick. */
public class TResult {
    private final ArrayList<TImage> images;

    public TResult(ArrayList<TImage> images) {
        this.images = images;
    }

    public ArrayList<TImage> getImages() {
        return images;
    }

    /** The first image, or null when there is none. */
    public TImage getImage() {
        return images.isEmpty() ? null : images.get(0);
    }
}
