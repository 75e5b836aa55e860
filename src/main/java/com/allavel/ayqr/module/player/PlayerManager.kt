/*
 * Wraps one ExoPlayer as an app-wide controller for story audio, with a paging playlist, VIP
 * gating, a sleep timer and saved playback state. init must run first, because it builds the
 * lateinit player and wires the listeners. Callers pass a list to playList. mList drives next and
 * previous, while the player is only ever handed one item at a time through setMediaItem. Player
 * callbacks and user actions all end in updateAudioInfo, which publishes an AudioInfo snapshot to
 * audioState and saves it with the list to KV. An expired signed link or a changed VIP status
 * makes play reload details through loadData before resuming.
 */
package com.allavel.ayqr.module.player

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.media3.common.AudioAttributes
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.ExoPlayer
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.drake.interval.Interval
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orange.common.ktx.startAnim
import com.allavel.ayqr.App
import com.allavel.ayqr.R
import com.allavel.ayqr.constant.KV
import com.allavel.ayqr.data.AudioDetailData
import com.allavel.ayqr.data.AudioDirectoryData
import com.allavel.ayqr.helper.UserHelper
import com.allavel.ayqr.model.BookDetailModel
import com.allavel.ayqr.model.TimeSettingModel
import com.allavel.ayqr.module.audio.AudioActivity
import com.allavel.ayqr.net.ktx.msg
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import rxhttp.toAwait
import rxhttp.tryAwait
import rxhttp.wrapper.cache.CacheMode
import rxhttp.wrapper.converter.GsonConverter
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp
import java.util.concurrent.TimeUnit
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 *  player 管理类
 */
object PlayerManager {
    lateinit var player : ExoPlayer

    /**
     * Guards init so that a second call keeps the existing player and does not register the
     * listeners and event observers again.
     */
    private var mIsInit = false
    private lateinit var context: Context

    var currentBookModel: BookDetailModel? = null

    /**
     * Set when playback stops short of the item's stated duration. play then restarts from 0, and
     * a media item change or minusTime clears it.
     */
    var needVip = false

    val audioState = MutableLiveData<AudioInfo>()

    var timeModel = MutableLiveData<TimeSettingModel>()

    // 获取当前播放速度
    val speed get() = player.playbackParameters.speed

    /**
     * The app-side playlist, not ExoPlayer's queue. indexOf, hasNext, hasPrevious and loadMore all
     * search it by model id.
     */
    var mList: MutableList<BookDetailModel> = mutableListOf()
    /**
     * Cleared once a page request returns nothing or fails, after which loadMore stops asking the
     * server.
     */
    var hasMore = true

    /**
     * Set only after loadAudioList succeeds, so loadMore pages with the last story and topic that
     * loaded correctly.
     */
    var mBookId: Int = 0
    var mTopicId: Int = 0

    // 播放状态
    enum class State {
        Idle,
        Buffering,
        READY,
        PlayChanged, //播放暂停、恢复时调用
        Progress, //进度变化时回调，每500ms回调一次
        MediaTransition, //媒体item变化
        ENDED,  //播放完成
        Speed,  //播放速度变化
        NeedVip, //需要VIP才能播放，并没有播放完成
    }

    /**
     * Creates the player, restores the saved speed, and translates player callbacks into State
     * values published through updateAudioInfo. It also listens forever to bus events that sync
     * like state and resume after a VIP change.
     */
    fun init(context: Context) {
        if (mIsInit) return
        this.context = context
        player = ExoPlayer.Builder(context)
            .setAudioAttributes(AudioAttributes.DEFAULT, true) //添加音频焦点管理
            .setHandleAudioBecomingNoisy(true)  //当拔掉耳机时不播放
            .build()

        player.setPlaybackSpeed(KV.playerSpeed) //应用保存的播放速度

        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    ExoPlayer.STATE_READY -> updateAudioInfo(State.READY) //准备就绪
                    ExoPlayer.STATE_BUFFERING -> updateAudioInfo(State.Buffering) //正在缓冲
                    ExoPlayer.STATE_ENDED -> {
                        updateAudioInfo(State.ENDED) //播放结束
                        audioState.value?.run {
                            // Both values are in seconds. For example, with a 300 s item, ending
                            // at 299 s or later counts as finished and moves to the next item.
                            // Ending at 60 s is treated as a preview that needs VIP.
                            if (currentPosition >= duration - 1) {
                                playNext() //自动播放下一首
                            } else {
                                // Steps back 1 ms so the player leaves the ended position. Because
                                // the argument is not 15000, minusTime does not resume playback.
                                minusTime(1)
                                pause()
                                playVipTips()
                                updateAudioInfo(State.NeedVip) //需要vip才能播放
                                needVip = true //标记需要VIP
                            }
                        }
                    }
                    ExoPlayer.STATE_IDLE -> {}
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                updateAudioInfo(State.PlayChanged)
                startService() //尝试启动前台服务
                if (isPlaying) {
                    stopVipTips()
                    // Each start of playback launches a new main-thread loop. stopProgressUpdate
                    // cancels it when playback pauses or stops.
                    job = CoroutineScope(Dispatchers.Main).launch {
                        startProgressUpdate() //启动进度更新
                    }
                } else {
                    stopProgressUpdate() //暂停进度更新
                }
            }

            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                needVip = false
                // The model is recovered from the tag set in buildMediaItem, so currentBookModel
                // follows whatever item the player switched to.
                currentBookModel = mediaItem?.localConfiguration?.tag as? BookDetailModel
                updateAudioInfo(State.MediaTransition)
                loadMore()  //尝试加载更多的歌曲
            }
        })

        LiveEventBus.get("bookState", BookDetailModel::class.java).observeForever {
            updateBook(it.id) {
                likeState = it.likeState
            }
        }

        LiveEventBus.get("vipState", Boolean::class.java).observeForever {
            continuePlay()
        }

        mIsInit = true
    }

    private var mediaPlayer: MediaPlayer? = null

    /**
     * Plays a bundled notice sound. If it is already playing, nothing happens; otherwise the
     * previous MediaPlayer is released before a new one is created.
     */
    private fun playVipTips() {
        if (mediaPlayer?.isPlaying == true) return
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer.create(App.context, R.raw.c96kbps)
        mediaPlayer?.start()
    }

    private fun stopVipTips() {
        // Only stops the sound. The instance stays alive until the next playVipTips call releases
        // it.
        if (mediaPlayer?.isPlaying == true) {
            mediaPlayer?.stop()
        }
    }

    // 尝试加载更多歌曲
    private fun loadMore() {
        if (!hasMore) return
        val currModel = currentBookModel ?: return
        val currIndex = indexOf(currModel.id)
        if (currIndex == -1) return

        // Paging only happens once the current item is the last entry in mList. If the current id
        // is absent, the earlier -1 check already returns.
        if (currIndex != mList.size - 1) return //未到最后一首

        CoroutineScope(Dispatchers.Main).launch {
            // An empty or null result, including a failed request, ends paging for good by
            // clearing hasMore.
            loadAudioList(mBookId, mTopicId, true)?.takeIf { it.isNotEmpty() }?.run {
                addMediaItemList(this)
            } ?: run {
                hasMore = false
            }
        }

    }

    private var job: Job? = null

    // 播放进度更新协程函数
    private suspend fun startProgressUpdate() {
        // Runs until the coroutine is cancelled. delay is the suspension point where cancellation
        // takes effect.
        while (true) {
            updateAudioInfo(State.Progress)
            delay(500) // 每500ms更新一次
        }
    }

    private fun stopProgressUpdate() {
        job?.cancel()
        job = null
    }

    //更新播放状态
    private fun updateAudioInfo(state: State) {
        val mediaItem = player.currentMediaItem
        val duration = mediaItem?.mediaMetadata?.totalTrackCount?.toLong() ?: 0L
        audioState.value = AudioInfo(
            bookId = mediaItem?.mediaId?.toInt() ?: 0,
            url = mediaItem?.localConfiguration?.uri.toString(),
            title = mediaItem?.mediaMetadata?.title.toString(),
            author = mediaItem?.mediaMetadata?.artist.toString(),
            artworkUrl = mediaItem?.mediaMetadata?.artworkUri.toString(),
            duration = maxOf(duration, 0L), //确保不为负数
            currentPosition = maxOf(player.currentPosition / 1000, 0L),
            speed = speed,
            showPlay = showPlayBtn(),
            hasNext = hasNext(),
            hasPrevious = hasPrevious(),
            voiceType = (mediaItem?.localConfiguration?.tag as? BookDetailModel)?.defaultVoice ?: "",
            state = state
        )

        updateLocalPlayData()

        LogUtils.d("updateAudioInfo: ${audioState.value}")
    }

    // 播放列表
    fun playList(audioList: List<BookDetailModel>, model: BookDetailModel) {
        mList.clear()
        addMediaItemList(audioList)
        playMediaItem(model)
    }

    private fun addMediaItemList(list: List<BookDetailModel>) {
        val audios = list.map {
            // Stamps each model with the current VIP status. play compares against this stamp to
            // decide whether the links must be reloaded.
            it.isVip = UserHelper.isVip  //后续每次点击都跟最新的vip匹配
            it
        }
        mList.addAll(audios)
    }

    /**
     * startTime is in seconds, and 0 means no seek. The seek comes after play, and when play goes
     * down the reload path it runs asynchronously.
     */
    fun playMediaItem(model: BookDetailModel, startTime: Long = 0, autoPlay: Boolean = true) {
        currentBookModel = model
        player.setMediaItem(buildMediaItem(model))
        player.prepare()
        if (autoPlay) play()
        if (startTime != 0L) seekTo(startTime)
        updateAudioInfo(State.MediaTransition)
    }

    // 检测链接是否过期
    private fun checkUrlTime(model: BookDetailModel): Boolean {
        return try {
            val uri = model.voice_urls?.get(0)?.sign_url ?: ""
            // Compares the Expires query value, read as Unix seconds, with the current time in
            // seconds. A missing parameter becomes 0, so the link counts as expired. A parse error
            // counts as still valid.
            val expires = Uri.parse(uri).getQueryParameter("Expires")?.toInt() ?: 0
            LogUtils.d("checkUrlTime: $expires")
            (expires >= System.currentTimeMillis() / 1000)
        } catch (e: Exception) {
            e.printStackTrace()
            true
        }
    }

    // 以对象id作为 mediaId
    private fun buildMediaItem(model: BookDetailModel): MediaItem {
        // Picks the voice whose type matches defaultVoice. The model is stored as the tag and its
        // duration in seconds as totalTrackCount, which updateAudioInfo and addTime read back.
        val voiceData = model.voice_urls?.firstOrNull {
            it.voice_type == model.defaultVoice
        }
        return MediaItem.Builder()
            .setMediaId(model.id.toString())
            .setTag(model)
            .setUri(voiceData!!.sign_url)
            .setMediaMetadata(
                MediaMetadata.Builder()
                    .setTitle(model.title)
                    .setArtist(model.classify)
                    .setTotalTrackCount(voiceData.duration.toInt())
                    .setArtworkUri(Uri.parse(model.thumb))
                    .build()
            ).build()
    }


    fun play() {
        // Returns without playing while a detail request is in flight, so that two reloads cannot
        // overlap.
        if (loadDataIng) return

        currentBookModel?.run {
            // isVip is the VIP status captured when the item was added to mList or its links were
            // last loaded. A change since then forces a detail reload, just like an expired link.
            if (!checkUrlTime(this) || isVip != UserHelper.isVip) { //链接过期了，先请求，再播放
                CoroutineScope(Dispatchers.Main).launch {
                    // loadData updates this same object through updateBook when it is the current
                    // model. The rebuilt item therefore uses the refreshed links, and the saved ms
                    // position is restored after prepare.
                    loadData(id)
                    val currentPosition = player.currentPosition
                    player.setMediaItem(buildMediaItem(this@run))
                    player.prepare()
                    player.play()
                    player.seekTo(currentPosition)
                }
            } else {
                if (needVip) {
                    seekTo(0)
                    needVip = false
                }
                player.play()
            }
        }
    }

    fun pause() {
        player.pause()
    }

    fun isRunning(): Boolean {
        // Counts as running whenever the player holds an item, even when paused or ended.
        return player.mediaItemCount > 0
    }

    fun isPlaying(): Boolean {
        return player.isPlaying
    }

    fun isCurrent(model: BookDetailModel): Boolean {
        return currentBookModel?.id == model.id
    }

    fun indexOf(id: Int): Int {
        return mList.indexOfFirst { it.id == id }
    }

    // 从零开始，单位s
    fun seekTo(position: Long) {
        // Takes seconds and clamps at 0. For example, -2 becomes a seek to 0 ms.
        player.seekTo(maxOf(0, position * 1000))
    }

    /**
     * The amount is in ms. Only the default 15000 resumes playback. For example, at 10,000 ms it
     * seeks to 0.
     */
    fun minusTime(time: Int = 15000) {
        needVip = false
        val position = player.currentPosition
        player.seekTo(maxOf(0, position - time))
        if (time == 15000) play()
    }

    fun addTime() {
        val duration = player.currentMediaItem?.mediaMetadata?.totalTrackCount ?: 0
        val position = player.currentPosition
        // Caps the seek at the item's end. For example, with a 300 s item at 295,000 ms, the
        // target is min(300000, 310000) = 300000.
        player.seekTo(minOf(duration * 1000L, position +  15000))
        play()
    }

    var serviceRunning = false

    /**
     * From Android O on, the service has to be started with startForegroundService. This runs on
     * every change of playing state.
     */
    fun startService() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(Intent(context, PlaybackService::class.java))
        } else {
            context.startService(Intent(context, PlaybackService::class.java))
        }
        serviceRunning = true
    }

    fun stop() {
        // The list and items are cleared before updateAudioInfo, so the Idle snapshot carries no
        // item. The KV entry is cleared last because updateAudioInfo has just written it again.
        player.stop()
        currentBookModel = null
        mList.clear()
        player.clearMediaItems()
        updateAudioInfo(State.Idle)
        stopService()
        FloatControl.hide()
       KV.localPlayData = null  //清除存储的状态
    }

    //存储当前播放状态
    fun updateLocalPlayData() {
        // Saves the list, the snapshot, the current model and the paging ids together, so playback
        // state can be rebuilt from KV.
        val localPlayData =LocalPlayData()
        localPlayData.list = mList
        localPlayData.audioInfo = audioState.value
        localPlayData.currentBookModel = currentBookModel
        localPlayData.bookId = mBookId
        localPlayData.topicId = mTopicId
       KV.localPlayData = localPlayData
    }

    fun stopService() {
        context.stopService(Intent(context, PlaybackService::class.java))
        serviceRunning = false
    }

    fun showPlayBtn(): Boolean {
        return Util.shouldShowPlayButton(player)
    }

    fun hasNext(): Boolean {
        val currModel = currentBookModel ?: return false
        // If the current id is missing, indexOf gives -1. hasNext is then true for any non-empty
        // list, and playNext starts at mList[0], while hasPrevious stays false.
        return indexOf(currModel.id) < mList.size - 1
    }

    fun hasPrevious(): Boolean {
        val currModel = currentBookModel ?: return false
        return indexOf(currModel.id) > 0
    }

    fun playNext() {
        if (hasNext()) {
            val index = indexOf(currentBookModel!!.id) + 1
            playMediaItem(mList[index % mList.size])
        }
    }

    fun playPrevious() {
        if (hasPrevious()) {
            val index = indexOf(currentBookModel!!.id) - 1
            playMediaItem(mList[index])
        }
    }

    //启动播放器页面
    fun startAudioActivity() {
        currentBookModel?.run {
            AudioActivity.start(App.context, this, 0, true)
            ActivityUtils.getTopActivity().run {
                startAnim(R.anim.slide_bottom_to_top, R.anim.no_slide)
            }
        }
    }

    // 设置当前播放速度
    fun setSpeed(speed: Float) {
        // The speed is saved to KV so that init applies it when the player is next built.
        player.setPlaybackSpeed(speed)
       KV.playerSpeed = speed
        updateAudioInfo(State.Speed)
    }

    // 开始计时
    fun startCountdown(model: TimeSettingModel) {
        // 取消之前的计时器
        timeModel.value?.interval?.cancel()

        // A time of 0 only cancels the old timer and clears timeModel.
        if (model.time == 0) {
            timeModel.value = null
            return
        }

        // Ticks once per second between model.time and 0. When it finishes, playback pauses and
        // the timer state is cleared.
        model.interval = Interval(0, 1, TimeUnit.SECONDS, model.time)
            .finish {
                // Qualified: inside this Interval block a bare pause() is Interval.pause.
                this@PlayerManager.pause()
                timeModel.value = null
            }
            .start()

        timeModel.value = model
    }

    //切换音色
    fun toggleAudio(model: BookDetailModel) {
        // Rewinds 3 s and converts to seconds. For example, 65,400 ms gives 62, and 1,000 ms gives
        // -2, which seekTo clamps to 0.
        val currentPosition = (player.currentPosition-3000) / 1000 //当前进度
       playMediaItem(model, currentPosition)
        seekTo(currentPosition)
    }

    var loadDataIng = false

    //重新获取详情数据（音色信息）并继续播放
    fun continuePlay() {
        // Runs after a VIP status event. It keeps the position in seconds, reloads the voice
        // links, and replays from there through playMediaItem.
        currentBookModel?.run {
            CoroutineScope(Dispatchers.Main).launch {
                val currentPosition = player.currentPosition / 1000  //当前进度
                loadData(id)
                playMediaItem(this@run, currentPosition)
            }
        }
    }

    //获取更多歌曲列表
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun loadAudioList(id: Int, topicId: Int, more: Boolean = false): MutableList<BookDetailModel>? {
        // When paging, sends the ids already in mList as a comma list. For example, ids 3, 7 and 9
        // become "3,7,9" once the trailing comma is dropped.
        var oldIds = ""
        if (more) {
            mList.forEach {
                oldIds += "${it.id},"
            }
            oldIds = oldIds.dropLast(1)
        }

        val params = mapOf("story_id" to id, "topic_id" to topicId, "platlist_ids" to oldIds)
        RxHttp.postForm("/v1.story/audio_directory")
            .setAssemblyEnabled(true)
            .setConverter(GsonConverter.create())
            .addAll(params)
            .setCacheMode(CacheMode.ONLY_NETWORK)
            .toAwait(BaseRxHttp.wrapResponseParser<AudioDirectoryData>(typeOf<AudioDirectoryData>().javaType))
            .tryAwait {
                Toaster.show(it.msg)
            }?.let {

                mBookId = id

                mTopicId = topicId

                return it.story_list.map {
                    it.toBookDetailModel()
                }.toMutableList()
            }
            ?: return null
    }

    //获取音频详情
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun loadData(storyId: Int) {
        // Holds the flag for the length of the request so that play returns early. On failure a
        // toast is shown and the model keeps its old links.
        loadDataIng = true
        val params = mapOf("story_id" to storyId)
        RxHttp.postForm("/v1.story/audio_detail")
            .setAssemblyEnabled(true)
            .setConverter(GsonConverter.create())
            .addAll(params)
            .setCacheMode(CacheMode.ONLY_NETWORK)
            .toAwait(BaseRxHttp.wrapResponseParser<AudioDetailData>(typeOf<AudioDetailData>().javaType))
            .tryAwait {
                Toaster.show(it.msg)
            }?.let {
                updateBook(storyId) {
                    voice_urls = it.voice_urls
                    isVip = UserHelper.isVip
                }
            }
        loadDataIng = false
    }

    /**
     * Applies the change to the first list entry and to the current model when their ids match. If
     * both are the same object, the block runs on it twice.
     */
    private fun updateBook(id: Int, block: BookDetailModel.() -> Unit) {
        //更新列表数据
        mList.firstOrNull{ it.id == id }?.run {
            block(this)
        }
        //更新当前播放数据
        currentBookModel?.run {
            if (this.id == id) {
                block(this)
            }
        }
    }

}
