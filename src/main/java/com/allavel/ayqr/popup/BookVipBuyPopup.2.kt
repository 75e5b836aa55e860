package com.allavel.ayqr.popup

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
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.orange.common.compose.ktx.modifier.throttleClick
import com.orange.common.compose.theme.AppTheme
import com.orange.common.compose.ui.AnnotatedAction
import com.orange.common.compose.ui.AnnotatedText
import com.orange.common.compose.ui.Background
import com.orange.common.compose.ui.HeightSpacer
import com.orange.common.compose.ui.Image
import com.orange.common.compose.ui.WidthSpacer
import com.orhanobut.logger.Logger
import com.allavel.ayqr.R
import com.allavel.ayqr.config.InitConfig
import com.allavel.ayqr.model.PaymentType
import com.allavel.ayqr.model.VipBuyModel2
import com.allavel.ayqr.router.RouterImpl

/**
 * This preview renders an empty theme and shows no popup content.
 */
@Preview
@Composable
fun PrevBookVipBuyPopupContent(){
    AppTheme {

    }
}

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
    Background(resId = R.drawable.read_pup_bg_box, modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 28.dp, vertical = 0.dp)) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // throttleClick comes before padding, so the 15dp padding is part of the tap area
            // around the close icon.
            Image(modifier = Modifier
                .align(Alignment.End)
                .throttleClick(onClick= onCloseClick)
                .padding(15.dp),
                resId = R.drawable.vip_pup_icon_close2)
            Text(modifier = Modifier.align(Alignment.CenterHorizontally), text = title, fontSize = 19.sp,
                fontWeight = FontWeight.Bold, color = Color.Black)
            HeightSpacer(height = 15.dp)

            // Any payment type other than Alipay highlights the second tab, so every non-Alipay
            // type shows as WeChat selected.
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
                        // The callback fires only when switching, so tapping the tab that is
                        // already selected does nothing.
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
                        // As with Alipay, this fires only when the current type is not already
                        // WeChat.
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

            // Items share the row width equally through weight, so fewer than three plans get
            // wider gaps (14.5dp) and three or more get tighter ones (9dp). An empty list leaves
            // this row empty.
            val space = if (list.size < 3) 14.5.dp else 9.dp

            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(start = 15.dp, end = 15.dp, top = 20.dp, bottom = 0.dp),
                horizontalArrangement = Arrangement.spacedBy(space),
                verticalAlignment = Alignment.Top){
                list.forEach { model ->
                    VipItem(
                        modifier = Modifier.weight(1f),
                        model.checked,
                        { onItemClick(model) },
                        model.mark,
                        model.title,
                        model.amountString,
                        model.desc,
                        model.showNewYearTip,
                        model.showStrikethrough
                    )
                }
            }


            // The label is carried by the drawable, so the content is empty. The vertical padding
            // comes before throttleClick, so only the 280x56dp button itself responds to taps.
            Background(resId = R.drawable.read_open_btn_bg, modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(vertical = 15.dp, horizontal = 0.dp)
                .throttleClick(onClick = onOpenClick)
                .size(width = 280.dp, height = 56.dp)){}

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

                WidthSpacer(width = 5.dp)

                val text1 = "《会员服务协议》"
                val text2 = "《自动续费服务规则》"
                val context = LocalContext.current
                // The wording follows the checked plan's tips. With no plan checked, the text is
                // empty.
                val text = checkedModel?.tips ?: ""

                AnnotatedText(
                    text = text,
                    style = TextStyle(color = Color(0xFF999999), fontSize = 12.sp),
                    actions = listOf(
                        AnnotatedAction(text1, SpanStyle(color = Color(0xFF1A83EC))){ url ->
                            Logger.d("url: $url click")
                            // The clicked url is only logged. The page opened always comes from
                            // InitConfig.
                            RouterImpl.toWebPlayer(context, InitConfig.vipAgreement)
                        },
                        AnnotatedAction(text2, SpanStyle(color = Color(0xFF1A83EC))){ url ->
                            Logger.d("url: $url click")
                            RouterImpl.toWebPlayer(context, InitConfig.vipKeepAutoRuleAgreement)
                        }
                    )
                )

            }

        }
    }
}


@Preview
@Composable
fun PrevBookVipItem(){
    Row(modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top) {
        // Passing an empty mark previews the card without its badge.
        BookVipItem(true, mark = "新人专享", title = "连续包月", amount = "9.9", desc = "次月￥19续费 可随时取消")
        WidthSpacer(width = 8.dp)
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
){
    val iF = R.font.vip_font
    Box(){
        // The 12dp top padding is applied before clickable, border and background. This leaves an
        // empty, non-clickable strip above the card, which the mark badge overlaps.
        Column(modifier = Modifier
            .padding(top = 12.dp)
            .clickable { onItemClick() }
            .let { modifier ->
                if (checked){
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
            val tc = if (checked) c2 else c1

            Text(text = title, fontSize = 13.sp, color = tc)

            HeightSpacer(height = 10.dp)

            Row(modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom) {
                AnnotatedText(
                    text = "￥$amount",
                    style = TextStyle(color = Color(0xFFFE3453), fontSize = 23.sp, fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily(Font(iF))),
                    actions = listOf(
                        AnnotatedAction("￥", SpanStyle(fontSize = 11.sp))
                    )
                )
            }

            HeightSpacer(height = 8.dp)

            Text(
                text = desc, fontSize = 10.sp, color = Color(0xFFB1B1B1), textAlign = TextAlign.Center,
                lineHeight = 10.sp, maxLines = 2, minLines = 2
            )

        }

        // The badge is drawn after the card in the Box, so it sits on top at the top-start corner.
        // It is 24dp tall, so it reaches 12dp into the card below the top gap. An empty mark draws
        // no badge.
        if (mark.isNotEmpty()){
            // The square bottom-start corner lets the badge sit flush against the card's left
            // edge.
            val shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp, bottomEnd=12.dp, bottomStart = 0.dp)
            val brush = Brush.horizontalGradient(listOf(Color(0xFFFF6452), Color(0xFFFF2056)))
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
