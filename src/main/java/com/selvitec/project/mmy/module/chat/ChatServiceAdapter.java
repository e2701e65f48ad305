/*
 * Renders each IM Message in a chat list as a row with a left side for the other party and a right
 * side for self, choosing which sub-layouts show from the message's first element. Rows are
 * recycled, so convert first resets the visibility of the card, article, video and question
 * layouts and registers header and image taps. It then draws both avatars and the summary text.
 * After that, a custom element's JSON type field can replace the content with a
 * link/topic/activity card, text, an article, a video, a question list or a sized image. Taps on
 * the shown sub-layouts go to the adapter's item-child click listener, and taps on a question list
 * row go to the onIssueClick callback set through setOnIssueClick.
 */
package com.selvitec.project.mmy.module.chat;

import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.adapter.IssueAdapter;
import com.selvitec.project.mmy.bean.ServiceQuestionsBean;
import com.selvitec.project.mmy.tim.GsonUtil;
import com.selvitec.project.mmy.tim.model.ImageMessageElem;
import com.selvitec.project.mmy.tim.model.Message;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.LogUtils;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.view.GifTextView;
import com.selvitec.project.mmy.wight.RoundAngleImageView;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;

import java.util.List;

public class ChatServiceAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {
    /**
     * Avatar URL for the right-hand (own) header; it is loaded on every bind with no emptiness
     * check.
     */
    private final String avatar;
    /**
     * Avatar URL for the left-hand header; when it is empty the row falls back to the
     * ic_message_service drawable.
     */
    private String mFaceUrl;
    /**
     * Used only as the Context for each question list's LinearLayoutManager.
     */
    private MessageServiceActivity context;
    /**
     * Passed to GifTextView.setSpanText for every text the row shows.
     */
    private Handler handler = new Handler();
    /**
     * Null until setOnIssueClick is called; it is read at tap time, so a callback set after
     * binding still receives later taps.
     */
    private onIssueClick mOnIssueClick;
    public ChatServiceAdapter(int layoutResId, @Nullable List<Message> data, String avatar, String faceUrl, MessageServiceActivity messageServiceActivity) {
        super(layoutResId, data);
        this.avatar = avatar;
        mFaceUrl = faceUrl;
        context = messageServiceActivity;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Message item) {

        final ImageView leftHeader = helper.getView(R.id.chat_item_header);
        ImageView rightHeader = helper.getView(R.id.chat_send_header);

        GifTextView leftContent = helper.getView(R.id.chat_item_content_text);
        GifTextView rightContent = helper.getView(R.id.chat_send_content_text);

        LinearLayout leftPanel = helper.getView(R.id.chat_item_layout_content);
        LinearLayout rightPanel = helper.getView(R.id.chat_send_layout_content);


        LinearLayout web_con = helper.getView(R.id.chat_item_layout_web);
        LinearLayout web_look = helper.getView(R.id.ll_look_url);
        LinearLayout web_activi = helper.getView(R.id.ll_topic);
        LinearLayout hdWeb = helper.getView(R.id.ll_activi_web);

        TextView utl_title = helper.getView(R.id.chat_item_web_title);
        LinearLayout ll_activi_web_text = helper.getView(R.id.ll_activi_web_text);


        TextView tv_activi_web_join = helper.getView(R.id.tv_activi_web_join);
        TextView tv_activi_title = helper.getView(R.id.tv_activi_title);
        ImageView iv_activi_photo = helper.getView(R.id.iv_activi_photo);

        TextView utl_content = helper.getView(R.id.chat_item_web_content);


        RoundAngleImageView leftImage = helper.getView(R.id.chat_item_content_image);
        RoundAngleImageView rightImage = helper.getView(R.id.chat_send_content_image);

        // Undoes the hiding done by the type 10 branch and the image branch on a recycled row
        // before the new content is chosen.
        leftHeader.setVisibility(View.VISIBLE);
        web_con.setVisibility(View.GONE);
        hdWeb.setVisibility(View.GONE);

        // In this adapter library setGone(id, visible) shows the view when the flag is true, so
        // the time line appears only when getHasTime is true, R.id.leftPanel only for messages
        // from others and R.id.rightPanel only for own messages; the local leftPanel and
        // rightPanel used later are different, inner views.
        helper.setGone(R.id.systemMessage, item.getHasTime())
                .setGone(R.id.leftPanel, !item.isSelf())
                .setGone(R.id.rightPanel, item.isSelf());

        // Only the first element is inspected, so a message with several elements is laid out from
        // element 0 alone.
        TIMElem elem = item.getMessage().getElement(0);
        if (item.getHasTime()) {
            helper.setText(R.id.systemMessage, DensityUtil.parseDataThousand(item.getMessage().timestamp()));
        }
        // Every optional card starts hidden and a custom branch below turns on at most one of
        // them; the four click registrations let header and image taps reach the item-child
        // listener for every row.
        helper.setGone(R.id.layout_chat_right_article, false)
                .setGone(R.id.layout_chat_left_article, false)
                .setGone(R.id.ll_issue, false)
                .setGone(R.id.layout_chat_right_video, false)
                .setGone(R.id.layout_chat_left_video, false)
                .setGone(R.id.chat_item_layout_web, false)
                .addOnClickListener(R.id.chat_item_content_image)
                .addOnClickListener(R.id.chat_send_content_image)
                .addOnClickListener(R.id.chat_item_header)
                .addOnClickListener(R.id.chat_send_header);
        //显示发送者头像
        if (TextUtils.isEmpty(mFaceUrl)) {
            leftHeader.setImageResource(R.drawable.ic_message_service);
        } else {
            NetUtil.glideNoneImg360(UiUtil.getContext(), mFaceUrl, leftHeader);
        }
        NetUtil.glideNoneImg360(UiUtil.getContext(), avatar, rightHeader);


        // The summary goes into both sides' text views only when non-empty; the outer panel chosen
        // above decides which one is seen, and custom types may overwrite it.
        String text = item.getSummary();
        if (!TextUtils.isEmpty(text)) {
            leftContent.setSpanText(handler, text, false);
            rightContent.setSpanText(handler, text, false);
        }

        TIMElemType type = elem.getType();
        if (type == TIMElemType.Custom) {
            try {
                TIMCustomElem customElem = (TIMCustomElem) elem;
                // The custom element's ext bytes carry JSON that is parsed into ImageMessageElem;
                // a JsonSyntaxException here or in the question list parse is caught at the bottom
                // and leaves the row as prepared so far.
                String jsonStr = new String(customElem.getExt());
                LogUtils.e(jsonStr);
                ImageMessageElem json = GsonUtil.getGsonInstance().fromJson(jsonStr, new TypeToken<ImageMessageElem>() {
                }.getType());
                // A null result stops binding, and the row keeps the reset state set above.
                if (json == null) {
                    return;
                }
                if (json.type == 10) {
                    // Starts the card from a blank state, with header, text and image views hidden
                    // and the look strip shown; each case then re-enables only what it needs.
                    web_con.setVisibility(View.VISIBLE);
                    rightPanel.setVisibility(View.GONE);
                    rightImage.setVisibility(View.GONE);
                    leftPanel.setVisibility(View.GONE);
                    leftImage.setVisibility(View.GONE);
                    utl_title.setVisibility(View.GONE);
                    utl_content.setVisibility(View.GONE);
                    leftHeader.setVisibility(View.GONE);
                    web_look.setVisibility(View.VISIBLE);
                    //跳转到网址,话题,活动
                    if (TextUtils.isEmpty(json.link)) {
                        // Without a link, topicId is tested before activityId, so a payload
                        // carrying both is drawn as a topic (话题).
                        if (json.topicId != 0) {
                            //话题
                            if (TextUtils.isEmpty(json.photo)) {
                                // A topic without a photo gets a plain title and content card
                                // inside web_con, tappable through chat_item_layout_web.
                                web_activi.setVisibility(View.GONE);
                                leftHeader.setVisibility(View.VISIBLE);
                                utl_title.setVisibility(View.VISIBLE);
                                utl_content.setVisibility(View.VISIBLE);
                                utl_title.setText(json.title);
                                utl_content.setText(json.content);
                                helper.addOnClickListener(R.id.chat_item_layout_web);
                            } else {
                                // A topic with a photo swaps to the hdWeb photo card, shows the
                                // join label instead of the text block and wraps the title in '#',
                                // so the title "travel" shows as "#travel#".
                                web_con.setVisibility(View.GONE);
                                hdWeb.setVisibility(View.VISIBLE);
                                ll_activi_web_text.setVisibility(View.GONE);
                                tv_activi_web_join.setVisibility(View.VISIBLE);
                                NetUtil.glideNoneImg750(UiUtil.getContext(), json.photo, iv_activi_photo);
                                tv_activi_title.setText("#" + json.title + "#");
                                helper.addOnClickListener(R.id.ll_activi_web);
                            }
                        } else if (json.activityId != 0) {
                            //活动
                            if (TextUtils.isEmpty(json.photo)) {
                                // An activity without a photo gets the same plain card as the
                                // topic case.
                                web_activi.setVisibility(View.GONE);
                                leftHeader.setVisibility(View.VISIBLE);
                                utl_title.setVisibility(View.VISIBLE);
                                utl_content.setVisibility(View.VISIBLE);
                                utl_title.setText(json.title);
                                utl_content.setText(json.content);
                                helper.addOnClickListener(R.id.chat_item_layout_web);
                            } else {
                                // An activity with a photo gets the photo card with its text block
                                // and an unwrapped title, and the join label is hidden.
                                web_con.setVisibility(View.GONE);
                                hdWeb.setVisibility(View.VISIBLE);
                                ll_activi_web_text.setVisibility(View.VISIBLE);
                                tv_activi_web_join.setVisibility(View.GONE);
                                NetUtil.glideNoneImg750(UiUtil.getContext(), json.photo, iv_activi_photo);
                                tv_activi_title.setText(json.title);
                                helper.addOnClickListener(R.id.ll_activi_web);
                            }
                        } else {
                            //网址
                            web_activi.setVisibility(View.GONE);
                            // With neither a link nor an id it is a plain URL card: the look strip
                            // is hidden again and no tap target is registered for
                            // chat_item_layout_web.
                            leftHeader.setVisibility(View.VISIBLE);
                            utl_title.setVisibility(View.VISIBLE);
                            utl_content.setVisibility(View.VISIBLE);
                            utl_title.setText(json.title);
                            utl_content.setText(json.content);
                            web_look.setVisibility(View.GONE);
                        }


                    } else {
                        // With a link the card follows the activity layout: a plain text card when
                        // there is no photo, the photo card otherwise.
                        leftPanel.setVisibility(View.GONE);
                        if (TextUtils.isEmpty(json.photo)) {
                            web_activi.setVisibility(View.GONE);
                            leftHeader.setVisibility(View.VISIBLE);
                            utl_title.setVisibility(View.VISIBLE);
                            utl_content.setVisibility(View.VISIBLE);
                            utl_title.setText(json.title);
                            utl_content.setText(json.content);
                            helper.addOnClickListener(R.id.chat_item_layout_web);
                        } else {
                            web_con.setVisibility(View.GONE);
                            hdWeb.setVisibility(View.VISIBLE);
                            ll_activi_web_text.setVisibility(View.VISIBLE);
                            tv_activi_web_join.setVisibility(View.GONE);
                            NetUtil.glideNoneImg750(UiUtil.getContext(), json.photo, iv_activi_photo);
                            tv_activi_title.setText(json.title);
                            helper.addOnClickListener(R.id.ll_activi_web);
                        }
                    }
                } else if (json.type == 90) {
                    // This payload hides the image views and puts json.text, replacing the
                    // summary, into the text panel for the sender's side.
                    rightPanel.setVisibility(View.GONE);
                    rightImage.setVisibility(View.GONE);
                    leftImage.setVisibility(View.GONE);
                    if (item.isSelf()) {
                        rightPanel.setVisibility(View.VISIBLE);
                        rightContent.setSpanText(handler, json.text, false);
                    } else {
                        leftPanel.setVisibility(View.VISIBLE);
                        leftContent.setSpanText(handler, json.text, false);
                    }
                } else if (json.type == 58) {
                    //文章
                    leftImage.setVisibility(View.GONE);
                    // The article card goes on the sender's side; its cover comes from
                    // json.videoCover and its body from json.summary.
                    leftPanel.setVisibility(View.GONE);
                    rightPanel.setVisibility(View.GONE);
                    rightImage.setVisibility(View.GONE);
                    if (item.isSelf()) {
                        helper.setVisible(R.id.layout_chat_right_article, true)
                                .addOnClickListener(R.id.layout_chat_right_article)
                                .setText(R.id.tv_right_article_title, json.title)
                                .setText(R.id.tv_right_article_content, json.summary);
                        NetUtil.glideNoneImg(UiUtil.getContext(), json.videoCover, (ImageView) helper.getView(R.id.iv_right_article_icon));
                    } else {
                        helper.setVisible(R.id.layout_chat_left_article, true)
                                .addOnClickListener(R.id.layout_chat_left_article)
                                .setText(R.id.tv_left_article_title, json.title)
                                .setText(R.id.tv_left_article_content, json.summary);
                        NetUtil.glideNoneImg(UiUtil.getContext(), json.videoCover, (ImageView) helper.getView(R.id.iv_left_article_icon));
                    }
                } else if (json.type == 59) {
                    //视频
                    leftImage.setVisibility(View.GONE);
                    // The video card goes on the sender's side, titled from json.title with
                    // json.videoCover as the cover.
                    leftPanel.setVisibility(View.GONE);
                    rightPanel.setVisibility(View.GONE);
                    rightImage.setVisibility(View.GONE);
                    if (item.isSelf()) {
                        helper.setVisible(R.id.layout_chat_right_video, true)
                                .addOnClickListener(R.id.layout_chat_right_video)
                                .setText(R.id.tv_right_video_title, json.title);
                        NetUtil.glideNoneImg(UiUtil.getContext(), json.videoCover, (ImageView) helper.getView(R.id.iv_right_video_cover));
                    } else {
                        helper.setVisible(R.id.layout_chat_left_video, true)
                                .addOnClickListener(R.id.layout_chat_left_video)
                                .setText(R.id.tv_left_video_title, json.title);
                        NetUtil.glideNoneImg(UiUtil.getContext(), json.videoCover, (ImageView) helper.getView(R.id.iv_left_video_cover));
                    }
                } else if (json.type == 60) {
                    //常见问题
                    leftPanel.setVisibility(View.GONE);
                    // serviceQuestions is itself a JSON string, parsed a second time into
                    // ServiceQuestionsBean rows; a new layout manager and IssueAdapter are created
                    // on every bind of such a row.
                    leftImage.setVisibility(View.GONE);
                    helper.setVisible(R.id.ll_issue, true);
                    RecyclerView rv_issue = helper.getView(R.id.rv_issue);
                    rv_issue.setLayoutManager(new LinearLayoutManager(context));
                    String serviceQuestions = json.serviceQuestions;
                    List<ServiceQuestionsBean> serviceQuestionsBeans = GsonUtil.getGsonInstance().fromJson(serviceQuestions, new TypeToken<List<ServiceQuestionsBean>>() {
                    }.getType());
                    final IssueAdapter issueAdapter = new IssueAdapter(R.layout.item_issue, serviceQuestionsBeans);
                    rv_issue.setAdapter(issueAdapter);
                    // A row tap hands that row's id and question text to mOnIssueClick; taps are
                    // ignored while no callback is set.
                    issueAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            if (mOnIssueClick != null) {
                                ServiceQuestionsBean serviceQuestionsBean = issueAdapter.getData().get(position);
                                mOnIssueClick.click(serviceQuestionsBean.id, serviceQuestionsBean.question);
                            }
                        }
                    });
                } else if (json.type == 61) {
                    //其余问题
                    rightPanel.setVisibility(View.GONE);
                    // For this type json.text is shown on the left panel whoever sent the message.
                    rightImage.setVisibility(View.GONE);
                    leftImage.setVisibility(View.GONE);
                    leftPanel.setVisibility(View.VISIBLE);
                    leftContent.setSpanText(handler, json.text, false);
                } else {
                    // Any other type is drawn as an image: web cards and text panels are hidden,
                    // both image views are made visible and the size comes from json.width and
                    // json.height.
                    web_con.setVisibility(View.GONE);
                    hdWeb.setVisibility(View.GONE);
                    rightPanel.setVisibility(View.GONE);
                    rightImage.setVisibility(View.VISIBLE);
                    leftPanel.setVisibility(View.GONE);
                    leftImage.setVisibility(View.VISIBLE);
                    // The ratio is width over height in float, so 800x400 gives 2.0.
                    float aspectRatio = json.width / (float) (json.height * 1.0);
                    ViewGroup.LayoutParams params;
                    // A ratio above 1 fixes the width at 240dp and divides for the height, so 2.0
                    // gives 240dp by 120dp. Otherwise the height is 200dp and the width scales, so
                    // 300x600 (0.5) gives 100dp by 200dp and a square gives 200dp by 200dp. A zero
                    // height makes the ratio infinite, taking this branch with height 0.
                    if (aspectRatio > 1) {
                        // In both branches the LayoutParams object comes from leftImage, and it is
                        // then assigned to whichever image view gets loaded.
                        params = leftImage.getLayoutParams();
                        params.width = DensityUtil.dp2px(UiUtil.getContext(), 240);
                        params.height = (int) (DensityUtil.dp2px(UiUtil.getContext(), 240) / aspectRatio);
                    } else {
                        params = leftImage.getLayoutParams();
                        params.width = (int) (DensityUtil.dp2px(UiUtil.getContext(), 200) * aspectRatio);
                        params.height = DensityUtil.dp2px(UiUtil.getContext(), 200);
                    }
                    if (item.isSelf()) {
                        NetUtil.glideNoneImg(UiUtil.getContext(), json.url, rightImage);
                        rightImage.setLayoutParams(params);
                    } else {
                        NetUtil.glideNoneImg(UiUtil.getContext(), json.url, leftImage);
                        leftImage.setLayoutParams(params);
                    }
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        } else {
            // A message that is not custom shows both inner text panels with images and the web
            // card hidden; the outer side panel decides which one is seen, and the summary set
            // above supplies the text.
            rightPanel.setVisibility(View.VISIBLE);
            rightImage.setVisibility(View.GONE);

            leftPanel.setVisibility(View.VISIBLE);
            leftImage.setVisibility(View.GONE);
            web_con.setVisibility(View.GONE);
        }
    }

    private long mLongTimeStamp;


    public void setLongTimeStamp(long longTimeStamp) {
        mLongTimeStamp = longTimeStamp;
    }


    /**
     * Registers the callback for question list taps; it can be replaced or set to null at any
     * time, since each tap reads the field anew.
     */
    public void setOnIssueClick(onIssueClick onIssueClick) {
        mOnIssueClick = onIssueClick;
    }

    /**
     * Receives a tapped question's id and text, taken from its ServiceQuestionsBean.
     */
    public interface onIssueClick {
        void click(String id, String question);
    }
}
