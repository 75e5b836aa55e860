/*
 * StoryData is a book summary record converted into several UI models, each to* method copying a
 * different subset of fields. A null intro or topic_tag becomes an empty string. The horizontal
 * image goes to book, search-result and special-item models, while the vertical thumb goes to
 * special and rank models. Search results prefer BookManager's stored reading progress over
 * schedule.
 */
package com.allavel.ayqr.data

import com.allavel.ayqr.model.BookModel
import com.allavel.ayqr.model.RankModel
import com.allavel.ayqr.model.SearchResultModel
import com.allavel.ayqr.model.SpecialItemModel
import com.allavel.ayqr.model.SpecialModel
import com.allavel.ayqr.module.book.BookManager

data class StoryData(
        val id : Int,
        val name: String,//书名
        val alias: String?,//别名
        val intro: String?,//剧情简介
        val thumb: String,//一个缩略图
        val thumb_horizontal : String,//横图
        val classify_id: Int,
        val classify_sub_id: Int,
        val classify_str: String,//古言 等
        val like_count: Int,//收藏度
        val topic_tag: String?, //话题标签，古言，联星等
        val topic_id: Int  ,//话题分类id
        val schedule: Double,
        val read_now: Int //可以为0也可以为1
){

    /**
     * Builds a card using the horizontal image and the formatted like count as its stars.
     */
    fun toBookModel(): BookModel {
        return BookModel(
                id=this.id
                ,title= this.name
                ,desc=this.intro?:""
                ,tag=this.classify_str
                ,stars=starsFormat(like_count)
                ,thumb=this.thumb_horizontal
                ,topicTag=this.topic_tag?:""
                ,topicId=this.topic_id)
    }

    fun toSpecialModel():SpecialModel{
        return SpecialModel(id=this.id, cover = this.thumb, tag = this.classify_str)
    }

    fun toRankModel():RankModel{
        return RankModel(
                id=this.id,
                cover=this.thumb,
                desc = this.intro?:"",
                title=this.name,
                tag = this.classify_str)
    }

    /**
     * key is passed through unchanged as nameSpannable. showReadNow is true only when read_now is
     * exactly 1. progress falls back to schedule truncated to an Int when BookManager has none for
     * this id.
     */
    fun toSearchResultModel(key:CharSequence): SearchResultModel {
        return SearchResultModel(
                id =this@StoryData.id
                ,nameSpannable = key
                ,name = this@StoryData.name
                ,desc = this@StoryData.intro?:""
                ,tag = this@StoryData.classify_str?:""
                ,cover = this@StoryData.thumb_horizontal
                ,progress = BookManager.getProgress(id)?:this@StoryData.schedule.toInt()
                ,showReadNow = read_now==1
                ,alias = this@StoryData.alias
        )
    }

    /**
     * Same fields as toBookModel except the topic tag and id, again using the horizontal image.
     */
    fun toSpecialItemModel():SpecialItemModel{
        return SpecialItemModel(
                id= this@StoryData.id
                ,title = this@StoryData.name
                ,desc = this@StoryData.intro?:""
                ,thumb = this@StoryData.thumb_horizontal
                ,tag = this@StoryData.classify_str
                ,stars = starsFormat(this@StoryData.like_count)
        )
    }
}
