/*
 * A popup that slides up from the bottom lets the user pick a pet breed from three lists: a
 * horizontal row of pet types, a wrap-around list of hot breeds and a grouped breed list with a
 * side letter bar. Once the type list loads, the first type is checked, and checking a type
 * fetches its breeds. That response fills the hot list, the grouped list, the side bar letters and
 * the search popup's data. Picking a breed in any list or in the search popup passes it to
 * selectedCallback and dismisses this popup. Only the "other" type opens a free-text popup
 * instead.
 */
package com.selrovio.picopino.ui.view

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.layoutmanager.HoverGridLayoutManager
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.google.android.flexbox.FlexboxLayoutManager
import com.talsavio.network.launchFlow
import com.selrovio.commonlib.setQuicklyListener
import com.selrovio.commonlib.view.SideBarView
import com.selrovio.picopino.R
import com.selrovio.picopino.bean.CategoryTitleItem
import com.selrovio.picopino.bean.PetCategoryItem
import com.selrovio.picopino.bean.PetTypeBean
import com.selrovio.picopino.databinding.ItemPetTypeBinding
import com.selrovio.picopino.databinding.PopPetCategoryBinding
import com.selrovio.picopino.vm.PetViewModel
import kotlinx.coroutines.launch
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class PetCategoryPop(
    context: Context,
    private val selectedCallback: (PetCategoryItem) -> Unit
) : BasePopupWindow(context) {

    private val petViewModel by lazy { PetViewModel() }

    /**
     * Built on first use; a breed picked in the search popup is forwarded to selectedCallback and
     * also closes this popup, and its data is refreshed by getPetCategoryList.
     */
    private val searchPop by lazy {
        SearchCategoryPop(context) {
            selectedCallback.invoke(it)
            dismiss(true)
        }
    }

    init {
        setContentView(R.layout.pop_pet_category)
    }

    /**
     * Assigned in onViewCreated, so every method that touches the views must run after it.
     */
    private lateinit var itemBD: PopPetCategoryBinding

    private lateinit var sideBar: SideBarView

    /**
     * The last letter the side bar scrolled to; it is cleared when the finger lifts, so touching
     * the same letter again scrolls again.
     */
    private var currentSelectValue: String? = null

    private val categoryList = ArrayList<CategoryTitleItem>()

    /**
     * Maps each non-empty group key to the adapter position of its title row; it is rebuilt on
     * every category load.
     */
    private val positionMap = LinkedHashMap<String, Int>()

    /**
     * A single scroller is reused, and targetPosition is set before each startSmoothScroll call.
     * The speed value is milliseconds per pixel, so a 1000 px jump takes about 10 ms.
     */
    private val smoothScroller by lazy {
        object : LinearSmoothScroller(context) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                return 0.01f // 控制滑动速度
            }

            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_START // 滑动后，让目标项对齐到顶部
            }
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        itemBD = PopPetCategoryBinding.bind(contentView)
        sideBar = itemBD.sideBar
        itemBD.sideBar.setSideBarListener(object : SideBarView.OnSideBarListener {
            override fun onSideTouchState(sideBarView: SideBarView?, isTouch: Boolean) {
                if (!isTouch) currentSelectValue = null
            }

            override fun onSideSelected(
                sideBarView: SideBarView?,
                position: Int,
                currentY: Float,
                selectedValue: String?
            ) {
                // Dragging over one letter fires repeatedly; this stops the same scroll from being
                // restarted on every move.
                if (currentSelectValue == selectedValue) return
                currentSelectValue = selectedValue

                // Letters with no entry in positionMap scroll to position 0. Keys whose group was
                // empty are such letters, because they are on the bar but skipped in the map.
                smoothScroller.targetPosition = positionMap[selectedValue] ?: 0

                itemBD.categoryRv.layoutManager?.startSmoothScroll(smoothScroller)

            }

        })
        // All three adapters must exist before the type list arrives, because checking item 0
        // fires onChecked, which fills hotTypeAdapter and categoryAdapter.
        initTypeAdapter(itemBD)
        initHotAdapter(itemBD)
        initCategoryAdapter(itemBD)
        petViewModel.viewModelScope.launch {
            launchFlow({ petViewModel.getPetTypeList() }) {
                setOnSuccess {
                    typeAdapter.models = it
                    // Checking the first type makes the type adapter's onChecked load that type's
                    // breeds without a user tap.
                    typeAdapter.setChecked(0, true)
                }
            }
        }
        itemBD.searchEt.setQuicklyListener {
            searchPop.showPopupWindow()
        }

        itemBD.closeIv.setQuicklyListener {
            dismiss(true)
        }

    }


    private lateinit var categoryAdapter: BindingAdapter
    private fun initCategoryAdapter(itemBD: PopPetCategoryBinding) {
        // With one span and every span size 1, the grid lays out as a single column of title and
        // breed rows.
        val layoutManager = HoverGridLayoutManager(context, 1)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return 1
            }
        }
        itemBD.categoryRv.layoutManager = layoutManager
        categoryAdapter = itemBD.categoryRv.setup {
            addType<CategoryTitleItem>(R.layout.item_category_title)
            addType<PetCategoryItem>(R.layout.item_category_content)
            onBind {
                // The adapter uses the layout id as the item view type, so comparing against the
                // title layout tells title rows from breed rows.
                if (this@setup.getItemViewType(modelPosition) == R.layout.item_category_title) {
                    showTitleView(itemView, getModel())
                } else {
                    showContentView(itemView, getModel())
                }
            }
            // Only breed rows contain content_fl, so the model here is always a PetCategoryItem.
            onClick(R.id.content_fl) {
                val item = getModel<PetCategoryItem>()
                selectedCallback.invoke(item)
                dismiss(true)
            }
        }
    }

    private fun showTitleView(itemView: View?, model: CategoryTitleItem) {
        with(itemView as View) {
            findViewById<TextView>(R.id.title_tv).text = model.title
        }
    }

    /**
     * The text typed in the edit popup becomes the only non-null field of a new PetCategoryItem,
     * with 0 in its int field. The item is passed to selectedCallback, and this popup is then
     * dismissed without the argument the other picks use.
     */
    private val editCategoryPop by lazy {
        EditPetCategoryPop(context) {
            selectedCallback.invoke(
                PetCategoryItem(
                    null, null, null, null, null,
                    null, 0, it, null, null
                )
            )
            dismiss()
        }
    }

    private fun showContentView(itemView: View?, model: PetCategoryItem) {
        with(itemView as View) {
            findViewById<TextView>(R.id.content_tv).text = model.name
        }

    }

    private fun initHotAdapter(itemBD: PopPetCategoryBinding) {
        // A flexbox layout lets the hot breed labels wrap onto new lines, with 10-unit dividers
        // between them.
        itemBD.hotTypeRv.layoutManager = FlexboxLayoutManager(context)
        hotTypeAdapter = itemBD.hotTypeRv.divider {
            setDivider(10, true)
            orientation = DividerOrientation.VERTICAL
            this.includeVisible = true
        }.setup {
            addType<PetCategoryItem>(R.layout.item_hot_pet_type)
            onBind {
                val item = getModel<PetCategoryItem>()
                (itemView as TextView).text = item.name
            }
            onClick(R.id.content_tv) {
                val item = getModel<PetCategoryItem>()
                selectedCallback.invoke(item)
                dismiss(true)
            }
        }
    }

    private fun initTypeAdapter(itemBD: PopPetCategoryBinding) {
        // A horizontal list where singleMode lets only one type be checked at a time.
        typeAdapter = itemBD.typeRv.linear(RecyclerView.HORIZONTAL).divider {
            setDivider(40, true)
            orientation = DividerOrientation.HORIZONTAL
        }.setup {
            singleMode = true
            addType<PetTypeBean>(R.layout.item_pet_type)
            onBind {
                with(getModel<PetTypeBean>()) {
                    val itemPetTypeBinding = ItemPetTypeBinding.bind(itemView)
                    Glide.with(context).load("https://img.static.example" + this.icon)
                        .into(itemPetTypeBinding.iconIv)
                    itemPetTypeBinding.typeNameTv.text = this.name
                    // The checked look comes from checkedPosition at bind time. Dimmed icon and
                    // hidden marker mean the row is not checked.
                    val checked = this@setup.checkedPosition.contains(modelPosition)
                    itemPetTypeBinding.iconIv.alpha = if (checked) 1f else 0.8f
                    itemPetTypeBinding.selectedIv.visibility =
                        if (checked) View.VISIBLE else View.GONE

                }
            }
            onClick(R.id.icon_iv) {
                val item = getModel<PetTypeBean>()
                // The "other" type is never checked, so the breed lists keep showing the previous
                // type.
                if (item.type == "other") {
                    showCategoryPop()
                } else {
                    this@setup.setChecked(modelPosition, true)
                }
            }
            // notifyItemChanged rebinds the row whose state changed, so both the old and new rows
            // redraw. Only a newly checked type triggers a load.
            onChecked { position, isChecked, _ ->
                notifyItemChanged(position)
                if (isChecked) {
                    getPetCategoryList(getModel<PetTypeBean>(position))
                }
            }
        }
    }

    private fun getPetCategoryList(model: PetTypeBean) {
        petViewModel.viewModelScope.launch {
            launchFlow({ petViewModel.getPetCategoryType(model.type) }) {
                setOnSuccess { categoryBean ->
                    categoryList.clear()
                    positionMap.clear()
                    val searchModelList = ArrayList<PetCategoryItem>()
                    hotTypeAdapter.models = categoryBean?.hotBreedList
                    // index counts a title row plus its breed rows for each group. For example,
                    // group A with 3 breeds and group B with 2 give A→0 and B→4, and the next
                    // group would start at 7.
                    var index = 0
                    categoryBean?.groupBreedList?.keys?.let {
                        for (key in it) {
                            // A null or empty group gets no title row, no map entry and no search
                            // entries.
                            if (categoryBean.groupBreedList[key].isNullOrEmpty()) continue
                            val petCategoryBean = CategoryTitleItem()
                            petCategoryBean.title = key
                            petCategoryBean.itemSublist = categoryBean.groupBreedList[key]
                            searchModelList.addAll(categoryBean.groupBreedList[key]!!)
                            categoryList.add(petCategoryBean)
                            positionMap[key] = index
                            if (!petCategoryBean.itemSublist.isNullOrEmpty()) {
                                index += petCategoryBean.itemSublist!!.size + 1
                            }
                        }
                        // The bar receives every key, including skipped ones, in the map's key
                        // order.
                        sideBar.setLetters(it.toList())
                    }
                    categoryAdapter.models = categoryList
                    // The search popup gets one flat list of all breeds from the non-empty groups.
                    searchPop.bindCategoryData(searchModelList)
                }
            }
        }
    }

    private fun showCategoryPop() {
        editCategoryPop.showPopupWindow()
    }


    /**
     * The popup slides up from the bottom when shown and slides back down when dismissed.
     */
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM)
            .toDismiss()
    }

    /**
     * Both adapters are assigned in their init methods, called from onViewCreated before any data
     * is loaded.
     */
    private lateinit var typeAdapter: BindingAdapter

    private lateinit var hotTypeAdapter: BindingAdapter
}
