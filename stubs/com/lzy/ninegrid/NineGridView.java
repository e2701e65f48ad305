// Stand-in for NineGridView (com.lzy.ninegrid) NineGridView, written from the project's callers: a
// grid of up to nine thumbnails (loaded with Glide, as the app sets no loader of its own); a tap
// opens the adapter's preview.
package com.lzy.ninegrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.List;

public class NineGridView extends ViewGroup {

    private static final int MAX_SIZE = 9;
    private final int gridSpacing;
    private NineGridViewClickAdapter adapter;
    private int columns;
    private int cellSize;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Spacing is fixed at 3dp and no XML attributes are read, unlike NineGridView, which takes
        // its spacing, single-image size, maximum count and grid mode from its ngv_ attributes.
        gridSpacing = (int) (3 * context.getResources().getDisplayMetrics().density);
    }

    public void setAdapter(NineGridViewClickAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        List<ImageInfo> imageInfo = adapter == null ? null : adapter.getImageInfo();
        if (imageInfo == null) {
            requestLayout();
            return;
        }
        int count = Math.min(imageInfo.size(), MAX_SIZE);
        for (int i = 0; i < count; i++) {
            final int index = i;
            ImageInfo info = imageInfo.get(i);
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    NineGridView.this.adapter.onImageItemClick(getContext(), index);
                }
            });
            addView(imageView, generateDefaultLayoutParams());
            String url = info.getThumbnailUrl() != null ? info.getThumbnailUrl() : info.getBigImageUrl();
            // The thumbnail is loaded with Glide directly, whereas NineGridView hands each cell to
            // the ImageLoader set through its static setImageLoader.
            Glide.with(getContext()).load(url).centerCrop().into(imageView);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED || width == 0) {
            width = getResources().getDisplayMetrics().widthPixels;
        }
        int height = 0;
        if (count > 0) {
            int inner = width - getPaddingLeft() - getPaddingRight();
            // One picture shows larger; four sit two by two; otherwise three a row.
            columns = count == 1 ? 1 : count == 4 ? 2 : 3;
            int third = (inner - gridSpacing * 2) / 3;
            cellSize = count == 1 ? third * 2 + gridSpacing : third;
            int rows = (count + columns - 1) / columns;
            int childSpec = MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY);
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(childSpec, childSpec);
            }
            height = rows * cellSize + (rows - 1) * gridSpacing + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            int row = i / columns;
            int column = i % columns;
            int left = getPaddingLeft() + column * (cellSize + gridSpacing);
            int top = getPaddingTop() + row * (cellSize + gridSpacing);
            getChildAt(i).layout(left, top, left + cellSize, top + cellSize);
        }
    }
}
