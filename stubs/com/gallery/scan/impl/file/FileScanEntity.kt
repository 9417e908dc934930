// Replaces com.gallery.scan (not served): one MediaStore file row.
package com.gallery.scan.impl.file

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** mediaType is MediaStore.Files.FileColumns.MEDIA_TYPE_* as a string ("1" image, "3" video). */
@Parcelize
data class FileScanEntity(
    val id: Long,
    val mediaType: String,
    val mimeType: String,
    val bucketDisplayName: String,
    val duration: Long,
) : Parcelable
