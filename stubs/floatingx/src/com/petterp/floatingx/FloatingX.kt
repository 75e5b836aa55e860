// Stand-in for FloatingX (com.petterp.floatingx), which no registry here serves: only the members this app calls.
package com.petterp.floatingx

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.petterp.floatingx.assist.helper.FxAppHelper
import com.petterp.floatingx.view.FxViewHolder

/** Holds the app's one installed float. */
object FloatingX {
    private var control: FxAppControl? = null

    fun install(helper: FxAppHelper) {
        control?.uninstall()
        control = FxAppControl(helper)
    }

    fun control(): FxAppControl = checkNotNull(control) { "FloatingX.install was not called" }
}

/**
 * The float's view, inflated once; while shown it sits in the content of the resumed activity
 * (black-listed activities excepted), moving along as the user goes from activity to activity.
 */
class FxAppControl internal constructor(private val helper: FxAppHelper) : Application.ActivityLifecycleCallbacks {
    private val app = helper.context as Application
    private var view: View? = null
    private var host: Activity? = null
    private var resumed: Activity? = null
    private var isShow = false

    init {
        app.registerActivityLifecycleCallbacks(this)
    }

    internal fun uninstall() {
        app.unregisterActivityLifecycleCallbacks(this)
        detach()
    }

    private fun view(): View = view ?: LayoutInflater.from(helper.context).inflate(helper.layoutId, null)
        .also { view = it; helper.viewLifecycle?.initView(it) }

    fun updateViewContent(provider: (FxViewHolder) -> Unit) = provider(FxViewHolder(view()))

    fun show() {
        isShow = true
        resumed?.let { attach(it) }
    }

    private fun attach(activity: Activity) {
        if (!isShow || host === activity || activity.javaClass in helper.blackList) return
        val content = activity.findViewById<FrameLayout>(android.R.id.content) ?: return
        detach()
        val (t, l, b, r) = helper.margins.map { it.toInt() }
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, helper.gravity.value
        ).apply { setMargins(l, t, r, b) }
        // The float is placed only by gravity and margins and has no touch handling, so it stays
        // where it is put, unlike FloatingX, whose float the user can drag by default.
        content.addView(view(), params)
        host = activity
        if (helper.enableLog) Log.d("FloatingX", "attach to ${activity.javaClass.simpleName}")
        helper.viewLifecycle?.attach()
    }

    private fun detach() {
        val v = view ?: return
        (v.parent as? ViewGroup ?: return).removeView(v)
        host = null
        helper.viewLifecycle?.detached()
    }

    override fun onActivityResumed(activity: Activity) {
        resumed = activity
        attach(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (resumed === activity) resumed = null
        if (host === activity) detach()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
