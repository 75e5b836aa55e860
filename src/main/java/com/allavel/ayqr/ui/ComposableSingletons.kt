package com.allavel.ayqr.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Suppress("ktlint")
internal object ComposableSingletons {

    /**
     * Values in an object are initialised once, so each lambda here is a single shared instance.
     * Not named RecommendHeaderKt: the Compose compiler makes a class of that name for RecommendHeader.kt.
     */
    object RecommendHeaderLambdas {

        /**
         * Label drawn at 11sp in a fixed red with small padding.
         */
        val lambda1: @Composable () -> Unit = @Composable {
            Text(
                text = "热门推荐",
                modifier = Modifier.padding(horizontal = 4.dp, vertical = 3.dp),
                color = Color(0xFFFE3756),
                fontSize = 11.sp,
            )
        }

        val lambda2: @Composable () -> Unit = @Composable {
            RecommendHeader()
        }
    }
}
