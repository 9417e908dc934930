// Replaces com.azhon.appupdate (not served): asks to update, then downloads the apk with the system DownloadManager.
package com.azhon.appupdate.manager

import android.app.Activity
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.content.pm.PackageInfoCompat
import android.app.DownloadManager as SystemDownloadManager

/**
 * download() shows the version and description (with dialogImage on top) when apkVersionCode is
 * newer than the installed app. "立即更新" enqueues apkUrl as apkName in the app's external
 * Downloads folder and opens the installer when it completes. A forced upgrade can't be dismissed.
 */
class DownloadManager private constructor(private val builder: Builder) {

    class Builder(internal val activity: Activity) {
        internal var apkUrl = ""
        internal var apkName = "update.apk"
        internal var apkVersionCode: Int? = null
        internal var apkVersionName = ""
        internal var apkDescription = ""
        internal var forcedUpgrade = false
        internal var dialogImage = 0

        fun apkUrl(apkUrl: String) = apply { this.apkUrl = apkUrl }

        fun apkName(apkName: String) = apply { this.apkName = apkName }

        /** The notification icon of the system DownloadManager can't be changed; kept for the call. */
        fun smallIcon(smallIcon: Int) = this

        fun apkVersionCode(apkVersionCode: Int) = apply { this.apkVersionCode = apkVersionCode }

        fun apkVersionName(apkVersionName: String) = apply { this.apkVersionName = apkVersionName }

        fun apkDescription(apkDescription: String) = apply { this.apkDescription = apkDescription }

        fun forcedUpgrade(forcedUpgrade: Boolean) = apply { this.forcedUpgrade = forcedUpgrade }

        fun dialogImage(dialogImage: Int) = apply { this.dialogImage = dialogImage }

        /**
         * Meant for text on dialogImage's button artwork; the stock dialog's buttons sit on the
         * dialog background, where that colour (white here) would hide them, so it is not applied.
         */
        fun dialogButtonTextColor(dialogButtonTextColor: Int) = this

        fun build() = DownloadManager(this)
    }

    fun download() {
        val activity = builder.activity
        if (activity.isFinishing || builder.apkUrl.isEmpty()) return
        val installed = PackageInfoCompat.getLongVersionCode(
            activity.packageManager.getPackageInfo(activity.packageName, 0)
        )
        val code = builder.apkVersionCode
        if (code != null && code <= installed) return

        val dialog = AlertDialog.Builder(activity)
            .setTitle("发现新版本 ${builder.apkVersionName}")
            .setMessage(builder.apkDescription)
            .setCancelable(!builder.forcedUpgrade)
            .setPositiveButton("立即更新", null)
            .apply {
                if (builder.dialogImage != 0) {
                    setView(ImageView(activity).apply {
                        adjustViewBounds = true
                        setImageResource(builder.dialogImage)
                    })
                }
                if (!builder.forcedUpgrade) setNegativeButton("以后再说", null)
            }
            .show()
        // A forced upgrade keeps the dialog up while the download runs
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { button ->
            enqueue(activity)
            if (builder.forcedUpgrade) {
                button.isEnabled = false
                (button as? android.widget.Button)?.text = "正在下载…"
            } else {
                dialog.dismiss()
            }
        }
    }

    private fun enqueue(activity: Activity) {
        val context = activity.applicationContext
        val system = context.getSystemService(Context.DOWNLOAD_SERVICE) as SystemDownloadManager
        val request = SystemDownloadManager.Request(Uri.parse(builder.apkUrl))
            .setTitle(builder.apkName)
            .setDescription(builder.apkVersionName)
            .setMimeType(APK_MIME)
            .setNotificationVisibility(SystemDownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, builder.apkName)
        val id = system.enqueue(request)
        ContextCompat.registerReceiver(context, object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) {
                if (intent.getLongExtra(SystemDownloadManager.EXTRA_DOWNLOAD_ID, -1) != id) return
                context.unregisterReceiver(this)
                val apk = system.getUriForDownloadedFile(id) ?: return
                context.startActivity(
                    Intent(Intent.ACTION_VIEW).setDataAndType(apk, APK_MIME)
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        }, IntentFilter(SystemDownloadManager.ACTION_DOWNLOAD_COMPLETE), ContextCompat.RECEIVER_EXPORTED)
    }

    private companion object {
        const val APK_MIME = "application/vnd.android.package-archive"
    }
}
