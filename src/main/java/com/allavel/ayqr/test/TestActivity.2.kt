package com.allavel.ayqr.test

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.orange.common.compose.ui.refreshlayout.PageModel

@Composable
fun PrevTestContent() {
    // Builds three items with ids 0, 1 and 2, giving the preview distinct keys.
    val list = mutableListOf<TestModel>()
    repeat(3) {
        list.add(TestModel(it))
    }
    TestContent(pageModel = PageModel(list))
}

/**
 * Every callback defaults to a no-op, so callers pass only the actions they need; pageModel has no
 * default and must be given.
 */
@Composable
fun TestContent(
    url: String = "当前环境",
    onTest: () -> Unit = {},
    onSwitchDebug: () -> Unit = {},
    onSwitchRelease: () -> Unit = {},
    pageModel: PageModel<TestModel>,
    onRefresh: () -> Unit = {},
    onPlay: () -> Unit = {},
    onPause: () -> Unit = {},
    onStop: () -> Unit = {},
) {
    // statusBarsPadding keeps the top text clear of the status bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = url)

        Button(onClick = onSwitchDebug) {}

        Button(onClick = onSwitchRelease) {}

        Button(onClick = onTest) {}

        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            Button(onClick = onPlay) {}
            Button(onClick = onPause) {}
            Button(onClick = onStop) {}
        }
    }
}
