/*
 * Packages FragmentUserProfileBinding.inflate as a three-argument function value, so that code
 * expecting an (inflater, parent, attach) factory can build the user profile binding.
 */
package com.selrovio.picopino.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selrovio.picopino.databinding.FragmentUserProfileBinding

private object UserProfileBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentUserProfileBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentUserProfileBinding {
        // Both the nullable parent and attachToParent are passed straight through.
        return FragmentUserProfileBinding.inflate(inflater, parent, attachToParent);
    }
}
