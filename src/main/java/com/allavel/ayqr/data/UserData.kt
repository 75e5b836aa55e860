package com.allavel.ayqr.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 用户信息
 */
@Parcelize
data class UserData(
    var id: Int = 0,
    var token: String = "",
    val name: String = "",
    val img: String = "",
    val parent_id: String = "",
    val is_guest: Int = 0,
    val is_vip: Int = 0,
    val vip_expire_time: Long = 0L
) : Parcelable
