/*
 * A no-argument function object that builds a new UserViewModel on the application instance for
 * each call.
 */
package com.selrovio.picopino.vm

import com.selrovio.picopino.MyApp

object UserViewModelInstanceFactory : () -> UserViewModel{
    override fun invoke(): UserViewModel {
        return UserViewModel(MyApp.mInstance)
    }
}
