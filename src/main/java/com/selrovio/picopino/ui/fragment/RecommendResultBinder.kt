/*
 * Connects a ResultBuilder's success, failed and error callbacks to the recommend handlers.
 */
package com.selrovio.picopino.ui.fragment

import com.drake.brv.PageRefreshLayout
import com.talsavio.network.ResultBuilder
import com.selrovio.picopino.bean.DynamicListBean

internal class RecommendResultBinder(
    private val layout: PageRefreshLayout,
    private val fragment: RecommendFragment,
) : (ResultBuilder<DynamicListBean>) -> Unit {
    /**
     * Only success adds data, while failure and error just stop the refresh indicator.
     */
    override fun invoke(builder: ResultBuilder<DynamicListBean>) {
        builder.onSuccess = RecommendSuccessHandler(layout, fragment)
        builder.onFailed = RecommendFailedHandler(fragment)
        builder.onError = RecommendErrorHandler(fragment)
    }

}
