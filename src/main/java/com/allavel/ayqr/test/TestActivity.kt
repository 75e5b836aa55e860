/*
 * A debug screen that shows the current server base URL and has buttons to switch servers and to
 * control playback through PlayerManager. Content wires the activity's actions into the stateless
 * TestContent as callbacks. switchUrl clears the image disk cache and MMKV storage off the main
 * thread, stores the new URL in KV.baseUrl, tells the user to restart, then exits the app.
 */
package com.allavel.ayqr.test

import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.orange.common.base.BaseViewModel
import com.orange.common.compose.ComposeActivity
import com.orange.common.compose.theme.AppTheme
import com.orange.common.compose.ui.refreshlayout.PageModel
import com.orange.common.ktx.loadingLaunch
import com.orange.common.util.MMKVUtils
import com.allavel.ayqr.App
import com.allavel.ayqr.constant.KV
import com.allavel.ayqr.module.player.PlayerManager
import com.allavel.ayqr.net.Url
import android.os.Bundle
import coil.Coil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * 描述: ComposeActivity例子
 */
class TestActivity : ComposeActivity() {
    override val viewModel: BaseViewModel by viewModels()

    /**
     * Starts with models 1 and 2; the refresh callback appends batches of three to this same
     * instance.
     */
    val pageModel = PageModel(listOf(TestModel(1), TestModel(2)))

    override fun initData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the status bar to light (not dark) text.
        ImmersionBar.with(this, false)
            .statusBarDarkFont(false)
            .init()
    }

    @Composable
    override fun Content() {
        AppTheme {
            TestContent(
                "当前环境" + Url.baseUrl,
                { },
                { switchUrl("") },
                { switchUrl("https://api.example") },
                pageModel,
                {
                    // Runs in lifecycleScope, so the work is cancelled if the activity is
                    // destroyed; the 500 ms delay simulates a load.
                    lifecycleScope.launch {
                        delay(500)
                        val newList = (1..3).map {
                            // Ids continue from the page index; for example, an index of 2 gives
                            // ids 4, 5 and 6.
                            TestModel(((pageModel.index - 1) * 3) + it)
                        }
                        // The flag is true while fewer than 20 models were held before this batch
                        // was added.
                        pageModel.addData(newList, pageModel.models.size < 20)
                    }
                },
                { PlayerManager.play() },
                { PlayerManager.pause() },
                { PlayerManager.stop() }
            )
        }
    }

    /**
     * Runs under loadingLaunch's dialog, and the URL is written only after both clears finish.
     */
    private fun switchUrl(url: String) {
        loadingLaunch {
            withContext(Dispatchers.IO) {
                Coil.imageLoader(App.context).diskCache?.clear()
                MMKVUtils.clearAll()
            }
            KV.baseUrl = url
            // it is the loading handle from loadingLaunch; it is dismissed before the toast
            // appears.
            it.dismiss()
            Toaster.show("数据已清理，请重启app")
            // Waits 1.5 s so the toast can be seen before the process exits.
            delay(1500)
            AppUtils.exitApp()
        }
    }
}

/**
 * Preview helper with models 0, 1 and 2; every other parameter keeps its default.
 */
@Composable
fun PrevTestContent() {
    val list = mutableListOf<TestModel>()
    repeat(3) {
        list.add(TestModel(it))
    }
    TestContent(pageModel = PageModel(list))
}

/**
 * Holds no state: it draws the URL text, three stacked buttons and a row of play, pause and stop
 * buttons, each calling its callback.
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
