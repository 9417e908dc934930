/*
 * Ends the fragment's refresh state on a failed response.
 */
package com.selrovio.picopino.ui.fragment

internal class RecommendFailedHandler(
    private val fragment: RecommendFragment,
) : (Int?, String?) -> Unit {
    override fun invoke(code: Int?, message: String?) {
        fragment.mBinding.refreshPrl.finish()
    }

}
