package com.selrovio.picopino.vm

import com.selrovio.commonlib.LogUtils

internal class SaveAuthenticationSuccessHandler(private val model: UserViewModel) :
    (Boolean) -> Unit {
    override fun invoke(saved: Boolean) {
        LogUtils.d("实名认证存储成功:$saved")
        // Publish the result, then reset the state right away.
        model._isSaveAuthenticationState.value = saved
        // Once this runs the state reads null, so later readers see no result.
        model._isSaveAuthenticationState.value = null
    }
}
