/*
 * Declares an empty subclass of JPush's JCommonService, inheriting all of its behaviour unchanged.
 */
package com.selrovio.pushlib.service

import cn.jpush.android.service.JCommonService

class PushService : JCommonService()
