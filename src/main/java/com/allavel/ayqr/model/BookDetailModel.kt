/*
 * Holds one book's detail data as a Kotlin data class that can be passed between Android
 * components as a Parcelable, along with its nested Recommend and Next types. Besides the plain
 * fields, it adds display helpers: a title cut to 12 characters, a percentage of remaining
 * content, and a choice of voice type that reads and writes a cached value through MMKVUtils under
 * KV.TONE_KEY. Parceling is written by hand, so writeToParcel and CREATOR.createFromParcel must
 * walk the fields in the same order. Each nullable nested object is preceded by an int flag, and
 * the voice list is preceded by its size. Equality and hashing look only at id.
 */
package com.allavel.ayqr.model

import android.os.Parcel
import android.os.Parcelable
import com.orange.common.util.MMKVUtils
import com.allavel.ayqr.constant.KV
import com.allavel.ayqr.data.TopicData
import com.allavel.ayqr.data.UserData
import com.allavel.ayqr.data.VoiceData
import kotlinx.parcelize.parcelableCreator

/**
 * The generated equals and hashCode are replaced below by id-only versions, but copy() and
 * toString still use every constructor property.
 */
data class BookDetailModel(

    val id: Int,
    var title: String,
    val intro: String = "",
    val thumb: String,
    val tag: String,
    val stars: String,
    val content: String,
    val name: String,
    val avatar: String,
    val schedule: Int,
    val cutCount: Int,
    val wordsCount: Int,
    val wordsCountStr: String,//格式化后的字数
    val allvisit: String,
    val publishTime: String,

    //是否已收藏
    var likeState:Boolean = false,
    //是否广告解锁
    var isAdUnlock:Boolean = false,
    //广告解锁过期时间
    var unlockExpireTime:Long = 0,
    //价格
    var price: String = "",
    //解锁状态
    var unlockState: Boolean = false,

    var retain_type: String,

    val topicData: TopicData?,
    val recommend: Recommend?,
    val next: Next?,
    val userData: UserData,
    val classify: String,
    var default_voice_type: String?,
    var voice_urls:List<VoiceData>?,

    var px: Int = 0,
    var isVip: Boolean = false

): Parcelable {

    /**
     * Declared in the body, so it is not part of copy(), toString or the parcel, and an instance
     * rebuilt from a parcel starts at false.
     */
    var isPlaying: Boolean = false

    // 解析title，控制长度
    fun formatTitle(): String {

        val length = title.length

        // String.length counts UTF-16 units, so a 12-unit title comes back whole, while a 20-unit
        // title becomes its first 12 units plus "...", 15 in total.
        if (length <= 12){
            return title
        }

        return title.substring(0, 12) + "..."
    }

    //获取缓存的音色，不在列表中时使用默认音色
    val defaultVoice: String get() {

        // A stored choice under KV.TONE_KEY takes precedence over default_voice_type, which is
        // used only when nothing is stored; a null default_voice_type becomes "".
        val voiceType = MMKVUtils.getString(
            KV.TONE_KEY,
            default_voice_type ?: ""
        )

        // With "b" cached and voice_urls types "a" and "b", this returns "b". With "c" cached, or
        // with voice_urls null, it returns default_voice_type, or "" when that is null.
        return voice_urls?.firstOrNull { it.voice_type == voiceType }?.voice_type ?: default_voice_type ?: ""
    }

    //切换音色后，重新赋值并缓存
    fun changeVoiceType(type: String){
        // The type is not checked against voice_urls here; defaultVoice falls back when it is
        // absent.
        default_voice_type = type
        // Written under the same key defaultVoice reads, so any other instance reading that key
        // also picks up this choice.
        MMKVUtils.put(KV.TONE_KEY, type)
    }

    //是否有可播放的音频
    fun isPlayable(): Boolean{
        // True only when voice_urls is non-null and holds at least one entry.
        return !(voice_urls.isNullOrEmpty())
    }

    //获取进度内容
    fun getProgress(): Int{
        // Remaining share of the text, truncated toward zero. Example: content of 300 chars with
        // wordsCount 1000 gives (1 - 0.3) * 100 = 70. When wordsCount is 0, or smaller than the
        // content, the result is 0.
        return ((1 - (content.length / wordsCount.toFloat())) * 100).toInt().coerceAtLeast(0)
    }

    /**
     * For example, a progress of 70 gives "剩余70%内容".
     */
    fun getProgressStr(): String{
        return "剩余${getProgress()}%内容"
    }

    /**
     * Every field has a default, so Recommend() builds an empty item; the parcel constructor reads
     * the fields in the same order writeToParcel writes them and turns a null string into "".
     */
    data class Recommend(
        val id: Int = 0,
        val title: String = "",
        val desc: String = "",
        val tag: String = "",
        val stars: String = "",
        val thumb: String = ""
    ): Parcelable{
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: ""
        ) {}

        override fun describeContents(): Int {
            return 0
        }

        /**
         * This order, one int followed by five strings, must match the reads in the parcel
         * constructor above.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(id)
            dest.writeString(title)
            dest.writeString(desc)
            dest.writeString(tag)
            dest.writeString(stars)
            dest.writeString(thumb)
        }

        /**
         * Naming the companion CREATOR lets BookDetailModel's reader call
         * Recommend.createFromParcel directly.
         */
        companion object CREATOR : Parcelable.Creator<Recommend> {
            override fun createFromParcel(parcel: Parcel): Recommend {
                return Recommend(parcel)
            }

            override fun newArray(size: Int): Array<Recommend?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Uses the same hand-written parcel pattern with eight fields and no defaults; note that
     * wordsCount here is a String, while the outer class holds an Int.
     */
    data class Next(
        val id: Int,
        val title: String,
        val name: String,
        val avatar: String,
        val wordsCount: String,
        val allvisit: String,
        val publishTime: String,
        val classify: String
    ): Parcelable{
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: ""
        ) {}

        override fun describeContents(): Int {
            return 0
        }

        /**
         * This write order must match the reads in the parcel constructor above.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(id)
            dest.writeString(title)
            dest.writeString(name)
            dest.writeString(avatar)
            dest.writeString(wordsCount)
            dest.writeString(allvisit)
            dest.writeString(publishTime)
            dest.writeString(classify)
        }

        companion object CREATOR : Parcelable.Creator<Next> {
            override fun createFromParcel(parcel: Parcel): Next {
                return Next(parcel)
            }

            override fun newArray(size: Int): Array<Next?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Only the runtime class and id are compared, so two models with the same id but different
     * titles or unlock states are equal, and sets or maps treat them as one entry.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other?.javaClass != javaClass){
            return false
        }

        other as BookDetailModel

        if (id != other.id){
            return false
        }

        return true
    }

    /**
     * Returns id itself, which agrees with equals since equal objects share an id.
     */
    override fun hashCode(): Int {
        return id
    }

    /**
     * Each write here has a matching read at the same position in CREATOR.createFromParcel, so
     * adding, removing or reordering a field on only one side shifts every later read. Booleans
     * are written as ints 1 or 0, and isPlaying is not written.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(title)
        dest.writeString(intro)
        dest.writeString(thumb)
        dest.writeString(tag)
        dest.writeString(stars)
        dest.writeString(content)
        dest.writeString(name)
        dest.writeString(avatar)
        dest.writeInt(schedule)
        dest.writeInt(cutCount)
        dest.writeInt(wordsCount)
        dest.writeString(wordsCountStr)
        dest.writeString(allvisit)
        dest.writeString(publishTime)
        dest.writeInt(if (likeState) 1 else 0)
        dest.writeInt(if (isAdUnlock) 1 else 0)
        dest.writeLong(unlockExpireTime)
        dest.writeString(price)
        dest.writeInt(if (unlockState) 1 else 0)
        dest.writeString(retain_type)
        //topicData
        if (topicData == null){
            dest.writeInt(0)  // 写入0表示null
        }else{
            dest.writeInt(1)  // 写入1表示非null
            topicData.writeToParcel(dest, flags)
        }
        //recommend
        if (recommend == null){
            dest.writeInt(0)  // 写入0表示null
        }else{
            dest.writeInt(1)  // 写入1表示非null
            recommend.writeToParcel(dest, flags)
        }
        //next
        if (next == null){
            dest.writeInt(0)  // 写入0表示null
        }else{
            dest.writeInt(1)  // 写入1表示非null
            next.writeToParcel(dest, flags)
        }
        // userData is non-null, so it is written with no flag and the reader takes it
        // unconditionally.
        userData.writeToParcel(dest, flags)
        //classify
        dest.writeString(classify)
        //default_voice_type
        dest.writeString(default_voice_type)
        //voice_urls
        if (voice_urls == null){
            // A 0 marks a null list, which keeps it distinct from an empty list; an empty list
            // writes 1 and then a size of 0.
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            // The size goes first so the reader knows how many VoiceData entries to read.
            dest.writeInt(voice_urls!!.size)
            voice_urls!!.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeInt(px)
        dest.writeInt(if (isVip) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BookDetailModel> {
        override fun createFromParcel(parcel: Parcel): BookDetailModel {

            // Reads follow writeToParcel's order exactly. Null strings become "", except
            // default_voice_type, which stays nullable.
            val id = parcel.readInt()
            val title = parcel.readString() ?: ""
            val intro = parcel.readString() ?: ""
            val thumb = parcel.readString() ?: ""
            val tag = parcel.readString() ?: ""
            val stars = parcel.readString() ?: ""
            val content = parcel.readString() ?: ""
            val name = parcel.readString() ?: ""
            val avatar = parcel.readString() ?: ""
            val schedule = parcel.readInt()
            val cutCount = parcel.readInt()
            val wordsCount = parcel.readInt()
            val wordsCountStr = parcel.readString() ?: ""
            val allvisit = parcel.readString() ?: ""
            val publishTime = parcel.readString() ?: ""
            // Any nonzero int reads as true, mirroring the 1 or 0 written for each boolean.
            val likeState = parcel.readInt() != 0
            val isAdUnlock = parcel.readInt() != 0
            val unlockExpireTime = parcel.readLong()
            val price = parcel.readString() ?: ""
            val unlockState = parcel.readInt() != 0
            val retain_type = parcel.readString() ?: ""
            //topicData
            val topicData = if (parcel.readInt() == 0){
                null
            }else{
                TopicData.createFromParcel(parcel)
            }
            //recommend
            val recommend = if (parcel.readInt() == 0){
                null
            }else{
                Recommend.createFromParcel(parcel)
            }
            //next
            val next = if (parcel.readInt() == 0){
                null
            }else{
                Next.createFromParcel(parcel)
            }
            //userData
            val userData = parcelableCreator<UserData>().createFromParcel(parcel)
            //classify
            val classify = parcel.readString() ?: ""
            //default_voice_type
            val default_voice_type = parcel.readString()
            //voice_urls
            var voice_urls: ArrayList<VoiceData>? = null
            if (parcel.readInt() != 0){
                val size = parcel.readInt()
                // The list is pre-sized from the stored count, and a count of 0 yields an empty
                // but non-null list.
                voice_urls = ArrayList<VoiceData>(size)
                repeat(size){
                    voice_urls.add(parcelableCreator<VoiceData>().createFromParcel(parcel))
                }
            }
            //px
            val px = parcel.readInt()
            //isVip
            val isVip = parcel.readInt() != 0

            // The arguments are positional, so they must follow the constructor's parameter order;
            // isPlaying is not passed and keeps its false default.
            return BookDetailModel(
                id,
                title,
                intro,
                thumb,
                tag,
                stars,
                content,
                name,
                avatar,
                schedule,
                cutCount,
                wordsCount,
                wordsCountStr,
                allvisit,
                publishTime,
                likeState,
                isAdUnlock,
                unlockExpireTime,
                price,
                unlockState,
                retain_type,
                topicData,
                recommend,
                next,
                userData,
                classify,
                default_voice_type,
                voice_urls,
                px,
                isVip
            )
        }

        override fun newArray(size: Int): Array<BookDetailModel?> {
            return arrayOfNulls(size)
        }
    }

}
