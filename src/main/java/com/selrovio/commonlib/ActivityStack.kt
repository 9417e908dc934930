/*
 * Tracks the currently resumed activity by listening to the application's activity lifecycle
 * callbacks once register has been called. A resume stores the activity and its own pause clears
 * it, so foregroundActivity is null between that pause and the next resume; the other callbacks do
 * nothing.
 */
package com.selrovio.commonlib

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ActivityStack : Application.ActivityLifecycleCallbacks {

    // The activity that is currently resumed, cleared once it pauses
    var foregroundActivity: Activity? = null
        private set

    fun register(application: Application) {
        // Until this call the instance receives no callbacks, so foregroundActivity stays null.
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityResumed(activity: Activity) {
        foregroundActivity = activity
        LogUtils.d("ActivityStack", "$this onActivityResumed : ${foregroundActivity?.javaClass?.simpleName}")
    }

    override fun onActivityPaused(activity: Activity) {
        // A pause for any activity other than the stored one is ignored: if B resumed before A's
        // pause arrived, clearing here would lose B.
        if (foregroundActivity != activity) {
            return
        }
        LogUtils.d("ActivityStack", "$this onActivityPaused : ${foregroundActivity?.javaClass?.simpleName}")
        foregroundActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
