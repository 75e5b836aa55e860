// Stand-in for FloatingX (com.petterp.floatingx), which no registry here serves: only the members this app calls.
package com.petterp.floatingx.listener

import android.view.View

/** Events of the float's view: inflated once, then attached to and detached from activities. */
interface IFxViewLifecycle {
    fun initView(view: View) {}
    fun attach() {}
    fun detached() {}
}
