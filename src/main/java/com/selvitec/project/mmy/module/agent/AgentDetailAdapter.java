/*
 * Renders one introduction block per list row. A "text" block shows its content as text, bold when
 * its flag is set. An "image" block passes its content string to the image loader and sizes the
 * image view to the block's aspect ratio. The video frame is hidden on every row, and both
 * branches set the visibility of all three views so a recycled row does not keep the previous
 * item's state.
 */
package com.selvitec.project.mmy.module.agent;

import android.text.TextPaint;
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

public class AgentDetailAdapter extends BaseQuickAdapter<AgentDetailBean.ResultBean.IntroductionBean, BaseViewHolder> {


    public AgentDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AgentDetailBean.ResultBean.IntroductionBean item) {
        TextView content = (TextView) helper.getView(R.id.tv_content);
        ImageView topicImage = (ImageView) helper.getView(R.id.iv_topic_image);
        FrameLayout video = (FrameLayout) helper.getView(R.id.fl_video);
        ImageView background = (ImageView) helper.getView(R.id.iv_bg);
        video.setVisibility(View.GONE);

        String type = item.getType();
        if (TextUtils.equals(type, "text")) {
            content.setVisibility(View.VISIBLE);
            topicImage.setVisibility(View.GONE);
            video.setVisibility(View.GONE);
            content.setText(item.getContent());
            TextPaint paint = content.getPaint();
            // Set in both directions because the paint belongs to a reused TextView; without the
            // false case a plain block could inherit bold from an earlier row.
            paint.setFakeBoldText(item.isBold());

        } else if (TextUtils.equals(type, "image")) {
            content.setVisibility(View.GONE);
            topicImage.setVisibility(View.VISIBLE);
            video.setVisibility(View.GONE);
            // A width of 0 skips resizing, and the view keeps whatever layout size it already had.
            if (item.getWidth() != 0){
                // Aspect ratio as a double; for example 1200 by 800 gives 1.5, so with a 1000 px
                // target width the height is cast down to 666.
                double end = item.getWidth() / (item.getHeight() * 1.0);
                ViewGroup.LayoutParams layoutParams = topicImage.getLayoutParams();
                // Target width is the screen width less a 16 dp margin, converted to pixels.
                int width = DensityUtil.getScreenWidth() - DensityUtil.dp2px(UiUtil.getContext(), 16);
                layoutParams.width = width;
                layoutParams.height = (int) (width / end);
            }
            NetUtil.glideNoneImg(UiUtil.getContext(),item.getContent(),topicImage);
        }
    }
}
