// Replaces com.drake.brv (not served): a model that carries its own sub-list; when expanded, the
// adapter shows the sub-list right after it.
package com.drake.brv.item

interface ItemExpand {
    /** Position of this group among the models it was given with. */
    var itemGroupPosition: Int

    /** When true, [itemSublist] follows this model in the list. */
    var itemExpand: Boolean

    var itemSublist: List<Any?>?
}
