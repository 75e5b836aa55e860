package com.orange.common.compose

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.blankj.utilcode.util.ActivityUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.lxj.xpopup.util.XPopupUtils
import com.orange.common.R
import com.orange.common.popup.PopupManage

/**
 * 自定义底部弹出 Compose 窗口基类，继承自 [BottomPopupView]。
 *
 * 该类用于快速构建基于 Jetpack Compose 的底部弹出窗口，并已集成常用生命周期、事件监听、Compose 内容设置等功能。
 *
 * 使用方式：
 *
 *     class MyBottomPopup(context: Context) : ComposeBottomPopup(context) {
 *
 *         @Composable
 *         override fun Content() {
 *             // Compose UI 内容
 *         }
 *
 *         /**
 *             * 初始化数据，如网络请求等
 *             */
 *         override fun initData() {
 *             // 初始化数据
 *         }
 *     }
 *
 * - 支持自定义参数（通过 [build] 方法配置 XPopup.Builder）。
 * - 支持添加底部弹窗关闭监听（通过 [doOnDismiss] 方法）。
 * - 支持多种生命周期回调监听（通过 [addListener] 方法）。
 *
 * 注意：
 * - 窗口内容需通过 Compose 在 [Content] 中提供。
 * - 底部弹窗支持生命周期感知，内容会在视图树生命周期销毁时自动销毁。
 *
 * @param context 传入的 Context，默认为当前顶部 Activity。
 */
abstract class ComposeBottomPopup(
    context: Context = ActivityUtils.getTopActivity()
) : BottomPopupView(context) {

    /**
     * Android Activity 的生命周期对象。
     */
    private lateinit var mLifecycle: Lifecycle

    /**
     * XPopup 的构建器，延迟初始化。
     */
    private val builder: XPopup.Builder by lazy { XPopup.Builder(null) }

    /**
     * PopupManage 管理类实例。
     */
    private var popupManage: PopupManage? = null

    init {
        // 仅当 context 为 FragmentActivity 时才可与生命周期交互
        if (context is FragmentActivity) {
            // mLifecycle stays unset for any other context, and initBuilder reads it, so the
            // context must be a FragmentActivity or construction fails.
            mLifecycle = context.lifecycle
        }
        // 初始化 XPopup 的默认参数
        initBuilder()
    }

    /**
     * 初始化 XPopup.Builder，配置默认行为并与当前视图绑定。
     */
    private fun initBuilder() {
        // Defaults: back press and outside touches do not dismiss, and width is capped at the app
        // width. Callers can override these through build.
        builder.apply(){
            dismissOnBackPressed(false)
            dismissOnTouchOutside(false)
            maxWidth(XPopupUtils.getAppWidth(context))
            // Binds this popup to the shared builder so show settings apply to this instance.
            asCustom(this@ComposeBottomPopup)
        }
        // Fails with an uninitialized-property error if the context was not a FragmentActivity.
        popupManage = PopupManage.getInstance(mLifecycle)
    }

    /**
     * 构建窗口，可通过回调在 [XPopup.Builder] 中配置参数。
     *
     * @param block XPopup.Builder 配置回调
     * @return 当前 Popup 实例
     */
    fun build(block: XPopup.Builder.() -> Unit): ComposeBottomPopup {
        // The lazy builder is shared across calls, so settings from each build call add to earlier
        // ones. asCustom re-binds this popup after the block runs.
        builder.apply(block).asCustom(this)
        return this
    }

    /**
     * 底部弹窗的布局资源 ID，默认为 `R.layout.compose_popup`。
     *
     * @return 布局资源 ID
     */
    override fun getImplLayoutId(): Int = R.layout.compose_popup

    /**
     * 窗口创建时的初始化回调。
     *
     * 主要用于设置 Compose 相关的生命周期和数据持有者，以及构建 Compose 视图。
     */
    override fun onCreate() {
        super.onCreate()
        // 设置 ViewTree LifecycleOwner，使 Compose 能感知窗口生命周期
        this.setViewTreeLifecycleOwner(this)

        // 设置 ViewTree SavedStateRegistryOwner，使 Compose 支持 SavedState
        // Composition follows the popup's own lifecycle, while saved state is held by the
        // activity. The cast fails for a context that is not a FragmentActivity.
        this.setViewTreeSavedStateRegistryOwner(context as FragmentActivity)

        // 查找并设置 ComposeView 的内容，传入 Compose 的 Content 方法
        findViewById<ComposeView>(R.id.composeView).apply {
            // This strategy needs the ViewTree owner set above. The composition is disposed when
            // the popup's lifecycle is destroyed, not on every window detach.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            // Content is set before initData, so state changed there is picked up by the UI.
            setContent { this@ComposeBottomPopup.Content() }
        }

        // 初始化数据
        initData()
    }

    /**
     * Compose 内容入口，由子类实现具体界面内容。
     *
     * 用于构建底部弹窗内实际展示的 Compose UI 内容。
     */
    @Composable
    abstract fun Content()

    /**
     * 初始化数据，可选重写。
     *
     * 在 [onCreate] 后自动调用，适用于加载数据、网络请求等场景。
     */
    open fun initData(){}

    /**
     * 添加底部弹窗关闭事件监听。
     *
     * 实际等同于 [addListener]，其它参数采用默认空实现。
     *
     * @param onDismiss 底部弹窗关闭时回调，参数为当前窗口实例。
     */
    fun doOnDismiss(onDismiss: (BasePopupView) -> Unit = {}) = addListener(onDismiss = onDismiss)

    /**
     * 添加多种底部弹窗生命周期监听器。
     *
     * 可分别监听创建、显示、消失等事件。
     *
     *
     * @param onCreate 底部弹窗创建时回调。
     * @param beforeShow 底部弹窗显示前回调。
     * @param onShow 底部弹窗显示后回调。
     * @param onDismiss 底部弹窗销毁后回调。
     * @param beforeDismiss 底部弹窗销毁前回调。
     * @param onBackPressed 弹窗返回按钮回调，返回 true 消耗事件（不关闭弹窗），
     *                      返回 false 不消耗事件（即关闭底部弹窗）。
     */
    fun addListener(
        onCreate: (BasePopupView) -> Unit = {},
        beforeShow: (BasePopupView) -> Unit = {},
        onShow: (BasePopupView) -> Unit = {},
        onDismiss: (BasePopupView) -> Unit = {},
        beforeDismiss: (BasePopupView) -> Unit = {},
        onBackPressed: (BasePopupView) -> Boolean = { false }
    ) = build {
        // Handlers the caller omits do nothing, and onBackPressed defaults to false.
        setPopupCallback(object : SimpleCallback() {
            override fun onCreated(popupView: BasePopupView) {
                onCreate(popupView)
            }

            // Inside these overrides, the bare names call the addListener parameters, because
            // locals win over the callback's own members. Renaming a parameter would make the call
            // recurse into the override itself.
            override fun beforeShow(popupView: BasePopupView) {
                beforeShow(popupView)
            }

            override fun onShow(popupView: BasePopupView) {
                onShow(popupView)
            }

            override fun onDismiss(popupView: BasePopupView) {
                onDismiss(popupView)
            }

            override fun beforeDismiss(popupView: BasePopupView) {
                beforeDismiss(popupView)
            }

            override fun onBackPressed(popupView: BasePopupView): Boolean {
                return onBackPressed(popupView)
            }
        })
    }
}
