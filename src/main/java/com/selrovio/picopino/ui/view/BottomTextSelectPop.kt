/*
 * Shows a popup anchored to the bottom of the screen that lists text options vertically and
 * reports which one the user taps. The caller fills the strings with bindItemList and sets a
 * listener with setCallback. The adapter receives the strings only in onShowing, so a list bound
 * while the popup is open appears on the next show. A tap sends the chosen string to the listener
 * and closes the popup, which slides up from and back down to the bottom edge.
 */
package com.selrovio.picopino.ui.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.selrovio.picopino.R
import com.selrovio.picopino.databinding.PopBottomSelectBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class BottomTextSelectPop(context: Context) : BasePopupWindow(context) {

    private val itemList = mutableListOf<String>()
    private var adapter: BindingAdapter? = null
    internal var itemClickCallBack: ((String) -> Unit)? = null

    init {
        setContentView(R.layout.pop_bottom_select)
        setPopupGravity(Gravity.BOTTOM)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val bind = PopBottomSelectBinding.bind(contentView)
        adapter = bind.selectRv.linear().setup {
            addType<String> {
                R.layout.item_bottom_select_pop
            }
            onBind {
                val itemText = findView<TextView>(R.id.text_tv)
                // The string is shown as it is, with no lookup or formatting.
                itemText.text = getModel<String>()
            }

            onClick(R.id.text_tv) {
                // If no listener has been set, the tap only dismisses the popup.
                itemClickCallBack?.invoke(getModel())
                dismiss()
            }
        }
    }

    override fun onShowing() {
        super.onShowing()
        // The adapter stays null until onViewCreated builds it; while it is null, the ?. call
        // skips this assignment.
        adapter?.models = itemList
    }

    fun bindItemList(avatarSelectTextItem: List<String>) {
        // Clearing first means repeated calls replace the options instead of appending to them. An
        // empty list shows an empty popup.
        itemList.clear()
        itemList.addAll(avatarSelectTextItem)
    }

    fun setCallback(callback: (String) -> Unit) {
        itemClickCallBack = callback
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM)
            .toDismiss()
    }
}
