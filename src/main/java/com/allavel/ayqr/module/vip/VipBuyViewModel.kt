/*
 * Loads subscription options from the order endpoint into a three-slot State, tracks which slot is
 * selected, and posts subscription requests. loadData must finish before checked or
 * getCheckedModel have any effect, since both read state.value and do nothing or return null while
 * it is unset. checked clears all three flags before marking one, so at most one option is
 * checked, and checkedModel refreshes vipTips for the chosen option.
 */
package com.allavel.ayqr.module.vip

import androidx.lifecycle.MutableLiveData
import com.hjq.toast.Toaster
import com.orange.common.base.BaseViewModel
import com.allavel.ayqr.data.OrderData
import com.allavel.ayqr.data.SubscriptionData
import com.allavel.ayqr.model.VipBuyModel
import com.allavel.ayqr.net.ktx.callPost
import com.allavel.ayqr.net.ktx.msg

class VipBuyViewModel : BaseViewModel() {

    val state = MutableLiveData<State>()
    val vipTips = MutableLiveData<String>("")

    suspend fun loadData() {
        // The lambda switches to the error view and toasts its msg; the run block executes only on
        // a non-null result.
        callPost<OrderData>("/v1.order/") {
            showError()
            Toaster.show(it.msg)
        }?.run {
            // Only the first three subscription options are shown
            state.value = this.sub_setting.map { it.toVipBuyModel() }.let {
                State().apply {
                    it.forEachIndexed { index, vipBuyModel ->
                        when (index) {
                            0 -> this.vipBuyModel1 = vipBuyModel
                            1 -> this.vipBuyModel2 = vipBuyModel
                            2 -> this.vipBuyModel3 = vipBuyModel
                        }
                    }
                }
            }
            // Selects the first option by default, which also sets vipTips from it; with an empty
            // list nothing is checked.
            checked(0)
            showContent()
        }
    }

    /**
     * Both request methods send the same three fields and differ only in path; storyId defaults to
     * 0.
     */
    suspend fun subscrpt(type: Int, platform: String, storyId: Int = 0): SubscriptionData? {
        return callPost<SubscriptionData>(
            "/v1.order/subscription",
            mapOf("sub_type" to type, "pay_platform" to platform, "storyId" to storyId)
        )
    }

    suspend fun subscrptSign(type: Int, platform: String, storyId: Int = 0): SubscriptionData? {
        return callPost<SubscriptionData>(
            "/v1.order/subscription_sign",
            mapOf("sub_type" to type, "pay_platform" to platform, "storyId" to storyId)
        )
    }

    /**
     * An index outside 0..2 leaves every option unchecked.
     */
    fun checked(index: Int) {
        state.value?.vipBuyModel1?.checked = false
        state.value?.vipBuyModel2?.checked = false
        state.value?.vipBuyModel3?.checked = false
        when (index) {
            0 -> state.value?.run { checkedModel(this.vipBuyModel1) }
            1 -> state.value?.run { checkedModel(this.vipBuyModel2) }
            2 -> state.value?.run { checkedModel(this.vipBuyModel3) }
        }
    }

    private fun checkedModel(model: VipBuyModel?) {
        model?.let {
            it.checked = true
            // Options that do not auto-renew clear the tip, so a tip never outlives its selection.
            if (it.autoSub) {
                vipTips.value = "之后${it.amount}元/${it.typeString}自动续费，可随时关闭"
            } else {
                vipTips.value = ""
            }
        }
    }

    fun getCheckedModel() = state.value?.run {
        // Picks the first slot whose checked flag is true, treating a null slot as false; for
        // example, if slots 1 and 2 were both checked, slot 1 would win.
        return@run when (true) {
            this.vipBuyModel1?.checked ?: false -> this.vipBuyModel1
            this.vipBuyModel2?.checked ?: false -> this.vipBuyModel2
            this.vipBuyModel3?.checked ?: false -> this.vipBuyModel3
            else -> null
        }
    }
}
