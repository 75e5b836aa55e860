/*
 * Binds PlayerManager's shared player to a media session and shows a foreground notification with
 * custom playback controls for the current item. onCreate builds the session, onGetSession hands
 * it to every controller, and onDestroy releases it. Each onStartCommand reads the current item's
 * metadata. With metadata it builds the notification, wires its buttons to package-scoped
 * broadcasts that PlayerReceiver turns into PlayerManager calls, and enters the foreground.
 * Without metadata the service stops itself. createNotification needs onCreate to have set
 * mediaSession first.
 */
package com.allavel.ayqr.module.player

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.media3.common.MediaMetadata
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import androidx.media3.session.MediaStyleNotificationHelper
import com.orange.common.ktx.withArguments
import com.orange.common.util.CoilUtils
import com.allavel.ayqr.R
import com.allavel.ayqr.module.audio.AudioActivity

/**
 * 服务类
 */
class PlaybackService : MediaSessionService() {
    /**
     * 桥梁
     */
    private var mediaSession: MediaSession? = null

    /**
     * The NOTIFY_* action strings are public because PlayerReceiver compares intent.action against
     * these same constants.
     */
    companion object {
        ///通知栏ID
        private const val NOTIFICATION_ID = 9527

        //频道ID
        private const val CHANNEL_ID = "audio_play"

        //音频组
        private const val GROUP_ID = "album"

        //广播相关
        const val NOTIFY_PREVIOUS = "pure_music.kunminx.previous"
        const val NOTIFY_CLOSE = "pure_music.kunminx.close"
        const val NOTIFY_PAUSE = "pure_music.kunminx.pause"
        const val NOTIFY_NEXT = "pure_music.kunminx.next"
        const val NOTIFY_PLAY = "pure_music.kunminx.play"
    }

    /**
     * Every controller gets the same session. It is null before onCreate and after onDestroy.
     */
    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? {
        return mediaSession
    }

    override fun onCreate() {
        super.onCreate()
        // The session wraps the single player held by PlayerManager, so session controllers and
        // the notification buttons drive the same playback.
        mediaSession = MediaSession.Builder(this, PlayerManager.player).build()
    }

    override fun onDestroy() {
        // The session is released and then nulled, so a later onGetSession returns null instead of
        // a released session.
        mediaSession?.run {
            release()
            mediaSession = null
        }
        super.onDestroy()
    }

    /**
     * 有当前曲目时创建通知，否则停止服务
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val metadata = PlayerManager.player.currentMediaItem?.mediaMetadata
        if (metadata != null) {
            createNotification(metadata)
        } else stopSelf()
        // START_NOT_STICKY means the system does not recreate the service after killing it. It
        // runs again only on a new start request.
        return START_NOT_STICKY
    }

    /**
     * 创建通知
     */
    private fun createNotification(metadata: MediaMetadata) {
        try {
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            //兼容8.0频道和组(/api26/)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a group or channel that already exists updates it instead of adding a
                // duplicate, so repeating this on every start is harmless.
                notificationManager.createNotificationChannelGroup(
                    NotificationChannelGroup(
                        GROUP_ID, getString(R.string.play)
                    )
                )
                val notificationChannel = NotificationChannel(
                    CHANNEL_ID, getString(R.string.notify_of_play), NotificationManager.IMPORTANCE_HIGH
                )
                notificationChannel.group = GROUP_ID
                notificationManager.createNotificationChannel(notificationChannel)
            }
            // A missing title or artist becomes an empty text.
            val songName = (metadata.title ?: "").toString()
            val singerName = (metadata.artist ?: "").toString()
            val artworkUri = metadata.artworkUri

            val pkg = applicationContext.packageName
            val smallView = RemoteViews(pkg, R.layout.notify_player_small)

            val intent = Intent(this, AudioActivity::class.java)
            intent.withArguments("isFloatIn" to true)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.action = "showPlayer"
            // From API 31 a PendingIntent must declare its mutability. Below that, 0 keeps the
            // default.
            val flagMutable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls and
            // replaces its extras each time.
            val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or flagMutable)

            val builder = NotificationCompat.Builder(applicationContext, CHANNEL_ID).apply {
                setSmallIcon(R.drawable.ic_player)
                setContentIntent(pendingIntent)
                // Re-posting under the same ID, as the artwork callback does, updates the
                // notification without sounding it again.
                setOnlyAlertOnce(true)
                setVisibility(NotificationCompat.VISIBILITY_PUBLIC)//通知公共可见性
                setPriority(NotificationCompat.PRIORITY_HIGH)
                setContent(smallView)//设置消息布局
                setContentTitle(songName)
                setOngoing(true)//悬浮无法侧滑
                // This needs the session from onCreate. If it is null, the NullPointerException is
                // caught below and the service never enters the foreground.
                setStyle(MediaStyleNotificationHelper.DecoratedMediaCustomViewStyle(mediaSession!!))
            }
            val notification = builder.build()
            // OR keeps the flags the builder already set and adds the ongoing flag.
            notification.flags = notification.flags or Notification.FLAG_ONGOING_EVENT
            //注册事件
            setListeners(smallView)
            //更新视图
            val showPlayBtn = PlayerManager.showPlayBtn()
            smallView.run {
                // Exactly one of pause and play is visible: with showPlayBtn true, play shows and
                // pause is hidden.
                setViewVisibility(R.id.player_pause, if (showPlayBtn) View.GONE else View.VISIBLE)
                setViewVisibility(R.id.player_play, if (showPlayBtn) View.VISIBLE else View.GONE)
                // The dark icon shows when a previous item exists, and the alternative drawable
                // otherwise. The next button follows the same rule.
                setImageViewResource(
                    R.id.player_previous, if (PlayerManager.hasPrevious()) R.drawable.ic_previous_dark else R.drawable.play_icon_up
                )
                setImageViewResource(
                    R.id.player_next, if (PlayerManager.hasNext()) R.drawable.ic_next_dark else R.drawable.play_icon_below
                )
                setTextViewText(R.id.player_song_name, songName)
                setTextViewText(R.id.player_author_name, singerName)
                //刷新歌曲背景
                setImageViewResource(R.id.player_album_art, R.drawable.bg_album_default)

                // The callback runs after the image loads. It puts the bitmap into smallView and
                // re-posts the notification under the same ID.
                CoilUtils.getImageUrlDrawable(this@PlaybackService, artworkUri) { drawable ->
                    val imgBitmap = drawable.toBitmap()
                    smallView.setImageViewBitmap(R.id.player_album_art, imgBitmap)
                    notificationManager.notify(NOTIFICATION_ID, notification)
                }
            }
            // The notification is posted right away with the placeholder art, without waiting for
            // the image load.
            startForeground(NOTIFICATION_ID, notification)
        } catch (e: Exception) {
            // Any failure is only printed. No notification is shown and startForeground is not
            // reached.
            e.printStackTrace()
        }
    }

    /**
     * 通知栏注册事件
     */
    private fun setListeners(view: RemoteViews) {
        val flagMutable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
        try {
            view.run {
                // All five broadcasts use request code 0, yet each action string makes a separate
                // PendingIntent. setPackage limits delivery to this app.
                setOnClickPendingIntent(
                    R.id.player_previous, PendingIntent.getBroadcast(
                        applicationContext, 0, Intent(NOTIFY_PREVIOUS).setPackage(packageName), PendingIntent.FLAG_UPDATE_CURRENT or flagMutable
                    )
                )
                setOnClickPendingIntent(
                    R.id.player_close, PendingIntent.getBroadcast(
                        applicationContext, 0, Intent(NOTIFY_CLOSE).setPackage(packageName), PendingIntent.FLAG_UPDATE_CURRENT or flagMutable
                    )
                )
                setOnClickPendingIntent(
                    R.id.player_pause, PendingIntent.getBroadcast(
                        applicationContext, 0, Intent(NOTIFY_PAUSE).setPackage(packageName), PendingIntent.FLAG_UPDATE_CURRENT or flagMutable
                    )
                )
                setOnClickPendingIntent(
                    R.id.player_next, PendingIntent.getBroadcast(
                        applicationContext, 0, Intent(NOTIFY_NEXT).setPackage(packageName), PendingIntent.FLAG_UPDATE_CURRENT or flagMutable
                    )
                )
                setOnClickPendingIntent(
                    R.id.player_play, PendingIntent.getBroadcast(
                        applicationContext, 0, Intent(NOTIFY_PLAY).setPackage(packageName), PendingIntent.FLAG_UPDATE_CURRENT or flagMutable
                    )
                )
            }
        } catch (e: Exception) {
            // A failure here is printed, and createNotification still builds and posts the
            // notification.
            e.printStackTrace()
        }
    }
}
