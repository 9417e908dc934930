/*
 * Gathers JPush registration and aliasing, plus JShare WeChat login and link sharing, in one
 * singleton. init has to run first, because it registers the push token and gives JShare the
 * WeChat credentials that authorize, clearWechatAuthorize and shareLink depend on. register and
 * turnOffPush set and delete a JPush alias and use userId as the sequence number. Login and
 * sharing check that the WeChat package is installed. Results come back through callbacks, toasts
 * or logs. shareLink downloads the cover image with Glide and only then passes the finished params
 * to share.
 */
package com.selrovio.pushlib

import android.content.Context
import android.graphics.drawable.Drawable

import cn.jiguang.share.android.api.AuthListener
import cn.jiguang.share.android.api.JShareInterface
import cn.jiguang.share.android.api.PlatActionListener
import cn.jiguang.share.android.api.PlatformConfig
import cn.jiguang.share.android.api.Platform
import cn.jiguang.share.android.api.ShareParams
import cn.jiguang.share.android.model.BaseResponseInfo
import cn.jiguang.share.android.model.UserInfo
import cn.jiguang.share.wechat.Wechat
import cn.jiguang.share.wechat.WechatMoments
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.ups.JPushUPSManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.selrovio.commonlib.LogUtils
import com.selrovio.commonlib.isInstallApp
import com.selrovio.commonlib.showToast

import java.io.File
import java.util.HashMap

/**
 * description: 推送、微信登录、分享功能
 */
object PushSDK {

    fun init(context: Context) {
        JPushInterface.setDebugMode(false)
        // The token result is only logged; the registration ID is read later through
        // getRegistrationId.
        JPushUPSManager.registerToken(context, "YOUR_JPUSH_APP_KEY", null, null) { result ->
            LogUtils.d("PushSDK", "register:$result")
        }

        val config = PlatformConfig()
        // JShare's WeChat platform needs this app ID and secret before getUserInfo,
        // removeAuthorize or share can work.
        config.setWechat("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET")
        JShareInterface.init(context, config)
    }

    fun register(context: Context, userId: Int, userPhone: String) {
        // JPush takes userId as the sequence number and userPhone as the alias; the result arrives
        // asynchronously in onAliasOperatorResult with that same sequence.
        JPushInterface.setAlias(context, userId, userPhone)
    }

    fun getRegistrationId(context: Context): String {
        val registrationID = JPushInterface.getRegistrationID(context)
        return registrationID
    }

    fun clearBagNum(){

    }

    fun turnOnPush(context: Context) {
        // The result callback is empty, so callers get no outcome.
        JPushUPSManager.turnOnPush(context) {

        }
    }

    fun turnOffPush(context: Context, userId: Int) {

        // Removes the alias that register set and passes userId again as the sequence number, so
        // the result can be matched to the request.
        JPushInterface.deleteAlias(context, userId)

    }

    fun authorize(context: Context, onComplete: (openId: String, nickName: String) -> Unit, onError: () -> Unit) {
        // If WeChat is not installed, shows a toast and calls onError instead of starting
        // authorization.
        if (!context.isInstallApp("com.tencent.mm")) {
            context.getString(com.selrovio.reslib.R.string.please_install_wechat).showToast()
            onError.invoke()
            return
        }
        // Authorizes with WeChat if needed and then fetches the profile; the listener methods run
        // later, asynchronously.
        JShareInterface.getUserInfo(Wechat.Name, object : AuthListener {

            override fun onComplete(p0: Platform?, p1: Int, p2: BaseResponseInfo?) {
                LogUtils.d("authorizeTest", "onComplete:code:$p1,info$p2")
                // 8：获取用户信息的回调
                if (p1 == 8) {
                    // Other action codes that reach onComplete call neither callback. The cast
                    // assumes that code 8 always carries a UserInfo.
                    val userInfo = p2 as UserInfo
                    val openid = userInfo.openid
                    val name = userInfo.name
                    onComplete.invoke(openid, name)
                }

            }

            override fun onCancel(p0: Platform?, p1: Int) {
                LogUtils.d("authorizeTest", "onCancel:$p1")
                // Cancellation is reported to the caller the same way as failure.
                onError.invoke()

            }

            override fun onError(p0: Platform?, p1: Int, p2: Int, p3: Throwable?) {
                LogUtils.d("authorizeTest", "onError:$p1")
                onError.invoke()

            }
        })

    }

    fun clearWechatAuthorize() {
        // Drops JShare's stored WeChat authorization; every outcome is only logged, so the caller
        // learns nothing back.
        JShareInterface.removeAuthorize(Wechat.Name, object : AuthListener {
            override fun onComplete(p0: Platform?, p1: Int, p2: BaseResponseInfo?) {
                LogUtils.d("authorizeTest", "removeAuthorize onComplete:code:$p1,info$p2")

            }

            override fun onCancel(p0: Platform?, p1: Int) {
                LogUtils.d("authorizeTest", "removeAuthorize onCancel:code:$p1")

            }

            override fun onError(p0: Platform?, p1: Int, p2: Int, p3: Throwable?) {
                LogUtils.d("authorizeTest", "removeAuthorize onError:code:$p1,info$p2")

            }
        })
    }

    fun shareLink(context: Context, url: String, title: String, text: String, imageUrl: String, platformType: PlatformType) {
        if (!context.isInstallApp("com.tencent.mm")) {
            context.getString(com.selrovio.reslib.R.string.please_install_wechat).showToast()
        }
        // QQ and QQ_ZONE map to null, so nothing is shared for them.
        val platform = when (platformType) {
            PlatformType.WECHAT -> {
                Wechat.Name
            }
            PlatformType.WECHAT_MOMENTS -> {
                WechatMoments.Name

            }


            else -> {
                null
            }
        }
        if (platform != null) {
            val shareParams = ShareParams()
            shareParams.setUrl(url)
            shareParams.setText(text)
            shareParams.setTitle(title)
            shareParams.setImageUrl(imageUrl)

            // 3：网页链接分享
            shareParams.shareType = 3

            // 先下载封面图到本地，再以本地路径分享
            Glide.with(context).asFile().load(imageUrl).into(object : CustomTarget<File>() {
                override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                    // Adds the downloaded cache file's path to params that already hold imageUrl.
                    shareParams.imagePath = resource.path
                    share(shareParams, platform)
                }


                // Nothing needs releasing, because the File is used only once, inside
                // onResourceReady.
                override fun onLoadCleared(placeholder: Drawable?) {

                }

            })
        }

    }

    /**
     * internal makes it usable across the module; shareLink calls it only after the cover image
     * has been downloaded.
     */
    internal fun share(shareParams: ShareParams, platformName: String) {
        // Success shows a toast; errors and cancellations are only logged and never reach the
        // caller.
        JShareInterface.share(platformName, shareParams, object : PlatActionListener {
            override fun onComplete(p0: Platform?, p1: Int, p2: HashMap<String, Any>?) {
                "分享成功".showToast()
            }

            override fun onError(p0: Platform?, p1: Int, p2: Int, p3: Throwable?) {
                LogUtils.d("分享失败： p1:$p1 p2:$p2")
            }

            override fun onCancel(p0: Platform?, p1: Int) {
                LogUtils.d("分享取消： p1:$p1")

            }

        })
    }


}
