/*
 * Immutable data pairing a banner image URL with its jump address.
 */
package com.selrovio.picopino.bean

data class BannerBean(
    val jumpAddress: String,
    val imageUrl: String
)
