/*
 * Binds each chat Message into a list row, with the binding logic chosen by the session id given
 * at construction (1000, 1004 or 1003); any other id only looks up the icon view. Each branch
 * casts the message's first element to a custom element, parses its ext bytes as JSON, fills
 * title, content, time and avatar, then shows or hides controls by the JSON's integer type. For
 * session 1004, rows also depend on the list passed to setUnprocessedt. Child views are registered
 * so the adapter's item-child click listener receives their clicks.
 */
package com.selvitec.project.mmy.adapter;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.module.chat.UnprocessedBean;
import com.selvitec.project.mmy.tim.model.Message;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.LogUtils;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.view.GifTextView;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;

import java.util.List;

import org.json.JSONObject;

/**
 * function: 消息列表
 */

public class MessageOldAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {

    /**
     * Fixed per adapter instance; convert compares it against 1000, 1004 and 1003 on every bind to
     * pick the branch.
     */
    private int mSessionId;
    /**
     * Null until setUnprocessedt is called; the 1004 branch treats null as "no exchange records"
     * and hides all invitation controls.
     */
    private List<UnprocessedBean.ResultBean> mUnprocessedt;


    /**
     * resID is the row layout passed to BaseQuickAdapter; avatar is the fallback image used
     * whenever a message's JSON carries an empty avatar.
     */
    public MessageOldAdapter(int sessionId, int resID, List<Message> data, String avatar) {
        super(resID, data);
        mSessionId = sessionId;
        mAvatar = avatar;
    }

    private String mAvatar;
    /**
     * Created when the adapter is built, so it binds to that thread's Looper; building the adapter
     * on a thread without a Looper throws. It is handed to GifTextView.setSpanText in the 1003
     * branch.
     */
    private Handler handler = new Handler();

    /**
     * Called by BaseQuickAdapter for each visible row, and again for recycled holders, so every
     * branch sets visibility explicitly instead of relying on layout defaults.
     */
    @Override
    protected void convert(BaseViewHolder helper, Message item) {
        ImageView icon = helper.getView(R.id.iv_icon);
        // In BaseQuickAdapter, setGone(id, true) makes the view VISIBLE and setGone(id, false)
        // makes it GONE. All setGone calls below follow this meaning.
        if (mSessionId == 1000) {
            // If the first element is not a TIMCustomElem, or its ext is not valid JSON, the
            // exception is caught and printed. The row then keeps whatever its recycled views last
            // showed.
            TIMElem timElem = item.getMessage().getElement(0);
            try {
                TIMCustomElem customElem = (TIMCustomElem) timElem;
                String data = new String(customElem.getExt());
                JSONObject jsonObject = new JSONObject(data);
                String title = jsonObject.optString("title");
                jsonObject.optString("id");
                int type = jsonObject.optInt("type");
                jsonObject.optString("text");
                jsonObject.optString("money");
                String content = jsonObject.optString("content");
                String avatar = jsonObject.optString("avatar");
                // The SDK timestamp is multiplied by 1000 before formatting, so a value of 90
                // reaches showTime as 90000.
                helper.setText(R.id.tv_msg_title, title)
                        .setText(R.id.tv_msg_content, content)
                        .setText(R.id.tv_time, DensityUtil.showTime(item.getMessage().timestamp() * 1000L));

                // Rows whose JSON avatar is empty fall back to the adapter-level mAvatar, loaded
                // through glideNoneImg rather than glideNoneImg180.
                if (TextUtils.isEmpty(avatar)) {
                    NetUtil.glideNoneImg(UiUtil.getContext(), mAvatar, icon);
                } else {
                    NetUtil.glideNoneImg180(UiUtil.getContext(), avatar, icon);
                }
                // Types 2, 5, 12 and 14 show the same "re-upload" link, type 89 shows a "make
                // public" link, and any other type, including 0 from a missing key, hides the link
                // row.
                switch (type) {
                    case 2://视频预审不过
                        helper.setGone(R.id.ll_upload_again, true).setText(R.id.tv_upload_title, "重新上传 >");
                        break;
                    case 5://头像预审不过
                        helper.setGone(R.id.ll_upload_again, true).setText(R.id.tv_upload_title, "重新上传 >");
                        break;
                    case 12://语音预审不过
                        helper.setGone(R.id.ll_upload_again, true).setText(R.id.tv_upload_title, "重新上传 >");
                        break;
                    case 89://通过后，达人认证在“通知”中发送给用户，去公开
                        helper.setGone(R.id.ll_upload_again, true).setText(R.id.tv_upload_title, "去公开 >");
                        break;
                    case 14://达人认证预审不过
                        helper.setGone(R.id.ll_upload_again, true).setText(R.id.tv_upload_title, "重新上传 >");
                        break;
                    default:
                        helper.setGone(R.id.ll_upload_again, false);
                        break;
                }
                // These children are registered on every bind whatever the type, so a click on
                // ll_upload reaches the listener even when ll_upload_again is hidden.
                helper.addOnClickListener(R.id.iv_icon)
                        .addOnClickListener(R.id.ll_upload);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (mSessionId == 1004) {
            // Same parse as the 1000 branch, but this branch also reads memberId, which links the
            // message to an exchange record.
            TIMElem timElem = item.getMessage().getElement(0);
            try {
                TIMCustomElem customElem = (TIMCustomElem) timElem;
                String data = new String(customElem.getExt());
                JSONObject jsonObject = new JSONObject(data);
                String title = jsonObject.optString("title");
                int type = jsonObject.optInt("type");
                String memberId = jsonObject.optString("memberId");
                String content = jsonObject.optString("content");
                String avatar = jsonObject.optString("avatar");
                helper.setText(R.id.tv_msg_title, title)
                        .setText(R.id.tv_msg_content, content)
                        .setText(R.id.tv_time, DensityUtil.showTime(item.getMessage().timestamp() * 1000L));

                if (TextUtils.isEmpty(avatar)) {
                    NetUtil.glideNoneImg(UiUtil.getContext(), mAvatar, icon);
                } else {
                    NetUtil.glideNoneImg180(UiUtil.getContext(), avatar, icon);
                }
                // For type 43 with an empty record list, ll_add_wechat stays hidden because the
                // loop never runs.
                if (type == 43) {//邀请加微信
                    if (mUnprocessedt != null) {
                        // Hidden first, so when no record's initiator matches memberId the
                        // invitation row stays hidden.
                        helper.setGone(R.id.ll_add_wechat, false);
                        // The loop does not break, so if several records match memberId, the last
                        // one decides the buttons.
                        for (UnprocessedBean.ResultBean unprocessed : mUnprocessedt) {
                            // initiator is turned into a string to compare with memberId. For
                            // example, an initiator of 7 matches only a memberId of exactly "7".
                            if (TextUtils.equals(unprocessed.initiator + "", memberId)) {//0.未同意，1已同意，其他已拒绝
                                if (unprocessed.exchangeState == 0) {
                                    helper.setGone(R.id.ll_add_wechat, true)//微信号+两个操作按钮
                                            .setGone(R.id.tv_decline, true)//拒绝按钮
                                            .setText(R.id.tv_agreement, "同意")
                                            .setText(R.id.tv_decline, "拒绝")
                                            .setGone(R.id.tv_agreement, true)//同意按钮
                                            .setGone(R.id.tv_copy_wechat, false);//复制微信按钮
                                    // Both buttons are re-enabled here because an earlier bind of
                                    // this recycled holder may have disabled them in the states
                                    // below.
                                    helper.getView(R.id.tv_agreement).setEnabled(true);
                                    helper.getView(R.id.tv_decline).setEnabled(true);
                                } else if (unprocessed.exchangeState == 1) {
                                    // Only the agree button stays visible, relabelled and
                                    // disabled, so the user cannot accept again.
                                    helper.setGone(R.id.tv_decline, false)
                                            .setGone(R.id.tv_copy_wechat, false)
                                            .setGone(R.id.tv_agreement, true).setText(R.id.tv_agreement, "已同意")
                                            .setGone(R.id.ll_add_wechat, true);
                                    helper.getView(R.id.tv_agreement).setEnabled(false);
                                } else {
                                    helper.setGone(R.id.tv_decline, true).setText(R.id.tv_decline, "已拒绝")//之前拒绝了
                                            .setGone(R.id.tv_copy_wechat, false)
                                            .setGone(R.id.tv_agreement, false)
                                            .setGone(R.id.ll_add_wechat, true);
                                    // The decline button is relabelled and disabled; the agree
                                    // button is hidden.
                                    helper.getView(R.id.tv_decline).setEnabled(false);

                                }
                            }
                        }
                    } else {//之前没有交换信息过
                        // No records loaded at all: every invitation control is hidden, whatever
                        // memberId is.
                        helper.setGone(R.id.tv_decline, false)
                                .setGone(R.id.tv_copy_wechat, false)
                                .setGone(R.id.tv_agreement, false)
                                .setGone(R.id.ll_add_wechat, false);
                    }


                } else if (type == 44) {//同意邀请
                    // Type 44 shows only the copy button inside the invitation row.
                    helper.setGone(R.id.ll_add_wechat, true).setGone(R.id.tv_decline, false)
                            .setGone(R.id.tv_agreement, false).setGone(R.id.tv_copy_wechat, true);
                } else if (type == 41) {//视频邀请跳到详情
                    // Types 41 and 42 register ll_upload, which the other 1004 types do not.
                    helper.setGone(R.id.ll_add_wechat, false)
                            .addOnClickListener(R.id.ll_upload);
                } else if (type == 42) {//语音邀请
                    helper.setGone(R.id.ll_add_wechat, false)
                            .addOnClickListener(R.id.ll_upload);
                } else {
                    helper.setGone(R.id.ll_add_wechat, false);
                }
                // These are registered for every 1004 type, including types where the buttons are
                // hidden.
                helper.addOnClickListener(R.id.iv_icon)
                        .addOnClickListener(R.id.tv_decline)//拒绝
                        .addOnClickListener(R.id.tv_agreement)//同意
                        .addOnClickListener(R.id.tv_copy_wechat);//复制微信号
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (mSessionId == 1003) {
            // These views are fetched once so the type branches below can set their visibility
            // directly.
            ImageView bg = helper.getView(R.id.iv_bg);
            ImageView ivVideo = helper.getView(R.id.iv_video_play);
            TextView tvContent = helper.getView(R.id.tv_content);
            GifTextView tvMsgContent = helper.getView(R.id.tv_msg_content);
            TextView tvMsgContentTopic = helper.getView(R.id.tv_msg_content_topic);
            TextView tvType = helper.getView(R.id.tv_type);

            TIMElem timElem = item.getMessage().getElement(0);
            try {
                TIMCustomElem customElem = (TIMCustomElem) timElem;
                String data = new String(customElem.getExt());
                LogUtils.e(data);
                JSONObject jsonObject = new JSONObject(data);
                String title = jsonObject.optString("nickname");
                int type = jsonObject.optInt("type");
                String avatar = jsonObject.optString("avatar");
                String videoUrl = jsonObject.optString("videoUrl");
                String videoCover = jsonObject.optString("videoCover");
                String images = jsonObject.optString("images");
                String trendContent = jsonObject.optString("trendContent");//动态
                String commentComtent = jsonObject.optString("commentContent");//评论
                String topicPhoto = jsonObject.optString("topicPhoto");
                String articlePhoto = jsonObject.optString("articlePhoto");
                // Default visibility: the text view shows when commentContent is non-empty,
                // otherwise the like icon shows. Types 52, 54 and 56 then force the text on and
                // the icon off.
                helper.setText(R.id.tv_msg_title, title)
                        .setGone(R.id.tv_msg_content, !TextUtils.isEmpty(commentComtent))
                        .setGone(R.id.iv_zan, TextUtils.isEmpty(commentComtent))
                        .setText(R.id.tv_time, DensityUtil.parseDynamicData(item.getMessage().timestamp() * 1000L));
                // Types 52 to 55 always show bg and load the topic photo (52, 53) or article photo
                // (54, 55); types 52 and 54 show a fixed "liked your comment" text instead of
                // commentContent.
                if (type == 52) {//来自话题评论点赞
                    tvType.setText("来自话题");
                    tvMsgContentTopic.setVisibility(View.GONE);
                    helper.setGone(R.id.tv_msg_content, true).setGone(R.id.iv_zan, false);
                    tvMsgContent.setSpanText(handler, "赞了你的评论", false);
                    ivVideo.setVisibility(View.GONE);
                    bg.setVisibility(View.VISIBLE);
                    tvContent.setVisibility(View.GONE);
                    NetUtil.glideNoneImg360(UiUtil.getContext(), topicPhoto, bg);
                } else if (type == 53) {//来自话题回复评论
                    helper.setGone(R.id.iv_zan, false);
                    tvType.setText("来自话题");
                    tvMsgContentTopic.setVisibility(View.VISIBLE);
                    tvMsgContent.setSpanText(handler, commentComtent, false);
                    ivVideo.setVisibility(View.GONE);
                    bg.setVisibility(View.VISIBLE);
                    tvContent.setVisibility(View.GONE);
                    NetUtil.glideNoneImg360(UiUtil.getContext(), topicPhoto, bg);
                } else if (type == 54) {//来自文章评论点赞
                    helper.setGone(R.id.iv_zan, false);
                    tvType.setText("来自文章");
                    tvMsgContentTopic.setVisibility(View.GONE);
                    helper.setGone(R.id.tv_msg_content, true).setGone(R.id.iv_zan, false);
                    tvMsgContent.setSpanText(handler, "赞了你的评论", false);
                    ivVideo.setVisibility(View.GONE);
                    bg.setVisibility(View.VISIBLE);
                    tvContent.setVisibility(View.GONE);
                    NetUtil.glideNoneImg360(UiUtil.getContext(), articlePhoto, bg);
                } else if (type == 55) {//来自文章回复评论
                    helper.setGone(R.id.iv_zan, false);
                    tvType.setText("来自文章");
                    tvMsgContentTopic.setVisibility(View.VISIBLE);
                    tvMsgContent.setSpanText(handler, commentComtent, false);
                    ivVideo.setVisibility(View.GONE);
                    bg.setVisibility(View.VISIBLE);
                    tvContent.setVisibility(View.GONE);
                    NetUtil.glideNoneImg360(UiUtil.getContext(), articlePhoto, bg);
                } else if (type == 56) {//来自视频评论点赞
                    helper.setGone(R.id.iv_zan, false);
                    tvType.setText("来自视频");
                    tvMsgContentTopic.setVisibility(View.GONE);
                    helper.setGone(R.id.tv_msg_content, true).setGone(R.id.iv_zan, false);
                    tvMsgContent.setSpanText(handler, "赞了你的评论", false);
                    // Types 56 and 57 choose media by videoCover. An empty cover means text only
                    // or the first image; a non-empty cover means the cover plus the play icon.
                    if (TextUtils.isEmpty(videoCover)) {//无视频
                        ivVideo.setVisibility(View.GONE);
                        // optString yields the text "null" for a JSON null, so that string is
                        // treated like an empty one.
                        if (TextUtils.isEmpty(images) || TextUtils.equals(images, "null")) {//纯文本
                            bg.setVisibility(View.GONE);
                            tvContent.setVisibility(View.VISIBLE);
                            tvContent.setText(trendContent);
                        } else {//有图片，没视频
                            tvContent.setVisibility(View.GONE);
                            bg.setVisibility(View.VISIBLE);
                            // images is expected to be a JSON array of URLs; only the first entry
                            // is loaded into bg. A non-array value throws and is caught by the
                            // outer handler.
                            List<String> imgList = new Gson().fromJson(images, new TypeToken<List<String>>() {
                            }.getType());
                            if (imgList != null && imgList.size() > 0) {
                                NetUtil.glideNoneImg360(UiUtil.getContext(), imgList.get(0), bg);
                            }
                        }
                    } else {//有视频
                        tvContent.setVisibility(View.GONE);
                        ivVideo.setVisibility(View.VISIBLE);
                        bg.setVisibility(View.VISIBLE);
                        NetUtil.glideNoneImg360(UiUtil.getContext(), videoCover, bg);
                    }

                } else if (type == 57) {//来自视频回复评论
                    helper.setGone(R.id.iv_zan, false);
                    tvType.setText("来自视频");
                    tvMsgContentTopic.setVisibility(View.VISIBLE);
                    tvMsgContent.setSpanText(handler, commentComtent, false);
                    if (TextUtils.isEmpty(videoCover)) {//无视频
                        ivVideo.setVisibility(View.GONE);
                        if (TextUtils.isEmpty(images) || TextUtils.equals(images, "null")) {//纯文本
                            bg.setVisibility(View.GONE);
                            tvContent.setVisibility(View.VISIBLE);
                            tvContent.setText(trendContent);
                        } else {//有图片，没视频
                            tvContent.setVisibility(View.GONE);
                            bg.setVisibility(View.VISIBLE);
                            List<String> imgList = new Gson().fromJson(images, new TypeToken<List<String>>() {
                            }.getType());
                            if (imgList != null && imgList.size() > 0) {
                                NetUtil.glideNoneImg360(UiUtil.getContext(), imgList.get(0), bg);
                            }
                        }
                    } else {//有视频
                        tvContent.setVisibility(View.GONE);
                        ivVideo.setVisibility(View.VISIBLE);
                        bg.setVisibility(View.VISIBLE);
                        NetUtil.glideNoneImg360(UiUtil.getContext(), videoCover, bg);
                    }

                } else {//本人动态
                    tvType.setText("来自动态");
                    tvMsgContentTopic.setVisibility(View.GONE);
                    tvMsgContent.setSpanText(handler, commentComtent, false);
                    // Any type not listed above decides media by videoUrl instead of videoCover,
                    // but when a video is present it still loads videoCover into bg.
                    if (TextUtils.isEmpty(videoUrl)) {//不是视频
                        ivVideo.setVisibility(View.GONE);
                        if (TextUtils.isEmpty(images) || TextUtils.equals(images, "null")) {//不是图片//文本
                            bg.setVisibility(View.GONE);
                            tvContent.setVisibility(View.VISIBLE);
                            tvContent.setText(trendContent);
                        } else {//图片
                            tvContent.setVisibility(View.GONE);
                            bg.setVisibility(View.VISIBLE);
                            List<String> imgList = new Gson().fromJson(images, new TypeToken<List<String>>() {
                            }.getType());
                            if (imgList != null && imgList.size() > 0) {
                                NetUtil.glideNoneImg360(UiUtil.getContext(), imgList.get(0), bg);
                            }
                        }
                    } else {//视频
                        ivVideo.setVisibility(View.VISIBLE);
                        bg.setVisibility(View.VISIBLE);
                        tvContent.setVisibility(View.GONE);
                        NetUtil.glideNoneImg360(UiUtil.getContext(), videoCover, bg);
                    }
                }
                // The avatar is set after the type branches, with the same fallback to mAvatar
                // when the JSON avatar is empty.
                if (TextUtils.isEmpty(avatar)) {
                    NetUtil.glideNoneImg(UiUtil.getContext(), mAvatar, icon);
                } else {
                    NetUtil.glideNoneImg180(UiUtil.getContext(), avatar, icon);
                }
                helper.addOnClickListener(R.id.ll_dynamic);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Keeps the given list reference and rebinds every row, so session-1004 invitation rows pick
     * up the new exchange states at once.
     */
    public void setUnprocessedt(List<UnprocessedBean.ResultBean> unprocessedt) {
        mUnprocessedt = unprocessedt;
        notifyDataSetChanged();
    }
}
