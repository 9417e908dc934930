/*
 * Sets up the callbacks for a face-verification request. Success hands the bean to the view model
 * through FaceVerifySuccess. Errors and failures are only logged.
 */
package com.selrovio.picopino.vm

import com.talsavio.network.ResultBuilder
import com.selrovio.picopino.bean.FaceVerifyBean

internal class FaceVerifyBuilder(private val model: UserViewModel) :
    (ResultBuilder<FaceVerifyBean>) -> Unit {
    override fun invoke(launchFlow: ResultBuilder<FaceVerifyBean>) {
        launchFlow.run {
            // Only success needs the model, to publish the bean; the other two handlers are
            // stateless singletons.
            setOnSuccess(FaceVerifySuccess(model))
            setOnError(FaceVerifyError)
            setOnFailed(FaceVerifyFailed)
        }
    }
}
