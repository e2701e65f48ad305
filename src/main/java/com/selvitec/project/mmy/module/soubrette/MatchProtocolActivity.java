/*
 * Shows a single drawable across the full screen width below a toolbar, sizing the ImageView so
 * that the drawable keeps its aspect ratio.
 */
package com.selvitec.project.mmy.module.soubrette;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.utils.DensityUtil;

public class MatchProtocolActivity extends BaseActivity {

    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.iv_protocol)
    ImageView mIvProtocol;

    public static void startActivity(Activity context) {
        Intent intent = new Intent(context, MatchProtocolActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_match_protocol;
    }

    @Override
    protected void init() {
        initSetToolBar(mToolbar);

        BitmapFactory.Options options = new BitmapFactory.Options();
        // These options leave inJustDecodeBounds unset, so the whole bitmap is decoded and then
        // discarded, only to fill outWidth and outHeight.
        BitmapFactory.decodeResource(getResources(), R.drawable.ic_match_pro, options);
        int imageHeight = options.outHeight;
        int imageWidth = options.outWidth;


        // fit the image to the screen width, keeping its aspect ratio
        ViewGroup.LayoutParams params = mIvProtocol.getLayoutParams();
        params.width = DensityUtil.getScreenWidth();
        // Multiplying before dividing keeps precision in integer math. For example, a 1080 pixel
        // screen and a 750 by 1500 image give 1080*1500/750 = 2160.
        params.height = DensityUtil.getScreenWidth()*imageHeight/imageWidth;
        mIvProtocol.setLayoutParams(params);

        // The image is set only after the view has been resized.
        mIvProtocol.setImageResource(R.drawable.ic_match_pro);
    }
}
