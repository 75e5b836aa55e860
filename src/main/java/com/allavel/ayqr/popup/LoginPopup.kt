/*
 * Presents a bottom login sheet whose login button calls WxHelper.login only after the agreement
 * box is ticked, and otherwise toasts a reminder. The checked property mirrors itself into
 * checkImg, a LiveData the layout reads through the popup variable bound in initView. The
 * agreement sentence gets two highlighted, clickable spans that each open a page in WebActivity.
 * Success arrives as a loginSucceed event on LiveEventBus, which hands this popup to the
 * loginSucceed callback.
 */
package com.allavel.ayqr.popup

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.drake.spannable.movement.ClickableMovementMethod
import com.drake.spannable.replaceSpan
import com.drake.spannable.span.HighlightSpan
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.BasePopupView
import com.orange.common.ktx.onClick
import com.orange.common.popup.BaseBottomPopup
import com.allavel.ayqr.R
import com.allavel.ayqr.databinding.LoginPopupBinding
import com.allavel.ayqr.helper.WxHelper
import com.allavel.ayqr.module.web.WebActivity

/**
 * @describe 登录弹窗
 */

class LoginPopup(
    context: Context,
    val loginSucceed: (basePopupView: BasePopupView) -> Unit,
) : BaseBottomPopup<LoginPopupBinding>(context) {

    /**
     * The setter pushes the matching drawable into checkImg so the bound layout redraws the box.
     * The initial false is assigned to the backing field without running the setter, which is why
     * checkImg starts at the unchecked drawable itself.
     */
    var checked = false
        set(value) {
            field = value
            checkImg.value =
                if (value) R.drawable.public_icon_check_selected else R.drawable.public_icon_check_default
        }

    val checkImg = MutableLiveData(R.drawable.public_icon_check_default)

    override fun initView() {
        // Binding the popup itself lets the layout read checkImg, so this must run before the tick
        // state is expected to show.
        binding.popup = this

        binding.close.onClick {
            dismiss()
        }
        binding.check.setOnClickListener {
            checked = !checked
        }
        binding.wxLogin.onClick {
            if (checked) {
                WxHelper.login()
            } else {
                Toaster.show("请同意用户协议&隐私政策")
            }
        }

        binding.agreement.apply {
            // The clickable movement method is what lets taps on the spans reach their
            // HighlightSpan handlers.
            movementMethod = ClickableMovementMethod.getInstance()
            text = "我已阅读并同意《奇热故事用户协议》《奇热故事隐私政策》"
                .replaceSpan("《奇热故事用户协议》") {
                    HighlightSpan("#295476") {
                        WebActivity.start(this@LoginPopup.context, "https://stories.example//service.html")
                    }
                }
                .replaceSpan("《奇热故事隐私政策》") {
                    HighlightSpan("#295476") {
                        WebActivity.start(this@LoginPopup.context, "https://stories.example//policy.html")
                    }
                }
        }

        // Using the popup as the lifecycle owner ties the subscription to the popup's lifecycle,
        // and the event's string payload is ignored.
        LiveEventBus.get("loginSucceed", String::class.java).observe(this, Observer<String> {
            loginSucceed.invoke(this@LoginPopup)
        })
    }

    override val layoutId get() = R.layout.login_popup

}
