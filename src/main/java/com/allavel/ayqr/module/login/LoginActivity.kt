/*
 * Shows a login screen where WeChat login is allowed only after the agreement checkbox is ticked.
 * The `checked` setter mirrors its state into `checkImg`, and the activity is handed to the layout
 * binding. The agreement text carries two highlighted, clickable phrases that each open a web
 * page. The screen closes from the close button, or when a "loginSucceed" event arrives on the
 * event bus.
 */
package com.allavel.ayqr.module.login

import androidx.lifecycle.MutableLiveData
import com.drake.spannable.movement.ClickableMovementMethod
import com.drake.spannable.replaceSpan
import com.drake.spannable.span.HighlightSpan
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orange.common.base.BaseActivity
import com.orange.common.base.BaseViewModel
import com.orange.common.ktx.onClick
import com.allavel.ayqr.R
import com.allavel.ayqr.databinding.LoginActivityBinding
import com.allavel.ayqr.helper.WxHelper
import com.allavel.ayqr.module.web.WebActivity

class LoginActivity : BaseActivity<LoginActivityBinding>() {

    val checkImg = MutableLiveData<Int>(R.drawable.public_icon_check_default)
    /**
     * Only the check button toggles this, and the setter keeps `checkImg` pointing at the matching
     * selected or default icon.
     */
    var checked: Boolean = false
        set(value) {
            field = value
            checkImg.value =
                if (value) R.drawable.public_icon_check_selected else R.drawable.public_icon_check_default
        }

    override val layoutId get() = R.layout.login_activity

    override val viewModel: BaseViewModel? = null

    override fun initView() {

        // Exposes this activity to the layout binding so bound views can read `checkImg`.
        binding.activity = this

        ImmersionBar.with(this, false).run {
            statusBarDarkFont(true)
            titleBar(binding.close)
            init()
        }

        binding.close.onClick {
            finish()
        }

        binding.check.setOnClickListener {
            checked = !checked
        }

        binding.wxLogin.onClick {
            // Returns early with a toast until the box is ticked, so `WxHelper.login()` never runs
            // while `checked` is false.
            if (!checked) return@onClick Toaster.show("请同意用户协议&私隐政策")
            WxHelper.login()
        }

        // Without this movement method the `HighlightSpan` click handlers below would not receive
        // taps.
        binding.agreement.movementMethod = ClickableMovementMethod.getInstance()
        // Each `replaceSpan` wraps the given phrase in a coloured span, and chaining them turns
        // both phrases into separate links.
        binding.agreement.text = "勾选即代表您已同意奇热故事用户协议、隐私政策".replaceSpan("用户协议、") {
            HighlightSpan("#FE3453") {
                WebActivity.start(this@LoginActivity, "https://app.example//service.html")
            }
        }.replaceSpan("隐私政策") {
            HighlightSpan("#FE3453") {
                WebActivity.start(this@LoginActivity, "https://app.example//policy.html")
            }
        }
    }

    override fun initData() {

    }

    override fun observeLiveBus() {
        // The observer is tied to this activity's lifecycle, and any posted string closes the
        // screen.
        LiveEventBus.get("loginSucceed", String::class.java).observe(this, {
            finish()
        })
    }
}
