/*
 * Extensions for views: onClick runs its block only when DebouncingUtils accepts the click for the
 * given interval, and statusBarsPadding pushes content below the status bar.
 */
package com.orange.common.ktx

import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.LogUtils

var intervalTimeDefault = 500L
fun View.isValid(intervalTime: Long = intervalTimeDefault) = DebouncingUtils.isValid(this, intervalTime)


fun View.onClick(intervalTime: Long = intervalTimeDefault, block: (view: View) -> Unit) {
    setOnClickListener {
        if (isValid(intervalTime))
            block(this)
        else
            LogUtils.d("onClick: 拦截重复点击")
    }
}

/**
 * Each call adds the status bar height again on top of the current top padding.
 */
fun View.statusBarsPadding() {
    // 设置根布局的Padding，使其向下移动状态栏的高度
    this.setPadding(
        this.paddingLeft,
        this.paddingTop + BarUtils.getStatusBarHeight(),
        this.paddingRight,
        this.paddingBottom
    );
}
