package com.allavel.ayqr.data

/**
 * 解锁到期时间
 */

data class UnlockData (
    val expire_time: Long    //到期时间戳
)
