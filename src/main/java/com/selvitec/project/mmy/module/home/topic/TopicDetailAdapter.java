/*
 * Renders the body of a topic as a list of blocks. Each block's type string picks which of three
 * views is shown: plain text, an image or a video cover. For image blocks the content field holds
 * the image address. The image view is resized to the block's aspect ratio and nearly the full
 * screen width.
 */
package com.selvitec.project.mmy.module.home.topic;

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

public class TopicDetailAdapter extends BaseQuickAdapter<TopicDetailBean.ResultBean.ContentBean, BaseViewHolder> {


    public TopicDetailAdapter(int layoutID) {
        super(layoutID);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicDetailBean.ResultBean.ContentBean item) {
        TextView content = helper.getView(R.id.tv_content);
        ImageView topicImage = helper.getView(R.id.iv_topic_image);
        FrameLayout video = helper.getView(R.id.fl_video);
        ImageView videoBg = helper.getView(R.id.iv_bg);

        String type = item.getType();

        // Each branch sets the visibility of all three views because rows are recycled. A type
        // other than text, image or video changes nothing, so the row keeps whatever its last
        // binding set.
        if (TextUtils.equals(type, "text")) {
            content.setVisibility(View.VISIBLE);
            topicImage.setVisibility(View.GONE);
            video.setVisibility(View.GONE);

            content.setText(item.getContent());
        } else if (TextUtils.equals(type, "image")) {

            content.setVisibility(View.GONE);
            topicImage.setVisibility(View.VISIBLE);
            video.setVisibility(View.GONE);
            if (item.getWidth() != 0) {
                // Worked size: a 1080 by 720 image gives a scale of 1.5, so a usable width of 1032
                // pixels (screen width minus 16 dp) gives a height of 688. A zero height makes the
                // scale infinite and the computed height 0. A zero width skips resizing
                // altogether.
                double scale = item.getWidth() / (item.getHeight() * 1.0);
                ViewGroup.LayoutParams layoutParams = topicImage.getLayoutParams();
                int width = DensityUtil.getScreenWidth() - DensityUtil.dp2px(UiUtil.getContext(), 16);
                layoutParams.width = width;
                layoutParams.height = (int) (width / scale);
            }
            NetUtil.glideNoneImg(UiUtil.getContext(), item.getContent(), topicImage);
        } else if (TextUtils.equals(type, "video")) {
            content.setVisibility(View.GONE);
            topicImage.setVisibility(View.GONE);
            video.setVisibility(View.VISIBLE);
            NetUtil.glideNoneImg(UiUtil.getContext(), item.getVideoCover(), videoBg);
        }
    }


}
