/*
 * Builds a phone-number login screen that also offers WeChat login and shows an agreement line
 * with two clickable parts that open web pages. onViewCreated wires every button and starts
 * collecting the shared countdown flow. The send-code and login buttons check the phone and code
 * fields locally before calling the UserViewModel singleton. The WeChat path authorizes through
 * PushSDK, asks commonViewModel whether the openId is already bound, and then either logs in with
 * it or opens BindAccountFragment with the openId and nickname as arguments.
 */
package com.selrovio.picopino.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import com.talsavio.network.launchAndCollect
import com.talsavio.network.launchWithLoading
import com.selrovio.commonlib.LogUtils
import com.selrovio.commonlib.isInstallApp
import com.selrovio.commonlib.setQuicklyListener
import com.selrovio.commonlib.showToast
import com.selrovio.commonlib.base.BaseFragment
import com.selrovio.picopino.R
import com.selrovio.picopino.databinding.FragmentPhoneLoginBinding
import com.selrovio.picopino.ui.activity.WebActivity
import com.selrovio.picopino.vm.CommonViewModel
import com.selrovio.picopino.vm.UserViewModel
import com.selrovio.pushlib.PushSDK
import com.selrovio.quicklylogin.QuicklyLoginManager

class PhoneLoginFragment : BaseFragment<FragmentPhoneLoginBinding>(FragmentPhoneLoginBinding::inflate) {

    private val commonViewModel: CommonViewModel by activityViewModels()
    /**
     * Created lazily on first use and then reused, so each wechatBind call replaces this same
     * instance's arguments before starting it.
     */
    private val bindPhoneFragment: BindAccountFragment by lazy { BindAccountFragment() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // returnIv shows for FAIL or INIT and backIv only for SUCCESS, so at most one of them is
        // visible; any other status hides both. The status is read once, when the view is created.
        mBinding.returnIv.visibility =
            when (QuicklyLoginManager.status) {
                QuicklyLoginManager.Status.FAIL, QuicklyLoginManager.Status.INIT -> View.VISIBLE
                else -> View.GONE
            }
        mBinding.backIv.visibility =
            when (QuicklyLoginManager.status) {
                QuicklyLoginManager.Status.SUCCESS -> View.VISIBLE
                else -> View.GONE
            }
        mBinding.returnIv.setQuicklyListener {
            requireActivity().finish()
        }
        mBinding.backIv.setQuicklyListener {
            // Requests a login token from QuicklyLoginManager again before onBackPressedSupport
            // finishes the activity.
            QuicklyLoginManager.getLoginToken(requireActivity())
            onBackPressedSupport()
        }
        mBinding.loginTv.setQuicklyListener {
            login(mBinding.phoneTie.text, mBinding.codeTie.text)
        }
        mBinding.sendCodeTv.setQuicklyListener {
            sendCode(mBinding.phoneTie.text)
        }
        mBinding.wechatTv.setQuicklyListener {
            // The install check runs before the agreement check, so when the app is missing, that
            // toast is shown even if the box is unchecked.
            if (!requireContext().isInstallApp("com.tencent.mm")) {
                getString(R.string.please_install_wechat).showToast()
                return@setQuicklyListener
            }
            if (mBinding.agreeCtv.isChecked) {
                // The failure callback is empty, so a failed authorization gives the user no
                // message.
                PushSDK.authorize(requireContext(), { openId, nickName ->
                    checkWechatAccount(openId, nickName)
                }, {

                })
            } else {
                getString(R.string.please_read_and_check_following_agreement).showToast()
            }
        }
        // The number keypad restricts what is typed, but the length is still checked in sendCode
        // and login.
        mBinding.phoneTie.inputType = InputType.TYPE_CLASS_NUMBER
        mBinding.codeTie.inputType = InputType.TYPE_CLASS_NUMBER
        val appBar1Start = getString(R.string.arg1)
        val appBar2Start = getString(R.string.arg2)
        val appSpannable1Start = SpannableString(appBar1Start)
        val appSpannable2Start = SpannableString(appBar2Start)
        // Each span covers its whole string, from 0 to its length, so every character of both link
        // texts is clickable.
        val userClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.start(
                    requireContext(),
                    "https://m.sample-host.example/act/user_concert.html",
                    resources.getString(com.selrovio.reslib.R.string.user_protocol)
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                // Black text with no underline makes the link look like the surrounding text.
                ds.color = ContextCompat.getColor(requireContext(), R.color.black)
                ds.isUnderlineText = false
            }
        }
        val privacyClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.start(
                    requireContext(),
                    "https://m.sample-host.example/act/privacy.html",
                    resources.getString(com.selrovio.reslib.R.string.privacy_policy)
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(requireContext(), R.color.black)
                ds.isUnderlineText = false
                ds.bgColor = Color.TRANSPARENT
            }
        }
        // SPAN_INCLUSIVE_EXCLUSIVE sets how the span grows when text is inserted at its edges.
        appSpannable1Start.setSpan(
            userClickableSpan,
            0,
            appSpannable1Start.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        appSpannable2Start.setSpan(
            privacyClickableSpan,
            0,
            appSpannable2Start.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // The finished text is the consent text, then link one, then the joining word, then link
        // two; append keeps the spans attached.
        mBinding.agreeTv.text = getString(R.string.I_have_read_and_consent)
        mBinding.agreeTv.append(appSpannable1Start)
        mBinding.agreeTv.append(getString(R.string.and))
        mBinding.agreeTv.append(appSpannable2Start)
        // ClickableSpan.onClick only fires when a LinkMovementMethod is set. The transparent
        // highlight hides the colour flash when a link is pressed.
        mBinding.agreeTv.movementMethod = LinkMovementMethod.getInstance()
        mBinding.agreeTv.highlightColor =
            ContextCompat.getColor(requireContext(), android.R.color.transparent)

        // Shows the verification code countdown on the send button
        lifecycleScope.launchWhenStarted {
            UserViewModel.getInstance().countDownFlow.collect {
                // Example: 5 disables the button and shows "5s"; 0 enables it and shows the resend
                // text; a negative value enables it and leaves the text unchanged.
                mBinding.sendCodeTv.isEnabled = it <= 0
                if (it > 0) mBinding.sendCodeTv.text = "${it}s"
                else if (it == 0) mBinding.sendCodeTv.text = getString(R.string.resend)
            }
        }
    }

    fun checkWechatAccount(openId: String, nickName: String) {
        launchAndCollect({
            commonViewModel.isBindAccount(openId)
        }, {
            // Only an explicit true logs in; false or null leads to the binding screen.
            onSuccess = {
                if (it == true) {
                    wechatLogin(openId, nickName)
                } else {
                    wechatBind(openId, nickName)
                }
            }
        })
    }

    fun wechatBind(openId: String, nickName: String) {
        val bundle = Bundle()
        // Passes the openId under the key "data" and the nickname under the key "userName".
        bundle.putString("data", openId)
        bundle.putString("userName", nickName)
        bindPhoneFragment.arguments = bundle
        start(bindPhoneFragment)
    }

    fun wechatLogin(openId: String, nickName: String) {
        launchWithLoading {
            UserViewModel.getInstance().loginByOtherToken(openId, nickName)
        }
    }

    private fun sendCode(account: Editable?) {
        // Rejects an empty field first, then any length other than 11 characters, so 10 digits or
        // 12 digits are both refused.
        if (account.isNullOrEmpty()) {
            showToast(getString(R.string.please_fill_in_phone_number))
            return
        }
        if (account.length != 11) {
            showToast(getString(R.string.please_fill_in_phone_number_correctly))
            return
        }
        UserViewModel.getInstance().sendCode(account.toString())
    }

    /**
     * The checks run in order: empty phone, empty code, phone length, then agreement. Only the
     * first failing check shows a toast. The code's length is not checked.
     */
    private fun login(account: Editable?, code: Editable?) {
        if (account.isNullOrEmpty()) {
            showToast(getString(R.string.please_fill_in_phone_number))
            return
        }
        if (code.isNullOrEmpty()) {
            showToast(getString(R.string.please_fill_in_verification_code))
            return
        }
        if (account.length != 11) {
            showToast(getString(R.string.please_fill_in_phone_number_correctly))
            return
        }
        if (!mBinding.agreeCtv.isChecked) {
            getString(R.string.please_read_and_check_following_agreement).showToast()
            return
        }
        launchAndCollect({
            UserViewModel.getInstance().loginByPhoneNumber(account.toString(), code.toString())
        }, {
            // On success, QuicklyLoginManager is released before this fragment is popped.
            onSuccess = {
                showToast(getString(R.string.login_successfully))
                QuicklyLoginManager.release()
                pop()
            }
            // A failed login is only logged, with no message to the user, while onError both shows
            // a toast and logs.
            onFailed = { code, errMsg ->
                LogUtils.d("登录失败\ncode:$code,errMsg:$errMsg")
            }
            onError = {
                "登录错误".showToast()
                LogUtils.d("登录错误,$it")
            }
        })
    }

    /**
     * Finishes the activity before delegating to super, and returns whatever super returns.
     */
    override fun onBackPressedSupport(): Boolean {
        requireActivity().finish()
        return super.onBackPressedSupport()
    }
}
