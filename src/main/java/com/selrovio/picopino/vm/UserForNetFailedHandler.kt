/*
 * On a failed user fetch, marks the logout state true whatever the code or message.
 */
package com.selrovio.picopino.vm

/**
 * 失败处理器
 */
internal class UserForNetFailedHandler(
    private val viewModel: UserViewModel
) : (Int?, String?) -> Unit {
    
    override fun invoke(code: Int?, message: String?) {
        viewModel._loginOutState.value = true
    }
}
