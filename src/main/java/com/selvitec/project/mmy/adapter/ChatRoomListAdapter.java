/*
 * Fills chat room cards with the heat, topic, room type and one of four background images, cycled
 * by adapter position. The first member supplies the avatar, name, gender icon and an "n/8" count.
 * The second and third members fill two small icons, which fall back to a default image.
 */
package com.selvitec.project.mmy.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.bean.RoomListBean;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.wight.RoundView;

import java.util.List;

/**
 * 房间列表的adapter
 */
public class ChatRoomListAdapter extends BaseQuickAdapter<RoomListBean.ResultBean, BaseViewHolder> {
    private Activity context;

    public ChatRoomListAdapter(int layoutResId, Activity activity) {
        super(layoutResId);
        this.context = activity;
    }


    @Override
    protected void convert(BaseViewHolder helper, RoomListBean.ResultBean item) {
        helper.setText(R.id.tv_hot, "热度" + item.hot)
                .setText(R.id.tv_title, item.roomTopicName)
                .setText(R.id.tv_type, item.roomTypeName);
        ImageView iv_bg = helper.getView(R.id.iv_bg);
        //设置背景色 四种
        switch (helper.getAdapterPosition() % 4) {
            case 0:
                iv_bg.setImageResource(R.drawable.ic_chatroom_bule);
                break;
            case 1:
                iv_bg.setImageResource(R.drawable.ic_chatroom_volet);
                break;
            case 2:
                iv_bg.setImageResource(R.drawable.ic_chatroom_orange);
                break;
            case 3:
                iv_bg.setImageResource(R.drawable.ic_chatroom_green);
                break;
            default:
                iv_bg.setImageResource(R.drawable.ic_chatroom_bule);
                break;
        }

        List<RoomListBean.ResultBean.InRoomMembersBean> inRoomMembers = item.inRoomMembers;
        // With a null or empty member list, none of the member fields below are set.
        if (inRoomMembers != null&&inRoomMembers.size()>0) {
            RoomListBean.ResultBean.InRoomMembersBean inRoomMembersBean1 = inRoomMembers.get(0);
            NetUtil.glideNoneImg180(UiUtil.getContext(), inRoomMembersBean1.avatar, (ImageView) helper.getView(R.id.rv_avatar));
            String nickname = inRoomMembersBean1.nikeName;
            // Names longer than 5 chars are cut to their first 5 plus "...", so a 7-char name
            // shows 5 chars and the dots. The length counts UTF-16 units.
            if (nickname.length() > 5) {
                nickname = nickname.substring(0, 5) + "...";
            }
            helper.setText(R.id.tv_name, nickname)
                    .setText(R.id.tv_number, inRoomMembers.size() + "/8");

            ImageView gender = helper.getView(R.id.iv_gender);

            if (inRoomMembersBean1.gender == 1) { //男
                gender.setImageResource(R.drawable.ic_chatroom_list_boy);
            } else {  //女
                gender.setImageResource(R.drawable.ic_chatroom_list_girl);
            }
            RoundView rv_icon1 = helper.getView(R.id.rv_icon1);
            RoundView rv_icon2 = helper.getView(R.id.rv_icon2);
            // Pass i=0 puts member 1 into rv_icon2, and pass i=1 puts member 2 into rv_icon1. With
            // only 2 members, rv_icon1 gets the default image.
            for (int i = 0; i < 2; i++) {
                if (i == 1) {
                    if (inRoomMembers.size() >= 3) {
                        RoomListBean.ResultBean.InRoomMembersBean inRoomMembersBean = inRoomMembers.get(2);
                        NetUtil.glideNoneImg180(UiUtil.getContext(), inRoomMembersBean.avatar, rv_icon1);
                    } else {
                        rv_icon1.setImageResource(R.drawable.ic_room_list_defult);
                    }
                } else {
                    if (inRoomMembers.size() >= 2) {
                        RoomListBean.ResultBean.InRoomMembersBean inRoomMembersBean = inRoomMembers.get(1);
                        NetUtil.glideNoneImg180(UiUtil.getContext(), inRoomMembersBean.avatar, rv_icon2);
                    } else {
                        rv_icon2.setImageResource(R.drawable.ic_room_list_defult);
                    }
                }
            }
        }
    }
}
