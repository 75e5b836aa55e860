// Stand-in for TitleBar (com.hjq.bar), which no registry here serves: only the members this app calls.
package com.hjq.bar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

/** A bar with a left icon, a centred title and a right icon/text (children 0, 1, 2), set from XML (see attrs.xml). */
class TitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val leftView = TextView(context)
    private val titleView = TextView(context)
    private val rightView = TextView(context)
    private var listener: OnTitleBarListener? = null

    init {
        val dp = resources.displayMetrics.density
        minimumHeight = (48 * dp).toInt()
        val a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar, defStyleAttr, 0)
        titleView.apply {
            text = a.getText(R.styleable.TitleBar_title)
            setTextColor(a.getColor(R.styleable.TitleBar_titleColor, Color.parseColor("#222222")))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            maxLines = 1
        }
        // The left side here shows only leftIcon and is hidden without one, whereas TitleBar's
        // default style draws a back arrow there and also reads leftTitle.
        side(leftView, null, a.getResourceId(R.styleable.TitleBar_leftIcon, 0), titleView.currentTextColor, true)
        side(rightView, a.getText(R.styleable.TitleBar_rightTitle), a.getResourceId(R.styleable.TitleBar_rightIcon, 0),
            titleView.currentTextColor, false)
        a.recycle()
        leftView.setOnClickListener { listener?.onLeftClick(this) }
        rightView.setOnClickListener { listener?.onRightClick(this) }
        addView(leftView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START))
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(rightView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END))
    }

    private fun side(view: TextView, text: CharSequence?, icon: Int, color: Int, left: Boolean) = view.apply {
        this.text = text
        setTextColor(color)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        gravity = Gravity.CENTER_VERTICAL
        val pad = (12 * resources.displayMetrics.density).toInt()
        setPadding(pad, 0, pad, 0)
        compoundDrawablePadding = pad / 3
        if (left) setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
        else setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, icon, 0)
        visibility = if (text.isNullOrEmpty() && icon == 0) View.GONE else View.VISIBLE
    }

    fun setTitle(title: CharSequence?): TitleBar = apply { titleView.text = title }

    fun setOnTitleBarListener(listener: OnTitleBarListener?): TitleBar = apply { this.listener = listener }
}
