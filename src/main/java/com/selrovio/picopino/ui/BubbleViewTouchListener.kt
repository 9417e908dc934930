package com.selrovio.picopino.ui

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup

/**
 * 可拖动的悬浮球：拖动时跟随手指（不超出父布局，底部让出 navBarHeight），松手后贴到较近的左右边；
 * 没有拖动时按点击处理。
 */
class BubbleViewTouchListener(private val navBarHeight: Int) : View.OnTouchListener {

    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val parent = v.parent as? ViewGroup ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downX
                val dy = event.rawY - downY
                if (!dragging && Math.hypot(dx.toDouble(), dy.toDouble()) < ViewConfiguration.get(v.context).scaledTouchSlop) {
                    return true
                }
                dragging = true
                v.x = (v.x + dx).coerceIn(0f, (parent.width - v.width).toFloat().coerceAtLeast(0f))
                v.y = (v.y + dy).coerceIn(0f, (parent.height - v.height - navBarHeight).toFloat().coerceAtLeast(0f))
                downX = event.rawX
                downY = event.rawY
            }
            MotionEvent.ACTION_UP -> {
                if (!dragging) {
                    v.performClick()
                } else {
                    val toLeft = v.x + v.width / 2f < parent.width / 2f
                    v.animate().x(if (toLeft) 0f else (parent.width - v.width).toFloat()).start()
                }
            }
        }
        return true
    }
}
