/*
 * Configures the topic list's BindingAdapter: it registers the TopicItem layout, binds each
 * topic's name, selected state and type-specific styling, and sends taps through the adapter's
 * checked-state mechanism. Selection is shared with the activity through selectedTopicList. On
 * bind, a topic whose id is in that list is marked selected and added to checkedPosition. The
 * onChecked callback copies each new state into the model, prunes unchecked topics from the
 * activity list and redraws the row.
 */
package com.selrovio.picopino.ui.activity

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.selrovio.picopino.R
import com.selrovio.picopino.bean.TopicItem

/**
 * 话题列表适配器配置
 * 
 * 配置话题 RecyclerView 的 Adapter，包括：
 * - ItemType 绑定
 * - 数据绑定逻辑
 * - 点击和选择事件处理
 */
internal class TopicAdapterSetup(
    private val activity: EditDynamicActivity
) : (BindingAdapter, RecyclerView) -> Unit {
    
    override fun invoke(setup: BindingAdapter, rv: RecyclerView) {
        // 通过泛型指定 ItemModel
        setup.addType<TopicItem>(R.layout.item_topic)
        
        setup.onBind {
            val item = setup.getModel<TopicItem>(modelPosition)
            (itemView as TextView).text = item.name
            
            // 设置选中状态
            if (activity.selectedTopicList?.any { it.id == item.id } == true) {
                item.isSelected = true
                activity.selectedTopicList?.removeAll { it.id == item.id }
                setup.checkedPosition.add(modelPosition)
            }
            itemView.isSelected = item.isSelected
            
            // 根据话题类型设置不同的样式
            val topicTextView = itemView as TextView
            // Clearing compound drawables in the other branch matters because recycled views may
            // still carry the type 1 drawables.
            if (item.type == 1) {
                topicTextView.setBackgroundResource(R.drawable.selector_activity_topic_bg)
                topicTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.selector_activity_topic, 0, R.drawable.selector_activity_tag, 0
                )
                topicTextView.setTextColor(ContextCompat.getColorStateList(activity, R.color.topic_activity_text_colors))
            } else {
                topicTextView.setBackgroundResource(R.drawable.selector_topic_bg)
                topicTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                topicTextView.setTextColor(ContextCompat.getColorStateList(activity, R.color.topic_text_colors))
            }
        }
        
        setup.onClick(R.id.text_tv) {
            val item = setup.getModel<TopicItem>(modelPosition)
            // Toggling goes through setChecked, so onChecked performs every state update in one
            // place.
            setup.setChecked(modelPosition, !item.isSelected)
        }
        
        setup.onChecked { position, checked, _ ->
            val item = setup.getModel<TopicItem>(position)
            item.isSelected = checked
            
            if (!checked) {
                // If selectedTopicList is null it stays null; otherwise the list is rebuilt
                // without this item.
                activity.selectedTopicList = activity.selectedTopicList?.filter { it != item }?.toMutableList()
            }
            
            // Redrawing only this row reruns onBind, which applies the new isSelected value to the
            // view.
            activity.topicAdapter.notifyItemRangeChanged(position, 1)
        }
    }
}
