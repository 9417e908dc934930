// Replaces com.drake.brv (not served): the directions a DefaultDecoration spaces items in.
package com.drake.brv.annotaion

/**
 * HORIZONTAL: gaps between items laid side by side (a horizontal list); VERTICAL: gaps between
 * items stacked top to bottom (a vertical list); GRID: both.
 */
enum class DividerOrientation { HORIZONTAL, VERTICAL, GRID }
