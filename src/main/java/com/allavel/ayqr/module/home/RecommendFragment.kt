/*
 * Shows the home recommendation feed: a paged list whose first item is a header holding a
 * horizontal special strip and a three-row horizontal rank grid, followed by book items that may
 * carry a banner ad. Pages come from RecommendViewModel.loadData through the page refresh layout,
 * which appends each result. A "vipState" bus event reruns the refresh so ad visibility follows
 * VIP status. A date/time receiver is registered in initView and removed in onDestroyView, and
 * makes the header item at position 0 notify its change.
 */
package com.allavel.ayqr.module.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orange.common.base.BaseFragment
import com.allavel.ayqr.R
import com.allavel.ayqr.ad.AdLoadUtils
import com.allavel.ayqr.databinding.RecommendFragmentBinding
import com.allavel.ayqr.helper.UserHelper
import com.allavel.ayqr.model.BookModel
import com.allavel.ayqr.model.RankModel
import com.allavel.ayqr.model.RecommendHeaderModel
import com.allavel.ayqr.model.SpecialModel
import com.allavel.ayqr.module.book.BookActivity
import com.allavel.ayqr.module.rank.RankActivity
import com.allavel.ayqr.module.special.SpecialActivity
import kotlinx.coroutines.launch

class RecommendFragment : BaseFragment<RecommendFragmentBinding>() {

    /**
     * The viewModels() delegate scopes the view model to this fragment; the override below hands
     * the same instance to BaseFragment.
     */
    private val recommendViewModel: RecommendViewModel by viewModels()
    override val viewModel: RecommendViewModel get() {
        return recommendViewModel
    }

    override val layoutId: Int get() {
        return R.layout.recommend_fragment
    }

    override fun initView() {
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_DATE_CHANGED)
        filter.addAction(Intent.ACTION_TIME_CHANGED)
        // Paired with unregisterReceiver in onDestroyView; if context is null nothing is
        // registered here, and both sides must stay in step.
        context?.registerReceiver(dateChangedReceiver, filter)
        binding.rv.linear().setup {

            addType<RecommendHeaderModel>(R.layout.recommend_header)
            addType<BookModel>(R.layout.recommend_item)

            onCreate {
                // onCreate runs once per new view holder, so the nested adapters are set up once
                // and reused, while onBind below only swaps their models.
                if (itemViewType == R.layout.recommend_header) {
                    //特辑item
                    findView<RecyclerView>(R.id.specialRv).linear(RecyclerView.HORIZONTAL).setup {
                        addType<SpecialModel>(R.layout.recommend_special_item)
                        onClick(R.id.item) {
                            val model = getModel<SpecialModel>()
                            SpecialActivity.start(requireActivity(), model.id)
                        }
                    }
                    //排行榜item
                    findView<RecyclerView>(R.id.rankRv).grid(
                        spanCount = 3,
                        orientation = RecyclerView.HORIZONTAL
                    ).setup {
                        addType<RankModel>(R.layout.recommend_rank_item)
                        onClick(R.id.rankItem) {
                            val model = getModel<RankModel>()
                            BookActivity.start(requireActivity(), model.id)
                        }
                    }
                }
            }

            onBind {
                when (itemViewType) {
                    R.layout.recommend_header -> {
                        findView<RecyclerView>(R.id.specialRv).models =
                            getModel<RecommendHeaderModel>().specialList
                        findView<RecyclerView>(R.id.rankRv).models =
                            getModel<RecommendHeaderModel>().rankList
                    }
                    R.layout.recommend_item -> {
                        val flAdContainer = findView<FrameLayout>(R.id.flAd)
                        // layoutPosition counts the header as 0, so for non-VIP users the books at
                        // positions 5, 10, 15 show an ad, and the first book at 1 never does.
                        if (!UserHelper.isVip && layoutPosition % 5 == 0) {//每5个位置展示一次广告
                            AdLoadUtils.loadBannerAd(
                                requireActivity(),
                                flAdContainer,
                                "home_banner"
                            )
                            flAdContainer.visibility = View.VISIBLE
                        } else {
                            // Holders are recycled, so this branch must hide the container again
                            // or a holder that once showed an ad would keep it on other books.
                            flAdContainer.visibility = View.GONE
                        }
                    }
                }
            }

            //点击事件
            onClick(R.id.recommend) {//本周推荐
                // The recommend view sits in the header layout, so the bound model here is the
                // RecommendHeaderModel.
                val model = getModel<RecommendHeaderModel>()
                BookActivity.start(requireActivity(), model.id)
            }
            onClick(R.id.allRank) {//查看全部排行榜
                startActivity(
                    context?.let { context ->
                        Intent(context, RankActivity::class.java)
                    } ?: Intent()
                )
            }
            onClick(R.id.book) {//书籍item
                val model = getModel<BookModel>()
                // Unlike the rank and special clicks, book items also pass their topicId.
                BookActivity.start(requireActivity(), model.id, model.topicId)
            }
        }
    }

    override fun observeLiveBus() {
        LiveEventBus.get("vipState", Boolean::class.java)
            .observe(viewLifecycleOwner, Observer {
                // Reloads from the first page so items are rebound with the new VIP state and ads
                // shown or hidden.
                binding.page.refresh()
            })
    }

    override fun initData() {
        //分页加载
        binding.page.onRefresh {
            // Launched in the fragment's lifecycleScope, so the load is cancelled when the
            // fragment is destroyed.
            lifecycleScope.launch {
                // index is the page layout's current page; a null result from loadData adds
                // nothing for that page.
                viewModel.loadData(index)?.let {
                    addData(it.models) { it.hasMore }
                }
            }
        }.refresh()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        context?.unregisterReceiver(dateChangedReceiver)
    }

    /**
     * 监听日期/时间设置变化，刷新头部数据
     */
    private val dateChangedReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // getModelOrNull returns null when the list is empty or item 0 is not a header, so a
            // broadcast before the first load does nothing.
            binding.rv.bindingAdapter.getModelOrNull<RecommendHeaderModel>(0)?.notifyChange()
        }
    }

}
