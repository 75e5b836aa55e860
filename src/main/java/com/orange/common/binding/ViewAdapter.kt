/*
 * Binding adapters for common View attributes: click handling, background resource, width and
 * three visibility switches, each writing straight to the view when the binding runs.
 */
package com.orange.common.binding

import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import com.orange.common.ktx.onClick

/**
 * 视图适配器
 */
object ViewAdapter {

    /**
     * 点击
     *
     * @param view View
     * @param onClickListener OnClickListener?
     */
    @BindingAdapter("onClick")
    @JvmStatic
    fun onClick(view: View, onClickListener: View.OnClickListener?) {
        if (onClickListener != null) {
            // A null listener leaves any earlier handler in place; a non-null one is registered
            // through the onClick extension and called with this view.
            view.onClick {
                onClickListener.onClick(view)
            }
        }
    }

    @BindingAdapter(value = ["android:background"])
    @JvmStatic
    fun setBackgroundRes(v: View, drawableId: Int) {
        // Zero passes the check and reaches setBackgroundResource, which treats 0 as removing the
        // background; a negative id clears it directly.
        if (drawableId > -1) {
            v.setBackgroundResource(drawableId)
        } else {
            v.background = null
        }
    }

    /**
     * 设置宽度
     *
     * @param view View
     * @param width Int
     */
    @BindingAdapter("width")
    @JvmStatic
    fun width(view: View, width: Int) {
        // width is raw pixels or a LayoutParams constant such as MATCH_PARENT; a view with no
        // params gets wrap-content ones first.
        val params = view.layoutParams ?: ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.width = width
        view.layoutParams = params
    }

    @BindingAdapter("visibility")
    @JvmStatic
    fun visibility(view: View, show: Boolean) {
        // true shows the view and false removes it from layout; invisible and gone work the
        // opposite way.
        view.visibility = if (show) View.VISIBLE else View.GONE
    }

    @BindingAdapter("invisible")
    @JvmStatic
    fun invisible(view: View, invisible: Boolean) {
        view.visibility = if (invisible) View.INVISIBLE else View.VISIBLE
    }

    @BindingAdapter("gone")
    @JvmStatic
    fun gone(view: View, gone: Boolean) {
        view.visibility = if (gone) View.GONE else View.VISIBLE
    }
}
