/*
 * Wraps the Umeng analytics and crash SDKs in one singleton. preInit registers the key and channel
 * before privacy consent, and init reports consent and starts collection. The remaining methods
 * forward sign-in, sign-off and custom error logs. Call preInit first and init only after the user
 * agrees.
 */
package com.selrovio.umenglibrary

import android.content.Context
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.umcrash.UMCrash

object UAPMManager {

    /**
     * 预初始化SDK，可在用户同意隐私政策之前调用（例如 Application 的 attachBaseContext 方法里）
     */
    fun preInit(context: Context) {
        val key = "UMENG_APP_KEY_PLACEHOLDER"
        val channelPico = "PICO"
        UMConfigure.preInit(context, key, channelPico)
    }

    /**
     * 正式初始化SDK：在用户同意了隐私政策之后调用
     */
    fun init(context: Context) {
        // Consent is reported as granted before init, so init runs with the policy already
        // accepted.
        UMConfigure.submitPolicyGrantResult(context, true)
        UMConfigure.init(
            context, "UMENG_APP_KEY_PLACEHOLDER",
            "PICO",
            0, ""
        )
        UMCrash.setAppVersion("1.0.2", "release", "1")
        // AUTO lets the SDK collect page views without manual page calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        UMConfigure.setLogEnabled(false)
    }

    /**
     * 登录
     */
    fun userLogin(userId: Int, platFrom: String = "PICO") {
        // The Int id is sent as text, and the default platform matches the "PICO" channel used at
        // init.
        MobclickAgent.onProfileSignIn(userId.toString(), platFrom)
    }

    /**
     * 登出
     */
    fun userOutLogin() {
        MobclickAgent.onProfileSignOff()
    }

    /**
     * 主动上报异常信息
     */
    fun commitCrash(error: String) {
        UMCrash.generateCustomLog(error, "CustomException")
    }
}
