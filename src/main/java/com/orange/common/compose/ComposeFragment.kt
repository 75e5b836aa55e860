package com.orange.common.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.orange.common.base.BaseViewModel

/**
 * ComposeFragment 基类，继承自 Fragment。
 *
 * 该类用于快速构建基于 Jetpack Compose 的 Fragment，要求子类提供 ViewModel，
 * 并自动处理 Compose View 的创建和生命周期管理。
 *
 * 使用方式：
 *
 * ```
 * class MyComposeFragment : ComposeFragment() {
 *     @Composable
 *     override fun Content() {
 *         // Compose UI 内容
 *     }
 *
 *     override fun observeLiveBus() {
 *         // 观察 LiveBus 事件
 *     }
 *
 *     override fun initData() {
 *         // 初始化数据，如网络请求等
 *     }
 * }
 * ```
 *
 * 注意：
 * - 仅在 onResume 时触发 [onResumeFirst] 回调。
 * - UI 内容需在 [Content] 方法中通过 Compose 构建。
 */
abstract class ComposeFragment : Fragment() {

    /**
     * 标记 Fragment 首次加载，用于区分初次和后续 resume。
     */
    private var firstLoad = true

    /**
     * ViewModel 实例，子类需实现此属性。
     */
    protected abstract val viewModel: BaseViewModel?

    /**
     * 创建 ComposeView，并设置 Compose 内容为 [Content] 方法返回的 UI。
     *
     * @param inflater Fragment 的 LayoutInflater
     * @param container 父容器 ViewGroup
     * @param savedInstanceState 保存的实例状态
     * @return Compose UI 的根视图
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // A fragment's view tree owner is its view lifecycle, so the composition is disposed in
        // onDestroyView and rebuilt with the next view, for example on return from the back stack.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent { this@ComposeFragment.Content() }
    }

    /**
     * View 创建完成后回调，用于观察 LiveBus 和初始化数据。
     *
     * @param view Compose View
     * @param savedInstanceState 保存的实例状态
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeLiveBus()
        // Both run every time the view is recreated, not once per fragment instance.
        initData()
    }

    /**
     * Fragment 可见时回调。每次 resume 都触发 [onResumeFirst]，并告知是否为首次。
     */
    override fun onResume() {
        super.onResume()
        // firstLoad belongs to this instance and is not saved, so a recreated fragment reports
        // true again. It is cleared after the call so that only the first resume sees true.
        onResumeFirst(firstLoad)
        firstLoad = false
    }

    /**
     * Compose UI 内容，由子类实现。
     *
     * 用于构建 Fragment 对应的 UI 界面。
     */
    @Composable
    abstract fun Content()

    /**
     * 观察 LiveBus，可选重写。
     *
     * 用于监听全局事件总线的消息，默认为空实现。
     * 子类可根据需要重写此方法，添加自定义的 LiveBus 观察逻辑。
     *
     */
    open fun observeLiveBus(){}

    /**
     * Fragment 每次 resume 时回调。
     *
     * 可用于首次加载时的初始化操作。
     *
     * @param first 是否为首次加载（true 表示首次）
     */
    protected open fun onResumeFirst(first:Boolean){}

    /**
     * 初始化数据，必须由子类实现。
     *
     * 该方法在 Fragment 创建后自动调用，适合用于加载数据、请求网络等。
     */
    abstract fun initData()
}
