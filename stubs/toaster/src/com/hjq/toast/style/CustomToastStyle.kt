// Stand-in for Toaster's CustomToastStyle (com.hjq.toast), which no registry here serves: a toast drawn from a layout.
package com.hjq.toast.style

import android.content.Context
import android.view.LayoutInflater
import com.hjq.toast.config.IToastStyle

class CustomToastStyle(private val layoutId: Int) : IToastStyle {
    override fun createView(context: Context) = LayoutInflater.from(context).inflate(layoutId, null)
}
