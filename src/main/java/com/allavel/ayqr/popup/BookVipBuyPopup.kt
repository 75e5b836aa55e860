/*
 * Shows a paywall popup that loads VIP plan offers, lets the user switch between Alipay and WeChat
 * plan lists, pick one plan and accept the agreement, then starts payment through PayHelper.
 * initData reports the page, calls loadIndex and subscribes to the wxPaySucceed event. loadIndex
 * fills alipayModels and wechatModels, and models holds whichever list the selected payment tab
 * shows. Content passes that state and its mutating callbacks to the stateless
 * BookVipBuyPopupContent. The Open button leads to pay: its first callback shows a success popup
 * right away, while its second only prepares wxBuySucceedPopup for the event observer to show
 * later.
 */
package com.allavel.ayqr.popup

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.lifecycleScope
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.BasePopupView
import com.orange.common.compose.ComposePopup
import com.orange.common.compose.theme.AppTheme
import com.orange.common.compose.ui.State
import com.orange.common.compose.ui.StateLayout
import com.orange.common.compose.ui.StateModel
import com.orange.common.ktx.loadingLaunch
import com.allavel.ayqr.data.OrderData
import com.allavel.ayqr.helper.PayHelper
import com.allavel.ayqr.helper.ReportHelper
import com.allavel.ayqr.helper.UserHelper
import com.allavel.ayqr.ktx.auditNeedLogin
import com.allavel.ayqr.model.PaymentType
import com.allavel.ayqr.model.VipBuyModel2
import com.allavel.ayqr.net.ktx.msg
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rxhttp.tryAwait
import rxhttp.wrapper.cache.CacheMode
import rxhttp.wrapper.converter.GsonConverter
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toAwaitResponse
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.orange.common.compose.ktx.modifier.throttleClick
import com.orange.common.compose.ui.AnnotatedAction
import com.orange.common.compose.ui.AnnotatedText
import com.orange.common.compose.ui.Background
import com.orange.common.compose.ui.HeightSpacer
import com.orange.common.compose.ui.Image
import com.orange.common.compose.ui.WidthSpacer
import com.orhanobut.logger.Logger
import com.allavel.ayqr.R
import com.allavel.ayqr.module.web.WebActivity

/**
 * 描述 : 开通会员继续阅读弹窗
 */
class BookVipBuyPopup(
    context: Context,
    private val bookId: Int = 0,
    val position: String,
    val title: String = "开通会员继续阅读",
    val onCloseClick: (List<VipBuyModel2>) -> Unit
) : ComposePopup(context) {
    /**
     * Starts as LOADING, becomes ERROR when the request fails and CONTENT once data arrives;
     * StateLayout draws from it and its retry calls loadIndex again.
     */
    private var state: StateModel by mutableStateOf(StateModel(State.LOADING))
    /**
     * Snapshot list that Compose observes; its items are replaced wholesale when the payment tab
     * changes, so it always mirrors one of the two lists below.
     */
    private val models = mutableStateListOf<VipBuyModel2>()
    /**
     * Plain lists that are not observed by Compose; they only refill models when the payment tab
     * changes.
     */
    private var wechatModels = emptyList<VipBuyModel2>()
    private var alipayModels = emptyList<VipBuyModel2>()
    /**
     * Set in pay's second callback and shown by the wxPaySucceed observer; cleared again when it
     * is dismissed.
     */
    private var wxBuySucceedPopup: VipBuySucceedPopup? = null
    /**
     * Defaults to Alipay to match loadIndex, which first fills models from alipayModels.
     */
    private var payChecked: PaymentType by mutableStateOf(PaymentType.Alipay())
    /**
     * Stays null until a flagged plan is found or tapped; while null, the Open button does
     * nothing.
     */
    private var checkedModel: VipBuyModel2? by mutableStateOf(null)
    /**
     * While false, the Open button shows SubscriptionTipsPopup instead of paying directly.
     */
    private var privacyChecked: Boolean by mutableStateOf(false)


    override fun initData() {
        ReportHelper.report("sub_page", bookId)
        loadIndex()
        //监听微信支付成功，刷新用户信息并显示开通成功弹窗
        LiveEventBus.get("wxPaySucceed", Boolean::class.java).observe(this) {
            if (it) {
                CoroutineScope(Dispatchers.Main).launch { UserHelper.loadUserInfo() }
                // The safe call means the event shows nothing unless pay's second callback has
                // prepared a popup and it has not been dismissed since.
                wxBuySucceedPopup?.show()
            }
        }
    }

    /**
     * The request always sends position "pay_pop" and bypasses the cache; the constructor's
     * position is used only when paying.
     */
    private fun loadIndex() {
        lifecycleScope.launch {
            // tryAwait runs the handler and yields null on failure, so the apply block below runs
            // only on success and the error state is kept.
            val data = RxHttp.postForm("/v1.order/")
                .setAssemblyEnabled(true)
                .setConverter(GsonConverter.create())
                .add("position", "pay_pop")
                .setCacheMode(CacheMode.ONLY_NETWORK)
                .toAwaitResponse<OrderData>()
                .tryAwait { t ->
                    state = StateModel(State.ERROR)
                    Toaster.show(t.msg)
                }
            data?.apply {
                // Clearing first keeps a retry from appending the plans a second time.
                models.clear()
                alipayModels = alipayList
                wechatModels = wechatList
                models.addAll(alipayModels)
                // With an empty Alipay list the previous checkedModel is left as it was; otherwise
                // it becomes the first plan whose checked flag the server set, or null if none is
                // set.
                if (models.isNotEmpty()) {
                    checkedModel = models.find { it.checked }
                }
                state = StateModel(State.CONTENT)
            }
        }
    }

    @Composable
    override fun Content() {
        AppTheme(
            dynamicColor = true
        ) {
            //加载 & 异常状态
            StateLayout(
                stateModel = state,
                onRetry = { loadIndex() }
            ) {
                // Payment tab switches replace models with the other list and re-read checkedModel
                // from that list's flags. Item taps change flags only inside the current list, so
                // each payment list keeps its own selection across switches.
                BookVipBuyPopupContent(
                    title = title,
                    list = models,
                    onCloseClick = {
                        dismiss()
                        onCloseClick(models)
                    },
                    checkedModel = checkedModel,
                    onItemClick = { model ->
                        if (!model.checked) {
                            // Unsets the previous choice before setting the new one, so at most
                            // one plan in the shown list is flagged; tapping the already checked
                            // plan changes nothing.
                            models.find { it.checked }?.checked = false
                            model.checked = true
                            checkedModel = model
                        }
                    },
                    onPrivacyCheckClick = { privacyChecked = !privacyChecked },
                    privacyChecked = privacyChecked,
                    onOpenClick = {
                        if (checkedModel != null) context.auditNeedLogin {
                            // Reached only after the outer null check and the login gate in
                            // auditNeedLogin have both passed.
                            if (privacyChecked) {
                                showPaymentMethodPopup()
                            } else {
                                // Accepting marks the agreement as checked before paying, so later
                                // taps skip this popup; autoSub comes from the plan that is
                                // checked at tap time.
                                SubscriptionTipsPopup(
                                    cancelClick = { it.dismiss() },
                                    affirmClick = {
                                        it.dismiss()
                                        privacyChecked = true
                                        showPaymentMethodPopup()
                                    },
                                    autoSub = checkNotNull(checkedModel).autoSub
                                ).show()
                            }
                        }
                    },
                    payType = payChecked,
                    payTypeChecked = {
                        payChecked = it
                        models.clear()
                        models.addAll(if (payChecked is PaymentType.Alipay) alipayModels else wechatModels)
                        checkedModel = models.find { it.checked }
                    }
                )
            }
        }
    }

    //用当前选中的套餐和支付方式发起支付
    private fun showPaymentMethodPopup() {
        // checkNotNull throws if no plan is checked; both shown callers reach this only after
        // checkedModel was checked to be non-null.
        pay(checkNotNull(checkedModel), payChecked)
    }

    /**
     * popup is an optional extra popup that is dismissed together with this one once a success
     * popup closes.
     */
    private fun pay(vipModel: VipBuyModel2, paymentType: PaymentType, popup: BasePopupView? = null) {
        // loadingLaunch's lambda argument is passed straight to openVip along with the book id,
        // position, plan and payment type.
        loadingLaunch {
            // First callback: refreshes user info, then shows the success popup; tips are shown
            // only for auto-renewing plans.
            PayHelper.openVip(activity, bookId, position, vipModel, paymentType, it, {
                //更新用户信息
                UserHelper.loadUserInfo()
                //开通成功弹窗
                VipBuySucceedPopup(vipModel.getTypeString(), vipModel.title, amount = vipModel.amount, showTips = vipModel.autoSub)
                    .doOnDismiss {
                        // Closing the success popup closes the optional popup first and then this
                        // paywall.
                        popup?.dismiss()
                        dismiss()
                    }
                    .addShow()
            }, {
                //微信支付开通成功弹窗，收到 wxPaySucceed 事件后显示
                wxBuySucceedPopup = VipBuySucceedPopup(vipModel.getTypeString(), vipModel.title, amount = vipModel.amount, showTips = false)
                // Only prepared here and not shown; the wxPaySucceed observer calls show() later.
                wxBuySucceedPopup?.doOnDismiss {
                    // Dropping the reference means a later wxPaySucceed event cannot show the same
                    // popup again.
                    wxBuySucceedPopup = null
                    popup?.dismiss()
                    dismiss()
                }
            })
        }
    }
}

/**
 * Preview that only applies the theme and draws no content.
 */
@Preview
@Composable
fun PrevBookVipBuyPopupContent(){
    AppTheme {

    }
}

/**
 * Stateless layout that receives all state as parameters and reports every interaction through
 * callbacks. From top to bottom it draws the close icon, title, payment tabs, plan row, Open
 * button and agreement row.
 */
@Composable
fun BookVipBuyPopupContent(
    title: String,
    list: List<VipBuyModel2>,
    onCloseClick: () -> Unit = {},
    checkedModel: VipBuyModel2? = null,
    onItemClick: (VipBuyModel2) -> Unit = {},
    onPrivacyCheckClick: () -> Unit = {},
    privacyChecked: Boolean,
    onOpenClick: () -> Unit = {},

    payType: PaymentType = PaymentType.Alipay(),
    payTypeChecked: (PaymentType) -> Unit = {},

){
    Background(drawableResId = R.drawable.read_pup_bg_box, modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 28.dp, vertical = 0.dp)) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Image(modifier = Modifier
                .align(Alignment.End)
                .throttleClick(onClick= onCloseClick)
                .padding(15.dp),
                resId = R.drawable.vip_pup_icon_close2)
            Text(modifier = Modifier.align(Alignment.CenterHorizontally), text = title, fontSize = 19.sp,
                fontWeight = FontWeight.Bold, color = Color.Black)
            HeightSpacer(15.dp)

            // Exactly one tab gets the white fill; any type that is not Alipay counts as the
            // WeChat tab.
            val background1 = if (payType is PaymentType.Alipay) Color.White else Color.Transparent
            val background2 = if (payType !is PaymentType.Alipay) Color.White else Color.Transparent

            //支付方式
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 15.dp, vertical = 0.dp)
                .background(Color(0xFFFFE5CC), RoundedCornerShape(10.dp))
                .padding(5.dp),
                verticalAlignment = Alignment.Top){
                Row(modifier = Modifier
                    .weight(1f)
                    .background(background1, RoundedCornerShape(10.dp))
                    .padding(vertical = 7.5.dp, horizontal = 0.dp)
                    .clickable{
                        // Tapping the tab that is already selected does not call payTypeChecked,
                        // so the list and selection are not reloaded.
                        if (payType !is PaymentType.Alipay) payTypeChecked(PaymentType.Alipay())
                    },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(modifier = Modifier
                        .padding(end=5.dp)
                        .size(20.dp),
                        resId = R.drawable.payment_icon_alipay)
                    Text(text = "支付宝",
                        fontSize= 16.sp,
                        fontWeight = FontWeight.Bold, color = Color(0xFF333333))
                }
                Row(modifier = Modifier
                    .weight(1f)
                    .background(background2, RoundedCornerShape(10.dp))
                    .padding(vertical = 7.5.dp, horizontal = 0.dp)
                    .clickable{
                        if (payType !is PaymentType.Wechat) payTypeChecked(PaymentType.Wechat())
                    },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(modifier = Modifier
                        .padding(end=5.dp)
                        .size(20.dp),
                        resId = R.drawable.payment_icon_wechat)
                    Text(text = "微信",
                        fontSize= 16.sp,
                        fontWeight = FontWeight.Bold, color = Color(0xFF333333))
                }
            }

            // Two plans get 14.5.dp gaps and three or more get 9.dp, for example 3 plans leave 2
            // gaps totalling 18.dp.
            val space = if (list.size < 3) 14.5.dp else 9.dp

            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(start = 15.dp, end = 15.dp, top = 20.dp, bottom = 0.dp),
                horizontalArrangement = Arrangement.spacedBy(space),
                verticalAlignment = Alignment.Top){
                // Each plan gets weight 1f, so all plans split the row width equally whatever
                // their count.
                list.forEach { model ->
                    VipItem(
                        modifier = Modifier.weight(1f),
                        model.checked,
                        { onItemClick(model) },
                        model.mark,
                        model.title,
                        model.getAmountString(),
                        model.desc,
                        model.showNewYearTip,
                        model.showStrikethrough
                    )
                }
            }


            // The button is only a 280×56 background image with empty content; throttleClick
            // limits repeated taps on it.
            Background(drawableResId = R.drawable.read_open_btn_bg, modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(vertical = 15.dp, horizontal = 0.dp)
                .throttleClick(onClick = onOpenClick)
                .size(width = 280.dp, height = 56.dp)){}

            // The whole row is clickable, so tapping the text as well as the icon toggles the
            // agreement.
            Row(verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier
                    .clickable { onPrivacyCheckClick() }
                    .padding(start = 20.dp, end = 20.dp, top = 0.dp, bottom = 20.dp)) {

                val iconRes = if (privacyChecked) R.drawable.public_icon_check_selected
                else R.drawable.public_icon_check_default
                Image(modifier = Modifier
                    .padding(top = 1.5.dp)
                    .size(14.dp),
                    resId = iconRes)

                WidthSpacer(5.dp)

                val text1 = "《会员服务协议》"
                val text2 = "《自动续费服务规则》"
                val context = LocalContext.current
                // The text comes from the checked plan's getTips and is empty when no plan is
                // checked; the two actions below are keyed to the bracketed agreement titles.
                val text = checkedModel?.getTips() ?: ""

                AnnotatedText(
                    text = text,
                    style = TextStyle(color = Color(0xFF999999), fontSize = 12.sp),
                    annotatedActions = listOf(
                        AnnotatedAction(text1, SpanStyle(color = Color(0xFF1A83EC))){ url ->
                            Logger.d("url: $url click")
                            // Tapping a title opens the matching agreement page in WebActivity,
                            // using the context read from LocalContext.
                            WebActivity.start(context, "https://app.example//vip.html")
                        },
                        AnnotatedAction(text2, SpanStyle(color = Color(0xFF1A83EC))){ url ->
                            Logger.d("url: $url click")
                            WebActivity.start(context, "https://app.example//renew.html")
                        }
                    )
                )

            }

        }
    }
}


/**
 * Preview with one checked plan carrying a mark and one unchecked plan without a mark.
 */
@Preview
@Composable
fun PrevBookVipItem(){
    Row(modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top) {
        BookVipItem(true, mark = "新人专享", title = "连续包月", amount = "9.9", desc = "次月￥19续费 可随时取消")
        WidthSpacer(8.dp)
        BookVipItem(false, mark = "", title = "连续包年", amount = "198", desc = "低至36/月",)
    }
}


//书籍购买
@Composable
fun BookVipItem(
    checked: Boolean,
    onItemClick: () -> Unit = {},
    mark: String,
    title: String,
    amount: String,
    desc: String,
    showNewYearTip: Boolean = false,
    showStrikethrough: Boolean = false,
){
    val vipFont = R.font.vip_font
    Box(){
        // The 12.dp top padding sits outside the border, so the badge drawn later at the Box's
        // top-left overlaps the card edge instead of pushing it down.
        Column(modifier = Modifier
            .padding(top = 12.dp)
            .clickable { onItemClick() }
            .let { modifier ->
                if (checked){
                    // A checked card gets a 1.5.dp red gradient border on a pale fill; an
                    // unchecked card gets a 0.5.dp grey border on white.
                    val brush = Brush.horizontalGradient(listOf(Color(0xFFFF6452), Color(0xFFFF2056)))
                    modifier.border(1.5.dp, brush, RoundedCornerShape(10.dp))
                        .background(Color(0xFFFFF6F5), RoundedCornerShape(10.dp))

                }else{
                    modifier.border(0.5.dp, Color(0xFFE6E6E6), RoundedCornerShape(10.dp))
                        .background(Color.White, RoundedCornerShape(10.dp))
                }
            }
            .width(67.dp)
            .padding(start = 2.dp, end = 2.dp, top = 20.dp, bottom = 5.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ){

            val c1 = Color(0xFF999999)
            val c2 = Color(0xFF710011)
            // Only the title changes color with selection; the price and description colors stay
            // fixed.
            val tc = if (checked) c2 else c1

            Text(text = title, fontSize = 13.sp, color = tc)

            HeightSpacer(10.dp)

            Row(modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom) {
                // The action shrinks "￥" to 11.sp, while the number keeps the 23.sp style in the
                // custom vip font.
                AnnotatedText(
                    text = "￥$amount",
                    style = TextStyle(color = Color(0xFFFE3453), fontSize = 23.sp, fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily(Font(vipFont))),
                    annotatedActions = listOf(
                        AnnotatedAction("￥", SpanStyle(fontSize = 11.sp))
                    )
                )
            }

            HeightSpacer(8.dp)

            // minLines and maxLines are both 2, so every card keeps the same height whether the
            // description is short or long.
            Text(
                text = desc, fontSize = 10.sp, color = Color(0xFFB1B1B1), textAlign = TextAlign.Center,
                lineHeight = 10.sp, maxLines = 2, minLines = 2,
                textDecoration = if (showStrikethrough) TextDecoration.LineThrough else null
            )

        }

        // With an empty mark no badge is drawn, and the card keeps its 12.dp top gap.
        if (mark.isNotEmpty()){
            // The bottom-left corner is square, so the badge looks like a tab hanging off the
            // card's top-left corner.
            val shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp, bottomEnd=12.dp, bottomStart = 0.dp)
            // New-year plans get an orange gradient; all others reuse the red gradient of the
            // checked border.
            val brush = Brush.horizontalGradient(if (showNewYearTip) listOf(Color(0xFFFFB84D), Color(0xFFFF7A1A))
                else listOf(Color(0xFFFF6452), Color(0xFFFF2056)))
            Text(
                text = mark, fontSize = 10.sp, color = Color.White, fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .height(24.dp)
                    .background(brush, shape)
                    .padding(horizontal = 8.dp, vertical = 0.dp)
                    .wrapContentHeight()
            )
        }

    }
}

/** 套餐卡片：BookVipItem 放进行内权重的格子，新年角标与划线说明按套餐设置 */
@Composable
fun VipItem(
    modifier: Modifier, checked: Boolean, onClick: () -> Unit = {}, mark: String, title: String, amount: String,
    desc: String, showNewYearTip: Boolean, showStrikethrough: Boolean,
) = Box(modifier, contentAlignment = Alignment.TopCenter) {
    // The caller's weighted modifier sizes this Box, and TopCenter centers the fixed 67.dp card
    // within that share of the row.
    BookVipItem(checked, onClick, mark, title, amount, desc, showNewYearTip, showStrikethrough)
}
