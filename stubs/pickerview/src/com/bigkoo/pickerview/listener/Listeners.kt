// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry here serves: only the members this app calls.
package com.bigkoo.pickerview.listener

import android.view.View
import java.util.Date

/** Gets the picked time, from TimePickerView.returnData. */
fun interface OnTimeSelectListener {
    fun onTimeSelect(date: Date, v: View?)
}

/** Sets up the views of a custom picker layout once it is inflated. */
fun interface CustomListener {
    fun customLayout(v: View)
}
