/*
 * Binds chapter rows in one of two looks chosen by the constructor's type. Type 1 shows only a
 * title inside a frame, which is blue with purple text for the chapter whose id matches the stored
 * video id and gray otherwise. Any other type shows cover, title, visit count and duration.
 * setVideoId stores the id and rebinds every row, and convert recomputes each row's isPlay flag,
 * so the highlight follows the latest id.
 */
package com.selvitec.project.mmy.module.home.nsvideo;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.bean.NiceEmotionChapterBean;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;

/**
 * 章节列表
 */

public class ChapterAdapter extends BaseQuickAdapter<NiceEmotionChapterBean.ResultBean, BaseViewHolder> {

    /**
     * Id of the chapter to highlight; stays 0 until setVideoId is called.
     */
    private int mVideoId = 0;
    private int mPosition = 0;
    /**
     * Fixed at construction; only 1 selects the framed-title look, and the one-argument
     * constructor leaves it 0.
     */
    private int type;

    public ChapterAdapter(int layoutResId) {
        super(layoutResId);
    }

    public ChapterAdapter(int layoutResId, int type) {
        super(layoutResId);
        this.type = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, NiceEmotionChapterBean.ResultBean item) {

        if (type == 1) {
            //设置被点击Adapter的item样式
            setItemBackground(helper.getLayoutPosition());
            //数据复制
            helper.setText(R.id.tv_emotion_title, item.title);

            // A new params object is built on each bind with the same margins in both branches, so
            // a recycled row never keeps sizing from its previous item.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            if (item.isPlay) {
                //正在播放的item样式
                params.setMargins(0, 15, 35, 0);//通过自定义坐标来放置你的控件
                RelativeLayout rlEmotionLayout = helper.getView(R.id.rl_emotion);
                rlEmotionLayout.setLayoutParams(params);
                rlEmotionLayout.setBackgroundResource(R.drawable.shape_frame_blue_bg);
                TextView textView = helper.getView(R.id.tv_emotion_title);
                textView.setTextColor(Color.parseColor("#7d4afe"));

            } else {
                //未播放的item样式
                params.setMargins(0, 15, 35, 0);//通过自定义坐标来放置你的控件
                RelativeLayout rlEmotionLayout = helper.getView(R.id.rl_emotion);
                rlEmotionLayout.setLayoutParams(params);
                rlEmotionLayout.setBackgroundResource(0);

                TextView textView = helper.getView(R.id.tv_emotion_title);
                rlEmotionLayout.setBackgroundResource(R.drawable.shape_frame_gray_bg);
                textView.setTextColor(Color.parseColor("#413f40"));
            }
        } else {
            //数据复制
            NetUtil.glideNoneImg(UiUtil.getContext(), item.videoCover, (ImageView) helper.getView(R.id.iv_cover));
            helper.setText(R.id.tv_emotion_title, item.title)
                    .setText(R.id.tv_visit_num, "浏览 " + item.visitNumber + " 次")
                    .setText(R.id.tv_chapter_time, "时长" + item.duration);
        }


        // Registered in both looks, so item child click callbacks can fire from any of these four
        // views.
        helper.addOnClickListener(R.id.iv_cover)
                .addOnClickListener(R.id.tv_emotion_title)
                .addOnClickListener(R.id.rl_emotion)
                .addOnClickListener(R.id.card_view);
    }


    //设置VideoId
    public void setVideoId(int videoId) {
        // Triggers a full rebind, and convert then sets isPlay on each row by comparing its id
        // with this value.
        this.mVideoId = videoId;
        notifyDataSetChanged();
    }

    //设置Adapter的item样式方法
    public void setItemBackground(int positon) {
        // Sets isPlay on the bean at this data position to whether its id equals mVideoId. For
        // example, with mVideoId 12 the bean with id 12 gets true and every other bean gets false.
        // convert passes the holder's layout position here.
        mPosition = positon;
        NiceEmotionChapterBean.ResultBean resultBean = getData().get(positon);
        if (mVideoId == resultBean.id) {
            resultBean.isPlay = true;
        } else {
            resultBean.isPlay = false;
        }

    }

}
