/*
 * Shows an about screen with a back button, a version label and three rows that each copy their
 * own text view's text to the clipboard, then confirm with a toast.
 */
package com.selrovio.picopino.ui.fragment

import android.os.Bundle
import android.view.View
import com.selrovio.commonlib.base.BaseFragment
import com.selrovio.commonlib.copyToClip
import com.selrovio.commonlib.setQuicklyListener
import com.selrovio.picopino.MyApp
import com.selrovio.picopino.R
import com.selrovio.picopino.databinding.FragmentAboutBinding

class AboutFragment : BaseFragment<FragmentAboutBinding>(FragmentAboutBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.backIv.setQuicklyListener { pop() }

        // The version name is appended straight after the edition_v string with no separator, so
        // any spacing must come from that resource.
        mBinding.versionNumberTv.text = "${getString(R.string.edition_v)}${MyApp.getAppVersionName()}"

        mBinding.wechatOfficialFl.setQuicklyListener {
            // The text is read when the row is tapped, so the clipboard gets whatever the text
            // view shows at that moment.
            mBinding.wechatOfficialTv.text.toString().copyToClip(requireContext())
            showToast(getString(R.string.copy_successfully))
        }

        mBinding.tickTockOfficialFl.setQuicklyListener {
            mBinding.tickTockOfficialTv.text.toString().copyToClip(requireContext())
            showToast(getString(R.string.copy_successfully))
        }

        mBinding.videoOfficialFl.setQuicklyListener {
            mBinding.videoOfficialTv.text.toString().copyToClip(requireContext())
            showToast(getString(R.string.copy_successfully))
        }
    }
}
