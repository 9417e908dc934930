/*
 * Parcels a page of comments: a count-prefixed list of CommentBean, then a Pagination, then an
 * extra int, in that same order both ways.
 */
package com.selrovio.picopino.bean

import android.os.Parcel
import android.os.Parcelable

data class CommentListBean(
        val items: List<CommentBean>,
        val pagination: Pagination,
        var otherData: Int = 0
):Parcelable {
    /**
     * The item list has no null flag, only its size; for example, zero items writes 0 and reads
     * back an empty list.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt().let { size ->
                ArrayList<CommentBean>(size).apply {
                    repeat(size) { add(CommentBean.CREATOR.createFromParcel(parcel)) }
                }
            },
            Pagination.CREATOR.createFromParcel(parcel),
            parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(items.size)
        for (bean in items) {
            bean.writeToParcel(parcel, flags)
        }
        // Pagination writes its own fields here, so its reader must consume exactly what it wrote,
        // or otherData is misread.
        pagination.writeToParcel(parcel, flags)
        parcel.writeInt(otherData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommentListBean> {
        override fun createFromParcel(parcel: Parcel): CommentListBean {
            return CommentListBean(parcel)
        }

        override fun newArray(size: Int): Array<CommentListBean?> {
            return arrayOfNulls(size)
        }
    }
}
