/*
 * Shows a bottom-anchored popup that lists topics in a two-column grid, where tapping a tile
 * toggles its selection and reports it to the caller. Callers pass the list through bindTopicData,
 * which only refills topicList. The grid adapter is rebuilt from that list each time the popup is
 * about to show, so bindTopicData must run before show for new data to appear. Selecting a topic
 * closes the popup, while deselecting one leaves it open.
 */
package com.selrovio.picopino.ui.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.selrovio.commonlib.loadRoundImage
import com.selrovio.picopino.R
import com.selrovio.picopino.bean.TopicItem
import com.selrovio.picopino.databinding.ItemTopicMediaBinding
import com.selrovio.picopino.databinding.PopTopicBinding
import com.selrovio.picopino.scrollItemToTop
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig

class TopicPop(context: Context, private val selectedCallback: (TopicItem, Int) -> Unit) :
    BasePopupWindow(context) {

    /**
     * Set in onViewCreated, and loadData depends on it, so the popup's view must exist before
     * onBeforeShow runs.
     */
    private lateinit var viewBD: PopTopicBinding
    /**
     * Holds the caller's items and is cleared and refilled on each bindTopicData call.
     */
    private val topicList = mutableListOf<TopicItem>()

    init {
        setContentView(R.layout.pop_topic)
        popupGravity = Gravity.BOTTOM
        isAlignBackground = true
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        viewBD = PopTopicBinding.bind(contentView)
        viewBD.topicRv.grid(2)
            .divider {
                setDivider(5, true)
                orientation = DividerOrientation.GRID
            }
    }

    fun bindTopicData(dataList: List<TopicItem>) {
        // Clearing and refilling keeps the same list object, which loadData later hands to the
        // adapter as its models.
        topicList.apply {
            clear()
            addAll(dataList)
        }
    }

    override fun onBeforeShow(): Boolean {
        // The grid is rebound on every show, so data bound after the popup was built still appears
        // next time.
        loadData()
        return super.onBeforeShow()
    }

    private fun loadData() {
        viewBD.topicRv.setup {
            addType<TopicItem>(R.layout.item_topic_media)
            onBind {
                val itemBd = ItemTopicMediaBinding.bind(itemView)
                val model = this@setup.getModel<TopicItem>(modelPosition)
                itemBd.contentIv.loadRoundImage(
                    model.imageUrl,
                    context.resources.getDimensionPixelOffset(com.selrovio.reslib.R.dimen.dimen_5)
                )
                itemBd.textTv.text = model.name
                itemBd.selectIv.visibility = if (model.isSelected) View.VISIBLE else View.GONE
            }

            onClick(R.id.content_fl) {
                val model = getModel<TopicItem>()
                // Flips the item's own flag, then redraws only that tile so its check mark follows
                // the new state.
                model.isSelected = !model.isSelected
                notifyItemChanged(layoutPosition)
                // Runs after the toggle, so the callback's item already carries the new isSelected
                // value.
                selectedCallback.invoke(model, modelPosition)
                // For example, tapping a tile that was already selected clears it and leaves the
                // popup open.
                if (model.isSelected) {
                    dismiss(true)
                }
            }
        }.models = topicList

        // Scroll to the first selected topic only
        topicList.forEachIndexed { index, topicItem ->
            if (topicItem.isSelected) {
                // The return exits loadData at the first match, so if items 2 and 5 are selected,
                // only index 2 is scrolled to the top.
                viewBD.topicRv.scrollItemToTop(index)
                return
            }
        }
    }

    /**
     * Slides in from the top edge, and the dismiss animation slides it back out toward the top.
     */
    override fun onCreateShowAnimation(): Animation? {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig().from(Direction.TOP))
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig().to(Direction.TOP))
            .toDismiss()
    }
}
