/*
 * Story carries a book's full detail record and copies itself to and from an Android Parcel by
 * hand. writeToParcel writes each field in declaration order, and Creator.createFromParcel reads
 * them back in exactly that order, so both must be changed together. The optional voice list is
 * written as a presence flag, then a count, then each VoiceData's own parcel data.
 * toCatalogueItemModel turns the record into a numbered catalogue row.
 */
package com.allavel.ayqr.data

import android.os.Parcel
import android.os.Parcelable
import com.allavel.ayqr.model.CatalogueItemModel
import com.allavel.ayqr.module.book.BookManager
import kotlinx.parcelize.parcelableCreator

data class Story(
        val allvisit: Int,
        val author_avatar : String,//头像
        val author_name: String,//作者名称
        val classify_str :String,//类型，古言，现言等
        val content:String,//一大段内容
        val id : Int,//书籍Id
        val schedule: Double,//书籍完结状态
        val name : String,//书籍名称
        val publish_time: String,
        val thumb: String,//一个竖图
        val thumb_horizontal :String,//横图
        val intro: String,//内容简介
        val words_count: Int,//字数
        val like_count: Int,//收藏度
        val price: String,//价格
        val cut_count: Int,
        val default_voice_type: String?,//默认语音类型
        val voice_urls: List<VoiceData>?//语音类型质量
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Story> = Creator()
    }

    class Creator : Parcelable.Creator<Story>{
        override fun createFromParcel(parcel: Parcel): Story {
            // Every readString()!! throws if that slot held null, so only default_voice_type may
            // be null when parcelled.
            return Story(parcel.readInt(),parcel.readString()!!,parcel.readString()!!, parcel.readString()!!,
            parcel.readString()!!,parcel.readInt(),parcel.readDouble(),parcel.readString()!!,parcel.readString()!!,
                    parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readInt(),parcel.readInt(),
                    parcel.readString()!!,parcel.readInt(),parcel.readString(),if (parcel.readInt()==0){null}else{

                // The count is present only when the flag read just before it was non-zero.
                val size=parcel.readInt()
                arrayListOf<VoiceData>().let {

                    for (i in 0.until(size)){
                        // Each element consumes its own fields from the parcel in sequence,
                        // matching the per-item writeToParcel calls below.
                        it.add(parcelableCreator<VoiceData>().createFromParcel(parcel))
                    }
                    it
                }
            })
        }

        override fun newArray(size: Int): Array<Story?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(allvisit)
        parcel.writeString(author_avatar)
        parcel.writeString(author_name)
        parcel.writeString(classify_str)
        parcel.writeString(content)
        parcel.writeInt(id)
        parcel.writeDouble(schedule)
        parcel.writeString(name)
        parcel.writeString(publish_time)
        parcel.writeString(thumb)
        parcel.writeString(thumb_horizontal)
        parcel.writeString(intro)
        parcel.writeInt(words_count)
        parcel.writeInt(like_count)
        parcel.writeString(price)
        parcel.writeInt(cut_count)
        parcel.writeString(default_voice_type)
        // Null writes only a 0 flag, while an empty list writes 1 then size 0, so an empty list
        // comes back empty rather than null.
        if (voice_urls==null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(voice_urls.size)
            for (i in voice_urls){
                i.writeToParcel(parcel,flags)
            }
        }
    }

    /**
     * With px 3 and name "X", the title becomes "3.X". Progress uses BookManager's stored value
     * for this id; if that is null, schedule is truncated, so 87.9 becomes 87.
     */
    fun toCatalogueItemModel(px:Int):CatalogueItemModel{
        return CatalogueItemModel(this.id
                ,"$px.${this.name}"
                ,this.intro
                ,"字数 ${starsFormat(words_count)}"
                ,starsFormat(like_count)
                ,BookManager.getProgress(id)?:this.schedule.toInt())
    }
}
