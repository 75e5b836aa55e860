/*
 * Sets up process-wide services when the app starts and supplies Coil's image loader. onCreate
 * publishes the instance through the companion's context, then initializes toasts, MMKV,
 * networking, list defaults, popups and state layouts before loading the local user, the ad pool
 * and the player. It then resolves the install channel from the Walle string and then the Hume
 * string, since the Umeng pre-init and gotPrivacyAuth both read AppSetting.channel. onCreate calls
 * gotPrivacyAuth only when KV.isAccredit is true.
 */
package com.allavel.ayqr

import android.app.Application
import android.graphics.Color
import android.net.Uri
import android.os.Build

import cn.jpush.android.api.JPushInterface

import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder

import com.blankj.utilcode.util.LogUtils
import com.bytedance.hume.readapk.HumeSDK
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.BRV
import com.drake.statelayout.StateConfig
import com.hjq.toast.Toaster
import com.loongwind.ardf.mock.MockServer
import com.lxj.xpopup.XPopup
import com.meituan.android.walle.WalleChannelReader
import com.orange.common.compose.ui.StateConfig as ComposeStateConfig
import com.allavel.ayqr.ad.AdPoolUtils
import com.allavel.ayqr.ad.config.TTAdManagerHolder
import com.allavel.ayqr.constant.AppSetting
import com.allavel.ayqr.constant.KV
import com.allavel.ayqr.helper.UserHelper
import com.allavel.ayqr.module.player.FloatControl
import com.allavel.ayqr.module.player.PlayerManager
import com.allavel.ayqr.net.RxHttpManager
import com.allavel.ayqr.ui.EmptyLayout
import com.allavel.ayqr.ui.ErrorLayout
import com.allavel.ayqr.ui.LoadingLayout
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV
import com.umeng.commonsdk.UMConfigure

class App : Application(), ImageLoaderFactory {

    companion object {
        /**
         * Assigned at the start of onCreate; because it is lateinit, reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var context: App
    }

    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(this)
            .components {
                // ImageDecoderDecoder needs API 28, so older devices fall back to GifDecoder and
                // animated GIFs still decode there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
            }.build()
    }

    override fun onCreate() {
        super.onCreate()
        context = this
        LogUtils.getConfig().isLogSwitch = false

        Toaster.init(this)
        MMKV.initialize(this)
        initRxHttp()
        initBrv()
        initXPopup()
        initTitleBar()
        initStateLayout()
        UserHelper.loadLocalUser()


        AdPoolUtils.init()

        PlayerManager.init(this)
        FloatControl.install(this)

        // 获取渠道号
        val localChannel = WalleChannelReader.getChannel(this) ?: ""
        val humeChannel = HumeSDK.getChannel(this) ?: ""
        analyzeLocalChannelInfo(localChannel)
        analyzeHumeChannelInfo(humeChannel)
        LogUtils.d("onCreate: 渠道${AppSetting.channel} 本地$localChannel 巨量$humeChannel")


        // Umeng
        UMConfigure.setLogEnabled(false)
        UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", AppSetting.channel);

        if (KV.isAccredit) {
            gotPrivacyAuth()
        }
    }

    /**
     * Parses channelInfo as a URL query string, so "channelId=abc&setupSource=x" sets channel
     * "abc" and setupSource "x". A missing key sets "", and channel is overwritten with it.
     */
    private fun analyzeLocalChannelInfo(channelInfo: String) {
        try {
            val uri = Uri.parse("http://test.com?$channelInfo")
            AppSetting.channel = uri.getQueryParameter("channelId") ?: ""
            AppSetting.setupSource = uri.getQueryParameter("setupSource") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Splits on underscores, so "abc_42" sets channel "abc" only if the Walle step left it empty,
     * and sets channelBookId to 42. With no underscore, list[1] throws after the channel step and
     * the exception is caught, so channelBookId keeps its earlier value. A non-numeric second part
     * has the same result.
     */
    private fun analyzeHumeChannelInfo(channelInfo: String) {
        try {
            val list = channelInfo.split("_")
            if (AppSetting.channel.isEmpty()) {
                AppSetting.channel = list[0]
            }
            AppSetting.channelBookId = list[1].toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs the ad and Umeng setup that waits on KV.isAccredit, using the channel already resolved
     * in onCreate.
     */
    fun gotPrivacyAuth() {
        TTAdManagerHolder.init(this)
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", AppSetting.channel, UMConfigure.DEVICE_TYPE_PHONE, "");

        KV.getUmId()
    }

    fun checkSimulator() {
    }

    fun initJPush() {
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this)
    }

    private fun initBrv() {
        BRV.modelId = 2
        // PageRefreshLayout numbers pages from 1.
        PageRefreshLayout.startIndex = 1
        // These creators become the defaults for every SmartRefreshLayout built afterwards, so
        // they must be set before any such layout is inflated.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            MaterialHeader(context).apply {
                setColorSchemeColors(Color.parseColor("#FE3453"))
            }
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            ClassicsFooter(context)
        }
    }

    private fun initXPopup() {
        XPopup.setIsLightStatusBar(true)
        // ARGB black at about 80% opacity behind popups.
        XPopup.setShadowBgColor(Color.parseColor("#CC000000"))
    }

    private fun initTitleBar() {
    }

    /**
     * Configures both the View and the Compose state screens. In the View layouts, the view with
     * id retry triggers a retry.
     */
    private fun initStateLayout() {
        StateConfig.apply {
            emptyLayout = R.layout.state_empty
            errorLayout = R.layout.state_error
            loadingLayout = R.layout.state_loading
            setRetryIds(R.id.retry)
            onError { }
            onEmpty { }
        }
        // Compose
        ComposeStateConfig.apply {
            loadingLayout = { LoadingLayout() }
            emptyLayout = { EmptyLayout() }
            // The first lambda argument is ignored; only the retry callback reaches ErrorLayout.
            errorLayout = { _, onRetry -> ErrorLayout(onRetry) }
        }
    }

    private fun initRxHttp() {
        MockServer.init(this, false, false)
        RxHttpManager.init(this)
    }
}
