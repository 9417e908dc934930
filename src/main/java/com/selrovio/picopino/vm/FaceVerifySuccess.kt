package com.selrovio.picopino.vm

import com.selrovio.picopino.bean.FaceVerifyBean

/**
 * A null bean is still published as given, before the clearing null.
 */
internal class FaceVerifySuccess(private val model: UserViewModel) : (FaceVerifyBean?) -> Unit {
    override fun invoke(bean: FaceVerifyBean?) {
        // Publish, then clear so the result is delivered only once
        model._initiateFaceVerifySate.value = bean
        model._initiateFaceVerifySate.value = null
    }
}
