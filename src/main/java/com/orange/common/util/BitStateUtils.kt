/*
 * Keeps flags as Int bits: bit 3 tests or sets mask 8.
 */
package com.orange.common.util

/**
 * 用 Int 的二进制位记录多个状态
 */
object BitStateUtils {
    fun getState(state: Int, bit: Int): Boolean = state and (1 shl bit) != 0

    fun addState(state: Int, bit: Int): Int = state or (1 shl bit)
}
