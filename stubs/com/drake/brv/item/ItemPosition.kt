// Replaces com.drake.brv (not served): a model that is told its position among the models.
package com.drake.brv.item

interface ItemPosition {
    var itemPosition: Int
}
