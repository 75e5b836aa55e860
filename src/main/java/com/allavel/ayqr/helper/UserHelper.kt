/*
 * Holds the current user session in memory, mirrors it to KV storage and publishes it through a
 * LiveData, and runs the login, logout and account-closing calls against the server. Every change
 * of user goes through saveLoginInfo, which writes KV first and then replaces the in-memory user
 * and the LiveData value. At startup, gotPrivacyAuth fetches the OAID and then calls login, which
 * does a guest login followed by loadSetting. If either step fails, a retry popup appears, and its
 * cancel button closes all activities. Setting the LiveData value must happen on the main thread,
 * so the saving methods must be called from it.
 */
package com.allavel.ayqr.helper

import androidx.activity.ComponentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orange.common.ktx.loadingLaunch
import com.allavel.ayqr.App
import com.allavel.ayqr.constant.AppSetting
import com.allavel.ayqr.constant.KV
import com.allavel.ayqr.data.LoginData
import com.allavel.ayqr.data.SettingData
import com.allavel.ayqr.data.UserData
import com.allavel.ayqr.data.UserResp
import com.allavel.ayqr.module.player.PlayerManager
import com.allavel.ayqr.net.ktx.callPost
import com.allavel.ayqr.popup.TipsPopup
import com.umeng.commonsdk.UMConfigure

object UserHelper {

    /**
     * Starts as a default UserData until loadLocalUser or a login replaces it, and only this
     * object can reassign it.
     */
    var user = UserData()
        private set

    /**
     * Seeded with the initial user and always updated in step with user.
     */
    private val _userLiveData = MutableLiveData(user)
    val userLiveData: LiveData<UserData> = _userLiveData

    fun loadLocalUser() {
        // When nothing is stored, the default user stays as it is.
        KV.userData?.let {
            // The token is blanked in a logged copy only, and the assigned object keeps its token.
            LogUtils.d("加载本地用户信息 ${it.copy(token = "")}")
            user = it
            _userLiveData.value = it
        }
    }

    fun saveLoginInfo(newUser: UserData) {
        // Persisted before memory, so a restart reloads the same user.
        KV.userData = newUser
        LogUtils.d("保存登录信息 ${newUser.copy(token = "")}")

        user = newUser
        _userLiveData.value = newUser
    }

    fun saveUser(newUser: UserData) {
        // Posts true whenever is_vip changes, whether it is gained or lost, so listeners must
        // reread isVip.
        if (user.is_vip != newUser.is_vip) {
            LiveEventBus.get<Boolean>("vipState").post(true)
        }

        // Keeps the current session token instead of the one in newUser, so a profile refresh
        // never changes the session.
        saveLoginInfo(newUser.copy(token = user.token))
    }

    val userId get() = user.id.toString()

    /**
     * An empty token means logged out, and guestLogin clears the token before requesting a new
     * one.
     */
    val isLogin get() = user.token.isNotEmpty()

    //是否游客
    val isGuest get() = user.is_guest == 1

    //是否vip
    val isVip get() = user.is_vip > 0

    /**
     * 更新token
     */
    fun updateToken(token: String) {
        // Mutates the shared user object in place and then persists it, so the LiveData receives
        // the same instance again.
        user.token = token
        saveLoginInfo(user)
    }

    /**
     * 新用户/游客登录
     */
    suspend fun guestLogin(): Boolean {
        // Clearing the token first means that if the request fails, isLogin is false rather than
        // still showing the old session.
        updateToken("")
        return callPost<LoginData>(
            "/v1.login/device",
            mapOf(
                "channel_id" to AppSetting.channel,
                "setup_source" to AppSetting.setupSource,
                "oaid" to KV.oaid,
                "is_simulator" to 0,
                "manufacturer" to DeviceUtils.getManufacturer(),
                "model" to DeviceUtils.getModel(),
                "adid_idfa" to KV.umid,
                "carrier" to "",
                "invite_id" to KV.inviteId,
                "invite_assist_id" to ""
            )
        )?.let {
            // Only the id and token are kept, and other fields stay at their defaults until
            // loadUserInfo or loadSetting calls saveUser.
            saveLoginInfo(UserData(it.user_id, it.token))
            true
        } ?: false
    }

    /**
     * 退出登录，启用游客登录
     */
    suspend fun exitLogin(): Boolean {
        // If the server logout fails, the current session is left in place.
        callPost<LoginData>("/v1.login/logout", emptyMap()) ?: return false

        return guestLogin()
    }

    /**
     * 注销账号
     */
    suspend fun delAccount(): Boolean {
        callPost<Any>("/v1.user/close_account", emptyMap()) ?: return false

        // Playback stops only after the server confirms the closure.
        PlayerManager.stop()
        if (!guestLogin()) return false
        // The fresh guest session gets its profile filled in, and a failure here returns false
        // even though the account is already closed.
        return loadUserInfo()
    }

    /**
     * 加载个人信息
     */
    suspend fun loadUserInfo(): Boolean {
        // saveUser returns Unit, which is non-null, so the result is true exactly when callPost
        // produced a response.
        return callPost<UserResp>("/v1.user/info", mapOf("is_double" to KV.isDouble))?.let {
            saveUser(it.user_info)
        } != null
    }

    fun gotPrivacyAuth(
        activity: ComponentActivity,
        loadSucceed: () -> Unit,
    ) {
        KV.isAccredit = true

        App.context.gotPrivacyAuth()

        // Login waits for this callback so that the device login sends the OAID, and a null id is
        // stored as an empty string.
        UMConfigure.getOaid(App.context) { deviceId ->
            KV.oaid = deviceId ?: ""

            //先获取oaid，再调用login
            LogUtils.d("gotPrivacyAuth: oaid $deviceId")
            // Umeng calls back on its own thread; the login shows a popup, so it runs on the main thread
            activity.runOnUiThread { login(activity, loadSucceed) }
        }
    }


    /**
     * 游客登录并加载配置
     */
    fun login(activity: ComponentActivity, loadSucceed: () -> Unit) {
        // Each retry calls login again, starting a new guest login and a new loading launch.
        activity.loadingLaunch {
            if (guestLogin()) {
                loadSetting(activity, loadSucceed)
            } else {
                TipsPopup(
                    title = "温馨提示",
                    desc = "创建游客信息失败，请重新尝试",
                    cancelText = "取消",
                    affirmText = "重试",
                    cancelClick = {
                        ActivityUtils.finishAllActivities()
                    },
                    affirmClick = {
                        it.dismiss()
                        login(activity, loadSucceed)
                    }).show()
            }
        }
    }

    /**
     * A failure here retries from login, so the guest login is repeated too, not just the settings
     * request.
     */
    suspend fun loadSetting(
        activity: ComponentActivity,
        loadSucceed: () -> Unit,
    ) {
        if (loadSetting()) {
            loadSucceed()
        } else {
            TipsPopup(
                title = "温馨提示",
                desc = "获取游客信息失败，请重新尝试",
                cancelText = "取消",
                affirmText = "重试",
                cancelClick = {
                    ActivityUtils.finishAllActivities()
                },
                affirmClick = {
                    it.dismiss()
                    login(activity, loadSucceed)
                }).show()
        }
    }

    suspend fun loadSetting(): Boolean {
        // Nullable server fields fall back to 0 or an empty string, while the other fields are
        // copied into AppSetting as they are.
        return callPost<SettingData>("/v1.config/setting", emptyMap())?.let {
            saveUser(it.user_info)
            AppSetting.run {
                audit = it.audit == 1
                upgrade = it.upgrade_data.toUpdateInfo()
                shareUrl = it.share_data.url
                shareTitle = it.share_data.title
                shareDesc = it.share_data.desc
                pageAdCount = it.global_setting.read_page_ad
                serviceUrl = it.global_setting.service_url
                readPageStopPointSecond =
                    it.global_setting.read_page_stop_point_second
                readPageAddLibrarySecond =
                    it.global_setting.read_page_add_library_second
                channelBookId = it.channel_data?.story_id ?: 0
                copyrightStr = it.global_setting.copy_right_str ?: ""
                openVipText = it.global_setting.open_vip_text_2 ?: ""
                readHeightNum =
                    it.global_setting.read_height_num
                readSucceedPercent = it.global_setting.read_succeed_percent
                threeDaysTime = it.global_setting.three_days_time
                chapterRegex = it.global_setting.chapter_regex ?: ""
                lineSpacingExtra =
                    it.global_setting.android_line_spacing_extra ?: 0
                paragraphHeight =
                    it.global_setting.anroid_paragraph_height ?: 0
            }
        } != null
    }
}
