package com.selrovio.commonlib.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.selrovio.commonlib.R

/**
 * 圆环进度：LOADING 时环内显示百分比和 loadingDescText，FAIL 时显示 progressTipsText 和 loadingDescText。
 * progress 被限制在 0..max 之间。
 */
class CircleProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    enum class Status { LOADING, FAIL }

    var status = Status.LOADING
        set(value) {
            field = value
            invalidate()
        }

    var max = 100
        set(value) {
            field = value.coerceAtLeast(1)
            progress = progress
        }

    var progress = 0
        set(value) {
            field = value.coerceIn(0, max)
            invalidate()
        }

    private var loadingDescText: String? = null
    private var completeDescText: String? = null
    private var progressTipsText: String? = null

    private val ringWidth: Float
    private val ringColor: Int
    private val ringBackgroundColor: Int
    private val innerBackgroundColor: Int
    private val startAngle: Float
    private val reverse: Boolean
    private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val percentPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val descPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val ringRect = RectF()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar)
        ringWidth = a.getDimension(R.styleable.CircleProgressBar_ringWidth, dp(4f))
        ringColor = a.getColor(R.styleable.CircleProgressBar_ringColor, Color.WHITE)
        ringBackgroundColor =
            a.getColor(R.styleable.CircleProgressBar_ringBackgroungColor, 0x4DFFFFFF)
        innerBackgroundColor =
            a.getColor(R.styleable.CircleProgressBar_innerBackgroundColor, Color.TRANSPARENT)
        startAngle = a.getFloat(R.styleable.CircleProgressBar_startAngle, -90f)
        reverse = a.getBoolean(R.styleable.CircleProgressBar_reverse, false)
        ringPaint.strokeCap = if (a.getBoolean(R.styleable.CircleProgressBar_roundCap, true))
            Paint.Cap.ROUND else Paint.Cap.BUTT
        percentPaint.color = a.getColor(R.styleable.CircleProgressBar_percentTextColor, Color.WHITE)
        percentPaint.textSize = a.getDimension(R.styleable.CircleProgressBar_percentTextSize, sp(14f))
        descPaint.color = a.getColor(R.styleable.CircleProgressBar_descTextColor, Color.WHITE)
        descPaint.textSize = a.getDimension(R.styleable.CircleProgressBar_descTextSize, sp(10f))
        loadingDescText = a.getString(R.styleable.CircleProgressBar_loadingDescText)
        completeDescText = a.getString(R.styleable.CircleProgressBar_completeDescText)
        progressTipsText = a.getString(R.styleable.CircleProgressBar_progressText)
        max = a.getInt(R.styleable.CircleProgressBar_max, 100)
        progress = a.getInt(R.styleable.CircleProgressBar_progress, 0)
        a.recycle()
    }

    fun setLoadingDescText(text: String?) {
        loadingDescText = text
        invalidate()
    }

    fun setProgressTipsText(text: String?) {
        progressTipsText = text
        invalidate()
    }

    /** 环中间的大字：FAIL 时为提示文字，否则为百分比。 */
    internal fun centerText(): String = if (status == Status.FAIL) {
        progressTipsText.orEmpty()
    } else {
        "${progress.toLong() * 100 / max}%"
    }

    /** 环中间的小字：LOADING 满进度且设置了 completeDescText 时用它，否则为 loadingDescText。 */
    internal fun descText(): String =
        if (status == Status.LOADING && progress >= max && completeDescText != null) {
            completeDescText!!
        } else {
            loadingDescText.orEmpty()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = minOf(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom)
        if (size <= 0) return
        val cx = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        val radius = size / 2f - ringWidth / 2
        ringRect.set(cx - radius, cy - radius, cx + radius, cy + radius)

        if (Color.alpha(innerBackgroundColor) != 0) {
            fillPaint.color = innerBackgroundColor
            canvas.drawCircle(cx, cy, radius, fillPaint)
        }
        ringPaint.strokeWidth = ringWidth
        ringPaint.color = ringBackgroundColor
        canvas.drawArc(ringRect, 0f, 360f, false, ringPaint)
        ringPaint.color = ringColor
        val sweep = 360f * progress / max
        canvas.drawArc(ringRect, startAngle, if (reverse) -sweep else sweep, false, ringPaint)

        val desc = descText()
        val centerY = if (desc.isEmpty()) cy - (percentPaint.ascent() + percentPaint.descent()) / 2 else cy
        canvas.drawText(centerText(), cx, centerY, percentPaint)
        if (desc.isNotEmpty()) {
            canvas.drawText(desc, cx, cy - descPaint.ascent() + dp(2f), descPaint)
        }
    }

    private fun dp(value: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    private fun sp(value: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.displayMetrics)
}
