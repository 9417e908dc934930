/*
 * Holds one pet's profile in mutable fields and parcels it by hand. writeToParcel writes the
 * eleven fields (seven strings, four ints) in declaration order. createFromParcel reads them back
 * in that same sequence and passes them to the constructor in the same positions.
 */
package com.selrovio.picopino.bean

import android.os.Parcel
import android.os.Parcelable

data class PetBean(
    var age : String
    , var  birthday : String
    , var  breedId : Int
    , var  breedName : String
    , var  createdAt : String
    , var  customerId : Int
    , var  face : String
    , var  id : Int
    , var  name  : String
    , var  sex : Int
    , var  updatedAt : String ) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        // This order is the parcel layout. Adding or moving a field means making the same change
        // in createFromParcel, or every later value lands in the wrong property.
        dest.writeString(age)
        dest.writeString(birthday)
        dest.writeInt(breedId)
        dest.writeString(breedName)
        dest.writeString(createdAt)
        dest.writeInt(customerId)
        dest.writeString(face)
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeInt(sex)
        dest.writeString(updatedAt)
    }

    companion object CREATOR : Parcelable.Creator<PetBean> {
        override fun createFromParcel(source: Parcel): PetBean {
            // The !! means a parcel holding a null string at this position throws
            // NullPointerException instead of yielding a PetBean.
            val age = source.readString()!!
            val birthday = source.readString()!!
            val breedId = source.readInt()
            val breedName = source.readString()!!
            val createdAt = source.readString()!!
            val customerId = source.readInt()
            val face = source.readString()!!
            val id = source.readInt()
            val name = source.readString()!!
            val sex = source.readInt()
            val updatedAt = source.readString()!!
            return PetBean(age, birthday, breedId, breedName, createdAt, customerId, face, id, name, sex, updatedAt)
        }

        /**
         * Returns an all-null array of the requested size.
         */
        override fun newArray(size: Int): Array<PetBean?> {
            return arrayOfNulls(size)
        }

    }

}
