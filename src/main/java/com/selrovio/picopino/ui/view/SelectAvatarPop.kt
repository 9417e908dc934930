/*
 * Shows a bottom popup with a four-column grid of avatar paths, each loaded from a fixed image
 * host with the path appended. bindItemList stores the paths, and onShowing hands them to the
 * adapter, so the list must be bound before the popup is shown. A tap toggles currentItem and
 * redraws the old and new cells; confirm passes the choice to the callback and dismisses.
 */
package com.selrovio.picopino.ui.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.selrovio.commonlib.loadAvatar
import com.selrovio.commonlib.setQuicklyListener
import com.selrovio.picopino.R
import com.selrovio.picopino.databinding.PopSelectAvatarBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class SelectAvatarPop(
    context: Context,
    private val itemClickCallBack: (String) -> Unit
) : BasePopupWindow(context) {

    /**
     * Selected path, compared with each model in onBind to highlight its cell; null means nothing
     * is selected.
     */
    var currentItem :String? = null

    private var adapter: BindingAdapter? = null
    private val itemList = mutableListOf<String>()

    init {
        setContentView(R.layout.pop_select_avatar)
        popupGravity = Gravity.BOTTOM
        isOverlayMask = true
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val binding = PopSelectAvatarBinding.bind(contentView)
        adapter = binding.selectRv.grid(4).divider {
            setDivider(18, true)
            orientation = DividerOrientation.GRID
            includeVisible = true
        }.setup {
            addType<String> { R.layout.item_select_avatar_pop }
            onBind {
                val imageIv = findView<ImageView>(R.id.image_iv)
                val selectedIv = findView<View>(R.id.is_selected_iv)
                val item = getModel<String>()
                imageIv.loadAvatar("https://img.avatar-cdn.example$item")
                // The selected cell is fully opaque with its marker shown; the rest are dimmed to
                // 0.7.
                imageIv.alpha = if (item == currentItem) 1f else 0.7f
                selectedIv.visibility = if (item == currentItem) View.VISIBLE else View.GONE
            }
            onClick(R.id.image_iv) {
                // Taken before currentItem changes so the old cell can be redrawn; for example,
                // with index 1 selected, tapping index 3 refreshes cells 1 and 3.
                val lastPosition = models?.indexOf(currentItem) ?: -1
                // Tapping the selected avatar again clears the selection
                if (currentItem == getModel<String>()) {
                    currentItem = null
                } else {
                    currentItem = getModel<String>()
                }
                notifyItemChanged(lastPosition)
                notifyItemChanged(models?.indexOf(currentItem) ?: -1)
                // Confirm is enabled only while a path is selected.
                binding.confirmTv.isEnabled = currentItem != null
            }
        }
        binding.confirmTv.setQuicklyListener {
            // With no selection the callback receives an empty string.
            itemClickCallBack.invoke(currentItem ?: "")
            dismiss(true)
        }
        binding.closeIv.setQuicklyListener {
            dismiss(true)
        }
    }

    override fun onShowing() {
        super.onShowing()
        // Assigned on each show, so the grid reflects the latest bindItemList call.
        adapter?.models = itemList
    }

    fun bindItemList(avatarSelectTextItem: List<String>) {
        // Replaces rather than appends to the stored paths.
        itemList.clear()
        itemList.addAll(avatarSelectTextItem)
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
