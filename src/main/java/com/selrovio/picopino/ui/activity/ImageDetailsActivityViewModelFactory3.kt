/*
 * Returns the given activity's default ViewModelProvider.Factory, reading it only when invoked
 * rather than at construction.
 */
package com.selrovio.picopino.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ImageDetailsActivityViewModelFactory3(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
  override fun invoke() = activity.defaultViewModelProviderFactory
}
