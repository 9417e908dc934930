/*
 * Holds user profile data, where only hasCompleted and perfection can be reassigned.
 */
package com.selrovio.picopino.bean

data class UserBean(
    val attr: Attr,
    var hasCompleted: Boolean,
    val isTbk: Boolean,
    val tbNickname: String,
    var perfection:String,
)
