/*
 * Stores app settings, device identifiers, user data and player state as properties of one object,
 * each backed by an mmkv delegate with an optional default. The two ID getters read their stored
 * value first and query the platform or SDK only when it is empty. clear wipes the store behind
 * them.
 */
package com.allavel.ayqr.constant

import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LogUtils
import com.orange.common.ktx.mmkv
import com.orange.common.ktx.mmkvBool
import com.orange.common.ktx.mmkvFloat
import com.orange.common.ktx.mmkvInt
import com.orange.common.ktx.mmkvLong
import com.orange.common.ktx.mmkvParcelable
import com.orange.common.ktx.mmkvString
import com.allavel.ayqr.App
import com.allavel.ayqr.data.UserData
import com.allavel.ayqr.module.player.LocalPlayData
import com.umeng.commonsdk.UMConfigure

/**
 * @Description: 本地存储
 */
object KV {
    const val SEARCH_HISTORY_KEY = "search_history_key"

    const val TONE_KEY = "tone_key"
    var baseUrl by mmkvString("https://api.service.example")

    var isAccredit by mmkvBool(false)//判断是否授权

    var isChannelStart by mmkvBool(false)//判断渠道

    var adsJson by mmkvString()//存储广告数据

    var androidId by mmkvString()
    /**
     * The ID is uppercased and saved before it is returned, so every later call returns that
     * stored value.
     */
    fun getAndroidID(): String {
        if (androidId.isNotEmpty()) {
            return androidId
        }
        androidId = DeviceUtils.getAndroidID().uppercase()
        LogUtils.d("getAndroidID: $androidId")
        return androidId
    }

    var oaid by mmkvString()

    var umid by mmkvString()

    fun getUmId(): String {
        if (umid.isNotEmpty()) {
            return umid
        }
        // A null UMID is saved as an empty string, so the next call asks the SDK again.
        umid = UMConfigure.getUMIDString(App.context) ?: ""
        return umid
    }

    var userData by mmkvParcelable<UserData>()

    var inviteId by mmkvString()

    var isSimulator by mmkvInt()  //是否模拟器

    var isDouble by mmkvInt()  //是否双系统

    var searchHistory by mmkvString()

    var bookRecommendDelIdList by mmkvString()

    var threeDaysTime by mmkvLong()

    var playerSpeed by mmkvFloat(1f)  //播放器播放速度

    var localPlayData by mmkvParcelable<LocalPlayData>() //本地播放器数据

    /**
     * This empties the instance returned by mmkv().
     */
    fun clear() {
        mmkv().clearAll()
    }

}
