/*
 * Renders the account cancellation screen in Compose and drives the deletion flow. The activity
 * observes the current user from UserHelper's LiveData and hands it to the stateless
 * CancelAccountContent composable, which draws the warnings and a confirm button. Pressing that
 * button opens a TipsPopup whose cancel action only dismisses it. Its confirm action dismisses it
 * and calls UserHelper.delAccount inside a loading coroutine, then shows a toast, waits a second
 * and finishes the activity.
 */
package com.allavel.ayqr.module.my

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.allavel.ayqr.data.UserData
import com.allavel.ayqr.helper.UserHelper
import com.allavel.ayqr.ktx.toastStyle
import com.allavel.ayqr.popup.TipsPopup
import com.gyf.immersionbar.ImmersionBar
import com.orange.common.base.BaseViewModel
import com.orange.common.compose.ComposeActivity
import com.orange.common.compose.ktx.modifier.throttleClick
import com.orange.common.compose.theme.AppTheme
import com.orange.common.compose.ui.TitleBar
import com.orange.common.ktx.loadingLaunch
import kotlinx.coroutines.delay

/** 注销账号 */
class CancelAccountActivity : ComposeActivity() {

    override val viewModel: BaseViewModel? = null

    override fun initData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar is styled after super.onCreate, with no title bar view passed, so the
        // Compose TitleBar below pads itself with statusBarsPadding.
        ImmersionBar.with(this, false) // 全屏沉浸模式
            .statusBarDarkFont(true) // 状态栏深色亮色切换
            .init() // 初始化
    }

    @Composable
    override fun Content() {
        AppTheme {
            // The screen requires a user to be present: observeAsState starts from the LiveData's
            // current value, and both !! reads below expect it non-null.
            val user by UserHelper.userLiveData.observeAsState()
            // The callbacks are lambdas captured here; the popup message reads user!!.id from the
            // observed state when the button is pressed, not when the screen is composed.
            CancelAccountContent(user!!,
                leftIconClick = { finish() },
                continueClick = {
                    val tipsPopup = TipsPopup("注销账号",
                        "已认真阅读并知悉注销帐号风险，确认将奇热故事[ID${user!!.id}]帐号注销。",
                        "再想想", "确认",
                        { popup -> popup.dismiss() },
                        { popup ->
                            popup.dismiss()
                            // Deletion runs in loadingLaunch after the popup is dismissed; if
                            // delAccount returns false, nothing else happens and the screen stays
                            // open.
                            loadingLaunch {
                                if (UserHelper.delAccount()) {
                                    toastStyle("你已成功注销")
                                    // The coroutine suspends for 1000 ms after the toast instead
                                    // of blocking the main thread, then finish() closes the
                                    // screen.
                                    delay(1000)
                                    finish()
                                }
                            }
                        })
                    tipsPopup.show()
                })
        }
    }
}

/**
 * The preview feeds a fixed UserData, so the ID line renders as "将 [ID:2485] 所绑定的帐号注销".
 */
@Preview
@Composable
fun PrevCancelAccountContent() {
    CancelAccountContent(
        user = UserData(
            id = 2485,
            name = "Sample User"
        )
    )
}


/**
 * A stateless layout: it reads only user.id and reports taps through the two lambdas, both of
 * which default to no-ops as the preview uses them.
 */
@Composable
fun CancelAccountContent(
    user: UserData,
    leftIconClick: () -> Unit = {},
    continueClick: () -> Unit = {}
) {
    // The column scrolls vertically, so its children are measured with unbounded height and the
    // list can run past the bottom of the screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TitleBar(
            Modifier.statusBarsPadding(),
            leftIconClick = leftIconClick,
            title = "注销账号"
        )
        Text(
            modifier = Modifier.padding(start = 20.dp, top = 26.dp),
            text = "注销当前帐号",
            color = Color(0xFFFE3453),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            modifier = Modifier.padding(start = 20.dp, top = 14.dp, bottom = 30.dp),
            text = "将 [ID:${user.id}] 所绑定的帐号注销",
            color = Color(0xFF333333),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
        // A full-width 10 dp grey strip that separates the account line from the warning section.
        Box(Modifier.fillMaxWidth().height(10.dp).background(Color(0xFFF8F8F8)))
        Text(
            modifier = Modifier.padding(start = 20.dp, top = 26.dp),
            text = "重要提示:",
            color = Color(0xFF010101),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            modifier = Modifier.padding(start = 20.dp, top = 26.dp, end = 20.dp, bottom = 20.dp),
            text = "一旦注销帐号，该帐号下相关的内容或信息都将无法找回，包括但不限于：",
            color = Color(0xFF999999),
            fontSize = 14.sp
        )
        // Each TipsItem is one bulleted line in the list of data lost on cancellation; adding an
        // item only needs another call.
        TipsItem(content = "个人帐户资料；")
        TipsItem(content = "已购买但尚未使用完毕的会员权益；")
        TipsItem(content = "钱包内的余额以及优惠卡券；")
        TipsItem(content = "浏览、书架记录；")
        // The confirm button is a 280×45 dp pill (RoundedCornerShape(50) is 50 percent, giving
        // fully round ends), centred in the column, and its click goes through throttleClick
        // before continueClick.
        Box(
            modifier = Modifier
                .padding(top = 50.dp)
                .size(width = 280.dp, height = 45.dp)
                .align(Alignment.CenterHorizontally)
                .background(Color(0xFFFE3453), RoundedCornerShape(50))
                .throttleClick { continueClick() },
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                modifier = Modifier.align(Alignment.Center),
                text = "了解风险，继续注销",
                color = Color.White,
                fontSize = 18.sp
            )
        }
    }
}

@Composable
fun TipsItem(content: String) {
    Row(
        modifier = Modifier.padding(horizontal = 25.dp, vertical = 17.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(modifier = Modifier.size(7.dp).background(Color(0xFFD3D3D3), CircleShape))
        Text(
            modifier = Modifier.padding(start = 17.dp),
            text = content,
            color = Color(0xFF333333),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
