/*
 * Binds feed items into list rows, where each item is either a full-width promotion image or a
 * post card. A post card shows the author's avatar, badge, gender and age, and its text with an
 * optional clickable topic prefix. It also shows counters, a location line, and either a video
 * cover or an image grid. Taps on row children are registered through addOnClickListener and
 * handled by the caller. Taps on the topic prefix go to the listener set by setOnCommentListener.
 * setPraise marks one item as liked, bumps its count and rebinds only that row.
 */
package com.selvitec.project.mmy.module.home.square;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.view.GifTextView;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;
import java.util.List;

public class CommendDynamicAdapter extends BaseQuickAdapter<DynamicListBean.ResultBean, BaseViewHolder> {


    /**
     * Holds the last position passed to setPraise. Nothing in this adapter reads it back.
     */
    private int mPraise;
    /**
     * The handler is created in the constructor, so it uses the looper of the constructing thread.
     * It is passed to the content view when plain text is set.
     */
    private Handler handler;
    /**
     * This stays null until setOnCommentListener is called. Topic taps are ignored while it is
     * null.
     */
    private onItemClickListener listener;

    public CommendDynamicAdapter(int layoutId) {
        super(layoutId);
        handler = new Handler();
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicListBean.ResultBean item) {
        // The type value 2 marks a promotion; any other value is treated as a post.
        int type = item.getType(); //1动态，2推广
        // setGone(id, true) makes a view visible. So the topic image shows only for promotions,
        // and the post layout shows only for other types.
        helper.setGone(R.id.iv_topic_image,type == 2)
                .setGone(R.id.ll_dynamic,type != 2);
        // The divider is visible unless the next item is a promotion. With 5 items only positions
        // 0 to 2 pass this check. The last two rows leave the divider as the recycled holder last
        // had it.
        if (helper.getAdapterPosition() < this.getData().size() - 2) {
            helper.setGone(R.id.viewline, (this.getData().get(helper.getAdapterPosition() + 1).getType() != 2));
        }
        if (type == 2){ //推广
            ImageView ivTopic = helper.getView(R.id.iv_topic_image);
            NetUtil.glideNoneImg(UiUtil.getContext(),item.getCover(),ivTopic);
            helper.addOnClickListener(R.id.iv_topic_image);

        }else{
            ImageView icon = helper.getView(R.id.iv_icon);
            TextView name = helper.getView(R.id.tv_name);
            TextView gender = helper.getView(R.id.tv_gender);
            TextView xxm = helper.getView(R.id.tv_xxm);

            NineGridView nineGrid = helper.getView(R.id.nineGrid);
            TextView location = helper.getView(R.id.tv_location);
            LinearLayout ll_location = helper.getView(R.id.ll_location);
            ImageView iv_location = helper.getView(R.id.iv_location);

            FrameLayout video = helper.getView(R.id.fl_video);
            ImageView bg = helper.getView(R.id.iv_bg);

            GifTextView content = helper.getView(R.id.tv_content);

            helper.getView(R.id.iv_more).setVisibility(View.VISIBLE);
            if(item.getMemberId() == 1002) {
                xxm.setVisibility(View.VISIBLE);
                xxm.setText("客服");
                gender.setVisibility(View.GONE);
                helper.getView(R.id.iv_more).setVisibility(View.GONE);
            }else if (item.isMatchmaker()) {
                xxm.setVisibility(View.VISIBLE);
                xxm.setText("红娘");
                gender.setVisibility(View.GONE);
            } else {
                xxm.setVisibility(View.GONE);
                gender.setVisibility(View.VISIBLE);
            }

            // These child ids are reported to the item-child-click listener that the caller
            // registers on the adapter. Ids that are not listed here produce no child-click event.
            helper.addOnClickListener(R.id.iv_icon)
                    .addOnClickListener(R.id.fl_video)
                    .addOnClickListener(R.id.rl_zan)
                    .addOnClickListener(R.id.iv_more)
                    .addOnClickListener(R.id.tv_location)
                    .addOnClickListener(R.id.ll_dynamic);

            name.setText(item.getNickname());
            NetUtil.glideNoneImg180(UiUtil.getContext(),item.getAvatar(),icon);

            Drawable img;
            // Any gender value other than 1 gets the girl background and icon.
            if(item.getGender() == 1)
            {
                gender.setBackgroundResource(R.drawable.shape_gen_boy_bg);
                img = UiUtil.getContext().getResources().getDrawable(R.drawable.boy_wit_ic);
            }
            else
            {
                gender.setBackgroundResource(R.drawable.shape_gen_girl_bg);
                img= UiUtil.getContext().getResources().getDrawable(R.drawable.girl_wit_ic);
            }
            // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are
            // set to its minimum size first.
            img.setBounds(0,0,img.getMinimumWidth(),img.getMinimumHeight());
            gender.setCompoundDrawables(img,null,null,null);
            gender.setCompoundDrawablePadding(8);
            gender.setText(item.getAge()+"");

            // Without a topic, the plain content goes through the GifTextView path. With a topic,
            // a tappable "#title# " prefix is prepended to the content.
            if(TextUtils.isEmpty(item.topicTitle)){
                content.setSpanText(handler, item.getContent(), false);
            }else {
                SpannableStringBuilder sb = new SpannableStringBuilder();
                SpannableString spannableString = setClickableSpan(helper.getAdapterPosition(),"#"+item.topicTitle+"# ", item);
                sb.append(spannableString);
                sb.append(item.getContent());

                content.setText(sb);
                // LinkMovementMethod is what sends touches on the text to the ClickableSpan.
                // Without it the topic prefix would not react to taps.
                content.setMovementMethod(LinkMovementMethod.getInstance());
            }
            // The final setGone hides the content view when the post has no text.
            helper.setText(R.id.tv_time, DensityUtil.parseDynamicData(item.getCreateTime()))
                    .setText(R.id.tv_look, item.getVisitNumber())
                    .setText(R.id.tv_zan, item.getLikeNumber())
                    .setText(R.id.tv_comment, item.getCommentNumber())
                    .setImageResource(R.id.iv_zan, item.isLike() ? R.drawable.zan_22 : R.drawable.anim_zan)
                    .setImageResource(R.id.iv_comment, item.isComment() ? R.drawable.dynamic_comment_press : R.drawable.dynamic_comment_normal)
                    .setTextColor(R.id.tv_zan, item.isLike() ? DensityUtil.getColor(R.color.colorBtnLogin) : DensityUtil.getColor(R.color.colorTextTheme))
                    .setTextColor(R.id.tv_comment, item.isComment() ? DensityUtil.getColor(R.color.colorBtnLogin) : DensityUtil.getColor(R.color.colorTextTheme))
                    .setGone(R.id.tv_content, !TextUtils.isEmpty(item.getContent()));

            // The location line is hidden when both names are empty, or when either name is the
            // placeholder 不显示位置.
            if ((TextUtils.isEmpty(item.getCityName()) && TextUtils.isEmpty(item.getPlaceName())) || TextUtils.equals(item.getPlaceName(), "不显示位置") || TextUtils.equals(item.getCityName(), "不显示位置")) {
                ll_location.setVisibility(View.GONE);
            } else {
                ll_location.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(item.getCityName())) {
                    location.setText(item.getPlaceName());
                } else if (TextUtils.isEmpty(item.getPlaceName())) {
                    location.setText(item.getCityName());
                } else {
                    // With both names present they are joined by a dot. For example, "Hangzhou"
                    // and "West Lake" become "Hangzhou.West Lake".
                    location.setText(item.getCityName() + "." + item.getPlaceName());
                }
            }
            // A latitude of exactly 0 selects the grey text and icon; any other value selects the
            // blue ones.
            if (item.getLatitude()==0) {
                location.setTextColor(Color.parseColor("#999999"));
                iv_location.setImageResource(R.drawable.ic_activi_loca);
            } else {
                location.setTextColor(Color.parseColor("#4a9cf1"));
                iv_location.setImageResource(R.drawable.blue_location_ic);
            }

            String videoUrl = item.getVideoUrl();
            // A video URL takes priority: the image grid is hidden and the video cover is loaded
            // instead.
            if (TextUtils.isEmpty(videoUrl)) {
                nineGrid.setVisibility(View.VISIBLE);
                video.setVisibility(View.GONE);
            } else {
                nineGrid.setVisibility(View.GONE);
                video.setVisibility(View.VISIBLE);
                NetUtil.glideNoneImg360(UiUtil.getContext(), item.getVideoCover(), bg);



            }

            // The grid adapter is set even for video posts or a null image list, in which case it
            // receives an empty list.
            ArrayList<ImageInfo> imageInfo = new ArrayList<>();
            List<String> list = item.getImages();
            if (list != null) {
                // A single image asks for a 360x360 thumbnail and several images ask for 180x180,
                // both through a query appended to the URL. The full-size URL is kept unchanged
                // for preview.
                if (list.size() == 1) {
                    String url = list.get(0);
                    ImageInfo info = new ImageInfo();
                    info.setThumbnailUrl(url + "?x-oss-process=image/resize,m_fill,w_360,h_360,limit_0/auto-orient,1/quality,q_90");
                    info.setBigImageUrl(url);
                    imageInfo.add(info);
                } else {
                    for (String url : list) {
                        ImageInfo info = new ImageInfo();
                        info.setThumbnailUrl(url + "?x-oss-process=image/resize,m_fill,w_180,h_180,limit_0/auto-orient,1/quality,q_90");
                        info.setBigImageUrl(url);
                        imageInfo.add(info);
                    }
                }
            }
            nineGrid.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo));
        }
    }

    /**
     * 设置点赞
     */
    public void setPraise(int positon) {
        // The position must be a valid index in getData(); it is used directly with get().
        mPraise = positon;
        DynamicListBean.ResultBean resultBean = getData().get(positon);
        resultBean.setLike(true);
        String likeNum = resultBean.getLikeNumber();
        // Only all-digit counts are incremented, and only up to 9999. For example, "12" becomes
        // "13" and "9999" becomes "10000". A count such as "10000" or one containing other
        // characters stays as it is.
        if (likeNum.matches("[0-9]+")) {
            int number = DensityUtil.parseInt(likeNum);
            if (number <= 9999) {
                resultBean.setLikeNumber(String.valueOf(number + 1));
            }
        }
        // Rebinding only this row redraws the liked icon and colour from the updated bean.
        notifyItemChanged(positon);
    }

    //链接点击事件
    public SpannableString setClickableSpan(final int adapterPosition, String string, final DynamicListBean.ResultBean bean) {
        // The span covers the whole prefix string. SPAN_EXCLUSIVE_EXCLUSIVE keeps content appended
        // after it outside the clickable range.
        SpannableString spanString = new SpannableString(string);
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The adapter position and bean are captured when the row is bound, and are passed
                // unchanged to the listener when tapped.
                if(listener != null) {
                    listener.onItemClickUser(adapterPosition, bean);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The span is drawn in a fixed blue with no underline, overriding the default link
                // style.
                super.updateDrawState(ds);
                //设置文本的颜色
                ds.setColor(Color.parseColor("#4398f0"));
                //超链接形式的下划线，false 表示不显示下划线，true表示显示下划线
                ds.setUnderlineText(false);
            }
        };
        spanString.setSpan(span, 0, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    /**
     * This is implemented by the caller to receive taps on a post's topic prefix.
     */
    public interface onItemClickListener{
        void onItemClickUser(int adapterPosition, DynamicListBean.ResultBean bean);
    }

    /**
     * Passing null detaches the listener, and topic taps then do nothing.
     */
    public void setOnCommentListener(onItemClickListener listener){
        this.listener = listener;
    }

}
