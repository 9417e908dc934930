/*
 * Publishes a received profile bean to the view model, then clears it so that an equal later bean
 * still counts as a change.
 */
package com.selrovio.picopino.vm

import com.selrovio.picopino.bean.UserProfileBean

/**
 * 成功处理器
 */
internal class UserProfileSuccessHandler(
    private val viewModel: UserViewModel
) : (UserProfileBean?) -> Unit {
    
    override fun invoke(bean: UserProfileBean?) {
        viewModel._userProfileState.value = bean
        viewModel._userProfileState.value = null
    }
}
