/*
 * Groups avatar strings, BackImage entries and preference strings as three read-only lists.
 */
package com.selrovio.picopino.bean

data class UserPreference(
    val avatarList: List<String>,
    val backImageList: List<BackImage>,
    val preferenceList: List<String>
)
