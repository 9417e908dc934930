/*
 * Mutable list header item that implements the BRV expand and position interfaces, so a title can
 * group nested items.
 */
package com.selrovio.picopino.bean

import com.drake.brv.item.ItemExpand
import com.drake.brv.item.ItemPosition

open class CategoryTitleItem : ItemExpand, ItemPosition {
    override var itemGroupPosition: Int = 0
    override var itemPosition: Int = 0
    /**
     * Null by default, meaning no child items are attached.
     */
    override var itemSublist: List<Any?>? = null
    override var itemExpand: Boolean = true
    var title:String = ""
}
