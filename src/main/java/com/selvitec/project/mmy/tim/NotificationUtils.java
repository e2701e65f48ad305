/*
 * Builds and posts one status-bar notification that opens a topic detail, an activity detail or
 * the main screen when tapped, then may play the default notification sound and a short vibration.
 * Callers set the channel id and name and the content type before sending. The type also becomes
 * the notification id and the pending-intent request code. sendNotification picks the target
 * screen, registers the channel on Android 8.0 and later, builds the notification with the
 * platform or compat builder and posts it through a cached NotificationManager. Sound and
 * vibration each depend on a stored preference that defaults to on.
 */
package com.selvitec.project.mmy.tim;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;

import com.selvitec.project.mmy.MainActivity;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.module.home.activi.ActiviDetailActivity;
import com.selvitec.project.mmy.module.home.topic.TopicDetailActivity;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.UiUtil;

/**
 * 通知类
 */

public class NotificationUtils extends ContextWrapper {

    private  String mContent;
    private  int mType;
    /**
     * Set only by setNotificationContent, where it equals the type. If that method is never called
     * it stays 0, which then serves as both the notify id and the request code.
     */
    private  int mNotificationId;

    public static String CHANNEL_ID_MESSAGE = "channel_id_message";
    public static String INTENT_NOTIFICATION_TYPE = "intent_notification_type";
    public static String INTENT_NOTIFICATION_CONTENT = "intent_notification_content";

    public static int INTENT_TYPE_MESSAGE = 1;
    public static int INTENT_TYPE_URL = 2;

    public static String CHANNEL_ID_URL = "channel_id_url";

    private String mChannelId;
    private String mChannelName;
    private Context mContext;

    public NotificationUtils(Context context) {
        super(context);
        mContext = context;
        // Used when setNotificationChannel is not called before sending. On Android 8.0 and later
        // the notification then goes to a channel with this id.
        mChannelId = "default_id";
        mChannelName = "default_name";
    }

    public  void setNotificationChannel(String mChannelId, String mChannelName) {
        this.mChannelId = mChannelId;
        this.mChannelName = mChannelName;
    }

    public void setNotificationContent(int mType, String mContent) {
        this.mType = mType;
        this.mContent = mContent;
        // The type doubles as the notification id, so a later send with the same type replaces the
        // notification already shown under that id.
        mNotificationId = mType;
    }

    public void createNotificationChannel() {
        // Channels exist only from API 26. On older releases this does nothing, and urgency comes
        // from the priority set on the builder instead.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(mChannelId,
                    mChannelName,
                    NotificationManager.IMPORTANCE_HIGH);
            getManager().createNotificationChannel(channel);
        }
    }

    private NotificationManager manager;

    private NotificationManager getManager() {
        // Fetched on first use and cached, so every later call on this instance returns the same
        // manager.
        if (manager == null) {
            manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }
        return manager;
    }


    public void sendNotification(String title, String content, int topicId, int activityId) {
        Intent intent;
        PendingIntent pendingIntent  ;
        // The first nonzero id picks the target, so topicId wins over activityId. With both at
        // zero the main screen opens with result=1. For example, topicId 0 and activityId 7 open
        // the activity detail with shop_id 7.
        if(topicId!=0){
            intent = new Intent(UiUtil.getContext(),TopicDetailActivity.class);
            // CLEAR_TOP together with SINGLE_TOP reuses a detail screen already in the task and
            // clears the screens above it, rather than stacking a second copy.
            intent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("shop_id",topicId);
            // Each notification has its own request code, so its pending intent keeps its own extras.
            pendingIntent = PendingIntent.getActivity(UiUtil.getContext(), mNotificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }else if(activityId!=0){
            intent = new Intent(UiUtil.getContext(),ActiviDetailActivity.class);
            intent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("shop_id",activityId);
            pendingIntent = PendingIntent.getActivity(UiUtil.getContext(), mNotificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }else{
            intent=new Intent(UiUtil.getContext(),MainActivity.class);
            intent.putExtra("result",1);
            intent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
            pendingIntent = PendingIntent.getActivity(UiUtil.getContext(), mNotificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }


        Notification notification;
        if (Build.VERSION.SDK_INT >= 26) {
            // The builder must name a channel that exists, so the channel is registered right
            // before building. Registering an id that already exists does not reset that channel.
            createNotificationChannel();
            notification = new Notification.Builder(getApplicationContext(), mChannelId)
            .setContentTitle(title)
                    .setContentText(content)
                    .setSmallIcon(R.mipmap.icon)
                    .setContentIntent(pendingIntent)
                    .setTicker(title+":"+content)
                    .setWhen(System.currentTimeMillis())
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setAutoCancel(true)
                    .build();
        } else {
            notification = new NotificationCompat.Builder(getApplicationContext())
                    .setContentTitle(title)
                    .setContentText(content)
                    .setSmallIcon(R.mipmap.icon)
                    .setContentIntent(pendingIntent)
                    .setTicker(title+":"+content)
                    .setWhen(System.currentTimeMillis())
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setAutoCancel(true)
                    .build();
        }

        getManager().notify(mNotificationId, notification);

        // Both preferences default to true when never stored, so a user who has never changed them
        // gets both sound and vibration.
        if(SPUtil.getBoolean(UiUtil.getContext(), "KEY_SOUND_NOTICE", true)){
            playRing(mContext);
        }

        if(SPUtil.getBoolean(UiUtil.getContext(), "KEY_VIBRATION_NOTICE", true)){
            playVibrator(mContext);
        }
    }


    /**
     * 系统铃声
     *
     * @param context
     */
    public static void playRing(Context context) {
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        final Ringtone r = RingtoneManager.getRingtone(context, uri);
        // Playback is skipped when the ringtone lookup returns null or the tone is already
        // playing.
        if (r != null && !r.isPlaying()) {
            String deviceMan = android.os.Build.MANUFACTURER;
            r.play();
            if (deviceMan != null) {
                // A background thread waits 5 seconds and then stops the tone if it is still
                // playing, which limits how long a long default sound runs. The MANUFACTURER check
                // only decides whether this thread starts.
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            sleep(5000);
                            if (r.isPlaying()) {
                                r.stop();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
            }
        }
    }


    /**
     * 系统震动
     *
     * @param context
     */
    public static void playVibrator(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(VIBRATOR_SERVICE);
        if (vibrator != null) {
            // Timings are in milliseconds: wait 0, vibrate 180, pause 80, vibrate 120. A repeat
            // index of -1 plays the pattern once.
            long[] patter = {0, 180, 80, 120};
            vibrator.vibrate(patter, -1);
        }
    }
}
