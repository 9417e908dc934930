// Replaces cn.jpush.android.service.JPushMessageReceiver (JPush, not served): the callbacks an app receiver overrides.
package cn.jpush.android.service;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

/** Messages reach the callbacks through {@link cn.jpush.android.api.JPushDelivery}, not through broadcasts. */
public abstract class JPushMessageReceiver extends BroadcastReceiver {
    static final String CHANNEL_ID = "jpush_default";

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }

    public void onMessage(Context context, CustomMessage message) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onCommandResult(Context context, CmdMessage message) {
    }

    public boolean isNeedShowInAppMessage(Context context, NotificationMessage message, String tag) {
        return false;
    }

    public boolean isNeedShowNotification(Context context, NotificationMessage message, String tag) {
        return false;
    }

    public boolean onSspNotificationWillShow(Context context, NotificationMessage message, String tag) {
        return false;
    }

    /** The notification shown for a message: its title and content. */
    public Notification getNotification(Context context, NotificationMessage message) {
        if (context == null) {
            return new Notification();
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setAutoCancel(true);
        if (message != null) {
            builder.setContentTitle(message.notificationTitle).setContentText(message.notificationContent);
        }
        return builder.build();
    }
}
