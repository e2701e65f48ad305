/*
 * Shows the agreement as a single image, R.drawable.protocol_ic, in a zoomable PhotoView scaled to
 * the full screen width. Glide caches the resource to a file. That file is decoded into a Bitmap,
 * and the bitmap's aspect ratio sets the view's height before the bitmap is shown.
 */
package com.selvitec.project.mmy.module.login;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.github.chrisbanes.photoview.PhotoView;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.utils.DensityUtil;

import java.io.File;

public class ProtocolActivity extends BaseActivity {


    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.iv_protocol)
    PhotoView mIvProtocol;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_protocol;
    }

    @Override
    protected void init() {
        initSetToolBar(mToolbar);

        // 按屏幕宽度等比缩放协议图片
        Glide.with(this).load(R.drawable.protocol_ic).downloadOnly(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                Bitmap bitmap = BitmapFactory.decodeFile(resource.getAbsolutePath());
                ViewGroup.LayoutParams layoutParams = mIvProtocol.getLayoutParams();
                layoutParams.width = DensityUtil.getScreenWidth();
                // Multiplies before dividing so integer math keeps the ratio; a 1080 px screen and
                // a 750×3000 bitmap give 1080*3000/750 = 4320 px high.
                layoutParams.height = DensityUtil.getScreenWidth() * bitmap.getHeight() / bitmap.getWidth();
                mIvProtocol.setLayoutParams(layoutParams);
                mIvProtocol.setImageBitmap(bitmap);
            }
        });
    }

    private BitmapFactory.Options getBitmapOption(int inSampleSize) {
        System.gc();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inSampleSize = inSampleSize;
        return options;
    }
}
