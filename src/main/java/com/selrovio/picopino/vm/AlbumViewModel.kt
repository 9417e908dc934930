/*
 * Holds the album's selected entities and relays each UI event (preview, camera, check change, add
 * or remove) to a callback interface the host registers through the matching setter. Every relay
 * call is a no-op while its callback is unset, so the setters must run before events arrive.
 * onCleared drops all callbacks and empties the selection.
 */
package com.selrovio.picopino.vm

import android.view.View
import com.gallery.core.entity.ScanEntity
import com.selrovio.commonlib.BaseViewModel

class AlbumViewModel : BaseViewModel() {
    /**
     * Nothing in this class adds to this list; it is only searched and cleared here.
     */
    val selectList = mutableListOf<ScanEntity>()

    /**
     * 预览图片
     */
    interface IStartPreview {
        fun startVideoPreview(scanEntity: ScanEntity)
        fun startImageView(
            shareView: View,
            position: Int,
            model: ScanEntity,
            modelList: MutableList<ScanEntity>
        )
    }

    interface IStartCamera {
        fun cameraStart()
    }

    interface IAlbumCheckChange {
        fun itemCheckChange(item: ScanEntity, checked: Boolean)
    }

    interface IInputAndRemoveItem {
        fun inputItem(item: ScanEntity, position: Int): Boolean
        fun removeItem(item: ScanEntity)
    }

    private var startPreviewImpl: IStartPreview? = null
    private var startCameraImpl: IStartCamera? = null
    private var albumCheckChangeImpl: IAlbumCheckChange? = null
    private var inputAndRemoveItemImpl: IInputAndRemoveItem? = null


    fun setStartCameraImpl(impl: IStartCamera) {
        startCameraImpl = impl
    }

    fun setInputAndRemoveItemImpl(impl: IInputAndRemoveItem) {
        inputAndRemoveItemImpl = impl
    }

    fun setPreviewImpl(impl: IStartPreview) {
        startPreviewImpl = impl
    }

    fun setAlbumCheckChange(impl: IAlbumCheckChange) {
        albumCheckChangeImpl = impl
    }

    /**
     * Returns -1 when the entity is absent; matching relies on ScanEntity's equals.
     */
    fun getSelectedListIndex(model: ScanEntity): Int {
        return selectList.indexOf(model)
    }


    /**
     * 将某个item加入选中列表
     */
    fun onInputItem(scanEntity: ScanEntity, position: Int): Boolean {
        // Yields false when no handler is registered, so a missing handler reads the same as a
        // rejected insertion.
        return inputAndRemoveItemImpl?.inputItem(scanEntity, position) ?: false
    }

    /**
     * 将某项移出选中列表
     */
    fun onRemoveItem(scanEntity: ScanEntity) {
        inputAndRemoveItemImpl?.removeItem(scanEntity)
    }

    fun onItemCheckChange(item: ScanEntity, checked: Boolean) {
        albumCheckChangeImpl?.itemCheckChange(item, checked)
    }

    override fun onCleared() {
        super.onCleared()
        // Nulling the callbacks releases references to the host, and any later event becomes a
        // no-op.
        inputAndRemoveItemImpl = null
        startPreviewImpl = null
        albumCheckChangeImpl = null
        startCameraImpl = null
        selectList.clear()

    }

    /**
     * shareView is not forwarded; only the entity reaches the callback.
     */
    fun startPreviewVideo(shareView: View, model: ScanEntity) {
        startPreviewImpl?.startVideoPreview(model)
    }

    fun startPreviewImage(
        shareView: View,
        position: Int,
        model: ScanEntity,
        modelList: MutableList<ScanEntity>,
    ) {
        startPreviewImpl?.startImageView(shareView, position, model, modelList)
    }


    fun startCamera() {
        // Does nothing unless setStartCameraImpl ran first.
        startCameraImpl?.cameraStart()
    }
}
