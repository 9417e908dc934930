/*
 * Shows the user's real-name verification details from fragment arguments, with the name partly
 * masked and the id number shown as passed.
 */
package com.selrovio.picopino.ui.fragment

import android.os.Bundle
import android.view.View
import com.selrovio.commonlib.base.BaseTitleFragment
import com.selrovio.picopino.R
import com.selrovio.picopino.databinding.FragmentCheckRealNameAuthenticationBinding

//查看实名认证
class CheckRealNameAuthentication : BaseTitleFragment<FragmentCheckRealNameAuthenticationBinding>(
    FragmentCheckRealNameAuthenticationBinding::inflate
){
    override fun getTitleString(): CharSequence {
        return getString(R.string.real_name_verify)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.run {
            // Shows only the first character of "name" followed by two asterisks, so "abc" is
            // shown as "a**".
            mBinding.checkAuthenticationRealNameTv.text =
                "${getString("name")?.get(0)}**"
            mBinding.checkAuthenticationIdNumberTv.text = getString("idNum")
        }
    }
}
