/*
 * Applies a page of recommend results.
 */
package com.selrovio.picopino.ui.fragment

import com.drake.brv.PageRefreshLayout
import com.selrovio.picopino.bean.DynamicListBean

internal class RecommendSuccessHandler(
    private val layout: PageRefreshLayout,
    private val fragment: RecommendFragment,
) : (DynamicListBean?) -> Unit {
    override fun invoke(bean: DynamicListBean?) {
        // Headers are cleared only on the first page.
        if (layout.index == 1) {
            fragment.dynamicAdapter?.clearHeader()
        }
        if (!fragment.bannerList.isNullOrEmpty()) {
            // Removing the banner header before adding it keeps it from appearing twice after
            // later pages.
            fragment.dynamicAdapter?.removeHeader(fragment.bannerList)
            fragment.dynamicAdapter?.addHeader(fragment.bannerList)
        }
        // A null bean adds null items, and HasMoreFilter then returns false.
        layout.addData(bean?.items, hasMore = HasMoreFilter(bean))
    }

}
