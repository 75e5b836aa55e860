/*
 * Startup screen that routes the launch. The first launch with a positive channel book id opens
 * that book directly. Otherwise, an accredited user loads settings behind a loading indicator
 * before the main screen, and anyone else goes to the main screen through the privacy popup.
 */
package com.allavel.ayqr.module.start

import android.content.Intent
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orange.common.base.BaseActivity
import com.orange.common.base.BaseViewModel
import com.orange.common.ktx.loadingLaunch
import com.allavel.ayqr.R
import com.allavel.ayqr.constant.AppSetting
import com.allavel.ayqr.constant.KV
import com.allavel.ayqr.databinding.StartActivityBinding
import com.allavel.ayqr.helper.UserHelper
import com.allavel.ayqr.module.book.BookActivity
import com.allavel.ayqr.module.main.MainActivity
import com.allavel.ayqr.popup.PrivacyAgreementPopup

/**
 * 启动页面
 */
class StartActivity : BaseActivity<StartActivityBinding>() {

    override val viewModel: BaseViewModel? = null

    override fun initView() {
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()
    }

    override fun initData() {
        // Both conditions must hold, so a channelBookId of 0 takes the normal path.
        if (!KV.isChannelStart && AppSetting.channelBookId > 0) {
            BookActivity.start(this, AppSetting.channelBookId, backMain = true)
            // Setting the flag makes every later launch skip the channel branch.
            KV.isChannelStart = true
            finish()
        } else {
            if (KV.isAccredit) {
                this.loadingLaunch { UserHelper.loadSetting(this@StartActivity) { goMain() } }
            } else {
                PrivacyAgreementPopup.show(this) { goMain() }
            }
        }
    }

    override fun observeLiveBus() {
        LiveEventBus
            .get("loginSucceed", String::class.java)
            .observe(this) {
                // A "loginSucceed" event repeats the accredited path.
                loadingLaunch { UserHelper.loadSetting(this@StartActivity) { goMain() } }
            }
    }

    private fun goMain() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing keeps back navigation from returning to this screen.
        finish()
    }

    override val layoutId: Int
        get() = R.layout.start_activity
}
