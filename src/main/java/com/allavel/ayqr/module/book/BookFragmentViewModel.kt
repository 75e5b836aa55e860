/*
 * Loads and shows one story chapter. loadData posts the detail request and hands the result to
 * updateModel. updateModel sets exactly one of the VIP, unlock and reading-completion flags, then
 * publishes the model on LiveData and the "bookState" event bus. When an ad unlock has an expiry,
 * a timer reloads the chapter after it ends. The converters getProgress and getSchedule depend on
 * showReadingCompletion, so updateModel must run before progress is read or saved. The class also
 * loads and selects the payment packages shown at the bottom of the page.
 */
package com.allavel.ayqr.module.book

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orange.common.base.BaseViewModel
import com.allavel.ayqr.R
import com.allavel.ayqr.constant.AppSetting
import com.allavel.ayqr.data.OrderData
import com.allavel.ayqr.data.StoryDetailData
import com.allavel.ayqr.data.UnlockData
import com.allavel.ayqr.helper.ReportHelper
import com.allavel.ayqr.helper.UserHelper
import com.allavel.ayqr.model.BookDetailModel
import com.allavel.ayqr.model.PaymentType
import com.allavel.ayqr.model.VipBuyModel2
import com.allavel.ayqr.net.ktx.callPost
import com.allavel.ayqr.net.ktx.msg
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 文章内容
 */
class BookFragmentViewModel : BaseViewModel() {

    var bookId = 0
    var topicId = 0
    val model = MutableLiveData<BookDetailModel>()
    var loadNext = false
    var loadState = false
    val showVip = MutableLiveData(false)
    val showUnlock = MutableLiveData(false)
    val showReadingCompletion = MutableLiveData(false)

    var reportState = 0

    /**
     * The setter keeps checkImg in step with checked; the default drawable matches the initial
     * false value.
     */
    var checked = false
        set(value) {
            field = value
            checkImg.value = if (value) {
                R.drawable.public_icon_check_selected
            } else {
                R.drawable.public_icon_check_default
            }
        }
    val checkImg = MutableLiveData(R.drawable.public_icon_check_default)

    suspend fun loadData() {
        // topic_id is sent as 0 when loading the next chapter. On error the lambda shows the error
        // state and a toast, and a null result skips the rest.
        callPost<StoryDetailData>(
            "/v1.story/detail",
            mapOf("id" to bookId, "topic_id" to if (loadNext) 0 else topicId)
        ) {
            showError()
            Toaster.show(it.msg)
        }
            ?.toBookDetailModel()
            ?.also {
                updateModel(it)
                // loadState limits the "loadNext" event to one post for each view model; the
                // posted id may be null.
                if (loadNext && !loadState) {
                    LiveEventBus.get<Int>("loadNext").post(it.next?.id)
                    loadState = true
                }
                showContent()
            }
    }

    /**
     * 显示VIP还是续读按钮
     */
    fun updateModel(detailModel: BookDetailModel) {
        UserHelper.saveUser(detailModel.userData)
        // Branch order sets priority: VIP first, then ad unlock, then paid unlockState, else the
        // VIP button. Each branch sets exactly one of the three flags to true.
        when {
            UserHelper.isVip -> {
                showVip.value = false
                showUnlock.value = false
                showReadingCompletion.value = true
            }
            detailModel.isAdUnlock -> {
                // 激励广告解锁
                // 先判断是当前解锁状态还是结束状态
                if (detailModel.unlockExpireTime > 0) {
                    // 解锁状态，处理倒计时显示隐藏解锁和VIP按钮，并开启计时
                    showVip.value = false
                    showUnlock.value = false
                    showReadingCompletion.value = true
                    // 到倒计时后再次获取是否解锁和显示VIP
                    val delayTime = detailModel.unlockExpireTime - (System.currentTimeMillis() / 1000)
                    viewModelScope.launch { delayUpdate(delayTime) }
                } else {
                    // 结束状态，显示解锁按钮
                    showVip.value = false
                    showUnlock.value = true
                    showReadingCompletion.value = false
                }
            }
            detailModel.unlockState -> {
                // 章节付费解锁
                showVip.value = false
                showUnlock.value = false
                showReadingCompletion.value = true
            }
            else -> {
                // 显示VIP
                showVip.value = true
                showUnlock.value = false
                showReadingCompletion.value = false
            }
        }

        // The flags are set before the model, so observers of model already see the matching
        // button state.
        model.value = detailModel
        LiveEventBus.get<BookDetailModel>("bookState").post(detailModel)
    }

    /**
     * While a timer is pending, this flag makes later delayUpdate calls return at once, so only
     * one reload is queued.
     */
    var delayIng = false
    private suspend fun delayUpdate(time: Long) {
        if (delayIng) return
        delayIng = true
        LogUtils.d("delayUpdate: " + "倒计时$time 秒刷新")
        // One extra second is added so the reload happens after the expiry, not at it.
        delay((time + 1) * 1000)
        loadData()
        delayIng = false
    }

    /**
     * 激励广告解锁章节
     */
    suspend fun adUnlock(): Long {
        // Returns the server's expire_time, or 0 when the request yields nothing.
        callPost<UnlockData>("/v1.story/unlock", mapOf("story_id" to bookId))
            ?.let {
                return it.expire_time
            }
        return 0
    }

    suspend fun addLibrary() {
        callPost<Any>("/v1.story/add_library", mapOf("id" to bookId))
            ?.let {
                // copy changes only likeState, and only when a model is already loaded.
                model.value = model.value?.copy(likeState = true)
                model.value?.also { LiveEventBus.get<BookDetailModel>("bookState").post(it) }
            }
    }

    suspend fun deleteLibrary() {
        callPost<Any>("/v1.library/del", mapOf("ids" to bookId))
            ?.let {
                model.value = model.value?.copy(likeState = false)
                model.value?.also { LiveEventBus.get<BookDetailModel>("bookState").post(it) }
            }
    }

    //阅读进度
     fun saveProgress(bookId: Int, progress: Float) {
        // Negative progress is ignored and nothing is saved.
        if (progress < 0) {
            return
        }
        model.value?.let {
            // 获取真正的进度
            val schedule = getSchedule(it, progress)
            // 阅读完成上报
            if (AppSetting.readSucceedPercent > 0 && schedule > AppSetting.readSucceedPercent) {
                report("finished_read")
            }
            BookManager.saveProgress(bookId, schedule)
        }
    }

    /**
     * Reads the saved progress, or the model's schedule, and divides it by 10000. While completion
     * is hidden, it scales by wordsCount/contentLength. For example, stored 5000 with 800 words
     * and 1000 chars gives 0.5*800/1000 = 0.4.
     */
    fun getProgress(): Float {
        return model.value?.run {
            // 字符的长度
            val contentLength = content.length
            // 字数
            val words = wordsCount
            // 保存的进度
            val progress = BookManager.getProgress(bookId) ?: schedule
            // 保存的是真正的进度
            var p = progress / 10000f
            // 如果需要虚拟进度，转换虚拟进度
            if (showReadingCompletion.value == false) {
                p = p * words / contentLength
            }
            p
        } ?: 0f
    }

    /**
     * This is the inverse of getProgress's scaling. For example, 4000 with 1000 chars and 800
     * words gives 5000.
     */
    fun getSchedule(bookModel: BookDetailModel, progress: Float): Float {
        return if (showReadingCompletion.value!!) progress else progress * bookModel.content.length / bookModel.wordsCount
    }

    var pageStopState = false
    var vipPointState = false

    fun updateEffectReadState() {
        // The report is sent only after both flags have been set true.
        if (vipPointState && pageStopState) {
            report("effect_read")
        }
    }

    fun report(tag: String) {
        // The callback stores the state returned by the report, and the next call uses it.
        ReportHelper.report(tag, bookId, reportState) {
            reportState = it
        }
    }

    var mBuyModels = mutableListOf<VipBuyModel2>()
    var wechatModels = mutableListOf<VipBuyModel2>()
    var alipayModels = mutableListOf<VipBuyModel2>()

    var payType: PaymentType = PaymentType.Alipay()

    /**
     * 选择支付方式
     */
    fun clickPayType(type: PaymentType) {
        // mBuyModels points at the chosen list itself, so later selection changes edit that list's
        // items.
        mBuyModels = if (type is PaymentType.Alipay) {
            alipayModels
        } else {
            wechatModels
        }
        payType = type
    }

    suspend fun loadBottomVipData() {
        callPost<OrderData>("/v1.order/", mapOf("position" to "pay_bottom")) {
            showError()
            Toaster.show(it.msg)
        }
            ?.let {
                // clear empties the list mBuyModels currently holds, which may be an old payment
                // list. Alipay items are then copied into it.
                mBuyModels.clear()
                alipayModels = it.alipayList.toMutableList()
                wechatModels = it.wechatList.toMutableList()
                // 充值界面初始化先阿里支付
                mBuyModels.addAll(alipayModels)
            }
    }

    /**
     * 选择套餐：只保留点中的一项为选中
     */
    fun updateBuyProductId(position: Int) {
        // A position out of range leaves every package unselected.
        mBuyModels.forEachIndexed { i, it -> it.selected = i == position }
    }

    /**
     * 支付失败二次弹窗 nullable
     */
    suspend fun loadPayFail2Data(): VipBuyModel2? {
        callPost<OrderData>("/v1.order/", mapOf("position" to "retain_pop")) {
            showError()
            Toaster.show(it.msg)
        }
            ?.apply {
                // Returns the first converted alipay setting, or null when the list is empty or
                // the request fails.
                return alipay_setting_list.map { item ->
                    item.toVipBuyModel2()
                }.run {
                    if (isNotEmpty()) {
                         get(0)
                    }else null
                }
            }
        return null
    }
}
