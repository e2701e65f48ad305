/*
 * Binds video feed rows: the poster's avatar and name, title, visit, like and comment counts,
 * release time, cover, and like and comment icons that switch between pressed and normal images
 * from the bean's flags. setPraise and setDisLiske change a row's bean in place after a like or
 * unlike and adjust its count. setVideoId and setNotNotiVideoId store an id and rebind every row.
 * Each row registers child clicks on four views.
 */
package com.selvitec.project.mmy.module.home.nsvideo;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;

/**
 * 视频列表
 */

public class SquareVideoAdapter extends BaseQuickAdapter<VideoListModel.ResultBean, BaseViewHolder> {
    private int mType = 0;
    /**
     * Holds -1 until setVideoId or setNotNotiVideoId stores an id.
     */
    private int mVideoId = -1;
    private onItemClickListener listener;
    /**
     * Position last passed to setPraise or setDisLiske.
     */
    private int mPraise;

    public SquareVideoAdapter(int layoutResId) {
        super(layoutResId);
    }

    public SquareVideoAdapter(int layoutResId, int type) {
        super(layoutResId);
        mType = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, VideoListModel.ResultBean item) {
        //头像
        ImageView ivIcon = (ImageView) helper.getView(R.id.iv_video_icon);
        NetUtil.glideNoneImg180(UiUtil.getContext(), item.avatar, ivIcon);

        //名称
        TextView tvName = (TextView) helper.getView(R.id.tv_video_name);
        // Concatenating with an empty string turns each value into text. In the chain below,
        // setGone shows the top icon only at layout position 0 and hides it on every other row.
        tvName.setText("" + item.nickname);


        //数据
        helper.setText(R.id.tv_video_title, "" + item.title)
                .setText(R.id.tv_video_look, "" + item.visitNumber)
                .setText(R.id.tv_video_zan, "" + item.likeNumber)
                .setText(R.id.tv_video_comment, "" + item.commentNumber)
                .setText(R.id.tv_video_date, "" + item.releaseTime)
                .setGone(R.id.iv_top_icon, helper.getLayoutPosition() == 0 ? true : false);

        //封面
        NetUtil.glideNoneImg(UiUtil.getContext(), item.videoCover, (ImageView) helper.getView(R.id.iv_cover));

        //点赞
        ImageView ivPraise = (ImageView) helper.getView(R.id.iv_video_zan);
        // Both branches set a background, so a recycled row never keeps the previous item's
        // pressed image; the comment icon below follows the same rule.
        if (item.isLike) {
            ivPraise.setBackgroundResource(R.drawable.ic_fabulous_press);
        } else {
            ivPraise.setBackgroundResource(R.drawable.ic_fabulous_normal);
        }

        //评论
        ImageView ivComment = (ImageView) helper.getView(R.id.iv_video_comment);
        if (item.isComment) {
            ivComment.setBackgroundResource(R.drawable.dynamic_comment_press);
        } else {
            ivComment.setBackgroundResource(R.drawable.dynamic_comment_normal);
        }

        // Child clicks from these four views reach whatever item child click listener the adapter
        // has.
        helper.addOnClickListener(R.id.rl_video_show)
                .addOnClickListener(R.id.iv_video_icon)
                .addOnClickListener(R.id.rl_video_comment)
                .addOnClickListener(R.id.rl_video_zan);
    }

    /**
     * 设置当前视频id并刷新
     * @param videoId
     */
    public void setVideoId(int videoId) {
        // Stores the id and rebinds every row, exactly as setNotNotiVideoId below does.
        this.mVideoId = videoId;
        notifyDataSetChanged();
    }

    public void setNotNotiVideoId(int videoId) {
        this.mVideoId = videoId;
        notifyDataSetChanged();
    }

    //设置赞成功
    public void setPraise(int positon) {
        mPraise = positon;
        // Marks the bean liked and adds one to likeNumber only when its text is all digits and the
        // value is at most 9999, so 42 becomes 43 and 10000 stays 10000. Nothing is notified here,
        // so the caller must refresh the row.
        VideoListModel.ResultBean resultBean = getData().get(positon);
        resultBean.isLike = true;

        String likeNumber = String.valueOf(resultBean.likeNumber);
        if (likeNumber.matches("[0-9]+")) {
            int i = DensityUtil.parseInt(likeNumber);
            if (i <= 9999) {
                resultBean.likeNumber = ++i;
            }
        }
    }

    //设置取消成功
    public void setDisLiske(int positon) {
        mPraise = positon;
        // Clears isLike and subtracts one under the same digits-only and 9999 checks as setPraise,
        // so 5 becomes 4.
        VideoListModel.ResultBean resultBean = getData().get(positon);
        resultBean.isLike = false;

        String likeNumber = String.valueOf(resultBean.likeNumber);
        if (likeNumber.matches("[0-9]+")) {
            int i = DensityUtil.parseInt(likeNumber);
            if (i <= 9999) {
                resultBean.likeNumber = --i;
            }
        }

    }

    /**
     * 设置回调
     *
     * @param listener
     */
    public void setOnCommentListener(onItemClickListener listener) {
        // Replaces any callback stored earlier.
        this.listener = listener;
    }


    /**
     * 回调接口
     */
    public interface onItemClickListener {
        //点击用户头像
        void onItemClickUser(int position, VideoListModel.ResultBean item);

    }
}
