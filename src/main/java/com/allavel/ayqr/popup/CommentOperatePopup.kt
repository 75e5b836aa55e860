/*
 * Attach-style popup for comment operations that inflates its layout with no shadow background and
 * closes on back press or outside touch.
 */
package com.allavel.ayqr.popup

import com.orange.common.popup.BaseAttachPopup
import com.allavel.ayqr.R
import com.allavel.ayqr.databinding.CommentOperatePopupBinding

class CommentOperatePopup : BaseAttachPopup<CommentOperatePopupBinding>() {

    override val layoutId = R.layout.comment_operate_popup

    override fun initView() {
        build {
            hasShadowBg(false)
            dismissOnBackPressed(true)
            dismissOnTouchOutside(true)
        }
    }
}
