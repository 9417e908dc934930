/*
 * Describes one picked image or video as a draggable list item; only path can be reassigned, the
 * other fields are fixed at construction.
 */
package com.selrovio.picopino.bean

import android.net.Uri
import com.drake.brv.item.ItemDrag

class MediaBean(
    var path: String = "",
    val coverPath: String? = null,
    val imageUri: Uri = Uri.EMPTY,
    val mediaType: MediaType = MediaType.IMAGE,
    val duration: Long = 0,
) : ItemDrag {
    // 15: all drag directions enabled
    override var itemOrientationDrag: Int = 15

    /**
     * Marks whether the media is a video or an image; IMAGE is the default.
     */
    enum class MediaType {
        VIDEO,
        IMAGE
    }
}
