/*
 * Receives JPush callbacks and logs each one through LogUtils. Most overrides call the superclass
 * first, so the SDK's default handling still runs. onNotifyMessageArrived and the three Boolean
 * display hooks skip the superclass call. The Boolean hooks all return false, and getNotification
 * hands back the superclass's notification unchanged.
 */
package com.selrovio.pushlib

import android.app.Notification
import android.content.Context

import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver

import com.selrovio.commonlib.LogUtils

/**
 * 接收极光推送消息的广播接收者
 */
open class PushMessageReceiver : JPushMessageReceiver() {
    /**
     * Delivers the outcome of the alias calls in PushSDK.register and turnOffPush; the message
     * carries the sequence number that was passed to those calls.
     */
    override fun onAliasOperatorResult(context: Context?, message: JPushMessage?) {
        super.onAliasOperatorResult(context, message)
        LogUtils.d("PushMessageReceiver", "onMessage:${message}")
    }

    //接收到自定义消息，调用
    override fun onMessage(context: Context?, message: CustomMessage?) {
        super.onMessage(context, message)
        LogUtils.d("PushMessageReceiver", "onMessage:${message}")
    }

    //推送的消息送达，调用
    override fun onNotifyMessageArrived(p0: Context?, p1: NotificationMessage?) {
        // With no superclass call, arrival is only logged in this override.
        LogUtils.d("PushMessageReceiver", "onNotifyMessageArrived:${p1}")
    }


    //点击推送的通知打开app调用
    override fun onNotifyMessageOpened(p0: Context?, p1: NotificationMessage?) {
        super.onNotifyMessageOpened(p0, p1)
        LogUtils.d("PushMessageReceiver", "onNotifyMessageOpened:${p1}")

    }

    //执行命令返回结果，调用
    override fun onCommandResult(p0: Context?, p1: CmdMessage?) {
        super.onCommandResult(p0, p1)
        LogUtils.d("PushMessageReceiver", "onCommandResult:${p1}")

    }

    //自己处理前台展示消息
    override fun isNeedShowInAppMessage(p0: Context?, p1: NotificationMessage?, p2: String?): Boolean {
        LogUtils.d("PushMessageReceiver", "isNeedShowInAppMessage\n p1:${p1}\n p2${p2}")
        // Returns false for every message, so the answer never depends on p1 or p2.
        return false
    }

    //自己处理通知展示消息 返回true 将不会在通知栏展示 完全由开发者控制
    override fun isNeedShowNotification(p0: Context?, p1: NotificationMessage?, p2: String?): Boolean {
        LogUtils.d("PushMessageReceiver", "isNeedShowNotification\n p1:${p1}\n p2${p2}")
        // Returning false for every message keeps notification-bar display with the SDK instead of
        // taking it over here.
        return false
    }

    override fun onSspNotificationWillShow(p0: Context?, p1: NotificationMessage?, p2: String?): Boolean {
        LogUtils.d("PushMessageReceiver", "onSspNotificationWillShow\n p1:${p1}\n p2${p2}")

        // Returns false for every message, the same as the two hooks above.
        return false
    }

    //自定义通知，调用
    override fun getNotification(p0: Context?, p1: NotificationMessage?): Notification {
        LogUtils.d("PushMessageReceiver", "onSspNotificationWillShow\n p1:${p1}")
        // No custom notification is built; the superclass result is returned as is.
        val notification = super.getNotification(p0, p1)
        return notification
    }

}
