/*
 * A RecyclerView that shows scanned media in a three-column grid, with an optional camera header,
 * and passes taps and selection changes to an AlbumViewModel shared through the activity. setData
 * copies the models into itemList and resets the adapter. onBind draws thumbnails, video durations
 * and selection numbers. Taps open the camera, toggle the checked state, or start an image or
 * video preview. A user check goes through onChecked and sourceItemCheckChange, which asks the
 * view model and undoes the check if refused. changeItemCheckStatus and onItemChecked push a
 * selection state in from outside, then rebind every selected row so its displayed number
 * refreshes.
 */
package com.selrovio.picopino.ui.view

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.gallery.core.entity.ScanEntity
import com.selrovio.commonlib.base.BaseFragment
import com.selrovio.commonlib.convertToHMS
import com.selrovio.picopino.R
import com.selrovio.picopino.databinding.ItemMediaBinding
import com.selrovio.picopino.vm.AlbumViewModel

class AlbumView(fragment: BaseFragment<*>) : RecyclerView(fragment.requireContext()) {

    /**
     * The Int model added as the header; addType<Int> maps it to the camera header layout.
     */
    private var headModel = 0
    /**
     * Resolved on first use from the activity's ViewModelProvider, so it is the same instance
     * other users of that provider get.
     */
    private val albumVm by lazy {
        ViewModelProvider(fragment.requireActivity())[AlbumViewModel::class.java]
    }
    /**
     * The view's own copy of the shown models; it also serves as the list handed to image preview.
     */
    private val itemList: MutableList<ScanEntity> = mutableListOf()

    init {

        // Three columns, separated by black dividers of size 2.
        adapter = grid(3).divider {
            setDivider(2, true)
            setColorRes(R.color.black)
            orientation = DividerOrientation.GRID
        }.setup {

            addType<ScanEntity> { R.layout.item_media }
            addType<Int> { R.layout.item_media_head }

            onBind {
                // Header rows need no binding; only ScanEntity rows are filled in.
                if (isHeader(layoutPosition)) {
                } else if (isModel(layoutPosition)) {
                    val vb: ItemMediaBinding = ItemMediaBinding.bind(itemView)
                    val model = getModel<ScanEntity>()
                    bingContentData(vb, model, itemView)
                }
            }

            // On the header, a tap on either id opens the camera; on a media row, modelPosition
            // excludes the header.
            onClick(R.id.select_fl, R.id.content_iv) {
                if (isHeader(layoutPosition)) {
                    cameraClick()
                } else if (isModel(layoutPosition)) {
                    itemClick(it, this, this@setup, modelPosition)
                }
            }

            // pos is a model position without the header, so headerCount is added to fetch the
            // model. The equality guard stops the view-model logic from running again when
            // changeItemCheckStatus has already set isSelected before calling setChecked.
            onChecked { pos, checked, allChecked ->
                val model = getModel<ScanEntity>(headerCount + pos)
                if (checked == model.isSelected) {
                    return@onChecked
                }
                sourceItemCheckChange(model, pos, checked)
            }
        }
    }

    internal fun cameraClick() {
        albumVm.startCamera()
    }

    /**
     * 各元素点击,
     * 预览图片/视频/切换选中
     * @param id 被点击的视图id
     * @param position 元素在模型中位置, 作为预览模式的起始图片位置
     */
    internal fun itemClick(
        id: Int,
        bindingViewHolder: BindingAdapter.BindingViewHolder,
        adapter: BindingAdapter,
        position: Int
    ) {
        val model = bindingViewHolder.getModel<ScanEntity>()
        // setChecked fires onChecked, which decides whether the selection is allowed.
        if (id == R.id.select_fl) {
            //选择点击
            adapter.setChecked(position, !model.isSelected)
        }
        if (id == R.id.content_iv) {
            //跳转播放
            if (model.isImage) {
                startPreview(bindingViewHolder.findView(id), position, model, itemList)
            } else {
                startPlayer(bindingViewHolder.findView(id), model)
            }
        }
    }


    internal fun bingContentData(vb: ItemMediaBinding, model: ScanEntity, itemView: View) {
        // The tag holds the last loaded uri, so rebinding the same row (for example, to refresh
        // its index) skips a reload.
        if (model.uri != itemView.tag) {
            Glide.with(context).load(model.uri) // 要加载的数据源
                .override(300) //限制加载尺寸
                .into(vb.contentIv)
        }
        itemView.tag = model.uri

        vb.selectTv.isSelected = model.isSelected //设置状态
        vb.selectTv.text = getIndex(model) //设置显示文字

        vb.videoDuration.visibility = if (model.isVideo) VISIBLE else GONE
        // The text is set even for images; visibility alone hides it.
        vb.videoDuration.text = (model.duration).convertToHMS()
    }

    //region data
    /**
     * 设置数据,
     * @param models 数据源
     * @param isShowCamera 是否需要显示头,
     */
    fun setData(models: List<ScanEntity>, isShowCamera: Boolean) {

        itemList.clear()
        itemList.addAll(models)
        (adapter as BindingAdapter).run {
            // The header is removed before the models are swapped and added back only when
            // requested, so at most one header exists.
            clearHeader(false)
            this.models = itemList
            if (isShowCamera) {
                addHeader(headModel)
            }
            notifyItemChanged(0, itemList.size)
        }
    }

    /**
     * 预览视频
     */
    private fun startPlayer(shareView: View, model: ScanEntity) {
        //开始预览
        albumVm.startPreviewVideo(shareView, model)
    }

    /**
     * 预览图片
     * @param position 初始显示索引
     */
    private fun startPreview(
        shareView: View,
        position: Int,
        model: ScanEntity,
        modelList: List<ScanEntity>
    ) {
        // With no models there is nothing to preview, so nothing is started.
        if (modelList.isEmpty()) {
            return
        }

        // 开始预览
        albumVm.startPreviewImage(shareView, position, model, modelList.toMutableList())
    }

    internal fun sourceItemCheckChange(model: ScanEntity, position: Int, checked: Boolean) {
        // Only a check needs approval from onInputItem; if it is refused, setChecked(false)
        // reverts the checkbox.
        if (checked) {
            //选中,先看能不能选中
            if (albumVm.onInputItem(model, position)) {
                albumVm.onItemCheckChange(model, checked)
            } else {
                //不能就再改回去
                (adapter as BindingAdapter).setChecked(position, false)
            }
        } else {
            // 移除
            albumVm.onRemoveItem(model)
        }
    }

    //endregion

    //region get data

    //数据管理

    fun changeItemCheckStatus(model: ScanEntity, checked: Boolean) {
        //改变状态和索引
        model.isSelected = checked
        // Stays -1 if the model is not shown; otherwise it holds the adapter position including
        // the header.
        var position = -1
        val adapter = adapter as BindingAdapter
        for (i in 0 until adapter.modelCount) {
            if (model == adapter.models?.get(i)) {
                position = i + adapter.headerCount
                break
            }
        }
        if (position >= 0) {
            adapter.notifyItemChanged(position)
        }

        //改变选中索引
        val selectIdList = albumVm.selectList.toIdList()
        for (i in 0 until adapter.itemCount) {
            if (adapter.isHeader(i) || adapter.isFooter(i)) {
                continue
            }
            val item = adapter.getModel<ScanEntity>(i)
            if (selectIdList.contains(item.id)) {
                adapter.notifyItemChanged(i)
                selectIdList.remove(item.id)
                if (selectIdList.isEmpty()) {
                    //全部遍历过了, 没了
                    break
                }
            }
        }

        if (position >= 0) {
            // Converted back to a model position; because isSelected already equals checked,
            // onChecked returns early.
            adapter.setChecked(position - adapter.headerCount, checked)
        }
    }

    /**
     * Same as the public version, but the caller already supplies the model position.
     */
    private fun changeItemCheckStatus(model: ScanEntity, position: Int, checked: Boolean) {
        //改变状态和索引
        model.isSelected = checked
        val adapter = adapter as BindingAdapter
        adapter.notifyItemChanged(adapter.headerCount + position)


        //改变选中索引
        val selectIdList = albumVm.selectList.toIdList()
        for (i in 0 until adapter.itemCount) {
            if (adapter.isHeader(i) || adapter.isFooter(i)) {
                continue
            }
            val item = adapter.getModel<ScanEntity>(i)
            if (selectIdList.contains(item.id)) {
                adapter.notifyItemChanged(i)
                selectIdList.remove(item.id)
                if (selectIdList.isEmpty()) {
                    //全部遍历过了, 没了
                    break
                }
            }
        }
        adapter.setChecked(position, checked)
    }

    /**
     * on item checked
     * @param item 传入的元素, 按id匹配
     */
    fun onItemChecked(item: ScanEntity) {
        (adapter as BindingAdapter).models?.forEachIndexed { index, it ->
            val entity: ScanEntity = it as ScanEntity
            // Matches by id; only the first match is changed, and index is the model position.
            if (item.id == entity.id) {
                changeItemCheckStatus(entity, index, true)
                return
            }
        }
    }

    /**
     * get selected list index text of special model
     * null means not selected,
     * otherwise the 1-based index
     */
    private fun getIndex(model: ScanEntity): String? {
        // A view-model index of 0 shows "1"; -1 gives null, so no number is shown.
        return if (albumVm.getSelectedListIndex(model) < 0) null else (albumVm.getSelectedListIndex(model) + 1).toString()
    }
    //endregion

    private fun List<ScanEntity>.toIdList(): MutableList<Long> {
        // Mutable so the rebinding loops can remove ids as they find them.
        val list: MutableList<Long> = mutableListOf()
        forEach { list.add(it.id) }
        return list
    }
}
