package com.selrovio.commonlib.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import com.selrovio.commonlib.R

/**
 * 竖排字母索引条（默认 A–Z），按下或滑动时回调所在字母。
 */
class SideBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnSideBarListener {
        fun onSideTouchState(sideBarView: SideBarView?, isTouch: Boolean)

        fun onSideSelected(sideBarView: SideBarView?, position: Int, currentY: Float, selectedValue: String?)
    }

    private var letters: List<String> = ('A'..'Z').map { it.toString() }
    private var listener: OnSideBarListener? = null
    private var selectedIndex = -1

    private val itemHeight: Float
    private val itemSpacing: Float
    private val textColor: Int
    private val pressedTextColor: Int
    private val pressedTextBgColor: Int
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.SideBarView)
        itemHeight = a.getDimension(R.styleable.SideBarView_sideItemHeight, dp(16f))
        itemSpacing = a.getDimension(R.styleable.SideBarView_sideItemSpacing, 0f)
        textColor = a.getColor(R.styleable.SideBarView_sideTextColor, Color.GRAY)
        pressedTextColor = a.getColor(R.styleable.SideBarView_sidePressedTextColor, Color.WHITE)
        pressedTextBgColor = a.getColor(R.styleable.SideBarView_sidePressedTextBgColor, Color.GRAY)
        textPaint.textSize = a.getDimension(
            R.styleable.SideBarView_sideTextSize,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11f, resources.displayMetrics)
        )
        a.recycle()
    }

    fun setSideBarListener(listener: OnSideBarListener?) {
        this.listener = listener
    }

    fun setLetters(letters: List<String>) {
        this.letters = letters
        selectedIndex = -1
        requestLayout()
        invalidate()
    }

    private val step get() = itemHeight + itemSpacing

    /** 字母列在视图中竖直居中，返回第一个字母格的顶部。 */
    private fun contentTop() = ((height - paddingTop - paddingBottom) - step * letters.size) / 2 + paddingTop

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val wantWidth = (textPaint.textSize * 2).toInt() + paddingLeft + paddingRight
        val wantHeight = (step * letters.size).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(
            resolveSize(wantWidth, widthMeasureSpec),
            resolveSize(wantHeight, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val top = contentTop()
        val cx = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        letters.forEachIndexed { index, letter ->
            val cy = top + step * index + itemHeight / 2
            if (index == selectedIndex) {
                bgPaint.color = pressedTextBgColor
                canvas.drawCircle(cx, cy, itemHeight / 2, bgPaint)
                textPaint.color = pressedTextColor
            } else {
                textPaint.color = textColor
            }
            canvas.drawText(letter, cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (letters.isEmpty()) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    parent?.requestDisallowInterceptTouchEvent(true)
                    listener?.onSideTouchState(this, true)
                }
                val index = ((event.y - contentTop()) / step).toInt().coerceIn(0, letters.size - 1)
                if (index != selectedIndex) {
                    selectedIndex = index
                    invalidate()
                }
                listener?.onSideSelected(this, index, event.y, letters[index])
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                selectedIndex = -1
                invalidate()
                listener?.onSideTouchState(this, false)
            }
        }
        return true
    }

    private fun dp(value: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)
}
