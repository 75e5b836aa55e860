// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry here serves: only the members this app calls.
package com.bigkoo.pickerview.builder

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.contrarywind.view.WheelView
import java.util.Calendar

/** Collects the options of a [TimePickerView]. */
class TimePickerBuilder(internal val context: Context, internal val listener: OnTimeSelectListener) {
    internal var date: Calendar? = null
    internal var layoutRes = 0
    internal var customListener: CustomListener? = null
    internal var textSizeSp = 18
    internal var cyclic = false
    /** Which of year, month, day, hour, minute, second get a wheel (of these, only hour and minute have one here). */
    internal var type = booleanArrayOf(true, true, true, false, false, false)
    internal var labels = arrayOfNulls<String>(6)
    internal var lineSpacing = 1.6f
    internal var xOffsets = IntArray(6)
    internal var centerLabel = true
    @ColorInt internal var dividerColor = 0xFFD5D5D5.toInt()
    internal var visibleCount = 5

    /** The time the wheels start at. */
    fun setDate(date: Calendar) = apply { this.date = date }

    /** The picker's layout, holding WheelViews with ids hour and min. */
    fun setLayoutRes(@LayoutRes res: Int, listener: CustomListener) = apply { layoutRes = res; customListener = listener }
    fun setContentTextSize(sp: Int) = apply { textSizeSp = sp }
    fun isCyclic(cyclic: Boolean) = apply { this.cyclic = cyclic }
    fun setType(type: BooleanArray) = apply { this.type = type }
    fun setLabel(year: String?, month: String?, day: String?, hours: String?, mins: String?, seconds: String?) =
        apply { labels = arrayOf(year, month, day, hours, mins, seconds) }
    fun setLineSpacingMultiplier(multiplier: Float) = apply { lineSpacing = multiplier }
    fun setTextXOffset(year: Int, month: Int, day: Int, hours: Int, mins: Int, seconds: Int) =
        apply { xOffsets = intArrayOf(year, month, day, hours, mins, seconds) }
    fun isCenterLabel(center: Boolean) = apply { centerLabel = center }
    fun setDividerColor(@ColorInt color: Int) = apply { dividerColor = color }
    /** The dividers always span the wheel: FILL is the only type. */
    fun setDividerType(type: WheelView.DividerType) = this
    fun setItemVisibleCount(count: Int) = apply { visibleCount = count }
    /** The picker always shows in a dialog here. */
    fun isDialog(dialog: Boolean) = apply { }

    fun build() = TimePickerView(this)
}
