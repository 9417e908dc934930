// Replaces com.github.gzuliyujiang.wheelview (not served): the wheel's change callbacks.
package com.github.gzuliyujiang.wheelview.contract

import com.github.gzuliyujiang.wheelview.widget.WheelView

interface OnWheelChangedListener {
    fun onWheelScrolled(view: WheelView, offset: Int)

    fun onWheelSelected(view: WheelView, position: Int)

    /** state: 0 idle, 1 dragging, 2 settling */
    fun onWheelScrollStateChanged(view: WheelView, state: Int)

    fun onWheelLoopFinished(view: WheelView)
}
