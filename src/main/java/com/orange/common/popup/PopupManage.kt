/*
 * Queues popups per Lifecycle so that a host shows them one at a time. addShow shows the first
 * popup at once as current and queues later ones, skipping any popup already current or queued.
 * Nothing here watches dismissals, so the caller must pass the closing popup to showNext to
 * advance; remove only drops a queued popup. Each instance observes its lifecycle, and on destroy
 * it clears its state and leaves the registry, so a later getInstance call makes a new one. The
 * listener extension maps XPopup callbacks to lambdas.
 */
package com.orange.common.popup

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

/**
 * 弹窗队列：同一宿主生命周期内 addShow 的弹窗依次显示，前一个关闭后显示下一个
 */
class PopupManage private constructor(private val lifecycle: Lifecycle) : DefaultLifecycleObserver {

    companion object {
        private val instances = HashMap<Lifecycle, PopupManage>()

        fun getInstance(lifecycle: Lifecycle): PopupManage =
            instances.getOrPut(lifecycle) { PopupManage(lifecycle).also { lifecycle.addObserver(it) } }
    }

    private val queue = ArrayDeque<BasePopupView>()
    private var current: BasePopupView? = null

    fun addShow(popup: BasePopupView) {
        if (current == null) {
            current = popup
            popup.show()
        } else if (popup != current && popup !in queue) {
            queue.addLast(popup)
        }
    }

    fun remove(popup: BasePopupView) {
        queue.remove(popup)
    }

    fun showNext(popup: BasePopupView) {
        // A call for any popup other than the current one is ignored, so a queued or already
        // replaced popup cannot advance the queue.
        if (popup != current) return
        current = queue.removeFirstOrNull()
        current?.show()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        queue.clear()
        current = null
        instances.remove(lifecycle)
    }
}

/**
 * 以 lambda 设置弹窗回调
 */
fun XPopup.Builder.listener(
    onCreate: (BasePopupView) -> Unit = {},
    beforeShow: (BasePopupView) -> Unit = {},
    onShow: (BasePopupView) -> Unit = {},
    onDismiss: (BasePopupView) -> Unit = {},
    beforeDismiss: (BasePopupView) -> Unit = {},
    onBackPressed: (BasePopupView) -> Boolean = { false },
): XPopup.Builder = setPopupCallback(object : SimpleCallback() {
    override fun onCreated(popupView: BasePopupView) = onCreate(popupView)
    override fun beforeShow(popupView: BasePopupView) = beforeShow(popupView)
    override fun onShow(popupView: BasePopupView) = onShow(popupView)
    override fun onDismiss(popupView: BasePopupView) = onDismiss(popupView)
    override fun beforeDismiss(popupView: BasePopupView) = beforeDismiss(popupView)
    override fun onBackPressed(popupView: BasePopupView) = onBackPressed(popupView)
})
