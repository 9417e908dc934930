/*
 * Wires the user-profile result builder with only a success handler, which passes the profile bean
 * into the view model.
 */
package com.selrovio.picopino.vm

import com.talsavio.network.ResultBuilder
import com.selrovio.picopino.bean.UserProfileBean

/**
 * 用户信息Flow构建器
 */
internal class UserProfileFlowBuilder(
    private val viewModel: UserViewModel
) : (ResultBuilder<UserProfileBean>) -> Unit {
    
    override fun invoke(builder: ResultBuilder<UserProfileBean>) {
        builder.setOnSuccess(UserProfileSuccessHandler(viewModel))
    }
}
