/*
 * Parcelable media result: a Uri and an optional file path.
 */
package com.selrovio.commonlib.bean

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MediaResultBean(
    val uri: Uri,
    val path: String? = null
) : Parcelable
