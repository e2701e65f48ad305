/*
 * Binds member dynamic records into list rows, with the integer type given at construction
 * choosing one of three layouts: types 2 and 3 show a commented topic with a horizontal image
 * strip, 4 and 5 show an activity card, and every other type shows a post under a day-grouped
 * timeline header. Each post row derives its header by comparing its creation date with the record
 * one position above it in the adapter data, so headers depend on list order. The like and unlike
 * methods change the bound record in place and leave the redraw to the caller, while the
 * view-count method redraws the row itself.
 */
package com.selvitec.project.mmy.module.home.square;

import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.module.home.topic.UserTopicImgaeAdapter;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.view.GifTextView;
import com.selvitec.project.mmy.wight.RoundView;

import java.util.List;

public class UserDynamicListAdapter extends BaseQuickAdapter<MemberDynamicBean.ResultBean, BaseViewHolder> {

    /**
     * One Handler shared by every topic row and handed to GifTextView whenever its span text is
     * set.
     */
    private Handler handler = new Handler();
    /**
     * Layout selector fixed at construction; the caller must pass a layout resource that holds the
     * view ids the matching branch of convert looks up.
     */
    private int mType;

    public UserDynamicListAdapter(int layoutResId, int type) {
        super(layoutResId);
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberDynamicBean.ResultBean item) {

        // Types 2 and 3 share one topic layout and differ only in the caption chosen below.
        if (mType == 2 || mType == 3) {

            GifTextView content = helper.getView(R.id.tv_topic_content);
            content.setSpanText(this.handler, item.getContent(), false);

            // In BaseViewHolder, setGone with a true flag makes the view visible, so the topic
            // content view shows only when the record has content.
            helper.setText(R.id.tv_title, "#" + item.getTopicTitle())
                    .setText(R.id.tv_time, DensityUtil.parseDynamicData(item.getCreateTime()))
                    .setGone(R.id.tv_topic_content, !TextUtils.isEmpty(item.getContent()))
                    .setText(R.id.tv_content, item.getTopicSummary());

            ImageView mImageView = helper.getView(R.id.iv_photo);

            NetUtil.glideNoneImg360(UiUtil.getContext(), item.getTopicPhoto(), mImageView);

            // Type 2 captions the topic as the viewer's own comment, and type 3 as another
            // member's comment.
            if (mType == 2) {
                helper.setText(R.id.tv_topic_type, "我评论了官方发布的话题");
            } else {
                helper.setText(R.id.tv_topic_type, "Ta评论了官方发布的话题");
            }

            RecyclerView rvImages = helper.getView(R.id.rv_images);
            List<String> images = item.getImages();
            // A null or empty image list hides the strip rather than leaving a recycled row's old
            // images on screen.
            if (images != null && images.size() > 0) {
                rvImages.setVisibility(View.VISIBLE);
                // One span with horizontal orientation lays the images out as a single row that
                // scrolls sideways; a new layout manager and adapter are built on every bind.
                rvImages.setLayoutManager(new GridLayoutManager(rvImages.getContext(), 1, LinearLayoutManager.HORIZONTAL, false));
                UserTopicImgaeAdapter adapter = new UserTopicImgaeAdapter(R.layout.item_user_image, images);
                rvImages.setAdapter(adapter);
            } else {
                rvImages.setVisibility(View.GONE);
            }
            // Taps on the topic block go to the adapter's item-child click listener, keyed by this
            // view id.
            helper.addOnClickListener(R.id.ll_topic_content);
        } else if (mType == 4 || mType == 5) {

            // Province and city names are joined with no separator between them.
            helper.setText(R.id.tv_address, item.getProvinceName() + item.getCityName())
                    .setText(R.id.tv_time, item.getActivityTime())
                    .setText(R.id.tv_number, item.getVisitNumber() + "");

            ImageView mImageView = helper.getView(R.id.iv_photo);

            NetUtil.glideNoneImg(UiUtil.getContext(), item.getActivityPhoto(), mImageView);

            helper.addOnClickListener(R.id.ll_activi_content);
        } else {
            // Type 0 fills the header's name, avatar, gender and age from locally stored
            // preferences rather than from the record; every other type that reaches this branch
            // shows only the record's own counts and text.
            if (mType == 0) {
                String userName = SPUtil.getString(UiUtil.getContext(), "key_user_name");
                String userAvatar = SPUtil.getString(UiUtil.getContext(), "acatar_user_key");
                int userGender = SPUtil.getInt(UiUtil.getContext(), "gender_key");
                int userAge = SPUtil.getInt(UiUtil.getContext(), "age_key");
                RoundView userIcon = helper.getView(R.id.iv_icon);
                NetUtil.glideNoneImg(UiUtil.getContext(), userAvatar, userIcon);

                // Only gender value 1 selects the male icon; every other stored value shows the
                // female icon.
                if (userGender == 1) {
                    helper.setImageResource(R.id.iv_gender, R.drawable.ic_male);
                } else {
                    helper.setImageResource(R.id.iv_gender, R.drawable.ic_female);
                }
                helper.setText(R.id.tv_age, userAge + "");

                helper.setGone(R.id.ll_dynamic_head, true);

                helper.setText(R.id.tv_look, item.getVisitNumber() + "")
                        .setText(R.id.tv_zan, item.getLikeNumber() + "")
                        .setText(R.id.tv_name, userName)
                        .setText(R.id.tv_dynamic_release_time, item.getCreateTime() + "")
                        .setText(R.id.tv_text, item.getContent())
                        .setText(R.id.tv_comment, item.getCommentNumber() + "");

                // The like icon is a background resource and is set in both cases, so a recycled
                // row never keeps the previous record's state.
                if (item.isIsLike()) {
                    helper.setBackgroundRes(R.id.iv_zan, R.drawable.ic_fabulous_press);
                } else {
                    helper.setBackgroundRes(R.id.iv_zan, R.drawable.ic_fabulous_normal);
                }

                // Type 0 also registers the more menu plus rl_user_comment and ll_user_zan, while
                // the other branch registers rl_zan and rl_comment, so the click handler must
                // expect the id set that matches the type.
                helper.addOnClickListener(R.id.tv_text)
                        .addOnClickListener(R.id.iv_add_dynamic)
                        .addOnClickListener(R.id.ll_photos)
                        .addOnClickListener(R.id.iv_more)
                        .addOnClickListener(R.id.ll_video);
                helper.addOnClickListener(R.id.rl_user_comment);
                helper.addOnClickListener(R.id.ll_user_zan);

            } else {
                helper.setText(R.id.tv_look, item.getVisitNumber() + "")
                        .setText(R.id.tv_zan, item.getLikeNumber() + "")
                        .setText(R.id.tv_text, item.getContent())
                        .setText(R.id.tv_comment, item.getCommentNumber() + "");

                if (item.isIsLike()) {
                    helper.setBackgroundRes(R.id.iv_zan, R.drawable.ic_fabulous_press);
                } else {
                    helper.setBackgroundRes(R.id.iv_zan, R.drawable.ic_fabulous_normal);
                }

                helper.addOnClickListener(R.id.tv_text)
                        .addOnClickListener(R.id.iv_add_dynamic)
                        .addOnClickListener(R.id.ll_photos)
                        .addOnClickListener(R.id.ll_video);
                helper.addOnClickListener(R.id.rl_zan);
                helper.addOnClickListener(R.id.rl_comment);
            }

            //时间线
            TextView tv_today = helper.getView(R.id.tv_today);
            LinearLayout ll_oldday = helper.getView(R.id.ll_oldday);
            View view = helper.getView(R.id.view);
            TextView tv_day = helper.getView(R.id.tv_day);
            TextView tv_day_mon = helper.getView(R.id.tv_day_mon);

            ImageView iv_add_dynamic = helper.getView(R.id.iv_add_dynamic);
            LinearLayout ll_photos = helper.getView(R.id.ll_photos);
            ImageView iv_photo = helper.getView(R.id.iv_photo);
            TextView tv_content = helper.getView(R.id.tv_content);
            TextView tv_photo_count = helper.getView(R.id.tv_photo_count);
            TextView tv_text = helper.getView(R.id.tv_text);
            LinearLayout ll_video = helper.getView(R.id.ll_video);
            ImageView iv_video = helper.getView(R.id.iv_video);
            TextView tv_video_content = helper.getView(R.id.tv_video_content);


            // Type 0 starts every row as a today header with an 80-pixel divider margin and all
            // content blocks hidden; the date logic below can override the header, and the content
            // section makes one block visible again.
            if (mType == 0) {
                tv_today.setText("今天");

                // -1 is MATCH_PARENT width and 1 is a one-pixel height; setMargins takes raw
                // pixels.
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                        -1, 1);
                param.setMargins(0, 80, 0, 0);
                view.setLayoutParams(param);

                ll_photos.setVisibility(View.GONE);
                ll_video.setVisibility(View.GONE);
                tv_text.setVisibility(View.GONE);
                tv_today.setVisibility(View.VISIBLE);
                ll_oldday.setVisibility(View.GONE);
            }

            iv_add_dynamic.setVisibility(View.GONE);
            // createTime is read as a date, whitespace, then more text, with the date split by '-'
            // into year, month and day; grouping compares only the part before the first
            // whitespace.
            String createTime = item.getCreateTime();

            // For type 0 the comparison uses the item in the row above. The top row always starts
            // a day group, and keeps the "today" header set above when it was posted today.
            if (mType == 0) {

                int position = helper.getAdapterPosition();
                // At position 0 this reads the row's own record, which has no effect because the
                // check below also requires position > 0.
                String createTimeOld = getData().get(position > 0 ? position - 1 : position).getCreateTime();
                // Two records whose text before the first whitespace is equal share a group, so
                // the lower row gets a 20-pixel margin and INVISIBLE headers, which keep their
                // space but show nothing.
                if (position > 0 && TextUtils.equals(createTimeOld.split("\\s+")[0],
                        createTime.split("\\s+")[0])) {
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                            -1, 1);
                    param.setMargins(0, 20, 0, 0);
                    view.setLayoutParams(param);

                    tv_today.setVisibility(View.INVISIBLE);
                    ll_oldday.setVisibility(View.INVISIBLE);
                } else if (position > 0 || !DensityUtil.isToday(DensityUtil.parseToLoong(createTime))) {
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                            -1, 1);
                    param.setMargins(0, 100, 0, 0);
                    view.setLayoutParams(param);

                    if (DensityUtil.isYesterday(DensityUtil.parseToLoong(createTime))) {
                        tv_today.setText("昨天");
                        tv_today.setVisibility(View.VISIBLE);
                        ll_oldday.setVisibility(View.GONE);
                    } else {
                        // Index 2 of the date split is the day and index 1 the month, so a month
                        // piece of 03 becomes 3月 through parseMon.
                        String mCreateTime = createTime.split("\\s+")[0];
                        String[] mDate = mCreateTime.split("-");
                        tv_day.setText(mDate[2]);
                        tv_day_mon.setText(parseMon(mDate[1]));
                        tv_today.setVisibility(View.GONE);
                        ll_oldday.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // Other types set no header in advance, so the first row chooses today, yesterday
                // or the day and month itself; its divider margin is left unchanged here.
                if (helper.getAdapterPosition() == 0) {
                    if (DensityUtil.isToday(DensityUtil.parseToLoong(createTime))) {
                        tv_today.setText("今天");
                        tv_today.setVisibility(View.VISIBLE);
                        ll_oldday.setVisibility(View.GONE);
                    } else {
                        if (DensityUtil.isYesterday(DensityUtil.parseToLoong(createTime))) {
                            tv_today.setText("昨天");
                            tv_today.setVisibility(View.VISIBLE);
                            ll_oldday.setVisibility(View.GONE);
                        } else {
                            String mCreateTime = createTime.split("\\s+")[0];
                            String[] mDate = mCreateTime.split("-");
                            tv_day.setText(mDate[2]);
                            tv_day_mon.setText(parseMon(mDate[1]));
                            tv_today.setVisibility(View.GONE);
                            ll_oldday.setVisibility(View.VISIBLE);
                        }
                    }
                } else {

                    // Later rows repeat the type 0 grouping against the record one position above,
                    // and a row that opens a new day is labelled yesterday or with a date, never
                    // today.
                    String createTimeOld = getData().get(helper.getAdapterPosition() - 1).getCreateTime();
                    if (TextUtils.equals(createTimeOld.split("\\s+")[0],
                            createTime.split("\\s+")[0])) {
                        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                                -1, 1);
                        param.setMargins(0, 20, 0, 0);
                        view.setLayoutParams(param);

                        tv_today.setVisibility(View.INVISIBLE);
                        ll_oldday.setVisibility(View.INVISIBLE);
                    } else {
                        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                                -1, 1);
                        param.setMargins(0, 100, 0, 0);
                        view.setLayoutParams(param);

                        if (DensityUtil.isYesterday(DensityUtil.parseToLoong(createTime))) {
                            tv_today.setText("昨天");
                            tv_today.setVisibility(View.VISIBLE);
                            ll_oldday.setVisibility(View.GONE);
                        } else {
                            String mCreateTime = createTime.split("\\s+")[0];
                            String[] mDate = mCreateTime.split("-");
                            tv_day.setText(mDate[2]);
                            tv_day_mon.setText(parseMon(mDate[1]));
                            tv_today.setVisibility(View.GONE);
                            ll_oldday.setVisibility(View.VISIBLE);
                        }

                    }
                }
            }

            //动态具体内容
            String textContent = item.getContent();
            String videoUrl = item.getVideoUrl();
            List<String> images = item.getImages();

            // A non-empty video URL takes precedence, then a non-empty image list, and plain text
            // shows only when neither exists; exactly one of the three blocks ends up visible.
            if (TextUtils.isEmpty(videoUrl)) {//图片
                ll_video.setVisibility(View.GONE);
                if (images == null || images.size() <= 0) {//文字
                    ll_photos.setVisibility(View.GONE);
                    tv_text.setVisibility(View.VISIBLE);
                    tv_text.setText(textContent);
                } else {
                    ll_photos.setVisibility(View.VISIBLE);
                    tv_text.setVisibility(View.GONE);
                    // Only the first image is loaded as the cover, and the caption gives the
                    // total, e.g. three images give 共3张.
                    NetUtil.glideNoneImg360(UiUtil.getContext(), images.get(0), iv_photo);
                    tv_content.setText(textContent);
                    tv_photo_count.setText("共" + images.size() + "张");
                }
            } else {//视频
                ll_video.setVisibility(View.VISIBLE);
                ll_photos.setVisibility(View.GONE);
                tv_text.setVisibility(View.GONE);

                NetUtil.glideNoneImg360(UiUtil.getContext(), item.getVideoCover(), iv_video);
                tv_video_content.setText(textContent);

            }
        }
    }

    /**
     * A month above 9 is kept as it is, e.g. 11 gives 11月, while a smaller one has every '0'
     * removed, so 03 gives 3月.
     */
    private String parseMon(String string) {
        return DensityUtil.parseInt(string) > 9 ? string + "月" : string.replace("0", "") + "月";
    }

    /**
     * Holds the position last passed to setPraise, setDisLike or setLookNum.
     */
    private int mPraise = 0;

    /**
     * Marks the record liked and raises its count by one only when the count is all digits and at
     * most 9999, e.g. 12 becomes 13, while 10000 or text with non-digits stays unchanged; no
     * redraw is requested, so the caller must notify the adapter.
     */
    public void setPraise(int positon) {
        mPraise = positon;
        MemberDynamicBean.ResultBean bean = getData().get(positon);
        bean.setIsLike(true);
        String likeNumber = bean.getLikeNumber();
        if (likeNumber.matches("[0-9]+")) {
            int integer = DensityUtil.parseInt(likeNumber);
            if (integer <= 9999) {
                bean.setLikeNumber(String.valueOf(integer + 1));
            }
        }
    }

    /**
     * Mirror of setPraise: clears the like flag and lowers an all-digit count of at most 9999 by
     * one, e.g. 13 becomes 12; the caller again refreshes the row.
     */
    public void setDisLike(int positon) {
        mPraise = positon;
        MemberDynamicBean.ResultBean bean = getData().get(positon);
        bean.setIsLike(false);
        String likeNumber = bean.getLikeNumber();
        if (likeNumber.matches("[0-9]+")) {
            int integer = DensityUtil.parseInt(likeNumber);
            if (integer <= 9999) {
                bean.setLikeNumber(String.valueOf(integer - 1));
            }
        }
    }

    /**
     * Integer.valueOf throws NumberFormatException on non-numeric text; otherwise the incremented
     * count is stored, e.g. 5 becomes 6, and the row is redrawn here.
     */
    public void setLookNum(int positon) {
        mPraise = positon;
        MemberDynamicBean.ResultBean bean = getData().get(positon);
        int visitNumber = Integer.valueOf(bean.getVisitNumber());
        bean.setVisitNumber(visitNumber + 1 + "");
        notifyItemChanged(positon);
    }

}
