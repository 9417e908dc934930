/*
 * Holds one pet category record; every field is nullable and defaulted, so PetCategoryItem()
 * builds with empty name and aliasName.
 */
package com.selrovio.picopino.bean

data class PetCategoryItem(
    val aliasName: String? = "",
    val createdAt: String? = null,
    val deletedAt: Any? = null,
    val description: String? = null,
    val firstLetter: String? = null,
    val hot: Int? = null,
    val id: Int? = null,
    val name: String? = "",
    val petType: String? = null,
    val updatedAt: String? = null
)
