// Replaces com.gallery.scan (not served): entry points of a MediaStore scan.
package com.gallery.scan.extensions

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.gallery.scan.args.ScanEntityFactory
import com.gallery.scan.impl.ScanCore
import com.gallery.scan.impl.file.FileScanArgs

/** The parent id that means every bucket. */
internal const val SCAN_ALL = -111111111L

internal const val KEY_PARENT = "scan_parent"

internal const val KEY_ID = "scan_id"

fun scanCore(fragment: Fragment, factory: ScanEntityFactory, args: FileScanArgs): ScanCore =
    ScanCore(fragment, factory, args)

/** Arguments for ScanImpl.scanMultiple: parent is a bucket id or [SCAN_ALL]. */
fun multipleScanExpand(parent: Long): Bundle = Bundle().apply { putLong(KEY_PARENT, parent) }

/** Arguments for ScanImpl.scanSingle: the MediaStore id of one file. */
fun singleScanExpand(id: Long): Bundle = Bundle().apply { putLong(KEY_ID, id) }
