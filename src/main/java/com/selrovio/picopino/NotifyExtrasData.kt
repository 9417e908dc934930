/*
 * Holds the routing fields parsed from a push's extras JSON, together with the string codes the
 * receiver compares them against. Every field is a String matched by exact equality. For example,
 * jumpType "0" stops any jump, and jumpPlatform must be exactly "web" or "native" to route.
 */
package com.selrovio.picopino

data class NotifyExtrasData(
    val jumpPlatform:String,  //跳转平台 web：跳转到网页 native：跳转到APP内部
    val jumpType:String,   //是否跳转 模板安卓平台的消息 跳转 0：否  1:是
    val linkTarget:String,
    val pushType:String
){
    companion object{
        const val LINK_TYPE_HOME="1"
        const val LINK_TYPE_USER_PAGE="2"
        const val LINK_TYPE_DYNAMIC_DETAIL="3"
        const val LINK_TYPE_EXAMINE="4" //审核中心
        const val LINK_TYPE_LIKE="5"
        const val LINK_TYPE_COMMENT="6"
        const val LINK_TYPE_FOLLOW="7"
        const val LINK_TYPE_SYSTEM="8"
        const val LINK_TYPE_MOMENT_LIKE="9"
        const val LINE_TYPE_WALLET="11"
        const val LINK_TYPE_WITHDRAWAL_HISTORY="12"
        const val LINK_TYPE_WEB_URL="99" //跳转网页
        const val JUMP_TYPE_IS_JUMP="1"  //模板安卓平台的消息 跳转  1:是
        const val JUMP_TYPE_NOT_JUMP="0" //模板安卓平台的消息 跳转 0：否
        const val JUMP_PLATFORM_WEB="web"
        const val JUMP_PLATFORM_APP="native"
        const val PUSH_FOLLOW_USER_DYNAMIC="10"  //关注的用户动态更新推送 透传给UI
    }
}
