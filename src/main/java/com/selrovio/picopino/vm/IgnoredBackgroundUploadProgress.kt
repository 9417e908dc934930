/*
 * A progress callback for background uploads that discards both reported values.
 */
package com.selrovio.picopino.vm

internal object IgnoredBackgroundUploadProgress : (Long, Long) -> Unit {
    override fun invoke(p1: Long, p2: Long) {
    }
}
