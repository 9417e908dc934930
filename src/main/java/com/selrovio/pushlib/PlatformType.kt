/*
 * Share targets passed to PushSDK.shareLink, which acts only on the two WeChat values.
 */
package com.selrovio.pushlib

enum class PlatformType {
    WECHAT,
    WECHAT_MOMENTS,
    QQ,
    QQ_ZONE
}
