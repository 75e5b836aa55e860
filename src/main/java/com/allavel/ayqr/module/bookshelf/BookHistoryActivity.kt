/*
 * Shows the user's reading records from the server as a paged list, opens a book when a row is
 * tapped, and updates that row's progress when the screen comes back. initData registers a refresh
 * handler that posts the page index and appends the mapped models. A tapped row's id is kept in
 * bookId so onResume can find that row again. The empty state offers a button that posts 0 on the
 * "HomePage" event bus channel and closes the screen.
 */
package com.allavel.ayqr.module.bookshelf

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orange.common.base.BaseActivity
import com.orange.common.base.BaseViewModel
import com.orange.common.ktx.onClick
import com.allavel.ayqr.R
import com.allavel.ayqr.data.ReadRecordData
import com.allavel.ayqr.databinding.BookHistoryActivityBinding
import com.allavel.ayqr.model.BookHistoryModel
import com.allavel.ayqr.module.book.BookActivity
import com.allavel.ayqr.module.book.BookManager
import com.allavel.ayqr.net.ktx.callPost
import com.allavel.ayqr.net.ktx.msg
import kotlinx.coroutines.launch

class BookHistoryActivity : BaseActivity<BookHistoryActivityBinding>() {

    override val layoutId get() = R.layout.book_history_activity

    override val viewModel: BaseViewModel? get() = null

    /**
     * -1 means no book has been opened from this list yet, so onResume skips the update.
     */
    var bookId: Int = -1

    override fun initView() {
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true)
            titleBar(binding.titleBar)
            init()
        }
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }
        })

        binding.rv.linear().setup {
            addType<BookHistoryModel>(R.layout.book_history_item)

            onClick(R.id.item) {
                val model = getModel<BookHistoryModel>()
                // Stored before BookActivity starts so the matching row can be refreshed on
                // return.
                bookId = model.id
                BookActivity.start(this@BookHistoryActivity, model.id)
            }
        }

        binding.page.onEmpty {
            findViewById<View>(R.id.goHome).onClick {
                LiveEventBus.get<Int>("HomePage").post(0)
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refresh the reading progress of the book opened from this list
        if (bookId != -1) {
            // Progress falls back to 0 when BookManager returns null for this book.
            binding.rv.models?.find { it is BookHistoryModel && it.id == bookId }?.let {
                (it as BookHistoryModel).progress = BookManager.getProgress(bookId) ?: 0
                it.notifyChange()
            }
        }
    }

    override fun initData() {
        // The trailing showLoading starts the first load through this handler.
        binding.page.onRefresh {

            lifecycleScope.launch {

                // A failed load ends the refresh and shows the error page on the first page.
                callPost<ReadRecordData>("/v1.library/read_record", mapOf("page" to index)) { showError(); Toaster.show(it.msg) }?.run {
                    addData(read_reacord_list.map {
                        it.toBookHistoryModel()
                    }) {
                        // More pages remain while index is below total_page: with total_page 3,
                        // index 2 allows another load and index 3 ends paging.
                        index < total_page
                    }
                }
            }
        }.showLoading()
    }
}
