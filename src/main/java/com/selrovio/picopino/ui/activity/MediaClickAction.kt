/*
 * Opens the editor that matches a tapped thumbnail's media type, giving the activity the clicked
 * view and the MediaBean of that row.
 */
package com.selrovio.picopino.ui.activity

import com.drake.brv.BindingAdapter
import com.selrovio.picopino.bean.MediaBean

@Suppress("IMPLICIT_CAST_TO_ANY")
internal class MediaClickAction(
    private val adapter: BindingAdapter,
    private val activity: PublishDynamicActivity
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, index: Int) {
        val model = adapter.getModel<MediaBean>(holder.modelPosition)
        // Only VIDEO and IMAGE open an editor, and any other media type does nothing.
        return when (model.mediaType) {
            MediaBean.MediaType.VIDEO -> activity.startEdiVideo(holder.findView(index), model)
            MediaBean.MediaType.IMAGE -> activity.startEditImage(holder.findView(index), model)
            else -> {}
        }
    }
}
