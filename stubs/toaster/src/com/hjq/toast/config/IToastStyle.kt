// Stand-in for Toaster's IToastStyle (com.hjq.toast), which no registry here serves: the look of a toast.
package com.hjq.toast.config

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

interface IToastStyle {
    val gravity: Int get() = Gravity.CENTER

    fun createView(context: Context): View

    /** Puts the text in the view's android:id/message TextView, else in its first TextView. */
    fun setText(view: View, text: CharSequence) {
        (view.findViewById<TextView>(android.R.id.message) ?: firstText(view))?.text = text
    }

    private fun firstText(view: View): TextView? = when (view) {
        is TextView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstText(view.getChildAt(it)) }
        else -> null
    }
}
