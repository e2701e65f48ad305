/*
 * Fills one list cell for a user's trend entry, picking among video cover, image and text by what
 * the entry carries. A non-empty video URL wins: the play icon and the background image are shown
 * and the cover is loaded. With no video, a non-empty image URL is loaded into the background;
 * with neither, only the text is shown.
 */
package com.selvitec.project.mmy.module.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;

public class UserDynamicAdapter extends BaseQuickAdapter<MemberInfoBean.ResultBean.TrendListBean, BaseViewHolder> {

    public UserDynamicAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberInfoBean.ResultBean.TrendListBean item) {
        ImageView ivVideo = helper.getView(R.id.iv_video_play);
        ImageView bg = helper.getView(R.id.iv_bg);
        TextView content = helper.getView(R.id.tv_content);
        String videoUrl = item.getVideoUrl();
        if (TextUtils.isEmpty(videoUrl)) {
            ivVideo.setVisibility(View.GONE);//没有视频
            String imageUrl = item.getImageUrl();
            if (TextUtils.isEmpty(imageUrl)) {
                //无图，则显示文字
                bg.setVisibility(View.GONE);
                content.setVisibility(View.VISIBLE);
                content.setText(item.getContent());
            } else {
                content.setVisibility(View.GONE);
                bg.setVisibility(View.VISIBLE);
                NetUtil.glideNoneImg360(UiUtil.getContext(), imageUrl, bg);
            }
        } else {
            ivVideo.setVisibility(View.VISIBLE);
            bg.setVisibility(View.VISIBLE);
            content.setVisibility(View.GONE);
            // The cell loads the video's cover image, not the video URL itself, through the same
            // loader used for plain images.
            NetUtil.glideNoneImg360(UiUtil.getContext(), item.getVideoCover(), bg);
        }
    }
}
