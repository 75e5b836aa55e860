/*
 * Shows the user's past feedback and any replies as a vertical list loaded from the feedback index
 * endpoint. initView sets up the status bar, the back button and the list's single row type.
 * initData registers the state layout's refresh handler and then calls showLoading, which starts
 * that handler. The handler posts the request in lifecycleScope, and its outcome switches the
 * state layout to the error, empty or content view.
 */
package com.allavel.ayqr.module.help

import androidx.lifecycle.lifecycleScope
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.hjq.toast.Toaster
import com.orange.common.base.BaseActivity
import com.orange.common.base.BaseViewModel
import com.allavel.ayqr.R
import com.allavel.ayqr.data.FeedbackRecordData
import com.allavel.ayqr.databinding.FeedbackRecordActivityBinding
import com.allavel.ayqr.model.FeedbackRecordItemModel
import com.allavel.ayqr.net.ktx.callPost
import com.allavel.ayqr.net.ktx.msg
import kotlinx.coroutines.launch

/**
 * 反馈记录
 */
class FeedbackRecordActivity : BaseActivity<FeedbackRecordActivityBinding>() {

    /**
     * This screen loads its data itself, so it supplies no view model.
     */
    override val viewModel: BaseViewModel? = null

    override val layoutId: Int
        get() = R.layout.feedback_record_activity

    override fun initView() {
        // 设置沉浸式标题栏
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true)
            titleBar(binding.titleBar)
        }.init()

        // 点击标题栏返回键
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener{

            override fun onLeftClick(titleBar: TitleBar?) {
                // The left title-bar button just closes the screen.
                finish()
            }
        })

        // 列表
        binding.rv.linear().setup {
            // Only FeedbackRecordItemModel is registered, so every model passed to setModels below
            // must be of that type.
            addType<FeedbackRecordItemModel>(R.layout.feedback_record_item)
        }

    }

    override fun initData() {
        // 状态布局
        binding.state.onRefresh {
            // 异步执行
            lifecycleScope.launch {
                // The error lambda shows the state layout's error view and toasts the message, and
                // the let block below runs only when a non-null result comes back.
                callPost<FeedbackRecordData>("/v1.feedback/index") {
                    showError()
                    Toaster.show(it.msg)
                }?.let {
                    // A null list and an empty list both show the empty view.
                    if (it.list.isNullOrEmpty()) {
                        showEmpty()
                    } else {
                        // 替换列表
                        binding.rv.setModels(it.list.map { i ->
                            FeedbackRecordItemModel(
                                i.content,
                                i.reply,
                                i.cdatetime,
                                i.reply_datetime,
                                i.status
                            )
                        })
                        // Content is shown only after the models are set, so the list is never
                        // revealed half-filled.
                        showContent()
                    }
                }
            }
        }.showLoading()
    }

}
