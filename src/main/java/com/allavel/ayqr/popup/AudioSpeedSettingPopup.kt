/*
 * Shows a bottom popup for choosing a playback speed from a fixed list and applies the choice to
 * PlayerManager. initView sets dismissal rules and builds a single-select list whose check state
 * is mirrored into each AudioSpeedModel. It then pre-checks the row matching PlayerManager.speed.
 * Tapping an unchecked row checks it, sets the speed and closes the popup.
 */
package com.allavel.ayqr.popup

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.orange.common.ktx.onClick
import com.orange.common.popup.BaseBottomPopup
import com.allavel.ayqr.R
import com.allavel.ayqr.databinding.AudioSpeedSettingPopupBinding
import com.allavel.ayqr.model.AudioSpeedModel
import com.allavel.ayqr.module.player.PlayerManager

class AudioSpeedSettingPopup : BaseBottomPopup<AudioSpeedSettingPopupBinding>() {

    /**
     * List order equals adapter position, which the pre-selection index below relies on.
     */
    val models = listOf(
        AudioSpeedModel("0.5倍速", 0.5F),
        AudioSpeedModel("0.75倍速", 0.75F),
        AudioSpeedModel("正常语速", 1.0F),
        AudioSpeedModel("1.25倍速", 1.25F),
        AudioSpeedModel("1.75倍速", 1.75F),
        AudioSpeedModel("2.0倍速", 2.0F)
    )

    init {
        build {
            enableDrag(false)
        }
    }

    override val layoutId get() = R.layout.audio_speed_setting_popup

    override fun initView() {

        build {
            dismissOnBackPressed(true)
            dismissOnTouchOutside(true)
        }

        binding.close.onClick {
            this@AudioSpeedSettingPopup.dismiss()
        }

        // The 0.5dp divider is converted to pixels and truncated, so at density 3 it is 1.5 and
        // becomes 1px.
        binding.rv.linear().divider {
            setDivider(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 0.5F, Resources.getSystem().displayMetrics
                ).toInt()
            )
            setColor(Color.parseColor("#F1F1F1"))
        }.setup {
            //单选模式
            singleMode = true
            addType<AudioSpeedModel>(R.layout.audio_speed_setting_item)
            // Copies the adapter's check state into the model, and notifyChange refreshes that
            // row's binding.
            onChecked { position, checked, _ ->
                val model = getModel<AudioSpeedModel>(position)
                model.checked = checked
                model.notifyChange()
            }
            onClick(R.id.root) {
                val model = getModel<AudioSpeedModel>()
                // Tapping the already-checked row does nothing, so the popup stays open.
                if (!model.checked) {
                    setChecked(layoutPosition, true)
                    PlayerManager.setSpeed(model.speed)
                    this@AudioSpeedSettingPopup.dismiss()
                }
            }
        }.models = models

        // Pre-select the entry matching the current playback speed
        binding.rv.bindingAdapter.setChecked(models.indexOfFirst {
            // Matching is exact Float equality, so a current speed of 1.0F selects index 2.
            it.speed == PlayerManager.speed
        }, true)

    }

}
