/*
 * Returns the given activity's ViewModelStore each time it is invoked, reading it lazily.
 */
package com.selrovio.picopino.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ImageDetailsActivityViewModelStore2(private val activity: ComponentActivity) : () -> ViewModelStore {
  override fun invoke() = activity.viewModelStore
}
