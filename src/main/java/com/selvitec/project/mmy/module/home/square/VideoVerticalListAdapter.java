/*
 * Binds video list entries into rows showing the author's nickname and avatar, the title, the
 * comment and like counts, and the cover image. The like and comment icons switch to their pressed
 * drawables when the entry's flags are set. Taps on the video area and the content area are
 * registered as child clicks, so the hosting screen receives them through the adapter's
 * child-click listener.
 */
package com.selvitec.project.mmy.module.home.square;

import android.app.Activity;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.module.home.nsvideo.VideoListModel;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;

public class VideoVerticalListAdapter extends BaseQuickAdapter<VideoListModel.ResultBean,BaseViewHolder> {
    private String mPlayCode;
    private int mPlayPosition;
    private Activity mActivity;
    public VideoVerticalListAdapter(int layoutId,Activity activity) {
        super(layoutId);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoListModel.ResultBean item) {
        // The counts are joined to an empty string because setText with an int would be treated as
        // a string resource id rather than as text.
        helper.setText(R.id.tv_nickname, item.nickname)
                .setText(R.id.tv_comment, item.commentNumber + "")
                .setText(R.id.tv_zan, item.likeNumber + "")
                .setText(R.id.tv_video_title, item.title)
                .setImageResource(R.id.iv_zan, item.isLike ? R.drawable.dynamic_zan_press : R.drawable.dynamic_zan_normal)
                .setImageResource(R.id.iv_comment, item.isComment ? R.drawable.dynamic_comment_press : R.drawable.dynamic_comment_normal)
                .addOnClickListener(R.id.rl_video_show)
                .addOnClickListener(R.id.ll_content);
        NetUtil.glideNoneImg360(UiUtil.getContext(), item.avatar, (ImageView) helper.getView(R.id.iv_avatar));
        NetUtil.glideNoneImg(UiUtil.getContext(), item.videoCover, (ImageView) helper.getView(R.id.iv_cover));
    }
    public int getPlayPosition() {
        return mPlayPosition;
    }

    public String getPlayCode() {
        return mPlayCode;
    }
}
