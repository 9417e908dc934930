// Replaces com.drake.brv (not served): a RecyclerView adapter keyed by model class, with headers, footers and checking.
package com.drake.brv

import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.drake.brv.item.ItemExpand

/**
 * Adapter whose rows are models of any class. Each class is mapped to a layout with [addType];
 * the view type of a row is that layout id. Rows are the headers, then [models], then the footers.
 */
@SuppressLint("NotifyDataSetChanged")
open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    // region types
    /** Model class -> layout of its rows (the block gets the model as receiver and the position). */
    val typePool: MutableMap<Class<*>, Any.(Int) -> Int> = LinkedHashMap()

    /** Like [typePool], for interfaces and super classes: matches every model that is an instance. */
    val interfacePool: MutableMap<Class<*>, Any.(Int) -> Int> = LinkedHashMap()

    inline fun <reified M> addType(@LayoutRes layout: Int) {
        putType(M::class.java) { layout }
    }

    @Suppress("UNCHECKED_CAST")
    inline fun <reified M> addType(noinline block: M.(Int) -> Int) {
        putType(M::class.java, block as Any.(Int) -> Int)
    }

    fun addInterfaceType(clazz: Class<*>, block: Any.(Int) -> Int) {
        interfacePool[clazz] = block
    }

    /** [addInterfaceType] with a block that takes the model as its first parameter. */
    @JvmName("addInterfaceTypeOfParams")
    fun <M> addInterfaceType(clazz: Class<M>, block: (model: M, position: Int) -> Int) {
        @Suppress("UNCHECKED_CAST")
        interfacePool[clazz] = { position -> block(this as M, position) }
    }

    @JvmName("addInterfaceTypeOf")
    fun Class<*>.addInterfaceType(block: Any.(Int) -> Int) {
        interfacePool[this] = block
    }

    @PublishedApi
    internal fun putType(clazz: Class<*>, block: Any.(Int) -> Int) {
        if (clazz.isInterface) interfacePool[clazz] = block else typePool[clazz] = block
    }

    override fun getItemViewType(position: Int): Int {
        val model = getModel<Any?>(position)
            ?: throw NullPointerException("BindingAdapter: the model at $position is null")
        val block = typePool[model.javaClass]
            ?: interfacePool.entries.firstOrNull { it.key.isInstance(model) }?.value
            ?: typePool.entries.firstOrNull { it.key.isInstance(model) }?.value
            ?: throw NoSuchElementException(
                "BindingAdapter: no layout for ${model.javaClass.name}, add it with addType<${model.javaClass.simpleName}>(layout)"
            )
        return model.block(position)
    }
    // endregion

    // region callbacks
    private var onCreate: (BindingViewHolder.(viewType: Int) -> Unit)? = null
    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private var onChecked: ((position: Int, checked: Boolean, allChecked: Boolean) -> Unit)? = null
    private val clickListeners = LinkedHashMap<Int, Pair<BindingViewHolder.(Int) -> Unit, Boolean>>()
    private val longClickListeners = LinkedHashMap<Int, BindingViewHolder.(Int) -> Unit>()

    /** Runs once for each new row view. */
    fun onCreate(block: BindingViewHolder.(viewType: Int) -> Unit) {
        onCreate = block
    }

    /** Runs each time a row is bound to its model. */
    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    /** Click on the views with these ids inside a row (the row itself when it has the id). */
    fun onClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (i in id) clickListeners[i] = block to false
    }

    fun onClick(@IdRes id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        clickListeners[id] = block to false
    }

    /** Click on the view with this id inside a row, as `R.id.x.onClick { }`. */
    @JvmName("onClickId")
    fun @receiver:IdRes Int.onClick(block: BindingViewHolder.(viewId: Int) -> Unit) {
        clickListeners[this] = block to false
    }

    /** Like [onClick], but clicks closer than [CLICK_THROTTLE] ms to the previous one are dropped. */
    fun onFastClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (i in id) clickListeners[i] = block to true
    }

    fun onLongClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (i in id) longClickListeners[i] = block
    }

    /** Called for each change of a model position's checked state. */
    fun onChecked(block: (position: Int, checked: Boolean, allChecked: Boolean) -> Unit) {
        onChecked = block
    }
    // endregion

    // region rows
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val holder = BindingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
        for ((id, listener) in clickListeners) {
            val view = holder.itemView.findViewById<View>(id) ?: continue
            val (block, throttled) = listener
            var last = 0L
            view.setOnClickListener {
                if (holder.layoutPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                if (throttled) {
                    val now = SystemClock.elapsedRealtime()
                    if (now - last < CLICK_THROTTLE) return@setOnClickListener
                    last = now
                }
                holder.block(id)
            }
        }
        for ((id, block) in longClickListeners) {
            val view = holder.itemView.findViewById<View>(id) ?: continue
            view.setOnLongClickListener {
                if (holder.layoutPosition == RecyclerView.NO_POSITION) return@setOnLongClickListener false
                holder.block(id)
                true
            }
        }
        onCreate?.invoke(holder, viewType)
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.model = getModel(position)
        onBind?.invoke(holder)
    }

    override fun getItemCount(): Int = headerCount + modelCount + footerCount
    // endregion

    // region models
    private var data: MutableList<Any?>? = null

    /**
     * The models shown between headers and footers. Setting a list keeps that list (a copy if it
     * is not an ArrayList) and clears the checked positions; expanded [ItemExpand] models are
     * followed by their sub-lists.
     */
    @set:JvmName("setModelsProp")
    var models: List<Any?>?
        get() = data
        set(value) {
            data = when {
                value == null -> null
                value.any { it is ItemExpand && it.itemExpand } -> flatten(value)
                value is ArrayList<*> -> @Suppress("UNCHECKED_CAST") (value as ArrayList<Any?>)
                else -> ArrayList(value)
            }
            checkedPosition.clear()
            notifyDataSetChanged()
        }

    fun setModels(models: List<Any?>?) {
        this.models = models
    }

    /** The models as a list to change in place (an empty one when there are none yet). */
    val mutable: MutableList<Any?>
        get() = data ?: ArrayList<Any?>().also { data = it }

    val modelCount: Int
        get() = data?.size ?: 0

    /** Appends [models] (or inserts them at [index]). */
    @JvmOverloads
    fun addModels(models: List<Any?>?, animation: Boolean = true, index: Int = -1) {
        if (models.isNullOrEmpty()) return
        val added = flatten(models)
        val list = mutable
        val start = if (index < 0 || index > list.size) list.size else index
        list.addAll(start, added)
        if (animation) notifyItemRangeInserted(headerCount + start, added.size) else notifyDataSetChanged()
    }

    private fun flatten(models: List<Any?>, out: MutableList<Any?> = ArrayList()): MutableList<Any?> {
        models.forEachIndexed { i, model ->
            out.add(model)
            if (model is ItemExpand) {
                model.itemGroupPosition = i
                if (model.itemExpand) model.itemSublist?.let { flatten(it, out) }
            }
        }
        return out
    }

    /** The model of the row at adapter [position]: a header, a model or a footer. */
    @Suppress("UNCHECKED_CAST")
    fun <M> getModel(position: Int): M = when {
        isHeader(position) -> headers[position]
        isModel(position) -> data!![position - headerCount]
        else -> footers[position - headerCount - modelCount]
    } as M

    fun isHeader(position: Int): Boolean = position in 0 until headerCount

    fun isModel(position: Int): Boolean = position >= headerCount && position < headerCount + modelCount

    fun isFooter(position: Int): Boolean = position >= headerCount + modelCount && position < itemCount
    // endregion

    // region headers and footers
    private val headers = ArrayList<Any?>()
    private val footers = ArrayList<Any?>()

    val headerCount: Int
        get() = headers.size

    val footerCount: Int
        get() = footers.size

    /** Adds a header row showing [model], at the end of the headers or at [index]. */
    @JvmOverloads
    fun addHeader(model: Any?, index: Int = -1, animation: Boolean = false) {
        val at = if (index < 0 || index > headers.size) headers.size else index
        headers.add(at, model)
        if (animation) notifyItemInserted(at) else notifyDataSetChanged()
    }

    @JvmOverloads
    fun removeHeader(model: Any?, animation: Boolean = false) {
        val at = headers.indexOf(model)
        if (at < 0) return
        headers.removeAt(at)
        if (animation) notifyItemRemoved(at) else notifyDataSetChanged()
    }

    @JvmOverloads
    fun clearHeader(animation: Boolean = false) {
        if (headers.isEmpty()) return
        val count = headers.size
        headers.clear()
        if (animation) notifyItemRangeRemoved(0, count) else notifyDataSetChanged()
    }

    /** Adds a footer row showing [model], at the end of the footers or at [index]. */
    @JvmOverloads
    fun addFooter(model: Any?, index: Int = -1, animation: Boolean = false) {
        val at = if (index < 0 || index > footers.size) footers.size else index
        footers.add(at, model)
        if (animation) notifyItemInserted(headerCount + modelCount + at) else notifyDataSetChanged()
    }

    @JvmOverloads
    fun clearFooter(animation: Boolean = false) {
        if (footers.isEmpty()) return
        val count = footers.size
        footers.clear()
        if (animation) notifyItemRangeRemoved(headerCount + modelCount, count) else notifyDataSetChanged()
    }
    // endregion

    // region checking (positions are model positions)
    /** At most one model position is checked: checking one unchecks the other. */
    var singleMode: Boolean = false

    /** The checked model positions. */
    val checkedPosition: MutableList<Int> = ArrayList()

    /** Checks or unchecks a model position; [onChecked] is told of every change. */
    fun setChecked(position: Int, checked: Boolean) {
        if (checkedPosition.contains(position) == checked) return
        if (checked && singleMode) {
            for (other in checkedPosition.toList()) setChecked(other, false)
        }
        if (checked) checkedPosition.add(position) else checkedPosition.remove(position)
        onChecked?.invoke(position, checked, isCheckedAll())
    }

    fun checkedSwitch(position: Int) {
        setChecked(position, !checkedPosition.contains(position))
    }

    /** Checks every model position (not in [singleMode]) or, with false, unchecks them all. */
    @JvmOverloads
    fun checkedAll(checked: Boolean = true) {
        if (checked) {
            if (singleMode) return
            for (position in 0 until modelCount) setChecked(position, true)
        } else {
            for (position in checkedPosition.toList()) setChecked(position, false)
        }
    }

    fun isCheckedAll(): Boolean = modelCount > 0 && checkedPosition.size == modelCount
    // endregion

    /** Row view of one model. */
    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val context: Context = itemView.context

        val adapter: BindingAdapter = this@BindingAdapter

        internal var model: Any? = null

        @PublishedApi
        internal var viewBinding: ViewBinding? = null

        /** Position among the models (the adapter position less the headers). */
        val modelPosition: Int
            get() = layoutPosition - headerCount

        /** The model this row was last bound to. */
        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = model as M

        fun <V : View> findView(@IdRes id: Int): V = itemView.findViewById(id)

        fun <V : View> findViewById(@IdRes id: Int): V = itemView.findViewById(id)

        /** The row view bound with the ViewBinding class [B] (its static bind(View)); made once per row. */
        inline fun <reified B : ViewBinding> getBinding(): B {
            viewBinding?.let { if (it is B) return it }
            val binding = B::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as B
            viewBinding = binding
            return binding
        }
    }

    private companion object {
        /** Shortest time in ms between two clicks passed on by [onFastClick]. */
        const val CLICK_THROTTLE = 500L
    }
}
