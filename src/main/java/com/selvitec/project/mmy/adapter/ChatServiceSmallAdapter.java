/*
 * Binds chat messages to list rows, placing each in a left panel for others' messages or a right
 * panel for the user's own, with an optional timestamp line above. For each row, convert first
 * puts shared views into a base state, loads both avatars and fills the text bubbles from the
 * summary. It then inspects the message's first element: non-custom elements show text bubbles,
 * while custom elements carry a JSON payload parsed into ImageMessageElem, whose type selects a
 * web, topic or activity card, a text bubble, a push card or a sized image. Tappable children are
 * registered with addOnClickListener, so taps reach whatever item-child click listener the caller
 * set on the adapter.
 */
package com.selvitec.project.mmy.adapter;

import android.os.Handler;
import android.support.annotation.Nullable;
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

public class ChatServiceSmallAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {
    /**
     * Passed to GifTextView.setSpanText for every bubble; the no-argument constructor binds it to
     * the looper of the thread that creates the adapter.
     */
    private Handler handler = new Handler();
    private long mLongTimeStamp;
    /**
     * The user's own avatar URL, loaded into the right-panel header of every row.
     */
    private final String avatar;
    /**
     * Avatar URL for the left-panel header; null or empty falls back to a bundled icon in convert.
     */
    private String mFaceUrl;

    public ChatServiceSmallAdapter(int layoutResId, @Nullable List<Message> data, String avatar, String faceUrl) {
        super(layoutResId, data);
        this.avatar = avatar;
        mFaceUrl = faceUrl;
    }

    /**
     * Rows are recycled, so each call must set every view a branch may have changed on an earlier
     * bind rather than rely on layout defaults.
     */
    @Override
    protected void convert(BaseViewHolder helper, Message item) {
        ImageView chatItemHeader = helper.getView(R.id.chat_item_header);
        ImageView chatSendHeader = helper.getView(R.id.chat_send_header);
        GifTextView chatItemContentText = helper.getView(R.id.chat_item_content_text);
        GifTextView chatSendContentText = helper.getView(R.id.chat_send_content_text);
        LinearLayout chatItemContentContent = helper.getView(R.id.chat_item_layout_content);
        LinearLayout chatSendContentContent = helper.getView(R.id.chat_send_layout_content);
        LinearLayout chatItemLayoutWeb = helper.getView(R.id.chat_item_layout_web);
        LinearLayout ll_push = helper.getView(R.id.ll_push);
        LinearLayout ll_push_action = helper.getView(R.id.ll_push_action);
        LinearLayout chatLookUrl = helper.getView(R.id.ll_look_url);
        LinearLayout chatActivi = helper.getView(R.id.ll_activi_web);
        TextView chatItemWebTitle = helper.getView(R.id.chat_item_web_title);
        LinearLayout chatActiviWebText = helper.getView(R.id.ll_activi_web_text);
        TextView chatItemWebJoin = helper.getView(R.id.tv_activi_web_join);
        TextView chatItemActiviTitle = helper.getView(R.id.tv_activi_title);
        ImageView chatItemActiviPhoto = helper.getView(R.id.iv_activi_photo);
        TextView chatItemWebContent = helper.getView(R.id.chat_item_web_content);
        RoundAngleImageView chatItemContentImage = helper.getView(R.id.chat_item_content_image);
        RoundAngleImageView chatSendContentImage = helper.getView(R.id.chat_send_content_image);

        // Reset the views that branches below hide, so a holder that last showed a card or a
        // hidden header starts from the base state.
        chatItemHeader.setVisibility(View.VISIBLE);
        chatItemLayoutWeb.setVisibility(View.GONE);
        chatActivi.setVisibility(View.GONE);
        // setGone shows the view when the flag is true: the timestamp only when hasTime is set,
        // the left panel for others' messages and the right panel for own ones.
        helper.setGone(R.id.systemMessage, item.getHasTime())
                .setGone(R.id.leftPanel, !item.isSelf())
                .setGone(R.id.rightPanel, item.isSelf());
        // Only the first element decides the layout; any further elements are not read.
        TIMElem elem = item.getMessage().getElement(0);
        if (item.getHasTime()) {
            helper.setText(R.id.systemMessage, DensityUtil.parseDataThousand(item.getMessage().timestamp()));
        }
        // The web card and push panel start hidden, and the four ids registered here route taps on
        // both images and both avatars to the child-click listener.
        helper.setGone(R.id.chat_item_layout_web, false)
                .setGone(R.id.ll_push, false)
                .addOnClickListener(R.id.chat_item_content_image)
                .addOnClickListener(R.id.chat_send_content_image)
                .addOnClickListener(R.id.chat_item_header)
                .addOnClickListener(R.id.chat_send_header);


        // isEmpty treats null and "" alike, so either case shows the local service icon instead of
        // starting a network load.
        if (TextUtils.isEmpty(mFaceUrl)) {
            chatItemHeader.setImageResource(R.drawable.ic_message_service);
        } else {
            NetUtil.glideNoneImg360(UiUtil.getContext(), mFaceUrl, chatItemHeader);
        }
        NetUtil.glideNoneImg360(UiUtil.getContext(), avatar, chatSendHeader);


        // The summary goes into both bubbles; which one is seen depends on the panel left visible
        // above, and type 90 overwrites it with its own text.
        String msg = item.getSummary();

        if (!TextUtils.isEmpty(msg)) {
            chatItemContentText.setSpanText(handler, msg, false);
            chatSendContentText.setSpanText(handler, msg, false);
        }

        TIMElemType elemType = elem.getType();


        // Custom elements carry their payload in ext; every other element type takes the plain
        // text layout at the end.
        if (elemType == TIMElemType.Custom) {
            try {
                TIMCustomElem elem1 = (TIMCustomElem) elem;
                // The bytes are decoded with the platform default charset.
                String s = new String(elem1.getExt());
                // A malformed payload throws JsonSyntaxException and is caught below, leaving the
                // row with the visibilities set so far; a payload that parses to null does the
                // same.
                ImageMessageElem imageMessageElem = GsonUtil.getGsonInstance().fromJson(s, new TypeToken<ImageMessageElem>() {
                }.getType());
                LogUtils.e(s);
                if (imageMessageElem == null) {
                    return;
                }
                //自定义消息
                if (imageMessageElem.type == 10) {  //web消息包含活动消息
                    // Type 10 first hides bubbles, images, header and card text, then re-shows
                    // parts by checking link, topicId and activityId in that order: a link wins
                    // over both ids, and topicId wins over activityId when both are non-zero.
                    chatItemLayoutWeb.setVisibility(View.VISIBLE);

                    chatSendContentContent.setVisibility(View.GONE);
                    chatSendContentImage.setVisibility(View.GONE);
                    chatItemContentContent.setVisibility(View.GONE);
                    chatItemContentImage.setVisibility(View.GONE);
                    chatItemWebTitle.setVisibility(View.GONE);
                    chatItemWebContent.setVisibility(View.GONE);
                    chatItemHeader.setVisibility(View.GONE);
                    chatLookUrl.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(imageMessageElem.link)) {//web
                        chatItemContentContent.setVisibility(View.GONE);
                        // Without a photo the compact web card shows header, title and content;
                        // with a photo the larger card shows image and title with the join label
                        // hidden.
                        if (TextUtils.isEmpty(imageMessageElem.photo)) {
                            chatItemHeader.setVisibility(View.VISIBLE);
                            chatItemWebTitle.setVisibility(View.VISIBLE);
                            chatItemWebContent.setVisibility(View.VISIBLE);
                            chatItemWebTitle.setText(imageMessageElem.title);
                            chatItemWebContent.setText(imageMessageElem.content);
                            helper.addOnClickListener(R.id.chat_item_layout_web);
                        } else {
                            chatItemLayoutWeb.setVisibility(View.GONE);
                            chatActivi.setVisibility(View.VISIBLE);
                            chatActiviWebText.setVisibility(View.VISIBLE);
                            chatItemWebJoin.setVisibility(View.GONE);
                            NetUtil.glideNoneImg750(UiUtil.getContext(), imageMessageElem.photo, chatItemActiviPhoto);
                            chatItemActiviTitle.setText(imageMessageElem.title);
                            helper.addOnClickListener(R.id.ll_activi_web);
                        }
                    } else {
                        if (imageMessageElem.topicId != 0) { //话题
                            if (TextUtils.isEmpty(imageMessageElem.photo)) {
                                chatItemHeader.setVisibility(View.VISIBLE);
                                chatItemWebTitle.setVisibility(View.VISIBLE);
                                chatItemWebContent.setVisibility(View.VISIBLE);
                                chatItemWebTitle.setText(imageMessageElem.title);
                                chatItemWebContent.setText(imageMessageElem.content);
                                helper.addOnClickListener(R.id.chat_item_layout_web);
                            } else {
                                chatItemLayoutWeb.setVisibility(View.GONE);
                                chatActivi.setVisibility(View.VISIBLE);
                                // Topic cards show the join label instead of the text block and
                                // wrap the title in hashes, so a title of Run is shown as #Run#.
                                chatActiviWebText.setVisibility(View.GONE);
                                chatItemWebJoin.setVisibility(View.VISIBLE);
                                NetUtil.glideNoneImg750(UiUtil.getContext(), imageMessageElem.photo, chatItemActiviPhoto);
                                chatItemActiviTitle.setText("#" + imageMessageElem.title + "#");
                                helper.addOnClickListener(R.id.ll_activi_web);
                            }
                        } else if (imageMessageElem.activityId != 0) {  //活动
                            if (TextUtils.isEmpty(imageMessageElem.photo)) {
                                chatItemHeader.setVisibility(View.VISIBLE);
                                chatItemWebTitle.setVisibility(View.VISIBLE);
                                chatItemWebContent.setVisibility(View.VISIBLE);
                                chatItemWebTitle.setText(imageMessageElem.title);
                                chatItemWebContent.setText(imageMessageElem.content);
                                helper.addOnClickListener(R.id.chat_item_layout_web);
                            } else {
                                chatItemLayoutWeb.setVisibility(View.GONE);
                                chatActivi.setVisibility(View.VISIBLE);
                                chatActiviWebText.setVisibility(View.VISIBLE);
                                chatItemWebJoin.setVisibility(View.GONE);
                                NetUtil.glideNoneImg750(UiUtil.getContext(), imageMessageElem.photo, chatItemActiviPhoto);
                                chatItemActiviTitle.setText(imageMessageElem.title);
                                helper.addOnClickListener(R.id.ll_activi_web);
                            }
                        } else {
                            // No link and both ids zero: a plain card with header, title and
                            // content, the look-url row hidden and no click registered for the
                            // card.
                            chatItemHeader.setVisibility(View.VISIBLE);
                            chatItemWebTitle.setVisibility(View.VISIBLE);
                            chatItemWebContent.setVisibility(View.VISIBLE);
                            chatItemWebTitle.setText(imageMessageElem.title);
                            chatItemWebContent.setText(imageMessageElem.content);
                            chatLookUrl.setVisibility(View.GONE);
                        }
                    }
                } else if (imageMessageElem.type == 90) {
                    // Type 90 shows its own text field in the bubble on the sender's side, and
                    // images on both sides stay hidden.
                    chatSendContentContent.setVisibility(View.GONE);
                    chatSendContentImage.setVisibility(View.GONE);
                    chatItemContentImage.setVisibility(View.GONE);
                    if (item.isSelf()) {
                        chatSendContentContent.setVisibility(View.VISIBLE);
                        chatSendContentText.setSpanText(handler, imageMessageElem.text, false);
                    } else {
                        chatItemContentContent.setVisibility(View.VISIBLE);
                        chatItemContentText.setSpanText(handler, imageMessageElem.text, false);
                    }
                } else if (imageMessageElem.type == 9) {
                    // Types 9 and 95 hide both chat panels so only the push panel shows; 95 also
                    // shows the action area and registers it for clicks.
                    helper.setGone(R.id.leftPanel, false)
                            .setGone(R.id.rightPanel, false);
                    ll_push.setVisibility(View.VISIBLE);
                    ll_push_action.setVisibility(View.GONE);
                    helper.setText(R.id.tv_small_title, imageMessageElem.title)
                            .setText(R.id.tv_small_text, imageMessageElem.content);
                    NetUtil.glideNoneImg180(UiUtil.getContext(), imageMessageElem.avatar, (ImageView) helper.getView(R.id.iv_push_avatar));
                } else if (imageMessageElem.type == 95) { // push with a clickable action
                    helper.setGone(R.id.leftPanel, false)
                            .setGone(R.id.rightPanel, false);
                    ll_push.setVisibility(View.VISIBLE);
                    ll_push_action.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_small_title, imageMessageElem.title)
                            .setText(R.id.tv_small_text, imageMessageElem.content)
                            .addOnClickListener(R.id.ll_push_action);

                    NetUtil.glideNoneImg180(UiUtil.getContext(), imageMessageElem.avatar, (ImageView) helper.getView(R.id.iv_push_avatar));
                } else {
                    // Any other type value is drawn as an image, with both image views shown and
                    // the visible panel deciding which side is seen.
                    chatItemLayoutWeb.setVisibility(View.GONE);
                    chatActivi.setVisibility(View.GONE);
                    chatSendContentContent.setVisibility(View.GONE);
                    chatSendContentImage.setVisibility(View.VISIBLE);
                    chatItemContentContent.setVisibility(View.GONE);
                    chatItemContentImage.setVisibility(View.VISIBLE);

                    // Aspect ratio as width over height; the multiplication by 1.0f forces float
                    // division.
                    float scale = imageMessageElem.width / (imageMessageElem.height * 1.0f);
                    // This params object is read from the received-image view and applied to
                    // whichever view gets the picture.
                    ViewGroup.LayoutParams layoutParams = chatItemContentImage.getLayoutParams();
                    // Wide images are capped at 240dp wide and the rest at 200dp tall, keeping the
                    // ratio: 800x400 gives scale 2 and a box 240dp wide by 120dp tall, while
                    // 300x600 gives 0.5 and a box 100dp wide by 200dp tall.
                    if (scale > 1.0f) {
                        layoutParams.width = DensityUtil.dp2px(UiUtil.getContext(), 240);
                        layoutParams.height = (int) (DensityUtil.dp2px(UiUtil.getContext(), 240) / scale);
                    } else {
                        layoutParams.width = (int) (DensityUtil.dp2px(UiUtil.getContext(), 200) * scale);
                        layoutParams.height = DensityUtil.dp2px(UiUtil.getContext(), 200);
                    }

                    if (item.isSelf()) {
                        NetUtil.glideNoneImg(UiUtil.getContext(), imageMessageElem.url, chatSendContentImage);
                        chatSendContentImage.setLayoutParams(layoutParams);
                    } else {
                        NetUtil.glideNoneImg(UiUtil.getContext(), imageMessageElem.url, chatItemContentImage);
                        chatItemContentImage.setLayoutParams(layoutParams);
                    }
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        } else {
            // Non-custom elements show both text containers, already filled from the summary, and
            // hide the images and the web card.
            chatSendContentContent.setVisibility(View.VISIBLE);
            chatSendContentImage.setVisibility(View.GONE);
            chatItemContentContent.setVisibility(View.VISIBLE);
            chatItemContentImage.setVisibility(View.GONE);
            chatItemLayoutWeb.setVisibility(View.GONE);
        }
    }

    public void setLongTimeStamp(long timeStamp) {
        mLongTimeStamp = timeStamp;
    }
}
