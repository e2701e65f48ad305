/*
 * Shows chat messages in a RecyclerView with one layout per kind of message. The multi-type
 * delegate set in the context constructor chooses a layout from Message.messageType or, for custom
 * elements, from the numeric type parsed out of the element's ext JSON. convert parses that JSON a
 * second time and hands custom payloads to setCustomMessage. Text bubbles, the lock overlay and
 * the avatars all read shared state: mRelatedInfo, mStamps, mFaceUrl and mLongTimeStamp.
 * setFaceUrl and setRelatedInfo rebind every row, while setLongTimeStamp only takes effect when a
 * row is next bound.
 */
package com.selvitec.project.mmy.tim;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.google.gson.reflect.TypeToken;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.adapter.TrueWordsAdapter;
import com.selvitec.project.mmy.tim.model.ImageMessageElem;
import com.selvitec.project.mmy.tim.model.Message;
import com.selvitec.project.mmy.tim.presenter.MsgRelInfoBean;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.LogUtils;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each row's layout comes from the delegate's number, so a branch in convert or setCustomMessage
 * may only touch view ids that exist in the layout that number selects.
 */
public class ChatAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {

    /**
     * Created with no Looper argument, so it uses the Looper of the thread that builds the
     * adapter. It is passed into every GifTextView.setSpanText call.
     */
    private Handler handler = new Handler();
    /**
     * These numbers are the keys the delegate maps to layouts. getItemType returns them as bare
     * literals, so a renumbering here must also change those literals. Most come in send/receive
     * pairs, chosen by Message.isSelf().
     */
    private final static int TYPE_SEND_TEXT = 1;// 文字发送
    private final static int TYPE_RECEIVE_TEXT = 2;// 文字接收
    private final static int TYPE_SEND_IMAGE = 3;// 图片发送
    private final static int TYPE_RECEIVE_IMAGE = 4;// 图片接收
    private final static int TYPE_SEND_GIFT = 5;// 送礼
    private final static int TYPE_RECEIVE_GIFT = 6;// 接收礼物
    private final static int TYPE_ACCEPT_GIFT = 7;// 收礼确认
    private final static int TYPE_LOSE_GIFT = 8;// 流失
    private final static int TYPE_NOTIFI_GIFT = 9;// 礼物通知
    private final static int TYPE_APPOINTMENT = 10;// 约会
    private final static int TYPE_GIFT_HINT = 11;// 首次赠送礼物提示
    private final static int TYPE_SEND_NOTE = 12;
    private final static int TYPE_SEND_ARTICLE_SHARE = 13;//文章
    private final static int TYPE_RECEIVE_ARTICLE_SHARE = 14;//接收文章
    private final static int TYPE_SEND_VIDEO_SHARE = 15;//视频
    private final static int TYPE_RECEIVE_VIDEO_SHARE = 16;//接收视频
    private final static int TYPE_SEND_TRUE = 17;//发送真心话
    private final static int TYPE_RECEIVE_TRUE = 18;//接收真心话


    // 自定义消息布局
    private final static int SEND_GIFT = R.layout.item_gift_send;
    private final static int RECEIVE_GIFT = R.layout.item_gift_receive;
    private final static int ACCEPT_GIFT = R.layout.item_gift_accept;
    /**
     * LOSE_GIFT reuses the accept layout, so types 7 and 8 inflate the same views. That is why the
     * 81 and 82 branches of setCustomMessage set tv_gift_charm visibility explicitly instead of
     * relying on the layout.
     */
    private final static int LOSE_GIFT = R.layout.item_gift_accept;
    private final static int NOTIFI_GIFT = R.layout.item_gift_notifi;
    private final static int APPOINTMENT = R.layout.item_chat_appointment;
    private final static int GIFT_HINT = R.layout.item_gift_first;
    private final static int SEND_NOTE = R.layout.item_send_note;
    private final static int SEND_ARTICLE_SHARE = R.layout.item_article_share_send;
    private final static int RECEIVE_ARTICLE_SHARE = R.layout.item_article_share_receive;
    private final static int SEND_VIDEO_SHARE = R.layout.item_video_share_send;
    private final static int RECEIVE_VIDEO_SHARE = R.layout.item_video_share_receive;
    private final static int SEND_TRUE = R.layout.item_true_send;
    private final static int RECEIVE_TRUE = R.layout.item_true_receive;

    // 图片类型
    private final static int SEND_IMAGE = R.layout.item_image_send;// 图片发送
    private final static int RECEIVE_IMAGE = R.layout.item_image_receive;// 图片接收

    // 文字类型
    private final static int SEND_TEXT = R.layout.item_text_send;// 文字发送
    private final static int RECEIVE_TEXT = R.layout.item_text_receive; // 文字接收

    private Context context;
    private String avatar;
    private String mFaceUrl;
    /**
     * Read-only inputs for lockMessage and the bubble backgrounds. While it is null, bubbles keep
     * their layout background and received messages are never locked.
     */
    private MsgRelInfoBean.ResultBean mRelatedInfo;
    /**
     * Message timestamps, stored as decimal strings, that lockMessage treats as unlocked. They are
     * compared by String.valueOf(timestamp), so the format must match exactly.
     */
    private ArrayList<String> mStamps;
    /**
     * Any of our own messages with a timestamp below this value shows as read even when the SDK
     * does not report a peer read. It stays 0 until setLongTimeStamp is called.
     */
    private long mLongTimeStamp;
    private onTrueClick mOnTrueClick;

    /**
     * Registers no multi-type delegate, so every row inflates layoutResId, and context is left
     * unset.
     */
    public ChatAdapter(int layoutResId, @Nullable List<Message> data, String avatar) {
        super(layoutResId, data);
        this.avatar = avatar;
    }

    /**
     * Installs the delegate before registering the type-to-layout pairs. Every number getItemType
     * can return has a registered layout.
     */
    public ChatAdapter(Context context, List<Message> data, String avatar) {
        super(data);
        this.avatar = avatar;
        this.context = context;
        setMultiTypeDelegate(new MultiTypeDelegate<Message>() {


            @Override
            protected int getItemType(Message entity) {
                // The literal values returned here must equal the TYPE_ constants registered
                // below, because the delegate picks the layout by this number. A custom element
                // whose payload parses to null or whose type matches none of the branches falls
                // back to the text layouts.
                int messageType = 0;
                // messageType 1 and 3 rows carry no IM element to inspect, so they get fixed
                // layouts (gift hint and note). Every other value, including 0, reads element 0 of
                // the wrapped message.
                if (entity.messageType == 1) {
                    messageType = 11;
                } else if (entity.messageType == 3) {
                    messageType = 12;
                } else {
                    // getElement(0) assumes the message has at least one element.
                    TIMElem timElem = entity.getMessage().getElement(0);
                    if (timElem.getType() == TIMElemType.Custom) {//自定义类型
                        TIMCustomElem elem = (TIMCustomElem) timElem;
                        String data = new String(elem.getExt());
                        LogUtils.e(data);
                        // The parse runs on every type lookup and again in convert. Both calls
                        // must parse the same way, or a row's layout and its binding will
                        // disagree.
                        final ImageMessageElem elemRec = GsonUtil.getGsonInstance().fromJson(data, new TypeToken<ImageMessageElem>() {
                        }.getType());
                        if (elemRec == null) {
                            messageType = entity.isSelf() ? TYPE_SEND_TEXT : TYPE_RECEIVE_TEXT;
                        } else if (elemRec.type == 80) {
                            messageType = entity.isSelf() ? 5 : 6;
                        } else if (elemRec.type == 81) {
                            messageType = 7;
                        } else if (elemRec.type == 82) {
                            messageType = 8;
                        } else if (elemRec.type == 83) {
                            // Types 81, 82 and 83 ignore isSelf and use one shared layout for both
                            // sides.
                            messageType = 9;
                        } else if (elemRec.type == 101 ||
                                elemRec.type == 102 ||
                                elemRec.type == 103 ||
                                elemRec.type == 104 ||
                                elemRec.type == 105 ||
                                elemRec.type == 106 ||
                                elemRec.type == 107
                                ) {
                            messageType = 10;
                        } else if (elemRec.type == 91) {
                            messageType = entity.isSelf() ? 3 : 4;
                        } else if (elemRec.type == 90) {
                            messageType = entity.isSelf() ? 1 : 2;
                        } else if (elemRec.type == 58) {
                            messageType = entity.isSelf() ? 13 : 14;
                        } else if (elemRec.type == 59) {
                            messageType = entity.isSelf() ? 15 : 16;
                        }else if (elemRec.type == 110) {
                            messageType = entity.isSelf() ? 17 : 18;
                        } else {
                            messageType = entity.isSelf() ? TYPE_SEND_TEXT : TYPE_RECEIVE_TEXT;
                        }
                    } else {//文字
                        // Any element that is not a custom element is treated as text.
                        messageType = entity.isSelf() ? 1 : 2;
                    }
                }

                return messageType;
            }
        });

        getMultiTypeDelegate()
                .registerItemType(TYPE_SEND_TEXT, SEND_TEXT)
                .registerItemType(TYPE_RECEIVE_TEXT, RECEIVE_TEXT)
                .registerItemType(TYPE_SEND_IMAGE, SEND_IMAGE)
                .registerItemType(TYPE_RECEIVE_IMAGE, RECEIVE_IMAGE)
                .registerItemType(TYPE_SEND_GIFT, SEND_GIFT)
                .registerItemType(TYPE_RECEIVE_GIFT, RECEIVE_GIFT)
                .registerItemType(TYPE_ACCEPT_GIFT, ACCEPT_GIFT)
                .registerItemType(TYPE_LOSE_GIFT, LOSE_GIFT)
                .registerItemType(TYPE_NOTIFI_GIFT, NOTIFI_GIFT)
                .registerItemType(TYPE_APPOINTMENT, APPOINTMENT)
                .registerItemType(TYPE_GIFT_HINT, GIFT_HINT)
                .registerItemType(TYPE_SEND_NOTE, SEND_NOTE)
                .registerItemType(TYPE_SEND_ARTICLE_SHARE, SEND_ARTICLE_SHARE)
                .registerItemType(TYPE_RECEIVE_ARTICLE_SHARE, RECEIVE_ARTICLE_SHARE)
                .registerItemType(TYPE_SEND_VIDEO_SHARE, SEND_VIDEO_SHARE)
                .registerItemType(TYPE_RECEIVE_VIDEO_SHARE, RECEIVE_VIDEO_SHARE)
                .registerItemType(TYPE_SEND_TRUE, SEND_TRUE)
                .registerItemType(TYPE_RECEIVE_TRUE, RECEIVE_TRUE);
    }


    /**
     * Only messageType 0 is fully bound. Rows with 1 or 3 just get a click listener, and other
     * values bind nothing here.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final Message item) {
        if (item.messageType == 0) {
            TIMElem timElem = item.getMessage().getElement(0);
            if (timElem.getType() == TIMElemType.Custom) {
                TIMCustomElem elem = (TIMCustomElem) timElem;
                // The JSON is read from the ext bytes, not from the element's data field. new
                // String uses the platform default charset.
                String data = new String(elem.getExt());
                LogUtils.e(data);
                ImageMessageElem elemRec = GsonUtil.getGsonInstance().fromJson(data, new TypeToken<ImageMessageElem>() {
                }.getType());
                // A null parse result leaves the text layout chosen by getItemType unbound.
                if (elemRec != null) {
                    setCustomMessage(helper, item, elemRec);
                }
            }
            else {
                // Order matters here: lockMessage decides whether the content or the overlay is
                // visible before the text is set. Setting the text on a hidden view is harmless.
                setSystemTime(helper, item);
                lockMessage(helper, item, R.id.chat_layout_content);
                GifTextView chatSendContentText = helper.getView(R.id.chat_content_text);
                // Appending "" turns a null summary into the literal text "null" instead of
                // throwing.
                chatSendContentText.setSpanText(handler, item.getSummary() + "", false);
                if(item.isSelf()) {
                    // Our own bubble is colored by mRelatedInfo.getGender(), and a received bubble
                    // by getFromMemberGender(). A value of 1 selects the boy shape and anything
                    // else the girl shape.
                    if(mRelatedInfo != null) {
                        if(mRelatedInfo.getGender() == 1) {
                            helper.getView(R.id.chat_layout_content).setBackgroundResource(R.drawable.shape_sendboy);
                        } else {
                            helper.getView(R.id.chat_layout_content).setBackgroundResource(R.drawable.shape_sendgirl);
                        }
                    }
                    // A message counts as read if the SDK says the peer read it or if it is older
                    // than mLongTimeStamp. For example, with mLongTimeStamp 1000 a message stamped
                    // 999 shows "已读" and one stamped 1000 shows "未读".
                    TIMMessageExt ext = new TIMMessageExt(item.getMessage());
                    if(ext.isPeerReaded()) {
                        helper.setText(R.id.tv_read_state, "已读");
                        helper.setTextColor(R.id.tv_read_state, DensityUtil.getColor(R.color.colorTextHint));
                    } else if(mLongTimeStamp > item.getMessage().timestamp()) {
                        helper.setText(R.id.tv_read_state, "已读");
                        helper.setTextColor(R.id.tv_read_state, DensityUtil.getColor(R.color.colorTextHint));
                    }else {
                        helper.setText(R.id.tv_read_state, "未读");
                        helper.setTextColor(R.id.tv_read_state, DensityUtil.getColor(R.color.colorBtnLogin));
                    }
                }else {
                    if(mRelatedInfo != null) {
                        if(mRelatedInfo.getFromMemberGender() == 1) {
                            helper.getView(R.id.chat_layout_content).setBackgroundResource(R.drawable.shape_receiveboy);
                        } else {
                            helper.getView(R.id.chat_layout_content).setBackgroundResource(R.drawable.shape_receivegirl);
                        }
                    }
                }
                setBasic(helper, item);
            }

        } else if (item.messageType == 1) {
            helper.addOnClickListener(R.id.tv_give_gift);
        } else if (item.messageType == 3) {
            helper.addOnClickListener(R.id.tv_send_note);
        }
    }

    /**
     * BaseQuickAdapter.setGone(id, visible) shows the view when the flag is true. The time header
     * is therefore shown only for messages where getHasTime() is true, but its text is set either
     * way.
     */
    private void setSystemTime(BaseViewHolder helper, Message item) {
        helper.setGone(R.id.systemMessage, item.getHasTime());
        helper.setText(R.id.systemMessage, DensityUtil.parseDataThousand(item.getMessage().timestamp()));
    }

    /**
     * 显示自定义消息
     *
     * @param helper
     * @param item
     * @param elemRec
     */
    private void setCustomMessage(BaseViewHolder helper, Message item, ImageMessageElem elemRec) {
        // Both sides of type 80 fill the same ids and differ only in the hint text, then set the
        // avatar and time.
        if (elemRec.type == 80) {
            if(item.isSelf()) {
                helper.setText(R.id.tv_gift_title, elemRec.giftName + " X " + elemRec.giftCount)
                        .setText(R.id.tv_gift_name, "魅力值：+" + elemRec.giftCharm)
                        .setText(R.id.tv_gift_hint, "对方3天内没有任何回复，礼物自动退回.");
                ImageView gift = helper.getView(R.id.iv_gift);
                NetUtil.glideNoneImg(UiUtil.getContext(), elemRec.giftIcon, gift);
            } else {
                helper.setText(R.id.tv_gift_title, elemRec.giftName + " X " + elemRec.giftCount)
                        .setText(R.id.tv_gift_name, "魅力值：+" + elemRec.giftCharm)
                        .setText(R.id.tv_gift_hint, "Ta送您一份礼物，回复即可查收.");
                ImageView gift = helper.getView(R.id.iv_gift);
                NetUtil.glideNoneImg(UiUtil.getContext(), elemRec.giftIcon, gift);
            }
            setBasic(helper, item);
            setSystemTime(helper, item);
        }
        else if (elemRec.type == 81) {
            // Type 81 shows the receive row and the charm link and makes the link clickable. Type
            // 82 hides the link in that same shared layout.
            helper.setGone(R.id.ll_gift_receive, true)
                    .setGone(R.id.tv_gift_charm, true);
            helper.setText(R.id.tv_recevice_gift, "礼物已签收，魅力值 +" + elemRec.charm + " ，")
                    .addOnClickListener(R.id.tv_gift_charm);
            setSystemTime(helper, item);
        } else if (elemRec.type == 82) {
            helper.setGone(R.id.ll_gift_receive, true)
                    .setGone(R.id.tv_gift_charm, false);
            helper.setText(R.id.tv_recevice_gift, "礼物" + elemRec.giftName + "已失效，自动退回");
            setSystemTime(helper, item);
        } else if (elemRec.type == 83) {
            setSystemTime(helper, item);
            // An empty or null title falls back to the fixed default text.
            helper.setText(R.id.tv_gift_appoint_hint, TextUtils.isEmpty(elemRec.title) ? "礼物将在约会结束后送出" : elemRec.title);
        } else if ((elemRec.type == 101) //约会系统消息
                || (elemRec.type == 102)
                || (elemRec.type == 103)
                || (elemRec.type == 104)
                || (elemRec.type == 105)
                || (elemRec.type == 106)
                || (elemRec.type == 107)
                ) {
            helper.addOnClickListener(R.id.ll_appoint_member);
            setSystemTime(helper, item);
            // The member hint is shown only when appointmentMemberId equals the current user from
            // NetUtil.getUser(). That same comparison picks publishMemberMsg over applyMemberMsg.
            helper.setGone(R.id.tv_appoing_member_hint,
                    TextUtils.equals(elemRec.appointmentMemberId, NetUtil.getUser()));

            helper.setText(R.id.tv_appoing_member_msg,
                    TextUtils.equals(elemRec.appointmentMemberId, NetUtil.getUser()) ? elemRec.publishMemberMsg : elemRec.applyMemberMsg);

            // With no appointmentContent, the plain appointmentWords are shown. Otherwise the
            // content is a JSON object, of which only "name" is read.
            if (TextUtils.isEmpty(elemRec.appointmentContent)) {
                helper.setText(R.id.tv_appoint_content, elemRec.appointmentWords);
            } else {
                try {
                    String json = elemRec.appointmentContent;
                    JSONObject jsonObject = new JSONObject(json);
                    String name = jsonObject.optString("name");
                    // A start time containing "1900" shows the fixed any-time text. Otherwise the
                    // range is built, for example "10:00" and "12:00" give "10:00-12:00 | name |
                    // type | gender | shuttle | pay".
                    String time = elemRec.appointmentStartTime.contains("1900") ? "随时可约" :
                            elemRec.appointmentStartTime + "-" + elemRec.appointmentEndTime;

                    StringBuilder sbContent = new StringBuilder(time)
                            .append(" | ")
                            .append(name)
                            .append(" | ")
                            .append(elemRec.appointmentTypeName)
                            .append(" | ")
                            .append(elemRec.genderLimitDescription)
                            .append(" | ")
                            .append(elemRec.shuttleMethodDescription)
                            .append(TextUtils.isEmpty(elemRec.shuttleMethodDescription) ? "" : " | ")
                            .append(elemRec.payMethodDescription);

                    helper.setText(R.id.tv_appoint_content, sbContent.toString());

                    helper.setGone(R.id.tv_appoing_member_hint,
                            TextUtils.equals(elemRec.appointmentMemberId, NetUtil.getUser()));
                } catch (JSONException e) {
                    // When the content is not valid JSON, tv_appoint_content keeps whatever text
                    // the recycled view already had.
                    e.printStackTrace();
                }
            }


        } else if (elemRec.type == 90) {
            // Type 90 binds exactly like the plain-text path in convert: lock, span text, gender
            // background, read state, then avatar.
            setSystemTime(helper, item);
            lockMessage(helper, item, R.id.chat_layout_content);
            GifTextView chatSendContentText = helper.getView(R.id.chat_content_text);
            chatSendContentText.setSpanText(handler, item.getSummary() + "", false);
            if(item.isSelf()) {
                if(mRelatedInfo != null) {
                    if(mRelatedInfo.getGender() == 1) {
                        helper.getView(R.id.chat_layout_content).setBackgroundResource(R.drawable.shape_sendboy);
                    } else {
                        helper.getView(R.id.chat_layout_content).setBackgroundResource(R.drawable.shape_sendgirl);
                    }
                }
                TIMMessageExt ext = new TIMMessageExt(item.getMessage());
                if(ext.isPeerReaded()) {
                    helper.setText(R.id.tv_read_state, "已读");
                    helper.setTextColor(R.id.tv_read_state, DensityUtil.getColor(R.color.colorTextHint));
                } else if(mLongTimeStamp > item.getMessage().timestamp()) {
                    helper.setText(R.id.tv_read_state, "已读");
                    helper.setTextColor(R.id.tv_read_state, DensityUtil.getColor(R.color.colorTextHint));
                }else {
                    helper.setText(R.id.tv_read_state, "未读");
                    helper.setTextColor(R.id.tv_read_state, DensityUtil.getColor(R.color.colorBtnLogin));
                }
            }else {
                if(mRelatedInfo != null) {
                    if(mRelatedInfo.getFromMemberGender() == 1) {
                        helper.getView(R.id.chat_layout_content).setBackgroundResource(R.drawable.shape_receiveboy);
                    } else {
                        helper.getView(R.id.chat_layout_content).setBackgroundResource(R.drawable.shape_receivegirl);
                    }
                }
            }
            setBasic(helper, item);
        } else if(elemRec.type == 58) {
            // Article and video shares use left or right view ids depending on isSelf. The cover
            // image comes from videoCover in both cases.
            if(item.isSelf()) {
                helper.addOnClickListener(R.id.layout_chat_right_article)
                        .setText(R.id.tv_right_article_title, elemRec.title)
                        .setText(R.id.tv_right_article_content, elemRec.summary);
                ImageView iv = helper.getView(R.id.iv_right_article_icon);
                NetUtil.glideNoneImg(UiUtil.getContext(), elemRec.videoCover, iv);
            } else {
                helper.addOnClickListener(R.id.layout_chat_left_article)
                        .setText(R.id.tv_left_article_title, elemRec.title)
                        .setText(R.id.tv_left_article_content, elemRec.summary);
                ImageView iv = helper.getView(R.id.iv_left_article_icon);
                NetUtil.glideNoneImg(UiUtil.getContext(), elemRec.videoCover, iv);
            }
            setSystemTime(helper, item);
            setBasic(helper, item);
        } else if (elemRec.type == 59) {
            if(item.isSelf()) {
                helper.setVisible(R.id.layout_chat_right_video, true)
                        .addOnClickListener(R.id.layout_chat_right_video)
                        .setText(R.id.tv_right_video_title, elemRec.title);
                ImageView iv = helper.getView(R.id.iv_right_video_cover);
                NetUtil.glideNoneImg(UiUtil.getContext(), elemRec.videoCover, iv);
            } else {
                helper.setVisible(R.id.layout_chat_left_video, true)
                        .addOnClickListener(R.id.layout_chat_left_video)
                        .setText(R.id.tv_left_video_title, elemRec.title);
                ImageView iv = helper.getView(R.id.iv_left_video_cover);
                NetUtil.glideNoneImg(UiUtil.getContext(), elemRec.videoCover, iv);
            }
            setSystemTime(helper, item);
            setBasic(helper, item);
        } else if(elemRec.type == 110) {
            setSystemTime(helper, item);
            setBasic(helper, item);
            lockMessage(helper, item, R.id.ll_true);
            helper.setText(R.id.tv_true_title, elemRec.question);
            // A fresh LinearLayoutManager and TrueWordsAdapter are created on every bind, so a
            // recycled row never shows a previous message's answers. The answers field is itself a
            // JSON array of strings.
            RecyclerView rv_true = helper.getView(R.id.rv_true);
            rv_true.setLayoutManager(new LinearLayoutManager(context));
            List<String> answers = GsonUtil.getGsonInstance().fromJson(elemRec.answers, new TypeToken<List<String>>() {
            }.getType());
            final TrueWordsAdapter trueWordsAdapter = new TrueWordsAdapter(R.layout.item_true_words, answers);
            rv_true.setAdapter(trueWordsAdapter);
            // A tap forwards the tapped entry from the answers list to mOnTrueClick. It does
            // nothing while no listener is set.
            trueWordsAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if(mOnTrueClick != null) {
                        String question = (String) trueWordsAdapter.getData().get(position);
                        mOnTrueClick.click(question);
                    }
                }
            });
        } else if (elemRec.type == 91) {
            setSystemTime(helper, item);
            setBasic(helper, item);
            lockMessage(helper, item, R.id.chat_content_image);
            helper.addOnClickListener(R.id.chat_content_image);
            RoundAngleImageView chatContentImage = helper.getView(R.id.chat_content_image);

            // bildschirmverh is width divided by height. For a landscape image (800x400, ratio 2)
            // the width is fixed at 240dp and the height becomes 120dp. Otherwise the height is
            // fixed at 200dp and the width scales: 300x600 gives 100dp. A square image takes the
            // 200dp branch.
            float bildschirmverh = (float) elemRec.width / (elemRec.height * 1.0f);
            ViewGroup.LayoutParams para = chatContentImage.getLayoutParams();
            if (bildschirmverh > 1) {//宽大于高
                para.width = DensityUtil.dp2px(UiUtil.getContext(), 240);
                para.height = (int)(DensityUtil.dp2px(UiUtil.getContext(), 240) / bildschirmverh);
            }else {
                para.width = (int)(DensityUtil.dp2px(UiUtil.getContext(), 200) * bildschirmverh);
                para.height = DensityUtil.dp2px(UiUtil.getContext(), 200);
            }
            NetUtil.glideNoneImg(UiUtil.getContext(), elemRec.url, chatContentImage);
            // The computed size only takes effect once it is assigned back through
            // setLayoutParams.
            chatContentImage.setLayoutParams(para);

        }

    }

    /**
     * 上锁显示
     * @param helper
     * @param item
     */
    private void lockMessage(BaseViewHolder helper, Message item, int contentId) {
        // The braceless if governs the whole if/else below, so only received messages are ever
        // locked. Our own messages are left unchanged.
        if(!item.isSelf())
        if(mRelatedInfo == null) {
            // Without related info, a received message always shows its content and hides the
            // overlay.
            helper.setGone(R.id.ll_lock_message, false)
                    .setGone(contentId, true);
        } else {
            LinearLayout llLockBg = helper.getView(R.id.ll_lock_bg);
            if (mRelatedInfo.getFromMemberGender() == 1) {
                llLockBg.setBackgroundResource(R.drawable.shape_receiveboy);
            } else {
                llLockBg.setBackgroundResource(R.drawable.shape_receivegirl);
            }
            // The content is unlocked when any of these holds, checked in order: the viewer is
            // VIP, the message predates the free timestamp or the VIP-expiry timestamp, or its
            // timestamp is listed in mStamps. Otherwise the overlay is shown and becomes
            // clickable.
            if (mRelatedInfo.isIsVip()) {
                helper.setGone(R.id.ll_lock_message, false)
                        .setGone(contentId, true);
            } else {
                //用户今天可以免费聊天
                if (item.getMessage().timestamp() < Long.parseLong(mRelatedInfo.getFreeTimeStamp())
                        || item.getMessage().timestamp() < Long.parseLong(mRelatedInfo.getVipExpiredTimeStamp())) {
                    helper.setGone(R.id.ll_lock_message, false)
                            .setGone(contentId, true);
                } else {
                    if (mStamps == null || mStamps.size() == 0) {
                        helper.setGone(R.id.ll_lock_message, true)
                                .setGone(contentId, false)
                                .addOnClickListener(R.id.ll_lock_message);
                    } else {
                        if (mStamps.contains(String.valueOf(item.getMessage().timestamp()))) {
                            helper.setGone(R.id.ll_lock_message, false)
                                    .setGone(contentId, true);
                        } else {
                            helper.setGone(R.id.ll_lock_message, true)
                                    .setGone(contentId, false)
                                    .addOnClickListener(R.id.ll_lock_message);
                        }
                    }
                }
            }
            // The chat-card count is refreshed for every received message once related info
            // exists, whether or not the message is locked.
            helper.setText(R.id.tv_lock_message_number, String.valueOf(mRelatedInfo.getChatCardAmount()));
        }
    }

    /**
     * Our own avatar comes from the constructor's avatar, and the peer's from mFaceUrl. The header
     * is made clickable either way.
     */
    private void setBasic(BaseViewHolder helper, Message item) {
        if (item.isSelf()) {
            NetUtil.glideNoneImg360(UiUtil.getContext(), avatar, (ImageView) helper.getView(R.id.chat_header));
        } else {
            NetUtil.glideNoneImg360(UiUtil.getContext(), mFaceUrl, (ImageView) helper.getView(R.id.chat_header));
        }
        helper.addOnClickListener(R.id.chat_header);
    }

    /**
     * 显示约会消息
     *
     * @param helper
     */
    private void showAppointmentInfo(BaseViewHolder helper) {
        // Shows only the appointment detail block, hiding the gift, note, content, time and
        // read-state sections.
        helper.setGone(R.id.ll_gift_first, false)
                .setGone(R.id.ll_send_note, false)
                .setGone(R.id.ll_gift_receive, false)
                .setGone(R.id.rl_appointment_detail, true)
                .setGone(R.id.rl_content, false)
                .setGone(R.id.systemMessage, false)
                .setGone(R.id.rl_read_state, false);
    }

    /**
     * 显示消息
     *
     * @param chatItemContentContent
     * @param chatItemContentImage
     * @param timElem
     */
    private void showMessage(LinearLayout chatItemContentContent,
                             RoundAngleImageView chatItemContentImage,
                             TIMElem timElem) {
        // A custom element shows the image view and hides the text container. Any other element
        // does the reverse.
        if (timElem.getType() == TIMElemType.Custom) {
            chatItemContentContent.setVisibility(View.GONE);
            chatItemContentImage.setVisibility(View.VISIBLE);
        } else {
            chatItemContentContent.setVisibility(View.VISIBLE);
            chatItemContentImage.setVisibility(View.GONE);
        }
    }


    /**
     * notifyDataSetChanged rebinds every row, so received rows pick up the new peer avatar.
     */
    public void setFaceUrl(String faceUrl) {
        this.mFaceUrl = faceUrl;
        notifyDataSetChanged();
    }

    /**
     * Both values feed lockMessage and the bubble colors, so they are replaced together and then
     * every row is rebound.
     */
    public void setRelatedInfo(MsgRelInfoBean.ResultBean relatedInfo, ArrayList<String> stamps) {
        this.mRelatedInfo = relatedInfo;
        this.mStamps = stamps;
        notifyDataSetChanged();
    }

    /**
     * Triggers no rebind, so rows already on screen keep their read state until they are bound
     * again.
     */
    public void setLongTimeStamp(long timeStamp) {
        this.mLongTimeStamp = timeStamp;
    }

    public void setOnTrueClick(onTrueClick onTrueClick) {
        this.mOnTrueClick = onTrueClick;
    }

    /**
     * Receives the answer string of the tapped entry in a type-110 row.
     */
    public interface onTrueClick {
        void click(String answer);
    }
}
