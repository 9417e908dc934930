/*
 * Exposes the given activity's default ViewModel factory as a function object, reading it from the
 * activity each time the function is invoked.
 */
package com.selrovio.picopino.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
