/*
 * Binds one switch to the "isGetRecommend" flag kept in MyApp.mmkv. The switch first shows the
 * stored value, or true when nothing is stored yet, and each toggle writes the new state back
 * right away.
 */
package com.selrovio.picopino.ui.fragment

import android.os.Bundle
import android.view.View
import com.selrovio.commonlib.base.BaseTitleFragment
import com.selrovio.picopino.MyApp
import com.selrovio.picopino.databinding.FragmentUserInformationSettingBinding
import com.selrovio.reslib.R

class UserInformationSettingFragment :
    BaseTitleFragment<FragmentUserInformationSettingBinding>(FragmentUserInformationSettingBinding::inflate) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The value is set before the listener is attached, so loading it does not write anything
        // back to storage.
        mBinding.pushSettingSw.isChecked = MyApp.mmkv.decodeBool("isGetRecommend", true)
        mBinding.pushSettingSw.setOnCheckedChangeListener { buttonView, isChecked ->
            MyApp.mmkv.encode("isGetRecommend", isChecked)
        }
    }

    override fun getTitleString(): CharSequence {
        return getString(R.string.user_information_setting)
    }

}
