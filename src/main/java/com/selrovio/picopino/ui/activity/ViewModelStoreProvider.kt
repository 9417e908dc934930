package com.selrovio.picopino.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * ViewModelStore 提供者
 * 
 * 为 ComponentActivity 提供 ViewModelStore 实例
 */
internal class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    /**
     * The store is fetched from the activity on each call, when needed.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
