/*
 * Describes one dynamic post record and makes it Parcelable so it can be passed through an Android
 * Parcel. writeToParcel writes every field in declaration order, the Parcel constructor reads them
 * back in that same order, and the CREATOR companion calls that constructor. Each nullable Int is
 * stored as a presence flag, followed by its value only when present.
 */
package com.selrovio.picopino.bean

import android.os.Parcel
import android.os.Parcelable
import com.selrovio.commonlib.bean.ImageBean

data class DynamicItem(
    val clickNum: Int = 0,
    val coordinate: String = "",
    var coverResp: ImageBean? = null,
    val customerId: Int = 0,
    val distance: String = "",
    val faceUrl: String = "",
    val firstFrameUrl: String = "",
    val id: Int = 0,
    val imageNum: Int  = 0,
    var isLike: Int = 0,
    val isRecommend: Int = 0,
    var likeNum: Int = 0,
    val nickName: String = "",
    val title: String = "", // 动态的标题
    val type: String = "",  // 0 视频 1 图文 2 长文
    val videoId: String = "", // 视频id
    var customerVideoId: Int?= null, // 用户视频ID
    val isInvalid: Int? = 1,     // 1 有效 -1 无效
    val adminStatus: Int? = null, // 后台状态        # 1-启用 -1-禁用
    val auditStatus: Int? = null, // 审核状态       # 0-待审核 1-审核通过 -1-审核拒绝
    val isSelected: Int = 0  // 是否选中删除 0 否 1 是

) : Parcelable {
    /**
     * Reads must follow writeToParcel's order exactly, because a Parcel stores no field names and
     * one slip shifts every later value. Each nullable Int reads its flag first: 0 gives null and
     * reads no second int, while any other flag means the next int is the value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readParcelable(DynamicItem::class.java.classLoader),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(clickNum)
        parcel.writeString(coordinate)
        // A null coverResp is written as a null entry, which readParcelable turns back into null.
        parcel.writeParcelable(coverResp, flags)
        parcel.writeInt(customerId)
        parcel.writeString(distance)
        parcel.writeString(faceUrl)
        parcel.writeString(firstFrameUrl)
        parcel.writeInt(id)
        parcel.writeInt(imageNum)
        parcel.writeInt(isLike)
        parcel.writeInt(isRecommend)
        parcel.writeInt(likeNum)
        parcel.writeString(nickName)
        parcel.writeString(title)
        parcel.writeString(type)
        parcel.writeString(videoId)
        // For customerVideoId = 5 this writes 1 then 5; for null it writes only 0, which matches
        // the reader's check.
        if (customerVideoId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(customerVideoId!!)
        }
        if (isInvalid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isInvalid!!)
        }
        if (adminStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(adminStatus!!)
        }
        if (auditStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(auditStatus!!)
        }
        // isSelected is written last, matching the final readInt in the Parcel constructor.
        parcel.writeInt(isSelected)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android looks up that static field to rebuild
     * instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<DynamicItem> {
        override fun createFromParcel(parcel: Parcel): DynamicItem {
            return DynamicItem(parcel)
        }

        /**
         * Returns an array of nulls of the requested size for Parcel to fill.
         */
        override fun newArray(size: Int): Array<DynamicItem?> {
            return arrayOfNulls(size)
        }
    }
}
