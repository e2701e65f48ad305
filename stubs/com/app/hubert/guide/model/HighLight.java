// Stand-in for NewbieGuide (com.app.hubert.guide) model.HighLight: a view the guide overlay leaves
// uncovered, in a given shape.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

public class HighLight {

    public enum Shape {
        /**
         * Only CIRCLE here; the library's Shape also has RECTANGLE, OVAL and ROUND_RECTANGLE.
         */
        CIRCLE
    }

    private final View view;
    private final Shape shape;

    public HighLight(View view, Shape shape) {
        this.view = view;
        this.shape = shape;
    }

    /** The view's bounds in the coordinates of the given overlay. */
    public RectF getRectF(View overlay) {
        int[] viewLocation = new int[2];
        int[] overlayLocation = new int[2];
        view.getLocationInWindow(viewLocation);
        overlay.getLocationInWindow(overlayLocation);
        float left = viewLocation[0] - overlayLocation[0];
        float top = viewLocation[1] - overlayLocation[1];
        return new RectF(left, top, left + view.getWidth(), top + view.getHeight());
    }
}
