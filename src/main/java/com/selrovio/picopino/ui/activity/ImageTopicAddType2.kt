/*
 * Ignores both of its arguments and returns the layout it was created with.
 */
package com.selrovio.picopino.ui.activity

fun ImageTopicAddType2(layout: Int) = { _: Any, _: Int -> layout }
