/*
 * Drives one chat screen by binding to a single conversation, chosen by peer id and type, and
 * passing its messages to the view. start() must run first: it subscribes to the two event
 * singletons and loads the newest page of history, and stop() must undo the subscription. Events
 * from the singletons either show a new message and mark the conversation read, or clear the view
 * and reload. A picked image is uploaded over HTTP, and the server's reply becomes a custom
 * message carrying a JSON image element, which is posted on RxBus instead of being sent from here.
 * The other methods call server endpoints on the IO scheduler and deliver each reply to the view
 * on the main thread.
 */
package com.selvitec.project.mmy.module.chat;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.util.Log;

import com.google.gson.Gson;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.module.home.square.NewDynamicBean;
import com.selvitec.project.mmy.net.HomeNet;
import com.selvitec.project.mmy.tim.event.MessageEvent;
import com.selvitec.project.mmy.tim.event.RefreshEvent;
import com.selvitec.project.mmy.tim.model.ImageMessageElem;
import com.selvitec.project.mmy.tim.model.UpLoadFileBean;
import com.selvitec.project.mmy.utils.NetUtil;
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
 * 聊天页的Presenter层
 *
 */


public class MessageChatPresenter implements Observer {


    /**
     * Receives every result from this presenter, including results from SDK and network callbacks.
     */
    private MessageChatView view;

    /**
     * Compared by peer and type to filter incoming messages; getMessage fetches it again if it is
     * null.
     */
    private TIMConversation conversation;

    private String identify;

    private TIMConversationType type;

    private static final String TAG = "ChatPresenter";

    /**
     * Page size for each history fetch.
     */
    private final int LAST_MESSAGE_NUM = 20;

    /**
     * Guard so that only one history request is in flight; both callbacks clear it.
     */
    private boolean isGetingMessage = false;
    /**
     * Posted on RxBus right after each uploaded image message.
     */
    private boolean mHaveReceiveGift;
    /**
     * Becomes the offline-push enabled flag of uploaded image messages.
     */
    private boolean mChatNotice;
    /**
     * Android push title for uploaded image messages, set through setTitle.
     */
    private String mTitle;

    public MessageChatPresenter(MessageChatView view, String identify, TIMConversationType type) {
        this.view = view;
        conversation = TIMManager.getInstance().getConversation(type, identify);
        this.type = type;
        this.identify = identify;

    }

    public void start() {
        // Registering before the first load means a message that arrives during that load still
        // reaches the view.
        MessageEvent.getInstance().addObserver(this);
        RefreshEvent.getInstance().addObserver(this);
        getMessage(null);
    }

    public void stop() {
        // Unregister both so the singletons stop calling into this presenter and its view.
        MessageEvent.getInstance().deleteObserver(this);
        RefreshEvent.getInstance().deleteObserver(this);
    }


    /**
     * 消息更新回调
     *
     * @param observable 事件被观察者 分为刷新事件与消息更新事件{@link MessageEvent}
     * @param data       刷新事件回调出来的对象为空，消息更新的对象为{@link TIMMessage}
     */
    @Override
    public void update(Observable observable, Object data) {
        // A MessageEvent carries a new message, null or a receipt, and each case is handled
        // differently; a RefreshEvent always triggers a full reload.
        if (observable instanceof MessageEvent) {
            //收到新消息
            if (data instanceof TIMMessage || data == null) {
                // The instanceof-or-null check above makes this cast safe; because && binds
                // tighter than ||, a null msg skips the peer comparison entirely, and a message
                // whose peer matches but whose type differs is ignored.
                TIMMessage msg = (TIMMessage) data;
                //消息对象为空或为此会话的消息，刷新聊天界面
                if (msg == null || msg.getConversation().getPeer().equals(conversation.getPeer())
                        && msg.getConversation().getType() == conversation.getType()) {
                    view.showMessage(msg);
                    readMessages();
                }
            } else if (data instanceof TIMMessageReceipt) {
                // A receipt is handled as a revoke and lets the view redraw.
                view.showRevokeMessage();
            }
        } else if (observable instanceof RefreshEvent) {
            /**
             * 消息刷新事件，清空后重新拉取消息
             */
            view.clearAllMessage();
            // Reloads from the newest page after the view was emptied.
            getMessage(null);
        }
    }

    /**
     * 获取消息
     */
    public void getMessage(@Nullable TIMMessage message) {
        // A call made while a fetch is pending returns at once and does nothing.
        if (!isGetingMessage) {
            isGetingMessage = true;
        } else {
            return;
        }
        if (conversation == null) {
            conversation = TIMManager.getInstance().getConversation(type, identify);
        }
        TIMConversationExt timConversationExt = new TIMConversationExt(conversation);
        // A null message asks for the newest twenty; passing the oldest message already shown asks
        // for the twenty before it.
        timConversationExt.getMessage(LAST_MESSAGE_NUM, message, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                // Clearing the flag lets a later call retry; the failure only goes to the log.
                MessageChatPresenter.this.isGetingMessage = false;
                //错误码 code 和错误描述 desc，可用于定位请求失败原因
                Log.e(TAG, "get message error" + desc);
            }

            @Override
            public void onSuccess(List<TIMMessage> msgs) {
                // The whole page is handed to the view in one call.
                MessageChatPresenter.this.isGetingMessage = false;
                view.showMessage(msgs);
            }
        });

    }

    /**
     * 显示消息的发送者的名称
     *
     * @param sessid 用户id
     */
    public void showMessageName(String sessid) {
        // The profile lookup takes a list, so the single id is wrapped in one.
        List<String> users = new ArrayList<>();
        users.add(sessid);
        TIMFriendshipManager.getInstance().getUsersProfile(users, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int i, String s) {
                // Null tells the view that the lookup failed.
                view.showMessageName(null);
            }

            @Override
            public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                view.showMessageName(timUserProfiles);
            }
        });
    }

    /**
     * 通过Conversation去设置消息已读
     */
    public void readMessages() {
        TIMConversationExt timConversationExt = new TIMConversationExt(conversation);
        // No message is given, so the call applies to the conversation as a whole; failures are
        // ignored and the view is only told about success.
        timConversationExt.setReadMessage(null, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess() {
                view.showReadSuccess();
            }
        });
    }

    //根据路径上传图片
    public void uploadFile(String path, Activity activity) {
        File file = new File(path);
        // The file is sent as one multipart part named "file", using its own file name.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file.getAbsoluteFile());
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        HomeNet.getHomeApi().uploadFile(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<UpLoadFileBean>>(activity, false) {


                    @Override
                    public void onSuccess(BasisBean<UpLoadFileBean> t) {
                        TIMMessage mMessage = new TIMMessage();
                        TIMMessageOfflinePushSettings settings = new TIMMessageOfflinePushSettings();
                        // Offline push follows mChatNotice; the description text is fixed.
                        settings.setEnabled(mChatNotice);
                        settings.setDescr("发来了一条消息");    //离线推送描述
                        TIMMessageOfflinePushSettings.AndroidSettings androidSettings = new TIMMessageOfflinePushSettings.AndroidSettings();
                        androidSettings.setTitle(mTitle);  //标题
                        androidSettings.setNotifyMode(TIMMessageOfflinePushSettings.NotifyMode.Custom);//自定义通知方式
                        settings.setAndroidSettings(androidSettings);
                        TIMMessageOfflinePushSettings.IOSSettings iosSettings = new TIMMessageOfflinePushSettings.IOSSettings();
                        iosSettings.setBadgeEnabled(true);   //设置角标数
                        iosSettings.setSound("/path/to/sound/file");
                        settings.setIosSettings(iosSettings);
                        mMessage.setOfflinePushSettings(settings);
                        TIMCustomElem timCustomElem = new TIMCustomElem();
                        ImageMessageElem imageMessageElem = new ImageMessageElem();
                        UpLoadFileBean data = t.getResponse();
                        UpLoadFileBean.ResultBean result = data.getResult();
                        // When the server returns no result, the element keeps its default fields
                        // but is still serialized and posted.
                        if (result != null) {
                            imageMessageElem.type = 91;
                            imageMessageElem.height = result.getImageHeight();
                            imageMessageElem.width = result.getImageWidth();
                            imageMessageElem.size = result.getSize();
                            imageMessageElem.url = result.getAbsoluteFilePath();
                            imageMessageElem.md5 = result.getMd5();
                        }
                        String json = new Gson().toJson(imageMessageElem);
                        // The Gson JSON of the element, encoded with the platform default charset,
                        // becomes the custom payload.
                        timCustomElem.setExt(json.getBytes());
                        //向消息中添加一个TIMCustomElem消息元素
                        if (mMessage.addElement(timCustomElem) == 0) {
                            //将构造好的消息发送出去
                            RxBus.get().post(mMessage);
                            RxBus.get().post(mHaveReceiveGift);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Runs after the base error handling and shows a short failure toast.
                        NetUtil.getShortToastByString("发送图片失败");
                    }
                });
    }

    /**
     * Only read while building upload messages, so call it before uploadFile.
     */
    public void setTitle(String title) {
        this.mTitle = title;
    }

    /**
     * Sends the reply state for matchId and passes the server's boolean bean to the view.
     */
    public void replyWechat(BaseActivity activity, String matchId, int state) {
        HomeNet.getHomeApi().replyWechat(state, matchId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, true) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> t) {
                        view.showReplyResult(t.getResponse());
                    }
                });
    }

    /**
     * The list of pending items from the server goes to showUnprocessedt.
     */
    public void getUnprocessedWechat(BaseActivity activity) {
        HomeNet.getHomeApi().getUnprocessedWechat()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<UnprocessedBean>>(activity, true) {
                    @Override
                    public void onSuccess(BasisBean<UnprocessedBean> t) {
                        view.showUnprocessedt(t.getResponse());
                    }
                });
    }

    /**
     * This method and the three after it differ only in the endpoint they call. All four report to
     * showDynamicOtherResult, so the view cannot tell which one answered.
     */
    public void getDynamicOther(int id, int dynamicId, Activity activity) {
        HomeNet.getHomeApi().getDynamicOther(id, dynamicId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<NewDynamicBean>>(activity, true) {
                    @Override
                    public void onSuccess(BasisBean<NewDynamicBean> t) {
                        view.showDynamicOtherResult(t.getResponse());
                    }

                    // Only delegates to the base handler.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Same flow as getDynamicOther, but calls the topic endpoint.
     */
    public void getTopicOther(int id, int dynamicId, Activity activity) {
        HomeNet.getHomeApi().getTopicOther(id, dynamicId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<NewDynamicBean>>(activity, true) {
                    @Override
                    public void onSuccess(BasisBean<NewDynamicBean> t) {
                        view.showDynamicOtherResult(t.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Same flow as getDynamicOther, but calls the article endpoint.
     */
    public void getArticleOther(int id, int dynamicId, Activity activity) {
        HomeNet.getHomeApi().getArticleOther(id, dynamicId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<NewDynamicBean>>(activity, true) {
                    @Override
                    public void onSuccess(BasisBean<NewDynamicBean> t) {
                        view.showDynamicOtherResult(t.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Same flow as getDynamicOther, but calls the video endpoint.
     */
    public void getVideoOther(int id, int dynamicId, Activity activity) {
        HomeNet.getHomeApi().getVideoOther(id, dynamicId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<NewDynamicBean>>(activity, true) {
                    @Override
                    public void onSuccess(BasisBean<NewDynamicBean> t) {
                        view.showDynamicOtherResult(t.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
