/*
 * Pairs a flat list of hot breeds with breeds grouped under string keys.
 */
package com.selrovio.picopino.bean

data class PetCategoryBean(
    val hotBreedList: List<PetCategoryItem>,
    val groupBreedList: Map<String, List<PetCategoryItem>>
)
