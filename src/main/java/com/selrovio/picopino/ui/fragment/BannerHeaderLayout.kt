package com.selrovio.picopino.ui.fragment

import com.selrovio.picopino.R
import com.selrovio.picopino.bean.BannerBean

internal object BannerHeaderLayout : (List<BannerBean>, Int) -> Int {
    /**
     * 为 Banner 列表指定头部布局。
     *
     * @param items Banner 列表
     * @param position 条目位置
     * @return 布局 id
     */
    override fun invoke(items: List<BannerBean>, position: Int): Int {
        // A fixed header layout; neither the banner list nor the position affects it.
        return R.layout.item_activity_banner_header2
    }

}
