/*
 * Shows the update popup for a given UpdateInfo, by default the one held in AppSetting.upgrade, by
 * handing it to UpdateManager as a fixed checker result.
 */
package com.allavel.ayqr.helper

import androidx.fragment.app.FragmentActivity
import com.allavel.ayqr.constant.AppSetting
import com.allavel.ayqr.helper.update.UpdateInfo
import com.allavel.ayqr.helper.update.UpdateManager
import com.allavel.ayqr.popup.UpdatePopup

object UpdateHelper {

    /**
     * 检测更新，显示更新信息弹窗
     *
     * @param activity
     * @param info 更新信息
     * @param showUpdateNoNewer 是否显示无新版本信息
     */
    fun check(activity: FragmentActivity, info: UpdateInfo = AppSetting.upgrade, showUpdateNoNewer: Boolean = false) {
        // The verifier accepts every update, so no extra filtering is done here before the popup.
        UpdateManager.setChecker { info }
            .setVerifier { _, _ -> true }
            .check(activity, showUpdateNoNewer) { update ->
                UpdatePopup(update).show()
            }
    }
}
