/*
 * Click handler that ignores which view was clicked and runs the activity's onBackPressedSupport.
 */
package com.selrovio.picopino.ui.activity

import android.view.View

class VideoDetailsBackListener(private val activity: VideoDetailsActivity): (View) -> Unit {
    override fun invoke(view: View) {
        activity.onBackPressedSupport()
    }
}
