/*
 * Measures screen-space offsets between views and can move a view by them at once.
 * getToViewCentreXy subtracts startView's top-left from endView's centre and returns [dx, dy].
 * scrollByCentre moves startView by that amount with a zero-duration animation.
 */
package com.allavel.ayqr.util

import android.view.View

object ViewUtils {
    fun scrollByCentre(startView: View, endView: View) {
        getToViewCentreXy(startView, endView).apply {
            scrollBy(startView, this[0], this[1])
        }
    }

    fun scrollBy(startView: View, x: Float, y: Float){
        startView.animate().xBy(x).yBy(y).duration = 0
    }

    fun getToViewCentreXy(startView: View, endView: View) = getViewLocation(startView).let { start ->
        getViewCentreLocation(endView).let {  end ->
            floatArrayOf(end[0].toFloat() - start[0], end[1].toFloat() - start[1])
        }
    }

    fun getViewLocation(view: View) = IntArray(2).apply { view.getLocationOnScreen(this) }

    fun getViewCentreLocation(view: View) = IntArray(2).apply {
        view.getLocationOnScreen(this)
        // Integer division, so a width of 101 adds 50.
        this[0] += view.width.div(2)
        this[1] += view.height.div(2)
    }
}
