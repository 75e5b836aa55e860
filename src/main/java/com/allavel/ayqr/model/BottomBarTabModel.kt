package com.allavel.ayqr.model

import androidx.fragment.app.Fragment

/**
 * 底部Tab数据
 */
data class BottomBarTabModel(
    val title: String,
    val iconNormal: Int,
    val iconChecked: Int,
    val textColorNormal: Int,
    val textColorChecked: Int,
    val fragment: Fragment
)
