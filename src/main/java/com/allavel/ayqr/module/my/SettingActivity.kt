/*
 * Settings screen that wires each row to an action: clearing Coil's disk image cache, opening web
 * pages, opening the about and account-cancel screens, and logging out after a confirmation popup.
 * The title bar's left button closes the screen. initData watches the user live data to hide the
 * account rows for guests and fills in the cache-size label once at start. Disk work in
 * formatCacheSize and clearCache runs on the IO dispatcher, and the label text is then set from
 * the caller's context.
 */
package com.allavel.ayqr.module.my

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import coil.Coil
import com.blankj.utilcode.util.ConvertUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.hjq.toast.Toaster
import com.orange.common.base.BaseActivity
import com.orange.common.base.BaseViewModel
import com.orange.common.ktx.loadingLaunch
import com.orange.common.ktx.onClick
import com.orange.common.ktx.startActivity
import com.allavel.ayqr.App
import com.allavel.ayqr.R
import com.allavel.ayqr.databinding.SettingActivityBinding
import com.allavel.ayqr.helper.UserHelper
import com.allavel.ayqr.module.web.WebActivity
import com.allavel.ayqr.popup.TipsPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingActivity: BaseActivity<SettingActivityBinding>(){

    /**
     * No view model is used; the screen keeps no state beyond its binding.
     */
    override val viewModel: BaseViewModel?=null

    override val layoutId get() = R.layout.setting_activity

    override fun initView() {
        ImmersionBar.with(this, false)
            .statusBarDarkFont(true)
            .titleBar(binding.titleBar)
            .init()

        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener{
            override fun onLeftClick(titleBar: TitleBar?) {
                finish()
            }
        })

        binding.clearCache.onClick {
            // Within this one coroutine the clear finishes before the size is read again, so the
            // label shows the size left after clearing.
            loadingLaunch {
                clearCache()
                formatCacheSize()
                Toaster.show("缓存已清理")
            }
        }

        //隐私政策
        binding.privacyPolicy.onClick {
            WebActivity.start(this,"https://app.example//policy.html")
        }

        //用户协议
        binding.userAgreement.onClick {
            WebActivity.start(this,"https://app.example//service.html")
        }

        //关于我们
        binding.about.onClick {
            startActivity<AboutActivity>()
        }

        //注销账号
        binding.cancelAccount.onClick {
            startActivity<CancelAccountActivity>()
        }

        //退出登录
        binding.exitLogin.onClick {
            exitLogin()
        }
    }

    override fun initData() {
        // The observer reruns on every user change, so the logout and cancel rows and the divider
        // line follow the guest state while the screen is open.
        UserHelper.userLiveData.observe(this){
            //未登录时隐藏退出登录和注销账号
            binding.exitLogin.isVisible=!UserHelper.isGuest
            binding.cancelAccount.isVisible=!UserHelper.isGuest
            binding.cancelAccountLine.isVisible=!UserHelper.isGuest
        }
        lifecycleScope.launch {
            formatCacheSize()
        }
    }

    //退出登录
    private fun exitLogin(){
        TipsPopup(
            title="退出登录",
            desc="确认要退出当前登录账号",
            cancelText="再想想",
            affirmText="确认",
            cancelClick = {
                it.dismiss()
            },
            affirmClick = {
                it.dismiss()
                loadingLaunch {
                    // Only a true result shows the toast, waits one second, then closes the
                    // screen; a false result leaves the screen open with no message.
                    if (UserHelper.exitLogin()){
                        Toaster.show("退出登录成功")
                        delay(1000)
                        finish()
                    }
                }
            }
        ).show()
    }

    /**
     * 格式化缓存大小并设置文本
     */
    suspend fun formatCacheSize() {
        // If Coil has no disk cache configured, the run block is skipped and the label falls back
        // to the zero-bytes text.
        binding.cacheSize.text = withContext(Dispatchers.IO) {
            Coil.imageLoader(App.context).diskCache?.run {
                // Example: 1,572,864 bytes with two decimals formats to about 1.50MB.
                ConvertUtils.byte2FitMemorySize(size, 2)
            } ?: "0.00B"
        }
    }


    /**
     * 清理缓存
     */
    suspend fun clearCache(){
        withContext(Dispatchers.IO){
            Coil.imageLoader(App.context).diskCache?.clear()
            // Every clear takes at least 500 ms, even when there is no disk cache to clear.
            delay(500)
        }
    }
}
