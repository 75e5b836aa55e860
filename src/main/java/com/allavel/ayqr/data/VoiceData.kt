package com.allavel.ayqr.data

import android.os.Parcel
import android.os.Parcelable
import com.allavel.ayqr.model.ToneModel

data class VoiceData(
    val voice_type: String,
    val sign_url: String,
    val duration: Double  // 使用 Double 存储浮点数
) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readString() ?: "", parcel.readString() ?: "", parcel.readDouble())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(voice_type)
        parcel.writeString(sign_url)
        parcel.writeDouble(duration)
    }

    override fun describeContents(): Int = 0
    companion object CREATOR : Parcelable.Creator<VoiceData> {
        override fun createFromParcel(parcel: Parcel): VoiceData = VoiceData(parcel)
        override fun newArray(size: Int): Array<VoiceData?> = arrayOfNulls(size)
    }

    // 将 VoiceData 转换为 ToneModel
    fun toToneModel(): ToneModel {
        // Only voice_type is carried over; sign_url and duration are dropped.
        return ToneModel(voice_type)
    }
}
