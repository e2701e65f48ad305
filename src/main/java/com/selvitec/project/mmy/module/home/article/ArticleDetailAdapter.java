/*
 * Renders an article body as a list of blocks, one ContentBean per row. A "text" block shows its
 * content string, and an "image" block loads that string as an image sized to the block's aspect
 * ratio. Any other type shows none of the three views, and the video frame is hidden in every
 * case.
 */
package com.selvitec.project.mmy.module.home.article;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;

public class ArticleDetailAdapter extends BaseQuickAdapter<ArticleDetailModel.ResultBean.ContentBean, BaseViewHolder> {

    public ArticleDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleDetailModel.ResultBean.ContentBean item) {
        TextView tv_content = helper.getView(R.id.tv_content);
        ImageView iv_topic_image = helper.getView(R.id.iv_topic_image);
        FrameLayout fl_video = helper.getView(R.id.fl_video);

        ImageView iv_bg = helper.getView(R.id.iv_bg);
        String type = item.type;
        // Each branch sets all three visibilities because recycled rows keep whatever a previous
        // block left visible.
        if (TextUtils.equals(type, "text")) {
            tv_content.setVisibility(View.VISIBLE);
            iv_topic_image.setVisibility(View.GONE);
            fl_video.setVisibility(View.GONE);
            tv_content.setText(item.content);
        } else if (TextUtils.equals(type, "image")) {
            tv_content.setVisibility(View.GONE);
            iv_topic_image.setVisibility(View.VISIBLE);
            fl_video.setVisibility(View.GONE);
            // With width 0 the sizing step is skipped and the view keeps the size its layout gives
            // it.
            if (item.width != 0) {
                // Multiplying by 1.0 forces floating-point division, since integer 1080/720 would
                // give 1. Worked example: 1080x720 gives a ratio of 1.5. A 1080 px screen minus 30
                // dp at density 3 (90 px) makes the view 990 px wide and 990/1.5 = 660 px tall.
                double ration = item.width / (item.height * 1.0);
                ViewGroup.LayoutParams params = iv_topic_image.getLayoutParams();
                int screenWidth = DensityUtil.getScreenWidth() - DensityUtil.dp2px(UiUtil.getContext(), 30);
                params.width = screenWidth;
                params.height = (int) (screenWidth / ration);
            }
            NetUtil.glideNoneImg(UiUtil.getContext(), item.content, iv_topic_image);
        } else {
            tv_content.setVisibility(View.GONE);
            iv_topic_image.setVisibility(View.GONE);
            fl_video.setVisibility(View.GONE);
        }

    }

}
