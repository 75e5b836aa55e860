/*
 * Describes one audio story, lets Android pass it between components as a Parcel, and converts it
 * into a BookDetailModel. The Parcel constructor reads fields in exactly the order writeToParcel
 * writes them. The nested AudioShareData is written inline, with no type marker, so both sides and
 * AudioShareData's own order must change together.
 */
package com.allavel.ayqr.data

import android.os.Parcel
import android.os.Parcelable
import com.allavel.ayqr.model.BookDetailModel
import kotlinx.parcelize.parcelableCreator

data class AudioItemData(
        val id: Int,
        val name: String,
        val intro: String,
        val words_count: Int,
        val default_voice_type: String,
        val thumb: String,
        val like_count: Int,
        val in_library: Int,
        var retain_type: String,
        val share_data: AudioShareData,
        val voice_urls: List<VoiceData>?
) : Parcelable {
    /**
     * Each read must match writeToParcel's order. A !! throws if a string slot holds null, which
     * writeToParcel never produces for these non-null fields.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            AudioShareData.CREATOR.createFromParcel(parcel),
            // presence flag, then size, then each element written without its own marker
            if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<VoiceData>(size).apply {
                    repeat(size) { add(parcelableCreator<VoiceData>().createFromParcel(parcel)) }
                }
            }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(intro)
        parcel.writeInt(words_count)
        parcel.writeString(default_voice_type)
        parcel.writeString(thumb)
        parcel.writeInt(like_count)
        parcel.writeInt(in_library)
        parcel.writeString(retain_type)
        share_data.writeToParcel(parcel, flags)
        // A null list is written as the single int 0. A list of two voices writes 1, then 2, then
        // each voice's fields back to back.
        voice_urls ?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach {data: VoiceData ->
                data.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int = 0
    /**
     * newArray returns an array of nulls of the requested size for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<AudioItemData> {
        override fun createFromParcel(parcel: Parcel): AudioItemData = AudioItemData(parcel)
        override fun newArray(size: Int): Array<AudioItemData?> = arrayOfNulls(size)
    }

    /**
     * Only id, name, intro, thumb, the two counts, retain_type, default_voice_type and voice_urls
     * come from this item. Both counts go through starsFormat, and the word count gets a text
     * prefix. Every other argument is a fixed empty string, zero, false, null or an all-empty
     * UserData.
     */
    fun toBookDetailModel(): BookDetailModel {
        return BookDetailModel(id, name, intro, thumb, "", starsFormat(like_count),
                "", "", "", 0, 0, 0,
                "字数 ${starsFormat(words_count)}", "", "",
                false, false, 0L, "",
                false, retain_type, null, null,
                null, UserData(0, "", "", "", "", 0, 0, 0L),
                "", default_voice_type, voice_urls
        )
    }
}
