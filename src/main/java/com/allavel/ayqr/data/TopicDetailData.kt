/*
 * Models a topic's detail payload: its basic info plus its stories. Each Story can be converted
 * into a SpecialItemModel that keeps only its id, name, intro, thumb, classify_str and a formatted
 * like count.
 */
package com.allavel.ayqr.data

import com.allavel.ayqr.model.SpecialItemModel

/**
 * 小专题详情（包括专题的基础信息 同时包含专题的故事列表）
 */

data class TopicDetailData (
    val topic: Topic,   //专题基础信息
    val story_list: List<Story> //专题故事列表
){
    /**专題基础信息*/
    data class Topic(
        val id: Int,    //专题Id
        val name: String,   //专题标题
        val thumb: String,  //背景图
        val intro: String   //专题简介
    )

    /**专题故事*/
    data class Story(
        val id: Int,    // ID
        val name: String,   //标题
        val intro: String,  //简介
        val thumb: String,  //缩略图
        val author_name: String,
        val classify_id: Int,
        val classify_sub_id: Int,
        val words_count: Int,
        val allvisit: Int,
        val publish_time: String,
        val like_count: Int,
        val classify_str: String,   // 分类描述
        val author_avatar: String
    ){
        /**类型转换*/
        fun toSpecialItemModel(): SpecialItemModel {
            // Arguments are passed by position, so their order must match SpecialItemModel's
            // constructor; like_count goes through starsFormat rather than being passed raw.
            return SpecialItemModel(id,name,intro,thumb,classify_str, starsFormat(like_count))
        }
    }
}
