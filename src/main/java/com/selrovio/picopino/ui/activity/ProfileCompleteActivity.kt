/*
 * Hosts a profile-completion fragment as this activity's root content and ignores back presses, so
 * going back does not leave this screen.
 */
package com.selrovio.picopino.ui.activity

import com.selrovio.commonlib.base.BaseActivity
import com.selrovio.picopino.databinding.ActivityFragmnetContainerBinding
import com.selrovio.picopino.ui.fragment.ProfileCompleteFragment

class ProfileCompleteActivity :
    BaseActivity<ActivityFragmnetContainerBinding>(ActivityFragmnetContainerBinding::inflate) {
    override fun onViewCreate() {
        super.onViewCreate()
        loadRootFragment(mBinding.contentFcv.id, ProfileCompleteFragment())
    }

    // Back navigation is disabled on this screen.
    override fun onBackPressedSupport() {

    }
}
