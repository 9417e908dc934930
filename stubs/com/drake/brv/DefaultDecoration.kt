// Replaces com.drake.brv (not served): spacing and divider lines between RecyclerView items.
package com.drake.brv

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.drake.brv.annotaion.DividerOrientation
import kotlin.math.roundToInt

/**
 * Gaps of [setDivider] size between items, drawn with a colour ([setColorRes]) or a drawable
 * ([setDrawable]) when one is given, else left empty. See [DividerOrientation] for the directions.
 */
class DefaultDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    @set:JvmName("setOrientationProp")
    var orientation: DividerOrientation = DividerOrientation.VERTICAL

    /** Gaps on the outer edges too (before the first and after the last item, around a grid). */
    @set:JvmName("setIncludeVisibleProp")
    var includeVisible: Boolean = false

    /** A gap before the first item of a list. */
    var startVisible: Boolean = false

    /** A gap after the last item of a list. */
    @set:JvmName("setEndVisibleProp")
    var endVisible: Boolean = false

    private var size = 1
    private var marginStart = 0
    private var marginEnd = 0
    private var drawable: Drawable? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private var colored = false

    fun setOrientation(orientation: DividerOrientation) {
        this.orientation = orientation
    }

    fun setIncludeVisible(includeVisible: Boolean) {
        this.includeVisible = includeVisible
    }

    fun setEndVisible(endVisible: Boolean) {
        this.endVisible = endVisible
    }

    /** Gap size, in dp when [dp] is true, else in px. */
    @JvmOverloads
    fun setDivider(width: Int = 1, dp: Boolean = false) {
        size = if (dp) toPx(width) else width
    }

    private fun setColor(@ColorInt color: Int) {
        paint.color = color
        colored = true
        drawable = null
    }

    fun setColorRes(@ColorRes color: Int) {
        setColor(ContextCompat.getColor(context, color))
    }

    /** Fills the gaps with this drawable; its intrinsic size, when it has one, sets the gap size. */
    fun setDrawable(@DrawableRes drawable: Int) {
        val d = ContextCompat.getDrawable(context, drawable) ?: return
        this.drawable = d
        colored = false
        val intrinsic = maxOf(d.intrinsicHeight, d.intrinsicWidth)
        if (intrinsic > 0) size = intrinsic
    }

    /** Insets of the drawn lines from the list's edges, in dp when [dp] is true. */
    @JvmOverloads
    fun setMargin(start: Int = 0, end: Int = 0, dp: Boolean = false) {
        marginStart = if (dp) toPx(start) else start
        marginEnd = if (dp) toPx(end) else end
    }

    private fun toPx(dp: Int): Int = (dp * context.resources.displayMetrics.density).roundToInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            outRect.setEmpty()
            return
        }
        outRect.set(offsets(position, state.itemCount, view, parent))
    }

    private fun offsets(position: Int, count: Int, view: View, parent: RecyclerView): Rect {
        val s = size
        val first = position == 0
        val last = position == count - 1
        val before = if (first && (startVisible || includeVisible)) s else 0
        val after = if (!last || endVisible || includeVisible) s else 0
        return when (orientation) {
            DividerOrientation.VERTICAL -> Rect(0, before, 0, after)
            DividerOrientation.HORIZONTAL -> Rect(before, 0, after, 0)
            DividerOrientation.GRID -> gridOffsets(position, view, parent)
        }
    }

    private fun gridOffsets(position: Int, view: View, parent: RecyclerView): Rect {
        val s = size
        val spanCount: Int
        val column: Int
        val spanSize: Int
        val row: Int
        when (val lm = parent.layoutManager) {
            is GridLayoutManager -> {
                spanCount = lm.spanCount
                column = lm.spanSizeLookup.getSpanIndex(position, spanCount)
                spanSize = lm.spanSizeLookup.getSpanSize(position)
                row = lm.spanSizeLookup.getSpanGroupIndex(position, spanCount)
            }
            is StaggeredGridLayoutManager -> {
                val lp = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
                spanCount = lm.spanCount
                column = if (lp.isFullSpan) 0 else lp.spanIndex
                spanSize = if (lp.isFullSpan) spanCount else 1
                row = if (position < spanCount) 0 else 1
            }
            else -> return if (includeVisible) Rect(s, s, s, s) else Rect(0, 0, s, s)
        }
        return if (includeVisible) {
            Rect(s - column * s / spanCount, if (row == 0) s else 0, (column + spanSize) * s / spanCount, s)
        } else {
            Rect(column * s / spanCount, if (row > 0) s else 0, s - (column + spanSize) * s / spanCount, 0)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (drawable == null && !colored) return
        val gap = Rect()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            parent.getDecoratedBoundsWithMargins(child, gap)
            val tx = child.translationX.roundToInt()
            val ty = child.translationY.roundToInt()
            val o = offsets(position, state.itemCount, child, parent)
            val l = gap.left + tx
            val t = gap.top + ty
            val r = gap.right + tx
            val b = gap.bottom + ty
            when (orientation) {
                DividerOrientation.VERTICAL -> {
                    val left = parent.paddingLeft + marginStart
                    val right = parent.width - parent.paddingRight - marginEnd
                    fill(canvas, left, t, right, t + o.top)
                    fill(canvas, left, b - o.bottom, right, b)
                }
                DividerOrientation.HORIZONTAL -> {
                    val top = parent.paddingTop + marginStart
                    val bottom = parent.height - parent.paddingBottom - marginEnd
                    fill(canvas, l, top, l + o.left, bottom)
                    fill(canvas, r - o.right, top, r, bottom)
                }
                DividerOrientation.GRID -> {
                    fill(canvas, l, t, r, t + o.top)
                    fill(canvas, l, b - o.bottom, r, b)
                    fill(canvas, l, t + o.top, l + o.left, b - o.bottom)
                    fill(canvas, r - o.right, t + o.top, r, b - o.bottom)
                }
            }
        }
    }

    private fun fill(canvas: Canvas, left: Int, top: Int, right: Int, bottom: Int) {
        if (right <= left || bottom <= top) return
        val d = drawable
        if (d != null) {
            d.setBounds(left, top, right, bottom)
            d.draw(canvas)
        } else {
            canvas.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint)
        }
    }
}
