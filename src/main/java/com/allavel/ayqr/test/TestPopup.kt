/*
 * Shows a full-width white column of two texts inside AppTheme as the body of a ComposePopup.
 * Tapping the second text calls dismiss() to close the popup, so this Content override is the
 * popup's only way of closing itself.
 */
package com.allavel.ayqr.test

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.orange.common.compose.ComposePopup
import com.orange.common.compose.ktx.modifier.throttleClick
import com.orange.common.compose.theme.AppTheme

class TestPopup : ComposePopup() {

    @Composable
    override fun Content() {
        AppTheme {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(text = "测试弹窗")
                // dismiss() is inherited from ComposePopup, and the tap goes through throttleClick
                // instead of a plain clickable modifier.
                Text(text = "点击关闭", modifier = Modifier.throttleClick { dismiss() })
            }
        }
    }
}
