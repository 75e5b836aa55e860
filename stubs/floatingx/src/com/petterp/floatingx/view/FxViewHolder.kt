// Stand-in for FloatingX (com.petterp.floatingx), which no registry here serves: only the members this app calls.
package com.petterp.floatingx.view

import android.view.View

/** Finds views inside the float's layout. */
class FxViewHolder(val itemView: View) {
    fun <T : View> getView(id: Int): T = checkNotNull(itemView.findViewById<T>(id)) { "no view $id in the float" }
}
