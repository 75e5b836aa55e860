// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry here serves: only the members this app calls.
package com.bigkoo.pickerview.view

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import com.bigkoo.pickerview.R
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.contrarywind.view.WheelView
import java.util.Calendar

/** A time picker in a dialog: the builder's layout with a wheel for the hour and the minute, where enabled. */
class TimePickerView internal constructor(private val options: TimePickerBuilder) {
    private val fields = intArrayOf(Calendar.HOUR_OF_DAY, Calendar.MINUTE)
    private val calendar = (options.date ?: Calendar.getInstance()).clone() as Calendar
    private val wheels: List<WheelView?>

    /** Holds the layout; the app may give it new layout params inside the dialog's root. */
    val dialogContainerLayout: ViewGroup
    val dialog: Dialog

    init {
        val context = options.context
        val root = FrameLayout(context)
        dialogContainerLayout = FrameLayout(context)
        root.addView(dialogContainerLayout, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        val content = LayoutInflater.from(context).inflate(options.layoutRes, dialogContainerLayout, false)
        dialogContainerLayout.addView(content)
        options.customListener?.customLayout(content)
        val ids = intArrayOf(R.id.hour, R.id.min)
        val textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.textSizeSp.toFloat(), context.resources.displayMetrics)
        wheels = ids.indices.map { i ->
            content.findViewById<WheelView>(ids[i])?.apply {
                if (!options.type[HOUR + i]) { visibility = View.GONE; return@apply }
                val min = calendar.getActualMinimum(fields[i])
                items = (min..calendar.getActualMaximum(fields[i])).map { String.format("%02d", it) }
                label = options.labels[HOUR + i]
                isCenterLabel = options.centerLabel
                isCyclic = options.cyclic
                this.textSize = textSize
                lineSpacingMultiplier = options.lineSpacing
                itemsVisibleCount = options.visibleCount
                textXOffset = options.xOffsets[HOUR + i]
                dividerColor = options.dividerColor
                currentItem = calendar.get(fields[i]) - min
            }
        }
        dialog = Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(root)
            setCanceledOnTouchOutside(true)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    fun show() {
        dialog.show()
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun dismiss() = dialog.dismiss()

    /** Hands the time on the wheels (other fields as in the start date) to the listener. */
    fun returnData() {
        val picked = calendar.clone() as Calendar
        wheels.forEachIndexed { i, wheel ->
            if (wheel == null || !options.type[HOUR + i]) return@forEachIndexed
            picked.set(fields[i], calendar.getActualMinimum(fields[i]) + wheel.currentItem)
        }
        options.listener.onTimeSelect(picked.time, null)
    }

    private companion object {
        /** The hour's place among the builder's six fields (year, month, day, hour, minute, second). */
        const val HOUR = 3
    }
}
