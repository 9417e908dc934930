/*
 * Handles a successful network user fetch by clearing the logout flag. When attributes exist, it
 * also publishes the user and registers push and monitoring identities.
 */
package com.selrovio.picopino.vm

import com.selrovio.picopino.MyApp
import com.selrovio.picopino.bean.UserBean
import com.selrovio.pushlib.PushSDK
import com.selrovio.umenglibrary.UAPMManager

/**
 * 成功处理器
 */
internal class UserForNetSuccessHandler(
    private val viewModel: UserViewModel
) : (UserBean?) -> Unit {
    
    override fun invoke(bean: UserBean?) {
        viewModel._loginOutState.value = false
        // Resetting to null after false means the state does not keep the false value.
        viewModel._loginOutState.value = null
        if (bean != null) {
            // A bean without attr emits and registers nothing, even when the bean itself is
            // non-null.
            bean.attr?.let {
                viewModel._userState.tryEmit(bean)
                PushSDK.register(
                    MyApp.mInstance,
                    it.customerId,
                    it.phone
                )
                UAPMManager.userLogin(it.customerId)
            }
        }
    }
}
