/*
 * Binds chat messages into rows that show either a left panel for the other party or a right panel
 * for the user's own messages. A null item instead shows a send-gift prompt row. For a real
 * message, convert first resets shared visibility, because rows are recycled. It then sets the
 * read label, time header, avatars and text. For a custom element, it parses the element's JSON
 * extension into an ImageMessageElem and picks a layout from its type: gift, gift received, gift
 * returned, text, or image. setFaceUrl and setRelatedInfo redraw the whole list; setLongTimeStamp
 * does not, so a new value only affects rows bound after it.
 */
package com.selvitec.project.mmy.tim;

import android.os.Handler;
import android.support.annotation.Nullable;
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
import com.tencent.imsdk.ext.message.TIMMessageExt;

import java.util.ArrayList;
import java.util.List;

public class ChatAppointAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {

    private MsgRelInfoBean.ResultBean mRelatedInfo;
    /**
     * Passed to GifTextView.setSpanText on each text update. It is created on the thread that
     * builds the adapter.
     */
    private Handler handler = new Handler();
    private String mFaceUrl;
    private ArrayList<String> mStamps;
    /**
     * Read cutoff. A message that the SDK does not report as read is still labelled read when its
     * timestamp is below this value.
     */
    private long mLongTimeStamp;
    private String avatar;

    public ChatAppointAdapter(int layoutResId, @Nullable List<Message> data, String avatar) {
        super(layoutResId, data);
        this.avatar = avatar;
    }

    @Override
    protected void convert(BaseViewHolder helper, Message item) {

        // In BaseQuickAdapter, setGone takes a "visible" flag, so true shows a view. The null row
        // shows only the gift prompt and registers its button for item-child clicks.
        if (item == null) {
            helper.setGone(R.id.ll_gift_first,true)
                    .addOnClickListener(R.id.tv_give_gift)
                    .setGone(R.id.ll_gift_receive, false)
                    .setGone(R.id.rl_content, false)
                    .setGone(R.id.systemMessage, false)
                    .setGone(R.id.rl_read_state, false);
            return;
        }

        // Undoes a possible earlier null-row binding on this recycled view: hides the prompt and
        // makes the content sections visible before they are narrowed below.
        helper.setGone(R.id.ll_gift_first, false)
                .setGone(R.id.ll_gift_receive, true)
                .setGone(R.id.rl_content, true)
                .setGone(R.id.systemMessage, true)
                .setGone(R.id.rl_read_state, true);


        ImageView leftHeader = helper.getView(R.id.chat_item_header);
        ImageView rightHeader = helper.getView(R.id.chat_send_header);
        GifTextView chatItemContentText = helper.getView(R.id.chat_item_content_text);
        GifTextView chatSendContentText = helper.getView(R.id.chat_send_content_text);
        LinearLayout chatItemContentContent = helper.getView(R.id.chat_item_layout_content);
        LinearLayout chatSendContentContent = helper.getView(R.id.chat_send_layout_content);
        RoundAngleImageView chatItemContentImage = helper.getView(R.id.chat_item_content_image);
        RoundAngleImageView chatSendContentImage = helper.getView(R.id.chat_send_content_image);

        LinearLayout llRightGift = helper.getView(R.id.ll_right_gift);
        LinearLayout llLeftGift = helper.getView(R.id.ll_left_gift);


        // The time header shows only when the item has a time. Only one panel is visible, chosen
        // by isSelf, and the read-state area exists only for own messages.
        helper.setGone(R.id.systemMessage, item.getHasTime())
                .setGone(R.id.leftPanel, !item.isSelf())
                .setGone(R.id.rightPanel, item.isSelf())
                .setGone(R.id.rl_read_state, item.isSelf());

        // Gift cards and the peer image start hidden on every bind, so a recycled row never keeps
        // a previous message's gift or image; the branches below turn on only what they need.
        llRightGift.setVisibility(View.GONE);
        llLeftGift.setVisibility(View.GONE);
        chatItemContentImage.setVisibility(View.GONE);

        helper.setGone(R.id.tv_read_state, true)
                .setGone(R.id.ll_gift_receive, false);

        TIMMessageExt timMessageExt = new TIMMessageExt(item.getMessage());

        helper.setVisible(R.id.tv_read_state, true);
        // The SDK's peer-read flag is checked first. Example of the fallback: with a cutoff of
        // 1000, a message stamped 900 reads "已读" and one stamped 1000 reads "未读", because the
        // comparison is strict.
        if (timMessageExt.isPeerReaded()) {
            helper.setText(R.id.tv_read_state, "已读");
            helper.setTextColor(R.id.tv_read_state, DensityUtil.getColor(R.color.colorTextHint));
        } else {
            if (mLongTimeStamp > item.getMessage().timestamp()) {
                helper.setText(R.id.tv_read_state, "已读");
                helper.setTextColor(R.id.tv_read_state, DensityUtil.getColor(R.color.colorTextHint));
            } else {
                helper.setText(R.id.tv_read_state, "未读");
                helper.setTextColor(R.id.tv_read_state, DensityUtil.getColor(R.color.colorBtnLogin));
            }
        }

        // Only the first element decides the layout; any further elements in the message are not
        // shown.
        TIMElem elem = item.getMessage().getElement(0);

        if (item.getHasTime()) {
            helper.setText(R.id.systemMessage, DensityUtil.parseDataThousand(item.getMessage().timestamp()));
        }

        helper.addOnClickListener(R.id.chat_item_content_image)
                .addOnClickListener(R.id.chat_send_content_image)
                .addOnClickListener(R.id.chat_item_header)
                .addOnClickListener(R.id.chat_send_header);

        // The peer avatar uses mFaceUrl, set later through setFaceUrl, and the own avatar uses the
        // URL given to the constructor; both load on every bind.
        NetUtil.glideNoneImg360(UiUtil.getContext(), mFaceUrl, leftHeader);
        NetUtil.glideNoneImg360(UiUtil.getContext(), avatar, rightHeader);

        // The summary is written into both bubbles no matter who sent it; panel visibility decides
        // which one the user sees.
        String content = item.getSummary();
        if (!TextUtils.isEmpty(content)) {
            chatItemContentText.setSpanText(handler, content,false);
            chatSendContentText.setSpanText(handler, content, false);
        }

        //定制消息
        if (elem.getType() == TIMElemType.Custom) {
            try {
                // Custom messages start with the own-side text and image hidden; only the type-90
                // and image branches show them again.
                chatSendContentContent.setVisibility(View.GONE);
                chatSendContentImage.setVisibility(View.GONE);

                TIMCustomElem customElem = (TIMCustomElem) elem;
                // The extension bytes are decoded with the platform default charset before they
                // are parsed as JSON.
                String extr = new String(customElem.getExt());
                //解析扩展字段中的消息内容
                ImageMessageElem msg = GsonUtil.getGsonInstance().fromJson(extr, new TypeToken<ImageMessageElem>() {
                }.getType());

                //80 礼物，81 礼物签收，82 礼物退回，90 文本
                if (msg.type == 80) {
                    // A gift card goes on the sender's side: the own card shows the auto-return
                    // hint and the peer card shows the reply-to-collect hint.
                    chatItemContentImage.setVisibility(View.GONE);
                    if (item.isSelf()) {
                        llRightGift.setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_gift_title, msg.giftName + " X " + msg.giftCount)
                                .setText(R.id.tv_gift_name, "魅力值：+" + msg.giftCharm)
                                .setText(R.id.tv_gift_hint, "对方3天内没有任何回复，礼物自动退回.");

                        ImageView giftIcon = helper.getView(R.id.iv_gift);
                        NetUtil.glideNoneImg(UiUtil.getContext(), msg.giftIcon, giftIcon);
                    } else {
                        llLeftGift.setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_left_gift_title, msg.giftName + " X " + msg.giftCount)
                                .setText(R.id.tv_left_gift_name, "魅力值：+" + msg.giftCharm)
                                .setText(R.id.tv_left_gift_hint, "Ta送您一份礼物，回复即可查收.");

                        ImageView giftIcon = helper.getView(R.id.iv_left_gift);
                        NetUtil.glideNoneImg(UiUtil.getContext(), msg.giftIcon, giftIcon);
                    }
                    // Gift rows hide the read label and the receipt bar, even for own messages.
                    helper.setGone(R.id.tv_read_state, false).setGone(R.id.ll_gift_receive, false);
                } else if (msg.type == 81) {
                    chatItemContentImage.setVisibility(View.GONE);
                    // Receipt (81) and return (82) rows hide both panels and show only the centred
                    // receipt bar. Only type 81 shows and registers the clickable charm link.
                    helper.setGone(R.id.leftPanel, false)
                            .setGone(R.id.rightPanel, false)
                            .setGone(R.id.rl_read_state, false);
                    helper.setGone(R.id.ll_gift_receive, true)
                            .setGone(R.id.tv_gift_charm, true);
                    helper.setText(R.id.tv_recevice_gift, "礼物已签收，魅力值 +" + msg.charm + " ，")
                            .addOnClickListener(R.id.tv_gift_charm);
                } else if (msg.type == 82) {
                    chatItemContentImage.setVisibility(View.GONE);
                    helper.setGone(R.id.leftPanel, false)
                            .setGone(R.id.rightPanel, false)
                            .setGone(R.id.rl_read_state, false);
                    helper.setGone(R.id.ll_gift_receive, true)
                            .setGone(R.id.tv_gift_charm, false);
                    helper.setText(R.id.tv_recevice_gift, "礼物" + msg.giftName + "已失效，自动退回");
                } else if (msg.type == 90) {
                    if (item.isSelf()) {
                        chatSendContentContent.setVisibility(View.VISIBLE);
                        chatSendContentText.setSpanText(handler, msg.text,false);
                    } else {
                        chatItemContentContent.setVisibility(View.VISIBLE);
                        chatItemContentText.setSpanText(handler, msg.text,false);
                    }
                } else {
                    // Every other type is drawn as an image. The own image view is made visible
                    // here even when the message is from the peer, but the own panel is hidden in
                    // that case.
                    chatSendContentImage.setVisibility(View.VISIBLE);
                    float imgWidth = msg.width;
                    float imgHeight = msg.height;
                    // Wide images are fixed at 240dp wide and the rest at 200dp tall. For example,
                    // 800x400 gives a ratio of 2, so the view is 240dp by 120dp; 300x600 gives
                    // 0.5, so it is 100dp by 200dp. A zero height gives an infinite ratio, so the
                    // height becomes 0.
                    float ratio = imgWidth / (imgHeight * 1.0f);
                    // The layout params come from the peer image view and are also applied to the
                    // own image view, so the two share one params object.
                    ViewGroup.LayoutParams params = chatItemContentImage.getLayoutParams();
                    if (ratio > 1) {
                        params.width = DensityUtil.dp2px(UiUtil.getContext(), 240);
                        params.height = (int) (DensityUtil.dp2px(UiUtil.getContext(), 240) / ratio);
                    } else {
                        params.width = (int) (DensityUtil.dp2px(UiUtil.getContext(), 200) * ratio);
                        params.height = DensityUtil.dp2px(UiUtil.getContext(), 200);
                    }
                    if (item.isSelf()) {
                        NetUtil.glideNoneImg(UiUtil.getContext(), msg.url, chatSendContentImage);
                        chatSendContentImage.setLayoutParams(params);
                    } else {
                        chatItemContentImage.setVisibility(View.VISIBLE);
                        NetUtil.glideNoneImg(UiUtil.getContext(), msg.url, chatItemContentImage);
                        chatItemContentImage.setLayoutParams(params);
                    }
                }


            } catch (JsonSyntaxException jsonSyntaxException) {
                // Only JSON syntax errors are caught. The row is then left with the visibility set
                // before parsing, and other exceptions, such as a null msg, still propagate.
                jsonSyntaxException.printStackTrace();
            }
        } else {
            // Non-custom messages show the own-side text container and hide the own image; the
            // peer-side container is left as it already was.
            chatSendContentContent.setVisibility(View.VISIBLE);
            chatSendContentImage.setVisibility(View.GONE);
        }


    }

    public void setFaceUrl(String faceUrl) {
        mFaceUrl = faceUrl;
        // Redraws every row so that all peer avatars pick up the new URL.
        notifyDataSetChanged();
    }


    public void setRelatedInfo(MsgRelInfoBean.ResultBean relatedInfo, ArrayList<String> stamps) {
        // Both values are stored and the list is redrawn, but convert does not read either field.
        mRelatedInfo = relatedInfo;
        mStamps = stamps;
        notifyDataSetChanged();
    }

    public void setLongTimeStamp(long timeStamp) {
        // No refresh is triggered, so rows already on screen keep their old read labels until they
        // are bound again.
        mLongTimeStamp = timeStamp;
    }
}
