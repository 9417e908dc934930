// Replaces cn.jpush.android.api.NotificationMessage (JPush, not served): the fields of a notification message.
package cn.jpush.android.api;

public class NotificationMessage {
    public String msgId;
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;

    public NotificationMessage() {
    }

    public NotificationMessage(String msgId, String title, String content, String extras) {
        this.msgId = msgId;
        this.notificationTitle = title;
        this.notificationContent = content;
        this.notificationExtras = extras;
    }

    @Override
    public String toString() {
        return "NotificationMessage{msgId='" + msgId + "', notificationTitle='" + notificationTitle
                + "', notificationContent='" + notificationContent + "', notificationExtras='" + notificationExtras + "'}";
    }
}
