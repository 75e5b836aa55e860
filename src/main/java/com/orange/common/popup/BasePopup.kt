/*
 * Provides an abstract centered XPopup dialog whose layout is bound with data binding and whose
 * showing is routed through a PopupManage obtained for a host lifecycle. Each constructor records
 * that lifecycle, then initBuilder configures an XPopup.Builder with it and fetches the
 * PopupManage instance. Callers chain build, addListener or doOnDismiss, then call addShow. On
 * dismissal the popup either removes itself or asks PopupManage for the next one.
 */
package com.orange.common.popup

import android.content.Context
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.setViewTreeLifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

/*
* base popup view
* */
abstract class BasePopup<DB : ViewDataBinding> : CenterPopupView {

    private lateinit var popupManage: PopupManage

    private lateinit var mLifecycle: Lifecycle

    protected lateinit var binding: DB

    /**
     * Created on first access, which happens inside initBuilder during construction, so it uses
     * the top activity at that moment rather than the popup's own context.
     */
    private val builder: XPopup.Builder by lazy {
        XPopup.Builder(ActivityUtils.getTopActivity())
    }

    constructor(context: Context = ActivityUtils.getTopActivity()) : super(context) {
        // Only a FragmentActivity host supplies a lifecycle here
        if (context is FragmentActivity) {
            mLifecycle = context.lifecycle
        }
        initBuilder()
    }

    constructor(fragment: Fragment) : super(fragment.requireContext()) {
        mLifecycle = fragment.viewLifecycleOwner.lifecycle
        initBuilder()
    }

    /**
     * Reads mLifecycle, so each constructor sets it before calling this; back press and outside
     * touch are off unless a later build block changes them.
     */
    private fun initBuilder() {
        builder.apply {
            dismissOnBackPressed(false)
            dismissOnTouchOutside(false)
            maxWidth(XPopupUtils.getAppWidth(context))
            customHostLifecycle(mLifecycle)
            asCustom(this@BasePopup)
        }

        popupManage = PopupManage.getInstance(mLifecycle)
    }

    override fun onCreate() {
        super.onCreate()
        // The non-null assertion throws if layoutId is not a data binding layout.
        binding = DataBindingUtil.bind<DB>(popupImplView)!!
        binding.lifecycleOwner = this
        binding.root.setViewTreeLifecycleOwner(this)
        initView()
    }

    fun build(block: XPopup.Builder.() -> Unit): BasePopup<DB> {
        builder.apply {
            block()
            // Re-attaches this popup after the block so the changed builder settings apply to it.
            asCustom(this@BasePopup)
        }
        return this
    }

    override fun getImplLayoutId() = layoutId

    protected abstract fun initView()

    protected abstract val layoutId: Int

    fun doOnDismiss(onDismiss: (BasePopupView) -> Unit = {}): BasePopup<DB> {
        return addListener(onDismiss = onDismiss)
    }

    fun addListener(
        onCreate: (BasePopupView) -> Unit = {},
        beforeShow: (BasePopupView) -> Unit = {},
        onShow: (BasePopupView) -> Unit = {},
        onDismiss: (BasePopupView) -> Unit = {},
        beforeDismiss: (BasePopupView) -> Unit = {},
        onBackPressed: (BasePopupView) -> Boolean = { false }
    ): BasePopup<DB> {
        return this.build {
            listener(onCreate, beforeShow, onShow, onDismiss, beforeDismiss, onBackPressed)
        }
    }

    fun addShow() {
        popupManage.addShow(this)
    }

    override fun dismiss() {
        // A popup that is not showing leaves PopupManage here; a showing one is handled in
        // onDismiss instead.
        if (!isShow) popupManage.remove(this)
        super.dismiss()
    }

    override fun onDismiss() {
        super.onDismiss()
        popupManage.showNext(this)
    }
}
