/*
 * Drives a search screen: typing asks the view model for suggestion keys, while Enter, a history
 * tag or a suggestion that does not open a book runs a full paged search into a separate result
 * list. initView sets up three lists: the default page with a history/hot header and book items,
 * the suggestion list, and the search results. initData binds the paging loads for the default
 * page and the results. The history header from the first default page is kept so later saves and
 * clears update it in place. editFlag must be set around any setText made from code, and bookId
 * lets onResume refresh the last opened book's progress.
 */
package com.allavel.ayqr.module.search

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.google.android.flexbox.FlexboxLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orange.common.base.BaseActivity
import com.orange.common.ktx.onClick
import com.orange.common.util.MMKVUtils
import com.allavel.ayqr.R
import com.allavel.ayqr.ad.AdLoadUtils
import com.allavel.ayqr.data.SearchKeyData
import com.allavel.ayqr.databinding.SearchActivityBinding
import com.allavel.ayqr.databinding.SearchHeaderBinding
import com.allavel.ayqr.helper.UserHelper
import com.allavel.ayqr.ktx.banInputSpace
import com.allavel.ayqr.model.SearchHeaderModel
import com.allavel.ayqr.model.SearchResultModel
import com.allavel.ayqr.model.SearchTagModel
import com.allavel.ayqr.model.SpecialItemModel
import com.allavel.ayqr.module.book.BookActivity
import com.allavel.ayqr.module.book.BookManager
import kotlinx.coroutines.launch

class SearchActivity : BaseActivity<SearchActivityBinding>() {
    override val viewModel: SearchViewModel by viewModels()
    private var historyHeader: SearchHeaderModel? = null
    /**
     * A value of -1 means no book has been opened from here, so onResume skips its progress
     * refresh.
     */
    var bookId = -1 // 刚刚阅读的小说id

    // Set while the text is changed from code so the text watcher ignores it
    private var editFlag = false

    override val layoutId: Int
        get() = R.layout.search_activity

    override fun initView() {
        ImmersionBar.with(this, false).statusBarDarkFont(true).titleBar(binding.titleBar).init()
        AdLoadUtils.loadBannerAd(this, binding.flAd, "look_banner")
        KeyboardUtils.showSoftInput(binding.edit)
        binding.cancel.onClick { finish() }
        binding.clear.onClick { binding.edit.setText("") }
        binding.edit.banInputSpace()
        binding.edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(text: CharSequence?, i: Int, i1: Int, i2: Int) {}
            // Empty text returns to the default page and hides the clear button; any other text
            // shows it and asks the view model for suggestions.
            override fun afterTextChanged(editable: Editable?) {
                if (editFlag) {
                    return
                }
                val key = editable.toString()
                if (StringUtils.isEmpty(key)) {
                    showDefaultUi()
                } else {
                    binding.clear.isVisible = true
                    viewModel.searchKey(key)
                }
            }
        })
        // Enter is consumed so it runs a search instead of reaching the field's default handling;
        // the search runs on the key's release only, not on both its press and release.
        binding.edit.setOnKeyListener { _, i, event ->
            if (i == KeyEvent.KEYCODE_ENTER) {
                if (event.action == KeyEvent.ACTION_UP) search(binding.edit.text.toString())
                true
            } else {
                false
            }
        }
        binding.rv.linear().setup {
            addType<SearchHeaderModel>(R.layout.search_header)
            addType<SpecialItemModel>(R.layout.book_item)

            onCreate {
                // Only header rows bind a SearchHeaderBinding, so the nested tag lists are
                // configured once per created header holder; the Flexbox layout lets tags wrap
                // across lines.
                getBindingOrNull<SearchHeaderBinding>()?.apply {
                    historyRv.layoutManager = FlexboxLayoutManager(context)
                    historyRv.setup {
                        addType<SearchTagModel>(R.layout.search_tag_item)
                        onClick(R.id.tag) {
                            // History tags go through searchTag, which may open a stored book; hot
                            // tags open their book by id directly.
                            searchTag(getModel<SearchTagModel>().title)
                        }
                    }

                    hotRv.layoutManager = FlexboxLayoutManager(context)
                    hotRv.setup {
                        addType<SearchTagModel>(R.layout.search_tag_item)
                        onClick(R.id.tag) {
                            BookActivity.start(this@SearchActivity, getModel<SearchTagModel>().id)
                        }
                    }
                }
            }

            // Clearing empties both the stored history and the header's list, then rebinds the
            // header.
            onClick(R.id.clear) {
                with(getModel<SearchHeaderModel>()) {
                    SearchManage.clear()
                    list = emptyList()
                    notifyChange()
                }
            }

            onClick(R.id.book) {
                BookActivity.start(this@SearchActivity, getModel<SpecialItemModel>().id)
            }
        }

        binding.searchKeyRv.linear().setup {
            addType<SearchKeyData>(R.layout.search_key_item)
            onClick(R.id.item) {
                with(getModel<SearchKeyData>()) {
                    // When showReadNow() is true, the suggestion opens its book, recording bookId
                    // and saving the name as history; otherwise its name fills the field and a
                    // full search runs.
                    if (showReadNow()) {
                        bookId = id
                        KeyboardUtils.hideSoftInput(binding.edit)
                        saveSearchHistory(name)
                        BookActivity.start(
                            this@SearchActivity,
                            id,
                            keyword = search_word.orEmpty()
                        )
                    } else {
                        // editFlag stays true during setText so the watcher skips the suggestion
                        // search, and it is reset so later typing works again.
                        editFlag = true
                        binding.edit.setText(name)
                        binding.edit.clearFocus()
                        editFlag = false
                        search(name)
                    }
                }
            }
        }

        binding.searchRv.linear().setup {
            addType<SearchResultModel>(R.layout.search_result_item)
            onClick(R.id.item) {
                // Kept so onResume can refresh this row's progress on return.
                bookId = getModel<SearchResultModel>().id
                BookActivity.start(this@SearchActivity, bookId, keyword = viewModel.keyword)
            }
        }
    }

    override fun observeLiveBus() {
        // Banner visibility follows UserHelper.isVip whenever "vipState" is posted; the posted
        // Boolean itself is not read.
        LiveEventBus.get<Boolean>("vipState").observe(this) { binding.flAd.isVisible = !UserHelper.isVip }
    }

    override fun initData() {
        binding.page.onRefresh {
            lifecycleScope.launch {
                // On page 1, a leading SearchHeaderModel is kept in historyHeader; hasMore then
                // decides whether paging continues.
                viewModel.loadData(index)?.apply {
                    if (index == 1 && models[0] is SearchHeaderModel) {
                        historyHeader = models[0] as SearchHeaderModel
                    }
                    addData(models) { hasMore }
                }
            }
        }.showLoading()

        binding.searchPage.onRefresh {
            lifecycleScope.launch {
                viewModel.search(index)?.apply {
                    addData(models) { hasMore }
                } ?: showError() // ends the refresh, so the next search can start one
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // On return from a book opened here, the matching result row re-reads its progress from
        // BookManager, using 0 when none is stored, and rebinds.
        if (bookId != -1) {
            binding.searchRv.models?.forEach { model ->
                (model as? SearchResultModel)?.let {
                    if (it.id == bookId) {
                        it.progress = BookManager.getProgress(bookId) ?: 0
                        it.notifyChange()
                    }
                }
            }
        }
    }

    private fun searchTag(key: String) {
        // The id is stored under "search_history_key" plus the tag text. An id above 0 opens that
        // book directly; otherwise the text goes into the field with the cursor at its end, and a
        // full search runs.
        val id = MMKVUtils.getInt("search_history_key$key")
        if (id > 0) {
            KeyboardUtils.hideSoftInput(binding.edit)
            BookActivity.start(this, id)
        } else {
            editFlag = true
            binding.edit.setText(key)
            binding.edit.setSelection(key.length)
            binding.clear.isVisible = true
            search(key)
            editFlag = false
        }
    }

    private fun search(keyword: String) {
        KeyboardUtils.hideSoftInput(binding.edit)
        // A keyword such as "   " returns to the default page without saving history.
        if (keyword.isBlank()) {
            showDefaultUi()
            return
        }
        saveSearchHistory(keyword)
        // autoRefresh fires the searchPage onRefresh block, which loads results through
        // viewModel.search(index).
        viewModel.showResult()
        binding.searchPage.autoRefresh()
    }

    private fun saveSearchHistory(key: String) {
        // The view model returns the updated history list. The header is only updated once the
        // first default page has set historyHeader.
        val list = viewModel.saveSearchHistory(key)
        historyHeader?.apply {
            this.list = list
            notifyChange()
        }
    }

    private fun showDefaultUi() {
        historyHeader?.apply {
            // Hides the header's empty state and clears any search results before the default page
            // is shown again.
            showEmpty = false
            notifyChange()
        }
        viewModel.clearSearchResult()
        binding.clear.isGone = true
    }
}
