package com.allavel.ayqr.module.my

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import com.gyf.immersionbar.ImmersionBar
import com.orange.common.base.BaseViewModel
import com.orange.common.compose.ComposeActivity
import com.orange.common.compose.theme.AppTheme
import com.orange.common.ktx.loadingLaunch
import com.allavel.ayqr.helper.UserHelper
import com.allavel.ayqr.ktx.toastStyle
import com.allavel.ayqr.popup.TipsPopup
import kotlinx.coroutines.delay

/** 注销账号 */
class CancelAccountActivity : ComposeActivity() {

    override val viewModel: BaseViewModel? = null

    override fun initData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this, false) // 全屏沉浸模式
            .statusBarDarkFont(true) // 状态栏深色亮色切换
            .init() // 初始化
    }

    @Composable
    override fun Content() {
        AppTheme {
            val user by UserHelper.userLiveData.observeAsState()
            // Throws if the user live data holds null when first composed, and again when the
            // popup text is built.
            CancelAccountContent(user!!,
                backNavigation = { finish() },
                cancelAction = {
                    val tipsPopup = TipsPopup("注销账号",
                        "已认真阅读并知悉注销帐号风险，确认将奇热故事[ID${user!!.id}]帐号注销。",
                        "再想想", "确认",
                        { popup -> popup.dismiss() },
                        { popup ->
                            popup.dismiss()
                            loadingLaunch {
                                // On failure the screen stays open; on success the toast shows,
                                // then after one second the screen closes.
                                if (UserHelper.delAccount()) {
                                    toastStyle("你已成功注销")
                                    delay(1000)
                                    finish()
                                }
                            }
                        })
                    tipsPopup.show()
                })
        }
    }
}
