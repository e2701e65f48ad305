/*
 * Turns incoming one-to-one IM messages into local notifications while the app is not in the
 * foreground. A single eagerly created instance registers with the MessageEvent observable, whose
 * updates carry TIMMessage objects into PushNotify. Peers above 10000 are treated as user chats:
 * the sender's profile is fetched asynchronously, and the notification names the sender by remark,
 * nickname or identifier. Other peers carry a custom element whose JSON extension supplies the
 * title, the text and an optional topic or activity id, and per-peer preference switches can
 * suppress them. Each notification goes out through a fresh NotificationUtils with random channel
 * and notification ids.
 */
package com.selvitec.project.mmy.tim;

import android.app.NotificationManager;
import android.content.Context;
import android.util.Log;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.selvitec.project.mmy.tim.event.MessageEvent;
import com.selvitec.project.mmy.tim.model.Message;
import com.selvitec.project.mmy.tim.model.MessageFactory;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.LogUtils;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Random;

import org.json.JSONObject;

public class PushUtil implements Observer {
    private final int pushId = 1;
    private static int pushNum = 0;

    /**
     * Created when the class loads, so the observer registration in the constructor happens
     * exactly once.
     */
    private static PushUtil instance = new PushUtil();

    private PushUtil() {
        MessageEvent.getInstance().addObserver(this);
    }

    public static PushUtil getInstance() {
        return instance;
    }

    private static final String TAG = PushUtil.class.getSimpleName();

    private void PushNotify(TIMMessage msg) {
        // Group and system conversations return here, so only C2C messages can produce a
        // notification.
        if (null == msg ||
                msg.getConversation().getType() != TIMConversationType.C2C) return;
        //如果程序在前台，则不需要推送
        if (!Foreground.get().isForeground() && !msg.isSelf()) {
            // One-element arrays let the anonymous profile callback write the sender and content,
            // because captured locals must be effectively final.
            String  senderStr[] = new String[1];
            String contentStr[] = new String[1];
            Message message = MessageFactory.getMessage(msg);
            if (message != null) {
                int dst = DensityUtil.parseInt(message.getMessage().getConversation().getPeer());
                // The peer id, parsed as an int, picks the path. For example, peer 10001 takes the
                // profile lookup path and peer 1000 takes the custom-element path.
                if(dst > 10000){
                    if(SPUtil.getBoolean(UiUtil.getContext(), "KEY_CHAT_NOTICE", true)){
                        List<String> user = new ArrayList<>();
                        //填写需要拉取资料的用户id
                        user.add(message.getMessage().getConversation().getPeer());
                        // The lookup is asynchronous, so the notification is posted from
                        // onSuccess. On error nothing is shown.
                        TIMFriendshipManager.getInstance().getUsersProfile(user, new TIMValueCallBack<List<TIMUserProfile>>() {
                            @Override
                            public void onError(int i, String s) {
                            }

                            @Override
                            public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                                //当前列表仅有需要拉取资料的一个用户，所以返回列表只有一条数据
                                TIMUserProfile timUserProfile = timUserProfiles.get(0);
                                // The fallback order is a non-empty remark, then a non-empty
                                // nickname, then the identifier.
                                if(!"".equals(timUserProfile.getRemark())){
                                    senderStr[0] =timUserProfile.getRemark();
                                }else{
                                    if(!"".equals(timUserProfile.getNickName())){
                                        senderStr[0] = timUserProfile.getNickName();
                                    }else{
                                        senderStr[0] = timUserProfile.getIdentifier();
                                    }
                                }
                                contentStr[0] = "发来了一条消息";
                                Log.d(TAG, "recv msg " + contentStr[0]);

                                NotificationUtils notificationUtils = new NotificationUtils(UiUtil.getContext());
                                // Channel and notification ids are each drawn from 0 to 999. Two
                                // posts that draw the same notification id share one slot, and the
                                // later one replaces the earlier.
                                notificationUtils.setNotificationChannel(String.valueOf(new Random().nextInt(1000)), senderStr[0]);
                                notificationUtils.setNotificationContent(new Random().nextInt(1000), contentStr[0]);
                                notificationUtils.sendNotification(senderStr[0],contentStr[0], 0, 0);
                            }
                        });
                    }
                } else {
                    int topicId = 0;
                    int activityId = 0;
                    //过滤互动推送
                    if((SPUtil.getBoolean(UiUtil.getContext(), "KEY_INTERACT_NOTICE", true)) || dst != 1004 ){
                        //过滤系统推送
                        if((SPUtil.getBoolean(UiUtil.getContext(), "KEY_SYSTEM_NOTICE", true)) || dst != 1000){
                            //过滤广场推送
                            if((SPUtil.getBoolean(UiUtil.getContext(), "KEY_SQUARE_NOTICE", true)) || dst != 1003){
                                try {
                                    // Expects the first element to be a custom element. A failed
                                    // cast or invalid JSON lands in the catch, which substitutes
                                    // fixed title and text. The ids stay 0 if the failure happens
                                    // before they are read.
                                    TIMCustomElem element = (TIMCustomElem)message.getMessage().getElement(0);
                                    String json = new String(element.getExt());
                                    String data = new String(element.getData());
                                    String soud = new String(element.getSound());
                                    LogUtils.e("json : " + json +"    ------  data : "+data+"    ------  soud : "+soud+"    ------  desc : "+element.getDesc());
                                    JSONObject jsonObject = new JSONObject(json);
                                    // optString gives an empty string and optInt gives 0 for
                                    // missing keys, so a payload without topicId or activityId
                                    // opens the main screen.
                                    String text = jsonObject.optString("text");
                                    String title = jsonObject.optString("title");
                                    topicId = jsonObject.optInt("topicId");
                                    activityId = jsonObject.optInt("activityId");
                                    senderStr[0] = title;
                                    contentStr[0] = text;
                                } catch (Exception e) {
                                    ThrowableExtension.printStackTrace(e);
                                    contentStr[0] = "您有一条新消息";
                                    senderStr[0] = "系统消息";

                                }
                                NotificationUtils notificationUtils = new NotificationUtils(UiUtil.getContext());
                                notificationUtils.setNotificationChannel(String.valueOf(new Random().nextInt(1000)),senderStr[0]);
                                notificationUtils.setNotificationContent(new Random().nextInt(1000), contentStr[0]);
                                notificationUtils.sendNotification(senderStr[0],contentStr[0],topicId,activityId);
                            }
                        }
                    }
                }
            }
        }
    }

    public static void resetPushNum() {
        pushNum = 0;
    }

    public void reset() {
        NotificationManager manager = (NotificationManager) UiUtil.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels the notification posted under pushId, which is 1, through the system
        // notification service.
        manager.cancel(pushId);
    }

    @Override
    public void update(Observable observable, Object data) {
        // Only updates from MessageEvent that carry a TIMMessage are handled. Any other observable
        // or payload is ignored.
        if (observable instanceof MessageEvent) {
            if (data instanceof TIMMessage) {
                TIMMessage msg = (TIMMessage) data;
                if (msg != null) {
                    PushNotify(msg);
                }
            }
        }
    }
}
