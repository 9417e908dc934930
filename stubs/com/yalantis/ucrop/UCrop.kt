// Replaces com.yalantis.ucrop (not served): the extras UCropActivity reads and writes.
package com.yalantis.ucrop

import android.content.Intent
import android.net.Uri
import androidx.core.content.IntentCompat

object UCrop {
    const val EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri"
    const val EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri"
    const val EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX"
    const val EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY"

    /** The cropped image's uri from UCropActivity's result. */
    @JvmStatic
    fun getOutput(intent: Intent): Uri? =
        IntentCompat.getParcelableExtra(intent, EXTRA_OUTPUT_URI, Uri::class.java)

    object Options {
        const val EXTRA_HIDE_BOTTOM_CONTROLS = "com.yalantis.ucrop.HideBottomControls"
    }
}
