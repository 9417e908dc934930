// Replaces com.gallery.scan (not served): queries MediaStore.Files off the main thread.
package com.gallery.scan.impl

import android.content.ContentResolver
import android.os.Bundle
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.gallery.scan.args.ScanEntityFactory
import com.gallery.scan.extensions.KEY_ID
import com.gallery.scan.extensions.KEY_PARENT
import com.gallery.scan.extensions.SCAN_ALL
import com.gallery.scan.extensions.singleScanExpand
import com.gallery.scan.impl.file.FileScanArgs
import com.gallery.scan.impl.file.FileScanEntity
import com.gallery.scan.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ScanCore internal constructor(
    internal val fragment: Fragment,
    private val factory: ScanEntityFactory,
    private val args: FileScanArgs,
) {
    /** Newest first; a provider that answers null gives an empty list. */
    internal fun query(resolver: ContentResolver, parent: Long): ArrayList<FileScanEntity> {
        val list = ArrayList<FileScanEntity>()
        resolver.query(
            MediaStore.Files.getContentUri("external"),
            args.projection,
            args.selection(parent),
            args.selectionArgs(parent),
            args.sortOrder,
        )?.use { cursor ->
            while (cursor.moveToNext()) list.add(factory.create(cursor))
        }
        return list
    }

    /** The row with this media id, or null when it is gone or not of a scanned type. */
    internal fun queryById(resolver: ContentResolver, id: Long): FileScanEntity? =
        resolver.query(
            MediaStore.Files.getContentUri("external"),
            args.projection,
            "${args.selection(SCAN_ALL)} AND ${MediaStore.Files.FileColumns._ID} = ?",
            args.selectionArgs(SCAN_ALL) + id.toString(),
            null,
        )?.use { cursor -> if (cursor.moveToFirst()) factory.create(cursor) else null }
}

/** Delivers each scan's result to callback on the main thread while the fragment's view (or, before it, the fragment) lives. */
class ScanImpl(
    private val core: ScanCore,
    private val callback: (Result<FileScanEntity>) -> Unit,
) {
    fun scanMultiple(bundle: Bundle) {
        val parent = bundle.getLong(KEY_PARENT, SCAN_ALL)
        launchScan { Result.Multiple(core.query(it, parent)) }
    }

    /** Scans the one row whose id is in [singleScanExpand]'s bundle; delivers Result.Single (null when absent). */
    fun scanSingle(bundle: Bundle) {
        val id = bundle.getLong(KEY_ID)
        launchScan { Result.Single(core.queryById(it, id)) }
    }

    private fun launchScan(query: (ContentResolver) -> Result<FileScanEntity>) {
        val fragment = core.fragment
        val resolver = fragment.requireContext().contentResolver
        val owner = fragment.viewLifecycleOwnerLiveData.value ?: fragment
        owner.lifecycleScope.launch {
            callback(withContext(Dispatchers.IO) { query(resolver) })
        }
    }
}
