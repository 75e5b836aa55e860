/*
 * Holds a book id and a like flag and carries them through an Android Parcel: writeToParcel writes
 * the id and then the flag as an int, and createFromParcel reads them back in that same order.
 */
package com.allavel.ayqr.model

import android.os.Parcel
import android.os.Parcelable

data class BookEventModel(
    val id: Int,
    var likeState: Boolean = false,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<BookEventModel> {
        /**
         * 此处Creator必须采用CREATOR命名，否则会报错"Parcelable protocol requires a Parcelable.Creator object called
         */
        override fun createFromParcel(parcel: Parcel): BookEventModel {
            // The read order must match writeToParcel, with the id first and then the flag, where
            // any nonzero int becomes true.
            return BookEventModel(
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<BookEventModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(if (likeState) 1 else 0)
    }
}
