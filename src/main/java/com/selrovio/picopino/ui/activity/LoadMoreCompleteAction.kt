/*
 * Marks the activity's loading as complete, then loads more for the current dynamic item if one
 * exists and its position calls for it.
 */
package com.selrovio.picopino.ui.activity

private class LoadMoreCompleteAction(
    private val activity: VideoDetailsActivity
) : () -> Unit, Any() {
    override fun invoke() {
        activity.isLoadMoreComplete = true
        if (activity.isLoadMore(activity.mCurPos) && activity.currentDynamicItem != null) {
            val dynamicItem = activity.currentDynamicItem!!
            activity.loadMore(dynamicItem)
        }
    }
}
