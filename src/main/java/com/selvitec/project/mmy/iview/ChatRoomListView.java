/*
 * Callbacks for a chat room listing screen: list and more results for rooms, a room creation
 * result, and two RoomTypeBean results for types and topics.
 */
package com.selvitec.project.mmy.iview;

import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.bean.RoomListBean;
import com.selvitec.project.mmy.bean.RoomTypeBean;

public interface ChatRoomListView {

    void showMore(RoomListBean roomListBean);

    void showList(RoomListBean roomListBean);

    void showCreateResult(BooleanBean booleanBean);

    void showTypeList(RoomTypeBean roomTypeBean);

    void showRoomTopicList(RoomTypeBean roomTypeBean);
}
