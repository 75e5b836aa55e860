/*
 * Drives an app-wide floating mini player that mirrors the audio player's state. install registers
 * the floating view with FloatingX, keeps it off AudioActivity and StartActivity, and observes
 * PlayerManager.audioState with no end. Every emission, and every attach of the view, goes through
 * updateUi, which refreshes the cover, play and pause buttons, progress ring and cover rotation,
 * then shows the window. isShow and hide switch the root layout's visibility, and isShow also
 * stores the choice in isVisible. uninstall removes the observer that install added.
 */
package com.allavel.ayqr.module.player

import android.animation.Animator
import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.orange.common.binding.ImageViewAdapter
import com.orange.common.ktx.onClick
import com.petterp.floatingx.FloatingX
import com.petterp.floatingx.assist.FxGravity
import com.petterp.floatingx.assist.FxScopeType
import com.petterp.floatingx.assist.helper.FxAppHelper
import com.petterp.floatingx.listener.IFxViewLifecycle
import com.allavel.ayqr.R
import com.allavel.ayqr.module.audio.AudioActivity
import com.allavel.ayqr.module.start.StartActivity
import com.allavel.ayqr.util.AnimationUtils

object FloatControl {
    /**
     * Shared by startCoverAnimation and the detach callback: it is created once, then cancelled
     * and cleared on detach so the next attached view gets a new animator.
     */
    var animator: Animator? = null
    /**
     * When false, updateUi leaves the root's visibility unchanged; only isShow writes it.
     */
    var isVisible = true

    /**
     * Held in a field so uninstall can remove the same instance that install registered.
     */
    private val audioInfoObserver = Observer<AudioInfo> { updateUi(it) }

    fun install(context: Context) {
        FloatingX.install(
            FxAppHelper.builder()
                .setEnableLog(false)
                .setContext(context)
                .setLayout(R.layout.item_floating)
                .setScopeType(FxScopeType.APP)
                .setGravity(FxGravity.LEFT_OR_BOTTOM)
                .setBorderMargin(0f, 0f, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80f, Resources.getSystem().displayMetrics), 0f)
                .addInstallBlackClass(listOf(AudioActivity::class.java, StartActivity::class.java))
                .setViewLifecycle(object : IFxViewLifecycle {
                    override fun initView(view: View) {
                    }

                    override fun attach() {
                        // A newly attached view is filled from the current state at once, instead
                        // of waiting for the next emission.
                        updateUi(PlayerManager.audioState.value)
                    }

                    override fun detached() {
                        animator?.cancel()
                        animator = null
                    }
                })
                .build()
        )

        // observeForever has no lifecycle owner, so updates keep arriving until uninstall runs.
        PlayerManager.audioState.observeForever(audioInfoObserver)
    }

    fun uninstall() {
        PlayerManager.audioState.removeObserver(audioInfoObserver)
    }

    fun isShow(isShow: Boolean) {
        // If the player is not running, the call does nothing and isVisible keeps its old value.
        if (PlayerManager.isRunning()) {
            FloatingX.control().updateViewContent { holder ->
                holder.getView<LinearLayout>(R.id.root).visibility = if (isShow) View.VISIBLE else View.GONE
                isVisible = isShow
            }
        }
    }

    fun hide() {
        FloatingX.control().updateViewContent { holder ->
            holder.getView<LinearLayout>(R.id.root).visibility = View.GONE
        }
    }

    internal fun updateUi(audioInfo: AudioInfo?) {
        audioInfo ?: return
        when (audioInfo.state) {
            // These states skip the update, so the view keeps whatever it last showed.
            PlayerManager.State.Idle, PlayerManager.State.Buffering, PlayerManager.State.MediaTransition -> return
            else -> {
            }
        }

        FloatingX.control().apply {
            updateViewContent { holder ->
                val llRoot = holder.getView<LinearLayout>(R.id.root)
                val ivCover = holder.getView<ImageView>(R.id.cover)
                val ivPlay = holder.getView<ImageView>(R.id.play)
                val ivPause = holder.getView<ImageView>(R.id.pause)
                val ivClose = holder.getView<ImageView>(R.id.close)
                val cpb = holder.getView<CircularProgressBar>(R.id.circleProgressBar)

                if (isVisible) llRoot.visibility = View.VISIBLE

                // Click listeners are bound again on every update.
                llRoot.onClick {
                    PlayerManager.startAudioActivity()
                }

                // True means playback is paused, so the play button shows and the pause button
                // hides.
                val showPlay = PlayerManager.showPlayBtn()
                ivPlay.isVisible = showPlay
                ivPause.isVisible = !showPlay

                ivPlay.setOnClickListener {
                    PlayerManager.play()
                }

                ivPause.setOnClickListener {
                    PlayerManager.pause()
                }

                ivClose.onClick {
                    PlayerManager.stop()
                }

                //封面图片
                ImageViewAdapter.load(ivCover, audioInfo.artworkUrl, R.drawable.public_occupy_img_horizontal, isCircle = true)

                // The ring fills by the ratio currentPosition to duration, e.g. 50000 of 200000
                // draws a quarter circle.
                cpb.progressMax = audioInfo.duration.toFloat()
                cpb.progress = audioInfo.currentPosition.toFloat()

                startCoverAnimation(ivCover, PlayerManager.showPlayBtn())
            }

            // Shows the floating window after every accepted update.
            show()
        }
    }

    /**
     * 封面动画
     */
    private fun startCoverAnimation(cover: ImageView, showPlay: Boolean) {
        // Passes 15000 ms to AnimationUtils.rotate when no animator exists yet.
        if (animator == null) {
            animator = AnimationUtils.rotate(cover, 15000L)
        }

        // A paused player pauses the rotation and a playing one resumes it.
        if (showPlay) {//暂停
            animator?.pause()
        } else {//播放
            animator?.resume()
        }
    }
}
