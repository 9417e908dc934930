/*
 * Sets up a block request's result so that, on success, the profile hides the block label and
 * shows the edit-profile label instead.
 */
package com.selrovio.picopino.ui.fragment

import androidx.core.view.isVisible
import com.talsavio.network.ResultBuilder

private class BlockResultConfigurer(private val fragment: UserProfileFragment) :
    (ResultBuilder<Any>) -> Unit {
    override fun invoke(result: ResultBuilder<Any>) {
        result.onSuccess = {
            fragment.mBinding.blackTv.isVisible = false
            fragment.mBinding.editProfileTv.isVisible = true
        }
    }

}
