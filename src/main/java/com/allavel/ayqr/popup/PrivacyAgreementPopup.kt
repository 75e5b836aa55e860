package com.allavel.ayqr.popup

import androidx.activity.ComponentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.drake.spannable.movement.ClickableMovementMethod
import com.drake.spannable.replaceSpan
import com.drake.spannable.span.ColorSpan
import com.drake.spannable.span.HighlightSpan
import com.lxj.xpopup.core.BasePopupView
import com.orange.common.ktx.onClick
import com.orange.common.popup.BasePopup
import com.allavel.ayqr.R
import com.allavel.ayqr.databinding.PrivacyAgreementPopupBinding
import com.allavel.ayqr.helper.UserHelper
import com.allavel.ayqr.module.web.WebActivity

class PrivacyAgreementPopup(
    val title: String,
    val text: String,
    val exitString: String,
    val clickOk: (BasePopupView) -> Unit,
    val clickExit: (BasePopupView) -> Unit
) :
BasePopup<PrivacyAgreementPopupBinding>() {

    companion object {
         const val text1 = "欢迎使用奇热故事！我们将通过《服务条款》和《隐私政策》，帮助你了解我们为你提供的服务，及收集、处理个人信息的方式。点击“同意”按钮代表你已同意前述协议及以下约定，我们并为你创建游客帐号。\n" +
                 "\n" +
                 "1.在仅浏览时，我们可能会申请系统设备权限收集国际移动设备识别码以及收集其他设备信息如网络设备硬件地址、日志信息，用于识别设备进行信息推送和安全风控，并申请存储权限，用于下载及缓存相关文件。\n" +
                 "\n" +
                 "2.上述权限以及摄像头、麦克风、相册、存储空间、位置、GPS、日历等敏感权限均不会默认或强制开启收集信息。\n" +
                 "\n" +
                 "3.为识别您的设备并预防恶意程序及反作弊、提高服务安全性、保障运营质量及效率，我们会收集您的设备信息（包括IMEI、设备序列号、OAID、MEID、Android ID、IMSI、GUID、MAC地址、SIM卡序列号）、已安装APP信息或运行中的进程信息。\n" +
                 "\n" +
                 "4.为实现垃圾清理与运行加速功能，我们将请求您的存储权限获取外置存储信息(SD卡数据)，用以检查手机CPU，内存和SD卡情况。\n" +
                 "\n" +
                 "5.当你播放视频等内容时，为了适配您的设备状态，我们会调用设备的重力、加速度等传感器信息，以识别您的设备横竖屏状态。\n" +
                 "\n" +
                 "6.在您分享或接收被分享的信息时，我们会访问您的剪切板信息，读取其中是否包含相关的口令、分享码、链接，以实现跳转、分享、活动联动等功能或服务。但我们仅在本地识别出剪贴板内容属于奇热故事的跳转、分享、活动联动之类指令时才会将其上传我们的服务器，并不会收集、存储您的剪贴板其他信息，且单独的剪贴板信息无法识别您的个人身份。\n" +
                 "\n" +
                 "7.在您使用我们的听书功能时，我们会明确告知您需要调用系统通知权限，并请求您的同意。您有权选择是否同意我们调用该权限。如果您不同意，将无法收到我们的通知服务。"
        const val text2 = "您使用奇热故事前，请认真阅读《服务条款》及《隐私政策》，您同意并接受全部条款后我们方可提供相关服务，并为你创建游客帐号。\n" +
                "\n" +
                "若您不同意，我们将无法提供相应服务。"

        /**
         * Decline leads to a second confirmation popup, and only a second decline closes the app.
         * Agreeing in either popup dismisses it and grants privacy authorization.
         */
        fun show(activity : ComponentActivity, loadSucceed : () -> Unit) {
            PrivacyAgreementPopup(
                "个人信息保护指引",
                text1,
                "不同意",
                clickOk = {
                    it.dismiss()
                    UserHelper.gotPrivacyAuth(activity) {
                        // loadSucceed runs only when UserHelper.gotPrivacyAuth calls back, not
                        // straight after the click.
                        loadSucceed()
                    }
                }, clickExit = {
                    it.dismiss()

                    PrivacyAgreementPopup("温馨提示", text2, "仍不同意，退出应用",
                        clickOk = {
                            it.dismiss()
                            UserHelper.gotPrivacyAuth(activity) {
                                loadSucceed()
                            }
                        }, clickExit = {
                                ActivityUtils.finishAllActivities()
                        }
                    ).show()
                }
            ).show()
        }
    }

    override val layoutId get() = R.layout.privacy_agreement_popup


    override fun initView() {
        binding.title.text = title
        binding.exit.text = exitString
        // The popup passes itself so each callback can dismiss it.
        binding.ok.onClick {
            clickOk(this)
        }

        binding.exit.onClick {
            clickExit(this)
        }

        // Without this movement method, the HighlightSpan clicks below never fire.
        binding.content.movementMethod = ClickableMovementMethod.getInstance()

        // Matching is on the exact bracketed titles, so text passed in must contain them verbatim
        // or no link appears.
        binding.content.text = text.replaceSpan("《服务条款》") {
            HighlightSpan("#FE3453") {
                WebActivity.start(context, "https://docs-site.example//service.html")
            }
        }.replaceSpan("《隐私政策》") {
            HighlightSpan("#FE3453") {
                WebActivity.start(context, "https://docs-site.example//policy.html")
            }
        }.replaceSpan(Regex("包括IMEI|设备序列号|OAID|Android ID|IMSI|MAC地址|SIM卡序列号|已安装APP信息|存储权限|外置存储信息|传感器信息|剪切板信息")) {
            ColorSpan("#FE3453")
        }
    }
}
