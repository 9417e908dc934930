/*
 * Lazily returns the host activity's default ViewModel factory; invoking it before the fragment is
 * attached throws.
 */
package com.selrovio.picopino.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryGetter(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }

}
