package com.selrovio.picopino.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 话题。type 为 1 时是活动话题，activityId 为其活动 id。
 */
@Parcelize
data class TopicItem(
    val id: Int = 0,
    val name: String = "",
    val type: Int = 0,
    val activityId: Int = 0,
    var isSelected: Boolean = false,
    val imageUrl: String = "" // 话题封面，热门话题弹窗展示
) : Parcelable {
    /** isSelected 的别名 */
    var selected: Boolean
        get() = isSelected
        @JvmName("setSelectedAlias")
        set(value) {
            isSelected = value
        }
}
