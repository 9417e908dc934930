/*
 * Bundles success, failure-message and current/total progress callbacks for one request.
 */
package com.selrovio.picopino.net

class AliCallback(
    val onSuccess: () -> Unit,
    val onFail: (msg: String) -> Unit,
    val requestProgress: (current: Long, total: Long) -> Unit
)
