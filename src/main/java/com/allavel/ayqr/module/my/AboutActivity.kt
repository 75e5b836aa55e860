package com.allavel.ayqr.module.my

import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.orange.common.base.BaseActivity
import com.orange.common.base.BaseViewModel
import com.orange.common.ktx.loadingLaunch
import com.orange.common.ktx.onClick
import com.allavel.ayqr.R
import com.allavel.ayqr.constant.AppSetting
import com.allavel.ayqr.databinding.AboutActivityBinding
import com.allavel.ayqr.helper.UpdateHelper
import com.allavel.ayqr.helper.UserHelper

/** 关于 */
class AboutActivity : BaseActivity<AboutActivityBinding>() {

    override val viewModel: BaseViewModel? = null

    override val layoutId: Int
        get() = R.layout.about_activity

    override fun initView() {
        ImmersionBar.with(this, false)
            .statusBarDarkFont(true)
            .titleBar(binding.titleBar)
            .init()
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                finish()
            }
        })
        binding.checkUpdate.onClick {
            loadingLaunch {
                // The update check runs only if loadSetting() returns true; showUpdateNoNewer =
                // true is passed because the check was started by the user.
                if (UserHelper.loadSetting()) {
                    UpdateHelper.check(this@AboutActivity, showUpdateNoNewer = true)
                }
            }
        }
    }

    override fun initData() {
        // The version label is a literal here, not read from package info, so it must be edited by
        // hand on release.
        binding.version.text = "1.2.0"
        binding.copyright.text = AppSetting.copyrightStr
    }
}
