/*
 * Shows a paged list of books for one category id taken from the fragment arguments. The page
 * layout's refresh callback asks OtherViewModel for a page by that id and page index, then appends
 * the result. Tapping a row opens BookActivity, and some rows carry a banner ad. A "vipState" bus
 * event re-runs the refresh so the ad slots are re-evaluated.
 */
package com.allavel.ayqr.module.home

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orange.common.base.BaseFragment
import com.orange.common.ktx.bundle
import com.orange.common.ktx.withArguments
import com.allavel.ayqr.R
import com.allavel.ayqr.ad.AdLoadUtils
import com.allavel.ayqr.databinding.OtherFragmentBinding
import com.allavel.ayqr.helper.UserHelper
import com.allavel.ayqr.model.BookModel
import com.allavel.ayqr.module.book.BookActivity
import kotlinx.coroutines.launch

class OtherFragment : BaseFragment<OtherFragmentBinding>() {
    override val viewModel: OtherViewModel by viewModels()
    private val typeId: Int by bundle()

    companion object {
        fun create(id: Int) = OtherFragment().withArguments("typeId" to id)
    }

    override val layoutId get() = R.layout.other_fragment

    override fun initView() {
        binding.rv.linear().setup {
            addType<BookModel>(R.layout.recommend_item)
            onBind {
                val layout = findView<FrameLayout>(R.id.flAd)
                // Non-VIP users get a banner ad on every fifth item
                if (!UserHelper.isVip && (layoutPosition + 1) % 5 == 0) {
                    AdLoadUtils.loadBannerAd(requireActivity(), layout, "home_banner")
                    layout.visibility = View.VISIBLE
                } else {
                    // Rows are recycled, so a row that once showed an ad must be hidden again.
                    layout.visibility = View.GONE
                }
            }
            onClick(R.id.book) {
                val model = getModel<BookModel>()
                BookActivity.start(requireActivity(), model.id, model.topicId)
            }
        }
    }

    override fun observeLiveBus() {
        LiveEventBus.get("vipState", Boolean::class.java).observe(viewLifecycleOwner) {
            binding.page.refresh()
        }
    }

    override fun initData() {
        // The handler is registered first, then refresh() starts the first load at once.
        binding.page.onRefresh {
            lifecycleScope.launch {
                // A null result adds nothing, and hasMore tells the page whether another load is
                // offered.
                viewModel.loadData(typeId, index)?.let {
                    addData(it.models) { it.hasMore }
                }
            }
        }.refresh()
    }
}
