package com.allavel.ayqr.popup

import androidx.compose.runtime.Composable
import com.lxj.xpopup.core.BasePopupView
import com.orange.common.compose.ComposePopup
import com.orange.common.compose.theme.AppTheme

class TipsPopup(
    private val title: String,
    private val desc: String,
    private val cancelText: String,
    private val affirmText: String,
    private val cancelClick: (BasePopupView) -> Unit,
    private val affirmClick: (BasePopupView) -> Unit,
) : ComposePopup() {

    @Composable
    override fun Content() {
        AppTheme {
            // Each callback receives this popup, so the caller decides whether to dismiss it. The
            // clicks never dismiss it here.
            TipsContent(
                title,
                desc,
                cancelText,
                affirmText,
                { cancelClick(this) },
                { affirmClick(this) },
            )
        }
    }

}
