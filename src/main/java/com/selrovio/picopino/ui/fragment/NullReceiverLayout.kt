/*
 * Returns the stored layout for any item and integer argument.
 */
package com.selrovio.picopino.ui.fragment

class NullReceiverLayout(private val layout: Int) : (Any, Int) -> Int {
  override fun invoke(p1: Any, p2: Int): Int = layout
}
