/*
 * Fragment that passes FragmentLoginBinding's inflate function to BaseFragment and adds no
 * behavior of its own.
 */
package com.selrovio.picopino.ui.fragment

import com.selrovio.commonlib.base.BaseFragment
import com.selrovio.picopino.databinding.FragmentLoginBinding

class LoginFragment :
    BaseFragment<FragmentLoginBinding>(FragmentLoginBinding::inflate){

    /**
     * Returns the base result unchanged, so back presses act as BaseFragment defines.
     */
    override fun onBackPressedSupport(): Boolean {
        return super.onBackPressedSupport()
    }
}
