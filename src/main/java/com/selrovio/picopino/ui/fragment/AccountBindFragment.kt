/*
 * Signs the user in with a phone number and a verification code, and handles the state left by
 * QuicklyLoginManager. Button clicks pass the phone and code fields to the shared UserViewModel
 * instance. sendCode asks for a code, and a countdown flow, collected while the fragment is
 * started, drives the send button's label and enabled state. login checks the input and the
 * consent box, then calls loginByPhoneNumber through launchAndCollect; on success it releases
 * QuicklyLoginManager and pops this fragment.
 */
package com.selrovio.picopino.ui.fragment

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
import androidx.lifecycle.lifecycleScope
import com.talsavio.network.launchAndCollect
import com.selrovio.commonlib.base.BaseFragment
import com.selrovio.commonlib.setQuicklyListener
import com.selrovio.picopino.R
import com.selrovio.picopino.bean.LoginBean
import com.selrovio.picopino.databinding.FragmentPhoneLoginBinding
import com.selrovio.picopino.ui.activity.WebActivity
import com.selrovio.picopino.vm.UserViewModel
import com.selrovio.quicklylogin.QuicklyLoginManager

@Suppress("DEPRECATION")
class AccountBindFragment : BaseFragment<FragmentPhoneLoginBinding>(FragmentPhoneLoginBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //显示返回键
        mBinding.returnIv.visibility =
            when (QuicklyLoginManager.status) {
                // The two back buttons show under separate statuses, so at most one of them is
                // visible at a time.
                QuicklyLoginManager.Status.FAIL, QuicklyLoginManager.Status.INIT ->
                    View.VISIBLE
                else -> View.GONE
            }
        //显示返回键
        mBinding.backIv.visibility =
            when (QuicklyLoginManager.status) {
                QuicklyLoginManager.Status.SUCCESS ->
                    View.VISIBLE
                else -> View.GONE
            }

        //返回
        mBinding.returnIv.setQuicklyListener {
            // This ends the whole host activity, not just this fragment.
            requireActivity().finish()
        }

        //返回
        mBinding.backIv.setQuicklyListener {
            // A login token is requested from QuicklyLoginManager on the host activity before the
            // fragment goes back.
            QuicklyLoginManager.getLoginToken(requireActivity())
            onBackPressedSupport()
        }

        //登录
        mBinding.loginTv.setQuicklyListener {
            // The live Editable values are passed as they are; login itself checks them for null
            // or empty.
            login(mBinding.phoneTie.text, mBinding.codeTie.text)
        }

        //发送验证码
        mBinding.sendCodeTv.setQuicklyListener {
            sendCode(mBinding.phoneTie.text)
        }

        // This only switches to a numeric keyboard; it puts no limit on length or format.
        mBinding.phoneTie.inputType = InputType.TYPE_CLASS_NUMBER
        mBinding.codeTie.inputType = InputType.TYPE_CLASS_NUMBER

        //服务条款
        val userAgreementText = SpannableString(getString(R.string.arg1))
        val privacyPolicyText = SpannableString(getString(R.string.arg2))
        // Each span covers its whole string, so a tap anywhere on that label opens its page.
        val userAgreementSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.start(
                    requireContext(),
                    "https://m.vendor.example/act/pico_user_concert.html",
                    resources.getString(com.selrovio.reslib.R.string.user_protocol)
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(requireContext(), R.color.black)
                //去掉超链接里面的下划线
                ds.isUnderlineText = false
            }
        }
        //隐私政策：
        val privacyPolicySpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.start(
                    requireContext(),
                    "https://m.vendor.example/act/pico_privacy.html",
                    resources.getString(com.selrovio.reslib.R.string.privacy_policy)
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(requireContext(), R.color.black)
                //去掉超链接里面的下划线
                ds.isUnderlineText = false
                // A fully transparent background stops the span from drawing a colored block
                // behind its text.
                ds.bgColor = 0x00000000
            }
        }
        userAgreementText.setSpan(userAgreementSpan, 0, userAgreementText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        privacyPolicyText.setSpan(privacyPolicySpan, 0, privacyPolicyText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // The text is built in order: prefix, agreement link, conjunction, policy link; the
        // appended SpannableStrings keep their click spans.
        mBinding.agreeTv.text = getString(R.string.I_have_read_and_consent)
        mBinding.agreeTv.append(userAgreementText)
        mBinding.agreeTv.append(getString(R.string.and))
        mBinding.agreeTv.append(privacyPolicyText)
        //将TextView中Span的点击事件生效
        //TextView本身是无法让Span的点击事件生效的，需要设置其MovementMethod属性，需要设置成为LinkMovementMethod的实例
        //点击事件被Clickable的TextView消费了，就不会再传递给他的parent View，需要调用setMovementMethod()来设置事件传递，否则无法传递
        mBinding.agreeTv.movementMethod = LinkMovementMethod.getInstance()
        //高亮色，设置为透明或者null等可以去除点击时候的高亮效果
        mBinding.agreeTv.highlightColor =
            ContextCompat.getColor(requireContext(), android.R.color.transparent)


        // Collection pauses while the fragment is stopped. The flow belongs to the UserViewModel
        // instance, not to this fragment.
        lifecycleScope.launchWhenStarted {
            UserViewModel.getInstance().countDownFlow.collect { time ->
                mBinding.sendCodeTv.isEnabled = time <= 0
                if (time > 0) {
                    mBinding.sendCodeTv.text = "${time}s"
                } else if (time == 0){
                    mBinding.sendCodeTv.text = getString(R.string.resend)
                }
            }
        }
    }

    /**
     * An empty or null number only shows a toast, and no code is requested.
     */
    private fun sendCode(account: Editable?) {
        if (account.isNullOrEmpty()) {
            showToast(getString(R.string.please_fill_in_phone_number))
            return
        }
        UserViewModel.getInstance().sendCode(account.toString())
    }

    /**
     * 登录
     */
    private fun login(account: Editable?, code: Editable?) {
        // The checks run in order: phone, then code, then consent, and the first one that fails
        // shows its toast and returns.
        if (account.isNullOrEmpty()) {
            showToast(getString(R.string.please_fill_in_phone_number))
            return
        }
        if (code.isNullOrEmpty()) {
            showToast(getString(R.string.please_fill_in_verification_code))
            return
        }
        if (!mBinding.agreeCtv.isChecked) {
            showToast(getString(R.string.please_consent_user_agreement))
            return
        }

        // Only onSuccess is set here, so any other outcome gets no handling in this fragment.
        launchAndCollect({
            UserViewModel.getInstance().loginByPhoneNumber(
                account.toString(),
                code.toString()
            )
        }) {
            // QuicklyLoginManager is released before pop(), so its state is cleared once phone
            // login succeeds.
            onSuccess = { loginBean: LoginBean ->
                showToast(getString(R.string.login_successfully))
                QuicklyLoginManager.release()
                pop()
            }
        }
    }
}
