package com.allavel.ayqr.module.book

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class BookFragmentLiveDataObserver(
    private val function: (t: Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(t: Any?) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality follows the wrapped function, so two adapters over one lambda count as the same
        // observer.
        if (other !is Observer<*> || other !is FunctionAdapter) return false

        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Hashes the wrapped function to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
