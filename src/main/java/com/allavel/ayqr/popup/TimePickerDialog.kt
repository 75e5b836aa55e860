/*
 * Builds and shows a bottom-anchored dialog that lets the user pick only an hour and a minute,
 * using the pickerview library's TimePickerBuilder with a custom layout. The custom layout's
 * confirm view hands the picked time to the supplied OnTimeSelectListener and then closes the
 * dialog. Its cancel view closes the dialog and calls onCancel instead.
 */
package com.allavel.ayqr.popup

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.contrarywind.view.WheelView
import com.orange.common.ktx.onClick
import com.allavel.ayqr.R
import java.util.Calendar

class TimePickerDialog(
    val context: Context,
    val onCancel: () -> Unit,
    val listener: OnTimeSelectListener
) {
    /**
     * Assigned only inside show(), and the click lambdas read it later, so both buttons rely on
     * show() having run first.
     */
    lateinit var pvCustomTime: TimePickerView

    fun show() {
        val calendar = Calendar.getInstance()
        // Zeroes every calendar field so the picker opens at 00:00, not at the current time.
        calendar.set(0, 0, 0, 0, 0, 0)
        pvCustomTime = TimePickerBuilder(context, listener)
            .setDate(calendar)
            .setLayoutRes(R.layout.time_picker_dialog) { view: View ->
                val tvSubmit = view.findViewById<View>(R.id.finish)
                val ivCancel = view.findViewById<View>(R.id.cancel)
                tvSubmit.onClick {
                    // Pushes the wheels' current values to the listener passed to the builder; it
                    // must run before dismiss so the selection is delivered.
                    pvCustomTime.returnData()
                    pvCustomTime.dismiss()
                }
                ivCancel.onClick {
                    pvCustomTime.dismiss()
                    onCancel.invoke()
                }
            }
            .setContentTextSize(18)
            .isCyclic(false)
            .setType(booleanArrayOf(false, false, false, true, true, false))
            .setLabel("年", "月", "日", "小时", "分钟", "秒")
            .setLineSpacingMultiplier(6f)
            .setTextXOffset(0, 0, 0, 40, 0, -40)
            .isCenterLabel(false)
            .setDividerColor(Color.parseColor("#F1F1F1"))
            .setDividerType(WheelView.DividerType.FILL)
            .setItemVisibleCount(3)
            .isDialog(true)
            .build()
        val mDialog = pvCustomTime.dialog
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM
        )
        // Stretches the picker container to full width and pins it to the bottom of the dialog.
        pvCustomTime.dialogContainerLayout.layoutParams = params

        mDialog.window?.apply {
            setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim)
            setGravity(Gravity.BOTTOM)
        }
        pvCustomTime.show()
    }

}
