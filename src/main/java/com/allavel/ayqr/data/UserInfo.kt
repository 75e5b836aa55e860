/*
 * An immutable record of one user's account fields; Kotlin generates its equality, hashing and
 * copy.
 */
package com.allavel.ayqr.data

data class UserInfo(
    val cdate: String,
    val country: String,
    val id: Int,
    val img: String,
    val is_guest: Int,
    val is_vip: Int,
    val name: String,
    val parent_id: Int,
    val status: Int,
    val tzoffset: Int,
    val vip_expire_time: Int,

)
