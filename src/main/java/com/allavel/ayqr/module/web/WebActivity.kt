package com.allavel.ayqr.module.web

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.allavel.ayqr.R
import com.allavel.ayqr.databinding.WebActivityBinding
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.orange.common.base.BaseActivity
import com.orange.common.base.BaseViewModel
import com.orange.common.ktx.bundle
import com.orange.common.ktx.newTask
import com.orange.common.ktx.withArguments

/**
 * 网页：协议、客服等链接
 */
class WebActivity : BaseActivity<WebActivityBinding>() {

    companion object {
        fun start(context: Context, url: String, title: String = "") {
            val intent = Intent(context, WebActivity::class.java).withArguments("url" to url, "title" to title)
            if (context !is Activity) intent.newTask()
            context.startActivity(intent)
        }
    }

    override val layoutId get() = R.layout.web_activity

    override val viewModel: BaseViewModel? = null

    private val url by bundle("")

    private val title by bundle("")

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        binding.titleBar.setTitle(title)
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                if (binding.webView.canGoBack()) binding.webView.goBack() else finish()
            }
        })
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = WebViewClient()
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, pageTitle: String?) {
                if (title.isEmpty() && pageTitle != null) binding.titleBar.setTitle(pageTitle)
            }
        }
    }

    override fun initData() {
        binding.webView.loadUrl(url)
    }
}
