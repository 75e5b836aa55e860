/*
 * Configures the app's single RxHttp/OkHttp client and signs every outgoing request. init sets up
 * the client, Gson converter, cookie store and cache, then registers a per-request hook that calls
 * apiSign and adds the common qr-* headers. apiSign sorts the request's own query or form fields
 * together with appId, timeStamp and nonceStr, appends KEY, and sends the uppercased MD5 of that
 * string as apiSign. initGlobalCatch installs two global handlers: one reacts to certain server
 * codes by logging in again, clearing the token or prompting the user, and the other turns
 * exceptions into user-facing messages.
 */
package com.allavel.ayqr.net

import android.content.Context
import android.content.Intent
import android.util.Log
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonSyntaxException
import com.orange.common.ktx.encryptMD5
import com.orange.common.util.TimeUtils
import com.allavel.ayqr.constant.KV
import com.allavel.ayqr.helper.UserHelper
import com.allavel.ayqr.module.login.LoginActivity
import com.allavel.ayqr.net.ktx.code
import com.allavel.ayqr.net.ktx.rxHttpGlobalCatch
import com.allavel.ayqr.net.ktx.rxHttpThrowableFormatMsg
import com.allavel.ayqr.popup.TipsPopup
import java.io.File
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.cache.CacheMode
import rxhttp.wrapper.converter.GsonConverter
import rxhttp.wrapper.cookie.CookieStore
import rxhttp.wrapper.entity.KeyValuePair
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.param.FormParam
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.param.NoBodyParam
import rxhttp.wrapper.param.Param
import rxhttp.wrapper.ssl.HttpsUtils

object RxHttpManager {

    /**
     * Sent as appId and also part of the signed string, so changing it changes every apiSign.
     */
    const val APPID = "android_v1"
    /**
     * Appended as key=KEY at the end of the signed string but never sent as a parameter itself.
     */
    const val KEY = "YOUR_API_KEY"
    const val TIME_OUT = 15L

    /**
     * Installs global RxHttp state; the hook registered here runs for each request assembled
     * afterwards, so requests built before this call carry no signature or qr-* headers.
     */
    fun init(context: Context) {
        //设置RxHttp全局异常拦截和数据格式化监听
        initGlobalCatch()
        HttpsUtils.getSslSocketFactory()
        //指定cookie缓存路径
        val cookieFile = File(context.externalCacheDir, "RxHttpCookie")
        //指定cache缓存路径
        val cacheDir = File(context.externalCacheDir, "RxHttpCache")
        // Connect, read and write each time out after TIME_OUT seconds (15). timeStamp and nonceStr
        // change on every call, and apiSign is derived from them, so all three are left out of the
        // cache key. Otherwise no two requests could share a key.
        RxHttpPlugins.init(
            OkHttpClient.Builder()
                //缓存cookie
                .cookieJar(CookieStore(cookieFile))
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                .build()
        )
            //开始设置RxHttp的一些全局参数
            //关闭Debug日志
            .setDebug(false, true, Log.VERBOSE)
            //设置请求数据转换器
            .setConverter(GsonConverter.create())
            //Cache缓存配置，只走网络请求
            .setCache(cacheDir, 10L * 1024 * 1024, CacheMode.ONLY_NETWORK, 20000L)
            //计算缓存key时排除的参数
            .setExcludeCacheKeys("apiSign", "nonceStr", "timeStamp")
            //为每个请求添加签名和公共请求头
            .setOnParamAssembly { p: Param<*> ->
                apiSign(p)
                // The device header is sent empty until KV.isAccredit is true.
                var androidId = ""
                if (KV.isAccredit) androidId = KV.getAndroidID()
                // qr-token is read from UserHelper.user.token on every request, so after a 2003
                // response clears the token, later requests send it empty.
                p.addHeader("qr-client", "android")
                    .addHeader("qr-ver", "1.2.0")
                    .addHeader("qr-ver-code", "120")
                    .addHeader("qr-device", androidId)
                    .addHeader("qr-model", DeviceUtils.getModel())
                    .addHeader("qr-country", LanguageUtils.getSystemLanguage().country)
                    .addHeader("qr-locale", LanguageUtils.getSystemLanguage().language)
                    .addHeader("qr-timezone", TimeUtils.getTimeZoneOffset().toString())
                    .addHeader("qr-tz", TimeUtils.getTimeZone())
                    .addHeader("qr-app-lang", "0")
                    .addHeader("qr-adid", KV.getUmId())
                    .addHeader("qr-token", UserHelper.user.token)
            }
    }

    /**
     * Only codes -2 and 2001 to 2004 are claimed; any other code returns false, and -2 is claimed
     * without any further action.
     */
    private fun initGlobalCatch() {
        //设置请求全局异常拦截，返回true表示异常已在此处理
        rxHttpGlobalCatch = {
            var handle = false // 异常是否由当前类处理，默认返回 false
            LogUtils.e("rxhttp 请求异常:" + it.message)
            when (it.code) {
                -2 -> handle = true
                // needLogin is captured before guestLogin runs, so the decision reflects the
                // account that hit the error rather than the state after guestLogin.
                2001, 2002, 2004 -> {
                    handle = true
                    // 先重新游客登录，非游客用户再跳转登录页
                    val needLogin = !UserHelper.isGuest
                    // The login page opens only after guestLogin returns, and only if an activity
                    // is in the foreground; with none, nothing is shown.
                    CoroutineScope(Dispatchers.Main).launch {
                        UserHelper.guestLogin()
                        if (needLogin) {
                            ActivityUtils.getTopActivity()?.run {
                                startActivity(Intent(this, LoginActivity::class.java))
                            }
                        }
                    }
                }
                // The token is cleared first so that later requests carry no stale token, then the
                // popup lets the user either dismiss it or go to LoginActivity.
                2003 -> {
                    handle = true
                    UserHelper.updateToken("")
                    TipsPopup("登录异常",
                        "帐号已在别处登录",
                        "取消",
                        "继续登录",
                        { it.dismiss() },
                        {
                            ActivityUtils.getTopActivity()!!.run {
                                startActivity(Intent(this, LoginActivity::class.java))
                            }
                            it.dismiss()
                        }).show()
                }
            }
            handle
        }
        //全局的 Throwable 转换器，将异常转换为错误信息
        rxHttpThrowableFormatMsg = {
            when (it) {
                is UnknownHostException -> "当前无网络，请检查你的网络设置"
                is SocketTimeoutException, is TimeoutException, is TimeoutCancellationException -> "连接超时,请稍后再试"
                is ConnectException -> "网络不给力，请稍候重试！"
                is HttpStatusCodeException -> it.localizedMessage ?: "Http状态码异常"
                is JsonSyntaxException -> "数据解析失败,请检查数据是否正确"
                is ParseException -> it.message ?: it.errorCode
                else -> "请求失败，请稍后再试"
            }
        }
    }

    /**
     * Adds appId, timeStamp, nonceStr and apiSign to p. Only query fields of a GET NoBodyParam or
     * body fields of a POST FormParam are signed; any other method or param type signs just the
     * three added fields.
     */
    private fun apiSign(p: Param<*>) {
        val method: Method = p.method
        var bodyParam: List<KeyValuePair>? = ArrayList()
        if (method.isGet) {
            //get 请求用这个
            bodyParam = (p as? NoBodyParam)?.queryParam
        } else if (method.isPost) {
            //post 请求用这个
            bodyParam = (p as? FormParam)?.bodyParam
        }
        // Copied into a new list so that sorting and adding the signing fields leave the request's
        // own parameter list untouched.
        val kvs = ArrayList<KeyValuePair>()
        bodyParam?.also {
            kvs.addAll(it)
        }
        val timeStamp = System.currentTimeMillis() / 1000
        // The nonce is built as random 0-99, then the timestamp, then random 0-99, so 7, T and 42
        // give "7"+T+"42", which is then hashed; a hash longer than 15 chars is cut to its first
        // 12.
        var nonceStr = "" + Random.nextInt(0, 100) + timeStamp + Random.nextInt(0, 100)
        nonceStr = nonceStr.encryptMD5()
        if (nonceStr.length > 15) {
            nonceStr = nonceStr.substring(0, 12)
        }
        kvs.add(KeyValuePair("appId", APPID))
        kvs.add(KeyValuePair("timeStamp", timeStamp))
        kvs.add(KeyValuePair("nonceStr", nonceStr))
        // Ordering is case-sensitive and by key only; fields page=2 plus the three added ones give
        // appId=android_v1&nonceStr=N&page=2&timeStamp=T&key=KEY. Equal keys keep their insertion
        // order because the sort is stable.
        kvs.sortWith { pair, pair2 -> pair.key.compareTo(pair2.key) }
        val sign = StringBuilder()
        kvs.forEach { kv ->
            sign.append(kv.key)
                .append("=")
                .append(kv.value)
                .append("&")
        }
        sign.append("key=").append(KEY)
        // Logs the plain string with the trailing key value stripped, so the log shows everything
        // up to key=.
        LogUtils.d("apiSign: sign = ${sign.toString().removeSuffix(KEY)}")
        // The same timeStamp and nonceStr that went into the string are sent, so the sent fields
        // match the signed string.
        p.add("appId", APPID)
            .add("timeStamp", timeStamp)
            .add("nonceStr", nonceStr)
            .add("apiSign", sign.toString().encryptMD5().uppercase())
    }

}
