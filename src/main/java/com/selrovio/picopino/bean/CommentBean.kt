/*
 * Packs a comment record, including an optional nested list of replies of the same type, into an
 * Android Parcel and rebuilds it. writeToParcel and the Parcel constructor handle the fields in
 * one fixed order. Each reply is written and read recursively as a full CommentBean, so a tree of
 * comments round-trips depth-first.
 */
package com.selrovio.picopino.bean

import android.os.Parcel
import android.os.Parcelable

data class CommentBean(
        val areviewerId: Int,
        val areviewerIsAuthor: Boolean,
        var areviewerName: String,
        val breviewerId: Int,
        val breviewerName: String?,
        var childIsMore: Boolean,
        var childVideoComments: MutableList<CommentBean>?,
        val comment: String,
        var commentDate: String,
        val customerVideoId: Int,
        var faceUrl: String,
        val id: Int,
        var isLike: Int,
        val parentId: Int,
        var totalLikes: Int,
        val commentLevel:Int
): Parcelable {
    /**
     * Reads positionally in exactly the order writeToParcel writes, so swapping any two reads
     * silently shifts every later field. The non-null strings use !!, so a null found in one of
     * those slots throws.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt() != 0,
            // a 0/1 flag marks whether the child list is present
            if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                ArrayList<CommentBean>(size).apply {
                    // Each child is read by this same constructor, which consumes that child's own
                    // replies before moving on to the next sibling.
                    repeat(size) { add(CREATOR.createFromParcel(parcel)) }
                }
            },
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(areviewerId)
        parcel.writeInt(if (areviewerIsAuthor) 1 else 0)
        parcel.writeString(areviewerName)
        parcel.writeInt(breviewerId)
        parcel.writeString(breviewerName)
        parcel.writeInt(if (childIsMore) 1 else 0)
        // The local copy lets the var property be smart-cast to non-null inside the else branch.
        val childVideoComments = childVideoComments
        if (childVideoComments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For two replies the stream holds 1, then 2, then each reply's whole field sequence
            // in turn.
            parcel.writeInt(childVideoComments.size)
            for (bean in childVideoComments) {
                bean.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(comment)
        parcel.writeString(commentDate)
        parcel.writeInt(customerVideoId)
        parcel.writeString(faceUrl)
        parcel.writeInt(id)
        parcel.writeInt(isLike)
        parcel.writeInt(parentId)
        parcel.writeInt(totalLikes)
        parcel.writeInt(commentLevel)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommentBean> {
        override fun createFromParcel(parcel: Parcel): CommentBean {
            return CommentBean(parcel)
        }

        override fun newArray(size: Int): Array<CommentBean?> {
            return arrayOfNulls(size)
        }
    }
}
