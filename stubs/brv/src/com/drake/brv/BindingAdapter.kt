// Stand-in for BRV (com.drake.brv), which no registry here serves: only the members this app calls.
package com.drake.brv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.BRV

/**
 * RecyclerView adapter over headers + models + footers. Each model class maps to a layout (the view
 * type); items are inflated through data binding when the layout has a binding, and the model is set
 * as variable [BRV.modelId].
 */
class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    @PublishedApi
    internal val typePool = LinkedHashMap<Class<*>, Any?.(Int) -> Int>()
    private val clickListeners = LinkedHashMap<Int, BindingViewHolder.(Int) -> Unit>()
    private var onCreate: (BindingViewHolder.(Int) -> Unit)? = null
    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private var onChecked: ((Int, Boolean, Boolean) -> Unit)? = null
    private var onToggle: ((Int, Boolean, Boolean) -> Unit)? = null
    private var checkableTypes: List<Int>? = null
    private val checkedPositions = ArrayList<Int>()

    /** Adds the layout for models of type [M]. */
    inline fun <reified M> addType(@LayoutRes layout: Int) {
        typePool[M::class.java] = { layout }
    }

    /** Adds a layout chosen per model and position for models of type [M]. */
    inline fun <reified M> addType(noinline block: Any?.(position: Int) -> Int) {
        typePool[M::class.java] = block
    }

    fun onCreate(block: BindingViewHolder.(viewType: Int) -> Unit) { onCreate = block }
    fun onBind(block: BindingViewHolder.() -> Unit) { onBind = block }

    /** Runs [block] when a view with one of [id] inside an item is clicked. */
    fun onClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        id.forEach { clickListeners[it] = block }
    }

    fun onChecked(block: (position: Int, checked: Boolean, allChecked: Boolean) -> Unit) { onChecked = block }
    fun onToggle(block: (position: Int, toggleMode: Boolean, end: Boolean) -> Unit) { onToggle = block }

    // region models
    val headers: MutableList<Any?> = ArrayList()
    val footers: MutableList<Any?> = ArrayList()

    /** The models between headers and footers; a java.util.ArrayList given here is kept, not copied. */
    var models: List<Any?>? = null
        set(value) {
            field = value?.toArrayList()
            checkedPositions.clear()
            notifyDataSetChanged()
        }

    val headerCount get() = headers.size
    val footerCount get() = footers.size
    val modelCount get() = models?.size ?: 0

    fun isHeader(position: Int) = position in 0 until headerCount
    fun isFooter(position: Int) = position >= headerCount + modelCount && position < itemCount

    fun addHeader(model: Any?) {
        headers.add(model)
        notifyItemInserted(headerCount - 1)
    }

    fun addFooter(model: Any?) {
        footers.add(model)
        notifyItemInserted(itemCount - 1)
    }

    /** Appends [list] after the current models (before the footers). */
    fun addModels(list: List<Any?>?) {
        if (list.isNullOrEmpty()) return
        val current = models as? MutableList<Any?>
        if (current == null) {
            models = list
            return
        }
        val start = headerCount + current.size
        current.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    @Suppress("UNCHECKED_CAST")
    fun <M> getModel(position: Int): M = when {
        isHeader(position) -> headers[position]
        isFooter(position) -> footers[position - headerCount - modelCount]
        else -> models!![position - headerCount]
    } as M

    inline fun <reified M> getModelOrNull(position: Int): M? =
        if (position in 0 until itemCount) getModel<Any?>(position) as? M else null
    // endregion

    // region check / toggle
    /** Only one item may be checked at a time: checking one unchecks the others. */
    @set:JvmName("singleModeValue")
    var singleMode = false

    fun setSingleMode(single: Boolean) { singleMode = single }

    /** Limits checking to items of these layouts; by default every item can be checked. */
    fun setCheckableType(@LayoutRes vararg layouts: Int) { checkableTypes = layouts.toList() }

    private fun isCheckable(position: Int) =
        position in 0 until itemCount && checkableTypes?.contains(getItemViewType(position)) != false

    private val checkablePositions get() = (0 until itemCount).filter { isCheckable(it) }

    val checkedCount get() = checkedPositions.size

    /** The checked models, in the order they were checked. */
    val checkedModels: List<Any?>
        @JvmName("checkedModelList") get() = checkedPositions.map { getModel<Any?>(it) }

    /** [checkedModels] as a list of [M]. */
    @Suppress("UNCHECKED_CAST")
    fun <M> getCheckedModels(): List<M> = checkedModels as List<M>

    fun isCheckedAll() = checkedCount == checkablePositions.size

    /** Checks or unchecks the item at [position]; positions out of range or not checkable are ignored. */
    fun setChecked(position: Int, checked: Boolean) {
        if (!isCheckable(position) || checkedPositions.contains(position) == checked) return
        if (checked && singleMode) checkedPositions.toList().forEach { setChecked(it, false) }
        if (checked) checkedPositions.add(position) else checkedPositions.remove(position)
        onChecked?.invoke(position, checked, isCheckedAll())
    }

    fun checkedAll(checked: Boolean = true) {
        if (checked && singleMode) return
        checkablePositions.forEach { setChecked(it, checked) }
    }

    fun checkedReverse() {
        if (singleMode) return
        checkablePositions.forEach { setChecked(it, !checkedPositions.contains(it)) }
    }

    var toggleMode = false
        private set

    /** Switches toggle (edit) mode, calling onToggle for every item; `end` is true for the last one. */
    fun toggle(toggleMode: Boolean) {
        if (this.toggleMode == toggleMode) return
        this.toggleMode = toggleMode
        val count = itemCount
        for (i in 0 until count) onToggle?.invoke(i, toggleMode, i == count - 1)
    }
    // endregion

    override fun getItemCount() = headerCount + modelCount + footerCount

    override fun getItemViewType(position: Int): Int {
        val model = getModel<Any?>(position)
        val type = model?.let { m -> typePool[m.javaClass] ?: typePool.entries.firstOrNull { it.key.isInstance(m) }?.value }
            ?: throw IllegalStateException("No addType for ${model?.javaClass?.name} at position $position")
        return model.type(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, viewType, parent, false)
        val holder = BindingViewHolder(binding?.root ?: inflater.inflate(viewType, parent, false), binding)
        clickListeners.forEach { (id, block) ->
            holder.itemView.findViewById<View>(id)?.setOnClickListener { holder.block(id) }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // onCreate runs before the first bind, once RecyclerView has set the holder's view type.
        if (!holder.created) {
            holder.created = true
            onCreate?.invoke(holder, holder.itemViewType)
        }
        val model = getModel<Any?>(position)
        holder._data = model
        holder.dataBinding?.apply {
            setVariable(BRV.modelId, model)
            executePendingBindings()
        }
        onBind?.invoke(holder)
    }

    private fun List<Any?>.toArrayList(): MutableList<Any?> =
        @Suppress("UNCHECKED_CAST") (this as? java.util.ArrayList<Any?> ?: ArrayList(this))

    inner class BindingViewHolder(itemView: View, @PublishedApi internal val dataBinding: ViewDataBinding?) :
        RecyclerView.ViewHolder(itemView) {
        internal var created = false
        @Suppress("PropertyName")
        var _data: Any? = null
            internal set
        val context: Context get() = itemView.context

        /** Position among the models, headers not counted. */
        val modelPosition get() = layoutPosition - headerCount

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = _data as M

        @Suppress("UNCHECKED_CAST")
        fun <B : ViewDataBinding> getBinding(): B =
            dataBinding as? B ?: throw NullPointerException("The item layout has no data binding")

        inline fun <reified B : ViewDataBinding> getBindingOrNull(): B? = dataBinding as? B

        fun <V : View> findView(@IdRes id: Int): V = itemView.findViewById<V>(id)!!
    }
}
