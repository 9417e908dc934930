/*
 * Layout chooser that ignores the item and position and always returns one layout.
 */
package com.selrovio.picopino.ui.fragment

class ConstantLayoutType(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(t1: Any, t2: Int): Int {
        return layout
    }

}
