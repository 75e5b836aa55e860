/*
 * Turns the five notification button broadcasts from PlaybackService into matching PlayerManager
 * calls, such as close into stop. A null intent or an unknown action does nothing.
 */
package com.allavel.ayqr.module.player

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * 广播接收器类
 */
class PlayerReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        intent ?: return
        when (intent.action) {
            PlaybackService.NOTIFY_PREVIOUS -> PlayerManager.playPrevious()
            PlaybackService.NOTIFY_CLOSE -> PlayerManager.stop()
            PlaybackService.NOTIFY_PAUSE -> PlayerManager.pause()
            PlaybackService.NOTIFY_NEXT -> PlayerManager.playNext()
            PlaybackService.NOTIFY_PLAY -> PlayerManager.play()
        }
    }
}
