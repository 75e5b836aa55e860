/*
 * Bottom popup listing PlayerManager.mList as a catalog, capped at 67% of screen height with
 * dragging disabled. Each item gets a 1-based px and an isPlaying flag before binding. Tapping a
 * row plays that item and dismisses the popup, and the list then scrolls to the playing entry.
 */
package com.allavel.ayqr.popup

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lxj.xpopup.util.XPopupUtils
import com.orange.common.ktx.onClick
import com.orange.common.popup.BaseBottomPopup
import com.allavel.ayqr.R
import com.allavel.ayqr.databinding.AudioCatalogPopupBinding
import com.allavel.ayqr.model.BookDetailModel
import com.allavel.ayqr.module.player.PlayerManager

class AudioCatalogPopup : BaseBottomPopup<AudioCatalogPopupBinding>() {
    init {
        build {
            enableDrag(false)
        }
    }

    override fun getMaxHeight(): Int = (XPopupUtils.getScreenHeight(context) * .67f).toInt()

    override val layoutId get() = R.layout.audio_catalog_popup

    override fun initView() {
        build {
            dismissOnBackPressed(true)
            dismissOnTouchOutside(true)
        }
        // Stays 0 when no item is current, so the list opens at the top; if several match, the
        // last one wins.
        var scrollToPx = 0
        val models = PlayerManager.mList
            .mapIndexed { index, model ->
                model.px = index + 1
                model.isPlaying = PlayerManager.isCurrent(model)
                if (model.isPlaying) scrollToPx = index
                model
            }
        binding.close.onClick {
            dismiss()
        }
        binding.rv.linear()
            .divider {
                setDivider(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        0.5f,
                        Resources.getSystem().displayMetrics
                    ).toInt()
                )
                setColor(Color.parseColor("#F1F1F1"))
            }
            .setup {
                addType<BookDetailModel>(R.layout.audio_catalog_item)
                onClick(R.id.item) {
                    val model = getModel<BookDetailModel>()
                    PlayerManager.playMediaItem(model)
                    dismiss()
                }
            }.models = models
        // Posted so the scroll runs after the adapter has its models and the view is laid out.
        binding.rv.post {
            binding.rv.scrollToPosition(scrollToPx)
        }

    }
}
