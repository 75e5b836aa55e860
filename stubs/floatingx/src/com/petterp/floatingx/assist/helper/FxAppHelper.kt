// Stand-in for FloatingX (com.petterp.floatingx), which no registry here serves: only the members this app calls.
package com.petterp.floatingx.assist.helper

import android.app.Activity
import android.content.Context
import com.petterp.floatingx.assist.FxGravity
import com.petterp.floatingx.assist.FxScopeType
import com.petterp.floatingx.listener.IFxViewLifecycle

/** Settings of an app-wide float, made with [builder]. */
class FxAppHelper private constructor(b: Builder) {
    val enableLog = b.enableLog
    val context: Context = requireNotNull(b.context) { "FxAppHelper needs setContext" }
    val layoutId = b.layoutId
    val gravity = b.gravity
    /** Margins in px: top, left, bottom, right. */
    val margins = b.margins
    val blackList = b.blackList.toList()
    val viewLifecycle = b.viewLifecycle

    class Builder internal constructor() {
        internal var enableLog = false
        internal var context: Context? = null
        internal var layoutId = 0
        internal var gravity = FxGravity.LEFT_OR_BOTTOM
        internal var margins = floatArrayOf(0f, 0f, 0f, 0f)
        internal val blackList = mutableListOf<Class<out Activity>>()
        internal var viewLifecycle: IFxViewLifecycle? = null

        fun setEnableLog(enable: Boolean) = apply { enableLog = enable }
        fun setContext(context: Context) = apply { this.context = context.applicationContext }
        fun setLayout(layoutId: Int) = apply { this.layoutId = layoutId }
        /** The float is app-wide whatever the type: the app asks for APP. */
        fun setScopeType(type: FxScopeType) = this
        fun setGravity(gravity: FxGravity) = apply { this.gravity = gravity }
        fun setBorderMargin(t: Float, l: Float, b: Float, r: Float) = apply { margins = floatArrayOf(t, l, b, r) }
        /** Activities the float never shows in. */
        fun addInstallBlackClass(classes: List<Class<out Activity>>) = apply { blackList += classes }
        fun setViewLifecycle(lifecycle: IFxViewLifecycle) = apply { viewLifecycle = lifecycle }
        fun build() = FxAppHelper(this)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
