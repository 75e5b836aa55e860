/*
 * Builds the "my" tab screen in Compose. The fragment observes the current user from UserHelper
 * and passes it, with navigation lambdas, to the stateless MyContent tree. MyContent stacks
 * UserInfo, then a VipCard picked by the user's is_vip value, then a rounded panel of Menus rows;
 * each row forwards taps through throttleClick to the callback it was given. The fragment asks its
 * view model to load data once in initData and again whenever a "mainIndex" bus event carries 2,
 * and the UI recomposes as userLiveData emits. The Prev* functions feed fixed sample values to the
 * same composables for previews.
 */
package com.allavel.ayqr.module.my

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.orange.common.compose.ktx.modifier.throttleClick
import com.orange.common.compose.theme.AppTheme
import com.orange.common.compose.ui.HeightSpacer
import com.orange.common.compose.ui.Image
import com.orange.common.compose.ui.WidthSpacer
import com.orange.common.util.TimeUtils
import com.allavel.ayqr.R
import com.allavel.ayqr.constant.AppSetting
import com.allavel.ayqr.data.UserData
import com.allavel.ayqr.helper.UserHelper
import com.allavel.ayqr.module.bookshelf.BookHistoryActivity
import com.allavel.ayqr.module.help.HelpActivity
import com.allavel.ayqr.module.login.LoginActivity
import com.allavel.ayqr.module.vip.VipBuyActivity
import com.allavel.ayqr.popup.SharePopup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.fragment.app.viewModels
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orange.common.compose.ComposeFragment
import com.orange.common.ktx.startActivity

import java.util.Date

/**
 * 我的：用户信息、会员卡和菜单；切到本页时刷新用户信息
 */
class MyFragment : ComposeFragment() {

    /**
     * viewModels scopes MyViewModel to this fragment, so the initial load and every bus-triggered
     * reload go to the same instance.
     */
    override val viewModel by viewModels<MyViewModel>()

    @Composable
    override fun Content() {
        // Seeding observeAsState with UserHelper.user gives the first frame a user before the
        // LiveData emits; each later emission recomposes MyContent.
        val user by UserHelper.userLiveData.observeAsState(UserHelper.user)
        AppTheme {
            // clickWallet and clickRelease are not passed, so they keep their no-op defaults.
            // clickUser opens login only for a guest, so tapping a logged-in user's name does
            // nothing.
            MyContent(
                user = user,
                vipClick = { VipBuyActivity.start(requireContext(), 0) },
                clickUser = { if (UserHelper.isGuest) requireContext().startActivity<LoginActivity>() },
                clickHistory = { requireContext().startActivity<BookHistoryActivity>() },
                clickInvite = { SharePopup().show() },
                clickHelp = { requireContext().startActivity<HelpActivity>() },
                clickSetting = { requireContext().startActivity<SettingActivity>() },
            )
        }
    }

    override fun observeLiveBus() {
        // Int::class.javaObjectType supplies the boxed Integer type the bus channel carries, and
        // viewLifecycleOwner ties the observer to the fragment's view lifecycle.
        LiveEventBus.get("mainIndex", Int::class.javaObjectType).observe(viewLifecycleOwner) {
            // Only the value 2 triggers a reload; every other index is ignored.
            if (it == 2) viewModel.loadData()
        }
    }

    override fun initData() {
        viewModel.loadData()
    }
}

@Preview
@Composable
fun PrevContent() {
    // Uses whatever UserHelper.user holds at preview time, and every click callback keeps its
    // empty default.
    AppTheme(isPreview = true) {
        MyContent(
            user = UserHelper.user,
        )
    }
}

@Composable
fun MyContent(
    user: UserData,
    vipClick: () -> Unit = {},
    clickWallet: () -> Unit = {},
    clickUser: () -> Unit = {},
    clickHistory: () -> Unit = {},
    clickRelease: () -> Unit = {},
    clickInvite: () -> Unit = {},
    clickHelp: () -> Unit = {},
    clickSetting: () -> Unit = {},
) {
    Box {
        // For a guest, the name is a fixed prefix followed by the id instead of user.name. Guest
        // status is read from UserHelper, not from user, so the two must agree.
        Column(
            Modifier
                .fillMaxSize()
                .statusBarsPadding()
        ) {
            //头像信息
            UserInfo(
                modifier = Modifier.padding(start = 30.dp, top = 50.dp),
                headUrl = user.img,
                name = if (UserHelper.isGuest) "游客${user.id}" else user.name,
                id = "ID ${user.id}",
                isGuest = UserHelper.isGuest,
                onClick = clickUser,
            )
            // The VIP card depends on is_vip. A value of 0 shows the purchase card with
            // AppSetting.openVipText as the button, and 3 shows a lifetime card. Any other value,
            // including unexpected ones, is treated as time-limited, with vip_expire_time read as
            // seconds. For example, 1700000000 becomes 1700000000000 ms, and the 1000L keeps that
            // multiplication in Long.
            HeightSpacer(24.dp)
            //VIP
            when (user.is_vip) {
                0 -> {
                    //未开通VIP
                    VipCard(
                        title = "开通奇热故事会员",
                        content = "解锁所有特权，去广告",
                        btnText = AppSetting.openVipText,
                        vipClick = vipClick
                    )
                }

                // The lifetime card gets an empty lambda, so tapping it does nothing. The
                // time-limited card still opens the purchase screen.
                3 -> {
                    //终身VIP
                    VipCard(
                        title = "尊敬的会员",
                        content = "终身会员特权",
                        btnText = "",
                        vipClick = {}
                    )
                }

                else -> {
                    //时限VIP
                    VipCard(
                        title = "尊敬的会员",
                        content = "会员特权${TimeUtils.dateFormat(Date(1000L * user.vip_expire_time))}到期",
                        btnText = "",
                        vipClick = vipClick
                    )
                }
            }
            HeightSpacer(20.dp)
            // Padding comes before background, so the rounded panel is inset 16dp from the screen
            // edges; each Menus row adds its own 16dp inner padding.
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .background(Color(0xfffafafa), RoundedCornerShape(15.dp))
            ) {
                Menus(iconId = R.drawable.my_icon_history, title = "浏览历史", onClick = clickHistory)
                Menus(iconId = R.drawable.my_icon_invite, title = "邀请好友", onClick = clickInvite)
                // The trailing lambda fills the desc slot, so the group text sits between the
                // title and the arrow.
                Menus(iconId = R.drawable.my_icon_help, title = "帮助与反馈", onClick = clickHelp) {
                    Text(text = "入群聊: ${AppSetting.qqGroup}", color = Color(0xff7b7b7b), fontSize = 12.sp)
                }
                // The last row drops its divider so no line sits against the panel's bottom edge.
                Menus(showDivider = false, iconId = R.drawable.my_icon_setup, title = "设置", onClick = clickSetting)
            }
        }
    }
}

@Composable
@Preview(showBackground = true)
fun PrevUserInfo() {
    // The first entry relies on isGuest defaulting to true and shows the login prompt and arrow;
    // the second shows the id line instead.
    Column {
        UserInfo(
            headUrl = "https://avatars.example/u/1000?v=4",
            name = "示例用户",
            id = "ID 123453",
        )
        UserInfo(
            headUrl = "https://avatars.example/u/1000?v=4",
            name = "示例用户",
            id = "ID 123453",
            isGuest = false
        )
    }
}

/**
 * Only the text column is clickable, throttled through throttleClick, so taps on the avatar or the
 * arrow are ignored. For a guest, the id line is replaced by a login prompt, and an arrow with a
 * 31dp trailing gap is appended.
 */
@Composable
fun UserInfo(
    modifier: Modifier = Modifier,
    headUrl: String,
    name: String,
    id: String,
    isGuest: Boolean = true,
    onClick: () -> Unit = {}
) {
    // The avatar uses the same drawable as placeholder and error, so a loading or failing URL
    // still shows the default head.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        //头像
        Image(
            modifier = Modifier
                .size(60.dp)
                .clip(CircleShape),
            url = headUrl,
            placeholder = painterResource(R.drawable.my_icon_head),
            error = painterResource(R.drawable.my_icon_head)
        )
        // The text column that follows takes weight 1f, filling the remaining width and pushing
        // the guest arrow to the right edge.
        WidthSpacer(12.dp)
        //名字ID
        Column(
            modifier = Modifier
                .weight(1f)
                .throttleClick(onClick = onClick)
        ) {
            //名字
            Text(name, color = Color(0xff1e1e1e), fontSize = 18.sp, fontWeight = FontWeight.Bold)
            HeightSpacer(8.dp)
            if (isGuest) {
                Text(
                    text = "请登录",
                    color = Color(0xff999999),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                )
            } else {
                Text(
                    text = id,
                    color = Color(0xff999999),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
        if (isGuest) {
            //箭头
            Image(R.drawable.my_icon_arrow)
            WidthSpacer(31.dp)
        }
    }
}

@Composable
@Preview
fun PrevVipCard() {
    AppTheme {
        VipCard(
            title = "开通奇热故事会员",
            content = "解锁所有特权，去广告",
            btnText = "¥2.1/天起",
            vipClick = {}
        )
    }
}

/**
 * Empty title, content or btnText strings are skipped entirely, which is how the member cards hide
 * the button pill.
 */
@Composable
fun VipCard(
    title: String,
    content: String,
    btnText: String,
    vipClick: () -> Unit = {}
) {
    // Modifier order matters here. The outer 16dp padding comes before throttleClick and
    // background, so the margins are neither clickable nor painted. The final 14dp padding insets
    // the content inside the dark card.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .throttleClick(onClick = vipClick)
            .background(Color(0xff24160a), RoundedCornerShape(15.dp))
            .padding(14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(modifier = Modifier.size(42.dp, 34.dp), resId = R.drawable.my_vip_icon)
        WidthSpacer(10.dp)
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center
        ) {
            if (title.isNotEmpty()) {
                Text(title, color = Color(0xfff4dbb7), fontSize = 16.sp, fontWeight = FontWeight.Bold)
            }
            if (content.isNotEmpty()) {
                Text(content, modifier = Modifier.padding(top = 5.dp), color = Color(0xfff4dbb7), fontSize = 12.sp)
            }
        }
        // RoundedCornerShape(50) means 50 percent corners, giving the pill fully round ends at any
        // text width.
        if (btnText.isNotEmpty()) {
            Box(
                modifier = Modifier
                    .background(
                        Brush.horizontalGradient(
                            listOf(
                                Color(0xffffedd4),
                                Color(0xffebc959)
                            )
                        ), shape = RoundedCornerShape(50)
                    )
            ) {
                Text(
                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 9.dp),
                    text = btnText,
                    color = Color.Black,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}

@Composable
@Preview(showBackground = true)
fun PrevMenus() {
    Menus(
        iconId = R.drawable.my_icon_wallet,
        title = "我的钱包"
    )
}

/**
 * Each row has a fixed 55dp height. Because desc is a RowScope slot, callers may use weight or
 * alignment inside it.
 */
@Composable
fun Menus(
    modifier: Modifier = Modifier,
    showDivider: Boolean = true,
    iconId: Int = 0,
    title: String = "",
    onClick: () -> Unit = {},
    desc: @Composable RowScope.() -> Unit = {}
) {
    // Horizontal padding is applied before throttleClick, so the click area and the divider both
    // stop 16dp short of each side.
    Column(
        modifier = modifier
            .height(55.dp)
            .padding(horizontal = 16.dp)
            .throttleClick(onClick = onClick)
    ) {
        // weight(1f) gives the row all the height left after the optional 0.5dp divider, keeping
        // the content vertically centred whether or not the divider is shown.
        Row(
            modifier = Modifier.fillMaxWidth().weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            //图标
            Image(modifier = Modifier.size(22.dp), resId = iconId)
            //标题
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 8.dp),
                text = title,
                color = Color(0xff080810),
                fontSize = 15.sp,
            )
            //描述
            desc()
            //箭头
            Image(R.drawable.my_icon_arrow)
        }
        // The divider is drawn under the row inside the same 55dp, so hiding it does not change
        // the row height.
        if (showDivider) {
            //分割
            Divider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 0.5.dp,
                color = Color(0xfff0f0f0)
            )
        }
    }
}
