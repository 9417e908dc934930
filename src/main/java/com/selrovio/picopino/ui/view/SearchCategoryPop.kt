/*
 * A popup where the user types to filter a list of pet categories and picks one, which is passed
 * to the constructor callback. Call bindCategoryData first to fill dataList. Each edit restarts a
 * 500 ms timer on the search field. When it fires, searcherRunnable runs search, which puts the
 * matching items into the adapter. Tapping a row sends that item to the callback and dismisses the
 * popup. The keyboard listener and the runnable both use itemBD and adapter, which are only
 * assigned in onViewCreated.
 */
package com.selrovio.picopino.ui.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.Animation
import android.widget.LinearLayout
import android.widget.TextView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.selrovio.commonlib.setQuicklyListener
import com.selrovio.picopino.R
import com.selrovio.picopino.bean.PetCategoryItem
import com.selrovio.picopino.databinding.PopSearchCategoryBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.KeyboardUtils
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper

class SearchCategoryPop(context: Context, private val selectedCallback: (petCategoryItem: PetCategoryItem) -> Unit) :
    BasePopupWindow(context) {
    private lateinit var itemBD: PopSearchCategoryBinding
    private lateinit var adapter: BindingAdapter

    init {
        isOverlayMask = true
        showKeyboardDelay = 200
        // Shrink the result list so it ends above the soft keyboard
        setOnKeyboardChangeListener(
            KeyboardUtils.OnKeyboardChangeListener { keyboardRect, isKeyboardShowing ->
                val layoutParams = itemBD.contentRv.layoutParams
                if (isKeyboardShowing) {
                    // The list height stops at the keyboard's top edge; for example, a keyboard
                    // top of 1500 and a list top of 300 give a height of 1200.
                    layoutParams.height = (keyboardRect.top - itemBD.contentRv.top)
                } else {
                    layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT
                }
                itemBD.contentRv.layoutParams = layoutParams
            })
        setContentView(R.layout.pop_search_category)
    }


    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        itemBD = PopSearchCategoryBinding.bind(contentView)

        adapter = itemBD.contentRv.linear().setup {
            addType<PetCategoryItem> { R.layout.item_category_content }
            onBind {
                val dataModel = getModel<PetCategoryItem>()
                findViewById<TextView>(R.id.content_tv).text = dataModel.name
            }
            onClick(R.id.content_fl) {
                // getModel returns the PetCategoryItem bound to the tapped row.
                selectedCallback(getModel())
                dismiss(true)
            }
        }

        setAutoShowKeyboard(itemBD.searchEt, true)
        itemBD.searchEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Removing the pending runnable before posting it again means only text left
                // unchanged for 500 ms starts a search.
                itemBD.searchEt.removeCallbacks(searcherRunnable)
                itemBD.searchEt.postDelayed(searcherRunnable, 500)
            }

            override fun beforeTextChanged(
                s: CharSequence, start: Int,
                count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence, start: Int,
                before: Int, count: Int
            ) {
            }
        })
        itemBD.closeIv.setQuicklyListener {
            dismiss(true)
        }
    }


    // Runs the search once typing has paused
    private val searcherRunnable = Runnable {
        if (itemBD.searchEt.text.isNullOrEmpty()) {
            // An empty field clears the list instead of showing every category.
            adapter.models = null
        } else {
            search(itemBD.searchEt.text.toString().trim())
        }
    }


    private val dataList = mutableListOf<PetCategoryItem>()
    fun bindCategoryData(categoryList: List<PetCategoryItem>) {
        dataList.clear()
        dataList.addAll(categoryList)
    }

    private fun search(keyword: CharSequence) {
        // With no categories bound, typing closes the popup instead of showing an empty list.
        if (dataList.isEmpty()) {
            dismiss(true)
            return
        }
        // Matching ignores case and checks name first, so aliasName is only read when name does
        // not match; name must be non-null for every item.
        adapter.models = dataList.filter {
            it.name!!.contains(
                keyword,
                true
            ) || it.aliasName!!.contains(keyword, true)
        }
    }


    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withAlpha(AlphaConfig.IN)
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withAlpha(AlphaConfig.OUT)
            .toDismiss()
    }

    override fun onBeforeDismiss(): Boolean {
        // The keyboard is closed before the dismiss animation runs.
        KeyboardUtils.close(itemBD.searchEt)
        return super.onBeforeDismiss()
    }
}
