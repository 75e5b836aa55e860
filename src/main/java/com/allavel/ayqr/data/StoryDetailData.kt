/*
 * Turns the server's story-detail response into the BookDetailModel used for display.
 * toBookDetailModel reads the main story, turns Int flags into booleans and fills defaults for
 * nullable fields. It builds the nested Recommend and Next entries only when those stories are
 * present. Reading progress comes from BookManager first and falls back to the story's own
 * schedule.
 */
package com.allavel.ayqr.data

import com.allavel.ayqr.model.BookDetailModel
import com.allavel.ayqr.module.book.BookManager

data class StoryDetailData(
    val next_story: Story?,
    val recommend_story: RecommendStory?,
    val share_data: ShareData?,
    val story: Story,
    val topic_data : TopicData?,
    val user_info: UserData,
    val in_library: Int,
    val could_ad_unlock: Int,
    val unlock_expire_time: Long?,
    val retain_type: String?,
    val all_unlock: Int
) {

    /**
     * Arguments are positional, so their order must match the BookDetailModel constructor;
     * swapping neighbours of the same type, such as the label strings or the boolean flags, would
     * compile yet show wrong data.
     */
    fun toBookDetailModel(): BookDetailModel {
        // Each flag is true only for exactly 1, so in_library = 0 or 2 both give false; a null
        // unlock_expire_time becomes 0 and a null retain_type becomes an empty string.
        return BookDetailModel(
            story.id,
            story.name,
            story.intro,
            story.thumb,
            story.classify_str,
            starsFormat(story.like_count),
            story.content,
            story.author_name,
            story.author_avatar,
            // locally saved progress, otherwise the story's schedule
            BookManager.getProgress(story.id) ?: story.schedule.toInt(),
            story.cut_count,
            story.words_count,
            "字数 ${starsFormat(story.words_count)}",
            "热度" + starsFormat(story.allvisit),
            "发布于 ${story.publish_time}",
            in_library == 1,
            could_ad_unlock == 1,
            unlock_expire_time ?: 0,
            story.price,
            all_unlock == 1,
            retain_type ?: "",
            topic_data,
            recommend_story?.let {
                // A null recommend_story gives a null Recommend rather than an empty entry.
                BookDetailModel.Recommend(
                    it.id,
                    it.name,
                    it.intro,
                    it.classify_str,
                    starsFormat(story.like_count),
                    it.thumb_horizontal
                )
            },
            next_story?.let {
                // The labels are built from the next story's own counts and date with the same
                // prefixes used for the main story.
                BookDetailModel.Next(
                    it.id,
                    it.name,
                    it.author_name,
                    it.author_avatar,
                    "字数 ${starsFormat(it.words_count)}",
                    "热度" + starsFormat(it.allvisit),
                    "发布于 ${it.publish_time}",
                    it.classify_str
                )
            },
            user_info,
            story.classify_str,
            story.default_voice_type,
            story.voice_urls
        )
    }
}
