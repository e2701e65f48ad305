/*
 * Draws one row of the square feed for each SquareCommendModel.ResultBean, choosing by item.type
 * which of four sections inside the shared item layout is visible: dynamic post, topic, article or
 * video. convert fills in the text, images, like state and child click targets; the host gets
 * those taps through BaseQuickAdapter's item-child click callback. For a post with a topic,
 * setClickableSpan builds a tappable "#title# " prefix that reports to the listener set by
 * setOnCommentListener. setPraise changes only the backing data, so the row shows the new like
 * state once it is bound again.
 */
package com.selvitec.project.mmy.module.home.square;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.view.GifTextView;
import com.selvitec.project.mmy.wight.RoundView;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;
import java.util.List;

public class SquareCommendAdapter extends BaseQuickAdapter<SquareCommendModel.ResultBean, BaseViewHolder> {
    private Activity mActivity;

    public SquareCommendAdapter(int layoutResId, Activity activity) {
        super(layoutResId);
        mActivity = activity;
    }

    @Override
    protected void convert(final BaseViewHolder helper, SquareCommendModel.ResultBean item) {
        // Types 1 to 4 are handled, matching the section comments below.
        int type = item.type;
        // These four child clicks are registered for every row, whatever its type.
        helper.addOnClickListener(R.id.ll_content)
                .addOnClickListener(R.id.iv_topic_image)
                .addOnClickListener(R.id.ll_dynamic).addOnClickListener(R.id.ll_article);

        if (type == 1) {
            //动态
            helper.setGone(R.id.ll_topic, false)
                    .setGone(R.id.ll_dynamic, true)
                    .setGone(R.id.ll_video, false)
                    .setGone(R.id.ll_article, false);
            ImageView icon = helper.getView(R.id.iv_icon);
            TextView name = helper.getView(R.id.tv_name);
            TextView releaseTime = helper.getView(R.id.tv_dynamic_release_time);
            // String concatenation shows a null createTime as the text "null" rather than
            // throwing.
            releaseTime.setText("" + item.createTime);
            TextView gender = helper.getView(R.id.tv_gender);
            TextView xxm = helper.getView(R.id.tv_xxm);
            NineGridView nineGrid = helper.getView(R.id.nineGrid);
            ImageView iv_gender = helper.getView(R.id.iv_gender);
            FrameLayout video = helper.getView(R.id.fl_video);
            ImageView bg = helper.getView(R.id.iv_bg);
            GifTextView content = helper.getView(R.id.tv_content);
            // Shown first because view holders are recycled; only the branch for member 1002 hides
            // it again.
            helper.getView(R.id.iv_more).setVisibility(View.VISIBLE);
            //客服隐藏关注、更多、性别显示
            if (item.memberId == 1002) {
                // For member id 1002 the xxm badge takes the place of the gender view, and the
                // more icon and linearLayout are hidden.
                xxm.setVisibility(View.VISIBLE);
                xxm.setText("客服");
                gender.setVisibility(View.GONE);

                helper.getView(R.id.iv_more).setVisibility(View.GONE);
                helper.getView(R.id.linearLayout).setVisibility(View.GONE);
            } else {
                // Made visible again for every other member, because the holder may last have
                // shown member 1002.
                helper.getView(R.id.linearLayout).setVisibility(View.VISIBLE);
                // Matchmakers show the "红娘" text in the same badge view instead of gender.
                if (item.isMatchmaker) {
                    xxm.setVisibility(View.VISIBLE);
                    xxm.setText("红娘");
                    gender.setVisibility(View.GONE);
                } else {
                    xxm.setVisibility(View.GONE);
                    gender.setVisibility(View.VISIBLE);
                }

            }


            // These child clicks are registered only on type 1 rows.
            helper.addOnClickListener(R.id.iv_icon)
                    .addOnClickListener(R.id.fl_video)
                    .addOnClickListener(R.id.rl_zan)
                    .addOnClickListener(R.id.iv_more);
            name.setText(item.nickname);

            NetUtil.glideNoneImg180(UiUtil.getContext(), item.avatar, icon);
            // Any gender value other than 1 gets the female icon.
            if (item.gender == 1) {//男
                iv_gender.setImageResource(R.drawable.ic_male);
            } else {
                iv_gender.setImageResource(R.drawable.ic_female);
            }
            // The gender view shows the age. String.valueOf is needed because
            // TextView.setText(int) would treat the number as a string resource id.
            gender.setText(String.valueOf(item.age));

            //话题内容
            if (TextUtils.isEmpty(item.topicTitle)) {
                // With no topic, the plain content is passed to the GifTextView's setSpanText
                // together with the adapter's handler field.
                content.setSpanText(handler, item.content, false);
            } else {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                // The position is captured when the row is bound, and that is the position the
                // span later reports. For example, topicTitle "Travel" gives the prefix "#Travel#
                // " (9 characters), which is styled and clickable, and the content follows as
                // plain text.
                builder.append(setClickableSpan(helper.getAdapterPosition(), "#" + item.topicTitle + "# ", item));
                builder.append(item.content);

                content.setText(builder);
                // LinkMovementMethod is what passes touch events to the ClickableSpan; without it
                // the prefix would not respond to taps.
                content.setMovementMethod(LinkMovementMethod.getInstance());
            }

            // The counters are Strings and are set as they are; tv_content is hidden when the
            // content is empty.
            helper.setText(R.id.tv_look, item.visitNumber)
                    .setText(R.id.tv_zan, item.likeNumber)
                    .setText(R.id.tv_comment, item.commentNumber)
                    .setImageResource(R.id.iv_zan, item.isLike ? R.drawable.ic_fabulous_press : R.drawable.ic_fabulous_normal)
                    .setGone(R.id.tv_content, !TextUtils.isEmpty(item.content));
            //视频相关
            String videoUrl = item.videoUrl;
            // The video cover and the image grid are shown one at a time: with no video URL the
            // grid shows, otherwise the frame shows the cover.
            if (TextUtils.isEmpty(videoUrl)) {
                nineGrid.setVisibility(View.VISIBLE);
                video.setVisibility(View.GONE);
            } else {
                nineGrid.setVisibility(View.GONE);
                video.setVisibility(View.VISIBLE);
                NetUtil.glideNoneImg360(UiUtil.getContext(), item.videoCover, bg);
            }

            //图片九宫格
            ArrayList<ImageInfo> imageInfo = new ArrayList<>();
            // A null image list leaves imageInfo empty, so the grid gets an adapter with no
            // images.
            List<String> images = item.images;
            if (images != null) {
                // A single image gets a query requesting a 360 by 360 fill-cropped thumbnail,
                // while several images get 180 by 180 each; the big-image URL stays the plain URL.
                if (images.size() == 1) {
                    String image = images.get(0);
                    ImageInfo info = new ImageInfo();
                    info.setThumbnailUrl(image + "?x-oss-process=image/resize,m_fill,w_360,h_360,limit_0/auto-orient,1/quality,q_90");
                    info.setBigImageUrl(image);
                    imageInfo.add(info);
                } else {
                    for (String image : images) {
                        ImageInfo info = new ImageInfo();
                        info.setThumbnailUrl(image + "?x-oss-process=image/resize,m_fill,w_180,h_180,limit_0/auto-orient,1/quality,q_90");
                        info.setBigImageUrl(image);
                        imageInfo.add(info);
                    }
                }
            }

            // Built again on every bind so that a recycled holder shows only this row's images.
            nineGrid.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo));

            // The divider is shown unless the next item is a topic. The check runs only when the
            // position is below size minus 2: with 6 items, positions 0 to 3 are checked and
            // positions 4 and 5 are not.
            if (helper.getAdapterPosition() < getData().size() - 2) {
                helper.setGone(R.id.viewline, getData().get(helper.getAdapterPosition() + 1).type != 2);
            }
        } else if (type == 2) {
            //话题
            helper.setGone(R.id.ll_topic, true)
                    .setGone(R.id.ll_dynamic, false)
                    .setGone(R.id.ll_video, false)
                    .setGone(R.id.ll_article, false);
            ImageView imageView = helper.getView(R.id.iv_topic_image);
            // A topic row shows only its cover image.
            NetUtil.glideNoneImg(UiUtil.getContext(), item.cover, imageView);

            helper.addOnClickListener(R.id.iv_topic_image);

        } else if (type == 3) {
            //文章
            helper.setGone(R.id.ll_topic, false)
                    .setGone(R.id.ll_dynamic, false)
                    .setGone(R.id.ll_video, false)
                    .setGone(R.id.ll_article, true);
            // The comment and like counts are turned to text by concatenation, and the comment
            // icon reflects isComment.
            helper.setText(R.id.tv_title, item.title)
                    .setText(R.id.tv_article_content, item.summary)
                    .setText(R.id.tv_article_name, item.nickname)
                    .setText(R.id.tv_article_look, item.visitNumber)
                    .setText(R.id.tv_article_comment, "" + item.commentNumber)
                    .setText(R.id.tv_article_zan, "" + item.likeNumber)
                    .setImageResource(R.id.iv_article_zan, item.isLike ? R.drawable.ic_fabulous_press : R.drawable.ic_fabulous_normal)
                    .setImageResource(R.id.iv_article_comment, item.isComment ? R.drawable.dynamic_comment_press : R.drawable.dynamic_comment_normal);

            ImageView photo = helper.getView(R.id.iv_photo);
            RoundView iv_article_icon = helper.getView(R.id.iv_article_icon);
            NetUtil.glideNoneImg(UiUtil.getContext(), item.photo, photo);
            NetUtil.glideNoneImg360(UiUtil.getContext(), item.avatar, iv_article_icon);

            // Same divider rule as for dynamic posts, applied to the article divider.
            if (helper.getAdapterPosition() < getData().size() - 2) {
                helper.setGone(R.id.view_article_line, getData().get(helper.getAdapterPosition() + 1).type != 2);
            }


        } else if (type == 4) {
            //视频
            helper.setGone(R.id.ll_topic, false)
                    .setGone(R.id.ll_dynamic, false)
                    .setGone(R.id.ll_video, true)
                    .setGone(R.id.ll_article, false);

            // The rl_video_show click is registered only on video rows.
            helper.setText(R.id.tv_video_name, item.nickname)
                    .setText(R.id.tv_video_comment, "" + item.commentNumber)
                    .setText(R.id.tv_video_zan, "" + item.likeNumber)
                    .setText(R.id.tv_video_title, item.title)
                    .setText(R.id.tv_video_look, item.visitNumber)
                    .setImageResource(R.id.iv_video_zan, item.isLike ? R.drawable.ic_fabulous_press : R.drawable.ic_fabulous_normal)
                    .setImageResource(R.id.iv_video_comment, item.isComment ? R.drawable.dynamic_comment_press : R.drawable.dynamic_comment_normal)
                    .addOnClickListener(R.id.rl_video_show);

            ImageView iv_video_icon = helper.getView(R.id.iv_video_icon);
            NetUtil.glideNoneImg360(UiUtil.getContext(), item.avatar, iv_video_icon);
            ImageView iv_cover = helper.getView(R.id.iv_cover);
            NetUtil.glideNoneImg(UiUtil.getContext(), item.videoCover, iv_cover);
            // Same divider rule, applied to the video divider.
            if (helper.getAdapterPosition() < getData().size() - 2) {
                helper.setGone(R.id.view_video_line, getData().get(helper.getAdapterPosition() + 1).type != 2);
            }
        }
    }

    /**
     * Handler() attaches to the looper of the thread that creates the adapter.
     */
    private Handler handler = new Handler();

    /**
     * Marks the item as liked and adds one to its count only when likeNumber is all digits and at
     * most 9999. For example, "15" becomes "16" and "9999" becomes "10000", while "10000", an
     * empty string or any text with non-digits is left as it is.
     */
    public void setPraise(int positon) {
        mPraise = positon;
        SquareCommendModel.ResultBean resultBean = getData().get(positon);
        resultBean.isLike = true;
        String likeNumber = resultBean.likeNumber;
        if (likeNumber.matches("[0-9]+")) {
            int i = DensityUtil.parseInt(likeNumber);
            if (i <= 9999) {
                resultBean.likeNumber = String.valueOf(i += 1);
            }
        }
    }

    private int mPraise;

    //设置话题标题可点击
    public SpannableString setClickableSpan(final int adapterPosition, String item, final SquareCommendModel.ResultBean bean) {
        // The span covers the whole prefix string.
        SpannableString string = new SpannableString(item);
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Until setOnCommentListener is called, tapping the prefix does nothing.
                if (listener != null) {
                    listener.onItemClickUser(adapterPosition, bean);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The super call keeps the default link drawing, and the two lines after it then
                // set a fixed blue colour and remove the underline.
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#4398f0"));
                ds.setUnderlineText(false);
            }
        };
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing over content appended after it, so
        // only the prefix is clickable.
        string.setSpan(span, 0, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return string;
    }

    private onItemClickListener listener;

    public void setOnCommentListener(onItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Called when the topic prefix is tapped, with the position from bind time and the bound bean.
     */
    public interface onItemClickListener {
        void onItemClickUser(int position, SquareCommendModel.ResultBean bean);
    }
}
