/*
 * Shows or hides the red dynamic-status view in the profile fragment's binding, based on a
 * nullable Boolean.
 */
package com.selrovio.picopino.ui.fragment

import android.view.View

private class UserProfileDynamicStatusVisibility(private val userProfile: UserProfileFragment) :
    Function1<Boolean?, Unit> {
    override fun invoke(it: Boolean?) {
        // Only true shows it; false and null both give GONE.
        userProfile.mBinding.dynamicStatusRedTv.visibility =
            if (it == true) View.VISIBLE else View.GONE
    }
}
