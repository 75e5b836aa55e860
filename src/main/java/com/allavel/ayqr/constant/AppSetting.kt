/*
 * Holds app-wide settings as mutable in-memory fields with fixed defaults.
 * LinearLayoutAdapter.content reads chapterRegex, lineSpacingExtra and paragraphHeight on every
 * call, so a change here shows at the next bind.
 */
package com.allavel.ayqr.constant

import com.allavel.ayqr.helper.update.UpdateInfo

/**
 * @Description: 应用配置，启动时由渠道信息和 /v1.config/setting 填充，只在内存中
 */
object AppSetting {
    var channel = ""
    var setupSource = ""
    var channelBookId = 0
    var channelTopicId = 0

    var audit = false
    var upgrade = UpdateInfo()
    var shareUrl = ""
    var shareTitle = ""
    var shareDesc = ""
    var pageAdCount = 0
    var serviceUrl = ""
    var readPageStopPointSecond = 0
    var readPageAddLibrarySecond = 0
    var copyrightStr = ""
    var openVipText = ""
    var readHeightNum = 0
    var readSucceedPercent = 0.0
    var threeDaysTime = 0 // 秒
    /**
     * An empty value turns title styling off.
     */
    var chapterRegex = ""
    /**
     * In dp; LinearLayoutAdapter converts it with the display metrics, as it does paragraphHeight.
     */
    var lineSpacingExtra = 0
    var paragraphHeight = 0

    // 协议页与群号，设置接口不下发
    var portocolVip = "https://books.example//vip.html"
    var portocolRuleRenew = "https://books.example//renew.html"
    var qqGroup = ""
}
