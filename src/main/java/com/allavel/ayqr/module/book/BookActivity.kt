/*
 * Shows books as pages of a ViewPager2, each page a BookFragment held in the shared fragments list
 * that backs the adapter. initData loads the first book through the view model, and addFragment
 * either turns a topic's story list into every page at once and jumps to the requested book, or
 * appends the book plus its next one; later "loadNext" bus events append more pages. Selecting a
 * page tells its neighbours to hide their header or next parts and the current page to show both.
 * "bookState" events update the like icon and catalogue button for the current page only.
 * viewPageAdapter is created in initView, and every list change runs inside a pager post.
 */
package com.allavel.ayqr.module.book

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orange.common.base.BaseActivity
import com.orange.common.ktx.bundle
import com.orange.common.ktx.clearTop
import com.orange.common.ktx.newTask
import com.orange.common.ktx.onClick
import com.orange.common.ktx.singleTop
import com.orange.common.ktx.withArguments
import com.allavel.ayqr.R
import com.allavel.ayqr.constant.KV
import com.allavel.ayqr.data.TopicData
import com.allavel.ayqr.databinding.BookActivityBinding
import com.allavel.ayqr.helper.UserHelper
import com.allavel.ayqr.ktx.needLogin
import com.allavel.ayqr.model.BookDetailModel
import com.allavel.ayqr.module.main.MainActivity
import com.allavel.ayqr.module.player.FloatControl
import com.allavel.ayqr.popup.CataloguePopup
import com.allavel.ayqr.popup.PrivacyAgreementPopup
import com.allavel.ayqr.popup.ReadVipContentTipsPopup
import com.allavel.ayqr.popup.SharePopup
import com.allavel.ayqr.popup.TipsPopup
import com.allavel.ayqr.util.AnimationUtils
import kotlinx.coroutines.launch

class BookActivity : BaseActivity<BookActivityBinding>() {
    override val layoutId: Int = R.layout.book_activity
    override val viewModel: BookViewModel by viewModels()

    /**
     * Ordered pages backing the adapter; entries are only appended, so an index here equals a
     * pager position.
     */
    internal val fragments = mutableListOf<BookFragment>()
    internal val bookId: Int by bundle(defValue = 0)
    internal val topicId: Int by bundle(defValue = 0)
    internal val keyword: String by bundle(defValue = "")

    private lateinit var viewPageAdapter: FragmentStateAdapter
    /**
     * When true, back goes to MainActivity (after the privacy check) instead of the normal back
     * path.
     */
    private val backMain: Boolean by bundle(defValue = false)

    /**
     * Reached when startSingle reuses this instance; an intent for the same book id is ignored,
     * otherwise start is called with the new ids and keyword and backMain left at their defaults.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.extras?.let {
            val bookId = it.getInt("bookId")
            val topicId = it.getInt("topicId")
            if (bookId != this.bookId) {
                start(this, bookId, topicId)
            }
        }
    }

    override fun initView() {
        // FLAG_SECURE keeps the window content out of screenshots and non-secure displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        ImmersionBar.with(this, false).statusBarDarkFont(true).titleBar(binding.topBar).init()

        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                onBackPressed()
            }
        })

        binding.catalogue.onClick {
            mTopicData?.let {
                val popup = CataloguePopup(
                    it,
                    binding.viewPager.currentItem
                ) {
                    // The popup hands back a book id, which is mapped to a page index; ids with no
                    // page are ignored.
                    val position =
                        fragments.indexOfFirst { fragment -> fragment.bookId == it }
                    if (position != -1) {
                        binding.viewPager.setCurrentItem(
                            position,
                            false
                        )
                    }
                }
                popup.show()
            }
        }

        binding.like.onClick {
            showPrivacyAgreementPopup {
                // Adding to the library runs only after privacy consent and then login, and acts
                // on the page currently shown.
                needLogin {
                    fragments[binding.viewPager.currentItem].addLibrary()
                }
            }
        }

        binding.share.onClick {
            SharePopup().show()
        }

        binding.viewPager.run {
            // Keeps one page on each side of the current one alive.
            offscreenPageLimit = 1
            viewPageAdapter = object : FragmentStateAdapter(this@BookActivity) {
                override fun getItemCount(): Int = fragments.size
                // Returns the prebuilt instance from the list rather than creating one, so pages
                // keep the arguments given in BookFragment.create.
                override fun createFragment(position: Int): BookFragment = fragments[position]
            }
            adapter = viewPageAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Example: selecting position 2 hides the next part of page 1 and the header
                    // of page 3, and shows both on page 2; the bounds checks skip missing
                    // neighbours at either end.
                    val positionUp = position - 1
                    val positionDown = position + 1
                    LogUtils.d("onPageSelected: position=$position up=$positionUp down=$positionDown ")
                    if (positionUp >= 0) fragments[positionUp].hideNext()
                    if (positionDown < fragments.size) fragments[positionDown].hideHeader()
                    fragments[position].showHeaderAndNext()
                    showOrHideTitleBar(true)
                    count++
                }

                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    when (state) {
                        // The like and catalogue buttons index fragments by currentItem, so they
                        // are disabled while a drag or settle is in progress.
                        ViewPager2.SCROLL_STATE_IDLE -> {
                            binding.like.isEnabled = true
                            binding.catalogue.isEnabled = true
                        }

                        else -> {
                            binding.like.isEnabled = false
                            binding.catalogue.isEnabled = false
                        }
                    }
                    // While settling, swipes are blocked for 500 ms so a new drag cannot start
                    // mid-snap.
                    if (state == ViewPager2.SCROLL_STATE_SETTLING) {
                        binding.viewPager.isUserInputEnabled = false
                        binding.viewPager.postDelayed({
                            binding.viewPager.isUserInputEnabled = true
                        }, 500)
                    }
                }
            })
        }
    }

    override fun observeLiveBus() {
        // Whenever user data changes, swiping between pages is enabled only for VIP users.
        UserHelper.userLiveData.observe(this) {
            binding.viewPager.isUserInputEnabled = UserHelper.isVip
        }

        // The boxed Integer class is the bus event type; a null id adds nothing.
        LiveEventBus.get("loadNext", Int::class.javaObjectType).observe(this) {
            it?.let {
                addFragment(
                    BookFragment.create(it)
                )
            }
        }

        LiveEventBus.get("bookState", BookDetailModel::class.java).observe(this) {
            // Events from neighbouring pages are dropped: only a model whose id matches an
            // attached current page updates the view model and buttons.
            val fragment = fragments[binding.viewPager.currentItem]
            if (!fragment.isAdded) return@observe
            if (it.id != fragment.bookId) return@observe
            viewModel.model.value = it
            updateLikeSate(it.likeState)
            // The catalogue button is shown only when the book belongs to the loaded topic.
            mTopicData?.story_list?.run {
                if (this.any { story -> story.id == it.id }) {
                    binding.catalogue.visibility = View.VISIBLE
                }
            }
        }

        LiveEventBus.get("bookBarState", Boolean::class.javaObjectType).observe(this) {
            showOrHideTitleBar(it)
        }
    }


    private fun showOrHideTitleBar(show: Boolean) {
        // Acts only on a real change of state; DebouncingUtils.isValid rejects a second toggle of
        // the same view within 300 ms. topInfo is shown exactly when the title bar is hidden, and
        // the floating player follows the title bar.
        if (show != (binding.titleBar.visibility == View.VISIBLE)) {
            if (DebouncingUtils.isValid(binding.titleBar, 300)) {
                AnimationUtils.showHide(binding.titleBar, show)
                binding.topInfo.visibility = when (show) {
                    true -> View.GONE
                    else -> View.VISIBLE
                }
                FloatControl.isShow(show)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Makes the floating player visible again when this screen is gone.
        FloatControl.isShow(true)
    }

    override fun onBackPressed() {
        if (backMain) {
            showPrivacyAgreementPopup {
                val intent = Intent(this, MainActivity::class.java).apply {
                    if (this@BookActivity !is Activity) {
                        this.newTask()
                    }
                }
                startActivity(intent)
                finish()
            }
        } else {
            // If the current page asks to prompt about the library, Cancel closes the popup and
            // leaves, while Confirm requires login and adds to the library without leaving.
            if (fragments.size > 0) {
                val fragment = fragments[binding.viewPager.currentItem]
                if (fragment.tipsAddLibrary) {
                    val popup = TipsPopup(
                        "加入到喜欢", "加入喜欢后，可在书架内查找与阅读", "取消", "确定", {
                            it.dismiss()
                            super.onBackPressed()
                        }, {
                            fragment.needLogin {
                                it.dismiss()
                                fragment.addLibrary()
                            }
                        })
                    popup.show()
                } else {
                    super.onBackPressed()
                }
            } else {
                super.onBackPressed()
            }
        }
    }

    private fun showPrivacyAgreementPopup(loadSucceed: () -> Unit) {
        // With consent already stored in KV, loadSucceed runs at once; otherwise the popup runs it
        // later, and repeat taps within 500 ms open no second popup.
        val alreadyAuthorized = KV.isAccredit
        if (alreadyAuthorized) {
            loadSucceed()
        } else {
            if (DebouncingUtils.isValid(binding.root, 500)) {
                PrivacyAgreementPopup.show(this, loadSucceed)
            }
        }
    }

    /**
     * Shows the joined or add icon and makes the like button visible, since it first appears only
     * once a matching book state arrives.
     */
    private fun updateLikeSate(likeState: Boolean) {
        val res = when (likeState) {
            true -> R.drawable.public_icon_joined_bookshelf
            else -> R.drawable.public_icon_add_bookshelf
        }
        binding.like.setImageResource(res)
        binding.like.visibility = View.VISIBLE
    }

    override fun initData() {
        // Registers the loader on the state view, and refresh() at the end runs it at once; a null
        // model shows the error state.
        binding.state.onRefresh {
            lifecycleScope.launch {
                val model = viewModel.loadData(bookId, topicId, keyword)
                if (null == model) {
                    showError()
                } else {
                    addFragment(model)
                    showContent()
                    // VIP users whose book was not unlocked by an ad get a tips popup 500 ms after
                    // the content shows.
                    if (UserHelper.isVip && !model.isAdUnlock) {
                        binding.root.postDelayed({
                            val popup = ReadVipContentTipsPopup()
                            popup.show()
                        }, 500)
                    }
                }
            }
        }.refresh()
    }


    /**
     * Set from the first model that carries topic data; once set, later models take the
     * single-book branch of addFragment.
     */
    private var mTopicData: TopicData? = null

    private fun addFragment(model: BookDetailModel) {
        // Example: stories [a, b, c] with bookId equal to b's id gives three pages, the last
        // flagged as last, and jumps to position 1. If bookId is not in the list, no page is added
        // even though mTopicData is now set.
        if (model.topicData != null && mTopicData == null) {
            mTopicData = model.topicData
            mTopicData?.let {
                val stories = it.story_list!!
                val fragments = stories.mapIndexed { index, story ->
                    BookFragment.create(
                        story.id,
                        topicId,
                        index == stories.size - 1
                    )
                }
                val position = stories.indexOfFirst { story -> story.id == bookId }
                if (position != -1) {
                    addFragment(fragments, position)
                    binding.catalogue.visibility = View.VISIBLE
                }
            }
        } else {
            // Without topic data, the book gets a page and its next book, if any, is preloaded as
            // a page built from its id alone.
            addFragment(BookFragment.create(model))
            model.next?.let {
                addFragment(BookFragment.create(it.id))
            }
        }
    }

    private fun addFragment(fragment: BookFragment) {
        addFragment(listOf(fragment))
    }

    private fun addFragment(list: List<BookFragment>, position: Int = 0) {
        // Example: with 3 pages and 2 appended, size becomes 5 and the insert is reported as
        // starting at 3 with count 2.
        binding.viewPager.post {
            fragments.addAll(list)
            viewPageAdapter.notifyItemRangeInserted(fragments.size - list.size, list.size)
            // A position of 0 leaves the current item as it is.
            if (position > 0) {
                binding.viewPager.setCurrentItem(position, false)
            }
        }
    }

    companion object {
        /**
         * Shared by all instances and incremented on each page selection; nothing in this class
         * resets it.
         */
        var count = 0
        fun start(
            context: Context,
            bookId: Int,
            topicId: Int = 0,
            keyword: String = "",
            backMain: Boolean = false
        ) {
            // Extra keys match the names read by the bundle delegates above.
            val intent = Intent(context, BookActivity::class.java).withArguments(
                "bookId" to bookId,
                "topicId" to topicId,
                "keyword" to keyword,
                "backMain" to backMain
            ).apply {
                // Android requires a new-task flag when an activity is started from a non-Activity
                // context.
                if (context !is Activity) {
                    this.newTask()
                }
            }
            context.startActivity(intent)
        }

        /**
         * clearTop with singleTop reuses an existing instance on top of the stack, so the ids
         * arrive through onNewIntent; keyword and backMain are not passed.
         */
        fun startSingle(context: Context, bookId: Int, topicId: Int = 0) {
            context.startActivity(
                Intent(context, BookActivity::class.java)
                    .withArguments(
                        "bookId" to bookId,
                        "topicId" to topicId,
                    ).clearTop()
                    .singleTop()
            )
        }
    }
}
