/*
 * Carries a topic title and its story list through a Parcel. writeToParcel writes the name, the
 * list size, then each story in turn, and createFromParcel reads them back in that same order.
 */
package com.allavel.ayqr.data

import android.os.Parcel
import android.os.Parcelable

/**
 * 小专题
 */

data class TopicData(
        val name: String,   //专题标题
        val story_list: List<Story> //专题故事
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // The count goes first so the reader knows how many stories to rebuild.
        parcel.writeInt(story_list.size)
        story_list.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TopicData> {
        override fun createFromParcel(parcel: Parcel): TopicData {
            // The !! throws if the name read back is null.
            val name = parcel.readString()!!
            val listSize = parcel.readInt()
            val story_list =  ArrayList<Story>(listSize).apply {
                // Each Story read continues from the parcel's current position, so the stories
                // come back in the order they were written.
                repeat(listSize){ add(Story.CREATOR.createFromParcel(parcel)) }
            }
            return TopicData(name,story_list)
        }

        override fun newArray(size: Int): Array<TopicData?> {
            return arrayOfNulls(size)
        }
    }
}
