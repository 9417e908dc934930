// Replaces com.gallery.scan (not served): turns a cursor row into an entity.
package com.gallery.scan.args

import android.database.Cursor
import com.gallery.scan.impl.file.FileScanEntity

class ScanEntityFactory(internal val create: (Cursor) -> FileScanEntity) {
    companion object
}
