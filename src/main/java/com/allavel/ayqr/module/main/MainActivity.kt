/*
 * Hosts the app's three main tabs (home, bookshelf, my) in a `ViewPager2` driven by a bottom bar.
 * Every page change is broadcast as "mainIndex" on `LiveEventBus`, and a "HomePage" event jumps
 * back to the first tab. `initData` starts push, checks for updates, opens a channel book at most
 * once, and restores saved playback into `PlayerManager`.
 */
package com.allavel.ayqr.module.main

import android.graphics.Color
import androidx.activity.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orange.common.base.BaseActivity
import com.orange.common.ktx.pressBackTwiceToExitApp
import com.allavel.ayqr.App
import com.allavel.ayqr.R
import com.allavel.ayqr.constant.AppSetting
import com.allavel.ayqr.constant.KV
import com.allavel.ayqr.databinding.MainActivityBinding
import com.allavel.ayqr.helper.UpdateHelper
import com.allavel.ayqr.ktx.createBottomBar
import com.allavel.ayqr.model.BottomBarTabModel
import com.allavel.ayqr.module.book.BookActivity
import com.allavel.ayqr.module.bookshelf.BookshelfFragment
import com.allavel.ayqr.module.home.HomeFragment
import com.allavel.ayqr.module.my.MyFragment
import com.allavel.ayqr.module.player.PlayerManager

class MainActivity : BaseActivity<MainActivityBinding>() {

    override val layoutId get() = R.layout.main_activity

    override val viewModel by viewModels<MainViewModel>()

    /**
     * Built lazily on first use, so each tab fragment is created only once and then reused by the
     * adapter and the bottom bar.
     */
    private val tabs by lazy {
        val homeTab = BottomBarTabModel(
            title = "首页",
            iconNormal = R.drawable.public_nav_icon_home,
            iconChecked = R.drawable.public_nav_icon_home_current,
            textColorNormal = Color.parseColor("#78797A"),
            textColorChecked = Color.parseColor("#FE3453"),
            fragment = HomeFragment()
        )
        // `copy` keeps the home tab's normal and checked text colours, so all three tabs share one
        // colour pair.
        val bookshelfTab = homeTab.copy(
            title = "书架",
            iconNormal = R.drawable.public_nav_icon_bookshelf,
            iconChecked = R.drawable.public_nav_icon_bookshelf_current,
            fragment = BookshelfFragment()
        )
        val myTab = homeTab.copy(
            title = "我的",
            iconNormal = R.drawable.public_nav_icon_my,
            iconChecked = R.drawable.public_nav_icon_my_current,
            fragment = MyFragment()
        )
        listOf(homeTab, bookshelfTab, myTab)
    }

    override fun initView() {

        ImmersionBar.with(this, false).run {
            statusBarDarkFont(true)
            init()
        }

        pressBackTwiceToExitApp("再按一次退出奇热故事")

        // With three pages, a limit of 2 keeps every other page alive from any position, so
        // switching tabs does not rebuild them.
        binding.viewPager.offscreenPageLimit = 2
        // Swiping is off, so pages change only through the bottom bar or `setCurrentItem`.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = object : FragmentStateAdapter(this@MainActivity) {
            override fun getItemCount() = tabs.size
            override fun createFragment(position: Int) = tabs[position].fragment
        }

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                LiveEventBus.get<Int>("mainIndex").post(position)
            }
        })

        binding.bottomBar.createBottomBar(tabs, binding.viewPager)
    }

    override fun observeLiveBus() {
        LiveEventBus.get("HomePage", Int::class.javaObjectType).observe(this, {
            // The posted value is ignored, and the pager always jumps to page 0 without animation.
            binding.viewPager.setCurrentItem(0, false)
        })
    }

    override fun initData() {

        App.context.initJPush()
        UpdateHelper.check(this)

        // Runs only while `isChannelStart` is false and a positive channel book id exists; setting
        // the flag afterwards stops later `initData` calls from opening it again.
        if (!KV.isChannelStart && AppSetting.channelBookId > 0) {
            BookActivity.start(this, AppSetting.channelBookId, AppSetting.channelTopicId)
            KV.isChannelStart = true
        }

        KV.localPlayData?.let {
            // With no current book this returns from `initData` entirely, leaving `PlayerManager`
            // untouched.
            val currentBookModel = it.currentBookModel ?: return
            PlayerManager.mList = it.list
            PlayerManager.mBookId = it.bookId
            PlayerManager.mTopicId = it.topicId
            // Resumes from the saved position, falling back to 0L when no audio info was stored.
            PlayerManager.playMediaItem(currentBookModel, it.audioInfo?.currentPosition ?: 0L, false)
        }
    }
}
