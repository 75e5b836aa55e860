/*
 * Shows a paged ranking of popular stories, fetched from the network and listed in a RecyclerView,
 * with a tap on a row opening that story's detail screen. Refresh and load-more on the page layout
 * both call loadData with the page index, then append the mapped rows or show an error. Each bound
 * row gets its 1-based rank, and for non-VIP users every fifth row shows a banner ad. A "vipState"
 * event reloads the list so the ad rows match the new state.
 */
package com.allavel.ayqr.module.rank

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orange.common.base.BaseActivity
import com.orange.common.base.BaseViewModel
import com.allavel.ayqr.R
import com.allavel.ayqr.ad.AdLoadUtils
import com.allavel.ayqr.data.StoryPopular
import com.allavel.ayqr.databinding.RankActivityBinding
import com.allavel.ayqr.databinding.RankItemBinding
import com.allavel.ayqr.helper.UserHelper
import com.allavel.ayqr.model.PageModel
import com.allavel.ayqr.model.RankModel
import com.allavel.ayqr.module.book.BookActivity
import kotlinx.coroutines.launch
import rxhttp.tryAwait
import rxhttp.wrapper.cache.CacheMode
import rxhttp.wrapper.converter.GsonConverter
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toAwaitResponse

/**
 * 排行榜
 */
class RankActivity : BaseActivity<RankActivityBinding>() {

    override val layoutId get() = R.layout.rank_activity

    /**
     * Data is loaded directly here through loadData, so no view model is supplied.
     */
    override val viewModel: BaseViewModel? = null

    override fun initView() {
        ImmersionBar.with(this, false).statusBarDarkFont(true).titleBar(binding.titleBar).init()

        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }
        })

        binding.rv.linear().setup {
            addType<RankModel> { R.layout.rank_item }
            onBind {
                val model = getModel<RankModel>()
                // Rank is the 1-based adapter position, so position 0 shows rank 1.
                model.px = layoutPosition + 1
                // px is read by the row's binding, which has already run: bind the row again.
                getBinding<RankItemBinding>().run { invalidateAll(); executePendingBindings() }

                // every fifth item shows a banner ad for non-VIP users
                val index = layoutPosition - headerCount - footerCount
                val flAd = findView<FrameLayout>(R.id.flAd)
                // Rows at index 4, 9, 14… satisfy (index + 1) % 5 == 0, so the 5th, 10th and 15th
                // rows carry an ad.
                if (!UserHelper.isVip && (index + 1) % 5 == 0) {
                    AdLoadUtils.loadBannerAd(this@RankActivity, flAd, "home_banner")
                    flAd.visibility = View.VISIBLE
                } else {
                    // Rows are recycled, so a view that showed an ad earlier must be hidden again
                    // here.
                    flAd.visibility = View.GONE
                }
            }

            onClick(R.id.item) {
                val model = getModel<RankModel>()
                BookActivity.start(this@RankActivity, model.id)
            }
        }
    }

    override fun observeLiveBus() {
        // A VIP change alters which rows show ads, so the whole list is reloaded from the first
        // page.
        LiveEventBus.get("vipState", Boolean::class.java).observe(this) {
            binding.page.refresh()
        }
    }

    override fun initData() {
        binding.page.onRefresh {
            lifecycleScope.launch {
                val data = loadData(index)
                // tryAwait yields null when the request fails, and the page layout is switched to
                // its error state.
                if (data == null) {
                    showError()
                    return@launch
                }
                // The lambda tells the layout whether another page may be requested.
                addData(data.models) { data.hasMore }
            }
        }.autoRefresh()
    }

    /**
     * Requests the given page without cache and maps its entries to RankModel. More pages exist
     * while index < total_page: index 2 of 3 gives true, index 3 gives false.
     */
    suspend fun loadData(index: Int): PageModel<RankModel>? {
        val data = RxHttp.postForm("/v1.story/popular")
            .setAssemblyEnabled(true)
            .setConverter(GsonConverter.create())
            .add("page", index)
            .setCacheMode(CacheMode.ONLY_NETWORK)
            .toAwaitResponse<StoryPopular>()
            .tryAwait()
        data ?: return null
        return PageModel(
            index < data.popular_list.total_page,
            data.popular_list.list_data.map { it.toRankModel() }
        )
    }

}
