/*
 * Models a settings payload as nested immutable data classes: user info, upgrade details, share
 * content, global reading settings and an optional channel entry. Only the upgrade part has
 * behaviour, converting itself into an UpdateInfo for the update helper.
 */
package com.allavel.ayqr.data

import com.allavel.ayqr.helper.update.UpdateInfo

data class SettingData(
    val user_info: UserData,
    val upgrade_data: UpgradeData,
    val audit: Int,
    val share_data: ShareData,
    val global_setting: Setting,
    val channel_data: ChannelData?
){
    data class UpgradeData(
        val update: Boolean,
        val title: String,
        val name: String,
        val update_log: String,
        val url: String,
        val constraint: Boolean
    ){
        fun toUpdateInfo():UpdateInfo{
            // The date is the conversion time in epoch milliseconds as a string, not a value from
            // the payload, so two calls give different dates.
            return UpdateInfo(update = update,
                constraint = constraint ,
                updateLog = update_log,
                url = url,
                name = name,
                date = System.currentTimeMillis().toString())
        }
    }

    data class ShareData(
        val url: String,
        val title:String,
        val desc:String,
        val image: String
    )

    data class Setting(
        val read_page_ad: Int,
        val service_url: String,
        val read_page_stop_point_second: Int,
        val read_page_add_library_second: Int,
        val three_days_time: Int,
        val read_height_num: Int,
        val read_succeed_percent: Double,
        val copy_right_str: String?,
        val open_vip_text_2: String?,
        val chapter_regex: String?,
        val android_line_spacing_extra:Int?,
        val anroid_paragraph_height:Int?
    )

    data class ChannelData(
        val story_id: Int
    )
}
