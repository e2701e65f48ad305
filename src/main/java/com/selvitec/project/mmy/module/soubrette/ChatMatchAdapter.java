/*
 * Binds chat messages into list rows, and treats a null entry in the list as a recommended-member
 * card instead of a message. Each message row has a received-side panel, a sent-side panel, a time
 * label and a card, and convert resets these recycled views before it decides what to show from
 * the message's sender and first element. A custom element carries a JSON payload parsed into
 * ImageMessageElem, and its type field picks a member card, a text bubble, an article card, a
 * video card or an image. The face URL, gender info and recommended member are shared adapter
 * state read on every bind; two of their setters refresh all rows and the member setter does not.
 */
package com.selvitec.project.mmy.module.soubrette;

import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.module.home.mine.MemberEasyBean;
import com.selvitec.project.mmy.tim.GsonUtil;
import com.selvitec.project.mmy.tim.model.ImageMessageElem;
import com.selvitec.project.mmy.tim.model.Message;
import com.selvitec.project.mmy.tim.presenter.MsgRelInfoBean;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.view.GifTextView;
import com.selvitec.project.mmy.wight.RoundAngleImageView;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;

import java.util.List;

/**
 * Every convert call reads the fields below, so a change to them reaches a row only when that row
 * is bound again.
 */
public class ChatMatchAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {
    private long mLongTimeStamp;
    /**
     * The no-argument Handler uses the Looper of the thread that builds the adapter, and every
     * setSpanText call in convert is given this same Handler.
     */
    private Handler handler = new Handler();
    /**
     * Avatar URL for the received-side header; when it is null or empty, convert shows a built-in
     * drawable instead.
     */
    private String mFaceUrl;
    /**
     * Chooses the bubble backgrounds; while it is null, convert leaves the backgrounds as the
     * layout or an earlier bind set them.
     */
    private MsgRelInfoBean.ResultBean mRelatedInfo;
    /**
     * Member shown in the card that convert draws for a null list entry.
     */
    private MemberEasyBean.ResultBean mCommendMember;
    /**
     * Avatar URL loaded into the sent-side header of every message row; it is fixed at
     * construction.
     */
    private final String avatar;

    /**
     * The layout given here must hold the card, both panels, the time label and the article and
     * video layouts, because convert looks up all of them for every row.
     */
    public ChatMatchAdapter(int layoutResId, @Nullable List<Message> data,String avatar) {
        super(layoutResId, data);
        this.avatar = avatar;
    }

    /**
     * Binds one row: a null item becomes the member card, while a message row is reset, given its
     * headers and bubble colours, and then filled from the first element's type.
     */
    @Override
    protected void convert(BaseViewHolder helper, final Message item) {
        ImageView chatItemHeader = helper.getView(R.id.chat_item_header);
        ImageView chatSendHeader = helper.getView(R.id.chat_send_header);
        GifTextView chatItemContentText = helper.getView(R.id.chat_item_content_text);
        GifTextView chatSendContentText = helper.getView(R.id.chat_send_content_text);
        LinearLayout chatSendLayoutContent = helper.getView(R.id.chat_send_layout_content);
        LinearLayout chatItemLayoutContent = helper.getView(R.id.chat_item_layout_content);
        RoundAngleImageView chatItemContentImage = helper.getView(R.id.chat_item_content_image);
        RoundAngleImageView getChatSendContentImage = helper.getView(R.id.chat_send_content_image);
        CardView cardView = helper.getView(R.id.cardview);
        // A null item marks the card row; if no member has been set yet, only the card's
        // visibility changes in this call.
        if (item == null) {
            cardView.setVisibility(View.VISIBLE);
            if (mCommendMember != null) {
                ImageView iv_avatar = helper.getView(R.id.iv_avatar);
                // BaseViewHolder's setGone shows the view when the flag is true and hides it when
                // false, so these three calls leave only the card visible.
                helper.setGone(R.id.systemMessage, false)
                        .setGone(R.id.leftPanel, false)
                        .setGone(R.id.rightPanel, false);
                NetUtil.glideNoneImg360(UiUtil.getContext(), mCommendMember.getAvatar(), iv_avatar);
                String detail = mCommendMember.getConstellation();
                // The detail text is the age, a fixed suffix, then "." and the constellation when
                // that is not empty; for example age 26 with an empty constellation gives only
                // "26" and the suffix. A gender of 1 picks the boy icon, and any other value picks
                // the girl icon.
                helper.setText(R.id.tv_name, mCommendMember.getNickname())
                        .setGone(R.id.iv_real, mCommendMember.isIsRealnameAuth())
                        .setGone(R.id.iv_vip, mCommendMember.isIsVip())
                        .setGone(R.id.iv_matchmaker,mCommendMember.isBuyMatchmakerService())
                        .setText(R.id.tv_detail, mCommendMember.getAge() + "岁" + (TextUtils.isEmpty(detail) ? "" : "." + detail))
                        .setImageResource(R.id.iv_gender, mCommendMember.getGender() == 1 ? R.drawable.boy_ic : R.drawable.girl_ic)
                        .addOnClickListener(R.id.tv_send)
                        .addOnClickListener(R.id.tv_cancel);

            }


        } else {
            // Rows are recycled, so the card must be hidden again here in case this row showed it
            // on an earlier bind.
            cardView.setVisibility(View.GONE);
            chatItemHeader.setVisibility(View.VISIBLE);

            // The time label shows only when the message has its time flag, the left panel only
            // for others' messages and the right panel only for the user's own. The article and
            // video layouts are hidden because a recycled row may still show them from an earlier
            // bind.
            helper.setGone(R.id.systemMessage, item.getHasTime())
                    .setGone(R.id.leftPanel, !item.isSelf())
                    .setGone(R.id.rightPanel, item.isSelf())
                    .setGone(R.id.layout_chat_right_article, false)
                    .setGone(R.id.layout_chat_left_article, false)
                    .setGone(R.id.layout_chat_right_video, false)
                    .setGone(R.id.layout_chat_left_video, false)
                    .addOnClickListener(R.id.left_cardview)
                    .addOnClickListener(R.id.right_cardview);

            // Only the first element decides which kind of content is drawn.
            TIMElem elem = item.getMessage().getElement(0);
            if (item.getHasTime()) {
                helper.setText(R.id.systemMessage, DensityUtil.parseDataThousand(item.getMessage().timestamp()));
            }

            // These listeners are registered again on every bind, and clicks reach the host
            // through the adapter's child-click callback.
            helper.addOnClickListener(R.id.chat_item_content_image);
            helper.addOnClickListener(R.id.chat_send_content_image);

            helper.addOnClickListener(R.id.chat_item_header);
            helper.addOnClickListener(R.id.chat_send_header);

            // The received bubble follows fromMemberGender and the sent bubble follows gender; a
            // value of 1 selects the boy shape and any other value selects the girl shape.
            if (mRelatedInfo != null) {
                if (mRelatedInfo.getFromMemberGender() == 1) {
                    chatItemLayoutContent.setBackgroundResource(R.drawable.shape_receiveboy);
                } else {
                    chatItemLayoutContent.setBackgroundResource(R.drawable.shape_receivegirl);
                }
                if (mRelatedInfo.getGender() == 1) {
                    chatSendLayoutContent.setBackgroundResource(R.drawable.shape_sendboy);
                } else {
                    chatSendLayoutContent.setBackgroundResource(R.drawable.shape_sendgirl);
                }
            }

            if (TextUtils.isEmpty(mFaceUrl)) {
                chatItemHeader.setImageResource(R.drawable.ic_message_service);
            } else {
                NetUtil.glideNoneImg360(UiUtil.getContext(), mFaceUrl, chatItemHeader);
            }
            NetUtil.glideNoneImg360(UiUtil.getContext(),avatar, chatSendHeader);
            // The summary goes into both bubbles, and the visible panel decides which one the user
            // sees; the custom branch below may hide both bubbles or overwrite the text.
            String content = item.getSummary();
            if (!TextUtils.isEmpty(content)) {
                chatItemContentText.setSpanText(handler, content, false);
                chatSendContentText.setSpanText(handler, content, false);
            }

            // 显示各不同数据
            if (elem.getType() == TIMElemType.Custom) {
                // A malformed JSON payload is caught here and logged, and a payload that parses
                // to null returns early; either way the row stays with both bubbles hidden.
                try {
                    // Both text bubbles, both images and both member cards are hidden first, and
                    // only the matching branch below makes one visible again.
                    chatSendLayoutContent.setVisibility(View.GONE);
                    chatItemLayoutContent.setVisibility(View.GONE);
                    getChatSendContentImage.setVisibility(View.GONE);
                    chatItemContentImage.setVisibility(View.GONE);
                    helper.setGone(R.id.right_cardview, false)
                            .setGone(R.id.left_cardview, false);
                    // The cast holds because the type check above has already matched Custom.
                    TIMCustomElem customElem = (TIMCustomElem) elem;
                    // The ext bytes are decoded with the platform default charset, which is UTF-8
                    // on Android, and parsed through the shared Gson instance.
                    String jsonString = new String(customElem.getExt());
                    ImageMessageElem imageMessageElem = GsonUtil.getGsonInstance().fromJson(jsonString, new TypeToken<ImageMessageElem>() {
                    }.getType());
                    if (imageMessageElem == null) {
                        return;
                    }
                    // Type 93 fills a member card on the sender's side from the payload, using the
                    // same detail format as the null-item card.
                    if (imageMessageElem.type == 93) {
                        getChatSendContentImage.setVisibility(View.GONE);
                        chatItemContentImage.setVisibility(View.GONE);
                        helper.setGone(R.id.right_cardview, item.isSelf())
                                .setGone(R.id.left_cardview, !item.isSelf());
                        if (item.isSelf()) {
                            ImageView iv_right_avatar = helper.getView(R.id.iv_right_avatar);
                            NetUtil.glideNoneImg360(UiUtil.getContext(), imageMessageElem.avatar, iv_right_avatar);
                            String detail = imageMessageElem.constellation;
                            helper.setText(R.id.tv_right_name, imageMessageElem.nickname)
                                    .setGone(R.id.iv_right_real, imageMessageElem.isRealnameAuth)
                                    .setGone(R.id.iv_right_vip, imageMessageElem.isVip)
                                    .setGone(R.id.iv_right_matchmaker, imageMessageElem.isBuyMatchmakerService)
                                    .setText(R.id.tv_right_detail, imageMessageElem.age + "岁" + (TextUtils.isEmpty(detail) ? "" : "." + detail))
                                    .setImageResource(R.id.iv_right_gender, imageMessageElem.gender == 1 ? R.drawable.boy_ic : R.drawable.girl_ic);
                        } else {
                            ImageView iv_left_avatar = helper.getView(R.id.iv_left_avatar);
                            NetUtil.glideNoneImg360(UiUtil.getContext(), imageMessageElem.avatar, iv_left_avatar);
                            String detail = imageMessageElem.constellation;
                            helper.setText(R.id.tv_left_name, imageMessageElem.nickname)
                                    .setGone(R.id.iv_left_real, imageMessageElem.isRealnameAuth)
                                    .setGone(R.id.iv_left_vip, imageMessageElem.isVip)
                                    .setGone(R.id.iv_left_matchmaker, imageMessageElem.isBuyMatchmakerService)
                                    .setText(R.id.tv_left_detail, imageMessageElem.age + "岁" + (TextUtils.isEmpty(detail) ? "" : "." + detail))
                                    .setImageResource(R.id.iv_left_gender, imageMessageElem.gender == 1 ? R.drawable.boy_ic : R.drawable.girl_ic);
                        }
                    } else if (imageMessageElem.type == 90) {
                        // Type 90 replaces the summary with the payload text and reveals only the
                        // bubble on the sender's side.
                        if (item.isSelf()) {
                            chatSendLayoutContent.setVisibility(View.VISIBLE);
                            chatSendContentText.setSpanText(handler, imageMessageElem.text, false);
                        } else {
                            chatItemLayoutContent.setVisibility(View.VISIBLE);
                            chatItemContentText.setSpanText(handler, imageMessageElem.text, false);
                        }
                    } else if (imageMessageElem.type == 58) { // 图文
                        // The receive-side image is hidden here; the send-side image was already
                        // hidden above.
                        chatItemContentImage.setVisibility(View.GONE);
                        if (item.isSelf()) {
                            // The article card shows the payload title and summary, and videoCover
                            // is loaded as its icon; the click listener lets the host open the
                            // article.
                            helper.setVisible(R.id.layout_chat_right_article, true)
                                    .addOnClickListener(R.id.layout_chat_right_article)
                                    .setText(R.id.tv_right_article_title, imageMessageElem.title)
                                    .setText(R.id.tv_right_article_content, imageMessageElem.summary);
                            NetUtil.glideNoneImg(UiUtil.getContext(), imageMessageElem.videoCover, (ImageView) helper.getView(R.id.iv_right_article_icon));
                        } else {
                            helper.setVisible(R.id.layout_chat_left_article, true)
                                    .addOnClickListener(R.id.layout_chat_left_article)
                                    .setText(R.id.tv_left_article_title, imageMessageElem.title)
                                    .setText(R.id.tv_left_article_content, imageMessageElem.summary);
                            NetUtil.glideNoneImg(UiUtil.getContext(), imageMessageElem.videoCover, (ImageView) helper.getView(R.id.iv_left_article_icon));
                        }
                    } else if (imageMessageElem.type == 59) { // 视频
                        chatItemContentImage.setVisibility(View.GONE);
                        if (item.isSelf()) {
                            // The video card shows the title and cover image on the sender's side,
                            // and it is clickable in the same way as the article card.
                            helper.setVisible(R.id.layout_chat_right_video, true)
                                    .addOnClickListener(R.id.layout_chat_right_video)
                                    .setText(R.id.tv_right_video_title, imageMessageElem.title);
                            NetUtil.glideNoneImg(UiUtil.getContext(), imageMessageElem.videoCover, (ImageView) helper.getView(R.id.iv_right_video_cover));
                        } else {
                            helper.setVisible(R.id.layout_chat_left_video, true)
                                    .addOnClickListener(R.id.layout_chat_left_video)
                                    .setText(R.id.tv_left_video_title, imageMessageElem.title);
                            NetUtil.glideNoneImg(UiUtil.getContext(), imageMessageElem.videoCover, (ImageView) helper.getView(R.id.iv_left_video_cover));
                        }
                    } else {
                        // Any other type is drawn as an image, so both member cards are hidden
                        // again.
                        helper.setGone(R.id.right_cardview, false)
                                .setGone(R.id.left_cardview, false);
                        // Multiplying by 1.0f forces float division, so integer sizes keep their
                        // fraction; for example 800 by 400 gives a ratio of 2.0, and 300 by 600
                        // gives 0.5.
                        float ratio = imageMessageElem.width / (imageMessageElem.height * 1.0f);
                        ViewGroup.LayoutParams layoutParams = chatItemContentImage.getLayoutParams();
                        // A wide image is 240dp wide with its height scaled down, so a ratio of
                        // 2.0 gives 240dp by 120dp. Any other image is 200dp tall with its width
                        // scaled, so a ratio of 0.5 gives 100dp by 200dp.
                        if (ratio > 1) {
                            layoutParams.width = DensityUtil.dp2px(UiUtil.getContext(), 240);
                            layoutParams.height = (int) (DensityUtil.dp2px(UiUtil.getContext(), 240) / ratio);
                        } else {
                            layoutParams.width = (int) (DensityUtil.dp2px(UiUtil.getContext(), 200) * ratio);
                            layoutParams.height = DensityUtil.dp2px(UiUtil.getContext(), 200);
                        }

                        // The size is read from the received-side image's params, but it is
                        // applied to whichever image matches the sender.
                        if (item.isSelf()) {
                            NetUtil.glideNoneImg(UiUtil.getContext(), imageMessageElem.url, getChatSendContentImage);
                            getChatSendContentImage.setLayoutParams(layoutParams);
                            getChatSendContentImage.setVisibility(View.VISIBLE);
                        } else {
                            NetUtil.glideNoneImg(UiUtil.getContext(), imageMessageElem.url, chatItemContentImage);
                            chatItemContentImage.setLayoutParams(layoutParams);
                            chatItemContentImage.setVisibility(View.VISIBLE);
                        }


                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

            } else {
                // For any element that is not custom, both text bubbles show the summary set
                // above, and the images and member cards are hidden; the side panels decide which
                // bubble appears.
                chatSendLayoutContent.setVisibility(View.VISIBLE);
                getChatSendContentImage.setVisibility(View.GONE);
                chatItemLayoutContent.setVisibility(View.VISIBLE);
                chatItemContentImage.setVisibility(View.GONE);
                helper.setGone(R.id.right_cardview, false)
                        .setGone(R.id.left_cardview, false);
            }

        }

    }

    /**
     * Only stores the value and does not rebind any row.
     */
    public void setLongTimeStamp(long timeStamp) {
        mLongTimeStamp = timeStamp;
    }

    /**
     * Refreshes every row, so all received-side headers reload with the new URL.
     */
    public void setFaceUrl(String faceUrl) {
        mFaceUrl = faceUrl;
        notifyDataSetChanged();
    }

    /**
     * Refreshes every row, so the bubble backgrounds take on the new gender values.
     */
    public void setRelatedInfo(MsgRelInfoBean.ResultBean relatedInfo) {
        mRelatedInfo = relatedInfo;
        notifyDataSetChanged();
    }

    /**
     * No refresh is triggered, so the card shows this member only when the null row is bound
     * again, for example after the caller notifies the adapter.
     */
    public void setCommendMember(MemberEasyBean.ResultBean commendMember) {
        mCommendMember = commendMember;
    }
}
