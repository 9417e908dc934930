// Replaces com.drake.statelayout (not served): a FrameLayout that switches its content for empty/error/loading views.
package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

/** The state a [StateLayout] shows. */
enum class Status { LOADING, EMPTY, ERROR, CONTENT }

/**
 * Shows its content (the child from XML) or one of three state views inflated from
 * [emptyLayout], [errorLayout] and [loadingLayout] (XML attributes `empty_layout`, `error_layout`,
 * `loading_layout`). Each show call runs the matching callback with the shown view as receiver.
 */
open class StateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var emptyLayout: Int = readLayoutAttr(attrs, "empty_layout")
        set(value) {
            if (field != value) removeStateView(Status.EMPTY)
            field = value
        }
    var errorLayout: Int = readLayoutAttr(attrs, "error_layout")
        set(value) {
            if (field != value) removeStateView(Status.ERROR)
            field = value
        }
    var loadingLayout: Int = readLayoutAttr(attrs, "loading_layout")
        set(value) {
            if (field != value) removeStateView(Status.LOADING)
            field = value
        }

    /** The state shown now. */
    var status: Status = Status.CONTENT
        private set

    private val stateViews = HashMap<Status, View>()
    private val contentVisibility = HashMap<View, Int>()

    private var onEmpty: (View.(Any?) -> Unit)? = null
    private var onError: (View.(Any?) -> Unit)? = null
    private var onLoading: (View.(Any?) -> Unit)? = null
    private var onContent: (View.(Any?) -> Unit)? = null

    fun onEmpty(block: View.(tag: Any?) -> Unit) = apply { onEmpty = block }

    fun onError(block: View.(tag: Any?) -> Unit) = apply { onError = block }

    fun onLoading(block: View.(tag: Any?) -> Unit) = apply { onLoading = block }

    fun onContent(block: View.(tag: Any?) -> Unit) = apply { onContent = block }

    @JvmOverloads
    fun showEmpty(tag: Any? = null) = show(Status.EMPTY, tag)

    @JvmOverloads
    fun showError(tag: Any? = null) = show(Status.ERROR, tag)

    @JvmOverloads
    fun showLoading(tag: Any? = null) = show(Status.LOADING, tag)

    @JvmOverloads
    fun showContent(tag: Any? = null) = show(Status.CONTENT, tag)

    private fun show(status: Status, tag: Any?) {
        val target = if (status == Status.CONTENT) null else stateView(status)
        if (status == Status.CONTENT) {
            // 内容视图恢复到切走之前的可见性
            for ((view, visibility) in contentVisibility) view.visibility = visibility
            contentVisibility.clear()
        } else if (this.status == Status.CONTENT) {
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child !in stateViews.values) {
                    contentVisibility[child] = child.visibility
                    child.visibility = View.GONE
                }
            }
        }
        for (view in stateViews.values) view.visibility = if (view === target) View.VISIBLE else View.GONE
        this.status = status
        val shown = if (status == Status.CONTENT) firstContentChild() else target
        shown ?: return
        val block = when (status) {
            Status.EMPTY -> onEmpty
            Status.ERROR -> onError
            Status.LOADING -> onLoading
            Status.CONTENT -> onContent
        }
        block?.invoke(shown, tag)
    }

    private fun firstContentChild(): View? =
        (0 until childCount).map { getChildAt(it) }.firstOrNull { it !in stateViews.values }

    /** The view of a state, inflated on first use; null when the state has no layout. */
    private fun stateView(status: Status): View? {
        stateViews[status]?.let { return it }
        val layout = when (status) {
            Status.EMPTY -> emptyLayout
            Status.ERROR -> errorLayout
            else -> loadingLayout
        }
        if (layout == View.NO_ID || layout == 0) return null
        val view = LayoutInflater.from(context).inflate(layout, this, false)
        addView(view)
        stateViews[status] = view
        return view
    }

    private fun removeStateView(status: Status) {
        stateViews.remove(status)?.let { removeView(it) }
    }

    companion object {
        private const val NS = "http://schemas.android.com/apk/res-auto"

        /** A reference attribute of this library, read by name (no R class exists for it). */
        internal fun readLayoutAttr(attrs: AttributeSet?, name: String): Int {
            if (attrs == null) return View.NO_ID
            val id = attrs.getAttributeResourceValue(NS, name, 0)
            if (id != 0) return id
            for (i in 0 until attrs.attributeCount) {
                if (attrs.getAttributeName(i) == name) return attrs.getAttributeResourceValue(i, View.NO_ID)
            }
            return View.NO_ID
        }
    }
}
