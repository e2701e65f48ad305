/*
 * Runs a chat screen over the IM SDK conversation for one peer identifier and conversation type,
 * and feeds every result into a ChatMatchView. start registers this presenter with the
 * MessageEvent and RefreshEvent singletons and loads the newest page of history. stop removes it
 * again, because java.util.Observable keeps a strong reference to each observer. Incoming messages
 * are passed on only when they belong to this conversation. Backend calls through HomeNet run on
 * the IO scheduler and report on the main thread. An uploaded image is wrapped in a custom IM
 * message and posted on RxBus as a MatchMessage, not sent from here.
 */
package com.selvitec.project.mmy.module.soubrette;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.util.Log;

import com.google.gson.Gson;
import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.listener.ProgressNoCode;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.module.home.mine.MemberEasyBean;
import com.selvitec.project.mmy.net.HomeNet;
import com.selvitec.project.mmy.tim.event.MessageEvent;
import com.selvitec.project.mmy.tim.event.RefreshEvent;
import com.selvitec.project.mmy.tim.model.ImageMessageElem;
import com.selvitec.project.mmy.tim.model.UpLoadFileBean;
import com.selvitec.project.mmy.tim.presenter.MsgRelInfoBean;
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
import com.tencent.imsdk.ext.message.TIMMessageReceipt;
import com.umeng.message.PushAgent;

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

public class ChatMatchPresenter implements Observer {

    private static final String TAG = "ChatPresenter";
    private ChatMatchView view;

    /**
     * Obtained from TIMManager in the constructor; getMessage fetches it again if it is ever null.
     */
    private TIMConversation conversation;
    private TIMConversationType type;
    private String identify;
    /**
     * Allows one history request at a time: a call made while a request is in flight returns at
     * once and is not queued. Both SDK callbacks clear the flag.
     */
    private boolean isGetingMessage = false;
    /**
     * Number of messages asked for in each history page.
     */
    private final int LAST_MESSAGE_NUM = 20;
    /**
     * mTitle and mChatNotice are read only by uploadFile's offline push settings, so setTitle and
     * setChatNotice must be called before uploading. With the defaults (null and false), offline
     * push stays disabled.
     */
    private String mTitle;
    private boolean mChatNotice;


    public ChatMatchPresenter(ChatMatchView view, String identify, TIMConversationType type) {
        this.view = view;
        this.conversation = TIMManager.getInstance().getConversation(type, identify);
        this.type = type;
        this.identify = identify;
    }

    /**
     * The observers are registered before the first load, so messages that arrive while history is
     * loading still reach the view.
     */
    public void start() {
        MessageEvent.getInstance().addObserver(this);
        RefreshEvent.getInstance().addObserver(this);
        getMessage(null);
    }


    public void stop() {
        MessageEvent.getInstance().deleteObserver(this);
        RefreshEvent.getInstance().deleteObserver(this);
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    /**
     * Publishes the message locally through MessageEvent right after handing it to the SDK, before
     * delivery is confirmed. On success a null event follows, which update forwards as a plain
     * refresh. On failure the view gets the error code, the description and the original message.
     */
    public void sendMessage(final TIMMessage message) {
        try {
            conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
                @Override
                public void onError(int code, String desc) {
                    //发送消息失败
                    view.onSendMessageFail(code, desc, message);
                }

                @Override
                public void onSuccess(TIMMessage timMessage) {
                    MessageEvent.getInstance().onNewMessage(null);//通知会话刷新
                }
            });
            //消息刷新
            MessageEvent.getInstance().onNewMessage(message);
        } catch (Exception e) {
            // A synchronous exception is only printed; the view is not told about it.
            e.printStackTrace();
        }
    }

    /**
     * For MessageEvent, a null payload goes straight to view.showMessage(null). A TIMMessage is
     * shown only when its peer and conversation type both match this conversation, so traffic from
     * other chats is dropped. Receipts are accepted but ignored. A RefreshEvent empties the view
     * and reloads the newest page.
     */
    @Override
    public void update(Observable observable, Object o) {
        if (observable instanceof MessageEvent) {
            if (o instanceof TIMMessage || o == null) {
                TIMMessage message = (TIMMessage) o;
                if (message == null) {
                    view.showMessage(message);
                } else {
                    if (message != null && message.getConversation().getPeer().equals(conversation.getPeer())
                            && message.getConversation().getType() == conversation.getType()) {
                        //刷新聊天界面
                        view.showMessage(message);
                    }
                }
            } else if (o instanceof TIMMessageReceipt) {

            }
        } else if (observable instanceof RefreshEvent) {
            view.clearAllMessage();
            getMessage(null);
        }
    }

    /**
     * A null message requests the newest page. A non-null message is passed to the SDK as the
     * anchor for the next page of LAST_MESSAGE_NUM messages. Errors are only logged, and the view
     * gets nothing.
     */
    public void getMessage(@Nullable TIMMessage message) {
        if (isGetingMessage) return;
        isGetingMessage = true;
        if (conversation == null) {
            conversation = TIMManager.getInstance().getConversation(type, identify);
        }
        TIMConversationExt timConversationExt = new TIMConversationExt(conversation);
        timConversationExt.getMessage(LAST_MESSAGE_NUM, message, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int i, String s) {
                isGetingMessage = false;
                Log.e(TAG, "get message error" + s);
            }

            @Override
            public void onSuccess(final List<TIMMessage> timMessages) {
                isGetingMessage = false;
                view.showMessage(timMessages);
            }
        });
    }

    /**
     * Passes null to setReadMessage instead of a specific message. Both callbacks are empty, so a
     * failure goes unnoticed.
     */
    public void readMessages() {
        TIMConversationExt timConversationExt = new TIMConversationExt(conversation);
        timConversationExt.setReadMessage(null, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess() {

            }
        });
    }

    /**
     * Looks up the profile of a single identifier. The view receives the SDK list on success and
     * null on error, so it must accept null.
     */
    public void showMessageName(String identifyEntity) {
        List<String> list = new ArrayList();
        list.add(identifyEntity);
        TIMFriendshipManager.getInstance().getUsersProfile(list, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int i, String s) {
                view.showMessageName(null);
            }

            @Override
            public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                view.showMessageName(timUserProfiles);
            }
        });
    }

    /**
     * The base subscriber's error handling runs first, and then the view gets null.
     * showRelatedInfo therefore treats null as a failed lookup.
     */
    public void getMessageRelatedInfo(String identifyEntity, final Activity activity) {
        HomeNet.getHomeApi().getMessageRelatedInfo(identifyEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<MsgRelInfoBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<MsgRelInfoBean> response) {
                        view.showRelatedInfo(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showRelatedInfo(null);
                    }
                });
    }

    /**
     * Treats the bitmap argument as a local file path and uploads that file as the multipart form
     * field "file".
     */
    public void uploadFile(String bitmap, final Activity activity) {
        //文件
        File file = new File(bitmap);
        RequestBody requestFile = RequestBody.create(
                MediaType.parse("multipart/form-data"), file.getAbsoluteFile());
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        HomeNet.getHomeApi().uploadFile(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<UpLoadFileBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<UpLoadFileBean> bean) {
                        TIMMessage message = new TIMMessage();
                        // Offline push is turned on only when mChatNotice is true, and the Android
                        // notification uses mTitle as its title.
                        TIMMessageOfflinePushSettings settings = new TIMMessageOfflinePushSettings();
                        settings.setEnabled(mChatNotice);
                        settings.setDescr("发来了一条消息");
                        TIMMessageOfflinePushSettings.AndroidSettings androidSettings = new TIMMessageOfflinePushSettings.AndroidSettings();
                        androidSettings.setTitle(mTitle);
                        androidSettings.setNotifyMode(TIMMessageOfflinePushSettings.NotifyMode.Custom);
                        settings.setAndroidSettings(androidSettings);
                        TIMMessageOfflinePushSettings.IOSSettings iosSettings = new TIMMessageOfflinePushSettings.IOSSettings();
                        iosSettings.setBadgeEnabled(true);
                        iosSettings.setSound("/path/to/sound/file");
                        settings.setIosSettings(iosSettings);
                        message.setOfflinePushSettings(settings);
                        TIMCustomElem elem = new TIMCustomElem();
                        ImageMessageElem messageElem = new ImageMessageElem();
                        UpLoadFileBean response = bean.getResponse();
                        UpLoadFileBean.ResultBean result = response.getResult();
                        // With a null result the element keeps its default field values and is
                        // still serialized and posted.
                        if (result != null) {
                            messageElem.type = 91;
                            messageElem.height = result.getImageHeight();
                            messageElem.width = result.getImageWidth();
                            messageElem.size = result.getSize();
                            messageElem.url = result.getAbsoluteFilePath();
                            messageElem.md5 = result.getMd5();
                        }
                        // The element travels as JSON in the custom element's ext bytes, encoded
                        // with the platform default charset (UTF-8 on Android).
                        Gson gson = new Gson();
                        String json = gson.toJson(messageElem);
                        byte[] extArr = json.getBytes();
                        elem.setExt(extArr);
                        // addElement returns 0 on success, and only then is the message posted on
                        // RxBus. This method does not send it itself.
                        if (message.addElement(elem) == 0) {
                            //发送消息
                            MatchMessage matchMessage = new MatchMessage();
                            matchMessage.mTIMMessage = message;
                            RxBus.get().post(matchMessage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Runs after the base subscriber's error handling; the view itself is not
                        // notified.
                        NetUtil.getShortToastByString("发送图片失败");
                    }
                });
    }

    /**
     * Sends the push registration id from PushAgent together with the identifier. On error only
     * the base handling runs, so showMemberEasy is never called.
     */
    public void loadEasyMember(Activity activity, String identifyEntity) {
        String registrationId = PushAgent.getInstance(UiUtil.getContext()).getRegistrationId();
        HomeNet.getHomeApi().getMemberEasy(registrationId, identifyEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressNoCode<BasisBean<MemberEasyBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<MemberEasyBean> response) {
                        view.showMemberEasy(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * The only call here that passes true to its subscriber. showSendResult is called on any
     * successful response, whatever the BooleanBean holds.
     */
    public void sendMemberCard(Activity activity, String sender, String receiver) {
        HomeNet.getHomeApi().sendMemberCard(sender, receiver)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressNoCode<BasisBean<BooleanBean>>(activity, true) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                        view.showSendResult();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setChatNotice(boolean isChatNotice) {
        mChatNotice = isChatNotice;
    }
}
