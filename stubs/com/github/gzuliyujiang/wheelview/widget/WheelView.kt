// Replaces com.github.gzuliyujiang.wheelview (not served): a vertical wheel that snaps to one item.
package com.github.gzuliyujiang.wheelview.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.OverScroller
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import com.github.gzuliyujiang.wheelview.contract.TextProvider
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Shows [VISIBLE_COUNT] rows with the current item in the middle. Dragging or flinging scrolls it;
 * every touch ends by settling on the nearest item and reporting it through onWheelSelected.
 */
class WheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {
    private var data: List<*> = emptyList<Any>()
    private var listener: OnWheelChangedListener? = null
    private var currentPosition = 0
    private var scrollState = STATE_IDLE

    // Item i sits in the middle when offset == i * itemHeight
    private var offset = 0
    private val itemHeight = px(TypedValue.COMPLEX_UNIT_DIP, 40f).toInt()
    private val maxOffset get() = max(data.size - 1, 0) * itemHeight
    private val scroller = OverScroller(context)

    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = px(TypedValue.COMPLEX_UNIT_SP, 16f)
    }
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFFE5E5E5.toInt()
        strokeWidth = px(TypedValue.COMPLEX_UNIT_DIP, 1f)
    }

    private val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            scroller.forceFinished(true)
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, dx: Float, dy: Float): Boolean {
            setState(STATE_DRAGGING)
            moveTo(offset + dy.toInt())
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, vx: Float, vy: Float): Boolean {
            setState(STATE_SETTLING)
            scroller.fling(0, offset, 0, -vy.toInt(), 0, 0, 0, maxOffset)
            postInvalidateOnAnimation()
            return true
        }
    })

    /** Replaces the items and goes back to the first one; the next touch end reports it. */
    fun setData(data: List<*>?) {
        this.data = data ?: emptyList<Any>()
        scroller.forceFinished(true)
        setState(STATE_IDLE)
        offset = 0
        currentPosition = 0
        invalidate()
    }

    /** The settled item, or null (unchecked) while there is no data. */
    @Suppress("UNCHECKED_CAST")
    fun <T> getCurrentItem(): T = data.getOrNull(currentPosition) as T

    fun setOnWheelChangedListener(listener: OnWheelChangedListener?) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val wanted = itemHeight * VISIBLE_COUNT + paddingTop + paddingBottom
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(wanted, heightMeasureSpec),
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            parent?.requestDisallowInterceptTouchEvent(true)
        }
        gestures.onTouchEvent(event)
        val action = event.actionMasked
        // A fling started by this UP keeps the scroller running; computeScroll settles after it.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished) {
            settle()
        }
        return true
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            moveTo(scroller.currY)
            postInvalidateOnAnimation()
        } else if (scrollState == STATE_SETTLING) {
            settle()
        }
    }

    private fun settle() {
        val target = ((offset + itemHeight / 2) / itemHeight).coerceIn(0, max(data.size - 1, 0))
        val dy = target * itemHeight - offset
        if (dy != 0) {
            setState(STATE_SETTLING)
            scroller.startScroll(0, offset, 0, dy, 200)
            postInvalidateOnAnimation()
            return
        }
        setState(STATE_IDLE)
        currentPosition = target
        if (data.isNotEmpty()) listener?.onWheelSelected(this, target)
    }

    private fun moveTo(y: Int) {
        val clamped = y.coerceIn(0, maxOffset)
        if (clamped == offset) return
        offset = clamped
        listener?.onWheelScrolled(this, offset)
        invalidate()
    }

    private fun setState(state: Int) {
        if (state == scrollState) return
        scrollState = state
        listener?.onWheelScrollStateChanged(this, state)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerY = paddingTop + (height - paddingTop - paddingBottom) / 2f
        canvas.drawLine(0f, centerY - itemHeight / 2f, width.toFloat(), centerY - itemHeight / 2f, linePaint)
        canvas.drawLine(0f, centerY + itemHeight / 2f, width.toFloat(), centerY + itemHeight / 2f, linePaint)
        if (data.isEmpty()) return
        val half = VISIBLE_COUNT / 2 + 1
        val first = max(0, offset / itemHeight - half)
        val last = min(data.size - 1, offset / itemHeight + half)
        val baseline = -(textPaint.descent() + textPaint.ascent()) / 2
        for (i in first..last) {
            val y = centerY + i * itemHeight - offset
            val distance = abs(y - centerY) / itemHeight
            textPaint.color = if (distance < 0.5f) 0xFF333333.toInt() else 0xFF999999.toInt()
            textPaint.alpha = (255 * (1f - min(distance, 2.5f) / 3f)).toInt()
            canvas.drawText(textOf(data[i]), width / 2f, y + baseline, textPaint)
        }
    }

    private fun textOf(item: Any?): String =
        (item as? TextProvider)?.provideText() ?: item?.toString().orEmpty()

    private fun px(unit: Int, value: Float): Float =
        TypedValue.applyDimension(unit, value, resources.displayMetrics)

    companion object {
        private const val STATE_IDLE = 0
        private const val STATE_DRAGGING = 1
        private const val STATE_SETTLING = 2
        private const val VISIBLE_COUNT = 5
    }
}
