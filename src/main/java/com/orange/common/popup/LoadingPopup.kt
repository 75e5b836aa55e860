/*
 * A loading popup that inflates common_loading_popup and turns off the dimmed shadow background
 * while its view is set up.
 */
package com.orange.common.popup

import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.orange.common.R
import com.orange.common.databinding.CommonLoadingPopupBinding

class LoadingPopup(context: Context = ActivityUtils.getTopActivity()) : BasePopup<CommonLoadingPopupBinding>(context) {
    override val layoutId: Int get() {
        return R.layout.common_loading_popup
    }
    override fun initView() {
        build {
            hasShadowBg(false)
        }
    }
}
