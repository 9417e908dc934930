/*
 * Holds one mutable, nullable tag; defaults allow no-argument construction.
 */
package com.selrovio.picopino.bean

data class HeaderModel(
    var  tag:String? = ""
)
