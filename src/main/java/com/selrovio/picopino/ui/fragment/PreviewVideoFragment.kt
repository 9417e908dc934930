/*
 * Previews one video passed in through the fragment's arguments and lets the user select or
 * deselect it in the activity-wide album view model. Playback starts each time the fragment
 * becomes visible and pauses when it is hidden. The "model" entity drives the selection badge.
 * Adding the entity closes the preview, but only if the view model accepts it.
 */
package com.selrovio.picopino.ui.fragment

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.gallery.core.entity.ScanEntity
import com.selrovio.commonlib.base.BaseFragment
import com.selrovio.commonlib.setQuicklyListener
import com.selrovio.picopino.databinding.FragmentPreviewVideoBinding
import com.selrovio.picopino.vm.AlbumViewModel

class PreviewVideoFragment : BaseFragment<FragmentPreviewVideoBinding>(FragmentPreviewVideoBinding::inflate) {

    /**
     * Scoped to the activity, so selection changes reach other fragments of that activity.
     */
    private val albumVm by activityViewModels<AlbumViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.playerCvv.isLooping = true
        mBinding.backIv.setQuicklyListener{
            pop()
        }
        mBinding.selectLl.setQuicklyListener {
            arguments?.getParcelable<ScanEntity>("model")?.let {
                if (it.isSelected) {
                    //把这张照片从列表中移除
                    albumVm.onRemoveItem(it)
                    it.isSelected = false
                    updateSelect(it)
                } else {
                    //推送到列表
                    if (!albumVm.onInputItem(it, 0)) {
                        return@let
                    }
                    it.isSelected = true
                    albumVm.onItemCheckChange(it, true)
                    updateSelect(it)
                    pop()
                }
            }
        }
    }

    override fun onVisible() {
        super.onVisible()
        arguments?.getParcelable<Uri>("mediaUrl")?.let {
            mBinding.playerCvv.setUri(it)
        }
        // When both "mediaUrl" and "mediaPath" are present, both setters run, URI first.
        arguments?.getString("mediaPath")?.let {
            mBinding.playerCvv.setUrl(it)
        }
        arguments?.getParcelable<ScanEntity>("model")?.let {
            updateSelect(it)
        }
        mBinding.playerCvv.start()
    }

    private fun updateSelect(it: ScanEntity) {
        mBinding.selectedIndexTv.isSelected = it.isSelected
        // A single previewed item, so a selected badge reads "1" and a deselected one shows no
        // text.
        mBinding.selectedIndexTv.text = if (it.isSelected) "1" else null
    }

    override fun onInvisible() {
        super.onInvisible()
        mBinding.playerCvv.pause()
    }

}
