/*
 * Registers all three outcome handlers for the network user fetch. Success updates the user state,
 * while error and failure both set the logout flag.
 */
package com.selrovio.picopino.vm

import com.talsavio.network.ResultBuilder
import com.selrovio.picopino.bean.UserBean

/**
 * 从网络获取用户信息Flow构建器
 */
internal class UserForNetFlowBuilder(
    private val viewModel: UserViewModel
) : (ResultBuilder<UserBean>) -> Unit {
    
    override fun invoke(builder: ResultBuilder<UserBean>) {
        builder.setOnSuccess(UserForNetSuccessHandler(viewModel))
        builder.setOnError(UserForNetErrorHandler(viewModel))
        builder.setOnFailed(UserForNetFailedHandler(viewModel))
    }
}
