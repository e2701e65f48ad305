/*
 * Binds the comment rows under an article: avatar, name, a role label or gender/age badge,
 * relative time, like icon and count, and the comment text with inline emoticon images. Comments
 * of type 2 also get a reply line made of a clickable user name and clickable quoted text. Taps on
 * those text spans go to the listener set through setOnCommentListener. Taps on the other child
 * views go through the base adapter's child-click mechanism. setPraise and setCancelLike edit one
 * item's like state and redraw its row.
 */
package com.selvitec.project.mmy.module.home.article;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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
import com.selvitec.project.mmy.module.home.square.DynamicCommentListBean;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.EmotionUtils;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.view.GifTextView;
import com.selvitec.project.mmy.wight.RoundAngleImageView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ArticleDetailCommentAdapter extends BaseQuickAdapter<DynamicCommentListBean.ResultBean, BaseViewHolder> {

    /**
     * Null until setOnCommentListener is called; span taps are ignored while it is null.
     */
    private onItemClickListener listener;
    /**
     * Used to decode emoticon bitmaps and to build ImageSpans with the activity's resources.
     */
    private Activity context;

    public ArticleDetailCommentAdapter(int layoutResId, Activity activity) {
        super(layoutResId);
        context = activity;

    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicCommentListBean.ResultBean item) {


        RoundAngleImageView icon = helper.getView(R.id.iv_icon);
        TextView name = helper.getView(R.id.tv_name);
        GifTextView content = helper.getView(R.id.tv_content);
        GifTextView tv_reply_content = helper.getView(R.id.tv_reply_content);
        TextView gender = helper.getView(R.id.tv_gender);
        TextView mTvXxm = helper.getView(R.id.tv_xxm);
        TextView time = helper.getView(R.id.tv_time);
        RelativeLayout rlDetele = helper.getView(R.id.rl_delete);

        helper.addOnClickListener(R.id.iv_more)
                .addOnClickListener(R.id.rl_zan)
                .addOnClickListener(R.id.rl_reply)
                .addOnClickListener(R.id.iv_icon)
                .addOnClickListener(R.id.rl_delete)
                .addOnClickListener(R.id.ll_content);

        // A liked comment gets the static icon and any other gets the animated one. setGone shows
        // tv_content only when the comment text is non-empty.
        helper.setImageResource(R.id.iv_zan, item.isLike ? R.drawable.zan_22 : R.drawable.anim_zan)
                .setText(R.id.tv_zan, item.likeCount)
                .setGone(R.id.tv_content, !TextUtils.isEmpty(item.getContent())
                );

        //判断是否为红娘或客服
        if (item.isMatchmaker()) {
            // The matchmaker flag is checked before the member id; either label replaces the
            // gender badge, which only other members show.
            mTvXxm.setVisibility(View.VISIBLE);
            mTvXxm.setText("红娘");
            gender.setVisibility(View.GONE);
        } else if (item.getMemberId() == 1002) {
            mTvXxm.setVisibility(View.VISIBLE);
            mTvXxm.setText("客服");
            gender.setVisibility(View.GONE);
        } else {
            mTvXxm.setVisibility(View.GONE);
            gender.setVisibility(View.VISIBLE);
        }

        helper.addOnClickListener(R.id.iv_icon)
                .addOnClickListener(R.id.tv_name)
                .addOnClickListener(R.id.ll_content);

        name.setText(item.getMemberName());
        NetUtil.glideNoneImg180(UiUtil.getContext(), item.getAvatar(), icon);


        Drawable img;
        // Gender 1 gets the male icon; every other value, 0 included, gets the female one.
        if (item.getGender() == 1) {
            img = UiUtil.getContext().getResources().getDrawable(R.drawable.ic_male);
        } else {
            img = UiUtil.getContext().getResources().getDrawable(R.drawable.ic_female);
        }

        // setCompoundDrawables uses the drawable's own bounds, so without this call the icon would
        // draw at zero size.
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        gender.setCompoundDrawables(img, null, null, null);
        gender.setCompoundDrawablePadding(8);
        gender.setText(String.valueOf(item.getAge()));

        time.setText(DensityUtil.parseDynamicData(item.getCreateTime()));

        final String replyUser = item.getReplyMemberName();
        int type = item.getType();
        // Type 2 builds a reply line: the fixed prefix, the replied-to member's name as a
        // clickable span, a separator, then the quoted content as a clickable span with emoticons.
        // Non-replies hide the container, which recycled rows need.
        if (type == 2) {
            SpannableStringBuilder replyBuilder = new SpannableStringBuilder();
            helper.setGone(R.id.ll_reply_content, true);
            replyBuilder.append("回复@ ");
            // The adapter position is captured at bind time and handed back when the span is
            // clicked.
            replyBuilder.append(setClickableSpan(helper.getAdapterPosition(), replyUser, item));
            replyBuilder.append(" : ");
            replyBuilder.append(setClickableSpanContent(helper.getAdapterPosition(), "" + item.replyContent, item));
            tv_reply_content.setText(replyBuilder);
            // This gray only shows on the unspanned prefix and separator, because the spans'
            // updateDrawState repaints their own ranges in blue or near-black.
            tv_reply_content.setTextColor(Color.parseColor("#939090"));
            // LinkMovementMethod routes touches on the text to the ClickableSpans; without it the
            // spans draw but never fire.
            tv_reply_content.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            helper.setGone(R.id.ll_reply_content, false);
        }

        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        spanBuilder.append(setClickableSpanContent(helper.getAdapterPosition(), item.getContent(), item));
        content.setText(spanBuilder);
        content.setTextColor(Color.parseColor("#595757"));
        content.setMovementMethod(LinkMovementMethod.getInstance());
        // Compares the logged-in user's id string with the comment's member id. Own comments show
        // the delete control and hide iv_more, others the reverse, so each row shows exactly one
        // of the two.
        if (TextUtils.equals(NetUtil.getUser(), String.valueOf(item.getMemberId()))) {
            rlDetele.setVisibility(View.VISIBLE);
        } else {
            rlDetele.setVisibility(View.GONE);
        }
        helper.setGone(R.id.iv_more, !TextUtils.equals(NetUtil.getUser(), String.valueOf(item.getMemberId())));
    }

    /**
     * Marks the comment liked and raises its string count by one, e.g. "7" becomes "8". An empty
     * count is treated as "0" and becomes "1". Non-digit counts and counts above 9999 are left as
     * they are, and the row is redrawn here.
     */
    public void setPraise(int positon) {
        DynamicCommentListBean.ResultBean dataBean = getData().get(positon);
        dataBean.isLike = true;
        String likeCount = dataBean.likeCount;
        if (TextUtils.isEmpty(likeCount)) likeCount = "0";
        if (likeCount.matches("[0-9]+")) {
            int likeNum = DensityUtil.parseInt(likeCount);
            if (likeNum <= 9999) {
                dataBean.likeCount = String.valueOf(likeNum + 1);
            }
        }
        notifyItemChanged(positon);
    }

    /**
     * Clears the like flag and lowers the count by one under the same rules, e.g. "8" becomes "7",
     * then redraws the row.
     */
    public void setCancelLike(int positon) {
        DynamicCommentListBean.ResultBean dataBean = getData().get(positon);
        dataBean.isLike = false;
        String likeCount = dataBean.likeCount;
        if (TextUtils.isEmpty(likeCount)) likeCount = "0";
        if (likeCount.matches("[0-9]+")) {
            int likeNum = DensityUtil.parseInt(likeCount);
            if (likeNum <= 9999) {
                dataBean.likeCount = String.valueOf(likeNum - 1);
            }
        }
        notifyItemChanged(positon);
    }

    /**
     * Builds the comment spannable in two passes: ImageSpans first replace each known emoticon
     * token, then one clickable span covers the whole text.
     */
    public SpannableString setClickableSpanContent(final int adapterPosition, String item, final DynamicCommentListBean.ResultBean bean) {
        SpannableString spanString = new SpannableString(item);
        //匹配表情
        final String regexEmotion = "\\[([\u4e00-\u9fa5\\w])+\\]";
        // The pattern matches a bracketed run of CJK ideographs or word characters. For example,
        // "[ab]" in "hi[ab]" spans start 2 and end 6. Only tokens found in EMOTION_STATIC_MAP get
        // an image; the rest stay as plain text.
        final Pattern patternEmotion = Pattern.compile(regexEmotion);
        final Matcher mMatcher = patternEmotion.matcher(spanString);
        // Every emoticon is scaled to a 20 dp square whatever the shape of the source bitmap.
        final int size = DensityUtil.dp2px(context, 20);
        while (mMatcher.find()) {
            // 获取匹配到的具体字符
            final String faceName = mMatcher.group();
            // 通过表情表获取表情对应的id
            Integer faceId = EmotionUtils.EMOTION_STATIC_MAP.get(faceName);
            // 如果没有找到对应的表情， 则不进行下面的设置操作
            if (faceId == null) {
                continue;
            }
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), faceId);

            bitmap = Bitmap.createScaledBitmap(bitmap, size, size, true);
            ImageSpan span = new ImageSpan(context, bitmap);
            // 匹配到的表情文字的起止位置，也就是要替换的范围
            int start = mMatcher.start();
            int end = mMatcher.end();
            // The ImageSpan draws the bitmap in place of the bracketed characters;
            // EXCLUSIVE_EXCLUSIVE keeps text added at either edge outside the span.
            spanString.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        ClickableSpan span1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    listener.onItemClickContent(adapterPosition, bean);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xFF111111);
                ds.setUnderlineText(false);
            }
        };
        // Spanning the whole string makes any tap on the text, images included, report the comment
        // through onItemClickContent, and it paints the characters 0xFF111111.
        spanString.setSpan(span1, 0, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    /**
     * Wraps a user name in a blue, non-underlined clickable span; a tap calls onItemClickUser with
     * the position and comment captured at bind time.
     */
    public SpannableString setClickableSpan(final int adapterPosition, String item, final DynamicCommentListBean.ResultBean bean) {
        SpannableString str = new SpannableString(item);
        ClickableSpan span1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    listener.onItemClickUser(adapterPosition, bean);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#57b2ff"));
                ds.setUnderlineText(false);
            }
        };
        str.setSpan(span1, 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return str;
    }

    public void setOnCommentListener(onItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives taps on the text spans; both methods get the bound adapter position and the comment
     * bean.
     */
    public interface onItemClickListener {
        void onItemClickUser(int position, DynamicCommentListBean.ResultBean user);

        void onItemClickContent(int position, DynamicCommentListBean.ResultBean user);

    }

}
