/*
 * Runs a bookshelf screen with a horizontal recent-reading list and a vertical starred list, where
 * the starred list can enter an edit mode for picking and deleting several items. initData
 * registers the refresh callbacks: the page-level refresh reloads both lists and restarts
 * starsPage at page 1, and starsPage's own refresh loads later pages by its index. Edit mode lives
 * in the starsRv adapter's toggle; onToggle copies it into each item's editState and into
 * viewModel.editState, and onChecked keeps the delete label's count current. Each resume leaves
 * edit mode, and each resume after the first reloads the page.
 */
package com.allavel.ayqr.module.bookshelf

import android.content.Intent
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orange.common.base.BaseFragment
import com.orange.common.ktx.loadingLaunch
import com.orange.common.ktx.onClick
import com.allavel.ayqr.R
import com.allavel.ayqr.databinding.BookshelfFragmentBinding
import com.allavel.ayqr.ktx.needLogin
import com.allavel.ayqr.ktx.toastStyle
import com.allavel.ayqr.model.ShelfHistoryModel
import com.allavel.ayqr.model.ShelfStarsModel
import com.allavel.ayqr.module.book.BookActivity
import com.allavel.ayqr.module.search.SearchActivity
import com.allavel.ayqr.popup.TipsPopup
import kotlinx.coroutines.launch

class BookshelfFragment : BaseFragment<BookshelfFragmentBinding>() {

    override val layoutId: Int
        get() = R.layout.bookshelf_fragment
    override val viewModel: BookshelfViewModel by viewModels()

    /**
     * Empty marker type; the instance added as a footer in initView is drawn with the footer
     * layout registered for this type.
     */
    class ShelfFooterModel

    override fun initView() {
        ImmersionBar.with(this, false).run { statusBarDarkFont(true);titleBar(binding.titleBar);init() }
        binding.allHistory.onClick {
            startActivity(context?.let { Intent(it, BookHistoryActivity::class.java) } ?: Intent())
        }
        binding.search.onClick {
            startActivity(context?.let { Intent(it, SearchActivity::class.java) } ?: Intent())
        }
        // The first press enters edit mode. Later presses check every item, or, when all are
        // already checked, checkedReverse inverts the selection, which leaves none checked.
        binding.edit.onClick {
            if (binding.starsRv.bindingAdapter.toggleMode) {
                if (binding.starsRv.bindingAdapter.isCheckedAll()) {
                    binding.starsRv.bindingAdapter.checkedReverse()
                } else {
                    binding.starsRv.bindingAdapter.checkedAll()
                }
            } else {
                binding.starsRv.bindingAdapter.toggle(true)
            }
        }
        binding.delete.onClick {
            // With nothing checked, pressing delete does nothing and shows no popup.
            if (binding.starsRv.bindingAdapter.checkedCount > 0) {
                TipsPopup("删除提示", "删除后将不再保留阅读记录，是否继续删除?", "再想想",
                    "确认删除",
                    { it.dismiss() },
                    { popup ->
                        loadingLaunch {
                            // Only a non-null result closes the popup, leaves edit mode and
                            // reloads the page; on null the popup stays open and the selection is
                            // kept.
                            if (viewModel.delete(binding.starsRv.bindingAdapter.getCheckedModels()) != null) {
                                toastStyle("删除成功")
                                popup.dismiss()
                                binding.starsRv.bindingAdapter.toggle(false)
                                binding.state.refresh()
                            }
                        }
                    }).show()
            }
        }
        binding.editCancel.onClick {
            binding.starsRv.bindingAdapter.toggle(false)
        }
        binding.historyRv.linear(RecyclerView.HORIZONTAL).setup {
            addType<ShelfHistoryModel>(R.layout.bookshelf_history_item)
            onClick(R.id.item) {
                BookActivity.start(requireContext(), getModel<ShelfHistoryModel>().id)
            }
        }
        binding.historyState.onEmpty {
            findViewById<View>(R.id.goHome).onClick {
                LiveEventBus.get<Int>("HomePage").post(0)
            }
        }
        binding.starsRv.linear().setup {
            // Only the starred item layout is checkable, so the footer is never counted by
            // checkedCount or returned by getCheckedModels.
            setCheckableType(R.layout.bookshelf_stars_item)
            addType<ShelfStarsModel>(R.layout.bookshelf_stars_item)
            addType<ShelfFooterModel>(R.layout.bookshelf_stars_footer)
            onClick(R.id.starsFooter) {
                this@BookshelfFragment.needLogin {
                    LiveEventBus.get<Int>("HomePage").post(0)
                }
            }
            onClick(R.id.item) {
                // In edit mode a tap flips the item's check instead of opening the book.
                if (toggleMode) {
                    setChecked(layoutPosition, !getModel<ShelfStarsModel>().checked)
                } else {
                    BookActivity.start(requireContext(), getModel<ShelfStarsModel>().id)
                }
            }
            onChecked { position, checked, allChecked ->
                getModel<ShelfStarsModel>(position).run {
                    // The model's own checked flag is kept in step with the adapter so the bound
                    // item redraws; with 3 items checked the label reads 删除(3).
                    this.checked = checked
                    notifyChange()
                }
                binding.delete.text = "删除(${checkedCount})"
            }
            // Looks up the model at the position among headers, footers or models. For example,
            // with no headers and 5 models, position 5 maps to footers[0], a ShelfFooterModel, so
            // the cast yields null and the footer is skipped.
            onToggle { position, isEditMode, animate ->
                when {
                    isHeader(position) -> {
                        headers[position] as? ShelfStarsModel
                    }
                    isFooter(position) -> {
                        footers[position - headerCount - modelCount] as? ShelfStarsModel
                    }
                    else -> {
                        models?.getOrNull(position - headerCount) as? ShelfStarsModel
                    }
                }?.run {
                    editState=isEditMode
                    notifyChange()
                }
                // Only when animate is true does leaving edit mode clear every check; the label is
                // reset to zero and the new mode is published to the view model.
                if (animate) {
                    if (!isEditMode) {
                        checkedAll(false)
                    }
                    binding.delete.text = "删除(0)"
                    viewModel.editState.value = isEditMode
                }
            }
        }
        binding.starsRv.bindingAdapter.addFooter(ShelfFooterModel())
    }

    override fun onResumeFirst(isFirst: Boolean) {
        super.onResumeFirst(isFirst)
        // Edit mode is dropped on every resume, so a selection never survives leaving the screen.
        binding.starsRv.bindingAdapter.toggle(false)
        if (!isFirst) {
            binding.state.refresh()
        }
    }

    override fun initData() {
        binding.state.onRefresh {
            lifecycleScope.launch {
                viewModel.loadData()?.run {
                    if (historyData.isEmpty()) {
                        binding.historyState.showEmpty()
                    } else {
                        binding.historyRv.setModels(historyData)
                        binding.historyState.showContent()
                    }
                    // Paging restarts at page 1 so the next load-more in starsPage asks for the
                    // page after the one just shown.
                    binding.starsPage.index = 1
                    binding.starsPage.noMoreData = false
                    binding.starsPage.addData(starsData.models) { starsData.hasMore }
                    binding.starsPage.showContent()
                    showContent()
                }
            }
        }.showLoading()
        binding.starsPage.onRefresh {
            lifecycleScope.launch {
                // Passes starsPage's current index to load the next page of starred items; history
                // data from this call is not used.
                viewModel.loadData(index)?.run {
                    starsData?.run {
                        models.forEach {
                            // New items take the current edit mode, so rows loaded while editing
                            // show their edit state at once.
                            it.editState = binding.starsRv.bindingAdapter.toggleMode
                        }
                        // hasMore decides whether starsPage offers further load-more calls.
                        this@onRefresh.addData(models) { hasMore }
                    }
                }
            }
        }
    }

    override fun observeLiveBus() {
    }

}
