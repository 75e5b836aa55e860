/*
 * Audio player screen for one book: its buttons drive the shared PlayerManager, the background is
 * the blurred cover, the seekbar shows position and time, and a VIP purchase popup appears when
 * playback needs VIP. initData either reuses the playlist PlayerManager already has (isFloatIn) or
 * loads the book's audio list, starts playing it and only then subscribes to player events. Player
 * states from audioViewModel.audioModel then drive the UI: a media transition swaps the current
 * book, cover and voice label, playback states refresh the seekbar, and NeedVip opens the purchase
 * popup. The two popup fields are nulled when their popups are dismissed, and showVipPopup builds
 * nothing while either one is set.
 */
package com.allavel.ayqr.module.audio

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import androidx.activity.viewModels
import androidx.core.view.isInvisible
import androidx.lifecycle.lifecycleScope
import coil.transform.BlurTransformation
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orange.common.base.BaseActivity
import com.orange.common.ktx.bundle
import com.orange.common.ktx.finishAnim
import com.orange.common.ktx.loadingLaunch
import com.orange.common.ktx.newTask
import com.orange.common.ktx.onClick
import com.orange.common.ktx.withArguments
import com.orange.common.util.CoilUtils
import com.orange.common.util.TimeUtils
import com.allavel.ayqr.R
import com.allavel.ayqr.databinding.AudioActivityBinding
import com.allavel.ayqr.helper.UserHelper
import com.allavel.ayqr.model.BookDetailModel
import com.allavel.ayqr.module.book.BookActivity
import com.allavel.ayqr.module.book.BookManager
import com.allavel.ayqr.module.player.AudioInfo
import com.allavel.ayqr.module.player.PlayerManager
import com.allavel.ayqr.popup.AudioCatalogPopup
import com.allavel.ayqr.popup.AudioSpeedSettingPopup
import com.allavel.ayqr.popup.AudioTimeSettingPopup
import com.allavel.ayqr.popup.BookVipBuyPopup
import com.allavel.ayqr.popup.PayFailPopup1
import com.allavel.ayqr.popup.PayFailPopup2
import com.allavel.ayqr.popup.SharePopup
import com.allavel.ayqr.popup.TipsPopup
import com.allavel.ayqr.popup.ToneSelectPopup
import com.allavel.ayqr.popup.VipBuyPopup
import com.allavel.ayqr.view.seekbar.Down
import com.allavel.ayqr.view.seekbar.Move
import com.allavel.ayqr.view.seekbar.SeekBarViewOnChangeListener
import com.allavel.ayqr.view.seekbar.Up
import com.allavel.ayqr.view.seekbar.Event
import kotlinx.coroutines.launch

/**
 * 音频活动
 */
class AudioActivity : BaseActivity<AudioActivityBinding>() {

    /**
     * Holds the current book model, which the like-state observer and the tone popup read, plus
     * the player state that observeAudio follows.
     */
    private val audioViewModel by viewModels<AudioViewModel>()

    override val layoutId get() = R.layout.audio_activity

    override val viewModel: AudioViewModel get() = audioViewModel

    /**
     * Read from the launch arguments written by start under the same key names; the defaults fall
     * back to PlayerManager's current book and topic.
     */
    var model: BookDetailModel by bundle(defValue = PlayerManager.currentBookModel)
    var topicId: Int by bundle(defValue = PlayerManager.mTopicId)
    var isFloatIn: Boolean by bundle(defValue = false)

    override fun initView() {
        ImmersionBar.with(this, false).run {
            statusBarDarkFont(false)
            titleBar(binding.titleBar)
            init()
        }
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            // Goes through onBackPressed so the slide-down exit animation also runs for the title
            // bar's back arrow.
            override fun onLeftClick(titleBar: TitleBar) = onBackPressed()
        })
        binding.run {
            play.setOnClickListener { PlayerManager.play() }
            pause.setOnClickListener { PlayerManager.pause() }
            time.onClick { AudioTimeSettingPopup().show() }
            speed.onClick { AudioSpeedSettingPopup().show() }
            tone.onClick {
                // Uses the view model's model, which follows track changes; voice_urls!! throws if
                // the book has no voice list, and the audio is only reloaded via toggleAudio when
                // a different voice name is picked.
                audioViewModel.model.value?.let { model ->
                    ToneSelectPopup(
                        model.defaultVoice,
                        model.voice_urls!!
                    ) {
                        if (model.defaultVoice != it.name) {
                            model.changeVoiceType(it.name)
                            PlayerManager.toggleAudio(model)
                        }
                    }.show()
                }
            }
            listeningAndReading.onClick {
                // This screen is closed first, and the reading screen opens 300 ms later with the
                // current book id and topic.
                onBackPressed()
                root.postDelayed({
                    BookActivity.startSingle(
                        this@AudioActivity,
                        model.id,
                        topicId
                    )
                }, 300)
            }
            catalog.onClick { AudioCatalogPopup().show() }
            addBookshelf.onClick { addLibrary() }
            share.onClick { SharePopup().show() }
            minusTime.onClick { PlayerManager.minusTime() }
            addTime.onClick { PlayerManager.addTime() }
            vipTips.onClick {
                // Repeated taps reuse the popup already shown; clearing the field on dismiss lets
                // the next tap build a fresh one, and a non-null field also blocks showVipPopup.
                if (vipBuyPopup2 == null) {
                    vipBuyPopup2 =
                        VipBuyPopup(
                            this@AudioActivity,
                            model.id,
                            "audio_page_sub_pop"
                        )
                }
                vipBuyPopup2?.doOnDismiss {
                    vipBuyPopup2 = null
                }
                vipBuyPopup2?.show()
            }
            pre.onClick { PlayerManager.playPrevious() }
            next.onClick { PlayerManager.playNext() }
            seekbar.addOnChangeListener(object :
                SeekBarViewOnChangeListener {
                // percent spans the bar from 0 to 1, so with max 200 and percent 0.25 progress is
                // 50; only Up seeks, while Down and Move just update the time label so dragging
                // previews without seeking.
                override fun touch(percent: Float, touchType: Event) {
                    val max = seekbar.max
                    val progress = (percent * max).toLong()
                    when (touchType) {
                        is Down -> {
                        }
                        is Move -> {
                        }
                        is Up -> {
                            PlayerManager.seekTo(progress)
                        }
                    }
                    updateSeekBarText(progress, max.toLong())
                }
            })
        }
    }

    override fun initData() {
        // Seeds the view model before any player event so the like-state observer and tone popup
        // already have a book.
        audioViewModel.model.value = model
        binding.run {
            tone.text = model.defaultVoice
        }
        loadBackground(model.thumb)
        // Shows the last known position at once when the player already has a state.
        PlayerManager.audioState.value?.run {
            updateSeekBar(this)
            updateSeekBarText(currentPosition, duration)
        }
        // Entered from the floating player: the playlist already exists, so the player is only
        // resumed, or the VIP prompt is shown instead.
        if (isFloatIn) {
            if (PlayerManager.needVip) {
                showVipPopup()
            } else if (!PlayerManager.isPlaying()) {
                PlayerManager.play()
            }
            observeAudio()
        } else {
            binding.state.onRefresh {
                lifecycleScope.launch {
                    // A null list means loading failed and puts the state view into its error
                    // state.
                    val audios = PlayerManager.loadAudioList(model.id, topicId)
                    if (audios == null) {
                        this@onRefresh.showError()
                    } else {
                        // With topicId 0 the book itself is put at the front of the list, and
                        // playList gets the book as the item to start from.
                        if (topicId == 0) {
                            audios.add(0, model)
                        }
                        PlayerManager.playList(audios, model)
                        // Observation starts only after the new list is handed to the player, so
                        // the events it sees belong to this list.
                        observeAudio()
                        this@onRefresh.showContent()
                    }
                }
            }.showLoading()
        }
    }

    /**
     * Lets the first onResume skip the VIP check, which initData already does at start; later
     * resumes prompt again while PlayerManager.needVip is still true.
     */
    var firstResume = true

    override fun onResume() {
        super.onResume()
        if (!firstResume) {
            if (PlayerManager.needVip) showVipPopup()
        }
        firstResume = false
    }

    private fun observeAudio() {
        audioViewModel.audioModel.observe(this) {
            it ?: return@observe
            when (it.state) {
                PlayerManager.State.MediaTransition -> {
                    // Updates both the property and the view model so later actions (reading
                    // screen, VIP popups, bookshelf) use the book that is now playing.
                    PlayerManager.currentBookModel?.let { model ->
                        this.model = model
                        audioViewModel.model.value = model
                    }
                    loadBackground(it.artworkUrl)
                    binding.tone.text = it.voiceType
                }
                PlayerManager.State.READY, PlayerManager.State.Progress, PlayerManager.State.ENDED -> {
                    updateSeekBar(it)
                    updateSeekBarText(it.currentPosition, it.duration)
                }
                PlayerManager.State.NeedVip -> {
                    // NeedVip is ignored for users who are already VIP.
                    if (!UserHelper.isVip) showVipPopup()
                }
                else -> {
                }
            }
        }
    }

    override fun observeLiveBus() {
        UserHelper.userLiveData.observe(this) {
            // isInvisible hides the VIP hint for VIP users but keeps its layout space.
            binding.vipTips.isInvisible = UserHelper.isVip
        }
        // A null timer shows the default label; otherwise each value emitted by interval is
        // formatted with TimeUtils.second2MS into the timer button.
        PlayerManager.timeModel.observe(this) {
            if (it == null) binding.time.text = "定时"
            else it.interval?.subscribe { t ->
                binding.time.text = TimeUtils.second2MS(t)
            }
        }
        // A cancelled payment closes the book VIP popup if one is open.
        LiveEventBus.get("payCancel", Boolean::class.java).observe(this) {
            vipBuyPopup?.dismiss()
        }
        audioViewModel.model.observe(this) {
            // The bookshelf button follows likeState, so add or delete results reach the UI when
            // the view model posts a new model.
            updateLikeSate(it.likeState)
        }
    }

    private fun loadBackground(thumb: String) {
        CoilUtils.getImageUrlDrawable(
            this,
            thumb,
            listOf(
                BlurTransformation(
                    this,
                    radius = 10f,
                    sampling = 12f
                )
            )
        ) {
            // Multiplying by gray darkens the blurred cover before it becomes the root background.
            it.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY)
            binding.root.background = it
        }
    }

    /**
     * Set while the VIP prompt or its follow-up popup is open; showVipPopup checks it so only one
     * prompt exists at a time.
     */
    var vipBuyPopup: BookVipBuyPopup? = null

    var vipBuyPopup2: VipBuyPopup? = null

    /**
     * Limits the story_unlock follow-up popup to one showing per activity instance.
     */
    var payFailPopup1Count = 0

    /**
     * Built on first use from the view model's model at that moment, so it needs a model already
     * set (initData does this); its unlock action resumes playback and posts the book id on the
     * bookUnlock event.
     */
    val payFailPopup1 by lazy {
        PayFailPopup1(
            "audio_page_sub_pop",
            audioViewModel.model.value!!,
            {},
            {
                PlayerManager.continuePlay()
                LiveEventBus.get<Int>("bookUnlock").post(model.id)
            },
            { it.dismiss() }
        )
    }

    private fun updateSeekBar(audioInfo: AudioInfo) {
        binding.seekbar.run {
            // Max is the duration and progress the position; the percent is position over
            // duration, so 30 of 120 gives 0.25.
            max = audioInfo.duration.toInt()
            setProgressInt(audioInfo.currentPosition.toInt())
            changePercent((audioInfo.currentPosition.toFloat() / audioInfo.duration))
        }
    }

    private fun updateSeekBarText(currentPosition: Long, duration: Long) {
        binding.seekbar.setThumbText("${TimeUtils.second2MS(currentPosition)}/${TimeUtils.second2MS(duration)}")
    }

    private fun showVipPopup() {
        // No new prompt is built while either VIP popup field is set.
        if (vipBuyPopup == null && vipBuyPopup2 == null) {
            vipBuyPopup =
                BookVipBuyPopup(
                    this,
                    model.id,
                    "audio_page_sub_pop",
                    "开通会员继续收听",
                    {
                        // The callback given to BookVipBuyPopup picks a follow-up by the book's
                        // retain_type after starting the three-day trial countdown.
                        audioViewModel.model.value?.let { bookDetailModel ->
                            BookManager.threeDayTrialCountdown()
                            when (bookDetailModel.retain_type) {
                                "story_unlock" -> if (payFailPopup1Count == 0) {
                                    payFailPopup1.doOnDismiss {
                                        vipBuyPopup = null
                                    }
                                    payFailPopup1.show()
                                    payFailPopup1Count++
                                }
                                "sub" -> loadingLaunch {
                                    val dayBuyModel = audioViewModel.loadPayFail2Data()
                                    dayBuyModel?.let {
                                        PayFailPopup2(
                                            audioViewModel.model.value!!,
                                            "audio_page_sub_pop"
                                        ) { p -> p.dismiss() }.also { p ->
                                            p.dayBuyModel = dayBuyModel
                                            p.doOnDismiss {
                                                vipBuyPopup = null
                                            }
                                            p.show()
                                        }
                                    }
                                }
                                else -> vipBuyPopup = null
                            }
                        }
                    })
            // Just assigned above, so the non-null assertion holds here.
            vipBuyPopup!!.show()
        }
    }

    private fun updateLikeSate(likeState: Boolean) {
        // Liked books show the "added" text and highlighted icon; others show the "add to
        // bookshelf" state.
        if (likeState) {
            binding.addBookshelf.run {
                text = "已加入"
                setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.drawable.play_icon_add_bookshelf_pre,
                    0,
                    0
                )
            }
        } else {
            binding.addBookshelf.run {
                text = "加入书架"
                setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.drawable.play_icon_add_bookshelf,
                    0,
                    0
                )
            }
        }
    }

    fun addLibrary() {
        val value = audioViewModel.model.value
        // Removing a liked book asks for confirmation first; adding runs at once.
        if (value?.likeState == true) {
            TipsPopup(
                "取消喜欢",
                "取消喜欢会影响书架的书单记录，确认要取消对该故事的喜欢吗？",
                "再想想",
                "确认",
                { it.dismiss() },
                {
                    it.dismiss()
                    loadingLaunch {
                        audioViewModel.deleteLibrary()
                    }
                }).show()
        } else {
            loadingLaunch {
                audioViewModel.addLibrary()
            }
        }
    }

    override fun onBackPressed() {
        // The close animation is applied after the default back handling finishes the activity.
        super.onBackPressed()
        finishAnim(R.anim.no_slide, R.anim.slide_top_to_bottom)
    }

    companion object {
        fun start(
            context: Context,
            model: BookDetailModel,
            topicId: Int = 0,
            isFloatIn: Boolean = false,
        ) {
            val intent = Intent(context, AudioActivity::class.java)
            intent.withArguments(
                "model" to model,
                "topicId" to topicId,
                "isFloatIn" to isFloatIn
            )
            // A context that is not an Activity needs the new-task flag to start an activity.
            if (context !is Activity) intent.newTask()
            context.startActivity(intent)
        }
    }
}
