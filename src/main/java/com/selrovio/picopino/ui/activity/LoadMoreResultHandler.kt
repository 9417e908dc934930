/*
 * Applies a page of dynamic details to the activity and advances its paging state; a null result
 * changes nothing.
 */
package com.selrovio.picopino.ui.activity

import com.selrovio.picopino.bean.DynamicDetailsListBean

private class LoadMoreResultHandler(
    private val activity: VideoDetailsActivity
) : (DynamicDetailsListBean?) -> Unit, Any() {
    override fun invoke(bean: DynamicDetailsListBean?) {
        if (bean != null) {
            activity.updateItem(bean.items)
            val more = bean.pagination.more
            // If more pages exist, the page number goes up by one; on the last page, further
            // loading is switched off.
            when {
                more -> {
                    activity.page = activity.page + 1
                }
                else -> {
                    activity.isMore = false
                }
            }
            val isInitPage = activity.isInitPage
            // This runs after the branch above, so it overrides that increment: a first response
            // for page 3 sets page to 4.
            when {
                isInitPage -> {
                    activity.isInitPage = false
                    activity.page = bean.pagination.page + 1
                }
            }
        }
    }
}
