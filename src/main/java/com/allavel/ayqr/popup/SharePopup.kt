/*
 * Shows a bottom sheet of share targets for one link, title and description, which default to
 * values from AppSetting. initView wires each button to a share or copy action and then dismisses
 * the sheet. The system option builds a plain-text send intent and opens the Android chooser.
 */
package com.allavel.ayqr.popup

import android.content.Intent
import com.blankj.utilcode.util.ClipboardUtils
import com.hjq.toast.Toaster
import com.orange.common.ktx.onClick
import com.orange.common.popup.BaseBottomPopup
import com.allavel.ayqr.R
import com.allavel.ayqr.constant.AppSetting
import com.allavel.ayqr.databinding.SharePopupBinding
import com.allavel.ayqr.helper.WxHelper

class SharePopup(
    private val url: String = AppSetting.shareUrl,
    private val title: String = AppSetting.shareTitle,
    private val desc: String = AppSetting.shareDesc,
) :
    BaseBottomPopup<SharePopupBinding>() {

    /**
     * Lets a back press or a tap outside the sheet close it.
     */
    init {
        build {
            dismissOnBackPressed(true)
            dismissOnTouchOutside(true)
        }
    }

    override val layoutId get() = R.layout.share_popup

    override fun initView() {
        binding.cancel.onClick { dismiss() }

        binding.friendCircle.onClick {
            WxHelper.shareHtmlToFriendCircle(url, title, desc)
            dismiss()
        }
        binding.wx.onClick {
            WxHelper.shareHtmlToWx(url, title, desc)
            dismiss()
        }
        binding.copy.onClick {
            ClipboardUtils.copyText(url)
            Toaster.show("链接已复制")
            dismiss()
        }
        binding.more.onClick {
            systemShare()
            dismiss()
        }
    }

    private fun systemShare() {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        // Puts title, description and link on separate lines, so apps that accept only text still
        // receive the link.
        intent.putExtra(Intent.EXTRA_TEXT, "$title\n$desc\n$url")
        intent.type = "text/plain"
        context.startActivity(Intent.createChooser(intent, "Share to..."))
        dismiss()
    }
}
