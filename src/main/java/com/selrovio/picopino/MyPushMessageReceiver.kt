/*
 * Handles JPush messages by parsing each message's extras JSON into NotifyExtrasData and acting on
 * its jumpType, jumpPlatform and linkTarget codes. Pass-through custom messages never open a
 * screen; they only forward followed-user dynamic updates to the UI as events on an
 * application-scoped EventBusCore. Opened notifications are routed to a web page or to an in-app
 * screen. The pushType field carries whatever the target needs: a JSON body, a user id or a link.
 * Targets that need extra data start HomeActivity first and then post an event carrying that data.
 */
package com.selrovio.picopino

import android.content.Context
import android.content.Intent

import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.NotificationMessage

import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.selrovio.commonlib.CommentDynamicDetailsEvent
import com.selrovio.commonlib.FollowUserDynamicEvent
import com.selrovio.commonlib.GsonUtils
import com.selrovio.commonlib.LogUtils
import com.selrovio.commonlib.WithdrawEvent
import com.selrovio.commonlib.bean.DynamicCommentLikePushBean
import com.selrovio.commonlib.bean.FollowUserPushBean
import com.selrovio.picopino.ui.activity.HomeActivity
import com.selrovio.picopino.ui.activity.MessageCenterActivity
import com.selrovio.picopino.ui.activity.UserPageActivity
import com.selrovio.picopino.ui.activity.WebViewActivity
import com.selrovio.picopino.vm.UserViewModel
import com.selrovio.pushlib.PushMessageReceiver

class MyPushMessageReceiver : PushMessageReceiver() {
    override fun onMessage(context: Context?, customMessage: CustomMessage?) {
        super.onMessage(context, customMessage)
        LogUtils.d("MyPushMessageReceiver","onMessage:${customMessage}")
        customMessage?.let {
            val extrasData = getExtrasData(it)
            extrasData?.let { data ->
                if (data.jumpType==NotifyExtrasData.JUMP_TYPE_NOT_JUMP){  //透传消息不跳转
                    // Because let is inline, this returns from onMessage itself, so no later check
                    // runs for a "0" jumpType.
                    return
                }
                // Both conditions must hold, e.g. jumpPlatform "native" with linkTarget "10"; any
                // other custom message is only logged.
                if (data.jumpPlatform==NotifyExtrasData.JUMP_PLATFORM_APP&&data.linkTarget==NotifyExtrasData.PUSH_FOLLOW_USER_DYNAMIC){  //跟随用户的动态更新，需要透传给UI层
                    updateFollowDynamic(data.pushType)
                }
            }

        }
    }

    /**
     * pushType holds the FollowUserPushBean as JSON here, not a type code.
     */
    private fun updateFollowDynamic(pushType: String){
        val followDynamicPushBean =
            GsonUtils.pares(pushType, FollowUserPushBean::class.java)
        val followUserDynamicEvent = FollowUserDynamicEvent(followDynamicPushBean)
        val eventBusCore = ApplicationScopeViewModelProvider.getApplicationScopeViewModel(
            EventBusCore::class.java
        )
        // The key is the event class name, the same scheme every post in this receiver uses, so
        // listeners must subscribe by that name.
        eventBusCore.postEvent(FollowUserDynamicEvent::class.java.name,followUserDynamicEvent,0L)
    }

    /**
     * Arrival is only logged; routing waits until the user opens the notification.
     */
    override fun onNotifyMessageArrived(
        context: Context?,
        notificationMessage: NotificationMessage?
    ) {
        super.onNotifyMessageArrived(context, notificationMessage)
        LogUtils.d("MyPushMessageReceiver","onNotifyMessageArrived:${notificationMessage}")
    }

    override fun onNotifyMessageOpened(context: Context?, notificationMessage: NotificationMessage?) {
        super.onNotifyMessageOpened(context, notificationMessage)
        LogUtils.d("MyPushMessageReceiver","onNotifyMessageOpened:${notificationMessage}")

        notificationMessage?.let {
            val extrasData = getExtrasData(it)
            extrasData?.let {
                if (it.jumpType==NotifyExtrasData.JUMP_TYPE_NOT_JUMP){  //不跳转
                    return
                }
                val jumpPlatform = it.jumpPlatform
                // With jumpPlatform "web", linkTarget "12" goes through HomeActivity and an event,
                // and any other target opens pushType as a page in WebViewActivity.
                if (jumpPlatform==NotifyExtrasData.JUMP_PLATFORM_WEB){
                    context?.let { it1 ->
                        if (it.linkTarget==NotifyExtrasData.LINK_TYPE_WITHDRAWAL_HISTORY){
                            jumpToWithdraw(it1,it.pushType)
                        }else{
                            jumpToWeb(it1,it.pushType)
                        }
                    }
                }else if (jumpPlatform==NotifyExtrasData.JUMP_PLATFORM_APP){
                    // A jumpPlatform other than "web" or "native", or a null context, ends with no
                    // jump.
                    context?.let { it1 ->
                        jumpToApp(it1,it.pushType,linkTarget = it.linkTarget)
                    }
                }
            }
        }
    }

    private fun jumpToApp(context: Context,pushType: String,linkTarget: String){
        // Codes are compared as exact strings; a code with no branch here, such as "10" or "11",
        // opens nothing.
        when(linkTarget){
            NotifyExtrasData.LINK_TYPE_HOME ->{
                jumpToHomePage(context)
            }
            NotifyExtrasData.LINK_TYPE_USER_PAGE -> {
                // An empty user id skips the jump rather than opening a page with no user.
                if (pushType.length>0) {
                    jumpToUserPage(context, pushType)
                }

            }
            NotifyExtrasData.LINK_TYPE_EXAMINE -> {
                jumpToExamine(context)
            }
            NotifyExtrasData.LINK_TYPE_LIKE ->{
                // The fragment name reaches MessageCenterActivity through its "data" extra, set in
                // jumpToMessageCenter.
                jumpToMessageCenter(context,"LikeAndCollectFragment")
            }
            NotifyExtrasData.LINK_TYPE_COMMENT ->{
                jumpToMessageCenter(context,"CommentListFragment")
            }
            NotifyExtrasData.LINK_TYPE_FOLLOW->{
                jumpToMessageCenter(context,"MessageFansListFragment")
            }
            NotifyExtrasData.LINK_TYPE_MOMENT_LIKE->{  //评论动态点赞消息
                jumpToDynamicCommentDetails(context,pushType)
            }
            NotifyExtrasData.LINK_TYPE_SYSTEM ->{
                jumpToMessageCenter(context,"MessageSystemListFragment")
            }
            NotifyExtrasData.LINK_TYPE_DYNAMIC_DETAIL ->{
                jumpToDynamicDetails(context,pushType)
            }
        }
    }

    private fun jumpToDynamicDetails(context: Context,pushType: String){
        //todo 跳转动态消息暂时不过去
    }

    private fun jumpToHomePage(context: Context){
        val intent = Intent(context, HomeActivity::class.java)
        // The context handed to a receiver need not be an Activity, so each start here asks for a
        // new task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    //跳转个评论点赞动态
    private fun jumpToDynamicCommentDetails(context: Context,pushType: String){
        try {
            // Parsing runs before the home jump, so a payload that fails to parse also skips
            // HomeActivity and the event.
            val dynamicCommentLikePushBean =  GsonUtils.pares(pushType, DynamicCommentLikePushBean::class.java)
            // HomeActivity is started before posting, so the event is sent once the home screen
            // has been launched.
            jumpToHomePage(context)
            val commentDynamicDetailsEvent = CommentDynamicDetailsEvent(dynamicCommentLikePushBean)
            val eventBusCore = ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
            eventBusCore.postEvent(CommentDynamicDetailsEvent::class.java.name, commentDynamicDetailsEvent, 0L)
        }catch (e:Exception){

        }
    }

    //跳转提现记录
    private fun jumpToWithdraw(context: Context,link:String){
        try {
            jumpToHomePage(context)
            // Unlike the comment-like case, the link is wrapped as is, with no parsing.
            val withdrawEvent = WithdrawEvent(link)
            val eventBusCore = ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
            eventBusCore.postEvent(WithdrawEvent::class.java.name, withdrawEvent, 0L)
        }catch (e:Exception){
        }
    }

    /**
     * Opens the current user's own page in review mode; userId is null when no user is stored in
     * the database.
     */
    private fun jumpToExamine(context: Context){
        val intent = Intent(context, UserPageActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("isMe",true)
        intent.putExtra("userId", UserViewModel.getInstance().userByDB?.attr?.customerId?.toString())
        intent.putExtra("isExamine",true)
        context.startActivity(intent)
    }

    private fun jumpToUserPage(context: Context,userId:String){
        val intent = Intent(context, UserPageActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // For example, a stored customerId of 42 and a pushed "42" give isMe true; with no stored
        // user the null never equals the id, so isMe is false.
        intent.putExtra("isMe",UserViewModel.getInstance().userByDB?.attr?.customerId?.toString()==userId)
        intent.putExtra("userId", userId)
        context.startActivity(intent)
    }

    private fun jumpToMessageCenter(context: Context,fragmentName: String){
        val intent = Intent(context, MessageCenterActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("data",fragmentName)
        context.startActivity(intent)
    }

    private fun jumpToWeb(context: Context,pushType:String){
        WebViewActivity.start(context,pushType)
    }

    /**
     * Null or empty notificationExtras gives null, and callers then do nothing.
     */
    private fun getExtrasData(notificationMessage: NotificationMessage): NotifyExtrasData?{
        val extrasData = notificationMessage.notificationExtras
        var data: NotifyExtrasData? = null
        extrasData?.let {
            if (it.isNotEmpty()) {
                data = GsonUtils.pares(it, NotifyExtrasData::class.java)
            }
        }

        return data
    }

    /**
     * Same parsing as the notification overload, but it reads the custom message's extra field.
     */
    private fun getExtrasData(customMessage: CustomMessage): NotifyExtrasData?{
        val extrasData = customMessage.extra
        var data: NotifyExtrasData? = null
        extrasData?.let {
            if (it.isNotEmpty()) {
                data = GsonUtils.pares(it, NotifyExtrasData::class.java)
            }
        }

        return data
    }
}
