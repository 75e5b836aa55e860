package com.allavel.ayqr.view.seekbar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import com.allavel.ayqr.R

/**
 * 带文字滑块的进度条：背景条、已播放进度条，滑块上显示文字（如 "01:05/03:20"）。
 * 拖动时按 Down / Move / Up 把 0..1 的百分比交给监听；拖动中外部的进度更新不移动滑块。
 */
class TextSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    var max = 100
    private var progress = 0
    private var percent = 0f
    private var thumbText = ""
    private var touching = false
    private val listeners = mutableListOf<SeekBarViewOnChangeListener>()

    private val bgHeight: Float
    private val progressHeight: Float
    private val thumbWidth: Float
    private val thumbHeight: Float
    private val thumbHide: Boolean
    private val touchEnable: Boolean
    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val rect = RectF()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.SeekBarView)
        bgHeight = a.getDimension(R.styleable.SeekBarView_backgroundProgressBarHeight, dp(3f))
        progressHeight = a.getDimension(R.styleable.SeekBarView_prospectProgressBarHeight, bgHeight)
        bgPaint.color = a.getColor(R.styleable.SeekBarView_backgroundProgressBarColor, 0x4DFFFFFF)
        progressPaint.color = a.getColor(R.styleable.SeekBarView_prospectProgressBarColor, Color.WHITE)
        thumbPaint.color = a.getColor(R.styleable.SeekBarView_thumbBackgroundColor, Color.WHITE)
        textPaint.color = a.getColor(R.styleable.SeekBarView_thumbTextColor, Color.DKGRAY)
        textPaint.textSize = a.getDimension(R.styleable.SeekBarView_thumbTextSize, dp(10f))
        thumbWidth = a.getDimension(R.styleable.SeekBarView_thumbWidth, dp(80f))
        thumbHeight = a.getDimension(R.styleable.SeekBarView_thumbHeight, dp(18f))
        thumbHide = a.getBoolean(R.styleable.SeekBarView_thumbHide, false)
        touchEnable = a.getBoolean(R.styleable.SeekBarView_touchEnable, true)
        thumbText = a.getString(R.styleable.SeekBarView_thumbText) ?: ""
        percent = a.getFloat(R.styleable.SeekBarView_progress, 0f).coerceIn(0f, 1f)
        a.recycle()
    }

    private fun dp(v: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, resources.displayMetrics)

    fun setProgressInt(progress: Int) {
        this.progress = progress.coerceIn(0, maxOf(max, 0))
    }

    /** 0..1；NaN（时长为 0）按 0 算 */
    fun changePercent(percent: Float) {
        if (touching) return
        this.percent = if (percent.isNaN()) 0f else percent.coerceIn(0f, 1f)
        invalidate()
    }

    fun setThumbText(text: String) {
        thumbText = text
        invalidate()
    }

    fun addOnChangeListener(listener: SeekBarViewOnChangeListener) {
        listeners += listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val h = (maxOf(thumbHeight, bgHeight, progressHeight) + paddingTop + paddingBottom).toInt()
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    /** 滑块中心可走的范围：左右各留半个滑块 */
    private val trackStart get() = paddingLeft + thumbWidth / 2
    private val trackWidth get() = (width - paddingLeft - paddingRight - thumbWidth).coerceAtLeast(1f)

    override fun onDraw(canvas: Canvas) {
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        val x = trackStart + trackWidth * percent
        rect.set(trackStart, cy - bgHeight / 2, trackStart + trackWidth, cy + bgHeight / 2)
        canvas.drawRoundRect(rect, bgHeight / 2, bgHeight / 2, bgPaint)
        rect.set(trackStart, cy - progressHeight / 2, x, cy + progressHeight / 2)
        canvas.drawRoundRect(rect, progressHeight / 2, progressHeight / 2, progressPaint)
        if (thumbHide) return
        rect.set(x - thumbWidth / 2, cy - thumbHeight / 2, x + thumbWidth / 2, cy + thumbHeight / 2)
        canvas.drawRoundRect(rect, thumbHeight / 2, thumbHeight / 2, thumbPaint)
        canvas.drawText(thumbText, x, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!touchEnable || !isEnabled) return false
        val type = when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> Down.also { touching = true; parent?.requestDisallowInterceptTouchEvent(true) }
            MotionEvent.ACTION_MOVE -> Move
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> Up.also { touching = false }
            else -> return true
        }
        percent = ((event.x - trackStart) / trackWidth).coerceIn(0f, 1f)
        invalidate()
        listeners.forEach { it.touch(percent, type) }
        return true
    }
}
