/*
 * Offers to unlock a book at its price. The unlock button opens a payment-method popup, and the
 * chosen type goes to pay, which hands two callbacks to PayHelper.unlockStory. The first callback
 * reports success, reloads user info and shows a success popup. The second only stores that popup
 * in wxBuySucceedPopup. The stored popup is shown later, when a true "wxPaySucceed" event arrives.
 */
package com.allavel.ayqr.popup

import androidx.lifecycle.MutableLiveData
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.BasePopupView
import com.orange.common.ktx.loadingLaunch
import com.orange.common.ktx.onClick
import com.orange.common.popup.BasePopup
import com.allavel.ayqr.R
import com.allavel.ayqr.databinding.PayFailPopup1Binding
import com.allavel.ayqr.helper.PayHelper
import com.allavel.ayqr.helper.UserHelper
import com.allavel.ayqr.model.BookDetailModel
import com.allavel.ayqr.model.PaymentType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PayFailPopup1(
    val position: String,
    val model: BookDetailModel,
    val onOpenVip: () -> Unit,
    val onUnlockSucceed: () -> Unit,
    val onClose: (BasePopupView) -> Unit
) : BasePopup<PayFailPopup1Binding>() {
    /**
     * Starts on the default icon to match checked being false.
     */
    val checkImg = MutableLiveData(R.drawable.public_icon_check_default)
    /**
     * The setter swaps checkImg on every assignment, so the icon follows checked.
     */
    var checked = false
        set(value) {
            field = value
            checkImg.value =
                if (value) R.drawable.public_icon_check_selected else R.drawable.public_icon_check_default
        }
    private var wxBuySucceedPopup: VipBuySucceedPopup? = null
    override fun initView() {
        binding.m = model
        binding.popup = this

        binding.close.onClick { onClose(this) }

        binding.title.text = "只要${model.price}元"

        binding.unlock.onClick {
            PaymentMethodPopup2({ paymentType, popup ->
                pay(paymentType, popup)
            }, true).show()
        }
        // A true event with nothing stored still calls onUnlockSucceed but shows no popup.
        LiveEventBus.get("wxPaySucceed", Boolean::class.java).observe(this) { wxPaySucceed ->
            if (wxPaySucceed) {
                CoroutineScope(Dispatchers.Main).launch {
                    UserHelper.loadUserInfo()
                }
                onUnlockSucceed()
                wxBuySucceedPopup?.show()
            }
        }
    }

    private fun pay(paymentType: PaymentType, popup: BasePopupView) {
        loadingLaunch {
            PayHelper.unlockStory(
                activity, model.id, position, paymentType, it,
                {
                    onUnlockSucceed()
                    UserHelper.loadUserInfo()
                    // Closing the success popup also closes the payment-method popup and then this
                    // one.
                    VipBuySucceedPopup(title = "解锁成功").doOnDismiss {
                        popup.dismiss()
                        dismiss()
                    }.addShow()
                },
                {
                    // Prepared here, shown once the "wxPaySucceed" event arrives
                    wxBuySucceedPopup = VipBuySucceedPopup(title = "解锁成功")
                    wxBuySucceedPopup?.doOnDismiss {
                        // Cleared on dismiss so a later event cannot show the same popup again.
                        wxBuySucceedPopup = null
                        popup.dismiss()
                        dismiss()
                    }
                }
            )
        }
    }

    override val layoutId get() = R.layout.pay_fail_popup_1
}
