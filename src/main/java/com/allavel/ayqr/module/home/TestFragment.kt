/*
 * Shows RecommendHeader inside a Compose fragment that has no view model and loads no data.
 */
package com.allavel.ayqr.module.home

import androidx.compose.runtime.Composable
import com.orange.common.base.BaseViewModel
import com.orange.common.compose.ComposeFragment
import com.allavel.ayqr.ui.RecommendHeader

class TestFragment : ComposeFragment() {
    override val viewModel: BaseViewModel? = null

    override fun initData() {

    }

    @Composable
    override fun Content() {
        RecommendHeader()
    }
}
