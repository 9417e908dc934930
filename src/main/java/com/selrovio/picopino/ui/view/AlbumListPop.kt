/*
 * Shows a popup listing photo albums built from a scan result and reports the row the user taps.
 * setAlbumData turns the album-name-to-entries map into AlbumBean rows and stores them.
 * onBeforeShow hands that list to the adapter created in onViewCreated, so data set before showing
 * appears on the next show. A tap passes the chosen album to the callback and closes the popup.
 */
package com.selrovio.picopino.ui.view

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.animation.Animation
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.gallery.core.entity.ScanEntity
import com.selrovio.picopino.R
import com.selrovio.picopino.bean.AlbumBean
import com.selrovio.picopino.databinding.ItemAlbumBinding
import com.selrovio.picopino.databinding.PopAlbumListBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig

/**
 *  ===========================
 *  Describe: 相册列表弹窗
 *  ===========================
 */
class AlbumListPop(context: Context, val callback: (albumBean: AlbumBean) -> Unit) : BasePopupWindow(context) {

    init {
        setContentView(R.layout.pop_album_list)
        setBackgroundColor(Color.TRANSPARENT)
    }
    /**
     * Stays null until setAlbumData runs, and then null is what the adapter receives on show.
     */
    private var albumList: List<AlbumBean>? = null
    private lateinit var adapter: BindingAdapter

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val binding = PopAlbumListBinding.bind(contentView)
        // Vertical list whose rows show name, entry count and a rounded, center-cropped cover.
        adapter = binding.albumList.linear().setup {
            addType<AlbumBean>(R.layout.item_album)
            onBind {
                val binding = ItemAlbumBinding.bind(itemView)
                val model = getModel<AlbumBean>()
                binding.albumNameTv.text = model.name
                binding.albumCountTv.text = model.count.toString()
                Glide.with(context)
                    .load(model.cover)
                    .override(300)
                    .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(20)))
                    .into(binding.coverIv)
            }
            // Callback runs before dismiss, with the model bound to the tapped row.
            onClick(R.id.content_ll) {
                callback(getModel<AlbumBean>())
                dismiss()
            }
        }
    }

    // 每个非空相册取第一张作为封面
    private fun Map<String, List<ScanEntity>>.toAlbumListEX(): List<AlbumBean> {
        val list = ArrayList<AlbumBean>()
        for (name in keys) {
            // Skipping null or empty albums keeps the [0] below in range; {"A":[e1,e2], "B":[]}
            // yields only AlbumBean("A", e1.uri, 2).
            if (this[name].isNullOrEmpty()) {
                continue
            }
            val cover = this[name]!![0].uri
            val count = this[name]!!.size
            list.add(AlbumBean(name, cover, count))
        }
        return list
    }

    fun setAlbumData(albumListMap: Map<String, List<ScanEntity>>){
        albumList = albumListMap.toAlbumListEX()
    }

    /**
     * Models are reassigned on every show, so each show reflects the latest setAlbumData call.
     */
    override fun onBeforeShow(): Boolean {
        adapter.models = albumList
        return super.onBeforeShow()
    }
    /**
     * Slides the popup in from the top edge.
     */
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig().from(Direction.TOP))
            .toShow()
    }
}
