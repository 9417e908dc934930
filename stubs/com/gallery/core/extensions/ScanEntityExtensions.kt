// Replaces com.gallery.core (not served): wraps scan rows as ScanEntity.
package com.gallery.core.extensions

import com.gallery.core.entity.ScanEntity
import com.gallery.scan.impl.file.FileScanEntity

fun FileScanEntity.toScanEntity(): ScanEntity = ScanEntity(this)

fun List<FileScanEntity>.toScanEntity(): ArrayList<ScanEntity> = mapTo(ArrayList(size)) { it.toScanEntity() }
