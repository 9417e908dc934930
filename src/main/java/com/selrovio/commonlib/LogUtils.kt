package com.selrovio.commonlib

import android.util.Log

object LogUtils {
    private const val TAG = "picopino"

    fun d(msg: String?) = d(TAG, msg)

    fun d(tag: String, msg: String?) {
        Log.d(tag, msg.toString())
    }

    fun e(msg: String?) {
        Log.e(TAG, msg.toString())
    }
}
