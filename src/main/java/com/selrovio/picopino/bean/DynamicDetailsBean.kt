/*
 * Holds the detail fields of one dynamic post as a Parcelable data class, so the whole record can
 * be written to and read back from a Parcel. toDynamicItem maps it to the lighter DynamicItem used
 * for lists, copying a subset of fields and dropping the rest, such as description, images and
 * topics.
 */
package com.selrovio.picopino.bean

import android.os.Parcelable

import com.selrovio.commonlib.bean.ImageBean
import kotlinx.parcelize.Parcelize

@Parcelize
data class DynamicDetailsBean(

    val commentNum: Int = 0,
    var customerId: Int = 0,
    var customerVideoId: Int? = null,
    var description: String = "",
    var duration: Int = 0,
    var faceUrl: String = "",
    var fileUrl: String = "",
    var id: Int = 0,
    var images: List<ImageBean> = listOf(),
    var isAttention: Int = 0,
    var isLike: Int = 0,
    var isWorks: Int = 0,
    var likeNum: Int = 0,
    var location: String = "",
    var musicName: String = "",
    var nickName: String = "",

    var publishedAt: String = "",
    var createdAt: String = "",
    var relatedTopicList: List<TopicItem> = listOf(),
    val shareNum: Int = 0,
    var title: String = "",
    var type: String = "",
    val userProfile: String = "",
    val videoId: String = "",
    var worksNum: Int = 0,
    var coverResp: ImageBean? = null,

    val currentStatus: Int = 0,
    val isSelected: Int = 0

) : Parcelable {

    // Builds the list item model; imageNum carries only the image count
    fun toDynamicItem(): DynamicItem = DynamicItem(
        customerVideoId = customerVideoId,
        coverResp = coverResp,
        customerId = customerId,
        faceUrl = faceUrl,
        imageNum = images.size,
        id = id,
        isLike = isLike,
        likeNum = likeNum,
        nickName = nickName,
        title = title,
        type = type,
    )
}
