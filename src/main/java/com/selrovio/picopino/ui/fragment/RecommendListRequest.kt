/*
 * Fetches one recommend page for the fragment's topic. The page number comes from the refresh
 * layout's current index.
 */
package com.selrovio.picopino.ui.fragment

import com.drake.brv.PageRefreshLayout
import com.talsavio.network.entity.ApiResponse
import com.selrovio.picopino.bean.DynamicListBean

internal class RecommendListRequest(
    private val fragment: RecommendFragment,
    private val layout: PageRefreshLayout,
) {
    suspend operator fun invoke(): ApiResponse<DynamicListBean> {
        return fragment.homeViewModel.getRecommendList(fragment.topicText, layout.index)
    }

}
