/*
 * An item type lambda that returns the given layout for every model and position.
 */
package com.selrovio.picopino.ui.activity

fun ImageHeaderImageAddType1(layout: Int) = { _: Any, _: Int -> layout }
