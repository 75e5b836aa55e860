/*
 * Shows a bottom sheet where the user picks one report tag and submits it. ReportPopup owns the
 * tag list and the selection rule and passes both to the stateless ReportContent. ReportContent
 * lays out a header, a wrapping group of ReportItem chips and a submit button, and hands every tap
 * back through callbacks. A chip tap flows from ReportItem through ReportContent to the popup's
 * onItemClick, which moves the single checked flag.
 */
package com.allavel.ayqr.popup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.hjq.toast.Toaster
import com.orange.common.compose.ComposeBottomPopup
import com.orange.common.compose.theme.AppTheme
import com.allavel.ayqr.model.ReportTagModel
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.orange.common.compose.ktx.modifier.throttleClick
import com.orange.common.compose.ui.HeightSpacer
import com.orange.common.compose.ui.WidthSpacer

class ReportPopup : ComposeBottomPopup() {

    /**
     * The first tag starts checked and no tap ever clears a flag without setting another, so in
     * this code exactly one tag is always checked and submit always finds one.
     */
    val models: SnapshotStateList<ReportTagModel> = mutableStateListOf(
        ReportTagModel("抄袭").apply { checked = true },
        ReportTagModel("色情"),
        ReportTagModel("言论不当"),
        ReportTagModel("涉政"),
        ReportTagModel("宗教"),
        ReportTagModel("涉及未成年"),
    )

    @Composable
    override fun Content() {
        AppTheme {
            // Submit only shows a toast with the checked tag's text and leaves the sheet open,
            // while cancel closes it.
            ReportContent(
                models,
                //举报
                onSubmitClick = {
                    Toaster.show("提交" + models.find { it.checked }?.text)

                },
                onCancelClick = { dismiss() },
                //标签选择
                onItemClick = { model ->
                    if (!model.checked) {
                        // The old flag is cleared before the new one is set, which keeps a single
                        // selection. Tapping the tag that is already checked skips this branch, so
                        // the selection can never be emptied. For example, with the first tag
                        // checked, tapping the third unchecks the first and checks the third.
                        models.find { it.checked }?.checked = false
                        model.checked = true
                    }
                })
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Preview(showBackground = true)
@Composable
fun PrevReportItem() {
    FlowRow(horizontalArrangement = Arrangement.spacedBy(15.dp)) {
        ReportItem("抄袭", true)
        ReportItem("网暴", false)
    }
}

/**
 * Draws one tag as a pill-shaped chip. The checked value switches both the background and the text
 * colour, and the 80dp minimum width keeps short labels the same size with their text centred.
 */
@Composable
fun ReportItem(
    text: String,
    checked: Boolean,
    onItemClick: () -> Unit = {}
) {
    // The background is applied before the padding, so the 14dp by 10dp space lies inside the
    // pill. RoundedCornerShape(50) means 50 percent corners, which gives fully round ends at any
    // chip height.
    Text(
        modifier = Modifier
            .defaultMinSize(minWidth = 80.dp)
            .background(
                if (checked) Color(0xFFFFF5F3) else Color(0xFFF8F8F8),
                RoundedCornerShape(50)
            )
            .padding(horizontal = 14.dp, vertical = 10.dp)
            .throttleClick { onItemClick() },
        text = text,
        color = if (checked) Color(0xFFFE3453) else Color(0xFF1E1E1E),
        fontSize = 13.sp,
        textAlign = TextAlign.Center
    )
}

@Preview(showBackground = true)
@Composable
fun PrevReportContent() {
    // Passes a plain list rather than the popup's state list, so the preview only renders the
    // sample.
    ReportContent(
        list = listOf(
            ReportTagModel("抄袭").apply {
                checked = true
            },
            ReportTagModel("色情"),
            ReportTagModel("言论不当"),
            ReportTagModel("涉政"),
            ReportTagModel("宗教"),
            ReportTagModel("涉及未成年")
        )
    )
}

/**
 * Holds no selection of its own and redraws each chip from its model's checked value, leaving
 * every change to the callbacks.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ReportContent(
    list: List<ReportTagModel>,
    onSubmitClick: () -> Unit = {},
    onCancelClick: () -> Unit = {},
    onItemClick: (ReportTagModel) -> Unit = {}
) {
    // Only the top two corners are rounded so that the sheet meets the bottom edge flat.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(20.dp, 20.dp, 0.dp, 0.dp))
            .padding(28.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = "举报",
                color = Color(0xFF0A0A0A),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            WidthSpacer(7.5.dp)
            // Weight 1 lets the hint take the remaining width, which pushes the cancel text to the
            // far end of the row.
            Text(
                modifier = Modifier.weight(1f),
                text = "请选择举报类型",
                color = Color(0xFF999999),
                fontSize = 14.sp
            )
            Text(
                modifier = Modifier.clickable { onCancelClick() },
                text = "取消",
                color = Color(0xFF333333),
                fontSize = 14.sp
            )
        }
        HeightSpacer(30.dp)
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(15.dp),
            verticalArrangement = Arrangement.spacedBy(15.dp)
        ) {
            // Each chip's lambda captures its own model, so the caller learns which tag was
            // tapped.
            list.forEach { model ->
                ReportItem(
                    text = model.text,
                    checked = model.checked,
                    onItemClick = { onItemClick(model) }
                )
            }
        }
        // The first padding is an outer margin outside the red pill, 20dp at the sides and 30dp on
        // top. The second padding adds 14dp inside the pill above and below the text.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 20.dp,
                    top = 30.dp,
                    end = 20.dp
                )
                .background(Color(0xFFFE3453), RoundedCornerShape(50))
                .padding(vertical = 14.dp)
                .throttleClick { onSubmitClick() },
            text = "提交",
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }
}
