/*
 * Builds a Glide ListPreloader over feed items and hooks it to a RecyclerView through
 * DynamicListViewScrollListener, so images ahead of the scroll position are requested early. Only
 * onScrolled is forwarded; scroll-state changes never reach the preloader from here.
 */
package com.selrovio.picopino

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestManager
import com.selrovio.picopino.bean.DynamicItem

/**
 * Describe  图片预加载
 */
class DynamicPreLoader(
    requestManager: RequestManager,
    preloadModelProvider: DynamicPreloadModelProvider
) :
    RecyclerView.OnScrollListener() {

    var recyclerScrollListener: DynamicListViewScrollListener

    init {
        // 预加载开始
        val preloader: ListPreloader<DynamicItem> =
            ListPreloader(
                requestManager,
                preloadModelProvider,
                DynamicPreloadSizeProvider(),
                4
            )

        recyclerScrollListener = DynamicListViewScrollListener(preloader)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        recyclerScrollListener.onScrolled(recyclerView, dx, dy)
    }


}
