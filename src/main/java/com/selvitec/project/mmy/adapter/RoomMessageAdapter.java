/*
 * Binds chat-room messages into rows that show one of four layouts: a notice banner, a gift line
 * with icon and count, a join line with only the sender's name, or an avatar with a text bubble.
 * convert picks the layout from messageType and from the first element of the wrapped TIMMessage.
 * It then loads the sender's avatar, or, when avatar or name is blank, requests the profile once
 * per Message object and redraws the list when the answer arrives. The notice text appears only in
 * the row at adapter position 0, and setNotice refreshes just that row.
 */
package com.selvitec.project.mmy.adapter;

import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.bean.ImageGroupElem;
import com.selvitec.project.mmy.tim.GsonUtil;
import com.selvitec.project.mmy.tim.model.Message;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.view.GifTextView;
import com.selvitec.project.mmy.wight.RoundView;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class RoomMessageAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {

    /**
     * new Handler() binds to the Looper of the thread that builds the adapter, so the adapter must
     * be built on a Looper thread (normally the main one); GifTextView.setSpanText receives it.
     */
    private Handler handler = new Handler();
    /**
     * Membership is by identity, not equals, so two equal but distinct Message objects each get
     * their own request. Nothing here removes entries, so each Message object is fetched at most
     * once for the adapter's life, even after onError.
     */
    private final Set<Message> mProfileRequested = Collections.newSetFromMap(new IdentityHashMap<Message, Boolean>());
    /**
     * Stays 0 until setOwnerMemberId is called, and the gift wording treats 0 as "no owner".
     */
    private int mOwnerMemberId;
    /**
     * Null until setNotice is called.
     */
    private String mNotice;

    public RoomMessageAdapter(int layoutResId, @Nullable List<Message> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Message item) {

        LinearLayout ll_gift = helper.getView(R.id.ll_gift);
        LinearLayout ll_message = helper.getView(R.id.ll_message);
        LinearLayout ll_in_room = helper.getView(R.id.ll_in_room);
        TextView tv_notice = helper.getView(R.id.tv_notice);
        RelativeLayout rl_avatar = helper.getView(R.id.rl_avatar);
        // Notice rows hide every other section, so at any position other than 0 the row collapses
        // to nothing.
        if (item.messageType == 4) {//提示消息
            ll_gift.setVisibility(View.GONE);
            ll_message.setVisibility(View.GONE);
            rl_avatar.setVisibility(View.GONE);
            ll_in_room.setVisibility(View.GONE);
            if (helper.getAdapterPosition() == 0) {
                tv_notice.setVisibility(View.VISIBLE);
                tv_notice.setText(mNotice);
            } else {
                tv_notice.setVisibility(View.GONE);
            }
        } else {
            RelativeLayout rl_content = helper.getView(R.id.rl_content);
            GifTextView tv_content = helper.getView(R.id.tv_content);
            TextView tv_in_name = helper.getView(R.id.tv_in_name);
            RoundView rv_avatar = helper.getView(R.id.rv_avatar);
            // Hidden first for every non-notice row; only the join branch below can turn it back
            // on at position 0.
            tv_notice.setVisibility(View.GONE);

            TIMMessage message = item.getMessage();
            // The view holder is recycled and not every branch below sets this text, so it is
            // cleared up front to avoid showing an older message.
            tv_content.setText("");
            // The type of element 0 alone picks the layout; a message needs at least one element
            // to get past this line.
            TIMElem element = item.getMessage().getElement(0);
            if (element.getType() == TIMElemType.Custom) {
                rl_content.setVisibility(View.VISIBLE);
                ll_in_room.setVisibility(View.GONE);
                rl_avatar.setVisibility(View.VISIBLE);
                ll_message.setVisibility(View.VISIBLE);
                ll_gift.setVisibility(View.VISIBLE);
                TIMCustomElem customElem = (TIMCustomElem) element;
                // getExt bytes are decoded with the platform default charset before Gson parses
                // them into an ImageGroupElem.
                String json = new String(customElem.getExt());
                Type type = new TypeToken<ImageGroupElem>() {
                }.getType();
                ImageGroupElem imageGroupElem = GsonUtil.getGsonInstance().fromJson(json, type);
                //显示礼物的文字
                if (mOwnerMemberId != 0 && mOwnerMemberId == imageGroupElem.toMemberId) {
                    // Taken when the gift's toMemberId equals a nonzero owner id, for example
                    // owner 5 and toMemberId 5. With toMemberId 7, or with the owner still 0, the
                    // else text names toMemberNickname instead.
                    tv_content.setText(item.name + "：" + "送出一个" + imageGroupElem.giftName + "礼物");
                } else {
                    tv_content.setText(item.name + "：" + "给" + imageGroupElem.toMemberNickname + "送了一个" + imageGroupElem.giftName + "礼物");
                }
                NetUtil.glideNoneImg(UiUtil.getContext(), imageGroupElem.giftIcon, helper.getView(R.id.iv_gift));
                // giftNumber 3 is shown as "X3".
                helper.setText(R.id.tv_gift_number, "X" + imageGroupElem.giftNumber);
            } else {
                ll_gift.setVisibility(View.GONE);
                //显示用户名和内容
                String summary = item.getSummary();
                // A summary containing the fixed join phrase becomes a join row with no avatar or
                // bubble. If the name is still empty, the row collapses until a profile fetch
                // fills it in.
                if (summary.contains("进入聊天室")) {
                    rl_avatar.setVisibility(View.GONE);
                    ll_message.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(item.name)) {
                        ll_in_room.setVisibility(View.VISIBLE);
                        tv_in_name.setText(item.name);
                        if (helper.getAdapterPosition() == 0) {
                            tv_notice.setVisibility(View.VISIBLE);
                            tv_notice.setText(mNotice);
                        }
                    } else {
                        ll_in_room.setVisibility(View.GONE);
                    }
                } else {
                    rl_avatar.setVisibility(View.VISIBLE);
                    ll_message.setVisibility(View.VISIBLE);
                    ll_in_room.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(item.name)) {
                        rl_content.setVisibility(View.VISIBLE);
                        // The bubble reads "name：summary". With a blank name the bubble stays
                        // hidden until the profile callback sets the name and triggers a rebind.
                        tv_content.setSpanText(handler, item.name + "：" + summary, false);
                    } else {
                        rl_content.setVisibility(View.GONE);
                    }
                }
            }

            // Registered for gift, join and text rows alike, so the child-click listener fires for
            // any of them.
            helper.addOnClickListener(R.id.rv_avatar);

            TIMUserProfile senderProfile = message.getSenderProfile();
            if (senderProfile != null) {
                // Refreshed on every bind, so a face URL present in the message overrides whatever
                // avatar the item held.
                item.avatar = senderProfile.getFaceUrl();
            }

            // A missing avatar or name triggers one profile fetch per message. The placeholder image
            // shows until the result comes back.
            if ((TextUtils.isEmpty(item.avatar) || TextUtils.isEmpty(item.name)) && mProfileRequested.add(item)) {
                rv_avatar.setImageResource(R.drawable.user_icon_defult);
                ArrayList<String> user = new ArrayList<>();
                user.add(message.getSender());
                // The request runs asynchronously. Because the item is already in
                // mProfileRequested, the rebind after onSuccess takes the else branch and loads
                // the new avatar. onError stores the literal "error" as the avatar, does not
                // notify, and leaves the name as it was.
                TIMFriendshipManager.getInstance().getUsersProfile(user, new TIMValueCallBack<List<TIMUserProfile>>() {
                    @Override
                    public void onError(int i, String s) {
                        item.avatar = "error";
                    }

                    @Override
                    public void onSuccess(List<TIMUserProfile> result) {
                        // Only the first profile is read, matching the single sender id requested.
                        item.avatar = result.get(0).getFaceUrl();
                        item.name = result.get(0).getNickName();
                        // The whole list is redrawn because this callback does not know the item's
                        // current position.
                        notifyDataSetChanged();
                    }
                });
            } else {
                // Also reached while a fetch is still pending, in which case item.avatar may be
                // empty and only the placeholder shows.
                NetUtil.glideNoneImg180(UiUtil.getContext(), item.avatar, rv_avatar, R.drawable.user_icon_defult);
            }
        }

    }

    /**
     * No refresh here; the new id only affects rows bound afterwards.
     */
    public void setOwnerMemberId(int ownerMemberId) {
        mOwnerMemberId = ownerMemberId;
    }

    /**
     * Only row 0 is refreshed, since it is the only row that ever shows the notice.
     */
    public void setNotice(String notice) {
        mNotice = notice;
        //下标为0
        notifyItemChanged(0);
    }
}
