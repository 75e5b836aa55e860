package com.allavel.ayqr.popup

import androidx.compose.runtime.Composable
import com.orange.common.compose.ComposeBottomPopup
import com.orange.common.compose.theme.AppTheme
import com.allavel.ayqr.data.VoiceData
import com.allavel.ayqr.model.ToneModel

class ToneSelectPopup(
    private val defaultTone: String?,
    private val voiceList: List<VoiceData>,
    val onChecked: (ToneModel) -> Unit
) : ComposeBottomPopup() {
    init {
        build {
            enableDrag(false)
        }
    }

    override fun onCreate() {
        super.onCreate()
        build {
            dismissOnBackPressed(true)
            dismissOnTouchOutside(true)
        }
        // Rebuilt on every create. Only the tone whose name equals defaultTone starts checked, so
        // an unmatched default leaves none checked.
        toneList = voiceList.map {
            val model = it.toToneModel()
            model.apply { checked = name == defaultTone }
        }
    }

    @Composable
    override fun Content() {
        AppTheme {
            ToneSelectContent(
                {
                    dismiss()
                },
                toneList, {
                    if (!it.checked) {
                        // Clearing the old choice first keeps at most one tone checked. onChecked
                        // still fires when the tapped tone was already checked.
                        toneList.find { model -> model.checked }?.checked = false
                        //更新选择的铃声
                        it.checked = true
                    }
                    onChecked(it)
                    dismiss()
                }
            )
        }
    }
}
