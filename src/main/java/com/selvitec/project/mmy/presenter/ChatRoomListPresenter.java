/*
 * Loads a paged list of live rooms of one type for a ChatRoomListView, 15 per page, and fetches
 * the room types and topic types used when creating a room. Each request runs on the io scheduler
 * and reports to the view on the main thread. getRoomList resets page to 1 and shows a fresh list;
 * moreRoomList increments it and appends, and takes the increment back when its request fails.
 */
package com.selvitec.project.mmy.presenter;

import android.app.Activity;

import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.bean.RoomListBean;
import com.selvitec.project.mmy.bean.RoomTypeBean;
import com.selvitec.project.mmy.iview.ChatRoomListView;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.net.HomeNet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChatRoomListPresenter {

    private ChatRoomListView mView;

    /**
     * Page of the list last shown. It is not tied to roomType, so moreRoomList keeps counting from
     * whichever type getRoomList loaded last.
     */
    private int page;

    public ChatRoomListPresenter(ChatRoomListView mView) {
        this.mView = mView;
    }

    /**
     * 获取直播房间列表
     */
    public void getRoomList(final Activity activity, int roomType) {
        page = 1;
        // The request uses the literal 1, matching the page set above, so a following moreRoomList
        // asks for page 2.
        HomeNet.getHomeApi().getRoomList(1, 15, roomType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<RoomListBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<RoomListBean> roomListBeanBasisBean) {
                        mView.showList(roomListBeanBasisBean.getResponse());
                    }
                });
    }

    public void moreRoomList(final Activity activity, int roomType) {
        // Advanced before the request so it asks for the next page; onError below takes the step
        // back.
        page++;
        HomeNet.getHomeApi().getRoomList(page, 15, roomType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<RoomListBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<RoomListBean> roomListBeanBasisBean) {
                        mView.showMore(roomListBeanBasisBean.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Restores the counter so a retry asks for the same page. Example: page is
                        // 1, this call raises it to 2, the request fails, page returns to 1, and
                        // the next call asks for page 2 again. The base onError handling still
                        // runs afterwards.
                        page--;
                        super.onError(e);
                    }
                });
    }

    /**
     * 创建一个长直播房间
     */
    public void createRoom(final BaseActivity activity, int roomTopicId, int roomType, String latitude, String longitude) {
        // Unlike the list loads this passes true as the second subscriber argument, and the view
        // receives the BooleanBean whatever its result.
        HomeNet.getHomeApi().createRoom(roomTopicId, roomType, latitude, longitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, true) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> booleanBeanBean) {
                        mView.showCreateResult(booleanBeanBean.getResponse());
                    }
                });
    }

    /**
     * 获取房间类型
     */
    public void getRoomTypes(final BaseActivity activity) {
        // Room types and the topics under one type share the RoomTypeBean shape but go to
        // different view methods, showTypeList here and showRoomTopicList below.
        HomeNet.getHomeApi().getRoomTypes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<RoomTypeBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<RoomTypeBean> roomTypeBeanBasisBean) {
                        mView.showTypeList(roomTypeBeanBasisBean.getResponse());
                    }
                });
    }


    public void getRoomTopicType(Activity activity, int roomTypeId) {
        // roomTypeId picks the type whose topics are requested; nothing is cached, so each call
        // goes to the server.
        HomeNet.getHomeApi().getRoomTopicType(roomTypeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<RoomTypeBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<RoomTypeBean> roomTypeBeanBasisBean) {
                        mView.showRoomTopicList(roomTypeBeanBasisBean.getResponse());
                    }
                });
    }
}
