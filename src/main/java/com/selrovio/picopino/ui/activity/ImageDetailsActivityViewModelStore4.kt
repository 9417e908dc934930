/*
 * Exposes the activity's ViewModelStore as a no-argument function, reading it at each call.
 */
package com.selrovio.picopino.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ImageDetailsActivityViewModelStore4(private val activity: ComponentActivity) : () -> ViewModelStore {
  override fun invoke() = activity.viewModelStore
}
