/*
 * Gives Glide the pixel size to preload for each feed item: one column's width and a height scaled
 * from the cover's own size.
 */
package com.selrovio.picopino

import com.bumptech.glide.ListPreloader
import com.selrovio.commonlib.getScreesSize
import com.selrovio.picopino.bean.DynamicItem

import kotlin.math.roundToInt

/**
 * Describe PreloadSizeProvider 需要知道要预加载图片的尺寸，按列宽和封面宽高比计算
 */
class DynamicPreloadSizeProvider :
    ListPreloader.PreloadSizeProvider<DynamicItem> {

    /**
     * Half the screen width minus 20, computed on first use, so MyApp.mInstance must already be
     * set.
     */
    private val itemWidth: Int by lazy {  MyApp.mInstance.getScreesSize().x / 2 - 10 * 2 }


    override fun getPreloadSize(
        item: DynamicItem,
        adapterPosition: Int,
        perItemPosition: Int
    ): IntArray? {

        if (item.coverResp == null) {
            return IntArray(0)
        } else {
            // Scale is clamped to 0..1: column 520 with cover 1040x800 gives 520x400, while a
            // narrower cover keeps its own height.
            val scale = maxOf(0f, minOf(itemWidth * 1f / item.coverResp!!.width, 1f))
            return intArrayOf(itemWidth, (item.coverResp!!.height * scale).roundToInt())
        }
    }
}
