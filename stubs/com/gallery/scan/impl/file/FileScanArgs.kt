// Replaces com.gallery.scan (not served): what a file scan asks MediaStore for.
package com.gallery.scan.impl.file

import android.database.Cursor
import android.provider.MediaStore.Files.FileColumns
import com.gallery.scan.args.ScanEntityFactory
import com.gallery.scan.extensions.SCAN_ALL

/** scanTypeArray: the media types to list, e.g. ["1", "3"] for images and videos. */
class FileScanArgs(val scanTypeArray: Array<String>) {
    internal val projection = arrayOf(
        FileColumns._ID, FileColumns.MEDIA_TYPE, FileColumns.MIME_TYPE,
        FileColumns.BUCKET_DISPLAY_NAME, FileColumns.DURATION,
    )
    internal val sortOrder = "${FileColumns.DATE_MODIFIED} DESC"

    /** parent: a bucket id, or [SCAN_ALL] for every bucket. */
    internal fun selection(parent: Long): String {
        val types = scanTypeArray.joinToString(",") { "?" }
        val bucket = if (parent == SCAN_ALL) "" else " AND ${FileColumns.BUCKET_ID} = ?"
        return "${FileColumns.MEDIA_TYPE} IN ($types) AND ${FileColumns.SIZE} > 0$bucket"
    }

    internal fun selectionArgs(parent: Long): Array<String> =
        if (parent == SCAN_ALL) scanTypeArray else scanTypeArray + parent.toString()
}

/** Reads the rows that [FileScanArgs] projects. */
fun ScanEntityFactory.Companion.fileExpand(): ScanEntityFactory = ScanEntityFactory { cursor: Cursor ->
    FileScanEntity(
        id = cursor.getLong(cursor.getColumnIndexOrThrow(FileColumns._ID)),
        mediaType = cursor.getString(cursor.getColumnIndexOrThrow(FileColumns.MEDIA_TYPE)).orEmpty(),
        mimeType = cursor.getString(cursor.getColumnIndexOrThrow(FileColumns.MIME_TYPE)).orEmpty(),
        bucketDisplayName = cursor.getString(cursor.getColumnIndexOrThrow(FileColumns.BUCKET_DISPLAY_NAME)).orEmpty(),
        duration = cursor.getLong(cursor.getColumnIndexOrThrow(FileColumns.DURATION)),
    )
}
