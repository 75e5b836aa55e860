/*
 * Builds a static "recommendation" header in Jetpack Compose: a title row with icon and date, a
 * text block with an optional image, a tag row and a thin divider. RecommendHeader stacks Title,
 * Content and Tag in one Column, passing Content its hardcoded text and image address. Title,
 * Content and Tag each emit a leading Spacer and then a Row as siblings, so they stack vertically
 * only inside a Column parent, and each part owns the gap above it. The preview renders the whole
 * header inside AppTheme.
 */
package com.allavel.ayqr.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.blankj.utilcode.util.StringUtils
import com.orange.common.compose.theme.AppTheme
import com.allavel.ayqr.R

@Composable
fun RecommendHeader() {
    Column {
        Title()
        Content(
            title = "《推理天才与正义警察携手攻破迷案》",
            content = "警察队长和天才大学生的破案拍档也令观众颇为期待。剧中，因错过师父最...",
            imageUrl = "https://picsum.photos/300/300"
        )
        Tag()

        Divider(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 15.dp),
            thickness = 0.5.dp,
            color = Color(0xFFEEEEEE)
        )
    }
}

@Composable
fun Title() {
    // Emitted into the caller's Column rather than inside the Row, so it adds 20dp of space above
    // the row.
    Spacer(modifier = Modifier.height(20.dp))
    Row(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.home_icon_recommend),
            contentDescription = null,
            modifier = Modifier.size(19.dp)
        )

        Spacer(modifier = Modifier.width(5.dp))

        Text(
            text = "今日推荐",
            color = Color(0xFF010101),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )

        // A weighted Spacer takes all leftover row width, which pushes the date text to the right
        // edge.
        Spacer(modifier = Modifier.weight(1f))

        Text(
            buildAnnotatedString {
                // Only the first part is drawn at 18sp; the appended rest uses the Text's 12sp, so
                // "9" shows larger than "/7月".
                withStyle(style = SpanStyle(fontSize = 18.sp)) {
                    append("9")
                }
                append("/7月")
            },
            color = Color(0xFFCFD0D0),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

@Composable
fun Content(title: String, content: String, imageUrl: String? = null) {
    Spacer(modifier = Modifier.height(17.dp))
    Row(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f lets the text column take whatever width the image does not, so the image
        // keeps its fixed 100dp.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = title,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )

            Spacer(modifier = Modifier.height(12.dp))

            // Long content is cut to two lines and ends with an ellipsis.
            Text(
                text = content,
                color = Color(0xFF797A7B),
                fontSize = 13.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }

        // StringUtils.isEmpty is true for null or a zero-length string, so the image is skipped
        // when imageUrl is null or empty.
        if (!StringUtils.isEmpty(imageUrl)) {
            Surface(
                shape = RoundedCornerShape(4.dp)
            ) {
                // FillWidth scales the image to the 100dp width, so a square 300x300 source
                // becomes 100dp tall, more than the 30dp box.
                AsyncImage(
                    model = imageUrl,
                    contentDescription = null,
                    modifier = Modifier.size(width = 100.dp, height = 30.dp),
                    contentScale = ContentScale.FillWidth
                )
            }
        }
    }
}

@Composable
fun Tag() {
    Spacer(modifier = Modifier.height(7.dp))
    Row(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Surface(
            shape = RoundedCornerShape(4.dp),
            color = Color(0xFFFEEBEE)
        ) {
            // The padding sits inside the Surface, so the coloured pill extends 6dp beyond the
            // text on each side and 3dp above and below.
            Text(
                text = "推广",
                color = Color(0xFFFF3621),
                fontSize = 10.sp,
                modifier = Modifier.padding(vertical = 3.dp, horizontal = 6.dp)
            )
        }

        Spacer(modifier = Modifier.width(7.dp))

        Text(
            text = "言情 · 大女主",
            color = Color(0xFF98999A),
            fontSize = 12.sp
        )

        // Pushes the like icon and count to the right end of the row.
        Spacer(modifier = Modifier.weight(1f))

        Image(
            painter = painterResource(id = R.drawable.public_icon_like),
            contentDescription = null,
            modifier = Modifier.size(12.dp)
        )

        Spacer(modifier = Modifier.width(3.dp))

        Text(
            "4.1 万",
            color = Color(0xFF98999A),
            fontSize = 12.sp
        )
    }
}

@Preview(showBackground = true)
@Composable
fun RecommendHeaderPreview() {
    // AppTheme supplies the theme that the Surface and Text defaults read.
    AppTheme {
        RecommendHeader()
    }
}
