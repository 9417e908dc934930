/*
 * Looks up the host Activity's factory only when invoked, so a fragment can build activity-scoped
 * view models lazily.
 */
package com.selrovio.picopino.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** Produces the host Activity's default [ViewModelProvider.Factory]. */
class ActivityFactoryProviderA(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    /**
     * Throws if the fragment is not attached.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
