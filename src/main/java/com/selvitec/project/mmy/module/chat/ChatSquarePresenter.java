/*
 * Connects one IM conversation to an ISquareView. start registers this object with the
 * MessageEvent and RefreshEvent singletons, loads recent history and shows any saved draft; stop
 * removes both registrations. Events for this conversation are pushed to the view and mark the
 * conversation read, and a refresh clears the view and reloads. The four get...Other methods each
 * call a HomeApi endpoint on the io scheduler and deliver the unwrapped response to
 * view.showDynamicOtherResult on the main thread.
 */
package com.selvitec.project.mmy.module.chat;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.util.Log;

import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.module.home.square.NewDynamicBean;
import com.selvitec.project.mmy.net.HomeNet;
import com.selvitec.project.mmy.tim.event.MessageEvent;
import com.selvitec.project.mmy.tim.event.RefreshEvent;
import com.selvitec.project.mmy.tim.model.NomalConversation;
import com.selvitec.project.mmy.tim.presenter.ISquareView;
import com.tencent.imsdk.TIMCallBack;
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

public class ChatSquarePresenter implements Observer {

    private static final String TAG = "ChatPresenter";
    /**
     * 会话
     */
    private TIMConversation conversation;
    /**
     * Kept together with identify so getMessage can look the conversation up again if it is null.
     */
    private TIMConversationType type;
    private String identify;
    /**
     * 聊天界面
     */
    private ISquareView view;
    /**
     * 正在读取消息，避免请求过多
     */
    private boolean isGetingMessage = false;

    /**
     * Upper bound for the history load made in start.
     */
    private final int LAST_MESSAGE_NUM = 20;
    private String mTitle;

    /**
     * The conversation is fetched at once from the TIMManager singleton with the given type and
     * peer identifier.
     */
    public ChatSquarePresenter(ISquareView view, String identify, TIMConversationType type) {
        this.view = view;
        conversation = TIMManager.getInstance().getConversation(type, identify);
        this.type = type;
        this.identify = identify;
    }


    /**
     * 开始通话
     */
    public void start() {
        // These registrations are undone only by stop; until then update runs for every event the
        // two singletons publish.
        MessageEvent.getInstance().addObserver(this);
        RefreshEvent.getInstance().addObserver(this);

        //初始化时在聊天界面显示最后一条消息
        NomalConversation nomalConversation = new NomalConversation(conversation);
        // The load count is the unread count capped at 20, and 20 when nothing is unread: 5 unread
        // loads 5, 0 loads 20 and 35 loads 20.
        int showLastNum = LAST_MESSAGE_NUM;
        long unReadMsgNum = nomalConversation.getUnreadNum();
        if (unReadMsgNum > LAST_MESSAGE_NUM) {
            showLastNum = LAST_MESSAGE_NUM;
        } else if (unReadMsgNum != 0) {
            showLastNum = (int) unReadMsgNum;
        }
        getMessage(null, showLastNum);

        //显示草稿
        TIMConversationExt ext = new TIMConversationExt(conversation);
        // A saved draft is handed to the view once, at start.
        if (ext.hasDraft()) {
            view.showDraft(ext.getDraft());
        }
    }


    /**
     * 结束通话
     */

    public void stop() {
        // Must pair with start, or the singletons keep calling update on this presenter and its
        // view.
        MessageEvent.getInstance().deleteObserver(this);
        RefreshEvent.getInstance().deleteObserver(this);
    }

    /**
     * Dispatches by publisher: MessageEvent carries a TIMMessage, null or a TIMMessageReceipt, and
     * RefreshEvent forces a full reload.
     */
    @Override
    public void update(Observable observable, Object data) {
        //消息监听者
        if (observable instanceof MessageEvent) {
            // Null data passes this test and the cast, so it reaches the view as showMessage(null)
            // and also marks the conversation read.
            if (data instanceof TIMMessage || data == null) {//收到或发出消息
                TIMMessage message = (TIMMessage) data;
                // && binds tighter than ||, so the test reads as null, or same peer and same type;
                // messages for other conversations are ignored.
                if (message == null || message.getConversation().getPeer().equals(conversation.getPeer()) && message.getConversation().getType() == conversation.getType()) {//属于当前会话的消息
                    view.showMessage(message);
                    readMessages();//将会话所有消息设置为已读
                }
            } else if (data instanceof TIMMessageReceipt) {//消息撤回
                // A receipt only tells the view to show a revoke; the receipt itself is not passed
                // on.
                view.showRevokeMessage();
            }
        } else if (observable instanceof RefreshEvent) {
            // The view is cleared, then 20 messages are reloaded with no anchor message.
            view.clearAllMessage();//清空页面
            getMessage(null, 20);//加载消息
        }
    }

    /**
     * 获取当前会话消息
     *
     * @param message 最后一条消息
     * @param count   获取消息数
     */
    public void getMessage(@Nullable TIMMessage message, final int count) {
        //保证只有一处获取消息的通道
        if (isGetingMessage) {
            // A call made while a load is pending is dropped, not queued, so a refresh arriving
            // then loads nothing; the flag is cleared in both callbacks.
            return;
        } else {
            isGetingMessage = true;
        }

        // The conversation is looked up again from the type and identify kept by the constructor.
        if (conversation == null) {
            conversation = TIMManager.getInstance().getConversation(type, identify);
        }

        TIMConversationExt ext = new TIMConversationExt(conversation);

        // message is the anchor the SDK pages from, and start and update pass null; each callback
        // clears the flag before anything else, so a later load is not blocked.
        ext.getMessage(count, message, new TIMValueCallBack<List<TIMMessage>>() {

            @Override
            public void onError(int i, String s) {
                isGetingMessage = false;
                Log.e(TAG, "get message error" + s);
            }

            @Override
            public void onSuccess(List<TIMMessage> timMessages) {
                isGetingMessage = false;
                view.showMessage(timMessages);
            }
        });
    }


    /**
     * 设置当前会话所有消息为已读
     */

    public void readMessages() {
        // null is passed to mark the conversation's messages read as a whole; failures are ignored
        // and only success reaches the view.
        final TIMConversationExt conExt = new TIMConversationExt(conversation);
        conExt.setReadMessage(null, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess() {
                view.showReadSuccess();
            }
        });
    }

    public void setTitle(String title) {
        mTitle = title;
    }


    public void getTopicOther(int id, int topicCommentId, final Activity activity) {
        // The request runs on the io scheduler and its result comes back on the main thread, where
        // getResponse unwraps it for the view; errors are left to ProgressSubscriber.
        HomeNet.getHomeApi()
                .getTopicOther(id, topicCommentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<NewDynamicBean>>(activity, true) {

                    @Override
                    public void onSuccess(BasisBean<NewDynamicBean> response) {
                        view.showDynamicOtherResult(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
    public void getDynamicOther(int trendId, int trendCommentId, final Activity activity) {
        // Same flow as getTopicOther against getDynamicOther, keyed by the trend id and trend
        // comment id.
        HomeNet.getHomeApi()
                .getDynamicOther(trendId, trendCommentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<NewDynamicBean>>(activity, true) {

                    @Override
                    public void onSuccess(BasisBean<NewDynamicBean> response) {
                        view.showDynamicOtherResult(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }public void getArticleOther(int id, int articleCommentId, final Activity activity) {
        // Same flow against getArticleOther, keyed by the article id and article comment id.
        HomeNet.getHomeApi()
                .getArticleOther(id, articleCommentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<NewDynamicBean>>(activity, true) {

                    @Override
                    public void onSuccess(BasisBean<NewDynamicBean> response) {
                        view.showDynamicOtherResult(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
    public void getVideoOther(int id, int videoCommentId, final Activity activity) {
        // Same flow against getVideoOther; all four methods feed the single showDynamicOtherResult
        // callback, so the call itself does not tell the view which kind was fetched.
        HomeNet.getHomeApi()
                .getVideoOther(id, videoCommentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<NewDynamicBean>>(activity, true) {

                    @Override
                    public void onSuccess(BasisBean<NewDynamicBean> response) {
                        view.showDynamicOtherResult(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

}
