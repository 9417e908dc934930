package com.selrovio.commonlib

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/**
 * 圆角标签：文字两侧留白，底色为 bgColor 的浅色填充加同色描边，文字为 textColor。
 * bgColor 为 0 时只画文字。
 */
class RoundBackgroundColorSpan(
    private val radius: Float,
    private val bgColor: Int,
    private val textColor: Int
) : ReplacementSpan() {

    override fun getSize(
        paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?
    ): Int {
        if (fm != null) paint.getFontMetricsInt(fm)
        return (paint.measureText(text, start, end) + padding(paint) * 2).toInt()
    }

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val oldColor = paint.color
        val oldStyle = paint.style
        val width = paint.measureText(text, start, end) + padding(paint) * 2
        val metrics = paint.fontMetrics
        val rect = RectF(x, y + metrics.ascent, x + width, y + metrics.descent)
        if (Color.alpha(bgColor) != 0) {
            paint.style = Paint.Style.FILL
            paint.color = Color.argb(0x1A, Color.red(bgColor), Color.green(bgColor), Color.blue(bgColor))
            canvas.drawRoundRect(rect, radius, radius, paint)
            paint.style = Paint.Style.STROKE
            paint.color = bgColor
            canvas.drawRoundRect(rect, radius, radius, paint)
        }
        paint.style = Paint.Style.FILL
        paint.color = textColor
        canvas.drawText(text, start, end, x + padding(paint), y.toFloat(), paint)
        paint.color = oldColor
        paint.style = oldStyle
    }

    private fun padding(paint: Paint) = paint.textSize / 3
}
