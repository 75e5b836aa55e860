/*
 * Bottom sheet for choosing a sleep timer for playback. It shows six preset models in a
 * single-choice list. Tapping a row checks it, passes the model to PlayerManager.startCountdown
 * and closes the sheet; the custom row first asks for hours and minutes in a picker. The title
 * follows PlayerManager.timeModel and shows a ticking remaining time while a countdown runs. When
 * the view opens, the checked row is restored from the same model.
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
import com.orange.common.util.TimeUtils
import com.allavel.ayqr.R
import com.allavel.ayqr.databinding.AudioTimeSettingPopupBinding
import com.allavel.ayqr.model.TimeSettingModel
import com.allavel.ayqr.module.player.PlayerManager

class AudioTimeSettingPopup : BaseBottomPopup<AudioTimeSettingPopupBinding>() {

    /**
     * Each id equals the row's list position, and the click handler checks for the custom row's id
     * 5. Preset times are in seconds, so 15 * 60 gives 900. The custom row starts at 0 and gets
     * its time from the picker.
     */
    val models = listOf(
        TimeSettingModel(0, "不开启", 0),
        TimeSettingModel(1, "15分钟后", 15 * 60),
        TimeSettingModel(2, "30分钟后", 30 * 60),
        TimeSettingModel(3, "60分钟后", 60 * 60),
        TimeSettingModel(4, "90分钟后", 90 * 60),
        TimeSettingModel(5, "自定义", 0)
    )

    override val layoutId get() = R.layout.audio_time_setting_popup

    init {
        build {
            // Dragging is turned off when the popup is constructed; the dismissal options are set
            // later in initView.
            enableDrag(false)
        }
    }

    override fun initView() {
        build {
            dismissOnBackPressed(true)
            dismissOnTouchOutside(true)
        }

        binding.close.onClick {
            dismiss()
        }

        // Show the remaining countdown time, or the default title when no timer is running
        PlayerManager.timeModel.observe(this) {
            // A null model means no countdown is running, so the default title is shown and the
            // first row is checked.
            if (it == null) {
                binding.title.text = "定时关闭"
                binding.rv.bindingAdapter.setChecked(0, true)
            } else {
                // The title is set from the current count straight away, then rewritten on every
                // value the interval emits, so a 90-minute timer first shows second2MS(5400).
                it.interval?.run {
                    binding.title.text = TimeUtils.second2MS(count) + "后自动停止播放"
                    subscribe { v ->
                        binding.title.text = TimeUtils.second2MS(v) + "后自动停止播放"
                    }
                }
            }
        }

        binding.rv.linear()
            .divider {
                setDivider(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, Resources.getSystem().displayMetrics).toInt())
                setColor(Color.parseColor("#F1F1F1"))
            }.setup {
                // In single mode, checking one row unchecks the previous one; onChecked copies
                // each change into the model's checked flag, and notifyChange redraws that row.
                singleMode = true
                addType<TimeSettingModel>(R.layout.audio_time_setting_item)

                onChecked { position: Int, isChecked: Boolean, isAllChecked: Boolean ->
                    getModel<TimeSettingModel>(position).checked = isChecked
                    getModel<TimeSettingModel>(position).notifyChange()
                }

                onClick(R.id.root) {
                    val model = getModel<TimeSettingModel>()
                    // The custom entry lets the user pick hours and minutes
                    if (model.id == 5) {
                        TimePickerDialog(context, {}, { date, _ ->
                            val h = date.hours * 3600
                            val m = date.minutes * 60
                            if (h > 0 || m > 0) {
                                model.time = h + m
                                PlayerManager.startCountdown(model)
                                setChecked(layoutPosition, true)
                            }
                        }).show()
                        dismiss()
                    } else {
                        setChecked(layoutPosition, true)
                        PlayerManager.startCountdown(model)
                        dismiss()
                    }
                }
            }.models = models
        // The running model's id is matched against the list to find the row to check; when no
        // model is set, the first row is checked instead.
        PlayerManager.timeModel.value?.run {
            var index = -1
            models.forEachIndexed { i, model ->
                if (model.id == id) {
                    index = i
                    return@forEachIndexed
                }
            }
            binding.rv.bindingAdapter.setChecked(index, true)
        } ?: binding.rv.bindingAdapter.setChecked(0, true)
    }

}
