/*
 * A factory lambda that builds a new OssViewModel each time it is invoked.
 */
package com.selrovio.picopino.vm

internal object OssViewModelFactory : () -> OssViewModel {
    override fun invoke(): OssViewModel {
        return OssViewModel()
    }

}
