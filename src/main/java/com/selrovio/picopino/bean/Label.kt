/*
 * Immutable value pairing a label's colour string, display name and integer id.
 */
package com.selrovio.picopino.bean

data class Label(
    val colour: String,
    val name: String,
    val id:Int,
)
