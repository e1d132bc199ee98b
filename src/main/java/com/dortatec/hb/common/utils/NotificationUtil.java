/*
 * Manages the app's status-bar notifications on a single channel. createAppNotificationChannel
 * registers CHANNEL_ID on Android O and later, and showNotification posts to that channel, so the
 * channel has to be created before posting there. isNotificationEnabled checks whether the app may
 * post, and openNotificationSetting sends the user to the channel's system settings when the
 * channel has been turned off. All system services come from the BaseApp singleton.
 */
package com.dortatec.hb.common.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.widget.RemoteViews;

import com.blankj.utilcode.util.LogUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.base.BaseApp;
import com.dortatec.hb.ui.activity.HomeActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 状态栏通知相关工具类
 */
public class NotificationUtil {

    /**
     * Names of the hidden AppOpsManager field and method that isNotificationEnabled reads through
     * reflection.
     */
    private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";

    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";

    public static final String CHANNEL_ID = "notification";

    /**
     * User-visible channel name shown in the system notification settings.
     */
    public static final String CHANNEL_NAME = "推送消息";

    /**
     * 创建应用的通知渠道
     */
    @SuppressLint("WrongConstant")
    public static void createAppNotificationChannel() {
        // Channels exist only from API 26; on older versions nothing is created. HIGH importance
        // allows heads-up display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private static void createNotificationChannel(String channelId, String channelName, int importance) {
        // Registering an id that already exists does not reset an importance the user has changed.
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);

        NotificationManager noti = (NotificationManager) BaseApp.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        if (null == noti) {
            LogUtils.e("创建通知渠道[" + channelId + "]失败");

            return;
        }

        noti.createNotificationChannel(channel);
    }

    public static void showNotification(String title, String content) {
        NotificationManager noti = (NotificationManager) BaseApp.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);

        Intent newIntent = new Intent(BaseApp.getInstance(), HomeActivity.class);
        newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_CANCEL_CURRENT cancels any earlier PendingIntent of the same
        // shape, so only the newest one stays valid; a tap opens HomeActivity in a new task.
        PendingIntent picIntent = PendingIntent.getActivity(
                BaseApp.getInstance(),
                0,
                newIntent,
                PendingIntent.FLAG_CANCEL_CURRENT);


        // The custom heads-up layout shows only the content text; the title is not set on it.
        RemoteViews remoteViews = new RemoteViews(BaseApp.getInstance().getPackageName(), R.layout.layout_heads_up_notification);
        remoteViews.setTextViewText(R.id.content, content);

        // ~0 sets every default flag (sound, vibration and lights), and auto-cancel removes the
        // notification when it is tapped.
        Notification notification = new NotificationCompat.Builder(BaseApp.getInstance(), CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(content)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_logo)
                .setColor(Color.parseColor("#EAA935"))
                .setContentIntent(picIntent)
                .setDefaults(~0)
                .setAutoCancel(true)
                .build();

        // Priority and the heads-up view are set on the built object's fields; PRIORITY_MAX
        // matters before O, where channel importance does not apply.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notification.priority = Notification.PRIORITY_MAX;
            notification.headsUpContentView = remoteViews;
        }

        // Without a notification manager the notification is only logged, not shown.
        if (null == noti) {
            LogUtils.e("显示通知[" + title + "]失败");

            return;
        }

        // The fixed id 1 makes each new notification replace the previous one.
        noti.notify(1, notification);
    }

    /**
     * 检查通知开关是否开启
     */
    @SuppressLint("NewApi")
    public static boolean isNotificationEnabled() {
        AppOpsManager mAppOps = (AppOpsManager) BaseApp.getInstance().getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = BaseApp.getInstance().getApplicationInfo();
        String pkg        = BaseApp.getInstance().getPackageName();
        int uid           = appInfo.uid;

        try {
            Class<?> mAppOpsManagerClass = Class.forName(AppOpsManager.class.getName());
            // checkOpNoThrow(op, uid, package) is looked up by name and called through reflection.
            Method   checkOpNoThrowMethod = mAppOpsManagerClass.getMethod(CHECK_OP_NO_THROW, int.class, int.class, String.class);
            Field    field                = mAppOpsManagerClass.getDeclaredField(OP_POST_NOTIFICATION);

            // OP_POST_NOTIFICATION is static, so the argument passed to get is ignored.
            int value = (int) field.get(Integer.class);
            // True only for MODE_ALLOWED; any other mode returns false.
            return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("判断通知开关是否开启异常：" + e.getMessage());
        }
        
        // Reached only when the reflective check throws.
        return NotificationManagerCompat.from(BaseApp.getInstance()).areNotificationsEnabled();
    }

    /**
     * 引导到系统通知渠道设置页面
     */
    public static void openNotificationSetting() {
        NotificationManager noti = (NotificationManager) BaseApp.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        if (null == noti) {
            return;
        }

        // Acts only on O and later, and only when the user has set the channel's importance to
        // NONE; otherwise nothing happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = noti.getNotificationChannel(CHANNEL_ID);
            if (channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                // Channel settings action with the app package and channel id as extras, so the
                // system opens this channel's own page.
                Intent intent = new Intent("android.settings.CHANNEL_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", BaseApp.getInstance().getPackageName());
                intent.putExtra("android.provider.extra.CHANNEL_ID", channel.getId());

                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                BaseApp.getInstance().startActivity(intent);

                Helper.showToast(R.string.open_notification_setting);
            }
        }
    }
}
