/*
 * Lazily returns the host activity's default ViewModel factory, like ActivityFactoryGetter;
 * invoking it while the fragment is detached throws.
 */
package com.selrovio.picopino.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryGetterSecond(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }

}
