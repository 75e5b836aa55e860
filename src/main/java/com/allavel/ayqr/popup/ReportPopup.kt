package com.allavel.ayqr.popup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.hjq.toast.Toaster
import com.orange.common.compose.ComposeBottomPopup
import com.orange.common.compose.theme.AppTheme
import com.allavel.ayqr.model.ReportTagModel

class ReportPopup : ComposeBottomPopup() {

    /**
     * The first tag starts checked, so exactly one tag is selected from the outset and onSubmit's
     * find normally has a match.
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
            ReportContent(
                models,
                //举报
                onSubmit = {
                    val checkedModel = models.find { it.checked }
                    Toaster.show("提交" + checkedModel?.text)

                },
                onCancel = { dismiss() },
                //标签选择
                onCheck = { model ->
                    if (!model.checked) {
                        // Clear the old choice before checking the new one so only one tag stays
                        // checked; tapping the already checked tag changes nothing.
                        models.find { it.checked }?.checked = false
                        model.checked = true
                    }
                })
        }
    }
}
