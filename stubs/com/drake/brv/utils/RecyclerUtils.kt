// Replaces com.drake.brv (not served): RecyclerView extensions that set a layout manager, a divider and a BindingAdapter.
package com.drake.brv.utils

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.drake.brv.BindingAdapter
import com.drake.brv.DefaultDecoration

/** The adapter of this list, which must be a [BindingAdapter]. */
val RecyclerView.bindingAdapter: BindingAdapter
    get() = adapter as? BindingAdapter ?: throw NullPointerException("RecyclerView has no BindingAdapter")

/** [BindingAdapter.models] of this list's adapter. */
var RecyclerView.models: List<Any?>?
    get() = bindingAdapter.models
    set(value) {
        bindingAdapter.models = value
    }

fun RecyclerView.linear(@RecyclerView.Orientation orientation: Int = RecyclerView.VERTICAL): RecyclerView {
    layoutManager = LinearLayoutManager(context, orientation, false)
    return this
}

fun RecyclerView.grid(
    spanCount: Int = 1,
    @RecyclerView.Orientation orientation: Int = RecyclerView.VERTICAL
): RecyclerView {
    layoutManager = GridLayoutManager(context, spanCount, orientation, false)
    return this
}

fun RecyclerView.staggered(
    spanCount: Int,
    @RecyclerView.Orientation orientation: Int = RecyclerView.VERTICAL
): RecyclerView {
    layoutManager = StaggeredGridLayoutManager(spanCount, orientation)
    return this
}

/** Adds a [DefaultDecoration] configured by [block]. */
fun RecyclerView.divider(block: DefaultDecoration.() -> Unit): RecyclerView {
    val decoration = DefaultDecoration(context)
    decoration.block()
    addItemDecoration(decoration)
    return this
}

/** Sets a new [BindingAdapter], configured by [block], as this list's adapter. */
fun RecyclerView.setup(block: BindingAdapter.(RecyclerView) -> Unit): BindingAdapter {
    val adapter = BindingAdapter()
    adapter.block(this)
    this.adapter = adapter
    return adapter
}
