/*
 * Decides whether paging continues, using the pagination flag of the bean captured at
 * construction.
 */
package com.selrovio.picopino.ui.fragment

import com.drake.brv.BindingAdapter
import com.selrovio.picopino.bean.DynamicListBean

internal class HasMoreFilter(
    private val bean: DynamicListBean?
) : (BindingAdapter) -> Boolean {
    /**
     * 判断是否还有更多数据。
     *
     * @param adapter 适配器
     * @return 是否还有更多数据
     */
    override fun invoke(adapter: BindingAdapter): Boolean {
        // A null bean, pagination or more flag gives false, which ends load-more.
        return bean?.pagination?.more == true
    }

}
