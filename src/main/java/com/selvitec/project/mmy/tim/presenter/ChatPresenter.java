/*
 * Drives one chat screen: it holds a single IM conversation chosen by peer id and type, loads its
 * history, sends messages, keeps read state and the draft, and hands every result to a ChatView.
 * start() registers the presenter on MessageEvent and RefreshEvent and loads the newest page, and
 * stop() must later remove it from both. Messages arriving through MessageEvent reach update(),
 * which keeps only those of this conversation, shows them and marks the conversation read. A
 * refresh clears the view and reloads. App-server calls go through HomeNet, run on the io
 * scheduler, and deliver results on the main thread. The push title, the notice flag and the gift
 * flag set through the setters are read later, when an uploaded image is turned into a message.
 */
package com.selvitec.project.mmy.tim.presenter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.util.Log;

import com.google.gson.Gson;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.module.chat.GiftListBean;
import com.selvitec.project.mmy.module.chat.GiftPresentBean;
import com.selvitec.project.mmy.net.HomeNet;
import com.selvitec.project.mmy.tim.event.MessageEvent;
import com.selvitec.project.mmy.tim.event.RefreshEvent;
import com.selvitec.project.mmy.tim.model.ImageMessageElem;
import com.selvitec.project.mmy.tim.model.UpLoadFileBean;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.hwangjr.rxbus.RxBus;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageOfflinePushSettings;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.tencent.imsdk.ext.message.TIMMessageDraft;
import com.tencent.imsdk.ext.message.TIMMessageReceipt;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 聊天界面的presenter
 */
public class ChatPresenter implements Observer {

    private static final String TAG = "ChatPresenter";
    private ChatView view;

    /**
     * Fetched once in the constructor; getMessage fetches it again from type and identify if it is
     * ever null.
     */
    private TIMConversation conversation;

    private TIMConversationType type;

    private String identify;

    /**
     * Lets only one history request run at a time. getMessage sets it, and both of its callbacks
     * clear it. A call made while a fetch is pending is dropped, not queued.
     */
    private boolean isGetingMessage = false;
    //离线推送的标题
    private String mTitle;
    //是否开启离线推送
    private boolean mChatNotice;
    //是否已接收礼物
    private boolean mHaveReceiveGift;
    //获取消息的数量
    private final int LAST_MESSAGE_NUM = 20;


    /**
     * Looks up the conversation at once. Type and identify are kept so that getMessage can repeat
     * the lookup later.
     */
    public ChatPresenter(ChatView view, String identify, TIMConversationType type) {
        this.view = view;
        conversation = TIMManager.getInstance().getConversation(type, identify);
        this.type = type;
        this.identify = identify;
    }

    /**
     * 添加消息监听，获取最后的消息
     */
    public void start() {
        // Both observers are registered before the first fetch, so a message that arrives while
        // history is loading still reaches update().
        MessageEvent.getInstance().addObserver(this);
        RefreshEvent.getInstance().addObserver(this);
        // A null anchor asks for the newest LAST_MESSAGE_NUM (20) messages.
        getMessage(null);
    }

    /**
     * 移除消息监听
     */
    public void stop() {
        // Must be paired with start(). Otherwise the instances returned by getInstance() keep
        // calling update() on this presenter and its view.
        MessageEvent.getInstance().deleteObserver(this);
        RefreshEvent.getInstance().deleteObserver(this);
    }

    /**
     * 获取当前会话
     *
     * @return 会话实例
     */
    public TIMConversation getConversation() {
        return conversation;
    }

    /**
     * 发送消息
     *
     * @param message 消息
     */
    public void sendMessage(final TIMMessage message) {
        // Any exception thrown synchronously by sendMessage or onNewMessage is printed and
        // swallowed, so the caller gets no signal of it.
        try {
            conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
                @Override
                public void onError(int code, String desc) {
                    //发送消息失败
                    view.onSendMessageFail(code, desc, message);
                }

                // Posting null makes update() call view.showMessage(null) and schedule read
                // marking. This lets the view refresh state after the server accepts the message.
                @Override
                public void onSuccess(TIMMessage timMessage) {
                    //发送消息成功
                    MessageEvent.getInstance().onNewMessage(null);
                }
            });

            // Posted as soon as the send is queued, before the server answers, so the message
            // shows at once through update(). If the send fails, the same object is passed to
            // onSendMessageFail.
            MessageEvent.getInstance().onNewMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like sendMessage but uses sendOnlineMessage, and nothing is posted to MessageEvent.
     * Such messages therefore never pass through update() or showMessage.
     */
    public void sendOnlineMessage(final TIMMessage message) {
        conversation.sendOnlineMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                //发送消息失败
                view.onSendMessageFail(code, desc, message);
            }

            // Success is ignored; only failures reach the view.
            @Override
            public void onSuccess(TIMMessage timMessage) {
            }
        });
    }

    /**
     * 消息刷新
     */
    @Override
    public void update(Observable observable, Object data) {
        // MessageEvent data is sorted three ways: a message or null is shown, a receipt triggers
        // showRevokeMessage, and any other type is ignored.
        if (observable instanceof MessageEvent) {
            // Null passes this test as well and is forwarded to showMessage as a null message.
            // Only non-null messages are checked against the conversation.
            if (data instanceof TIMMessage || data == null) {
                final TIMMessage msg = (TIMMessage) data;
                if (msg != null) {
                    // Both peer and type must match. A message from peer B while this presenter
                    // holds peer A returns here, and so does a message from peer A whose
                    // conversation type differs.
                    if (!msg.getConversation().getPeer().equals(conversation.getPeer()) ||
                            msg.getConversation().getType() != conversation.getType()) {
                        //不属于当前会话的消息
                        return;
                    }
                }
                view.showMessage(msg);
                // For every accepted message, including null, the whole conversation is marked
                // read 100 ms later through readMessages() with a null anchor.
                UiUtil.postDelay(new Runnable() {
                    @Override
                    public void run() {
                        readMessages();//设置会话已读（发送已读回执）
                    }
                }, 100);
            } else if (data instanceof TIMMessageReceipt) {
                //消息回执
                view.showRevokeMessage();
            }
        } else if (observable instanceof RefreshEvent) {
            //刷新会话
            view.clearAllMessage();
            // Reloads the newest page. If a fetch is already running, isGetingMessage drops this
            // call, and the cleared view gets only the result of the earlier fetch.
            getMessage(null);
        }
    }

    /**
     * 获取消息
     */
    public void getMessage(@Nullable TIMMessage message) {
        // A second call while a fetch is pending returns here, and its anchor is lost.
        if (isGetingMessage) return;
        isGetingMessage = true;
        // Restores the conversation from the stored type and identify, so that TIMConversationExt
        // is never built on null.
        if (null == conversation) {
            conversation = TIMManager.getInstance().getConversation(type, identify);
        }
        TIMConversationExt timConversationExt = new TIMConversationExt(conversation);
        // Message is passed as the paging anchor; null selects the newest messages.
        timConversationExt.getMessage(LAST_MESSAGE_NUM, message, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                // The flag is cleared on failure too, or a single failed fetch would block every
                // later one.
                isGetingMessage = false;
                Log.e(TAG, "get message error" + desc);
            }

            @Override
            public void onSuccess(List<TIMMessage> timMessages) {
                isGetingMessage = false;
                // The whole page goes to the list overload of showMessage, not the single-message
                // one used by update().
                view.showMessage(timMessages);
            }
        });
    }

    /**
     * 获取聊天对象的用户资料
     *
     * @param sessid sessid
     */
    public void showMessageName(String sessid) {
        // The profile API takes a list, so the single id is wrapped in a one-element list.
        List<String> uids = new ArrayList<>();
        uids.add(sessid);
        TIMFriendshipManager.getInstance().getUsersProfile(uids, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String desc) {
                // Null tells the view that the profile lookup failed.
                view.showMessageName(null);
            }

            @Override
            public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                view.showMessageName(timUserProfiles);
            }
        });
    }

    /**
     * 获取聊天对象的相关信息
     *
     * @param sessid sessid
     */
    public void getMessageRelatedInfo(String sessid, Activity activity) {
        // The view always gets a call: the response on success, or null on error.
        HomeNet
                .getHomeApi()
                .getMessageRelatedInfo(sessid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<MsgRelInfoBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<MsgRelInfoBean> bean) {
                        view.showRelatedInfo(bean.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError keeps the base subscriber's error handling, and null is
                        // passed on afterwards.
                        super.onError(e);
                        view.showRelatedInfo(null);
                    }
                });
    }

    /**
     * 使用特权卡
     *
     * @param sessid and timestamp
     */
    public void useChatCard(String sessid, String timestamp, Activity activity) {
        // There is no onError override here, so a failure goes only through ProgressSubscriber's
        // own handling and showUseResult is not called.
        HomeNet
                .getHomeApi()
                .useChatCard(sessid, timestamp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, true) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> bean) {
                        view.showUseResult(bean.getResponse());
                    }

                });
    }

    /**
     * 获取特权卡信息
     */
    public void getCard(int chatCardType, Activity activity) {
        // As with useChatCard, only success reaches the view, through getChatCard.
        HomeNet
                .getHomeApi()
                .getChatCard(chatCardType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, true) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> bean) {
                        view.getChatCard(bean.getResponse());
                    }

                });

    }


    /**
     * 标记所有信息已读
     */
    public void readMessages() {
        // A null anchor marks every message of the conversation read. update() and getGiftReceive
        // both call this.
        TIMConversationExt timConversationExt = new TIMConversationExt(conversation);
        timConversationExt.setReadMessage(null, new TIMCallBack() {
            // Errors are ignored; the view hears only of success, through showReadSuccess.
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess() {
                view.showReadSuccess();
            }
        });
    }

    /**
     * 标记信息已读
     */
    public void readMessages(TIMMessage mTIMMessage) {
        // Same as readMessages(), but passes the given message as the anchor to setReadMessage.
        TIMConversationExt timConversationExt = new TIMConversationExt(conversation);
        timConversationExt.setReadMessage(mTIMMessage, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess() {
                view.showReadSuccess();
            }
        });
    }


    /**
     * 保存草稿
     *
     * @param draft 草稿
     */
    public void saveDraft(TIMMessage draft) {
        TIMConversationExt ext = new TIMConversationExt(conversation);

        // The old draft is cleared first, so a null or empty draft leaves none and a non-empty one
        // replaces it.
        ext.setDraft(null);

        if (draft != null) {
            if (draft.getElementCount() > 0) {
                TIMMessageDraft timMessageDraft = new TIMMessageDraft();
                // Copies the elements by index. A draft message with two elements yields a
                // TIMMessageDraft with the same two elements in order.
                for (int i = 0; i < draft.getElementCount(); i++) {
                    timMessageDraft.addElem(draft.getElement(i));
                }
                ext.setDraft(timMessageDraft);
            }
        }
    }


    /**
     * 上传聊天的图片
     *
     * @param path     imagefile
     * @param activity
     */
    public void uploadFile(String path, final Activity activity) {
        // The file is sent as a multipart part named "file" under its own file name; the content
        // type is multipart/form-data.
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file.getAbsoluteFile());
        MultipartBody.Part fileImg = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        HomeNet
                .getHomeApi()
                .uploadFile(fileImg)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<UpLoadFileBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<UpLoadFileBean> bean) {
                        // The message is built only after the upload succeeds, because its element
                        // carries data the server returns.
                        final TIMMessage message = new TIMMessage();
                        //设置消息离线推送属性
                        TIMMessageOfflinePushSettings settings = new TIMMessageOfflinePushSettings();
                        // Uses the value from setChatNotice; it is false if that was never called.
                        settings.setEnabled(mChatNotice);//是否推送
                        settings.setDescr("发来了一条消息");//推送数据

                        TIMMessageOfflinePushSettings.AndroidSettings Asettings = new TIMMessageOfflinePushSettings.AndroidSettings();
                        // Uses the value from setTitle; it is null if that was never called.
                        Asettings.setTitle(mTitle);
                        //设置Android离线推送通知栏显示模式
                        Asettings.setNotifyMode(TIMMessageOfflinePushSettings.NotifyMode.Custom);
                        settings.setAndroidSettings(Asettings);
                        //设置iOS离线推送通知提示音
                        TIMMessageOfflinePushSettings.IOSSettings IOSsettings = new TIMMessageOfflinePushSettings.IOSSettings();
                        IOSsettings.setBadgeEnabled(true);//是否显示角标
                        IOSsettings.setSound("/path/to/sound/file");
                        settings.setIosSettings(IOSsettings);
                        message.setOfflinePushSettings(settings);


                        // The image travels as a custom element whose ext bytes hold the JSON of
                        // an ImageMessageElem.
                        TIMCustomElem elem = new TIMCustomElem();
                        ImageMessageElem imageMessageElem = new ImageMessageElem();
                        UpLoadFileBean uploadImbean = bean.getResponse();
                        UpLoadFileBean.ResultBean result = uploadImbean.getResult();
                        // When result is null, the element is still serialized with its default
                        // field values.
                        if (result != null) {
                            imageMessageElem.type = 91;
                            imageMessageElem.height = result.getImageHeight();
                            imageMessageElem.width = result.getImageWidth();
                            imageMessageElem.size = result.getSize();
                            imageMessageElem.url = result.getAbsoluteFilePath();
                            imageMessageElem.md5 = result.getMd5();
                        }
                        // Gson writes the element's fields as JSON, and getBytes encodes it in the
                        // platform charset, which is UTF-8 on Android.
                        String json = new Gson().toJson(imageMessageElem);
                        elem.setExt(json.getBytes());
                        //添加一个媒体自定义消息
                        if (message.addElement(elem) != 0) {
                            // A non-zero return from addElement means the element was not added.
                            // The message is then dropped with no toast and nothing posted.
                            return;
                        }
                        // This method never sends the message itself. It posts the message on
                        // RxBus, then posts mHaveReceiveGift as a separate Boolean event.
                        RxBus.get().post(message);
                        RxBus.get().post(mHaveReceiveGift);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The base handling runs first, then a toast says the image failed to
                        // send.
                        NetUtil.getShortToastByString("发送图片失败");
                    }
                });
    }

    /**
     * 设置标题提示
     *
     * @param mtitle title
     */
    public void setTitle(String mtitle) {
        // Read only when an upload succeeds, so it must be set before uploadFile is called.
        mTitle = mtitle;
    }


    public void setChatNotice(boolean chatNotice) {
        // Decides whether offline push is enabled for image messages built in uploadFile.
        mChatNotice = chatNotice;
    }

    /**
     * 获取礼物列表
     *
     * @param activity
     */
    public void loadGiftList(Activity activity, int fromMemberGender) {
        // Only success is handled here: the response goes to showGiftList without a null check.
        HomeNet
                .getHomeApi()
                .getGiftList(fromMemberGender)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<GiftListBean>>(activity, true) {
                    @Override
                    public void onSuccess(BasisBean<GiftListBean> bean) {
                        view.showGiftList(bean.getResponse());//直接返回实体类
                    }
                });
    }


    /**
     * 赠送礼物
     */
    public void sendGift(Activity activity, int GiftId, String sessionId) {
        // onError only delegates to the base subscriber, so a failed gift reaches the view as
        // nothing.
        HomeNet
                .getHomeApi()
                .giftPresent(GiftId, sessionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<GiftPresentBean>>(activity, true) {
                    @Override
                    public void onSuccess(BasisBean<GiftPresentBean> bean) {
                        view.showSendGiftResult(bean.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });


    }

    /**
     * 礼物接收
     */
    public void getGiftReceive(Activity activity, String mSessionn_id) {
        // After the server confirms receipt, the whole conversation is marked read; failures only
        // reach the base handler.
        HomeNet
                .getHomeApi()
                .giftReceive(mSessionn_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, true) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> bean) {
                        readMessages();//标记已读
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * This value is posted on RxBus after every successful image upload.
     */
    public void setHaveReceiveGift(boolean haveReceiveGift) {
        mHaveReceiveGift = haveReceiveGift;
    }


    /**
     * 其他回复私信的
     */
    public void replyPrivateAttend(final BaseActivity activity, int id, int accept) {
        // Success shows a fixed toast through the activity; the view is not involved.
        HomeNet
                .getHomeApi()
                .replyPrivateAttend(id, accept)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, true) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> bean) {
                        activity.getShortToastByString("回复成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * 其他私聊发消息
     */
    public void sendIssue(final BaseActivity activity, String sessionn_id) {
        // Both callbacks do nothing beyond the base handling, so the caller learns nothing of the
        // outcome.
        HomeNet
                .getHomeApi()
                .sendIssue(sessionn_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> bean) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 发送手机号
     *
     * @param sessionId sessionID;
     */
    public void sendMemberMobile(String sessionId, final BaseActivity activity) {
        // A true result calls showSendMobileResult; a false one shows the server's message as a
        // toast.
        HomeNet
                .getHomeApi()
                .sendMemberMobile(sessionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, true) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> bean) {
                        if (bean.getResponse().isResult()) {
                            view.showSendMobileResult();
                        } else {
                            activity.getShortToastByString(bean.getResponse().getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }


    /**
     * 其他私聊发消息
     */
    public void sendQuestion(final BaseActivity activity) {
        HomeNet
                .getHomeApi()
                .sendQuestion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, false) {
                    // The success body is empty, as in sendIssue.
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> bean) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 增加好友
     */
    public void addMemberWechat(int mTopicId, final BaseActivity activity) {
        // A null response returns without notifying anyone. True calls addWxResult, and false
        // shows the server message.
        HomeNet
                .getHomeApi()
                .addMemberWechat(mTopicId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, true) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> bean) {
                        BooleanBean response = bean.getResponse();
                        if (response == null)
                            return;
                        if (response.isResult()) {
                            view.addWxResult();
                        } else {
                            activity.getShortToastByString(response.getMessage());
                        }
                    }

                });
    }
    /**
     * 发送真心话
     */
    public void sendTruthOrDare(int mIssueId, final BaseActivity activity) {
        // Unlike addMemberWechat, success shows a toast rather than calling the view; a null
        // response is ignored.
        HomeNet
                .getHomeApi()
                .sendTruthOrDare(mIssueId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, true) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> bean) {
                        BooleanBean response = bean.getResponse();
                        if (null==response){
                            return;
                        }
                        if (response.isResult()){
                            activity.getShortToastByString("发送真心话成功");
                        }else {
                            activity.getShortToastByString(response.getMessage());
                        }
                    }

                });
    }
}
