/*
 * Holds a parcelable voice entry whose conversion builds a ToneModel from voice_type alone,
 * dropping sign_url and duration.
 */
package com.allavel.ayqr.data

import android.os.Parcelable
import com.allavel.ayqr.model.ToneModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class VoiceData(
    val voice_type: String,
    val sign_url: String,
    val duration: Double  // 使用 Double 存储浮点数
) : Parcelable {

    // 将 VoiceData 转换为 ToneModel
    fun toToneModel(): ToneModel {
        return ToneModel(voice_type)
    }
}
