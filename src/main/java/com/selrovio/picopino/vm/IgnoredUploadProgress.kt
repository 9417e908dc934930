/*
 * A progress callback that discards both reported values; the avatar upload uses it.
 */
package com.selrovio.picopino.vm

internal object IgnoredUploadProgress : (Long, Long) -> Unit {
    override fun invoke(p1: Long, p2: Long) {
    }
}
