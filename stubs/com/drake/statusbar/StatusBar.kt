// Replaces com.drake.statusbar (not served): the three calls the app makes, over WindowCompat.
@file:JvmName("StatusBarKt")

package com.drake.statusbar

import android.app.Activity
import android.content.Context
import android.graphics.Color
import androidx.core.view.WindowCompat

/** Draws the content under a status bar of the given colour; [darkMode] makes its icons dark. */
fun Activity.immersive(color: Int = Color.TRANSPARENT, darkMode: Boolean? = null) {
    WindowCompat.setDecorFitsSystemWindows(window, false)
    window.statusBarColor = color
    if (darkMode != null) {
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = darkMode
    }
}

/** Undoes [immersive]: the content sits below the status bar again. */
fun Activity.immersiveExit() {
    WindowCompat.setDecorFitsSystemWindows(window, true)
}

fun Context.getStatusBarHeight(): Int {
    val id = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) resources.getDimensionPixelSize(id) else 0
}
