/*
 * Binds a topic row whose item view must be a TextView, and sets the topic name as its text. A
 * type 1 topic gets the selected background, start and end icons, and the color_ff5400 text color.
 * Every other type is reset to no background, no icons and the theme's tertiary text color. A type
 * 1 row is marked selected only when the stored isActivity integer is positive.
 */
package com.selrovio.picopino.ui.activity

import android.widget.TextView

import androidx.core.content.ContextCompat
import com.google.android.material.color.MaterialColors

import com.drake.brv.BindingAdapter
import com.selrovio.picopino.MyApp
import com.selrovio.picopino.R
import com.selrovio.picopino.bean.TopicItem

fun TopicItemBinder(activity: ImageDetailsActivity) = { holder: BindingAdapter.BindingViewHolder ->
            (holder.itemView as TextView).text = holder.getModel<TopicItem>().name

            if (holder.getModel<TopicItem>().type == 1) {
                (holder.itemView as TextView).apply {
                    setBackgroundResource(R.drawable.shape_activity_topic_selected_bg)
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.mipmap.ic_activity_topic_selected,
                        0,
                        R.mipmap.ic_activity_tag_selected,
                        0
                    )
                    setTextColor(ContextCompat.getColor(activity, com.selrovio.reslib.R.color.color_ff5400))
                }
                // This is read from MMKV on every bind of a type 1 row. A value of zero or below
                // leaves the selection state as it is.
                val mActivity = MyApp.mmkv.decodeInt("isActivity")
                if (mActivity > 0) {
                    holder.itemView.isSelected = true
                    // Marks both the view and the bound model, so the model also records the row
                    // as selected.
                    holder.getModel<TopicItem>().isSelected = true
                }
            } else {
                (holder.itemView as TextView).run {
                    // A recycled row may still carry a type 1 topic's look: back to the layout's own.
                    background = null
                    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                    // This color is resolved from the view's theme attribute, so it follows the
                    // current theme, unlike the fixed color resource used for type 1.
                    setTextColor(MaterialColors.getColor(this, android.R.attr.textColorTertiary))
                    // Only the view's selection is cleared here; the model's isSelected field
                    // keeps whatever value it had.
                    isSelected = false
                }
            }
        }
