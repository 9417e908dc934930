/*
 * Tells Glide's ListPreloader which feed items to load for an adapter position and builds each
 * image request through the caller's lambda with the stored context.
 */
package com.selrovio.picopino

import android.content.Context

import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import com.selrovio.picopino.bean.DynamicItem

/**
 * Describe  用于预加载数据
 */
class DynamicPreloadModelProvider(
    val context: Context,
    val data: List<DynamicItem>,
    private val loadRequestBuilder: (item: DynamicItem, context: Context) -> RequestBuilder<*>
) :
    ListPreloader.PreloadModelProvider<DynamicItem> {

    //提前加载的数量
    private val dataOffset: Int = 4

    /**
     * Returns up to dataOffset items from position, clamped to the list end: with 10 items,
     * position 8 gives items 8 and 9, and position 10 gives none.
     */
    override fun getPreloadItems(position: Int): List<DynamicItem> {
        return when {
            // 位置含列表头部，可能超出数据范围
            position >= data.size -> emptyList()
            dataOffset + position >= data.size -> {
                data.subList(position, data.size)
            }
            else -> {
                data.subList(position, dataOffset + position)
            }
        }

    }

    override fun getPreloadRequestBuilder(item: DynamicItem): RequestBuilder<*>? {
        return loadRequestBuilder.invoke(item, context)
    }
}
