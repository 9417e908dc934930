/*
 * Wires the user-preference result builder so that only a successful response is handled, storing
 * the preference in the view model.
 */
package com.selrovio.picopino.vm

import com.talsavio.network.ResultBuilder
import com.selrovio.picopino.bean.UserPreference

/**
 * 用户偏好设置Flow构建器
 */
internal class UserPreferenceFlowBuilder(
    private val viewModel: UserViewModel
) : (ResultBuilder<UserPreference>) -> Unit {
    
    override fun invoke(builder: ResultBuilder<UserPreference>) {
        builder.setOnSuccess(UserPreferenceSuccessHandler(viewModel))
    }
}
