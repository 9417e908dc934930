/*
 * Carries one user withdrawal account record and lets Android pass it between components as a
 * Parcelable. The secondary constructor rebuilds an instance by reading fields in exactly the
 * order writeToParcel writes them, and the CREATOR companion hands that constructor to the
 * framework.
 */
package com.selrovio.picopino.bean

import android.os.Parcel
import android.os.Parcelable

data class UserWithdrawalAccountBean(
    var account: String,
    val accountName: String,
    val accountType: Int,
    val bankName: String,
    val createdAt: Long,
    val customerId: Int,
    val endpoint: String,
    val id: Int,
    val isDefault: Int,
    val openingBank: String,
    val updatedAt: Long
) : Parcelable {
    /**
     * Reads must follow the writeToParcel order field by field; a null string in the parcel throws
     * at the !! instead of producing a bean.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(account)
        parcel.writeString(accountName)
        parcel.writeInt(accountType)
        parcel.writeString(bankName)
        parcel.writeLong(createdAt)
        parcel.writeInt(customerId)
        parcel.writeString(endpoint)
        parcel.writeInt(id)
        parcel.writeInt(isDefault)
        parcel.writeString(openingBank)
        parcel.writeLong(updatedAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR to unparcel this type, and naming the
     * companion CREATOR exposes it under that name.
     */
    companion object CREATOR : Parcelable.Creator<UserWithdrawalAccountBean> {
        override fun createFromParcel(parcel: Parcel): UserWithdrawalAccountBean {
            return UserWithdrawalAccountBean(parcel)
        }

        override fun newArray(size: Int): Array<UserWithdrawalAccountBean?> {
            return arrayOfNulls(size)
        }
    }
}
