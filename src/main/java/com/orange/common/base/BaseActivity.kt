/*
 * Base for data-bound screens. onCreate sets the content view through data binding, binds the
 * subclass's view model to the vm layout variable, then runs initView, observeLiveBus and initData
 * in that order. getResources rescales resources to a fixed design width chosen by orientation.
 * Launches can carry a result callback: it is stored under a random request code in a SparseArray
 * and run once from onActivityResult.
 */
package com.orange.common.base

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.util.SparseArray
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.orange.common.BR
import com.orange.common.ktx.withArguments
import java.util.Random
import kotlin.math.pow

abstract class BaseActivity<DB : ViewDataBinding> : AppCompatActivity() {
    companion object {

        /**
         * Design widths used by getResources; they sit in the companion, so changing them affects
         * every activity built on this class.
         */
        var designWidth = 375
        var designHeight = 360
    }

    lateinit var binding: DB
        protected set

    /**
     * Pending result callbacks keyed by request code; created lazily with capacity 1, and an entry
     * is removed once its result is delivered.
     */
    private val activityCallbacks: SparseArray<OnActivityCallback> by lazy {
        SparseArray<OnActivityCallback>(1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initLayout must come first because initView and the later steps read binding, which is
        // lateinit and throws until assigned.
        initLayout()
        initView()
        observeLiveBus()
        initData()
    }

    @CallSuper
    open fun initLayout() {
        // Overrides must call super so binding is assigned. lifecycleOwner lets LiveData in the
        // layout update only while the activity is active. executePendingBindings applies the vm
        // value now rather than on the next frame. Tapping the root hides the soft keyboard.
        binding = DataBindingUtil.setContentView<DB>(this, layoutId).apply {
            lifecycleOwner = this@BaseActivity
            setVariable(BR.vm, viewModel)
            executePendingBindings()
            root.setOnClickListener {
                KeyboardUtils.hideSoftInput(it)
            }
        }
    }

    /**
     * Portrait adapts to designWidth (375) and landscape to designHeight (360), so the current
     * screen width maps to 375 or 360 design units.
     */
    override fun getResources(): Resources {
        return if (ScreenUtils.isPortrait()) {
            AdaptScreenUtils.adaptWidth(super.getResources(), designWidth)
        } else {
            AdaptScreenUtils.adaptWidth(super.getResources(), designHeight)
        }
    }

    protected abstract val viewModel: BaseViewModel?

    @get:LayoutRes
    protected abstract val layoutId: Int

    protected abstract fun initView()

    protected abstract fun initData()

    override fun onDestroy() {
        super.onDestroy()
        // Relies on binding having been set in initLayout.
        binding.unbind()
    }

    @CallSuper
    open fun observeLiveBus() {
    }

    fun interface OnActivityCallback {
        fun onActivityResult(resultCode: Int, data: Intent?)
    }

    /**
     * Wraps the optional lambda in an OnActivityCallback and builds an explicit Intent for T with
     * params as extras; no extras are added when params is empty. It then routes through the
     * options/callback overload below.
     */
    inline fun <reified T : Activity> startActivityForResult(
        vararg params: Pair<String, Any?>,
        noinline block: ((resultCode: Int, data: Intent?) -> Unit)? = null
    ) {
        val callback = block?.let {
            object : OnActivityCallback {
                override fun onActivityResult(resultCode: Int, data: Intent?) {
                    it(resultCode, data)
                }
            }
        }
        val intent = Intent(this, T::class.java)
        if (params.isNotEmpty()) intent.withArguments(*params)
        startActivityForResult(intent, null, callback)
    }

    /**
     * Convenience form that launches with no options.
     */
    open fun startActivityForResult(
        intent: Intent,
        callback: OnActivityCallback?
    ) {
        startActivityForResult(intent, null, callback)
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        super.startActivityForResult(intent, requestCode, options)
    }

    open fun startActivityForResult(
        intent: Intent,
        options: Bundle? = null,
        callback: OnActivityCallback?
    ) {
        // Random 16-bit request code; onActivityResult looks the callback up by it
        val requestCode = Random().nextInt(2.0.pow(16.0).toInt())
        // The entry is stored before launching. When null is stored, the lookup in
        // onActivityResult finds null and the result falls through to super.
        activityCallbacks.put(requestCode, callback)
        startActivityForResult(intent, requestCode, options)
    }


    /**
     * Runs the matching callback once and then removes it. Codes with no callback, such as those
     * from other launch paths, get the default handling.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val callback = activityCallbacks[requestCode]
        if (callback != null) {
            callback.onActivityResult(resultCode, data)
            activityCallbacks.remove(requestCode)
        } else super.onActivityResult(requestCode, resultCode, data)
    }

}
