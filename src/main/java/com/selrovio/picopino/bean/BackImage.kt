/*
 * Immutable data pairing an image string with an rgb string.
 */
package com.selrovio.picopino.bean

data class BackImage(
    val img: String,
    val rgb: String
)
