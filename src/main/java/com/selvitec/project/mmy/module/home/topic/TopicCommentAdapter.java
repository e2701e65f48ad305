/*
 * Binds topic comments: the author badge, gender and age, the time, the like and reply state, text
 * with inline emoticons, image grids and, for replies, the quoted reply target. Comment text and
 * replied-to names become clickable spans that call the listener from setOnCommentListener with
 * the row's position and item. Buttons such as like, reply, avatar and delete are reported as
 * child clicks instead. setPraise updates an item locally after a like and redraws its row.
 */
package com.selvitec.project.mmy.module.home.topic;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.EmotionUtils;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.view.GifTextView;
import com.selvitec.project.mmy.wight.RoundAngleImageView;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TopicCommentAdapter extends BaseQuickAdapter<TopicCommentBean.ResultBean, BaseViewHolder> {
    /**
     * Receiver of span taps. While it is null, taps on names and text do nothing.
     */
    private onItemClickListener listener;
    /**
     * Activity whose resources and display density are used to build emoticon bitmaps.
     */
    private TopicDetailActivity context;

    public TopicCommentAdapter(int id, TopicDetailActivity context) {
        super(id);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicCommentBean.ResultBean item) {
        RoundAngleImageView icon = helper.getView(R.id.iv_icon);
        TextView name = helper.getView(R.id.tv_name);
        GifTextView content = helper.getView(R.id.tv_content);
        GifTextView tv_reply_content = helper.getView(R.id.tv_reply_content);
        TextView gender = helper.getView(R.id.tv_gender);
        TextView time = helper.getView(R.id.tv_time);
        TextView mTvXxm = helper.getView(R.id.tv_xxm);
        TextView mTvGender = helper.getView(R.id.tv_gender);
        NineGridView nineGrid = helper.getView(R.id.nineGrid);
        NineGridView nineGrid_reply = helper.getView(R.id.nineGrid_reply);
        RelativeLayout rlDetele = helper.getView(R.id.rl_delete);
        // Child clicks reach the host through the adapter's child-click listener. The like icon,
        // count and count colour follow isIsLike, and the reply icon follows isIsComment. The
        // content view is hidden when the text is empty.
        helper.addOnClickListener(R.id.iv_more)
                .addOnClickListener(R.id.rl_zan)
                .addOnClickListener(R.id.rl_reply)
                .addOnClickListener(R.id.iv_icon)
                .addOnClickListener(R.id.rl_delete)
                .addOnClickListener(R.id.ll_content)
                .setImageResource(R.id.iv_zan, item.isIsLike() ? R.drawable.zan_22 : R.drawable.anim_zan)
                .setText(R.id.tv_zan, item.getLikeCount())
                .setGone(R.id.tv_content, !TextUtils.isEmpty(item.getContent()))
                .setTextColor(R.id.tv_zan, item.isIsLike() ? DensityUtil.getColor(R.color.colorBtnLogin) : DensityUtil.getColor(R.color.colorTextTheme))
                .setImageResource(R.id.iv_reply, item.isIsComment() ? R.drawable.dynamic_comment_press : R.drawable.dynamic_comment_normal);


        // Badge order: a matchmaker shows 红娘, otherwise member id 1002 shows 客服, and either badge
        // hides the gender view. mTvGender and gender are the same tv_gender view, so the gender
        // icon and age set below are visible only when no badge is shown.
        if (item.isMatchmaker()) {
            mTvXxm.setVisibility(View.VISIBLE);
            mTvXxm.setText("红娘");
            mTvGender.setVisibility(View.GONE);
        } else if (item.getMemberId() == 1002) {
            mTvXxm.setVisibility(View.VISIBLE);
            mTvXxm.setText("客服");
            mTvGender.setVisibility(View.GONE);
        } else {
            mTvXxm.setVisibility(View.GONE);
            mTvGender.setVisibility(View.VISIBLE);
        }

        name.setText(item.getMemberName());
        NetUtil.glideNoneImg180(UiUtil.getContext(), item.getAvatar(), icon);
        Drawable img = null;

        // Gender 1 gets the male icon, and any other value gets the female icon.
        if (item.getGender() == 1) {
            img = UiUtil.getContext().getResources().getDrawable(R.drawable.ic_male);
        } else {
            img = UiUtil.getContext().getResources().getDrawable(R.drawable.ic_female);
        }

        // Drawables passed to setCompoundDrawables are drawn only when they have bounds. Here the
        // bounds are the drawable's minimum size.
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        gender.setCompoundDrawables(img, null, null, null);
        gender.setCompoundDrawablePadding(8);
        gender.setText(String.valueOf(item.getAge()));
        time.setText(DensityUtil.parseDynamicData(item.getCreateTime()));

        String replyUser = item.getReplyMemberName();

        // Type 2 marks a reply. The reply block reads 回复, then the name, then " : ", then the
        // quoted text. The name opens the user callback and the quoted text opens the content
        // callback, both with this row's position.
        if (item.getType() == 2) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            helper.setGone(R.id.ll_reply_content, true)
            ;

            builder.append("回复 ");
            builder.append(setClickableSpan(helper.getAdapterPosition(), replyUser, item));
            builder.append(" : ");
            builder.append(setClickableSpanContent(helper.getAdapterPosition(), item.replyContent, item));

            tv_reply_content.setText(builder);
            // LinkMovementMethod is what lets ClickableSpans receive taps. Without it the spans
            // would only change the colour.
            tv_reply_content.setMovementMethod(LinkMovementMethod.getInstance());


            // Each image address serves as both the thumbnail and the full-size picture. A null or
            // empty list hides the grid, so a recycled row does not keep showing old images.
            ArrayList<ImageInfo> imageInfo = new ArrayList<>();
            List<String> images = item.replyImages;
            if (images != null && images.size() > 0) {
                nineGrid_reply.setVisibility(View.VISIBLE);

                for (String image : images) {
                    ImageInfo info = new ImageInfo();
                    info.setThumbnailUrl(image);         //小图
                    info.setBigImageUrl(image);          //大图
                    imageInfo.add(info);
                }
                nineGrid_reply.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo));
            } else {
                nineGrid_reply.setVisibility(View.GONE);
            }

        } else {
            helper.setGone(R.id.ll_reply_content, false);
        }

        SpannableStringBuilder builder1 = new SpannableStringBuilder();

        // The main text gets the same emoticon replacement, plus a content click span that covers
        // all of it.
        builder1.append(setClickableSpanContent(helper.getAdapterPosition(), item.getContent(), item));
        content.setText(builder1);
        content.setMovementMethod(LinkMovementMethod.getInstance());

        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
        List<String> images = item.getImages();
        if (images != null && images.size() > 0) {
            nineGrid.setVisibility(View.VISIBLE);

            for (String image : images) {
                ImageInfo info = new ImageInfo();
                info.setThumbnailUrl(image);         //小图
                info.setBigImageUrl(image);          //大图
                imageInfo.add(info);
            }
            nineGrid.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo));
        } else {
            nineGrid.setVisibility(View.GONE);
        }
        // The member id is compared as a string with the signed-in user. The user's own comments
        // show the delete control and hide the more button, and other people's comments get the
        // reverse.
        if (TextUtils.equals(NetUtil.getUser(), String.valueOf(item.getMemberId()))) {
            rlDetele.setVisibility(View.VISIBLE);
        } else {
            rlDetele.setVisibility(View.GONE);
        }
        helper.setGone(R.id.iv_more, !TextUtils.equals(NetUtil.getUser(), String.valueOf(item.getMemberId())));
    }

    /**
     * Marks the item liked, adds one to its string like count and redraws the row. An empty count
     * is read as 0, so it becomes 1. A count containing non-digits is left unchanged. Only counts
     * up to 9999 are incremented, so 9999 becomes 10000 while 10000 stays as it is. The liked flag
     * is set even when the count does not change.
     */
    public void setPraise(int positon) {
        TopicCommentBean.ResultBean resultBean = getData().get(positon);
        resultBean.setIsLike(true);

        String likeNumber = resultBean.getLikeCount();
        if (TextUtils.isEmpty(likeNumber)) {
            likeNumber = "0";
        }
        if (likeNumber.matches("[0-9]+")) {
            int i = DensityUtil.parseInt(likeNumber);
            if (i <= 9999) {
                resultBean.setLikeCount(String.valueOf(i + 1));
            }
        }
        notifyItemChanged(positon);
    }

    public SpannableString setClickableSpanContent(final int adapterPosition, final String item, final TopicCommentBean.ResultBean bean) {
        // A null item is treated as empty text, since SpannableString needs a text.
        SpannableString string = new SpannableString(item == null ? "" : item);
        // Emoticon tokens are square brackets around one or more CJK ideographs or word
        // characters, such as [abc]. Each token found in EMOTION_STATIC_MAP is covered by an image
        // span, and any other token stays as plain text.
        String regexEmotion = "\\[([\u4E00-\u9FA5\\w])+\\]";
        Pattern patternEmotion = Pattern.compile(regexEmotion);
        Matcher mMatcher = patternEmotion.matcher(string);
        // Each emoticon is decoded from its resource and scaled to a 20 dp square so that it fits
        // the text line.
        int size = DensityUtil.dp2px(context, 20);
        while (mMatcher.find()) {
            String faceName = mMatcher.group();
            Integer faceId = EmotionUtils.EMOTION_STATIC_MAP.get(faceName);
            if (faceId != null) {
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), faceId);
                Bitmap _bitmap = Bitmap.createScaledBitmap(bitmap, size, size, true);
                ImageSpan imageSpan = new ImageSpan(context, _bitmap);
                int startIndex = mMatcher.start();
                int endIndex = mMatcher.end();
                string.setSpan(imageSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//替换图片
            }
        }

        // This span covers the whole text, emoticon images included, and reports the position
        // captured at bind time to onItemClickContent. The dark colour and the missing underline
        // make it look like ordinary text.
        ClickableSpan clickspan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    listener.onItemClickContent(adapterPosition, bean);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xff111111);    //设置前景色为黑色
                ds.setUnderlineText(false);  //无下划线
            }
        };
        string.setSpan(clickspan, 0, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return string;
    }

    /**
     * Wraps a member name in a grey span with no underline, which reports the bind-time position
     * to onItemClickUser.
     */
    public SpannableString setClickableSpan(final int adapterPosition, final String item, final TopicCommentBean.ResultBean bean) {
        SpannableString string = new SpannableString(item);
        ClickableSpan clickspan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    listener.onItemClickUser(adapterPosition, bean);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xff999999);    //设置前景色为灰色
                ds.setUnderlineText(false);  //无下划线
            }
        };
        string.setSpan(clickspan, 0, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return string;
    }


    /**
     * Only one listener is kept, and a later call replaces the earlier one.
     */
    public void setOnCommentListener(onItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for taps on a reply target's name and on comment text. The position is the adapter
     * position from when the row was bound.
     */
    public interface onItemClickListener {
        public void onItemClickUser(int position, TopicCommentBean.ResultBean bean);

        public void onItemClickContent(int position, TopicCommentBean.ResultBean bean);
    }

}
