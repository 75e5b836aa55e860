package com.allavel.ayqr.helper.update

/**
 * 更新信息，由 /v1.config/setting 的 upgrade_data 转换而来
 */
class UpdateInfo(
    val update: Boolean = false,
    val constraint: Boolean = false,
    val updateLog: String = "",
    val url: String = "",
    val name: String = "",
    val date: String = "",
) {
    val isForce get() = constraint
    val updateContent get() = updateLog
    val versionName get() = name
}
