/*
 * Fills each row of a comment list from one DynamicCommentListBean.ResultBean: avatar, name, age
 * with a gender icon, a badge for some members, a formatted time and the comment text. convert
 * builds the text from two spans. setClickableSpan makes the reply target's name, and
 * setClickableSpanContent makes the body, with emotion tokens drawn as images. Both wrap their
 * text in a ClickableSpan that forwards taps to the listener set through setOnCommentListener. The
 * avatar, name and content container are also registered as child-click ids with the base adapter.
 * The listener may stay unset; each span checks for null before calling it.
 */
package com.selvitec.project.mmy.module.home.square;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.EmotionUtils;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.view.GifTextView;
import com.selvitec.project.mmy.wight.RoundView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DynamicDetailCommentAdapter extends BaseQuickAdapter<DynamicCommentListBean.ResultBean, BaseViewHolder> {
    /**
     * The activity supplies resources for decoding emotion bitmaps and the density for the 20dp
     * emotion size.
     */
    private DynamicDetailActivity context;
    /**
     * Null until setOnCommentListener is called; spans tapped before then do nothing.
     */
    private onItemClickListener listener;

    public DynamicDetailCommentAdapter(int layoutResId, DynamicDetailActivity context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final DynamicCommentListBean.ResultBean item) {
        RoundView icon = helper.getView(R.id.iv_icon);
        TextView name = helper.getView(R.id.tv_name);
        GifTextView content = helper.getView(R.id.tv_content);
        TextView gender = helper.getView(R.id.tv_gender);
        TextView mTvXxm = helper.getView(R.id.tv_xxm);
        TextView time = helper.getView(R.id.tv_time);
        // The text is replaced further down with String.valueOf(item.getAge()), so the value shown
        // comes from that later call.
        gender.setText(item.age + "");
        gender.setTextColor(Color.parseColor("#c0c0c0"));
        // The badge is chosen in order: the matchmaker flag first, then member id 1002, else age
        // with gender icon. Each branch sets both visibilities, because recycled rows would
        // otherwise keep the previous item's badge.
        if (item.isMatchmaker()) {
            mTvXxm.setVisibility(View.VISIBLE);
            mTvXxm.setText("红娘");
            gender.setVisibility(View.GONE);
        } else {
            if (item.getMemberId() == 1002) {
                mTvXxm.setVisibility(View.VISIBLE);
                mTvXxm.setText("客服");
                gender.setVisibility(View.GONE);
            } else {
                mTvXxm.setVisibility(View.GONE);
                gender.setVisibility(View.VISIBLE);
            }
        }
        // These ids reach the base adapter's child-click listener, separate from the span
        // callbacks on the comment text.
        helper.addOnClickListener(R.id.iv_icon)
                .addOnClickListener(R.id.tv_name)
                .addOnClickListener(R.id.ll_content);

        name.setText(item.getMemberName());

        NetUtil.glideNoneImg180(UiUtil.getContext(), item.getAvatar(), icon);
        Drawable img;
        if (item.getGender() == 1) {
            img = UiUtil.getContext().getResources().getDrawable(R.drawable.ic_male);
        } else {
            img = UiUtil.getContext().getResources().getDrawable(R.drawable.ic_female);
        }
        // setCompoundDrawables draws nothing for a drawable without bounds, so its minimum size is
        // applied first.
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight()); //设置边界

        gender.setCompoundDrawables(img, null, null, null);
        gender.setCompoundDrawablePadding(8);
        gender.setText(String.valueOf(item.getAge()));
        time.setText(DensityUtil.parseDynamicData(item.getCreateTime()));

        SpannableStringBuilder builder = new SpannableStringBuilder();
        final String item1 = item.getReplyMemberName();
        // Type 2 adds a reply prefix. For reply name "Ann" and content "hi", the row reads prefix
        // + "Ann : hi". Tapping "Ann" calls onItemClickUser and tapping "hi" calls
        // onItemClickContent.
        if (item.getType() == 2) {
            builder.append("回复@");
            // The position is captured at bind time. If items move without a rebind, the callbacks
            // receive the old position.
            builder.append(setClickableSpan(helper.getAdapterPosition(), item1, item));
            builder.append(" : ");
        }
        builder.append(setClickableSpanContent(helper.getAdapterPosition(), item.getContent(), item));
        content.setText(builder);
        // Without LinkMovementMethod the TextView does not send touches to ClickableSpans, and
        // neither callback fires.
        content.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Wraps the comment body in a SpannableString. Each mapped emotion token is overlaid with a
     * square image, and the whole text is made one tap target.
     */
    public SpannableString setClickableSpanContent(final int adapterPosition, final String
            item, final DynamicCommentListBean.ResultBean bean) {
        SpannableString spannableString = new SpannableString(item);
        // 对需要显示图片的地方，用正则表达式匹配到，判断是否是表情文字和表情的对应关系
        String regexEmotion = "\\[([\u4E00-\u9FA5\\w])+\\]";
        Pattern patternEmotion = Pattern.compile(regexEmotion);
        //通过传入的正则表达式来生成一个pattern
        Matcher mMatcher = patternEmotion.matcher(spannableString);
        // 查找与 Pattern对象相关联的输入序列中与模式匹配的子序列
        //将匹配到的表情进行替换。
        int size = DensityUtil.dp2px(context, 20);
        // Each bracketed match is looked up in EMOTION_STATIC_MAP, and tokens with no entry stay
        // as plain text. For "hi[smile]", the match covers 2 to 9. If mapped, an ImageSpan over
        // those seven chars draws the bitmap in their place.
        while (mMatcher.find()) {
            String temp = mMatcher.group();
            Integer resId = EmotionUtils.EMOTION_STATIC_MAP.get(temp);
            if (resId != null) {
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
                // Scaled to a size-by-size pixel square whatever the source's aspect ratio; with
                // size taken from 20dp, it tracks screen density.
                bitmap = Bitmap.createScaledBitmap(bitmap, size, size, true);
                ImageSpan span = new ImageSpan(context, bitmap);
                int strartIndex = mMatcher.start();
                int endIndex = mMatcher.end();
                spannableString.setSpan(span, strartIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // This span covers the whole string, image spans included, so tapping an emotion also
        // calls onItemClickContent.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null)
                    listener.onItemClickContent(adapterPosition, bean);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Replaces the link color that the base call applied, and the next line removes
                // the underline, so the body is not drawn with link styling.
                ds.setColor(0xff111111);
                ds.setUnderlineText(false);    //设置超链接文字无下划线
            }
        };
        spannableString.setSpan(clickableSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Makes the whole given text one tap target that reports the comment's bean to
     * onItemClickUser, drawn in the color set below without underline.
     */
    public SpannableString setClickableSpan(final int adapterPosition, String item, final DynamicCommentListBean.ResultBean bean) {
        SpannableString spannableString = new SpannableString(item);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null)
                    listener.onItemClickUser(adapterPosition, bean);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#57b2ff"));
                ds.setUnderlineText(false);    //设置超链接文字无下划线
            }
        };
        spannableString.setSpan(clickableSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Replaces any earlier listener. Spans built before the call use the new one too, because they
     * read the field when tapped.
     */
    public void setOnCommentListener(onItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Both methods receive the adapter position captured when the row was bound and the bean of
     * the comment tapped.
     */
    public interface onItemClickListener {
        void onItemClickContent(int position, DynamicCommentListBean.ResultBean bean);

        void onItemClickUser(int position, DynamicCommentListBean.ResultBean bean);
    }
}
