/*
 * Shows one book's story in a scroll view and uses scrolling to drive reading progress,
 * effective-read reports and the point where membership purchase is offered. The view model owns
 * the book model, pay type and plan list; the fragment reads them, and reloads through it after
 * payment, ad unlock or event-bus news. updateScrollView must run after each model change, because
 * it sets maxProgress and vipRect, and the scroll listener does nothing until maxProgress is
 * positive. Reaching the bottom leads to the privacy popup, then the purchase popup. Closing that
 * popup leads to a retention popup or the inline plan layout, depending on the model's
 * retain_type.
 */
package com.allavel.ayqr.module.book

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.core.view.get
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.LogUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.interval.Interval
import com.drake.spannable.replaceSpan
import com.drake.spannable.movement.ClickableMovementMethod
import com.drake.spannable.span.HighlightSpan
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.AdaptScreenUtils
import com.hjq.toast.Toaster
import com.orange.common.base.BaseActivity
import com.orange.common.base.BaseFragment
import com.orange.common.ktx.bundle
import com.orange.common.ktx.startAnim
import com.orange.common.ktx.withArguments
import com.orange.common.ktx.loadingLaunch
import com.orange.common.ktx.onClick
import com.allavel.ayqr.ad.AdListener
import com.allavel.ayqr.ad.AdLoadUtils
import com.allavel.ayqr.constant.AppSetting
import com.allavel.ayqr.constant.KV
import com.allavel.ayqr.databinding.BookFragmentBinding
import com.allavel.ayqr.databinding.BookVipItemBinding
import com.allavel.ayqr.helper.PayHelper
import com.allavel.ayqr.helper.ReportHelper
import com.allavel.ayqr.helper.UserHelper
import com.allavel.ayqr.ktx.auditNeedLogin
import com.allavel.ayqr.model.BookDetailModel
import com.allavel.ayqr.model.PaymentType
import com.allavel.ayqr.model.VipBuyModel2
import com.allavel.ayqr.module.audio.AudioActivity
import com.allavel.ayqr.module.player.PlayerManager
import com.allavel.ayqr.net.Api
import com.allavel.ayqr.popup.BookVipBuyPopup
import com.allavel.ayqr.popup.LoginPopup
import com.allavel.ayqr.popup.PayFailPopup1
import com.allavel.ayqr.popup.PayFailPopup2
import com.allavel.ayqr.popup.PrivacyAgreementPopup
import com.allavel.ayqr.popup.SubscriptionTipsPopup
import com.allavel.ayqr.popup.TipsPopup
import com.allavel.ayqr.popup.VipBuySucceedPopup
import com.lxj.xpopup.core.BasePopupView
import com.allavel.ayqr.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

class BookFragment : BaseFragment<BookFragmentBinding>() {

    companion object {

        /**
         * Builds a fragment that loads by id. loadNext defaults to true here, while the bundle
         * delegate's default is false.
         */
        fun create(id: Int, topicId: Int = 0, loadNext: Boolean = true): BookFragment {
            return BookFragment().withArguments(
                "bookId" to id,
                "topicId" to topicId,
                "loadNext" to loadNext
            )
        }

        /**
         * Passes a model that is already loaded, so initData hands it straight to the view model
         * without showing the loading state. No loadNext is set, so it reads as false.
         */
        fun create(model: BookDetailModel): BookFragment {
            return BookFragment().withArguments(
                "model" to model,
                "bookId" to model.id
            )
        }
    }

    override val viewModel: BookFragmentViewModel by viewModels()
    override val layoutId get() = R.layout.book_fragment

    /**
     * Scrollable range in pixels, found after layout. It stays 0 until then, and saved progress is
     * a fraction of it.
     */
    var maxProgress: Float = 0f
    /**
     * Counts showings of payFailPopup1 in the story_unlock path. At 0 that popup is shown; after
     * that the inline plans are shown instead.
     */
    var payFailPopup1Count = 0
    private var timeJob: Job? = null
    var tipsAddLibrary = false
    /**
     * Non-null only while the purchase popup is on screen, which keeps it to one instance.
     */
    var vipBuyPopup: BookVipBuyPopup? = null
    /**
     * Built by pay() and shown only when a wxPaySucceed event arrives. Its dismiss handler clears
     * it.
     */
    var wxBuySucceedPopup: VipBuySucceedPopup? = null
    /**
     * Bounds of the text line that holds the cut offset, in content coordinates. The bottom stays
     * 0 until it is measured, and the scroll checks skip it while it is 0.
     */
    var vipRect = Rect()
    var titleBarShow = true

    val bookId: Int by bundle(0)
    val topicId: Int by bundle(0)
    val loadNext: Boolean by bundle(false)
    var model: BookDetailModel? by bundle<BookDetailModel?>()

    val loginPopup: LoginPopup by lazy {
        LoginPopup(requireContext()) {
            it.dismiss()
            showVipBuyPopup()
        }
    }
    /**
     * The first access dereferences the model with !!, so it must happen after load. The only
     * caller runs inside a non-null model check.
     */
    val payFailPopup1: PayFailPopup1 by lazy {
        PayFailPopup1(
            "read_page_sub_pop",
            viewModel.model.value!!,
            {
                // Passes this popup to pay() so that a successful purchase dismisses it.
                viewModel.mBuyModels.firstOrNull { it.selected }?.let {
                    pay(it, viewModel.payType, payFailPopup1)
                }
            },
            {
                lifecycleScope.launch { viewModel.loadData() }
            },
            {
                // Closing hides the inline plans and resets the counter, so the next close of the
                // purchase popup shows this popup again.
                binding.vipLayout.isGone = true
                payFailPopup1.dismiss()
                payFailPopup1Count = 0
            })
    }

    override fun initView() {

        // Marks Alipay before the view model's pay type is applied. showVipLayout then syncs both
        // buttons with viewModel.payType.
        binding.alipay.isSelected = true
        binding.alipay.setOnClickListener {
            viewModel.clickPayType(PaymentType.Alipay())
            showVipLayout()
        }

        binding.wxPay.setOnClickListener {
            viewModel.clickPayType(PaymentType.Wechat())
            showVipLayout()
        }

        // Asks for the notification permission first, but both the granted and the denied result
        // start audio.
        binding.listenBook.onClick {
            XXPermissions.with(requireActivity()).permission(Permission.POST_NOTIFICATIONS)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) = startAudio()
                    // Audio starts even when the permission is denied.
                    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) = startAudio()
                })
        }

        binding.scrollViewContent.setOnClickListener {
            showOrHideTitleBar(!titleBarShow)
        }

        // Does nothing until updateScrollView has measured maxProgress. This avoids dividing by
        // zero and saving bogus progress.
        binding.scrollView.setOnScrollListener { v, scrollY, oldScrollY ->

            if (maxProgress <= 0) {
                return@setOnScrollListener
            }

            // The title bar is shown only at the very top. Any downward scroll hides it.
            showOrHideTitleBar(scrollY <= 0)

            // Saves a fraction of the range, for example 600 / 1200 = 0.5, which updateScrollView
            // turns back into a pixel offset.
            viewModel.saveProgress(bookId, scrollY / maxProgress)

            // The bottom is reached when the offset equals the content height minus the viewport
            // height. The purchase flow only runs once the model is loaded and showVip is true.
            if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) {
                LogUtils.d("initView: 滑动到了底部")
                if (viewModel.model.value != null) {
                    if (viewModel.showVip.value == true) {
                        showPrivacyAgreementPopup {
                            showVipBuyPopup()
                        }
                    }
                }
            }

            //有效阅读
            if (AppSetting.readHeightNum > 0 && scrollY > (binding.state.height) * AppSetting.readHeightNum) {
                viewModel.report("start_read")
            }

            // Fires when the viewport's bottom edge, shifted by the header height, passes the cut
            // line's bottom.
            if (UserHelper.isVip && vipRect.bottom > 0 && scrollY - binding.header.height + binding.scrollView.height > vipRect.bottom) {
                viewModel.report("sub_page")
            }

            // Uses the viewport's top edge instead, so the cut line must be fully scrolled past.
            // This flag combines with pageStopState from the stay timer in updateEffectReadState.
            if (AppSetting.readPageStopPointSecond > 0 && vipRect.bottom > 0 && (scrollY - binding.header.height) > vipRect.bottom) {
                viewModel.vipPointState = true
                viewModel.updateEffectReadState()
            }
        }

        binding.recommend.onClick {
            viewModel.model.value?.recommend?.id?.let {
                BookActivity.start(requireContext(), it)
            }
        }

        binding.adUnlock.onClick {
            AdLoadUtils.loadAd(
                requireActivity(),
                null,
                "release_video_android",
                object : AdListener {
                    // Sent on close once the reward was verified: unlock, then reload the story.
                    override fun onAdCompleteClose() {
                        loadingLaunch {
                            val expireTime = viewModel.adUnlock()
                            viewModel.loadData()
                            it.dismiss()
                            // expire_time is the epoch second the unlock ends; the toast gives the hours left.
                            val hours = ((expireTime - System.currentTimeMillis() / 1000) / 3600.0).roundToInt()
                            if (expireTime > 0) Toaster.show("已成功解锁故事，阅读有效期为" + hours + "小时")
                        }
                    }
                })
        }


        binding.check.setOnClickListener {
            viewModel.checked = !viewModel.checked
        }

        // Requires login through auditNeedLogin, then a selected plan. Without the agreement box
        // ticked, payment goes through the subscription tips popup.
        binding.openVip.onClick {
            context?.auditNeedLogin {
                val model = viewModel.mBuyModels.find { it.selected } ?: return@auditNeedLogin
                if (viewModel.checked) {
                    showPaymentMethodPopup(model)
                } else {
                    SubscriptionTipsPopup({ it.dismiss() }, {
                        it.dismiss()
                        // Set only on confirm, so later taps go straight to payment.
                        viewModel.checked = true
                        showPaymentMethodPopup(model)
                    }, model.autoSub).show()
                }
            }
        }

        binding.vipRv.linear().setup {

            // Lets only one plan be selected at a time.
            singleMode = true

            // Up to three plans get 14.5pt gaps, more get 10pt; they share the design width less
            // the side padding and the gaps.
            onCreate {
                // With a design width of 375 and three plans, each item is (343 − 2 × 14.5) / 3 ≈
                // 104.7pt wide. Every item, including the last, gets the margin.
                val list = models ?: return@onCreate
                if (list.isEmpty()) return@onCreate
                val marginPx = if (list.size <= 3) AdaptScreenUtils.pt2Px(14.5f) else AdaptScreenUtils.pt2Px(10f)
                val layoutParams = getBinding<BookVipItemBinding>().root.layoutParams as RecyclerView.LayoutParams
                layoutParams.marginEnd = marginPx
                layoutParams.width =
                    (AdaptScreenUtils.pt2Px((BaseActivity.designWidth - 32).toFloat()) - marginPx * (list.size - 1)) / list.size
            }

            addType<VipBuyModel2>(R.layout.book_vip_item)

            onBind {
                itemView.isSelected = getModel<VipBuyModel2>().selected
            }


            // The view model updates which plan is selected. The tips text is then rebuilt for the
            // tapped plan's terms.
            onClick(R.id.root) {
                viewModel.updateBuyProductId(modelPosition)
                updateVipTips(getModel())
            }
        }
    }

    /**
     * Does nothing until the model has loaded. Otherwise it reports the play, opens the audio
     * screen for this topic and slides it up from the bottom.
     */
    private fun startAudio() {

        viewModel.model.value?.let {

            ReportHelper.report("audio_page_play", bookId)

            AudioActivity.start(requireContext(), it, topicId)

            requireActivity().startAnim(
                R.anim.slide_bottom_to_top,
                R.anim.no_slide
            )
        }
    }

    /**
     * Posts the state so the host can show or hide its bar, then refreshes the listen button,
     * which follows the title bar's visibility.
     */
    private fun showOrHideTitleBar(isShow: Boolean) {
        LiveEventBus.get<Boolean>("bookBarState").post(isShow)
        titleBarShow = isShow
        checkListenState()
    }

    private fun updateVipTips(model: VipBuyModel2) {

        // The movement method is required for the highlight spans to receive taps.
        binding.agreement.movementMethod = ClickableMovementMethod.getInstance()

        binding.agreement.text = model.getTips()
            .replaceSpan("《会员服务协议》") {
                HighlightSpan("#295476") {
                    Api.openLink(requireActivity(), "会员服务协议", AppSetting.portocolVip)
                }
            }
            .replaceSpan("《自动续费服务规则》") {
                HighlightSpan("#295476") {
                    Api.openLink(requireActivity(), "自动续费服务规则", AppSetting.portocolRuleRenew)
                }
            }

        // Posting waits for the new text and layout to be measured, so the inline plans and their
        // terms end up in view.
        binding.scrollView.post {
            binding.scrollView.fullScroll(View.FOCUS_DOWN)
        }
    }

    private fun showPrivacyAgreementPopup(loadSucceed: () -> Unit) {

        // Once consent is stored, the callback runs right away. Otherwise the popup is debounced
        // for 500ms, because the bottom-of-scroll check can fire on many scroll events in a row.
        if (KV.isAccredit) {
            loadSucceed.invoke()
            return
        }

        if (!DebouncingUtils.isValid(binding.root, 500L)) {
            return
        }

        PrivacyAgreementPopup.show(requireActivity(), loadSucceed)
    }

    fun showPaymentMethodPopup(checkedModel: VipBuyModel2) {
        pay(checkedModel, viewModel.payType)
    }

    /**
     * loadingLaunch supplies the loading dialog (it) that PayHelper receives. The first callback
     * refreshes the user and shows the success popup at once, and that popup closes the caller's
     * popup when it is dismissed. The second callback closes the caller's popup and only stores a
     * success popup for the wxPaySucceed observer to show later.
     */
    private fun pay(vipModel: VipBuyModel2, paymentType: PaymentType, popup: BasePopupView? = null) {

        loadingLaunch {

            PayHelper.openVip(requireActivity(),
                bookId,
                "read_page_sub_pop",
                vipModel,
                paymentType,
                it,
                {
                    UserHelper.loadUserInfo()
                    VipBuySucceedPopup(vipModel.getTypeString(), vipModel.title, amount = vipModel.amount, showTips = vipModel.autoSub)
                        .doOnDismiss { popup?.dismiss() }.addShow()
                },
                {

                    popup?.dismiss()

                    wxBuySucceedPopup = VipBuySucceedPopup(vipModel.getTypeString(), vipModel.title, amount = vipModel.amount, showTips = false)
                        .also { it.doOnDismiss { wxBuySucceedPopup = null } }
                })
        }
    }

    /**
     * Syncs the pay buttons and the plan list from the view model before showing the layout.
     * Callers that change payType or plans call this afterwards to refresh it.
     */
    private fun showVipLayout() {
        binding.alipay.isSelected = viewModel.payType is PaymentType.Alipay
        binding.wxPay.isSelected = viewModel.payType is PaymentType.Wechat
        binding.vipRv.models = viewModel.mBuyModels
        binding.vipLayout.isVisible = true
        viewModel.mBuyModels.firstOrNull { it.selected }?.let {
            updateVipTips(it)
        }
    }

    /**
     * Does nothing for VIP users, for unlocked stories, while a purchase popup is already open, or
     * while the inline plans are showing.
     */
    private fun showVipBuyPopup() {
        if (UserHelper.isVip) return
        if (viewModel.model.value?.unlockState == true) return
        if (vipBuyPopup == null && binding.vipLayout.visibility == View.GONE) {
            vipBuyPopup = BookVipBuyPopup(requireContext(), bookId, "read_page_sub_pop",
                onCloseClick = { buyModels ->
                    viewModel.model.value?.let { value ->
                        BookManager.threeDayTrialCountdown()
                        // Each close starts the BookManager trial countdown first. retain_type
                        // values other than the two handled here do nothing more.
                        when (value.retain_type) {
                            "story_unlock" -> {
                                if (payFailPopup1Count == 0) {
                                    payFailPopup1.show()
                                    payFailPopup1Count++
                                } else {
                                    showVipLayout()
                                }
                            }
                            "sub" -> {
                                // The retention offer when the server has one, else the inline plans.
                                loadingLaunch {
                                    // A null result means there is no retention offer, so the
                                    // bottom plans are loaded and shown inline instead.
                                    viewModel.loadPayFail2Data()?.let { dayBuyModel ->
                                        PayFailPopup2(value, "read_page_sub_pop") {
                                            it.dismiss()
                                            loadingLaunch {
                                                viewModel.loadBottomVipData()
                                                // Starts this fragment's own countdown on the trial
                                                // plan. It is guarded so that only one runs.
                                                threeDayTrialCountdown()
                                                showVipLayout()
                                            }
                                        }.apply { this.dayBuyModel = dayBuyModel }.show()
                                    } ?: run {
                                        viewModel.loadBottomVipData()
                                        showVipLayout()
                                    }
                                }
                            }
                        }
                    }
                }).also {
                // Clearing the reference lets a later bottom-of-scroll build a new popup.
                it.doOnDismiss {
                    vipBuyPopup = null
                }

                it.show()
            }
        }
    }

    fun showHeaderAndNext() {

        // This is public and may be called when the fragment is not attached. The isAdded guard
        // keeps binding from being touched then. Next is shown only when the model has a next
        // book.
        if (!isAdded) return

        binding.header.isVisible = true
        binding.next.isVisible = viewModel.model.value?.next != null

    }

    fun hideHeader() {
        if (!isAdded) return
        binding.header.isGone = true
    }

    fun hideNext() {
        if (!isAdded) return
        binding.next.isGone = true
    }

    /**
     * Copies the arguments into the view model before anything loads. Registering onRefresh first
     * lets the state layout's showLoading run that block and start the load.
     */
    override fun initData() {

        viewModel.bookId = bookId
        viewModel.topicId = topicId
        viewModel.loadNext = loadNext

        binding.state.onRefresh {
            lifecycleScope.launch {
                viewModel.loadData()
            }
        }

        if (model != null) {
            viewModel.updateModel(model!!)
        } else {
            binding.state.showLoading()
        }
    }

    override fun observeLiveBus() {

        // Every model change re-measures the layout for progress and the cut line, and rechecks
        // the listen button.
        viewModel.model.observe(viewLifecycleOwner) {
            updateScrollView()
            checkListenState()
        }

        PlayerManager.audioState.observe(viewLifecycleOwner){

            it ?: return@observe

            checkListenState()
        }

        // VIP users see needVipLayout and never the inline plans.
        UserHelper.userLiveData.observe(viewLifecycleOwner) {
            binding.needVipLayout.isVisible = UserHelper.isVip
            if (UserHelper.isVip) {
                binding.vipLayout.isGone = true
            }
        }

        LiveEventBus.get("vipState", Boolean::class.javaObjectType).observe(viewLifecycleOwner) {
            lifecycleScope.launch {
                viewModel.loadData()
            }
        }

        // Reloads only for an unlock of this fragment's own book id.
        LiveEventBus.get("bookUnlock", Int::class.javaObjectType).observe(viewLifecycleOwner) {
            if (bookId == it) {
                lifecycleScope.launch {
                    viewModel.loadData()
                }
            }
        }

        // A matching book's model replaces the current one and triggers the model observer above.
        // This includes the model that onResumeFirst posts.
        LiveEventBus.get("bookState", BookDetailModel::class.java).observe(viewLifecycleOwner) {
            if (it.id == bookId) {
                viewModel.model.value = it
            }
        }

        // Refreshes the user, then posts vipState so the observer above reloads the story. It then
        // shows the popup stored by pay(), if any.
        LiveEventBus.get("wxPaySucceed", Boolean::class.javaObjectType).observe(viewLifecycleOwner) {
            if (it) {

                CoroutineScope(Dispatchers.Main).launch {
                    UserHelper.loadUserInfo()
                    LiveEventBus.get<Boolean>("vipState").post(true)
                }

                wxBuySucceedPopup?.show()
            }
        }
    }

    private fun checkListenState() {

        val model = viewModel.model.value ?: return

        val isCurrentBook = PlayerManager.isCurrent(model)
        val playable = model.isPlayable()

        // The button shows only for a playable book that is not already the player's current item,
        // and only while the title bar is visible.
        binding.listenBook.isVisible = playable && !isCurrentBook && titleBarShow
    }

    /**
     * Waits 100ms so the newly bound content has laid out before bottom and line positions are
     * read. For example, a content bottom of 3000 and a viewport of 1800 give a maxProgress of
     * 1200, and a saved 0.5 scrolls to 600.
     */
    private fun updateScrollView() {

        val binding = binding

        with(binding) {
            content.postDelayed({
                //初始化进度条
                maxProgress = (content.bottom - binding.scrollView.height).toFloat()

                binding.scrollView.scrollTo(0, (maxProgress * viewModel.getProgress()).toInt())

                //计算截断位置所在行的区域
                var height = 0
                var cutCount = viewModel.model.value?.cutCount ?: 0

                // cutCount is a character offset across the TextView children. For lengths 100 and
                // 300 with cutCount 250, the first child reduces it to 150 and adds its height,
                // and the line for offset 150 is taken in the second child. Non-TextView children
                // add no height, and a child without a layout is passed over without subtracting.
                if (cutCount > 0 && binding.content.childCount > 0) {
                    for (i in 0 until binding.content.childCount) {
                        if (binding.content[i] !is TextView) continue
                        val item = binding.content[i] as TextView
                        val length = item.text.length

                        if (cutCount <= length) {
                            val layout = item.layout
                            if (layout != null) {
                                val line = layout.getLineForOffset(cutCount)
                                layout.getLineBounds(line, vipRect)
                                // Adds the heights of earlier children, which turns the line's
                                // child-local bottom into a content coordinate.
                                vipRect.bottom += height
                                break
                            }
                        } else {
                            cutCount -= length
                            height += item.height
                        }
                    }
                }
            }, 100)
        }
    }

    /**
     * On the first resume, each configured timer counts its seconds only while the fragment is
     * resumed. One marks the page-stay state and the other raises the add-to-library tip if the
     * book is not liked. The bookState post and the read record run on every resume.
     */
    override fun onResumeFirst(first: Boolean) {
        super.onResumeFirst(first)

        LogUtils.d("onResumeFirst:" + bookId + " " + first)

        //停留时间超过
        if (first) {
            if (AppSetting.readPageStopPointSecond > 0) {
                Interval(AppSetting.readPageStopPointSecond.toLong(), 1, TimeUnit.SECONDS, 0).onlyResumed(viewLifecycleOwner)
                    .finish {
                        viewModel.pageStopState = true
                        viewModel.updateEffectReadState()
                    }.start()
            }

            if (AppSetting.readPageAddLibrarySecond > 0) {
                Interval(AppSetting.readPageAddLibrarySecond.toLong(), 1, TimeUnit.SECONDS, 0).onlyResumed(viewLifecycleOwner)
                    .finish {
                        if (viewModel.model.value?.likeState != true) {
                            tipsAddLibrary = true
                        }
                    }.start()
            }

            viewModel.report("click")
        }

        //更新bookState状态
        viewModel.model.value?.let {
            LiveEventBus.get<BookDetailModel>("bookState").post(it)
        }

        //阅读记录
        BookManager.updateReadRecord(bookId, topicId)
    }

    /**
     * Runs at most once per fragment, since timeJob is never cleared. It needs a plan of type 5
     * among the Alipay plans.
     */
    fun threeDayTrialCountdown() {

        if (timeJob != null) return

        val model = viewModel.alipayModels.firstOrNull { it.type == 5 }
        model ?: return

        // KV.threeDaysTime is the deadline in ms; the plan shows the time left until it passes,
        // then the trial plan is dropped and the first plan selected instead.
        val targetTime = KV.threeDaysTime

        timeJob = lifecycleScope.launch {

            // Refreshes the remaining time every 10ms. If the deadline has already passed, for
            // example when it is 0, the loop is skipped and the plan is removed at once.
            while (targetTime - System.currentTimeMillis() > 0) {

                model.time = targetTime - System.currentTimeMillis()
                delay(10)
            }
            KV.threeDaysTime = 0
            model.time = 0
            viewModel.alipayModels.remove(model)
            // If the removed plan was selected, the first remaining plan is selected. clickPayType
            // and showVipLayout then rebuild the list.
            if (model.selected) viewModel.alipayModels.firstOrNull()?.selected = true
            viewModel.clickPayType(viewModel.payType)
            showVipLayout()
        }

    }

    /**
     * Unliking goes through a confirmation popup first. Liking clears the pending add-to-library
     * tip before the request.
     */
    fun addLibrary() {

        val isLike = viewModel.model.value?.likeState == true

        if (isLike) {
            TipsPopup(
                "取消喜欢",
                "取消喜欢会影响书架的书单记录，确认要取消对该故事的喜欢吗？",
                "再想想",
                "确认",
                { it.dismiss() },
                {
                    it.dismiss()
                    loadingLaunch {
                        viewModel.deleteLibrary()
                    }
                }
            ).show()
        } else {

            tipsAddLibrary = false

            loadingLaunch {
                viewModel.addLibrary()
            }
        }
    }

}
