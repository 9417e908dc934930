/*
 * Click handler that opens PreviewImageActivity for the profile's face image; it ignores the
 * clicked view, and requireContext throws if the fragment is detached.
 */
package com.selrovio.picopino.ui.fragment

import com.selrovio.picopino.bean.UserProfileBean
import com.selrovio.picopino.ui.activity.PreviewImageActivity

private class PreviewFaceClick(
    private val userProfile: UserProfileBean,
    private val fragment: UserProfileFragment
) : (android.view.View) -> Unit {
    override fun invoke(it: android.view.View) {
        PreviewImageActivity.start(userProfile.face, fragment.requireContext())
    }

}
