/*
 * Shows the home screen as a ViewPager2 whose pages come from the classifys list, with an
 * indicator bound to the same pager. initView must run before initData, because the refresh
 * callback calls notifyDataSetChanged on viewPagerAdapter, a lateinit property that is set only in
 * initView. Each refresh replaces the list contents in place, then notifies the indicator and the
 * adapter.
 */
package com.allavel.ayqr.module.home

import android.content.Intent
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.orange.common.base.BaseFragment
import com.orange.common.ktx.onClick
import com.orange.common.ktx.statusBarsPadding
import com.allavel.ayqr.R
import com.allavel.ayqr.databinding.HomeFragmentBinding
import com.allavel.ayqr.ktx.createIndicator
import com.allavel.ayqr.model.ClassifyModel
import com.allavel.ayqr.module.bookshelf.BookHistoryActivity
import com.allavel.ayqr.module.search.SearchActivity
import kotlinx.coroutines.launch

class HomeFragment : BaseFragment<HomeFragmentBinding>() {

    override val layoutId: Int
        get() = R.layout.home_fragment

    override val viewModel: HomeViewModel by viewModels()

    /**
     * The list is cleared and refilled rather than reassigned, because the adapter reads it
     * through its closure on every call and the indicator was given this same list object.
     */
    private var classifys = mutableListOf<ClassifyModel>()

    lateinit var viewPagerAdapter: FragmentStateAdapter

    override fun initView() {
        binding.titleBar.statusBarsPadding()
        binding.search.onClick {
            startActivity(context?.let { Intent(it, SearchActivity::class.java) } ?: Intent())
        }
        binding.history.onClick {
            startActivity(context?.let { Intent(it, BookHistoryActivity::class.java) } ?: Intent())
        }
        binding.viewPager.apply {
            offscreenPageLimit = 1
            viewPagerAdapter = object : FragmentStateAdapter(this@HomeFragment) {
                // The page count follows the list, so the pager has no pages until the first
                // successful load.
                override fun getItemCount() = classifys.size

                // Returns the fragment instance stored in the model rather than building a new
                // one.
                override fun createFragment(position: Int) = classifys[position].fragment
            }
            adapter = viewPagerAdapter
            // Reflection reaches the pager's internal RecyclerView and multiplies its touch slop
            // by four, so 8 px becomes 32 px. If either field lookup fails, the stack trace is
            // printed and the default slop stays.
            try {
                val mRecyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
                mRecyclerViewField.isAccessible = true
                val mRecyclerView = mRecyclerViewField.get(binding.viewPager) as RecyclerView
                val mTouchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
                mTouchSlopField.isAccessible = true
                val touchSlop = mTouchSlopField.get(mRecyclerView) as Int
                //放大触摸阈值，降低横向滑动的灵敏度
                mTouchSlopField.set(mRecyclerView,touchSlop*4)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The indicator is built while the list is still empty.
        binding.indicator.createIndicator(classifys, vp = binding.viewPager)
       }

    override fun initData() {
        binding.state.onRefresh {
            // The load runs in the fragment's lifecycle scope. A null result keeps the old tabs
            // and skips showContent.
            lifecycleScope.launch {
                val data = viewModel.loadData()
                if (data != null) {
                    classifys.clear()
                    classifys.addAll(data)
                    binding.indicator.navigator.notifyDataSetChanged()
                    viewPagerAdapter.notifyDataSetChanged()//刷新adapter
                    showContent()
                }
            }
        }.showLoading()

    }


}
