/*
 * Shows a bottom-anchored popup with a dimmed overlay, listing background images in a two-column
 * grid. The user can pick at most one image and confirm it. bindItemList fills a backing list, and
 * onShowing hands that list to the adapter each time the popup opens. onViewCreated builds the
 * adapter and the buttons, so the adapter stays null until then. The highlight in onBind and the
 * click handler share currentItem. Confirm passes currentItem to the callback and then closes the
 * popup.
 */
package com.selrovio.picopino.ui.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.selrovio.commonlib.setQuicklyListener
import com.selrovio.picopino.R
import com.selrovio.picopino.bean.BackImage
import com.selrovio.picopino.databinding.PopSelectAvatarBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class SelectBackgroundPop(context: Context,private val itemClickCallBack: (BackImage) -> Unit) : BasePopupWindow(context) {

    /**
     * Backing list that bindItemList refills in place and onShowing gives to the adapter, so
     * contents bound between shows appear the next time it opens.
     */
    private var itemList: MutableList<BackImage> = mutableListOf()
    /**
     * The single selected image, or null for none; rows are matched against it by equality.
     */
    var currentItem: BackImage? = null
    private var adapter: BindingAdapter? = null

    init {
        setContentView(R.layout.pop_select_avatar)
        setPopupGravity(Gravity.BOTTOM)
        setOverlayMask(true)
    }

    override fun onShowing() {
        super.onShowing()
        // Because adapter is still null before onViewCreated, the ?. skips this assignment in that
        // case.
        adapter?.models = itemList
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        val bind = PopSelectAvatarBinding.bind(contentView)
        // A two-column grid with a 6 dp divider on every side, the outer edges included.
        adapter = bind.selectRv.grid(2).divider {
            setDivider(6, true)
            orientation = DividerOrientation.GRID
            includeVisible = true
        }
            .setup {
                addType<BackImage>(R.layout.item_select_background_pop)
                onBind {
                    val imageIv: ImageView = findView(R.id.image_iv)
                    val isSelectedIv: View = findView(R.id.is_selected_iv)
                    val model = getModel<BackImage>()
                    Glide
                        .with(context)
                        .load("https://img.picture-cdn.example" + model.img)
                        .apply(
                            RequestOptions().transform(
                                CenterCrop(),
                                RoundedCorners(context.resources.getDimensionPixelOffset(com.selrovio.reslib.R.dimen.dimen_6))
                            )
                        )
                        .into(imageIv)

                    // The selected image is drawn fully opaque with its check marker shown, and
                    // every other image is dimmed to 0.7 with the marker hidden.
                    imageIv.alpha = (if (model == currentItem) 1.0f else 0.7f)
                    isSelectedIv.visibility = if (model != currentItem) View.GONE else View.VISIBLE
                }
                onClick(R.id.image_iv) {
                    // Reads the old position before changing the selection so both rows rebind:
                    // with item 2 selected, tapping item 5 refreshes rows 2 and 5, while tapping
                    // item 5 again clears it and the second index becomes -1.
                    val oldIndex = models?.indexOf(currentItem) ?: -1
                    currentItem = if(currentItem == getModel()) null else getModel()
                    notifyItemChanged(oldIndex)
                    notifyItemChanged(models?.indexOf(currentItem) ?: -1)

                    // Confirm stays enabled only while something is selected.
                    bind.confirmTv.isEnabled = currentItem != null
                }
            }

        bind.confirmTv.setQuicklyListener {
            // With nothing selected, confirm just closes the popup without calling back.
            currentItem?.let { item ->
                itemClickCallBack.invoke(item)
            }
            dismiss(true)
        }

        bind.closeIv.setQuicklyListener {
            dismiss(true)
        }
    }

    /**
     * Does not reset currentItem, so a selection from an earlier list is kept if an equal item is
     * still present.
     */
    fun bindItemList(avatarSelectTextItem: List<BackImage>) {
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
