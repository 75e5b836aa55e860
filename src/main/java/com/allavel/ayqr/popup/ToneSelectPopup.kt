/*
 * Shows a bottom sheet that lists voice tones and lets the user pick exactly one. When the sheet
 * is created, it converts the given VoiceData list into ToneModels and marks the one that matches
 * defaultTone. It stores them in the file-level toneList, which Content then reads. Tapping a row
 * moves the checked flag to that row, reports it through onChecked and dismisses the sheet.
 * Because toneList is a shared top-level var, the most recently created sheet overwrites what the
 * previews and any other reader see.
 */
package com.allavel.ayqr.popup

import androidx.compose.runtime.Composable
import com.orange.common.compose.ComposeBottomPopup
import com.orange.common.compose.theme.AppTheme
import com.allavel.ayqr.data.VoiceData
import com.allavel.ayqr.model.ToneModel
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.orange.common.compose.ktx.modifier.throttleClick
import com.orange.common.compose.ui.Image
import com.allavel.ayqr.R

class ToneSelectPopup(
    private val defaultTone: String?,
    private val voiceList: List<VoiceData>,
    val onChecked: (ToneModel) -> Unit
) : ComposeBottomPopup() {
    /**
     * Dragging is turned off at construction, while the dismiss options are set in onCreate, after
     * super.onCreate().
     */
    init {
        build {
            enableDrag(false)
        }
    }

    override fun onCreate() {
        // Rebuilt on every create. Only the tone whose name equals defaultTone starts checked, so
        // an unmatched default leaves none checked. Set before super.onCreate composes Content.
        toneList = voiceList.map {
            it.toToneModel().apply { checked = name == defaultTone }
        }
        super.onCreate()
        build {
            dismissOnBackPressed(true)
            dismissOnTouchOutside(true)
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
                    // Clearing the previous checked item before marking the new one keeps at most
                    // one tone checked at a time.
                    if (!it.checked) {
                        toneList.find { model -> model.checked }?.checked = false
                        //更新选择的铃声
                        it.checked = true
                    }
                    // Runs even when the tapped tone was already checked, so re-selecting the
                    // current tone still reports it and closes the sheet.
                    onChecked(it)
                    dismiss()
                }
            )
        }
    }
}

/**
 * Mutable top-level state shared by every popup instance and by ToneSelectContent's default
 * argument; onCreate replaces it with the converted voice list.
 */
var toneList = listOf(
    ToneModel("男声"),
    ToneModel("女声")
)

@Preview
@Composable
fun PrevToneSelectContent() {
    ToneSelectContent(list = toneList)
}

@Composable
fun ToneSelectContent(
    clickClose: () -> Unit = {},
    list: List<ToneModel> = toneList,
    onChecked: (ToneModel) -> Unit = {}
) {
    Column(
        Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .padding(horizontal = 15.dp, vertical = 20.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                modifier = Modifier.weight(1f),
                text = "选择声音",
                color = Color(0xFF222222),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            // The close icon only invokes clickClose and does not touch the selection.
            Image(
                modifier = Modifier
                    .background(Color.Transparent)
                    .throttleClick { clickClose() },
                resId = R.drawable.play_pup_icon_close
            )
        }
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 25.dp, bottom = 10.dp)
        ) {
            items(list) {
                // Passes the item itself back, so the caller can change its checked flag directly.
                ToneItem(it.name, it.checked) { onChecked(it) }
            }
        }
    }
}

@Preview
@Composable
fun PrevToneItem() {
    Column {
        ToneItem(name = "武侠男声", checked = false)
        ToneItem(name = "武侠男声", checked = true)
    }
}

@Composable
fun ToneItem(
    name: String, checked: Boolean = false, onChecked: () -> Unit = {}
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 15.dp)
            .throttleClick { onChecked() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = name,
            modifier = Modifier.weight(1f),
            color = if (checked) Color(0xFFFF3454) else Color(0xFF333333),
            fontSize = 16.sp
        )
        Image(
            modifier = Modifier.size(17.dp),
            resId = if (checked) R.drawable.public_icon_check_selected else R.drawable.public_icon_check_default
        )
    }
}
