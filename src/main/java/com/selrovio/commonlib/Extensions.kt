/*
 * Collects Kotlin extension helpers for Android views, contexts, strings and counts. One top-level
 * ViewModelStore lets activities and fragments share ViewModel instances beyond a single screen,
 * while the View variant uses its own activity's store instead. The ImageView loaders all go
 * through Glide and pass string URLs through getImageUrl first, so relative paths get a host
 * prefix. The remaining helpers format counts, measure the screen, detach views, wrap click
 * listeners, look up installed packages and hash strings to MD5 hex.
 */
package com.selrovio.commonlib

import android.content.Context
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.selrovio.commonlib.proxy.QuicklyClickProxy
import com.selrovio.reslib.R
import java.security.MessageDigest

/**
 * Created on first access and kept for the process lifetime; nothing in this file clears it, so
 * ViewModels stored here outlive any single activity.
 */
val viewModelStore by lazy { ViewModelStore() }

// The store lambda uses the application-wide viewModelStore declared in this file
inline fun <reified VM : ViewModel> ComponentActivity.applicationViewModels(
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> = ViewModelLazy(
    VM::class,
    { com.selrovio.commonlib.viewModelStore },
    factoryProducer ?: { defaultViewModelProviderFactory })

/**
 * requireActivity() runs when the delegate is created, not on first access, so the fragment must
 * already be attached. The instance comes from the application-wide store and is shared with
 * every activity and fragment that requests it this way.
 */
inline fun <reified VM : ViewModel> Fragment.applicationViewModels(
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> = requireActivity().applicationViewModels<VM>(factoryProducer)

inline fun <reified VM : ViewModel> View.applicationViewModels(
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> {
    // Throws ClassCastException if the view's context is not a ComponentActivity, for example a
    // wrapped ContextThemeWrapper.
    val activity = context as ComponentActivity
    val factoryPromise = factoryProducer ?: { activity.defaultViewModelProviderFactory }
    // Despite the shared name, this scopes to the hosting activity's own store, so the instance is
    // not shared across activities.
    return ViewModelLazy(VM::class, { activity.viewModelStore }, factoryPromise)
}

fun ImageView.loadAvatar(url: String) {
    // An empty URL shows the default avatar at once and skips Glide entirely.
    if (url.isEmpty()) {
        setImageResource(R.mipmap.ic_default_avatar)
    } else {
        // The request is sized to the view's current measured size, so the view should already be
        // laid out when this is called.
        Glide.with(context).load(url.getImageUrl())
            .apply(RequestOptions.circleCropTransform().override(measuredWidth, measuredHeight))
            .placeholder(R.mipmap.ic_default_avatar).into(this)
    }
}

fun ImageView.loadAvatar(url: Uri) {
    Glide.with(context).load(url)
        .apply(RequestOptions.circleCropTransform().override(measuredWidth, measuredHeight))
        .placeholder(R.mipmap.ic_default_avatar).into(this)
}

fun ImageView.loadCircleImage(url: String, defaultImage: Int = 0) {
    // Unlike loadAvatar, an empty URL leaves the current image untouched.
    if (url.isEmpty()) return
    Glide.with(context).load(url.getImageUrl()).placeholder(defaultImage)
        .apply(RequestOptions.circleCropTransform().override(measuredWidth, measuredHeight))
        .into(this)
}

fun ImageView.loadRoundImage(url: String, roundingRadius: Int) {
    if (url.isEmpty()) return
    // CenterCrop runs before RoundedCorners so the corners are rounded on the already cropped
    // bitmap.
    Glide.with(context).load(url.getImageUrl())
        .apply(
            RequestOptions().transform(CenterCrop(), RoundedCorners(roundingRadius))
        ).into(this)
}

fun ImageView.loadRoundImage(url: Uri, roundingRadius: Int) {
    Glide.with(context).load(url)
        .apply(
            RequestOptions().transform(CenterCrop(), RoundedCorners(roundingRadius))
        ).into(this)
}

fun ImageView.loadImage(url: String, defaultImage: Int = 0) {
    Glide.with(context).load(url.getImageUrl()).placeholder(defaultImage)
        .override(measuredWidth, measuredHeight)
        .into(this)
}

fun String.getImageUrl(): String {
    return if (isEmpty()) {
        ""
    } else {
        // The check is case-insensitive and matches "http" anywhere in the string, so both http
        // and https URLs are kept as they are.
        if (!this.contains("http", true)) {
            "https://img.media.example" + this
        } else {
            this
        }
    }
}


/**
 * Example: 12345 gives 12345 / 10000.0 = 1.2345, formatted as "1.2万"; 999999 gives "100.0万";
 * anything from 1,000,000 upward is capped at "99.9万". Zero and negatives return the empty
 * argument.
 */
fun Int.toLikeCountString(empty: String = ""): String {
    return if (this <= 0) {
        empty
    } else {
        if (this in 1..9999) {
            this.toString()
        } else if (this in 10000..999999) {
            "${String.format("%.1f", (this / 10000.0f))}万"
        } else {
            "99.9万"
        }
    }
}

/**
 * Same thresholds and output as toLikeCountString.
 */
fun Int.toCollectCountString(empty: String = ""): String {
    return if (this <= 0) {
        empty
    } else {
        if (this in 1..9999) {
            this.toString()
        } else if (this in 10000..999999) {
            "${String.format("%.1f", (this / 10000.0f))}万"
        } else {
            "99.9万"
        }
    }
}

/**
 * Same thresholds and output as toLikeCountString.
 */
fun Int.toCommentCountString(empty: String = ""): String {
    return if (this <= 0) {
        empty
    } else {
        if (this in 1..9999) {
            this.toString()
        } else if (this in 10000..999999) {
            "${String.format("%.1f", (this / 10000.0f))}万"
        } else {
            "99.9万"
        }
    }
}

/**
 * Returns (0, 0) if no WindowManager is available.
 */
fun Context.getScreesSize(): Point {
    val outSize = Point()
    val wm = ContextCompat.getSystemService(this, WindowManager::class.java) ?: return outSize
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // On Android R and newer, the bounds are those of the current window's metrics; older
        // versions report the real display size, including system decorations.
        val bounds = wm.currentWindowMetrics.bounds
        outSize.x = bounds.width()
        outSize.y = bounds.height()
    } else {
        @Suppress("DEPRECATION")
        wm.defaultDisplay?.getRealSize(outSize)
    }
    return outSize
}

fun View.removeViewFormParent() {
    val parent = this.parent
    // Does nothing when the view has no parent or its parent is not a ViewGroup.
    if (parent is ViewGroup) parent.removeView(this)
}

fun View.setQuicklyListener(viewClick: (View) -> Unit) {
    // The listener is wrapped in QuicklyClickProxy; the !! throws if the proxy passes a null view.
    setOnClickListener(QuicklyClickProxy { viewClick(it!!) })
}

fun Context.isInstallApp(appPackageName: String): Boolean {
    // Flag 0 asks for basic package info only; the list is scanned linearly until a name matches.
    val packageInfos = packageManager.getInstalledPackages(0)
    packageInfos.forEach {
        if (it.packageName == appPackageName) {
            return true
        }
    }
    return false
}

fun String.md5(): String {
    val hash = MessageDigest.getInstance("MD5").digest(this.toByteArray())
    val hex = StringBuilder(hash.size * 2)
    hash.forEach { it ->
        var str = Integer.toHexString(it.toInt())
        // Bytes are signed, so negative values also pass this test; the substring below keeps only
        // the last two hex digits. Example: 0x05 gives "5", then "05"; -1 gives "ffffffff", then
        // "ff".
        if (it < 0x10) {
            str = "0$str"
        }
        hex.append(str.substring(str.length - 2))
    }
    return hex.toString()
}
