/*
 * A supplier lambda that hands back the activity's default ViewModelProvider.Factory on every
 * invocation, for creating view models lazily.
 */
package com.selrovio.picopino.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class VideoDetailsFactoryLambda2(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
