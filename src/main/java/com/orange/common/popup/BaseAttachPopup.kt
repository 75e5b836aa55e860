/*
 * Base class for XPopup attach popups with a data-bound layout. Construction reads the activity
 * lifecycle, sets up a builder that ignores back presses and outside touches with width capped at
 * the app width, and gets a PopupManage for that lifecycle. Callers chain build or addListener,
 * then addShow hands the popup to PopupManage. onCreate binds the layout from layoutId and calls
 * initView, and a finished dismissal asks the manager for the next popup.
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
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.lxj.xpopup.util.XPopupUtils

abstract class BaseAttachPopup<DB : ViewDataBinding>(
    context: Context = ActivityUtils.getTopActivity(),
) : AttachPopupView(context) {
    protected lateinit var binding: DB
    private lateinit var popupManage: PopupManage

    /**
     * Built with a null context; initBuilder, build and addListener all apply their settings to
     * this one builder and bind it to this popup again with asCustom.
     */
    private val builder by lazy {
        XPopup.Builder(null)
    }

    private lateinit var mLifecycle: Lifecycle

    /**
     * The context must be a FragmentActivity, or mLifecycle stays unset and initBuilder throws on
     * reading it.
     */
    init {
        if (context is FragmentActivity) {
            this@BaseAttachPopup.mLifecycle = context.lifecycle
        }
        initBuilder()
    }

    private fun initBuilder() {
        builder.apply {
            dismissOnBackPressed(false)
            dismissOnTouchOutside(false)
            maxWidth(XPopupUtils.getAppWidth(context))
            asCustom(this@BaseAttachPopup)
        }
        popupManage = PopupManage.getInstance(mLifecycle)
    }

    override fun onCreate() {
        super.onCreate()
        // The binding exists only from here on, so subclasses must not read binding before
        // initView runs.
        binding = DataBindingUtil.bind<DB>(popupImplView)!!
        // The popup itself is the lifecycle owner, so LiveData used in the layout follows the
        // popup's lifecycle.
        binding.lifecycleOwner = this
        binding.root.setViewTreeLifecycleOwner(this)
        initView()
    }

    override fun getImplLayoutId(): Int {
        return layoutId
    }

    /**
     * 弹窗布局的资源 id
     */
    protected abstract val layoutId: Int

    protected abstract fun initView()

    fun build(block: XPopup.Builder.() -> Unit): BaseAttachPopup<DB> {
        builder.apply(block).asCustom(this)
        return this
    }

    fun doOnDismiss(onDismiss: (BasePopupView) -> Unit = {}): BaseAttachPopup<DB> {
        return addListener(onDismiss = onDismiss)
    }

    fun addListener(
        onCreate: (BasePopupView) -> Unit = {},
        beforeShow: (BasePopupView) -> Unit = {},
        onShow: (BasePopupView) -> Unit = {},
        onDismiss: (BasePopupView) -> Unit = {},
        beforeDismiss: (BasePopupView) -> Unit = {},
        onBackPressed: (BasePopupView) -> Boolean = { false },
    ): BaseAttachPopup<DB> {
        // Hooks that are left out keep their no-op defaults, and onBackPressed returns false
        // unless one is given.
        return build {
            setPopupCallback(object : SimpleCallback() {
                override fun onCreated(popupView: BasePopupView) = onCreate(popupView)
                override fun beforeShow(popupView: BasePopupView) = beforeShow(popupView)
                override fun onShow(popupView: BasePopupView) = onShow(popupView)
                override fun onDismiss(popupView: BasePopupView) = onDismiss(popupView)
                override fun beforeDismiss(popupView: BasePopupView) = beforeDismiss(popupView)
                override fun onBackPressed(popupView: BasePopupView) = onBackPressed(popupView)
            })
        }
    }

    /**
     * 显示
     */
    fun addShow() = popupManage.addShow(this)


    /**
     * 隐藏弹窗
     */
    override fun dismiss() {
        // Only a popup that is not on screen is removed from the manager here; one that is showing
        // is left for onDismiss to pass control on to the next.
        if (!isShow()) {
            popupManage.remove(this)
        }
        super.dismiss()
    }

    /**
     * dismiss回调
     */
    override fun onDismiss() {
        super.onDismiss()
        // Runs after the base dismissal, so PopupManage is asked for the next popup only once this
        // one has finished dismissing.
        popupManage.showNext(this)
    }
}
