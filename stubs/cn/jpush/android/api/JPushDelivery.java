// Stand-in only (no such class in JPush, which is not served): what the JPush stand-in recorded, and delivery of
// messages to an app receiver the way the SDK would, for tests and runs without a push server.
package cn.jpush.android.api;

import android.content.Context;

import cn.jpush.android.service.JPushMessageReceiver;

public final class JPushDelivery {
    private JPushDelivery() {
    }

    public static String getAlias(Context context) {
        return JPushInterface.prefs(context).getString(JPushInterface.KEY_ALIAS, null);
    }

    public static boolean isPushOn(Context context) {
        return JPushInterface.prefs(context).getBoolean(JPushInterface.KEY_PUSH_ON, false);
    }

    public static void setPushOn(Context context, boolean on) {
        JPushInterface.prefs(context).edit().putBoolean(JPushInterface.KEY_PUSH_ON, on).apply();
    }

    /** The user tapped a notification: the receiver gets onNotifyMessageOpened. */
    public static void deliverNotificationOpened(Context context, Class<? extends JPushMessageReceiver> receiverClass,
                                                 NotificationMessage message) {
        newReceiver(receiverClass).onNotifyMessageOpened(context, message);
    }

    /** A notification arrived: the receiver gets onNotifyMessageArrived. */
    public static void deliverNotificationArrived(Context context, Class<? extends JPushMessageReceiver> receiverClass,
                                                  NotificationMessage message) {
        newReceiver(receiverClass).onNotifyMessageArrived(context, message);
    }

    /** A custom (pass-through) message arrived: the receiver gets onMessage. */
    public static void deliverCustomMessage(Context context, Class<? extends JPushMessageReceiver> receiverClass,
                                            CustomMessage message) {
        newReceiver(receiverClass).onMessage(context, message);
    }

    private static JPushMessageReceiver newReceiver(Class<? extends JPushMessageReceiver> receiverClass) {
        try {
            return receiverClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot construct " + receiverClass.getName(), e);
        }
    }
}
