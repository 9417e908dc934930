/*
 * Makes a click listener that ignores the clicked view and calls the activity's
 * onBackPressedSupport.
 */
package com.selrovio.picopino.ui.activity

import android.view.View

fun BackPressClickListener(activity: ImageDetailsActivity) = { _: View? ->
            activity.onBackPressedSupport()
        }
