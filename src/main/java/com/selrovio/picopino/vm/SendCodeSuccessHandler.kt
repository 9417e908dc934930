/*
 * Once the code is sent, this tells the user and starts the view model's countdown flow.
 */
package com.selrovio.picopino.vm

import androidx.lifecycle.viewModelScope

import com.selrovio.commonlib.showToast
import com.selrovio.picopino.MyApp
import com.selrovio.picopino.R

import kotlinx.coroutines.flow.launchIn

internal class SendCodeSuccessHandler(
    private val model: UserViewModel
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        showToast(MyApp.mInstance.getString(R.string.verify_code_is_sent))
        // The countdown is collected in viewModelScope, so it is cancelled when the view model is
        // cleared.
        model.countDown.launchIn(model.viewModelScope)
    }
}
