/*
 * Base for bottom-sheet popups that binds a data-binding layout, configures an XPopup builder and
 * routes display through a PopupManage tied to the host activity's lifecycle. Construction sets
 * non-dismissable builder defaults and fetches the manager; callers then adjust it with build or
 * addListener before calling addShow. When XPopup creates the view, onCreate binds it and runs the
 * subclass's initView, and each finished dismissal hands control back to popupManage through
 * showNext.
 */
package com.orange.common.popup

import android.content.Context
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.setViewTreeLifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.lxj.xpopup.util.XPopupUtils

/**
 * When no context is passed, ActivityUtils supplies the current top activity.
 */
abstract class BaseBottomPopup<DB : ViewDataBinding>(context: Context = ActivityUtils.getTopActivity()) : BottomPopupView(context) {

    /**
     * Assigned only in onCreate, so reading it before the popup is created throws.
     */
    lateinit var binding: DB
        protected set

    protected abstract val layoutId: Int

    protected abstract fun initView()

    private val builder: XPopup.Builder by lazy { XPopup.Builder(null) }

    private lateinit var mLifecycle: Lifecycle

    init {
        // Only a FragmentActivity supplies mLifecycle; with any other context, reading it in
        // initBuilder throws because it is never assigned.
        if (context is FragmentActivity) mLifecycle = context.lifecycle
        initBuilder()
    }

    private fun initBuilder() {
        // These defaults run first on the shared builder, so settings from later build blocks
        // override them.
        builder.dismissOnBackPressed(false).dismissOnTouchOutside(false)
            .maxWidth(XPopupUtils.getAppWidth(context))
            .asCustom(this)
        popupManage = PopupManage.getInstance(mLifecycle)
    }

    private lateinit var popupManage: PopupManage

    override fun onCreate() {
        super.onCreate()
        // The double-bang throws if layoutId is not a data-binding layout.
        binding = DataBindingUtil.bind(popupImplView)!!
        // The popup itself acts as lifecycle owner, so bound LiveData follows the popup's
        // lifecycle.
        binding.lifecycleOwner = this
        binding.root.setViewTreeLifecycleOwner(this)
        initView()
    }

    override fun getImplLayoutId(): Int {
        return layoutId
    }

    /**
     * 配置弹窗类型
     */
    fun build(block: XPopup.Builder.() -> Unit): BaseBottomPopup<DB> {
        block(builder)
        // asCustom is applied again after the caller's block so this popup is re-registered with
        // the builder's updated settings.
        builder.asCustom(this)
        return this
    }

    /**
     * 配置弹窗消失监听
     */
    fun doOnDismiss(onDismiss: (BasePopupView) -> Unit = {}): BaseBottomPopup<DB> {
        return addListener(onDismiss = onDismiss)
    }

    fun addListener(
        onCreate: (BasePopupView) -> Unit = {},
        beforeShow: (BasePopupView) -> Unit = {},
        onShow: (BasePopupView) -> Unit = {},
        onDismiss: (BasePopupView) -> Unit = {},
        beforeDismiss: (BasePopupView) -> Unit = {},
        onBackPressed: (BasePopupView) -> Boolean = { false }
    ): BaseBottomPopup<DB> {
        // Hooks the caller leaves out default to no-ops, and the default onBackPressed returns
        // false.
        build { setPopupCallback(object : SimpleCallback() {
            override fun onCreated(popupView: BasePopupView) {
                onCreate(popupView)
            }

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
        }) }
        return this
    }

    fun addShow() {
        popupManage.addShow(this@BaseBottomPopup)
    }

    override fun dismiss() {
        // A popup that is not showing yet is removed from popupManage before the normal dismiss
        // runs.
        if (!isShow) popupManage.remove(this)
        super.dismiss()
    }

    override fun onDismiss() {
        super.onDismiss()
        // Runs after XPopup finishes dismissing, then asks popupManage to show the next popup.
        popupManage.showNext(this@BaseBottomPopup)
    }
}
