/*
 * Holds an album's name, a cover of any type, and its item count.
 */
package com.selrovio.picopino.bean

class AlbumBean (
    val name: String,
    val cover: Any,
    val count: Int
)
