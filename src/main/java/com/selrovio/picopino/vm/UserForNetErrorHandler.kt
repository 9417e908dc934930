/*
 * On any thrown error from the user fetch, marks the view model's logout state true.
 */
package com.selrovio.picopino.vm

/**
 * 错误处理器
 */
internal class UserForNetErrorHandler(
    private val viewModel: UserViewModel
) : (Throwable) -> Unit {
    
    override fun invoke(it: Throwable) {
        viewModel._loginOutState.value = true
    }
}
