/*
 * Wraps an XPopup position popup with data binding and hands its showing and closing to
 * PopupManage. Each constructor picks a lifecycle, then initBuilder applies fixed defaults, ties
 * the popup to that lifecycle and gets the PopupManage instance for it. build and addListener both
 * change the one shared builder and attach it to this popup again. The binding exists only from
 * onCreate on, and addShow, dismiss and onDismiss report to the manager so popups follow one
 * another.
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
import com.lxj.xpopup.core.PositionPopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.lxj.xpopup.util.XPopupUtils

abstract class BasePositionPopup<DB : ViewDataBinding> : PositionPopupView {
    protected lateinit var binding: DB
    /**
     * Built with a null context; this one instance is shared by initBuilder, build and
     * addListener, so settings add up over calls.
     */
    private val builder by lazy {
        XPopup.Builder(null)
    }
    private lateinit var popupManage: PopupManage
    private lateinit var mLifecycle: Lifecycle

    /**
     * Only a FragmentActivity context sets mLifecycle, which initBuilder reads straight after, so
     * the default top activity must be one.
     */
    constructor(context: Context = ActivityUtils.getTopActivity()) : super(context) {
        if (context is FragmentActivity) {
            mLifecycle = context.lifecycle
        }
        initBuilder()
    }

    /**
     * Uses the fragment's view lifecycle, so this must run after the fragment's view is created,
     * for example from onViewCreated.
     */
    constructor(fragment: Fragment) : super(fragment.requireContext()) {

        mLifecycle = fragment.viewLifecycleOwner.lifecycle

        initBuilder()
    }

    private fun initBuilder() {
        builder.run {
            // Back press and taps outside do not close the popup unless a caller turns them back
            // on through build.
            dismissOnBackPressed(false)
            dismissOnTouchOutside(false)
            maxWidth(XPopupUtils.getAppWidth(context))
            customHostLifecycle(mLifecycle)
            asCustom(this@BasePositionPopup)
        }
        popupManage = PopupManage.getInstance(mLifecycle)

    }

    override fun onCreate() {
        super.onCreate()
        // popupImplView is the view inflated from layoutId, which must be a data-binding layout
        // for bind to return non-null.
        binding = DataBindingUtil.bind(popupImplView)!!
        // The popup view is the lifecycle owner, so LiveData bound in the layout and views under
        // root follow the popup; initView runs after this so subclasses can use binding.
        binding.lifecycleOwner = this
        binding.root.setViewTreeLifecycleOwner(this)
        initView()

    }

    override fun getImplLayoutId(): Int {
        return layoutId
    }

    protected abstract val layoutId: Int

    /**
     * 初始化界面
     */
    protected abstract fun initView()

    /**
     * 设置弹窗属性
     */
    fun build(block: XPopup.Builder.() -> Unit): BasePositionPopup<DB> {
        block.invoke(builder)
        // Attaches the builder to this popup again after the block has changed it.
        builder.asCustom(this)
        return this
    }

    /**
     * 关闭监听
     */
    fun doOnDismiss(onDismiss: (BasePopupView) -> Unit = {}): BasePositionPopup<DB>{
        return addListener(onDismiss = onDismiss)
    }

    /**
     * 添加弹窗生命周期监听
     */
    fun addListener(
        onCreate: (BasePopupView) -> Unit = {},
        beforeShow: (BasePopupView) -> Unit = {},
        onShow: (BasePopupView) -> Unit = {},
        onDismiss: (BasePopupView) -> Unit = {},
        beforeDismiss: (BasePopupView) -> Unit = {},
        onBackPressed: (BasePopupView) -> Boolean = { false }
    ): BasePositionPopup<DB> {
        build {
            setPopupCallback(object : SimpleCallback() {
                override fun onCreated(popupView: BasePopupView) {
                    onCreate.invoke(popupView)
                }

                override fun beforeShow(popupView: BasePopupView) {
                    beforeShow.invoke(popupView)
                }

                override fun onShow(popupView: BasePopupView) {
                    onShow.invoke(popupView)
                }

                override fun onDismiss(popupView: BasePopupView) {
                    onDismiss.invoke(popupView)
                }

                override fun beforeDismiss(popupView: BasePopupView) {
                    beforeDismiss.invoke(popupView)
                }

                override fun onBackPressed(popupView: BasePopupView): Boolean {
                    return onBackPressed.invoke(popupView)
                }

            })

        }
        return this
    }

    /**
     * Hands the popup to PopupManage instead of showing it directly.
     */
    fun addShow(){
        popupManage.addShow(this)
    }

    override fun dismiss() {
        // A popup that is not showing is removed from PopupManage here; a showing one reaches
        // onDismiss instead.
        if (!isShow)
            popupManage.remove(this)
        super.dismiss()
    }

    override fun onDismiss() {
        super.onDismiss()
        // Once the close has finished, asks PopupManage to show the next popup, passing this one.
        popupManage.showNext(this)
    }

}
