/*
 * Binds each media grid row. It asks the adapter whether the position is a footer or a model,
 * wraps the row view in the matching view binding, and hands that binding and the model at the
 * position to the activity.
 */
package com.selrovio.picopino.ui.activity

import com.drake.brv.BindingAdapter
import com.selrovio.picopino.bean.FooterModel
import com.selrovio.picopino.bean.MediaBean
import com.selrovio.picopino.databinding.ItemPublishMediaBinding
import com.selrovio.picopino.databinding.ItemPublishMediaFooterBinding

internal class MediaBindAction(
    private val adapter: BindingAdapter,
    private val activity: PublishDynamicActivity
) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // The footer check runs first, and a position that is neither a footer nor a model is left
        // unbound.
        if (adapter.isFooter(holder.modelPosition)) {
            val binding = ItemPublishMediaFooterBinding.bind(holder.itemView)
            activity.onBindFooterView(
                binding, adapter.getModel<FooterModel>(holder.modelPosition)
            )
        } else if (adapter.isModel(holder.modelPosition)) {
            val binding = ItemPublishMediaBinding.bind(holder.itemView)
            activity.onBindViewData(
                binding, adapter.getModel<MediaBean>(holder.modelPosition)
            )
        }
    }
}
