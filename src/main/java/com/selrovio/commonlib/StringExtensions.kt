/*
 * Adds a String extension that replaces the system clipboard's primary clip with the string as
 * plain text, using an empty label.
 */
package com.selrovio.commonlib

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

fun String.copyToClip(context: Context) {
    val clipData = ClipData.newPlainText("", this)
    val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboardManager.setPrimaryClip(clipData)
}
