/*
 * Binds a topic chip by setting its name and selected state from its TopicItem, then styling it by
 * type. Type 1 gets the activity-topic background, start and end icons and colours, and every
 * other type gets the plain topic look with its icons cleared.
 */
package com.selrovio.picopino.ui.activity

import android.widget.TextView

import androidx.core.content.ContextCompat

import com.drake.brv.BindingAdapter
import com.selrovio.picopino.R
import com.selrovio.picopino.bean.TopicItem

internal class TopicBindAction(
    private val adapter: BindingAdapter,
    private val activity: PublishDynamicActivity
) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val model = adapter.getModel<TopicItem>(holder.modelPosition)
        (holder.itemView as TextView).text = model.name
        holder.itemView.isSelected = model.isSelected
        val itemView = holder.itemView as TextView
        if (model.type == 1) {
            itemView.setBackgroundResource(R.drawable.selector_activity_topic_bg)
            itemView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.selector_activity_topic,
                0,
                R.drawable.selector_activity_tag,
                0
            )
            itemView.setTextColor(
                ContextCompat.getColorStateList(
                    activity,
                    R.color.topic_activity_text_colors
                )
            )
            // A type 1 topic whose id equals the activity's activityTagId is forced to selected on
            // both the model and the view, so the mark stays when the row is bound again.
            if (activity.activityTagId == model.id) {
                model.isSelected = true
                itemView.isSelected = true
            }
        } else {
            itemView.setBackgroundResource(R.drawable.selector_topic_bg)
            // Icons are cleared because a recycled view may still carry them from a type 1 row.
            itemView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            itemView.setTextColor(
                ContextCompat.getColorStateList(activity, R.color.topic_text_colors)
            )
        }
    }
}
