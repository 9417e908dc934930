/*
 * Holds one mutable, nullable thumbnail path; defaults allow no-argument construction.
 */
package com.selrovio.picopino.bean

data class FooterModel(
    var  thumbPath:String? = ""
)
