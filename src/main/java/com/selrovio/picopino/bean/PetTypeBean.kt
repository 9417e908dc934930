/*
 * Holds one pet type; implementing ItemPosition gives BRV's list adapter the mutable itemPosition
 * field for the item's index.
 */
package com.selrovio.picopino.bean

import com.drake.brv.item.ItemPosition

data class PetTypeBean(
    val createdAt: String,
    val deletedAt: Any,
    val icon: String,
    val id: Int,
    val name: String,
    val type: String,
    val updatedAt: String,
    override var itemPosition: Int
) : ItemPosition
