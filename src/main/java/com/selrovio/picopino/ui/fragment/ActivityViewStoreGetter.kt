/*
 * Returns the host activity's ViewModelStore on each call, so view models are scoped to the
 * activity; throws when the fragment is detached.
 */
package com.selrovio.picopino.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ActivityViewStoreGetter(private val fragment: Fragment) : Lambda<ViewModelStore>(0), () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
