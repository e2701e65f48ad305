/*
 * Renders a list of instant-messaging notification messages as distinct row layouts, choosing each
 * row's look from a numeric "type" field in the JSON carried by the message's first element. For
 * each position, getItemViewType reads that JSON and maps the type to a view-type constant.
 * onCreateViewHolder turns the constant into a layout and a holder subclass. convert then reparses
 * the payload and uses the holder's class to pick one binder method. Each binder fills text and
 * images and wires clicks to the single OnItemMessageClick listener, and the interact binder also
 * reads the pending-request list set through setUnprocessedt.
 */
package com.selvitec.project.mmy.module.chat;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.tim.GsonUtil;
import com.selvitec.project.mmy.tim.model.ImageMessageElem;
import com.selvitec.project.mmy.tim.model.Message;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.LogUtils;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.wight.RoundView;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {

    /**
     * View-type constants only need to be distinct from each other and from the base adapter's own
     * view types; getItemViewType produces them and onCreateViewHolder consumes them, so both must
     * change together.
     */
    private static final int VIEW_TYPE_SYSTEM = 4096;
    private static final int VIEW_TYPE_SQUARE = 4099;
    private static final int VIEW_TYPE_INTERACT = 4100;
    private static final int VIEW_TYPE_SERVICE = 4101;
    private static final int VIEW_TYPE_SERVICE_1 = 65617;
    private static final int VIEW_TYPE_ACTIVITY = 4102;
    /**
     * Fallback image URL, used only by systemItem when the payload carries neither avatar nor
     * icon.
     */
    private String mAvatar;
    private int mSessionId;
    private OnItemMessageClick mListener;
    private Handler handler = new Handler();
    /**
     * Pending requests consulted only when binding type 43 rows in interactItem; null means the
     * list has not been supplied yet, and those rows then hide all their action buttons.
     */
    private List<UnprocessedBean.ResultBean> mUnprocessedt;

    public MessageAdapter(int SessionId, int layoutResId, List<Message> data, String avatar, Activity context) {
        super(layoutResId, data);
        this.mSessionId = SessionId;
        this.mAvatar = avatar;
        // Assigns the base adapter's context field, which onCreateViewHolder uses to inflate every
        // custom row layout.
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Message item) {
        // Only element 0 is read, and it is cast to a custom element; a failed cast, bad JSON or a
        // Gson error all land in the catch below, so that row's views are not updated on this
        // bind.
        TIMElem timElem = item.getMessage().getElement(0);
        TIMCustomElem elem = null;
        try {
            elem = (TIMCustomElem) timElem;
            String ext = new String(elem.getExt());
            LogUtils.e(ext);
            // The holder subclass, chosen in onCreateViewHolder from the view type, decides the
            // binder. The system, square and interact binders take a parsed JSONObject, while the
            // other three take the raw ext string for Gson.
            if (helper instanceof SystemViewHolder) {
                JSONObject jsonObject = new JSONObject(ext);
                systemItem(helper, item, jsonObject);

            } else if (helper instanceof SquareViewHolder) {
                JSONObject jsonObject = new JSONObject(ext);
                squareItem(helper, item, jsonObject);
            } else if (helper instanceof InteractViewHolder) {
                JSONObject jsonObject = new JSONObject(ext);
                interactItem(helper, item, jsonObject);

            } else if (helper instanceof ServiceViewHolder) {
                serviceItem(helper, item, ext);
            } else if (helper instanceof ServiceOViewHolder) {
                serviceOItem(helper, item, ext);
            } else if (helper instanceof ActiviViewHolder) {
                activiItem(helper, item, ext);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds an activity row from the Gson-mapped payload. The icon URL is preferred and the avatar
     * URL is the fallback, which is the reverse of serviceOItem. If both are empty, a bundled
     * drawable is shown.
     */
    private void activiItem(BaseViewHolder helper, Message item, String ext) {
        Type type = new TypeToken<ImageMessageElem>() {
        }.getType();
        final ImageMessageElem imageMessageElem = GsonUtil.getGsonInstance().fromJson(ext, type);
        helper.setText(R.id.tv_small_title, imageMessageElem.title).setText(R.id.tv_small_text, imageMessageElem.content);
        // The listener is captured per bind, so a recycled row always reports the activityId of
        // the message it currently shows.
        helper.getView(R.id.ll_activi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.activiJoin(imageMessageElem.activityId);
                }
            }
        });
        String avatar = imageMessageElem.icon;
        if (TextUtils.isEmpty(avatar)) {
            avatar = imageMessageElem.avatar;
        }

        if (!TextUtils.isEmpty(avatar)) {
            NetUtil.glideNoneImg180(UiUtil.getContext(), avatar, (ImageView) helper.getView(R.id.iv_avatar));
        } else {
            ((RoundView) helper.getView(R.id.iv_avatar)).setImageResource(R.drawable.ic_message_small);
        }
    }

    /**
     * Binds a secretary-style push row. The avatar is preferred over the icon, and a click reports
     * the payload's code string to the listener.
     */
    private void serviceOItem(BaseViewHolder helper, Message item, String ext) {
        Type type = new TypeToken<ImageMessageElem>() {
        }.getType();
        final ImageMessageElem imageMessageElem = GsonUtil.getGsonInstance().fromJson(ext, type);
        helper.setText(R.id.tv_small_title, imageMessageElem.title).setText(R.id.tv_small_text, imageMessageElem.content);
        helper.getView(R.id.ll_push).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.pushAction(imageMessageElem.code);
                }
            }
        });

        String avatar = imageMessageElem.avatar;
        if (TextUtils.isEmpty(avatar)) {
            avatar = imageMessageElem.icon;
        }

        if (!TextUtils.isEmpty(avatar)) {
            NetUtil.glideNoneImg180(UiUtil.getContext(), avatar, (ImageView) helper.getView(R.id.iv_push_avatar));
        } else {
            ((RoundView) helper.getView(R.id.iv_push_avatar)).setImageResource(R.drawable.ic_message_small);
        }
    }

    /**
     * Chooses the card layout from link, topicId and activityId. With an empty link, a non-zero
     * topicId shows the join label and a title wrapped in hashes, e.g. title "Run" becomes
     * "#Run#". A non-zero activityId instead shows the text block and the plain title. With a
     * non-empty link, the text block and plain title are shown. When the link is empty and both
     * ids are 0, neither inner branch runs, so visibility, photo and title are left as they were.
     */
    private void serviceItem(BaseViewHolder helper, Message item, String ext) {
        LinearLayout chat_activi_web_text = (LinearLayout) helper.getView(R.id.ll_activi_web_text);
        TextView chat_item_web_join = (TextView) helper.getView(R.id.tv_activi_web_join);
        TextView chat_item_activi_title = (TextView) helper.getView(R.id.tv_activi_title);
        ImageView chat_item_activi_photo = (ImageView) helper.getView(R.id.iv_activi_photo);
        Type type = new TypeToken<ImageMessageElem>() {
        }.getType();
        final ImageMessageElem imageMessageElem = GsonUtil.getGsonInstance().fromJson(ext, type);

        if (TextUtils.isEmpty(imageMessageElem.link)) {
            if (imageMessageElem.topicId != 0) {
                chat_activi_web_text.setVisibility(View.GONE);
                chat_item_web_join.setVisibility(View.VISIBLE);
                NetUtil.glideNoneImg750(UiUtil.getContext(), imageMessageElem.photo, chat_item_activi_photo);
                chat_item_activi_title.setText("#" + imageMessageElem.title + "#");
            } else if (imageMessageElem.activityId != 0) {
                chat_activi_web_text.setVisibility(View.VISIBLE);
                chat_item_web_join.setVisibility(View.GONE);
                NetUtil.glideNoneImg750(UiUtil.getContext(), imageMessageElem.photo, chat_item_activi_photo);
                chat_item_activi_title.setText(imageMessageElem.title);
            }

        } else {
            chat_activi_web_text.setVisibility(View.VISIBLE);
            chat_item_web_join.setVisibility(View.GONE);
            NetUtil.glideNoneImg750(UiUtil.getContext(), imageMessageElem.photo, chat_item_activi_photo);
            chat_item_activi_title.setText(imageMessageElem.title);

        }

        // All three values are passed on the click so the listener can decide between opening a
        // link, a topic or an activity.
        helper.getView(R.id.ll_activi_web).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.activiTopic(imageMessageElem.link, imageMessageElem.topicId, imageMessageElem.activityId);
                }
            }
        });
    }

    /**
     * Binds an interact row. Title, content and time come from the payload and message timestamp;
     * the image falls back from avatar to icon to a bundled drawable. The buttons inside the
     * add-wechat area are then configured by type, and every click is routed to the listener.
     */
    private void interactItem(BaseViewHolder helper, Message item, JSONObject jsonObject) {
        RoundView icon = (RoundView) helper.getView(R.id.iv_icon);
        String title = jsonObject.optString("title");
        final int type = jsonObject.optInt("type");
        final String memberId = jsonObject.optString("memberId");
        String id = jsonObject.optString("id");
        String content = jsonObject.optString("content");
        String wechatNumber = jsonObject.optString("wechatNumber");
        final String avatar;
        avatar = jsonObject.optString("avatar");
        helper.setText(R.id.tv_msg_title, title).setText(R.id.tv_msg_content, content)
                .setText(R.id.tv_time, DensityUtil.showTime(item.getMessage().timestamp() * 1000));
        final String finalAvatar;
        if (TextUtils.isEmpty(avatar)) {
            finalAvatar = jsonObject.optString("icon");
        } else {
            finalAvatar = avatar;
        }
        if (!TextUtils.isEmpty(finalAvatar)) {
            NetUtil.glideNoneImg180(UiUtil.getContext(), finalAvatar, icon);
        } else {
            icon.setImageResource(R.drawable.ic_message_small);
        }
        // In BaseViewHolder.setGone the boolean means visible, so setGone(id, true) shows the view
        // and false removes it from layout.
        if (type == 43) {
            if (mUnprocessedt != null) {
                // The container is hidden first, so a type 43 row whose id matches no pending
                // request shows no buttons. If several entries match, the last one's settings win.
                helper.setGone(R.id.ll_add_wechat, false);
                for (UnprocessedBean.ResultBean msg : mUnprocessedt) {
                    // The pending entry's numeric id is compared as text with the payload's "id"
                    // string, e.g. 123 matches "123" but not "0123".
                    if (TextUtils.equals(String.valueOf(msg.id), id)) {
                        if (msg.exchangeState == 0) {
                            helper.setGone(R.id.ll_add_wechat, true).setGone(R.id.tv_decline, true)
                                    .setText(R.id.tv_agreement, "同意").setText(R.id.tv_decline, "拒绝")
                                    .setGone(R.id.tv_agreement, true).setGone(R.id.tv_copy_wechat, false);
                            // Both buttons are re-enabled explicitly because rows are recycled and
                            // a previous bind may have disabled one of them.
                            helper.getView(R.id.tv_agreement).setEnabled(true);
                            helper.getView(R.id.tv_decline).setEnabled(true);
                        } else if (msg.exchangeState == 1) {
                            helper.setGone(R.id.tv_decline, false).setGone(R.id.tv_copy_wechat, false).setGone(R.id.tv_agreement, true)
                                    .setText(R.id.tv_agreement, "已同意").setGone(R.id.ll_add_wechat, true);
                            helper.getView(R.id.tv_agreement).setEnabled(false);
                        } else {
                            helper.setGone(R.id.tv_decline, true).setText(R.id.tv_decline, "已拒绝").setGone(R.id.tv_copy_wechat, false).setGone(R.id.tv_agreement, false).setGone(R.id.ll_add_wechat, true);
                            helper.getView(R.id.tv_decline).setEnabled(false);
                        }
                    }
                }
            } else {
                // Without the pending list the state of the request is unknown, so every action
                // button and their container are hidden.
                helper.setGone(R.id.tv_decline, false).setGone(R.id.tv_copy_wechat, false).setGone(R.id.tv_agreement, false).setGone(R.id.ll_add_wechat, false);
            }
        } else if (type == 44) {
            // Type 44 shows only the copy button inside the container; its click passes the
            // payload's wechatNumber.
            helper.setGone(R.id.ll_add_wechat, true).setGone(R.id.tv_decline, false).setGone(R.id.tv_agreement, false).setGone(R.id.tv_copy_wechat, true);
        } else if (type == 41) {
            // For types 41 and 42 the container is hidden and a click on the upload area reports
            // the row's type back to the listener.
            helper.setGone(R.id.ll_add_wechat, false);
            helper.getView(R.id.ll_upload).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.uploadView(type);
                    }

                }
            });
        } else if (type == 42) {
            helper.setGone(R.id.ll_add_wechat, false);
            helper.getView(R.id.ll_upload).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.uploadView(type);
                    }
                }
            });
        } else {
            helper.setGone(R.id.ll_add_wechat, false);
        }
        // These four listeners are set on every bind regardless of type, so hidden buttons still
        // carry the current row's handler if a later state shows them.
        helper.getView(R.id.iv_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.icon(type, memberId, finalAvatar);
                }
            }
        });
        helper.getView(R.id.tv_decline).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.decline(item);
                }
            }
        });
        helper.getView(R.id.tv_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.agreement(item);
                }
            }
        });
        helper.getView(R.id.tv_copy_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.copyWechat(wechatNumber);
                }
            }
        });
    }

    /**
     * Binds a system row. The image is chosen from avatar, then icon, then the adapter-wide
     * mAvatar, then a bundled drawable. The upload-again area is then shown or hidden by type.
     */
    private void systemItem(BaseViewHolder helper, Message item, JSONObject jsonObject) {
        RoundView icon = (RoundView) helper.getView(R.id.iv_icon);
        String title = jsonObject.optString("title");
        final int type = jsonObject.optInt("type");
        String content = jsonObject.optString("content");
        String avatar = jsonObject.optString("avatar");
        final String finalAvatar;
        if (TextUtils.isEmpty(avatar)) {
            finalAvatar = jsonObject.optString("icon");
        } else {
            finalAvatar = avatar;
        }
        final String memberId = jsonObject.optString("memberId");
        helper.setText(R.id.tv_msg_title, title).setText(R.id.tv_msg_content, content)
                .setText(R.id.tv_time, DensityUtil.showTime(item.getMessage().timestamp() * 1000));
        // Example: if both avatar and icon are empty but mAvatar holds a URL, that URL is loaded;
        // if mAvatar is also empty, the drawable is used.
        if (TextUtils.isEmpty(finalAvatar)) {
            if (!TextUtils.isEmpty(mAvatar)) {
                NetUtil.glideNoneImg180(UiUtil.getContext(), mAvatar, icon);
            } else {
                icon.setImageResource(R.drawable.ic_message_small);
            }
        } else {
            NetUtil.glideNoneImg180(UiUtil.getContext(), finalAvatar, icon);
        }
        // Types 2, 5, 12, 14, 18 and 89 show the upload-again area. Type 9 shows it only when the
        // title equals the literal compared below. Every other type hides it, which also clears a
        // state left by a recycled row.
        switch (type) {
            case 2:
                helper.setGone(R.id.ll_upload_again, true);
                break;
            case 5:
                helper.setGone(R.id.ll_upload_again, true);
                break;
            case 12:
                helper.setGone(R.id.ll_upload_again, true);
                break;
            case 14:
                helper.setGone(R.id.ll_upload_again, true);
                break;
            case 18:
                helper.setGone(R.id.ll_upload_again, true);
                break;
            case 89:
                helper.setGone(R.id.ll_upload_again, true);
                break;
            case 9:
                if (TextUtils.equals(title, "对我好感")) {
                    helper.setGone(R.id.ll_upload_again, true);
                } else {
                    helper.setGone(R.id.ll_upload_again, false);
                }
                break;
            default:
                helper.setGone(R.id.ll_upload_again, false);
                break;
        }
        // The upload listener is attached even when the area is hidden, and it reports the raw
        // type so the listener can decide what to open.
        helper.getView(R.id.ll_upload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.uploadView(type);
                }
            }
        });
        helper.getView(R.id.iv_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.icon(type, memberId, finalAvatar);
                }
            }
        });

    }

    /**
     * Binds a square row. The image prefers icon over avatar. The text is a sentence built around
     * the nickname and chosen by type, and the click passes every id read from the payload; optInt
     * yields 0 for absent keys.
     */
    private void squareItem(BaseViewHolder helper, final Message item, JSONObject jsonObject) {
        final RoundView iv_avatar = (RoundView) helper.getView(R.id.iv_avatar);
        final TextView tv_small_title = (TextView) helper.getView(R.id.tv_small_title);
        final TextView tv_small_text = (TextView) helper.getView(R.id.tv_small_text);
        final String nickname = jsonObject.optString("nickname");
        final String title = jsonObject.optString("title");
        final int type = jsonObject.optInt("type");
        final String icon = jsonObject.optString("icon");
        final int trendCommentId = jsonObject.optInt("trendCommentId");
        final int topicCommentId = jsonObject.optInt("topicCommentId");
        final int articleCommentId = jsonObject.optInt("articleCommentId");
        final int videoCommentId = jsonObject.optInt("videoCommentId");
        final int id = jsonObject.optInt("id");
        final String finalAvatar;
        if (TextUtils.isEmpty(icon)) {
            finalAvatar = jsonObject.optString("avatar");
        } else {
            finalAvatar = icon;
        }
        final String memberId = jsonObject.optString("memberId");
        if (!TextUtils.isEmpty(finalAvatar)) {
            NetUtil.glideNoneImg180(UiUtil.getContext(), finalAvatar, iv_avatar);
        } else {
            iv_avatar.setImageResource(R.drawable.ic_message_small);
        }
        tv_small_title.setText(title);

        if (type == 41) {
            // The prefix before the nickname is three characters (two characters plus a space), so
            // the span runs from index 3 to 3 plus the nickname length. For nickname "Amy" it
            // covers indices 3 to 6. An empty nickname gives a zero-length span.
            SpannableString spannableString = new SpannableString("用户 " + nickname + " 喜欢了你");
            // The colour span marks only the nickname, so it stands out from the surrounding
            // sentence.
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#111111"));
            spannableString.setSpan(colorSpan, 3, nickname.length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_small_text.setText(spannableString);
        } else if (type == 42) {
            SpannableString spannableString = new SpannableString("用户 " + nickname + " 访问了您的资料");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#111111"));
            spannableString.setSpan(colorSpan, 3, nickname.length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_small_text.setText(spannableString);
        } else if (type == 46) {
            SpannableString spannableString = new SpannableString("用户 " + nickname + " 关注了你");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#111111"));
            spannableString.setSpan(colorSpan, 3, nickname.length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_small_text.setText(spannableString);
        } else {
            SpannableString spannableString;
            // Types 50, 52, 54 and 56 get one verb; any other type reaching this branch, including
            // the odd numbers from 51 to 57, gets the other.
            if (type == 50 || type == 52 || type == 54 || type == 56) {
                spannableString = new SpannableString("用户 " + nickname + " 点赞了你");
            } else {
                spannableString = new SpannableString("用户 " + nickname + " 回复了你");
            }
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#111111"));
            spannableString.setSpan(colorSpan, 3, nickname.length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_small_text.setText(spannableString);
        }

        // Clicks forward the square type, member, message and all comment ids; ids missing from
        // the payload arrive as 0.
        helper.getView(R.id.ll_push).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.goLook(type, memberId, item, id, trendCommentId, topicCommentId, articleCommentId, videoCommentId);
                }
            }
        });
    }


    /**
     * Replaces the pending-request list and rebinds every row, so type 43 rows recompute their
     * button states from the new list; passing null hides those buttons again.
     */
    public void setUnprocessedt(List<UnprocessedBean.ResultBean> unprocessedt) {
        this.mUnprocessedt = unprocessedt;
        this.notifyDataSetChanged();
    }

    /**
     * Maps each custom view-type constant to its layout and a holder subclass that convert later
     * tests with instanceof. Any other view type falls back to the base adapter, which inflates
     * the layoutResId given to the constructor.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        if (viewType == VIEW_TYPE_SYSTEM) {// 系统
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_system, parent, false);
            holder = new SystemViewHolder(view);
        } else if (viewType == VIEW_TYPE_SERVICE) { //客服
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_service_smallo, parent, false);
            holder = new ServiceViewHolder(view);
        } else if (viewType == VIEW_TYPE_SQUARE) { //广场
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_square_new, parent, false);
            holder = new SquareViewHolder(view);
        } else if (viewType == VIEW_TYPE_INTERACT) {//互动
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_interact, parent, false);
            holder = new InteractViewHolder(view);
        } else if (viewType == VIEW_TYPE_SERVICE_1) { //秘书
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_service_smallt, parent, false);
            holder = new ServiceOViewHolder(view);
        } else if (viewType == VIEW_TYPE_ACTIVITY) { //活动
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_activi, parent, false);
            holder = new ActiviViewHolder(view);
        } else {
            holder = super.onCreateViewHolder(parent, viewType);
        }
        return holder;
    }

    /**
     * Derives the view type from the payload's "type" field. Order matters: 10 is tested before
     * the 1 to 18 range, so it becomes the service row, not a system row. Traced: 89 maps to
     * system in the first test, 90 maps to system via the 90 to 94 range, 41 and 46 map to square,
     * 44 maps to interact, 95 maps to secretary and 96 maps to activity. A missing key reads as 0
     * and falls through to the base adapter's type.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType = 0;
        try {
            Message message = getData().get(position);
            TIMMessage timMessage = message.getMessage();
            TIMElem timElem = timMessage.getElement(0);
            TIMCustomElem elem = (TIMCustomElem) timElem;
            String ext = new String(elem.getExt());
            JSONObject jsonObject = new JSONObject(ext);
            int type = jsonObject.optInt("type");
            // 89 is listed here because the later range starts above 89; the other listed values
            // fall inside 1 to 18 anyway.
            if (type == 2 || type == 5 || type == 12 || type == 14 || type == 18 || type == 89) {
                viewType = VIEW_TYPE_SYSTEM;
            } else if (type == 10) { //客服
                viewType = VIEW_TYPE_SERVICE;
            } else if (type >= 1 && type <= 18 || type > 89 && type < 95) {//系统
                viewType = VIEW_TYPE_SYSTEM;
            } else if (type >= 50 && type <= 57) { //广场
                viewType = VIEW_TYPE_SQUARE;
            } else if (type >= 41 && type <= 42) { //广场
                viewType = VIEW_TYPE_SQUARE;
            } else if (type == 46) { //广场
                viewType = VIEW_TYPE_SQUARE;
            } else if (type >= 43 && type <= 45) { //互动
                viewType = VIEW_TYPE_INTERACT;
            } else if (type == 95) {
                viewType = VIEW_TYPE_SERVICE_1; //秘书
            } else if (type == 96) {
                viewType = VIEW_TYPE_ACTIVITY; //活动
            } else {
                viewType = super.getItemViewType(position);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            viewType = super.getItemViewType(position);
        }
        return viewType;
    }


    /**
     * 系统的
     */
    public static class SystemViewHolder extends BaseViewHolder {

        /**
         * Holds no views of its own; its class alone tells convert to call systemItem. The other
         * holder subclasses below play the same role for their binders.
         */
        SystemViewHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * 基本互动
     */
    public static class InteractViewHolder extends BaseViewHolder {

        InteractViewHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * 广场
     */
    public static class SquareViewHolder extends BaseViewHolder {


        SquareViewHolder(View itemView) {
            super(itemView);

        }
    }

    /**
     * 客服
     */
    public static class ServiceViewHolder extends BaseViewHolder {

        ServiceViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 秘书
     */
    public static class ServiceOViewHolder extends BaseViewHolder {

        ServiceOViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 活动
     */
    public static class ActiviViewHolder extends BaseViewHolder {

        ActiviViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Only one listener is kept, and each click handler checks it for null at click time, so
     * clicks before this call, or after passing null, do nothing.
     */
    public void setOnItemMessageClick(OnItemMessageClick listener) {
        this.mListener = listener;
    }

    /**
     * Callbacks receive raw payload values, such as type codes, ids and URLs, leaving navigation
     * and network actions to the implementer.
     */
    public interface OnItemMessageClick {

        /**
         * Receives the row's type code, from system rows and from interact rows of types 41 and
         * 42.
         */
        void uploadView(int type);

        /**
         * Receives the resolved image URL after the avatar or icon fallback, which may be empty.
         */
        void icon(int type, String memberId, String avatar);

        /**
         * decline and agreement receive the whole message so the implementer can read the request
         * id from its payload.
         */
        void decline(Message t);

        void agreement(Message t);

        void copyWechat(String wechatNumber);

        void dynamic(Message t, int type, int id, int trendCommentId, int topicCommentId, int articleCommentId, int videoCommentId);

        /**
         * Comment ids absent from the square payload arrive as 0, so the implementer must treat 0
         * as none.
         */
        void goLook(int type, String memberId, Message t, int id, int trendCommentId, int topicCommentId, int articleCommentId, int videoCommentId);

        void pushAction(String code);

        void activiJoin(int id);

        /**
         * Called with the link, topicId and activityId of a service row; the empty-link and
         * zero-id cases are left for the implementer to tell apart.
         */
        void activiTopic(String link, int topicId, int activityId);
    }

}
