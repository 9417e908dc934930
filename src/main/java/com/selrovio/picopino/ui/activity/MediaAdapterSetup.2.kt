/*
 * Configures the publish screen's media grid adapter. It maps MediaBean rows and FooterModel rows
 * to their layouts. It routes binding to MediaBindAction and sends taps on the thumbnail, footer
 * and delete icon to actions that call back into the activity.
 */
package com.selrovio.picopino.ui.activity

import androidx.recyclerview.widget.RecyclerView

import com.drake.brv.BindingAdapter
import com.selrovio.picopino.R
import com.selrovio.picopino.bean.FooterModel
import com.selrovio.picopino.bean.MediaBean

import java.lang.reflect.Modifier

internal class MediaAdapterSetup(
    private val activity: PublishDynamicActivity
) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(setup: BindingAdapter, it: RecyclerView) {
        // Interface types are registered with addInterfaceType so that their implementations
        // match, while concrete classes go into typePool keyed by their own class.
        if (Modifier.isInterface(MediaBean::class.java.modifiers)) {
            with(setup) {
                MediaBean::class.java.addInterfaceType {
                    return@addInterfaceType R.layout.item_publish_media
                }
            }
        } else {
            setup.typePool.put(MediaBean::class.java) {
                return@put R.layout.item_publish_media
            }
        }
        if (Modifier.isInterface(FooterModel::class.java.modifiers)) {
            with(setup) {
                FooterModel::class.java.addInterfaceType {
                    return@addInterfaceType R.layout.item_publish_media_footer
                }
            }
        } else {
            setup.typePool.put(FooterModel::class.java) {
                return@put R.layout.item_publish_media_footer
            }
        }
        // One bind callback serves both row types, and MediaBindAction tells them apart by
        // position.
        setup.onBind(MediaBindAction(setup,activity))
        setup.onClick(
            R.id.content_iv,
            MediaClickAction(setup,activity)
        )
        setup.onClick(
            R.id.footer_content,
            MediaFooterClickAction(activity)
        )
        setup.onClick(
            R.id.delete_iv,
            MediaDeleteAction(activity,setup)
        )
    }
}
