/*
 * Adapts RecyclerView scroll callbacks to AbsListView.OnScrollListener so a list-based listener
 * such as Glide's ListPreloader can drive preloading for a staggered grid. Scroll states are
 * mapped one to one, and positions from all spans are reduced to a first visible index, a visible
 * distance and the item count. The three last fields keep the previous report, so the wrapped
 * listener hears onScroll only when one of those values changes.
 */
package com.selrovio.picopino

import android.widget.AbsListView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import kotlin.math.abs

/**
 * Describe  该类实现RecycleView的预加载操作，把RecyclerView的滑动封装成AbsListView.OnScrollListener
 */
class DynamicListViewScrollListener(private val scrollListener: AbsListView.OnScrollListener) :
    RecyclerView.OnScrollListener() {

    private var lastFirstVisible = -1
    private var lastVisibleCount = -1
    private var lastItemCount = -1

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_DRAGGING -> scrollListener.onScrollStateChanged(
                null,
                AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL
            )
            RecyclerView.SCROLL_STATE_SETTLING -> scrollListener.onScrollStateChanged(
                null,
                AbsListView.OnScrollListener.SCROLL_STATE_FLING
            )
            RecyclerView.SCROLL_STATE_IDLE -> scrollListener.onScrollStateChanged(
                null,
                AbsListView.OnScrollListener.SCROLL_STATE_IDLE
            )
            else -> scrollListener.onScrollStateChanged(null, Integer.MIN_VALUE)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Returns silently when no layout manager is set; any manager other than a
        // StaggeredGridLayoutManager fails the cast.
        val layoutManager =
            recyclerView.layoutManager as StaggeredGridLayoutManager? ?: return
        // One array serves both lookups, so the first-visible result must be reduced to its
        // minimum before the last-visible call overwrites it.
        val into = IntArray(layoutManager.spanCount)
        val firstVisibleArray = layoutManager.findFirstVisibleItemPositions(into)
        val firstVisible = findMin(firstVisibleArray)
        val lastVisibleArray =
            layoutManager.findLastVisibleItemPositions(into)
        // Distance from first to last visible position across spans, e.g. first 3 and last 8 give
        // 5.
        val visibleCount = abs(firstVisible - findMax(lastVisibleArray))
        // Requires an adapter to be attached when scrolling happens.
        val itemCount = recyclerView.adapter!!.itemCount
        if (firstVisible != lastFirstVisible || visibleCount != lastVisibleCount || itemCount != lastItemCount) {
            scrollListener.onScroll(null, firstVisible, visibleCount, itemCount)
            lastFirstVisible = firstVisible
            lastVisibleCount = visibleCount
            lastItemCount = itemCount
        }
    }

    private fun findMax(lastVisibleItemPositions: IntArray): Int {
        return lastVisibleItemPositions.maxOrNull() ?: 0
    }

    private fun findMin(firstVisibleItemPositions: IntArray): Int {
        return firstVisibleItemPositions.minOrNull() ?: 0
    }

}
