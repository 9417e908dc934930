// Replaces com.drake.brv (not served): a SmartRefreshLayout that pages a BindingAdapter and shows empty/error/loading states.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.drake.statelayout.StateLayout
import com.drake.statelayout.Status
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshComponent
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * Pages a list: [onRefresh] loads page [index] (1 after a refresh), [addData] shows the page and
 * moves [index] on, load-more calls [onLoadMore] (or [onRefresh] when none is set) for the next
 * page. Its content (first child that is not a header/footer) is wrapped in a [StateLayout] for
 * the empty/error/loading views of the XML attributes `empty_layout`, `error_layout`,
 * `loading_layout` (unless `stateEnabled` is false). Data goes to the adapter of the RecyclerView
 * named by the attribute `page_rv`, or of the first RecyclerView in the content.
 */
open class PageRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SmartRefreshLayout(context, attrs) {

    /** The page to load next; [START_INDEX] after a refresh. */
    @set:JvmName("setIndexProp")
    var index: Int = START_INDEX

    fun setIndex(index: Int) {
        this.index = index
    }

    /** The wrapper of the content that shows the states; null when `stateEnabled` is false. */
    var stateLayout: StateLayout? = null
        private set

    /** The list [addData] fills when it is given no adapter. */
    var rv: RecyclerView? = null
        private set

    private val stateEnabled = readBooleanAttr(attrs, "stateEnabled", true)
    private val rvId = StateLayout.readLayoutAttr(attrs, "page_rv")
    private var emptyLayout = StateLayout.readLayoutAttr(attrs, "empty_layout")
    private val errorLayout = StateLayout.readLayoutAttr(attrs, "error_layout")
    private val loadingLayout = StateLayout.readLayoutAttr(attrs, "loading_layout")

    private var preloadIndex = 3
    private var hasMore = true
    private var onRefresh: (PageRefreshLayout.() -> Unit)? = null
    private var onLoadMore: (PageRefreshLayout.() -> Unit)? = null
    private var onEmpty: (View.(Any?) -> Unit)? = null
    private var onError: (View.(Any?) -> Unit)? = null
    private var onLoading: (View.(Any?) -> Unit)? = null
    private var onContent: (View.(Any?) -> Unit)? = null

    init {
        setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                index = START_INDEX
                onRefresh?.invoke(this@PageRefreshLayout)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                (onLoadMore ?: onRefresh)?.invoke(this@PageRefreshLayout)
            }
        })
    }

    override fun onFinishInflate() {
        if (stateEnabled) wrapContent()
        super.onFinishInflate()
        findRecyclerView()
    }

    /** Moves the content child into a StateLayout that takes its place. */
    private fun wrapContent() {
        val content = (0 until childCount).map { getChildAt(it) }.firstOrNull { it !is RefreshComponent } ?: return
        val state = content as? StateLayout ?: StateLayout(context).also { state ->
            val at = indexOfChild(content)
            val params = content.layoutParams
            removeViewAt(at)
            state.addView(content, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            addView(state, at, params)
        }
        if (emptyLayout != View.NO_ID) state.emptyLayout = emptyLayout
        if (errorLayout != View.NO_ID) state.errorLayout = errorLayout
        if (loadingLayout != View.NO_ID) state.loadingLayout = loadingLayout
        onEmpty?.let { state.onEmpty(it) }
        onError?.let { state.onError(it) }
        onLoading?.let { state.onLoading(it) }
        onContent?.let { state.onContent(it) }
        stateLayout = state
    }

    /** A header and a footer come from the served SmartRefreshLayout parts when none is given. */
    override fun onAttachedToWindow() {
        if (mRefreshHeader == null && sHeaderCreator == null) setRefreshHeader(MaterialHeader(context))
        if (mRefreshFooter == null && sFooterCreator == null) setRefreshFooter(ClassicsFooter(context))
        super.onAttachedToWindow()
    }

    private fun findRecyclerView(): RecyclerView? {
        rv?.let { return it }
        val found = if (rvId != View.NO_ID) findViewById(rvId) else firstRecyclerView(this)
        found?.addOnScrollListener(preloader)
        rv = found
        return found
    }

    private fun firstRecyclerView(group: ViewGroup): RecyclerView? {
        val queue = ArrayDeque<View>()
        for (i in 0 until group.childCount) queue.add(group.getChildAt(i))
        while (queue.isNotEmpty()) {
            val view = queue.removeFirst()
            if (view is RecyclerView) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) queue.add(view.getChildAt(i))
        }
        return null
    }

    /** Starts loading the next page once the last visible row is within [preloadIndex] of the end. */
    private val preloader = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (dx == 0 && dy == 0) return
            if (!hasMore || state != RefreshState.None || !isEnableLoadMore) return
            val count = recyclerView.adapter?.itemCount ?: return
            val last = when (val lm = recyclerView.layoutManager) {
                is LinearLayoutManager -> lm.findLastVisibleItemPosition()
                is StaggeredGridLayoutManager -> lm.findLastVisibleItemPositions(null).maxOrNull() ?: return
                else -> return
            }
            if (count > 0 && last >= count - 1 - preloadIndex) autoLoadMore()
        }
    }

    private val isEnableLoadMore: Boolean
        get() = mEnableLoadMore && !mFooterNoMoreData

    fun setPreloadIndex(preloadIndex: Int) {
        this.preloadIndex = preloadIndex
    }

    fun setEmptyLayout(@LayoutRes layout: Int) {
        emptyLayout = layout
        stateLayout?.emptyLayout = layout
    }

    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        onRefresh = block
        return this
    }

    fun onLoadMore(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        onLoadMore = block
        return this
    }

    fun onEmpty(block: View.(tag: Any?) -> Unit): PageRefreshLayout {
        onEmpty = block
        stateLayout?.onEmpty(block)
        return this
    }

    fun onError(block: View.(tag: Any?) -> Unit): PageRefreshLayout {
        onError = block
        stateLayout?.onError(block)
        return this
    }

    fun onLoading(block: View.(tag: Any?) -> Unit): PageRefreshLayout {
        onLoading = block
        stateLayout?.onLoading(block)
        return this
    }

    fun onContent(block: View.(tag: Any?) -> Unit): PageRefreshLayout {
        onContent = block
        stateLayout?.onContent(block)
        return this
    }

    /** Loads the first page again silently: no animation, and also when pull-to-refresh is disabled. */
    fun refresh() {
        index = START_INDEX
        onRefresh?.invoke(this)
    }

    /**
     * Shows one page: on page [START_INDEX] [data] replaces the models (and the empty view shows when
     * [isEmpty]), on later pages it is appended. [hasMore] tells whether another page follows.
     */
    fun addData(
        data: List<Any?>?,
        adapter: BindingAdapter? = null,
        isEmpty: () -> Boolean = { data.isNullOrEmpty() },
        hasMore: BindingAdapter.() -> Boolean = { true }
    ) {
        val target = adapter ?: findRecyclerView()?.adapter as? BindingAdapter
            ?: throw NullPointerException("PageRefreshLayout has no RecyclerView with a BindingAdapter")
        if (index == START_INDEX) {
            target.models = data
            if (isEmpty()) {
                showEmpty()
                return
            }
        } else {
            target.addModels(data)
        }
        val more = target.hasMore()
        index++
        showContent(more)
    }

    /** Ends the running refresh or load-more; with [hasMore] false no further page is asked for. */
    @JvmOverloads
    fun finish(success: Boolean = true, hasMore: Boolean = true) {
        this.hasMore = hasMore
        val state = state
        when {
            state.isFooter -> finishLoadMore(0, success, !hasMore)
            state.isHeader -> finishRefresh(0, success, !hasMore)
            else -> setNoMoreData(!hasMore)
        }
    }

    @JvmOverloads
    fun showContent(hasMore: Boolean = true, tag: Any? = null) {
        stateLayout?.let { if (it.status != Status.CONTENT) it.showContent(tag) }
        finish(true, hasMore)
    }

    @JvmOverloads
    fun showEmpty(tag: Any? = null) {
        stateLayout?.showEmpty(tag)
        finish(true, false)
    }

    @JvmOverloads
    fun showError(tag: Any? = null) {
        stateLayout?.showError(tag)
        finish(false)
    }

    /** Shows the loading view and, with [refresh], loads the first page without the pull animation. */
    @JvmOverloads
    fun showLoading(tag: Any? = null, refresh: Boolean = true) {
        val state = stateLayout
        if (state == null) {
            if (refresh) autoRefresh()
            return
        }
        state.showLoading(tag)
        if (refresh) {
            index = START_INDEX
            onRefresh?.invoke(this)
        }
    }

    companion object {
        /** The first page. */
        const val START_INDEX = 1

        private fun readBooleanAttr(attrs: AttributeSet?, name: String, default: Boolean): Boolean {
            if (attrs == null) return default
            for (i in 0 until attrs.attributeCount) {
                if (attrs.getAttributeName(i) == name) return attrs.getAttributeBooleanValue(i, default)
            }
            return default
        }
    }
}
