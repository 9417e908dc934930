/*
 * Configures the media grid adapter: MediaBean rows use item_publish_media and FooterModel rows
 * use item_publish_media_footer, each registered by interface or concrete type. On bind, only
 * positions for which isModel holds are handled: the row view is wrapped in
 * ItemPublishMediaBinding and passed, with the MediaBean at that position, to the activity's
 * onBindViewData.
 */
package com.selrovio.picopino.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.selrovio.picopino.R
import com.selrovio.picopino.bean.FooterModel
import com.selrovio.picopino.bean.MediaBean
import com.selrovio.picopino.databinding.ItemPublishMediaBinding

/**
 * BindingAdapter 的 setup 初始化：注册类型与绑定行为，完成视图与数据的映射。
 */
class MediaAdapterSetup(private val activity: EditDynamicActivity) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(setup: BindingAdapter, recyclerView: RecyclerView) {
        if (MediaBean::class.java.isInterface) {
            setup.addInterfaceType(MediaBean::class.java) { R.layout.item_publish_media }
        } else {
            setup.typePool.put(MediaBean::class.java) { R.layout.item_publish_media }
        }

        if (FooterModel::class.java.isInterface) {
            setup.addInterfaceType(FooterModel::class.java) { R.layout.item_publish_media_footer }
        } else {
            setup.typePool.put(FooterModel::class.java) { R.layout.item_publish_media_footer }
        }

        setup.onBind {
            if (setup.isModel(modelPosition)) {
                // bind wraps the already inflated itemView rather than inflating a new view.
                val b = ItemPublishMediaBinding.bind(itemView)
                val data = setup.getModel<MediaBean>(modelPosition)
                activity.onBindViewData(b, data)
            }
        }
    }
}
