package com.orange.common.compose

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import com.orange.common.base.BaseViewModel

/**
 * ComposeActivity 基类，继承自 AppCompatActivity。
 *
 * 该类用于快速构建基于 Jetpack Compose 的 Activity，要求子类提供 ViewModel，
 * 并自动处理 setContent、观察 LiveBus、初始化数据等基础流程。
 *
 * 使用方式：
 *
 * ```kotlin
 * class MyComposeActivity : ComposeActivity() {
 *     @Composable
 *     override fun Content() {
 *         // Compose UI 内容
 *     }
 *
 *     override val viewModel: BaseViewModel
 *         get() = myViewModel
 *
 *     override fun initData() {
 *         // 初始化数据，如网络请求等
 *     }
 * }
 * ```
 *
 * 注意：
 * - UI 内容需在 [Content] 方法中通过 Compose 构建。
 * - 建议每个 Activity 绑定独立 ViewModel 实例，并在 [viewModel] 属性中返回。
 */
abstract class ComposeActivity : AppCompatActivity() {

    /**
     * ViewModel 实例，子类需实现此属性。
     */
    protected abstract val viewModel: BaseViewModel?

    /**
     * super.onCreate must run first so the activity's lifecycle and saved state are restored
     * before content or observers are set up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The UI is installed before observers and initData run, so state those steps update is
        // already read by Content.
        setContent { Content() } // 设置 Compose 内容
        observeLiveBus()  // 观察 LiveBus 事件
        // onCreate runs again whenever the activity is recreated, such as on rotation, so initData
        // repeats unless the ViewModel already holds the data.
        initData()        // 初始化数据
    }

    /**
     * Compose UI 内容，必须由子类实现。
     *
     * 用于构建页面的 UI 结构。
     */
    @Composable
    abstract fun Content()

    /**
     * 观察 LiveBus，可选重写。
     *
     * 用于监听全局事件总线的消息，默认为空实现。
     * 子类可根据需要重写此方法，添加自定义的 LiveBus 观察逻辑。
     *
     * ```
     * override fun observeLiveBus() {
     *     super.observeLiveBus()
     *     // 在此添加自定义的 LiveBus 观察逻辑
     * }
     * ```
     */
    open fun observeLiveBus(){}

    /**
     * 初始化数据，必须由子类实现。
     *
     * 该方法在 Activity 创建后自动调用，适合用于加载数据、请求网络等。
     */
    abstract fun initData()

}
