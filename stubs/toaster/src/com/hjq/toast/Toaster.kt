// Stand-in for Toaster (com.hjq.toast), which no registry here serves: only the members this app calls, on android.widget.Toast.
package com.hjq.toast

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.Toast

object Toaster {
    private lateinit var application: Application
    private val main = Handler(Looper.getMainLooper())
    private var current: Toast? = null

    @JvmStatic fun init(application: Application) { this.application = application }

    /** Shows the text of [text] (nothing for null). */
    @JvmStatic fun show(text: Any?) {
        if (text != null) show(ToastParams().apply { this.text = text as? CharSequence ?: text.toString() })
    }

    /** Shows [params]' text, in its style's layout if it has one; a new toast replaces the one showing. */
    @JvmStatic fun show(params: ToastParams) {
        val text = params.text ?: return
        if (Looper.myLooper() != Looper.getMainLooper()) { main.post { show(params) }; return }
        current?.cancel()
        val duration = if (text.length > 20) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
        val style = params.style
        current = if (style == null) Toast.makeText(application, text, duration) else Toast(application).apply {
            @Suppress("DEPRECATION")
            view = style.createView(application).also { style.setText(it, text) }
            setGravity(style.gravity, 0, 0)
            this.duration = duration
        }
        current!!.show()
    }
}

/** What one toast shows. */
class ToastParams {
    @JvmField var text: CharSequence? = null
    @JvmField var style: com.hjq.toast.config.IToastStyle? = null
}
