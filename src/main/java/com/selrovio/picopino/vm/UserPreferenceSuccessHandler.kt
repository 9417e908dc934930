/*
 * Stores the received preference, including null, in the view model and leaves it there without
 * resetting.
 */
package com.selrovio.picopino.vm

import com.selrovio.picopino.bean.UserPreference

/**
 * 成功处理器
 */
internal class UserPreferenceSuccessHandler(
    private val viewModel: UserViewModel
) : (UserPreference?) -> Unit {
    
    override fun invoke(preference: UserPreference?) {
        viewModel._userPreference.value = preference
    }
}
