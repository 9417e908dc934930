// Replaces com.gallery.core (not served): a scanned file as the album screens use it.
package com.gallery.core.entity

import android.content.ContentUris
import android.net.Uri
import android.os.Parcelable
import android.provider.MediaStore
import com.gallery.scan.impl.file.FileScanEntity
import kotlinx.parcelize.Parcelize

/** Equal when they stand for the same file, whatever isSelected says. */
@Parcelize
class ScanEntity(
    val delegate: FileScanEntity,
    val count: Int = 0,
    var isSelected: Boolean = false,
) : Parcelable {
    val id: Long get() = delegate.id
    val duration: Long get() = delegate.duration
    val bucketDisplayName: String get() = delegate.bucketDisplayName
    val isVideo: Boolean get() = delegate.mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString()
    val isImage: Boolean get() = delegate.mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString()

    /** content:// uri of the file in the images or videos collection. */
    val uri: Uri
        get() = ContentUris.withAppendedId(
            if (isVideo) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            id,
        )

    override fun equals(other: Any?): Boolean = other is ScanEntity && other.delegate == delegate

    override fun hashCode(): Int = delegate.hashCode()
}
