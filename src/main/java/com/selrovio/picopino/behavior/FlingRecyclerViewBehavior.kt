/*
 * Extends the app bar scrolling behavior so that a finger put down above the scrolling content
 * halts any running RecyclerView scroll or fling. On each ACTION_DOWN it compares the touch with
 * the child's top edge on screen. It finds the RecyclerView inside the child once and caches it,
 * stops its scrolling, then lets the parent behavior decide interception as usual.
 */
package com.selrovio.picopino.behavior

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout

class FlingRecyclerViewBehavior : AppBarLayout.ScrollingViewBehavior {
    private var mRecyclerView: RecyclerView? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)


    @SuppressLint("ClickableViewAccessibility")
    override fun onInterceptTouchEvent(
        parent: CoordinatorLayout,
        child: View,
        ev: MotionEvent
    ): Boolean {
        //action down 的时候停止recyclerview的scroll
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // Example: with the child's top at screen y 300, a touch at rawY 200 gives false, so
            // the list is stopped, while a touch at 400 leaves it alone.
            if (!onTouchedSelf(child, ev)) {
                val recyclerView = if (mRecyclerView == null) {
                    getNestedScrollingChild(child)
                } else {
                    mRecyclerView
                }
                recyclerView?.let {
                    it.stopNestedScroll()
                    it.stopScroll()
                    this.mRecyclerView = it
                }
            }
        }
        // Returns super's result, so stopping the scroll never claims the event.
        return super.onInterceptTouchEvent(parent, child, ev)
    }

    /**
     * 触摸位置是否在 RecyclerView 上
     */
    private fun onTouchedSelf(view: View?, ev: MotionEvent): Boolean {
        val location = IntArray(2)
        view?.getLocationOnScreen(location)
        return ev.rawY > location[1]
    }

    /**
     * Depth-first search returning the first RecyclerView found; children that are not ViewGroups
     * are skipped.
     */
    private fun getNestedScrollingChild(parentView: View): RecyclerView? {
        if (parentView is RecyclerView) {
            return parentView
        }
        if (parentView is ViewGroup) {
            parentView.children.forEach {
                (it as? ViewGroup)?.let {
                    getNestedScrollingChild(it)?.let {
                        return it
                    }
                }
            }
        }
        return null
    }
}
