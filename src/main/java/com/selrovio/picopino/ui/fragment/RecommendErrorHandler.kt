/*
 * Ends the fragment's refresh or load-more state when the request throws.
 */
package com.selrovio.picopino.ui.fragment

internal class RecommendErrorHandler(
    private val fragment: RecommendFragment,
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        fragment.mBinding.refreshPrl.finish()
    }

}
