/*
 * Fragment counterpart of the base activity. onCreateView inflates the data-bound layout, ties it
 * to the view lifecycle and sets the vm variable; onViewCreated then runs initView, observeLiveBus
 * and initData in order. onResumeFirst tells subclasses whether a resume is the first one for this
 * instance. Callback launches are delegated to the host, which must be a BaseActivity.
 */
package com.orange.common.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.KeyboardUtils
import com.orange.common.BR
import com.orange.common.ktx.withArguments

abstract class BaseFragment<DB : ViewDataBinding> : Fragment() {

    lateinit var binding: DB
        protected set

    private var firstLoad = true

    protected abstract val viewModel: BaseViewModel?

    @get:LayoutRes
    protected abstract val layoutId: Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root.
        // viewLifecycleOwner is used so layout observers stop when the view is destroyed, even
        // while the fragment stays on the back stack.
        binding = DataBindingUtil.inflate<DB>(inflater, layoutId, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            setVariable(BR.vm, viewModel)
            executePendingBindings()
            root.setOnClickListener {
                KeyboardUtils.hideSoftInput(it)
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeLiveBus()
        initData()
    }

    protected abstract fun initView()

    protected abstract fun initData()

    override fun onResume() {
        super.onResume()
        // first is true only on the first onResume; later resumes, such as returning from another
        // screen, pass false. The flag lives in the instance, so a recreated fragment starts at
        // true again.
        onResumeFirst(firstLoad)
        firstLoad = false
    }

    protected open fun onResumeFirst(first: Boolean) {}

    open fun observeLiveBus() {
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // binding keeps pointing at the old view until the next onCreateView assigns a new one.
        binding.unbind()
    }

    inline fun <reified T : Activity> startActivityForResult(
        vararg params: Pair<String, Any?>,
        noinline block: ((resultCode: Int, data: Intent?) -> Unit)? = null
    ) {
        val callback = block?.let {
            object : BaseActivity.OnActivityCallback {
                override fun onActivityResult(resultCode: Int, data: Intent?) {
                    it(resultCode, data)
                }
            }
        }
        (activity as BaseActivity<*>).startActivityForResult(context?.let {
            val intent = Intent(it, T::class.java)
            if (params.isNotEmpty()) intent.withArguments(*params)
            intent
        } ?: Intent(), null, callback)
    }
}
