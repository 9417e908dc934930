/*
 * Starts face verification through launchFlow, and FaceVerifyBuilder routes each outcome back to
 * this view model.
 */
package com.selrovio.picopino.vm

import com.talsavio.network.launchFlow

internal suspend fun UserViewModel.initiateFaceVerify(requestMap: Map<String, Any>) =
    launchFlow({ initiateFaceVerifyRequest(requestMap) }, FaceVerifyBuilder(this))
