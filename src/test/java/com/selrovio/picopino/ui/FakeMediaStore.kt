package com.selrovio.picopino.ui

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.provider.MediaStore.Files.FileColumns
import org.robolectric.Robolectric
import java.io.File

/**
 * The device's media provider for tests: one table of files answering the files, images and video
 * collections, with each row's bytes in a real file.
 */
class FakeMediaStore : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL(
            "CREATE TABLE files (${FileColumns._ID} INTEGER PRIMARY KEY AUTOINCREMENT, ${FileColumns.MEDIA_TYPE} INTEGER," +
                " ${FileColumns.MIME_TYPE} TEXT, ${FileColumns.BUCKET_DISPLAY_NAME} TEXT, ${FileColumns.BUCKET_ID} INTEGER," +
                " ${FileColumns.DURATION} INTEGER, ${FileColumns.SIZE} INTEGER, ${FileColumns.DATE_MODIFIED} INTEGER," +
                " ${FileColumns.DISPLAY_NAME} TEXT, ${FileColumns.DATA} TEXT)"
        )
        return true
    }

    private fun where(uri: Uri, selection: String?, args: Array<String>?): Pair<String?, Array<String>?> {
        val id = uri.lastPathSegment?.toLongOrNull() ?: return selection to args
        val sel = if (selection.isNullOrBlank()) "${FileColumns._ID} = ?" else "($selection) AND ${FileColumns._ID} = ?"
        return sel to (args.orEmpty().toList() + id.toString()).toTypedArray()
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        val (sel, args) = where(uri, selection, selectionArgs)
        return db.query("files", projection, sel, args, null, null, sortOrder)
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val known = setOf(
            FileColumns.MEDIA_TYPE, FileColumns.MIME_TYPE, FileColumns.BUCKET_DISPLAY_NAME, FileColumns.BUCKET_ID,
            FileColumns.DURATION, FileColumns.SIZE, FileColumns.DATE_MODIFIED, FileColumns.DISPLAY_NAME, FileColumns.DATA
        )
        val row = ContentValues()
        values?.keySet()?.filter { it in known }?.forEach { row.put(it, values.getAsString(it)) }
        if (!row.containsKey(FileColumns.MEDIA_TYPE)) {
            row.put(FileColumns.MEDIA_TYPE, if (uri.pathSegments.contains("video")) FileColumns.MEDIA_TYPE_VIDEO else FileColumns.MEDIA_TYPE_IMAGE)
        }
        if (!row.containsKey(FileColumns.DATA)) row.put(FileColumns.DATA, File.createTempFile("media", ".bin").path)
        return ContentUris.withAppendedId(uri, db.insert("files", null, row))
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? {
        val path = query(uri, arrayOf(FileColumns.DATA), null, null, null).use { if (it.moveToFirst()) it.getString(0) else null }
            ?: return null
        return ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.parseMode(mode))
    }

    override fun shutdown() = db.close()

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int = 0

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = 0

    override fun getType(uri: Uri): String? = null

    companion object {
        private var modified = 1_700_000_000L

        fun install(): FakeMediaStore = Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)

        /** Puts a file into the album as the system's scanner would; newer files come first in the album. */
        fun add(bytes: ByteArray, name: String, mimeType: String, bucket: String, durationMs: Long = 0): Uri {
            val file = File.createTempFile("album", "-$name").apply { writeBytes(bytes) }
            val video = mimeType.startsWith("video")
            val values = ContentValues().apply {
                put(FileColumns.MEDIA_TYPE, if (video) FileColumns.MEDIA_TYPE_VIDEO else FileColumns.MEDIA_TYPE_IMAGE)
                put(FileColumns.MIME_TYPE, mimeType)
                put(FileColumns.BUCKET_DISPLAY_NAME, bucket)
                put(FileColumns.BUCKET_ID, bucket.hashCode())
                put(FileColumns.DURATION, durationMs)
                put(FileColumns.SIZE, bytes.size)
                put(FileColumns.DATE_MODIFIED, modified++)
                put(FileColumns.DISPLAY_NAME, name)
                put(FileColumns.DATA, file.path)
            }
            val context = org.robolectric.RuntimeEnvironment.getApplication()
            val id = ContentUris.parseId(context.contentResolver.insert(MediaStore.Files.getContentUri("external"), values)!!)
            return ContentUris.withAppendedId(
                if (video) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id
            )
        }
    }
}
