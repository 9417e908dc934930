/*
 * Supplies the host activity's ViewModelStore as a function, so ViewModels created through it
 * follow the activity rather than the fragment.
 */
package com.selrovio.picopino.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    /**
     * 返回宿主 Activity 的 ViewModelStore。
     *
     * @return Activity 级别的 ViewModelStore
     */
    override fun invoke(): ViewModelStore {
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // invoke only while attached.
        val viewModelStore = fragment.requireActivity().viewModelStore
        return viewModelStore
    }

}
