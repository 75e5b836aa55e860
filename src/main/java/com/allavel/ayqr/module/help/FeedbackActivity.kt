/*
 * Feedback screen where the user attaches gallery images and submits through the view model.
 * Picked images are appended to viewModel.imgUriList, which is also the horizontal RecyclerView's
 * model list. Each add or remove is followed by notifyDataSetChanged and an update to the add
 * button's visibility. The title bar's right action opens FeedbackRecordActivity.
 */
package com.allavel.ayqr.module.help

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.addType
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.hjq.toast.Toaster
import com.orange.common.base.BaseActivity
import com.orange.common.ktx.loadingLaunch
import com.orange.common.ktx.newTask
import com.orange.common.ktx.onClick
import com.orange.common.ktx.withArguments
import com.allavel.ayqr.R
import com.allavel.ayqr.constant.AppSetting
import com.allavel.ayqr.databinding.FeedbackActivityBinding
import com.allavel.ayqr.model.FeedbackImageModel
import com.allavel.ayqr.module.web.WebActivity

class FeedbackActivity : BaseActivity<FeedbackActivityBinding>() {
    override val viewModel: FeedbackViewModel by viewModels()

    override val layoutId: Int
        get() = R.layout.feedback_activity

    override fun initView() {
        ImmersionBar.with(this, false).run {
            statusBarDarkFont(true)
            titleBar(binding.titleBar)
            init()
        }

        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                finish()
            }

            override fun onRightClick(titleBar: TitleBar?) {
                val context: Context = this@FeedbackActivity
                // The extras array is empty and the context is this activity, so the record screen
                // is started as a plain activity with no arguments.
                val pairs = emptyArray<Pair<String, Any?>>()
                val intent = Intent(context, FeedbackRecordActivity::class.java)
                if (pairs.isNotEmpty()) {
                    intent.withArguments(*pairs)
                }
                if (context !is Activity) {
                    intent.newTask()
                }
                context.startActivity(intent)
            }
        })

        binding.service.onClick {
            WebActivity.start(this@FeedbackActivity, AppSetting.serviceUrl)
        }

        binding.add.onClick { choosePhoto() }

        binding.submit.onClick {
            // The submit call runs inside loadingLaunch, so the loading state covers the whole
            // request.
            loadingLaunch {
                // The screen closes only when submit returns true; on false it stays open with the
                // entered data.
                if (viewModel.submit()) {
                    Toaster.show("您的反馈已提交~")
                    finish()
                }
            }
        }

        binding.rv.linear(RecyclerView.HORIZONTAL).setup {
            addType<FeedbackImageModel>(R.layout.feedback_image_item)

            // Removing any image leaves fewer than three, so the add button is shown again
            // unconditionally.
            onClick(R.id.close) {
                val item = getModel<FeedbackImageModel>()
                viewModel.imgUriList.remove(item)
                binding.rv.bindingAdapter.notifyDataSetChanged()

                binding.add.visibility = View.VISIBLE
            }

        }.models = viewModel.imgUriList
    }

    override fun initData() {

    }

    private fun choosePhoto() {
        val intent = Intent(Intent.ACTION_PICK, null)

        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")

        // The result code is not checked; a result with null data or a null URI adds nothing.
        startActivityForResult(intent) { resultCode, data ->
            if (data != null) {
                val uri = data.data
                if (uri != null) {
                    // Only the hidden add button stops a fourth image; nothing here checks the
                    // count before adding.
                    viewModel.imgUriList.add(FeedbackImageModel(uri))

                    binding.rv.bindingAdapter.notifyDataSetChanged()

                    // hide the add button once three images are attached
                    if (viewModel.imgUriList.size == 3) {
                        binding.add.visibility = View.GONE
                    }
                }
            }
        }

    }
}
