package com.selvitec.project.mmy.module.home.msg;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.module.home.MsgUnlockBean;
import com.selvitec.project.mmy.tim.GsonUtil;
import com.selvitec.project.mmy.tim.model.ImageMessageElem;
import com.selvitec.project.mmy.tim.model.Message;
import com.selvitec.project.mmy.tim.model.NomalConversation;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.wight.EasySwipeMenuLayout;
import com.selvitec.project.mmy.wight.GiftAnimator;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMMessage;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds one conversation row: the name, avatar, last-message preview, the gift and role tags, the
 * unread badge and whether the row may swipe.
 */
public class ChatListAdapter extends BaseQuickAdapter<NomalConversation,ChatListAdapter.ChatViewHolder> {


    public ChatListAdapter(int layoutResId, List<NomalConversation> data) {
        super(layoutResId, data);
    }

    private MsgUnlockBean.ResultBean mUnlock;

    @Override
    protected void convert(ChatViewHolder helper, NomalConversation item) {
        helper.addOnClickListener(R.id.content)
                .addOnClickListener(R.id.right);
        ImageView gift = helper.getView(R.id.iv_gift);
        TextView title = helper.getView(R.id.tv_title);
        TextView content = helper.getView(R.id.tv_content);
        TextView time = helper.getView(R.id.tv_time);
        TextView xxm = helper.getView(R.id.tv_xxm);
        TextView tv_badg = helper.getView(R.id.tv_badg);
        ImageView icon = helper.getView(R.id.iv_icon);
        EasySwipeMenuLayout easyMenu = helper.getView(R.id.easy_menu);

        title.setText(item.getName());
        NetUtil.glideNoneImg360(UiUtil.getContext(), item.getAvatar(), icon);

        // With no last message, only the summary, time and badge are set; the swipe, gift and tag
        // views keep whatever a recycled row showed.
        Message lastMsg = item.getLastMessage();
        if (lastMsg != null) {
            TIMMessage msg = lastMsg.getMessage();
            TIMElem elem = msg.getElement(0);
            String peer = msg.getConversation().getPeer();
            // Peers 1000, 1001, 1002 and 1006 cannot be swiped open; every other peer can, unless
            // the matchmaker check below turns it off again.
            if(TextUtils.equals(peer,"1000")){
                easyMenu.setCanLeftSwipe(false);
            }else if(TextUtils.equals(peer,"1001")){
                easyMenu.setCanLeftSwipe(false);
            }else if(TextUtils.equals(peer,"1002")){
                easyMenu.setCanLeftSwipe(false);
            }else if(TextUtils.equals(peer,"1006")){
                easyMenu.setCanLeftSwipe(false );
            }else{
                easyMenu.setCanLeftSwipe(true);
            }


            //礼物标记
            if (mUnlock != null) {
                List<MsgUnlockBean.ResultBean.MessagesBean> messages = mUnlock.getMessages();
                if(messages==null||messages.size()==0){
                    gift.setVisibility(View.GONE);
                }else{
                    for(MsgUnlockBean.ResultBean.MessagesBean item1:messages){
                        if(item1.getFromMemberId()==DensityUtil.parseInt(peer)){
                            if(item1.isHaveGift()){
                                gift.setVisibility(View.VISIBLE);
                            }else {
                                gift.setVisibility(View.GONE);
                            }
                        }else if(item1.getToMemberId()==DensityUtil.parseInt(peer)){
                            if(item1.isHaveGift()){
                                gift.setVisibility(View.VISIBLE);
                            }else {
                                gift.setVisibility(View.GONE);
                            }
                        }
                    }
                }
                //小秘书标记
                List<Integer> matchmakerList = mUnlock.getMatchmakerList();
                int id = DensityUtil.parseInt(peer);
                // A matchmaker tag wins over the fixed peer ids below and also turns swiping off.
                if (matchmakerList.contains(id)) {
                    xxm.setVisibility(View.VISIBLE);
                    xxm.setText("红娘");
                    xxm.setBackgroundResource(R.drawable.shape_xxm_bg);
                     easyMenu.setCanLeftSwipe(false );
                } else if (TextUtils.equals(peer, "1002")) {
                    xxm.setVisibility(View.VISIBLE);
                    xxm.setText("客服");
                    xxm.setBackgroundResource(R.drawable.shape_xxm_bg);
                } else if (TextUtils.equals(peer, "1006")) {
                    xxm.setVisibility(View.VISIBLE);
                    xxm.setText("官方");
                    xxm.setBackgroundResource(R.drawable.shape_xxm_bg);
                } else if (TextUtils.equals(peer, "1007")) {
                    xxm.setVisibility(View.VISIBLE);
                    xxm.setText("教学");
                    xxm.setBackgroundResource(R.drawable.shape_btn_blue_bg);
                } else {
                    xxm.setVisibility(View.GONE);
                }
            } else {
                gift.setVisibility(View.GONE);
            }

            if (elem.getType() == TIMElemType.Custom) {
                TIMCustomElem customElem = (TIMCustomElem) elem;
                String ext = new String(customElem.getExt());
                // Peers whose id parses below 10000 send plain JSON, where type 91 is shown as an
                // image placeholder; other peers are parsed as ImageMessageElem.
                if (DensityUtil.parseInt(peer) < 10000) {
                    try {
                        JSONObject jsonObject = new JSONObject(ext);
                        String text = jsonObject.optString("text");
                        int type = jsonObject.optInt("type");
                        if (type == 91) {
                            content.setText("[图片]");
                        } else {
                            content.setText(text);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // If the payload is not valid JSON, a generic notice is shown instead of
                        // raw text.
                        content.setText("您有一条新消息");
                    }
                } else {
                    ImageMessageElem imageMessageElem = GsonUtil.getGsonInstance().fromJson(ext, new TypeToken<ImageMessageElem>() {
                    }.getType());
                    if (imageMessageElem.type == 80) {
                        if (msg.isSelf()) {
                            content.setText("对方3天内没有任何回复，礼物自动退回");
                        } else {
                            // An incoming type 80 message forces the gift icon on, overriding the
                            // unlock-list result above.
                            gift.setVisibility(View.VISIBLE);
                            content.setText("来签收礼物啦~");
                        }
                    } else if (imageMessageElem.type == 81) {
                        content.setText("礼物已签收，魅力值 +" + imageMessageElem.charm + " ，查看我的礼物 >");
                    } else if (imageMessageElem.type == 82) {
                        content.setText("礼物" + imageMessageElem.giftName + "已失效，自动退回");
                    } else if (imageMessageElem.type == 83) {
                        content.setText(imageMessageElem.title);
                    } else if(imageMessageElem.type == 90) {
                        content.setText(imageMessageElem.text);
                    } else if(imageMessageElem.type == 58) {
                        content.setText("【分享】"+imageMessageElem.title);
                    } else if(imageMessageElem.type == 59) {
                        content.setText("【分享】"+imageMessageElem.title);
                    } else if(imageMessageElem.type == 31) {
                        if(msg.isSelf()){
                            content.setText("你向"+item.getName()+"发起了一个见面邀约");
                        }else{
                            content.setText(item.getName()+"给你发起了一个见面邀约");
                        }
                    }else if(imageMessageElem.type == 93) {
                        if(SPUtil.getBoolean(UiUtil.getContext(),"key_isMatchmaker")){
                            if(msg.isSelf()){
                                content.setText("已推荐");
                            }else{
                                content.setText("收到一条待办任务");
                            }
                        }else{
                            if(msg.isSelf()){
                                content.setText("发送成功");
                            }else{
                                content.setText("有新的用户推荐~");
                            }
                        }
                    }else if(imageMessageElem.type == 101 || imageMessageElem.type ==102 || imageMessageElem.type ==103
                            || imageMessageElem.type == 104|| imageMessageElem.type ==105 || imageMessageElem.type ==106|| imageMessageElem.type ==107) {
                        // For types 101 to 107, the current user sees the publisher's text when
                        // they are the appointment member, and the applicant's text otherwise.
                        if(TextUtils.equals(imageMessageElem.appointmentMemberId,NetUtil.getUser())) {
                            content.setText(imageMessageElem.publishMemberMsg);
                        }else{
                            content.setText(imageMessageElem.applyMemberMsg);
                        }
                    }else {
                        if (msg.isSelf()) {
                            content.setText("一起玩个真心话吧");
                        } else if (mUnlock != null) {
                            if (mUnlock.isIsVip()) {
                                content.setText("一起玩个真心话吧");
                            } else if (msg.timestamp() < Long.parseLong(mUnlock.getVipExpiredTimeStamp())) {
                                content.setText("一起玩个真心话吧");
                            } else {
                                List<MsgUnlockBean.ResultBean.MessagesBean> messages = mUnlock.getMessages();
                                if (messages == null || messages.size() == 0) {
                                    content.setText("一起玩个真心话吧");
                                } else {
                                    boolean isHas = false;
                                    // Only the sender id is matched here; if a peer has several
                                    // entries, the last one sets the text.
                                    for (MsgUnlockBean.ResultBean.MessagesBean item1 : messages) {
                                        if (item1.getFromMemberId() == DensityUtil.parseInt(peer)) {
                                            isHas = true;
                                            if (item1.isDeblock()) {
                                                content.setText("一起玩个真心话吧");
                                            } else {
                                                content.setText("发来了一条消息");
                                            }
                                        }
                                    }
                                    // No unlock entry for this peer means the preview stays hidden
                                    // as an image placeholder.
                                    if (!isHas) {
                                        content.setText("[图片]");
                                    }
                                }
                            }
                        } else {
                            content.setText("[图片]");
                        }
                    }
                }
            } else {
                // For system peers (below 10000) the summary is shown directly, with a generic
                // notice if building it throws.
                if (DensityUtil.parseInt(peer) < 10000) {
                    try {
                        content.setText(item.getLastMessageSummary());
                    }catch (Exception e){
                        e.printStackTrace();
                        content.setText("您有一条新消息");
                    }
                } else if (msg.isSelf()) {
                    content.setText(item.getLastMessageSummary());
                } else if (mUnlock != null) {
                    // If parsing a timestamp fails, the exception is only logged and the content
                    // view keeps its previous text.
                    try {
                        if (mUnlock.isIsVip()) {
                            content.setText(item.getLastMessageSummary());
                        } else if (msg.timestamp() < Long.parseLong(mUnlock.getFreeTimeStamp())) {
                            content.setText(item.getLastMessageSummary());
                        } else if (msg.timestamp() < Long.parseLong(mUnlock.getVipExpiredTimeStamp())) {
                            content.setText(item.getLastMessageSummary());
                        } else {
                            List<MsgUnlockBean.ResultBean.MessagesBean> messages = mUnlock.getMessages();
                            if (messages == null || messages.size() == 0) {
                                content.setText(item.getLastMessageSummary());
                            } else {
                                boolean isHas = false;
                                for (MsgUnlockBean.ResultBean.MessagesBean item1 : messages) {
                                    if (item1.getFromMemberId() == DensityUtil.parseInt(peer)) {
                                        isHas = true;
                                        if (item1.isDeblock()) {
                                            content.setText(item.getLastMessageSummary());
                                        } else {
                                            content.setText("发来了一条消息");
                                        }
                                    }
                                }
                                if (!isHas) {
                                    content.setText(item.getLastMessageSummary());
                                }
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } else {
                    content.setText(item.getLastMessageSummary());
                }
            }
        } else {
            content.setText(item.getLastMessageSummary());
        }
        long lastMessageTime  = item.getLastMessageTime();
        // The stored time is in seconds; it is multiplied by 1000 for a milliseconds formatter,
        // e.g. 1700000000 becomes 1700000000000.
        time.setText(DensityUtil.parseData (lastMessageTime*1000));
        int unRead = (int) item.getUnreadNum();
        if (unRead > 0) {
            tv_badg.setVisibility(View.VISIBLE);
            // The badge is capped at "99+", so 150 unread shows "99+" while 42 shows "42".
            if (unRead > 99) {
                tv_badg.setText("99+");
            } else {
                tv_badg.setText(unRead + "");
            }
        } else {
            tv_badg.setVisibility(View.GONE);
        }

        // The animation starts on every bind, even when the gift icon is hidden.
        GiftAnimator.tada(gift, 7f).start();
    }

    public static  class ChatViewHolder extends BaseViewHolder{

        public ChatViewHolder(View view) {
            super(view);
        }
    }

    /**
     * The adapter does not refresh itself here; rows change only when they are bound again.
     */
    public void setUnlock(MsgUnlockBean.ResultBean unlock) {
        mUnlock = unlock;
    }
}
