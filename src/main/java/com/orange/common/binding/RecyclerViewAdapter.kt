/*
 * Binds the models attribute to the list shown by a BRV binding adapter already attached to the
 * RecyclerView.
 */
package com.orange.common.binding

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter

/**
 * RecyclerView 适配器
 */
object RecyclerViewAdapter {
    /**
     * 装载数据
     *
     * @param rv RecyclerView
     */
    @JvmStatic
    @BindingAdapter("models")
    fun bindData(rv: RecyclerView, models: List<Any>) {
        // With no adapter attached, the list is dropped.
        if (rv.adapter != null) {
            rv.bindingAdapter.models = models
        }
    }
}
