/*
 * Bottom popup capped at 85% of screen height that opens the soft keyboard automatically and
 * dismisses from its close button.
 */
package com.allavel.ayqr.popup

import com.lxj.xpopup.util.XPopupUtils
import com.orange.common.ktx.onClick
import com.orange.common.popup.BaseBottomPopup
import com.allavel.ayqr.R
import com.allavel.ayqr.databinding.AllCommentPopupBinding

class AllCommentPopup : BaseBottomPopup<AllCommentPopupBinding>() {

    /**
     * For example, a 2000 px screen gives a 1700 px cap.
     */
    override fun getMaxHeight(): Int = (XPopupUtils.getScreenHeight(context) * .85f).toInt()

    override val layoutId get() = R.layout.all_comment_popup


    override fun initView() {
        build {
            autoOpenSoftInput(true)
        }

        binding.close.onClick {
            dismiss()
        }
    }
}
