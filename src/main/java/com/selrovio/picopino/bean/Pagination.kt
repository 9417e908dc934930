/*
 * Describes one page of a paged result and makes it Parcelable by hand. writeToParcel stores all
 * five fields as ints, and createFromParcel reads them back in the same order.
 */
package com.selrovio.picopino.bean

import android.os.Parcel
import android.os.Parcelable

data class Pagination(
    val more: Boolean,
    val page: Int,
    val page_size: Int,
    val total_page: Int,
    val total_record: Int
): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, p1: Int) {
        // The Boolean is written as 1 or 0, and on reading any non-zero value means true.
        dest.writeInt(if(more) 1 else 0)
        dest.writeInt(page)
        dest.writeInt(page_size)
        dest.writeInt(total_page)
        dest.writeInt(total_record)
    }

    /**
     * The field reads below must follow writeToParcel's write order exactly, because a Parcel
     * carries no field names.
     */
    companion object CREATOR: Parcelable.Creator<Pagination>{
        override fun createFromParcel(source: Parcel): Pagination {
            val more = source.readInt() != 0
            val page = source.readInt()
            val pageSize = source.readInt()
            val totalPage = source.readInt()
            val totalRecord = source.readInt()
            return Pagination(more, page, pageSize, totalPage, totalRecord)
        }

        override fun newArray(size: Int): Array<Pagination?> {
            return arrayOfNulls(size)
        }

    }

}
