package com.selrovio.picopino.wxapi

import cn.jiguang.share.wechat.WeChatHandleActivity

/**
 * description: 接收微信分享回调、微信登录回调
 */
class WXEntryActivity : WeChatHandleActivity()
