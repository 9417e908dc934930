/*
 * Shows a general settings screen with two controls: clearing the cache directory and a switch
 * that turns off playback on mobile networks. The cache size label is filled when the view is
 * created and refreshed after each clean. The mobile-network setting is read from MMKV, applied to
 * VideoViewManager and mirrored on the switch, then kept in sync on each toggle.
 */
package com.selrovio.picopino.ui.fragment

import android.os.Bundle
import android.view.View
import com.selrovio.commonlib.FileUtils
import com.selrovio.commonlib.base.BaseTitleFragment
import com.selrovio.commonlib.setQuicklyListener
import com.selrovio.commonlib.view.TextTipsPop
import com.selrovio.picopino.MyApp
import com.selrovio.picopino.R
import com.selrovio.picopino.databinding.FragmentGeneralSettingBinding
import java.io.File
import xyz.doikki.videoplayer.player.VideoViewManager

class GeneralSettingFragment :
    BaseTitleFragment<FragmentGeneralSettingBinding>(FragmentGeneralSettingBinding::inflate) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The popup's callback gets the popup as it, clears the cache, refreshes the label and
        // dismisses the popup last.
        mBinding.cleanCache.setQuicklyListener {
            TextTipsPop(
                requireContext(),
                getString(com.selrovio.reslib.R.string.clean_cache_tips)
            ) {
                val path = FileUtils.getCatchPath(requireContext())
                val file = File(path)
                FileUtils.deleteFiles(file)
                // Measured again from the same directory after deletion, so the label shows
                // whatever is left.
                mBinding.cacheSize.text = FileUtils.getFileSize(file)
                showToast(getString(R.string.cleaned))
                it.dismiss()
            }.showPopupWindow()
        }
        // The switch is checked when playback on mobile network is disabled
        val isNetPlay = MyApp.mmkv.getBoolean("isNetPlay", true)
        // Inverted: the default true (play allowed) leaves the switch unchecked.
        mBinding.netPlayerSw.isChecked = !isNetPlay
        // Applied on every view creation, so the stored choice reaches the player even if the
        // switch is never touched.
        VideoViewManager.instance().setPlayOnMobileNetwork(isNetPlay)
        // Set after the initial isChecked assignment, so that assignment is not taken as a user
        // change and written back.
        mBinding.netPlayerSw.setOnCheckedChangeListener { _, isChecked ->
            VideoViewManager.instance().setPlayOnMobileNetwork(!isChecked)
            // Same key and inversion as the read above, so the next launch restores this state.
            MyApp.mmkv.putBoolean("isNetPlay", !isChecked)
        }

        val path = FileUtils.getCatchPath(requireContext())
        val file = File(path)
        mBinding.cacheSize.text = FileUtils.getFileSize(file)
    }

    override fun getTitleString(): CharSequence {
        return getString(com.selrovio.reslib.R.string.general_setting)
    }

}
