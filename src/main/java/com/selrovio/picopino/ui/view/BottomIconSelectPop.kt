/*
 * Shows a popup anchored to the bottom of the screen that lists image resources vertically and
 * reports which one the user taps. The caller fills the items with bindItemList and sets a
 * listener with setCallback. The adapter receives the items only in onShowing, so a list bound
 * while the popup is open appears on the next show. A tap sends the chosen Int to the listener and
 * closes the popup, which slides up from and back down to the bottom edge.
 */
package com.selrovio.picopino.ui.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.selrovio.picopino.R
import com.selrovio.picopino.databinding.PopBottomSelectBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class BottomIconSelectPop(context: Context) : BasePopupWindow(context) {

    private val itemList = mutableListOf<Int>()
    private var adapter: BindingAdapter? = null
    internal var itemClickCallBack: ((Int) -> Unit)? = null

    init {
        setContentView(R.layout.pop_bottom_select)
        setPopupGravity(Gravity.BOTTOM)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val bind = PopBottomSelectBinding.bind(contentView)
        adapter = bind.selectRv.linear().setup {
            addType<Int> {
                R.layout.item_bottom_icon_select_pop
            }
            onBind {
                val itemIcon = findView<ImageView>(R.id.icon_iv)
                // Each model is passed to setImageResource as a drawable resource id, so the list
                // must hold real resource ids.
                itemIcon.setImageResource(getModel<Int>())
            }

            onClick(R.id.icon_iv) {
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

    fun bindItemList(avatarSelectTextItem: List<Int>) {
        // Clearing first means repeated calls replace the items instead of appending to them. An
        // empty list shows an empty popup.
        itemList.clear()
        itemList.addAll(avatarSelectTextItem)
    }

    fun setCallback(callback: (Int) -> Unit) {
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
