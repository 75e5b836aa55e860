/*
 * Adds activity extensions: a press-back-twice-to-exit handler on the back dispatcher, and thin
 * wrappers around overridePendingTransition.
 */
package com.orange.common.ktx

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.hjq.toast.Toaster
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Variant that shows toastText through Toaster on the first press.
 */
fun ComponentActivity.pressBackTwiceToExitApp(
    toastText: String,
    delayMillis: Long = 2000L,
    owner: LifecycleOwner = this
) {
    this.pressBackTwiceToExitApp(delayMillis, owner) {
        Toaster.show(toastText)
    }
}

fun ComponentActivity.pressBackTwiceToExitApp(
    delayMillis: Long = 2000L,
    owner: LifecycleOwner = this, onFirstBackPressed: () -> Unit
) {
    // The callback is removed when owner is destroyed, since it is added with a lifecycle owner.
    this.onBackPressedDispatcher.addCallback(owner, object : OnBackPressedCallback(true) {
        private var lastBackTime = 0L
        override fun handleOnBackPressed() {
            val currentTime: Long = System.currentTimeMillis()
            // With delayMillis 2000: a press at 0 and another at 1500 finish all activities, but a
            // second press at 2500 counts as a first press again. lastBackTime starts at 0, so the
            // very first press always takes this branch.
            if (currentTime - lastBackTime > delayMillis) {
                onFirstBackPressed()
                lastBackTime = currentTime
            } else {
                lifecycleScope.launch {
                    ActivityUtils.finishAllActivities(true)
                    delay(200)
                }
            }
        }
    })
}

/**
 * Call right after startActivity; a 0 passed for an animation means none.
 */
fun Activity.startAnim(enterAnim: Int = 0, exitAnim: Int = 0) {
    overridePendingTransition(enterAnim, exitAnim)
}

fun Activity.finishAnim(enterAnim: Int = 0, exitAnim: Int = 0) {
    overridePendingTransition(enterAnim, exitAnim)
}
