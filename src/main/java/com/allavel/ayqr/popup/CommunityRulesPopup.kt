package com.allavel.ayqr.popup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.hjq.toast.Toaster
import com.orange.common.compose.ComposePopup
import com.orange.common.compose.theme.AppTheme

class CommunityRulesPopup : ComposePopup() {

    @Composable
    override fun Content() {
        AppTheme {
            // The tick starts false and is kept only while this composition lives, so a new popup
            // starts unticked again.
            var checked by remember { mutableStateOf(false) }

            // Cancel closes only once ticked, while finish always closes.
            CommunityRulesContent(
                checked = checked,
                onCheckClick = { checked = !checked },
                onPublishClick = { Toaster.show(if (checked) it else "未选中") },
                onCancelClick = { if (checked) dismiss() },
                onFinishClick = { dismiss() }
            )
        }
    }
}
