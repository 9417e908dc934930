package com.selrovio.commonlib

/**
 * The user logged in.
 */
class LoginEvent : BaseEvent()
