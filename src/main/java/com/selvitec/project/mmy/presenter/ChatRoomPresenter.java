/*
 * Drives one IM conversation and the live-room actions around it for a ChatRoomView. The
 * conversation is looked up from the type and identify given at construction; start registers this
 * presenter with the shared MessageEvent and RefreshEvent observables and fetches history, and
 * stop must be called to unregister. Messages published by sendMessage or by others on
 * MessageEvent reach the view through update, and a RefreshEvent clears the view and fetches
 * again. Each room action sends one request on the io scheduler and handles the reply on the main
 * thread, mostly with a toast or a view callback.
 */
package com.selvitec.project.mmy.presenter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.util.Log;

import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.base.ListBean;
import com.selvitec.project.mmy.bean.RoomDetailBean;
import com.selvitec.project.mmy.bean.RoomUserDialogBean;
import com.selvitec.project.mmy.iview.ChatRoomView;
import com.selvitec.project.mmy.listener.ProgressNoCode;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.module.chat.GiftListBean;
import com.selvitec.project.mmy.net.HomeNet;
import com.selvitec.project.mmy.tim.event.MessageEvent;
import com.selvitec.project.mmy.tim.event.RefreshEvent;
import com.selvitec.project.mmy.utils.NetUtil;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.tencent.imsdk.ext.message.TIMMessageReceipt;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 消息发送与处理 观察者
 */
public class ChatRoomPresenter implements Observer {

    private static final String TAG = "ChatRoomPresenter";
    /**
     * Number of messages each getMessage call asks the conversation for.
     */
    private final int LAST_MESSAGE_NUM = 1;
    /**
     * Looked up in the constructor and looked up again in getMessage if it is null, which is why
     * type and identify are kept.
     */
    private TIMConversation conversation;
    private TIMConversationType type;
    private String identify;
    private ChatRoomView mView;

    /**
     * Set while a history request is in flight so overlapping getMessage calls return at once;
     * both SDK callbacks clear it.
     */
    private boolean isGetingMessage = false;

    public ChatRoomPresenter(ChatRoomView view, String identify, TIMConversationType type) {
        mView = view;
        conversation = TIMManager.getInstance().getConversation(type, identify);
        this.type = type;
        this.identify = identify;
    }

    /**
     * 开始请求消息
     */
    public void start() {
        // Registration comes before the first fetch, so events published while that fetch runs are
        // delivered too.
        MessageEvent.getInstance().addObserver(this);
        RefreshEvent.getInstance().addObserver(this);
        getMessage(null);
    }

    /**
     * 停止观察消息
     */
    public void stop() {
        // Both event objects are getInstance singletons; without these calls they keep a reference
        // to this presenter and keep calling its view.
        MessageEvent.getInstance().deleteObserver(this);
        RefreshEvent.getInstance().deleteObserver(this);
    }

    /**
     * 发送消息
     */
    public void sendMessage(final TIMMessage message) {
        try {
            // The message is published locally right after sendMessage returns, before the send
            // completes. On success or failure a null event follows, which update forwards to the
            // view as a null message. onError also logs the error and shows it to the user.
            conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {

                @Override
                public void onError(int code, String desc) {
                    Log.e(TAG, "send message error" + code + desc);
                    MessageEvent.getInstance().onNewMessage(null);
                    mView.showToast(desc);
                }

                @Override
                public void onSuccess(TIMMessage msg) {
                    MessageEvent.getInstance().onNewMessage(null);
                }
            });
            MessageEvent.getInstance().onNewMessage(message);
        } catch (Exception e) {
            // An exception from the send call is only printed; the caller gets no signal, and the
            // local publish above is skipped when sendMessage itself threw.
            e.printStackTrace();
        }
    }

    /**
     * 观察到变化
     */
    @Override
    public void update(Observable observable, Object data) {
        // MessageEvent data that is a TIMMessage or null goes to showMessage, the null case being
        // the signal sendMessage publishes once a send finishes; read receipts fall through with
        // no action.
        if (observable instanceof MessageEvent) {
            //有新的消息
            if (data instanceof TIMMessage || data == null) {
                // Casting null to TIMMessage is legal, so a null event reaches the single-message
                // showMessage as null rather than the List overload.
                TIMMessage msg = (TIMMessage) data;
                mView.showMessage(msg);
            } else if (data instanceof TIMMessageReceipt) {
                //消息的已读回执
            }
        } else if (observable instanceof RefreshEvent) {
            //刷新了聊天会话
            mView.clearAllMessage();
            // If a fetch is already running this call returns without reloading, so the cleared
            // view is filled only by that earlier fetch's result.
            getMessage(null);
        }
    }

    /**
     * 获取消息
     */
    public void getMessage(@Nullable TIMMessage message) {
        // A call made while another fetch is pending is dropped, not queued, so the anchor message
        // it carried is lost.
        if (isGetingMessage)
            return;
        isGetingMessage = true;
        if (conversation == null)
            conversation = TIMManager.getInstance().getConversation(type, identify);
        TIMConversationExt timConversationExt = new TIMConversationExt(conversation);
        // On success the whole list goes to the List overload of showMessage; on error the flag is
        // cleared and the failure is only logged, so the view gets nothing.
        timConversationExt.getMessage(LAST_MESSAGE_NUM, message, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                isGetingMessage = false;
                Log.e(TAG, "get message error" + desc);
            }

            @Override
            public void onSuccess(List<TIMMessage> timMessages) {
                isGetingMessage = false;
                mView.showMessage(timMessages);
            }
        });
    }
    //直播间相关api

    /**
     * 进入直播房间
     */
    public void entranceRoom(final BaseActivity activity, int roomId) {
        // The whole reply, code included, goes to the view instead of only the response, leaving
        // it to the view to act on a non-zero code.
        HomeNet.getHomeApi().entranceRoom(roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressNoCode<BasisBean<BooleanBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> booleanBeanBasisBean) {
                        mView.showEntranceResult(booleanBeanBasisBean);
                    }
                });
    }

    /**
     * 离开直播房间
     * 通知服务器，退出了直播间，不需要数据返回
     */
    public void leaveRoom(final BaseActivity activity, int roomId) {
        // The success callback is empty, so the view learns nothing of the result.
        HomeNet.getHomeApi().leaveRoom(roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> booleanBeanBasisBean) {

                    }
                });
    }

    /**
     * 申请上麦
     */
    public void applyOnmicro(final BaseActivity activity, int roomId) {
        HomeNet.getHomeApi().applyOnmicro(roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> booleanBeanBasisBean) {
                        // On a false result the text returned by the server is toasted in place of
                        // the fixed confirmation.
                        if (booleanBeanBasisBean.getResponse().isResult()) {
                            mView.showToast("已向房主发送上麦请求~");
                        } else {
                            mView.showToast(booleanBeanBasisBean.getResponse().getMessage());
                        }
                    }
                });
    }

    /**
     * 回复上麦请求
     *
     * @param roomId
     * @param applyMemberId 上麦申请人
     * @param isAgree       是否同意
     */
    public void replyOnmicro(final BaseActivity activity, int roomId, int applyMemberId, boolean isAgree) {
        // isAgree is forwarded unchanged; both outcomes toast, the fixed text only when the result
        // is true and the server's text otherwise.
        HomeNet.getHomeApi().replyOnmicro(roomId, applyMemberId, isAgree)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> booleanBeanBasisBean) {
                        if (booleanBeanBasisBean.getResponse().isResult()) {
                            mView.showToast("回复成功");
                        } else {
                            mView.showToast(booleanBeanBasisBean.getResponse().getMessage());
                        }
                    }
                });
    }

    /**
     * 中断上麦
     */
    public void breakOffmicro(final BaseActivity activity, int roomId) {
        HomeNet.getHomeApi().breakOffmicro(roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> booleanBeanBasisBean) {
                        // The BooleanBean is passed on whatever its result, so the result check is
                        // left to the view.
                        mView.breakOffmicro(booleanBeanBasisBean.getResponse());
                    }
                });
    }

    /**
     * 房主停止主播连麦
     */
    public void kickOffmicro(final BaseActivity activity, int roomId, int kickMemberId) {
        // The success callback is empty, so this call gives the room owner no confirmation.
        HomeNet.getHomeApi().kickOffmicro(roomId, kickMemberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> booleanBeanBasisBean) {

                    }
                });
    }

    /**
     * 禁言
     */
    public void silence(final BaseActivity activity, int roomId, int silenceMemberId, boolean isRoomOwner) {
        // isRoomOwner is not sent to the server; it only decides, together with a zero code and a
        // true result, whether the success toast appears.
        HomeNet.getHomeApi().silence(roomId, silenceMemberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressNoCode<BasisBean<BooleanBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> booleanBeanBasisBean) {
                        if (booleanBeanBasisBean.getCode() == 0 && booleanBeanBasisBean.getResponse().isResult() && isRoomOwner) {
                            NetUtil.getShortToastByString("禁言成功");
                        }
                    }
                });
    }

    /**
     * 取消禁言
     */
    public void cancelSilence(final BaseActivity activity, int roomId, int silenceMemberId, boolean isRoomOwner) {
        // Same rule as silence: the toast needs a zero code, a true result and isRoomOwner.
        HomeNet.getHomeApi().cancelSilence(roomId, silenceMemberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressNoCode<BasisBean<BooleanBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> booleanBeanBasisBean) {
                        if (booleanBeanBasisBean.getCode() == 0 && booleanBeanBasisBean.getResponse().isResult() && isRoomOwner) {
                            NetUtil.getShortToastByString("取消禁言成功");
                        }
                    }
                });
    }

    /**
     * 关注用户（多端）
     */
    public void careMember(final BaseActivity activity, int memberId) {
        // Same request and checks as careMember in CareFansPresenter; a failed check shows
        // nothing.
        HomeNet.getHomeApi().careMember(memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressNoCode<BasisBean<BooleanBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> booleanBeanBasisBean) {
                        if (booleanBeanBasisBean.getCode() == 0 && booleanBeanBasisBean.getResponse().isResult()) {
                            NetUtil.getShortToastByString("关注成功");
                        }
                    }
                });
    }


    /**
     * 取消关注
     */
    public void dumpMember(final BaseActivity activity, int memberId) {
        // Same request and checks as dumpMember in CareFansPresenter.
        HomeNet.getHomeApi().dumpMember(memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressNoCode<BasisBean<BooleanBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> booleanBeanBasisBean) {
                        if (booleanBeanBasisBean.getCode() == 0 && booleanBeanBasisBean.getResponse().isResult()) {
                            NetUtil.getShortToastByString("取消关注成功");
                        }
                    }
                });
    }

    /**
     * 踢出房间（房主）
     */
    public void kickout(final BaseActivity activity, int roomId, int kickMemberId) {
        HomeNet.getHomeApi().kickout(roomId, kickMemberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> booleanBeanBasisBean) {
                        // Only a true result is toasted; a false one is silent here, unlike
                        // presentGift, which shows the server's text.
                        if (booleanBeanBasisBean.getResponse().isResult()) {
                            NetUtil.getShortToastByString("踢出成功");
                        }
                    }
                });
    }


    /**
     * 赠送礼物
     */
    public void presentGift(final BaseActivity activity, int roomId, int giftId, int toMemberId) {
        HomeNet.getHomeApi().presentGift(roomId, giftId, toMemberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> booleanBeanBasisBean) {
                        // hideBottom runs only on a true result, so the bottom view stays shown
                        // when the server refuses the gift.
                        if (booleanBeanBasisBean.getResponse().isResult()) {
                            NetUtil.getShortToastByString("赠送礼物成功");
                            mView.hideBottom();
                        } else {
                            NetUtil.getShortToastByString(booleanBeanBasisBean.getResponse().getMessage());
                        }
                    }
                });
    }

    /**
     * Passes true as the second subscriber argument, unlike getRoomDetailList, which sends the
     * same request with false.
     */
    public void getRoomDetail(final BaseActivity activity, int roomId) {
        HomeNet.getHomeApi().getRoomDetail(roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<RoomDetailBean>>(activity, true) {
                    @Override
                    public void onSuccess(BasisBean<RoomDetailBean> roomDetailBeanBasisBean) {
                        mView.showRoomDetail(roomDetailBeanBasisBean.getResponse());
                    }
                });
    }


    /**
     * Same getRoomDetail request as above; the result goes to showRoomDetailList instead of
     * showRoomDetail.
     */
    public void getRoomDetailList( BaseActivity activity, int roomId) {
        HomeNet.getHomeApi().getRoomDetail(roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<RoomDetailBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<RoomDetailBean> roomDetailBeanBasisBean) {
                        mView.showRoomDetailList(roomDetailBeanBasisBean.getResponse());
                    }
                });
    }


    public void getFastReplyWordsList(BaseActivity activity) {
        // The ListBean response goes to showReplyList unchanged, and no reply text is kept in this
        // presenter.
        HomeNet.getHomeApi().getFastReplyWordsList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ListBean>>(activity, true) {
                    @Override
                    public void onSuccess(BasisBean<ListBean> listBeanBasisBean) {
                        mView.showReplyList(listBeanBasisBean.getResponse());
                    }
                });
    }

    public void getRoomMemberInfo(BaseActivity activity, int id, int roomId) {
        // id comes before roomId in the request, matching the parameter order of this method.
        HomeNet.getHomeApi().getRoomMemberInfo(id, roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<RoomUserDialogBean>>(activity, true) {
                    @Override
                    public void onSuccess(BasisBean<RoomUserDialogBean> roomUserDialogBeanBasisBean) {
                        mView.showUserDialog(roomUserDialogBeanBasisBean.getResponse());
                    }
                });
    }

    public void loadGiftList(Activity activity) {
        // Takes a plain Activity, unlike the other room calls, and hands the GiftListBean to
        // showGiftList.
        HomeNet.getHomeApi().getRoomGiftList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<GiftListBean>>(activity, true) {
                    @Override
                    public void onSuccess(BasisBean<GiftListBean> giftListBeanBasisBean) {
                        mView.showGiftList(giftListBeanBasisBean.getResponse());
                    }
                });
    }
}
