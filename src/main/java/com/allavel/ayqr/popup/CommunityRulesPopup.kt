/*
 * Shows a community-rules consent card in a popup, where the card is drawn by a stateless
 * composable and the popup owns the single checked flag in remembered Compose state. Every tap in
 * the card is reported back through a callback: the tick icon flips the flag, the highlighted
 * rules phrase shows a toast, and the confirm and close controls call dismiss. The tick icon and
 * the link toast both read the same flag, so ticking swaps the drawable and changes what a link
 * tap shows. The preview renders the card with every callback left as its default no-op and the
 * box unticked.
 */
package com.allavel.ayqr.popup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.hjq.toast.Toaster
import com.orange.common.compose.ComposePopup
import com.orange.common.compose.theme.AppTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.orange.common.compose.ui.AnnotatedAction
import com.orange.common.compose.ui.AnnotatedText
import com.orange.common.compose.ui.HeightSpacer
import com.orange.common.compose.ui.Image
import com.orange.common.compose.ui.WidthSpacer
import com.allavel.ayqr.R

/**
 * The popup supplies only the theme and the state; all layout lives in CommunityRulesContent, so
 * visual changes go there and behaviour changes go here.
 */
class CommunityRulesPopup : ComposePopup() {

    @Composable
    override fun Content() {
        AppTheme {
            // remember keeps the tick across recompositions and starts it at false when Content
            // first enters composition; a link tap toasts the tapped phrase only while ticked,
            // otherwise a fixed message.
            var checked by remember { mutableStateOf(false) }

            // 确认 closes only once ticked, while the close icon always closes.
            CommunityRulesContent(
                checked = checked,
                onCheckedChange = { checked = !checked },
                onLinkClick = { Toaster.show(if (checked) it else "未选中") },
                onAffirmClick = { if (checked) dismiss() },
                onCloseClick = { dismiss() }
            )
        }
    }
}

@Preview
@Composable
fun PrevCommunityRulesContent() {

    CommunityRulesContent()

}

/**
 * Takes all state through checked and reports each interaction through a callback, so the caller
 * decides what a tick or tap does. The defaults let it render on its own, as the preview does.
 */
@Composable
fun CommunityRulesContent(
    checked: Boolean = false,
    onCheckedChange: () -> Unit = {},
    onLinkClick: (String) -> Unit = {},
    onAffirmClick: () -> Unit = {},
    onCloseClick: () -> Unit = {}
) {

    // The 37.5dp horizontal padding is applied before the shape and colour, so it sits outside the
    // white rounded card, and the card is the available width minus 75dp.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 37.5.dp),
        shape = RoundedCornerShape(15.dp),
        color = Color.White
    ) {

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            //++------------------------------------++退出提示框
            Image(
                modifier = Modifier
                    .padding(15.dp)
                    .size(15.dp)
                    .align(Alignment.End)
                    .clickable(onClick = onCloseClick),
                resId = R.drawable.vip_pup_icon_close
            )
            //--------------------------------------++退出提示框
            Image(
                modifier = Modifier.size(110.dp, 70.dp),
                resId = R.drawable.pup_rule_img
            )

            HeightSpacer(25.5.dp)

            Text(
                text = "奇热故事社区规范",
                color = Color(0xFFFF3553),
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold
            )

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 23.dp, top = 30.dp,
                        end = 23.dp, bottom = 22.dp
                    ),
                text = "在奇热故事发表或回复评论，需认真阅读并遵守社区规范。",
                color = Color(0xFF7E7E7E),
                fontSize = 15.sp,
            )

            // align(Alignment.Start) overrides the column's centre alignment so the tick row
            // starts at the left, with the same 23dp inset as the paragraph above.
            Row(
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(
                        start = 23.dp,
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The drawable is the only visible sign of the tick state and is chosen again from
                // checked on each recomposition.
                val drawableResId =
                    if (checked) R.drawable.public_icon_check_selected
                    else R.drawable.public_icon_check_default

                // Only this 15dp icon toggles the tick, because the row itself has no click
                // handler.
                Image(
                    modifier = Modifier
                        .size(15.dp)
                        .clickable(onClick = onCheckedChange),
                    resId = drawableResId,
                )

                WidthSpacer(7.5.dp)

                // 我已阅读并遵守《奇热故事社区规范》
                AnnotatedText(
                    text = "我已阅读并遵守《奇热故事社区规范》",
                    style = TextStyle(
                        color = Color(0xFF7E7E7E),
                        fontSize = 13.sp
                    ),
                    annotatedActions = listOf(
                        AnnotatedAction(
                            "《奇热故事社区规范》",
                            SpanStyle(
                                color = Color(0xFF0066CA),
                            ),
                            onClick = onLinkClick
                        )
                    ),
                )

            }

            // Modifier order matters here: the outer padding comes before clickable and
            // background, so the 25dp margins are neither tappable nor painted. The trailing 14dp
            // vertical padding lies inside the gradient pill, which RoundedCornerShape(50) rounds
            // fully at both ends.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 25.dp, top = 25.dp, end = 25.dp, bottom = 30.dp)
                    .clickable(onClick = onAffirmClick)
                    .background(
                        brush = Brush.horizontalGradient(
                            listOf(
                                Color(0xFFFF6452),
                                Color(0xFFFF2056)
                            )
                        ),
                        shape = RoundedCornerShape(50)
                    )
                    .padding(
                        vertical = 14.dp
                    ),
                text = "确认",
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )


        }

    }

}
