/*
 * Holds the server base address and the relative endpoint paths that requests are built from.
 * baseUrl is a mutable static field whose starting value comes from KV, while each path is a
 * compile-time constant beginning with /v1. and is meant to follow the base address.
 */
package com.allavel.ayqr.net

import com.allavel.ayqr.constant.KV

class Url {

    companion object {

        @JvmField
        var baseUrl: String = KV.baseUrl

        // 故事相关接口
        // 首页信息
        const val INDEX = "/v1.index"
        // 首页更多故事
        const val INDEX_MORE = "/v1.index/more"
        // 更多栏目故事
        const val INDEX_COLUMN = "/v1.index/column"
        const val SEARCH_INDEX = "/v1.search/index"
        // 搜索获取故事
        const val SEARCH_GET_RESULT = "/v1.search/get_result"
        const val SEARCH_PREV_RESULT = "/v1.search/prev_result"
        // 故事详情内容
        const val STORY_DETAIL = "/v1.story/detail"
        const val STORY_POPULAR = "/v1.story/popular"
        // 专题详情
        const val TOPIC_DETAIL = "/v1.topic/detail"
        // 加入书架
        const val STORY_ADD_LIBRARY = "/v1.story/add_library"
        // 有声故事目录
        const val AUDIO_DIRECTORY = "/v1.story/audio_directory"

        // 有声故事详情
        const val AUDIO_DETAIL = "/v1.story/audio_detail"
        // 解锁故事
        const val STORY_UNLOCK = "/v1.story/unlock"

        // 故事阅读记录
        const val STORY_READ_RECORD = "/v1.story/read_record"

        // 我的
        // 获取用户信息
        const val USER_INFO = "/v1.user/info"

        // 登录相关接口
        // 微信登录接口
        const val LOGIN_WECHAT = "/v1.login/wechat"
        // 退出登录
        const val LOGIN_LOGOUT = "/v1.login/logout"

        // 广告配置
        const val AD_CONFIG = "/v1.gg/config"

        const val STATISTICS_STOP_POINT = "/v1.statistics/stop_point"
        const val GG_RECORD = "/v1.gg/record"

        // 我的书架
        const val LIBRARY = "/v1.library"
        // 移除我的书架
        const val LIBRARY_DEL = "/v1.library/del"
        const val LIBRARY_READ_RECORD = "/v1.library/read_record"
        // 我的书架阅读进度
        const val LIBRARY_READING_PROGRESS = "/v1.library/reading_progress"
        const val ORDER_SUBSCRIPTION_SIGN = "/v1.order/subscription_sign"
        /**
         * Unlike the other paths, this one ends with a slash, so any suffix is appended directly
         * after it.
         */
        const val ORDER = "/v1.order/"
        const val ORDER_SUBSCRIPTION = "/v1.order/subscription"
        const val UNLOCK_STORY = "/v1.order/unlock_story"
        // 意见反馈
        const val FEEDBACK_INDEX = "/v1.feedback/index"
        const val FEEDBACK_ADD = "/v1.feedback/add"
        const val HELP_GROUP_INDEX = "/v1.help/group_index"
        // 设备登录
        const val LOGIN_DEVICE = "/v1.login/device"
        // 获取配置
        const val CONFIG_SETTING = "/v1.config/setting"
        // 关闭账户接口
        const val USER_CLOSE_ACCOUNT = "/v1.user/close_account"
    }
}
