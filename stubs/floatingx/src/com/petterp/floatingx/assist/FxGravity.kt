// Stand-in for FloatingX (com.petterp.floatingx), which no registry here serves: only the members this app calls.
package com.petterp.floatingx.assist

import android.view.Gravity

/** Corner the float sits in, as a [Gravity] value. */
enum class FxGravity(val value: Int) {
    LEFT_OR_BOTTOM(Gravity.START or Gravity.BOTTOM)
}
