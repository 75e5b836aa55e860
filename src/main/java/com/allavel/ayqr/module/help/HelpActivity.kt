/*
 * Shows a help screen with a three-column grid of categories on top and a list of that category's
 * entries below. Loading runs inside the state layout's refresh callback, registered just before
 * showLoading, and fetches from the view model in a coroutine. A non-null result fills the grid
 * and checks its first category, and that check's handler fills the lower list. In both lists a
 * click toggles its row's selection, with one row selected at a time. The header actions open the
 * service page in a web screen or start the feedback screen.
 */
package com.allavel.ayqr.module.help

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.orange.common.base.BaseActivity
import com.orange.common.ktx.newTask
import com.orange.common.ktx.onClick
import com.allavel.ayqr.R
import com.allavel.ayqr.constant.AppSetting
import com.allavel.ayqr.databinding.HelpActivityBinding
import com.allavel.ayqr.model.HelpItemModel
import com.allavel.ayqr.module.web.WebActivity
import kotlinx.coroutines.launch

class HelpActivity : BaseActivity<HelpActivityBinding>() {

    override val viewModel by viewModels<HelpViewModel>()

    override val layoutId get() = R.layout.help_activity

    override fun initView() {
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true)
            // Lets ImmersionBar offset the title bar so the dark status bar icons sit above it
            // instead of over it.
            titleBar(binding.titleBar)
        }.init()
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                finish()
            }
        })

        binding.run {
            service.onClick {
                WebActivity.start(this@HelpActivity, AppSetting.serviceUrl)
            }
            feedback.onClick {
                val context: Context = this@HelpActivity
                val intent = Intent(context, FeedbackActivity::class.java)
                if (context !is Activity) {
                    intent.newTask()
                }
                context.startActivity(intent)
            }

            headRv.grid(3).setup {
                addType<HelpItemModel>(R.layout.help_item)
                singleMode = true

                // Selecting a category shows its entries in the lower list
                onChecked { position, checked, _ ->
                    val model = getModel<HelpItemModel>(position)
                    // Copies the adapter's selection state into the model, and notifyChange
                    // redraws the row, because the layout reads the checked look from the model.
                    model.checked = checked
                    model.notifyChange()
                    // Replaces the lower list with this category's contents, so the entries shown
                    // follow the category the adapter last reported.
                    rv.setModels(model.contents)
                }

                onClick(R.id.tag) {
                    val checked = getModel<HelpItemModel>().checked
                    // Flips the current state, so a second click on a selected row clears it
                    // again.
                    setChecked(layoutPosition, !checked)
                }
            }

            rv.linear().setup {
                addType<HelpItemModel.ContentModel>(R.layout.help_content_item)
                singleMode = true

                onChecked { position, checked, _ ->
                    val model = getModel<HelpItemModel.ContentModel>(position)
                    model.checked = checked
                    model.notifyChange()
                }

                onClick(R.id.item) {
                    val checked = getModel<HelpItemModel.ContentModel>().checked
                    setChecked(layoutPosition, !checked)
                }
            }
        }
    }

    override fun initData() {
        binding.state.onRefresh {
            lifecycleScope.launch {
                // A null result sets no models, and the lists keep whatever they showed before.
                viewModel.loadData()?.also {
                    binding.headRv.setModels(it)
                    // Checking position 0 fires onChecked, which also fills the lower list with
                    // the first category's entries.
                    binding.headRv.bindingAdapter.setChecked(0, true)
                }
            }
        }.showLoading()
    }

}
