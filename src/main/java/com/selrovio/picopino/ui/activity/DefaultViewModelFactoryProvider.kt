/*
 * Returns the activity's default ViewModelProvider.Factory on each call, reading the property when
 * invoked rather than when constructed.
 */
package com.selrovio.picopino.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * 默认 ViewModel Factory 提供者
 * 
 * 为 ComponentActivity 提供默认的 ViewModelProvider.Factory
 */
internal class DefaultViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
