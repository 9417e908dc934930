/*
 * Application class that stores itself in the companion's mInstance at startup, registers an
 * activity stack, opens the default MMKV store and sets up toasts. Other code reaches the app and
 * the key-value store through the companion's lateinit fields, which are valid only after onCreate
 * has run.
 */
package com.selrovio.picopino

import android.app.Application
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.util.Log

import com.selrovio.commonlib.ActivityStack
import com.selrovio.commonlib.initToastUtils
import com.tencent.mmkv.MMKV

class MyApp : Application() {

    //冷启时用过的参数，，正常启动时，，跳转activity时需要处理一波
    var isQuicklyLauncher = false

    var activityStack = ActivityStack()

    override fun onCreate() {
        super.onCreate()
        // Set first because the activity stack registration and initToastUtils both read
        // mInstance.
        mInstance = this
        activityStack.register(mInstance)
        initMMKV()
        initToastUtils()
    }


    companion object {
        lateinit var mInstance: MyApp
        lateinit var mmkv: MMKV

        //获取当前版本名
        fun getAppVersionName(): String {
            // Stays empty when the package lookup fails, so callers get "" rather than an
            // exception.
            var versionName: String = ""
            try {
                //---get the package info---
                val pm: PackageManager = mInstance.applicationContext.packageManager
                val pi: PackageInfo = pm.getPackageInfo(mInstance.packageName, 0)
                versionName = pi.versionName

            } catch (e: PackageManager.NameNotFoundException) {
                Log.e("", e.toString())
            }
            return versionName
        }


    }

    private fun initMMKV() {
        MMKV.initialize(this)
        mmkv = MMKV.defaultMMKV()
    }


    private fun initToastUtils() {
        initToastUtils(mInstance)
    }

}
