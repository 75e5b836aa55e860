/*
 * Shows one topic: a header with its name, intro and thumbnail, then a list of its books, loaded
 * from the topic detail endpoint for the topicId passed in the launch extras. initView wires the
 * title bar, the collapsing app bar and the list adapter. initData then puts the state view into
 * loading, and its refresh callback runs loadData in the lifecycle scope. loadData fills the
 * header and items and switches the state view to content or error.
 */
package com.allavel.ayqr.module.special

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.hjq.toast.Toaster
import com.orange.common.base.BaseActivity
import com.orange.common.base.BaseViewModel
import com.orange.common.binding.load
import com.orange.common.ktx.bundle
import com.orange.common.ktx.newTask
import com.orange.common.ktx.statusBarsPadding
import com.orange.common.ktx.withArguments
import com.orange.common.view.appbar.AppBarStateChangeListener
import com.allavel.ayqr.R
import com.allavel.ayqr.ad.AdLoadUtils
import com.allavel.ayqr.data.TopicDetailData
import com.allavel.ayqr.databinding.SpecialActivityBinding
import com.allavel.ayqr.model.SpecialHeaderModel
import com.allavel.ayqr.model.SpecialItemModel
import com.allavel.ayqr.module.book.BookActivity
import com.allavel.ayqr.net.ktx.callPost
import com.allavel.ayqr.net.ktx.msg
import com.allavel.ayqr.popup.SharePopup
import kotlinx.coroutines.launch

class SpecialActivity : BaseActivity<SpecialActivityBinding>() {

    /**
     * Read from the launch extras under "topicId", written by start; it falls back to 0 when the
     * extra is absent.
     */
    val topicId: Int by bundle(0)

    /**
     * No view model; all loading happens in this activity through loadData.
     */
    override val viewModel: BaseViewModel? = null

    override val layoutId get() = R.layout.special_activity

    override fun initView() {
        // Dark status bar icons, with the toolbar set as the title bar so it is laid out below the
        // status bar.
        ImmersionBar.with(this, false).statusBarDarkFont(true).titleBar(binding.toolbar).init()
        binding.titleBar.statusBarsPadding()
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {

            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }

            override fun onRightClick(titleBar: TitleBar) {
                SharePopup().show()
            }

        })
        binding.appBar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
                when (state) {
                    State.COLLAPSED -> binding.titleBar.setTitle("")
                    else -> binding.titleBar.setTitle("")
                }
            }
        })

        binding.rv.linear().setup {
            addType<SpecialHeaderModel>(R.layout.special_header)
            addType<SpecialItemModel>(R.layout.book_item)
            onBind {
                when (itemViewType) {
                    R.layout.book_item -> {
                        (layoutPosition - headerCount - footerCount).let {
                            val flAd = findView<FrameLayout>(R.id.flAd)
                            // Banner ad slot on every fifth book item
                            when {
                                ((it + 1) % 5 == 0) -> {
                                    AdLoadUtils.loadBannerAd(this@SpecialActivity, flAd, "home_banner")
                                    flAd.visibility = View.VISIBLE
                                }
                                else -> flAd.visibility = View.GONE
                            }
                        }
                    }
                }
            }
            onClick(R.id.book) {
                // Passes both the book id and the current topic id to the book screen.
                BookActivity.start(this@SpecialActivity, (getModel<SpecialItemModel>()).id, topicId)
            }
        }
    }

    override fun initData() {
        // The refresh callback is registered before showLoading so that it is in place for the
        // first load.
        binding.state.onRefresh {
            lifecycleScope.launch {
                loadData()
            }
        }.showLoading()
    }

    suspend fun loadData() {
        // The trailing lambda handles a failed request by showing the error state and the message.
        // The apply block runs only when a non-null result comes back.
        callPost<TopicDetailData>("/v1.topic/detail", mapOf("id" to topicId)) {
            binding.state.showError()
            Toaster.show(it.msg)
        }?.apply {
            val header = topic.run {
                SpecialHeaderModel(topic.name, topic.intro, topic.thumb)
            }
            val items = story_list.map { it.toSpecialItemModel() }
            binding.titleThumb.load(header.thumb)
            binding.rv.bindingAdapter.addHeader(header)
            binding.rv.setModels(items)
            binding.state.showContent()
        }
    }

    companion object {
        fun start(context: Context, topicId: Int) {
            val intent = Intent(context, SpecialActivity::class.java)
            intent.withArguments("topicId" to topicId)
            // Android needs a new-task flag to start an activity from a context that is not an
            // Activity, such as an application context.
            if (context !is Activity) {
                intent.newTask()
            }
            context.startActivity(intent)
        }
    }
}
