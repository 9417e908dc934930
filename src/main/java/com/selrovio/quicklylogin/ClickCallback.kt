/*
 * Receives the login page's token, other-login and phone-login events.
 */
package com.selrovio.quicklylogin

interface ClickCallback {
    // 获取token回调
    fun getTokenSuccess(token: String)
    // 点击其他登录方式
    fun otherLogin(type: Int)
    // 点击手机登录
    fun phoneLogin()
}
