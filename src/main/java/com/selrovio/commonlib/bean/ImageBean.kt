/*
 * Carries an image's size, local path, URL and id between Android components.
 */
package com.selrovio.commonlib.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so ImageBean() needs no arguments.
 */
@Parcelize
data class ImageBean(var width: Int = 0,
                     var height: Int = 0,
                     var path: String = "",
                     var imageUrl: String = "",
                     var imageId: String = ""
) : Parcelable
