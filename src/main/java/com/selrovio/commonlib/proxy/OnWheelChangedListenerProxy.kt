/*
 * Forwards scroll-state changes and selections from a WheelView to optional lambdas. Scroll
 * offsets and loop-finished events are ignored. The class is open so these can be overridden.
 */
package com.selrovio.commonlib.proxy

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import com.github.gzuliyujiang.wheelview.widget.WheelView

open class OnWheelChangedListenerProxy(
    private val stateChangedCallback: ((view: WheelView, state: Int) -> Unit)? = null,
    val selectedCallback: ((view: WheelView, index: Int) -> Unit)? = null,
) : OnWheelChangedListener {
    override fun onWheelScrollStateChanged(view: WheelView, state: Int) {
        stateChangedCallback?.invoke(view, state)
    }

    override fun onWheelScrolled(view: WheelView, offset: Int) {
    }

    override fun onWheelSelected(view: WheelView, position: Int) {
        selectedCallback?.invoke(view, position)
    }

    override fun onWheelLoopFinished(view: WheelView) {
    }

}
