/*
 * Holds one mutable Int per push category, with all as its own field.
 */
package com.selrovio.picopino.bean

data class PushStatesBean(
    var all: Int ,
    var attention: Int,
    var comment: Int,
    var likeCollect: Int,
    var system: Int,
)
