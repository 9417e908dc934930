// Replaces com.drake.brv (not served): a model that names the directions it may be dragged in.
package com.drake.brv.item

interface ItemDrag {
    /** ItemTouchHelper direction flags. */
    var itemOrientationDrag: Int
}
