/*
 * Holds four share strings for an audio item and writes them to a Parcel in url, image, title,
 * desc order. AudioItemData embeds it through writeToParcel and CREATOR, so the constructor's
 * reads must keep that same order.
 */
package com.allavel.ayqr.data

import android.os.Parcel
import android.os.Parcelable

data class AudioShareData(
        val url: String,
        val image: String,
        val title: String,
        val desc: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(image)
        parcel.writeString(title)
        parcel.writeString(desc)
    }

    override fun describeContents(): Int = 0
    companion object CREATOR : Parcelable.Creator<AudioShareData> {
        override fun createFromParcel(parcel: Parcel): AudioShareData = AudioShareData(parcel)
        override fun newArray(size: Int): Array<AudioShareData?> = arrayOfNulls(size)
    }
}
