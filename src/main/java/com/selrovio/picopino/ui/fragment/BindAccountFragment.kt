/*
 * Lets a user bind an account identified by an open id and nickname to a phone number checked by
 * an SMS code, and then log in with it. onViewCreated wires the two buttons and reads both ids
 * from the fragment arguments. sendCode checks the number, asks UserViewModel for a code and
 * drives the send button from its countdown flow. login checks the inputs and calls
 * bindAndLoginByOtherToken. It closes the fragment on success and shows a popup on failure.
 */
package com.selrovio.picopino.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.view.View
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.talsavio.network.launchAndCollect
import com.selrovio.commonlib.base.BaseTitleFragment
import com.selrovio.commonlib.setQuicklyListener
import com.selrovio.commonlib.view.TextTipsPop
import com.selrovio.picopino.R
import com.selrovio.picopino.databinding.FragmentPhoneBindBinding
import com.selrovio.picopino.vm.UserViewModel
import com.selrovio.quicklylogin.QuicklyLoginManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class BindAccountFragment :
    BaseTitleFragment<FragmentPhoneBindBinding>(FragmentPhoneBindBinding::inflate){
    override fun getTitleString(): CharSequence {
        return ""
    }
    /**
     * Filled from the "data" argument, or "" when that key is absent; it stays null without
     * arguments, and login then sends "".
     */
    var openId: String? = null
    var nickname: String? = null
    /**
     * Kept so that each new send cancels the previous countdown collector before starting another,
     * so two collectors never write the button at once.
     */
    private var countDownJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.loginTv.setQuicklyListener{
            login(mBinding.phoneTie.text, mBinding.codeTie.text)
        }
        mBinding.sendCodeTv.setQuicklyListener{
            sendCode(mBinding.phoneTie.text)
        }
        mBinding.phoneTie.inputType = InputType.TYPE_CLASS_NUMBER
        mBinding.codeTie.inputType = InputType.TYPE_CLASS_NUMBER
        arguments?.let {
            openId = it.getString("data", "")
            nickname = it.getString("userName", "")
        }
    }

    private fun sendCode(account: Editable?) {
        if (account.isNullOrEmpty()) {
            showToast(getString(R.string.please_fill_in_phone_number))
            return
        }
        // Only exactly 11 characters pass: a 10-digit entry shows the "correctly" toast and no
        // code is requested.
        if (account.length != 11) {
            showToast(getString(R.string.please_fill_in_phone_number_correctly))
            return
        }
        UserViewModel.getInstance().sendCode(account.toString())
        countDownJob?.cancel()
        // flowWithLifecycle pauses collection while the view's lifecycle is below STARTED, and
        // launchIn(lifecycleScope) ties the job to the fragment.
        countDownJob = UserViewModel.getInstance().countDownFlow.flowWithLifecycle(lifecycle)
            .onEach {value->//倒计时
                mBinding.sendCodeTv.isEnabled = value <= 0
                if (value > 0) {
                    mBinding.sendCodeTv.text = "${value}s"
                } else if (value <= 0) {
                    mBinding.sendCodeTv.text = getString(R.string.resend)
                }

            }.launchIn(lifecycleScope)
    }

    private fun login(account: Editable?, code: Editable?) {
        if (account.isNullOrEmpty()) {
            showToast(getString(R.string.please_fill_in_phone_number))
            return
        }
        // The checks run in this order, so an empty code is reported before a wrong-length phone
        // number.
        if (code.isNullOrEmpty()) {
            showToast(getString(R.string.please_fill_in_verification_code))
            return
        }
        if (account.length != 11) {
            showToast(getString(R.string.please_fill_in_phone_number_correctly))
            return
        }
        launchAndCollect({
            UserViewModel.getInstance().bindAndLoginByOtherToken(
                openId?:"",
                account.toString(),
                code.toString(),
                nickname ?: ""
            )
        },{

            // Releases QuicklyLoginManager before popping, so it is released before the fragment
            // leaves the stack.
            setOnSuccess {
                showToast(getString(R.string.login_successfully))
                QuicklyLoginManager.release()
                pop()
            }
            // The failure message is shown with the bind-failed title, and an empty string is used
            // when msg is null.
            setOnFailed{_,msg->
                TextTipsPop(requireContext(),msg?:"",false,getString(R.string.bind_failed)){
                    it.dismiss()
                }.showPopupWindow()
            }
        })

    }


    override fun onBackPressedSupport(): Boolean {
        // Back closes the whole host activity instead of returning to an earlier fragment, and the
        // base class's result is still returned.
        requireActivity().finish()
        return super.onBackPressedSupport()
    }

}
