package com.selrovio.commonlib

import android.content.ContentValues
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import com.selrovio.commonlib.bean.ImageBean
import java.io.File
import java.security.MessageDigest
import java.util.Locale

object FileUtils {

    fun getImageFilesPath(context: Context): String = dir(context, "image")

    fun getRecordFilesPath(context: Context): String = dir(context, "record")

    fun getPosterFilesPath(context: Context): String = dir(context, "poster")

    fun getCatchPath(context: Context): String = context.cacheDir.path

    private fun dir(context: Context, name: String): String {
        val dir = File(context.getExternalFilesDir(null) ?: context.filesDir, name)
        dir.mkdirs()
        return dir.path
    }

    /** Width, height and path of an image file. */
    fun getImageParam(path: String): ImageBean {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        return ImageBean(width = options.outWidth, height = options.outHeight, path = path)
    }

    /** A file path for the uri: the path itself for file uris, else a copy in the app's image folder. */
    fun getPathForUri(context: Context, uri: Uri): String {
        if (uri.scheme == null || uri.scheme == "file") return uri.path ?: ""
        val file = File(getImageFilesPath(context), File(getFileNameToUri(context, uri)).name)
        context.contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        return file.path
    }

    /** A path in the app's own image folder, named after the uri, for a file made from it. */
    fun getPackagePathForUri(context: Context, uri: Uri?): String =
        File(getImageFilesPath(context), "edit_" + System.currentTimeMillis() + "_" +
                (uri?.let { getFileNameToUri(context, it) } ?: "image.png")).path

    fun getFileNameToUri(context: Context, uri: Uri): String {
        if (uri.scheme == "content") {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst() && !it.isNull(0)) return it.getString(0)
            }
        }
        return uri.lastPathSegment?.substringAfterLast('/') ?: uri.toString().hashCode().toString()
    }

    fun getMD5ByFileName(name: String): String =
        MessageDigest.getInstance("MD5").digest(name.toByteArray()).joinToString("") { "%02x".format(it) }

    fun saveImage2Album(context: Context, file: File): Uri? =
        saveToAlbum(context, file, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*", Environment.DIRECTORY_PICTURES)

    fun saveVideo2Album(context: Context, file: File): Uri? =
        saveToAlbum(context, file, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*", Environment.DIRECTORY_MOVIES)

    private fun saveToAlbum(context: Context, file: File, collection: Uri, mimeType: String, dir: String): Uri? {
        if (!file.exists()) return null
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
            // the store takes a concrete type ("image/png"); the wildcard is only the fallback
            put(MediaStore.MediaColumns.MIME_TYPE, java.net.URLConnection.guessContentTypeFromName(file.name) ?: mimeType)
            put(MediaStore.MediaColumns.RELATIVE_PATH, dir)
        }
        val uri = context.contentResolver.insert(collection, values) ?: return null
        context.contentResolver.openOutputStream(uri)?.use { out -> file.inputStream().use { it.copyTo(out) } }
        return uri
    }

    fun deleteFiles(file: File) {
        if (file.isDirectory) file.listFiles()?.forEach { deleteFiles(it) }
        file.delete()
    }

    /** The size of a file or folder, as "12.3MB". */
    fun getFileSize(file: File): String {
        val size = file.walkTopDown().filter { it.isFile }.sumOf { it.length() }
        return when {
            size < 1024 -> "${size}B"
            size < 1024 * 1024 -> String.format(Locale.US, "%.1fKB", size / 1024.0)
            else -> String.format(Locale.US, "%.1fMB", size / 1024.0 / 1024.0)
        }
    }
}
