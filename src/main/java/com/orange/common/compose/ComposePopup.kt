/*
 * Shows Compose content inside an XPopup centre popup and routes showing and dismissal through a
 * PopupManage obtained for the host activity's lifecycle. Construction sets up one builder for the
 * instance: back-press and outside-touch dismissal are off, width is capped at the app width, and
 * the builder is bound to this popup. build and addListener let callers change that builder
 * afterwards. onCreate attaches view-tree owners, renders the subclass's Content, then calls
 * initData. Dismissal notifies PopupManage, either removing the popup or asking it to show the
 * next one.
 */
package com.orange.common.compose

import android.annotation.SuppressLint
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
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.lxj.xpopup.util.XPopupUtils
import com.orange.common.R
import com.orange.common.popup.PopupManage

abstract class ComposePopup(context: Context = ActivityUtils.getTopActivity()) :
    CenterPopupView(context) {

    /**
     * Created on first use, in initBuilder during construction, with a null context.
     */
    private val builder by lazy { XPopup.Builder(null) }
    private lateinit var popupManage: PopupManage
    private lateinit var mLifecycle : Lifecycle

    /**
     * initBuilder reads mLifecycle, so construction only completes when the context is a
     * FragmentActivity.
     */
    init {
        (context as? FragmentActivity)?.let {
            mLifecycle = it.lifecycle
        }
        initBuilder()
    }

    private fun initBuilder() {
        builder.dismissOnBackPressed(false)
        builder.dismissOnTouchOutside(false)
        builder.maxWidth(XPopupUtils.getAppWidth(context))
        builder.asCustom(this)
        popupManage = PopupManage.getInstance(mLifecycle)
    }

    /**
     * The block runs first, then asCustom rebinds the builder to this popup; the popup is returned
     * so calls can be chained.
     */
    fun build(block: XPopup.Builder.() -> Unit) = with(builder) {
        block(this)
        asCustom(this@ComposePopup)
        this@ComposePopup
    }

    /**
     * 此类需要这个布局，必须要重写
     */
    override fun getImplLayoutId(): Int {
        return R.layout.compose_popup
    }

    override fun onCreate() {
        super.onCreate()
        this.let {
            // The popup is the lifecycle owner, while the saved-state registry comes from the
            // activity.
            it.setViewTreeLifecycleOwner(this)
            it.setViewTreeSavedStateRegistryOwner(context as FragmentActivity)
        }
        findViewById<ComposeView>(R.id.composeView).apply {
            // The composition is disposed when this popup's view-tree lifecycle is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                this@ComposePopup.Content()
            }
        }
        // Runs after setContent, so subclasses see the content already set.
        initData()
    }

    open fun initData() {}

    @Composable
    abstract fun Content()

    fun doOnDismiss(onDismiss: (BasePopupView) -> Unit = {}): ComposePopup = apply {
        // This installs a new callback through addListener, with every other hook left as a no-op
        // default.
        addListener(onDismiss = onDismiss)
    }

    @SuppressLint("CheckResult")
    fun addListener(
        onCreate: (BasePopupView) -> Unit = {},
        beforeShow: (BasePopupView) -> Unit = {},
        onShow: (BasePopupView) -> Unit = {},
        onDismiss: (BasePopupView) -> Unit = {},
        beforeDismiss: (BasePopupView) -> Unit = {},
        onBackPressed: (BasePopupView) -> Boolean = { false },
    ): ComposePopup = build {
        setPopupCallback(object : SimpleCallback() {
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

            // The default returns false.
            override fun onBackPressed(popupView: BasePopupView): Boolean {
                return onBackPressed(popupView)
            }
        })
    }

    fun addShow() {
        // The popup is handed to the manager instead of being shown here.
        popupManage.addShow(this)
    }


    override fun dismiss() {
        // When dismiss is called while the popup is not showing, it is taken out of the manager
        // before the normal dismissal.
        if (!isShow) {
            popupManage.remove(this)
        }
        super.dismiss()
    }

    override fun onDismiss() {
        super.onDismiss()
        // Runs after the base dismissal finishes.
        popupManage.showNext(this)
    }

}
