/*
 * Shows the user's masked verified name and withdrawal account, and offers three actions: start
 * real-name verification, add or edit an account, or close the activity to withdraw. On creation
 * it builds a tips popup and starts collecting two UserViewModel flows before requesting
 * authentication data. A non-empty authName marks the user as verified and triggers the
 * account-list request. A non-empty account switches the action label and adds an edit icon to the
 * title bar. Results from the verification screen (request 1000, result 1001) and the account
 * screen (2000, 2001) update the same fields the flows set.
 */
package com.selrovio.picopino.ui.fragment

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import com.selrovio.commonlib.base.BaseTitleFragment
import com.selrovio.commonlib.view.TextTipsPop
import com.selrovio.picopino.MyApp
import com.selrovio.picopino.R
import com.selrovio.picopino.bean.UserWithdrawalAccountBean
import com.selrovio.picopino.databinding.FragmentCheckWithdrawalMethodBinding
import com.selrovio.picopino.getNameAfterPrivacy
import com.selrovio.picopino.vm.UserViewModel

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CheckWithdrawalFragment :
    BaseTitleFragment<FragmentCheckWithdrawalMethodBinding>(FragmentCheckWithdrawalMethodBinding::inflate) {

    /**
     * Set either by the authentication flow or by a 1000/1001 result; isAuthentication decides
     * whether the action label opens the popup instead of acting.
     */
    private var authName: String? = null
    private var isAuthentication: Boolean = false

    private lateinit var textTipsPop: TextTipsPop

    /**
     * Filled from the account flow or a 2000/2001 result; the edit icon passes it on under the key
     * "account".
     */
    private var userWithdrawalAccountBean: UserWithdrawalAccountBean? = null

    /**
     * Lazy single instances, so every startForResult reuses the same fragment object and only
     * reassigns its arguments.
     */
    private val realNameAuthenticationFragment by lazy { RealNameAuthenticationFragment() }
    private val addOrEditWithdrawalAccountFragment by lazy { AddOrEditWithdrawalAccountFragment() }

    override fun getTitleString(): CharSequence {
        return getString(R.string.withdrawal_method)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The confirm action opens verification with request code 1000, then closes the popup.
        textTipsPop = TextTipsPop(requireContext(),
            getString(R.string.please_complete_authentication_before_add_withdrawal),
            false, getString(R.string.not_verified)) {
            startForResult(realNameAuthenticationFragment, 1000)
            it.dismiss()
        }
        // Must come after textTipsPop is assigned, because modifyPop reads the popup's confirm
        // view.
        modifyPop()

        UserViewModel.instance.authenticationDataState.flowWithLifecycle(lifecycle)
            .filter { it != null }
            .onEach {
                // Null states are already filtered out, so only an authName equal to the empty
                // string takes the unverified branch.
                if (it?.authName != "") {
                    isAuthentication = true
                    authName = it?.authName
                    mBinding.nameTv.text = it?.authName?.getNameAfterPrivacy()
                    mBinding.isVerifiedTips.text = this@CheckWithdrawalFragment.mBinding.isVerifiedTips.context.getString(R.string.authentication_completed)
                    mBinding.isVerifiedTips.setOnClickListener(null)
                    // The account list is requested only once verification is confirmed.
                    UserViewModel.instance.getWithdrawalAccountList()
                } else {
                    viewAppear()
                    textTipsPop.showPopupWindow()
                }
            }.launchIn(lifecycleScope)

        UserViewModel.instance.userWithdrawalAccountBeanState.flowWithLifecycle(lifecycle)
            .filter { it != null }
            .onEach {
                // A bean with an empty account keeps the add label, but viewAppear still shows the
                // views.
                if (it != null && it.account != "") {
                    userWithdrawalAccountBean = it
                    mBinding.accountTv.text = it.account
                    mBinding.addWithdrawalMethodTv.text = TextType.GO_WITHDRAW.text
                    addEditAccountButton()
                }
                viewAppear()
            }.launchIn(lifecycleScope)

        mBinding.addWithdrawalMethodTv.setOnClickListener {
            if (!isAuthentication) {
                textTipsPop.showPopupWindow()
                return@setOnClickListener
            }
            val textType = (it as TextView).text
            if (textType == TextType.GO_WITHDRAW.text) {
                requireActivity().finish()
            } else if (textType == TextType.ADD_WITHDRAWAL.text) {
                // This is this fragment's own arguments Bundle, so "name" is written into it too;
                // when it is null, the child gets null arguments.
                val bundle = arguments
                bundle?.putString("name", authName)
                addOrEditWithdrawalAccountFragment.arguments = bundle
                startForResult(addOrEditWithdrawalAccountFragment, 2000)
            }
        }

        mBinding.isVerifiedTips.setOnClickListener {
            textTipsPop.showPopupWindow()
        }

        // Issued after both collectors are set up, so the resulting state updates reach them.
        UserViewModel.instance.getAuthenticationData()
    }

    private fun viewAppear() {
        mBinding.isVerifiedTips.visibility = View.VISIBLE
        mBinding.addWithdrawalMethodTv.visibility = View.VISIBLE
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)

        // Applies the same UI changes as the flow's verified branch, but does not request the
        // account list.
        if (requestCode == 1000 && resultCode == 1001) {
            mBinding.nameTv.text = data?.getString("name")?.getNameAfterPrivacy()
            authName = data?.getString("name")
            mBinding.isVerifiedTips.text =
                this@CheckWithdrawalFragment.mBinding.isVerifiedTips.context.getString(R.string.authentication_completed)
            mBinding.isVerifiedTips.setOnClickListener(null)
            isAuthentication = true
        } else if (requestCode == 2000 && resultCode == 2001) {
            userWithdrawalAccountBean = data?.getParcelable("account")
            userWithdrawalAccountBean?.let {
                mBinding.accountTv.text = it.account
            }
            // Looks up the same view as mBinding.addWithdrawalMethodTv by its id.
            view?.findViewById<TextView>(R.id.add_withdrawal_method_tv)?.text = TextType.GO_WITHDRAW.text
            addEditAccountButton()
        }
    }

    /**
     * Both the account flow and a 2000 result call this; the tag check keeps it to one edit icon.
     * If the title layout is not found, nothing is added.
     */
    private fun addEditAccountButton() {
        val relativeLayout =
            view?.findViewById<RelativeLayout>(com.selrovio.commonlib.R.id.title_content_rl)
        if (relativeLayout?.findViewWithTag<View>("edit_account_button") != null) return
        val imageView = ImageView(context)
        imageView.tag = "edit_account_button"
        imageView.setImageResource(com.selrovio.reslib.R.mipmap.ic_edit2)
        imageView.setOnClickListener {
            val bundle = arguments
            // With no account bean, the child receives the arguments without "name" or "account".
            userWithdrawalAccountBean?.let {
                bundle?.putString("name", authName)
                bundle?.putParcelable("account", it)
            }
            addOrEditWithdrawalAccountFragment.arguments = bundle
            startForResult(addOrEditWithdrawalAccountFragment, 2000)
        }
        imageView.scaleType = ImageView.ScaleType.CENTER
        // A square of dimen_50 pixels, pinned to the end of the title bar.
        val layoutParams = RelativeLayout.LayoutParams(requireContext().resources.getDimensionPixelOffset(com.selrovio.reslib.R.dimen.dimen_50), requireContext().resources.getDimensionPixelOffset(com.selrovio.reslib.R.dimen.dimen_50))
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
        relativeLayout?.addView(imageView, layoutParams)
    }

    //pop窗修改
    private fun modifyPop() {
        val confirmTv = textTipsPop.findViewById<TextView>(R.id.confirm_tv)
        confirmTv.text = getString(R.string.go_real_name_authentication)
        val layoutParams = confirmTv.layoutParams as LinearLayout.LayoutParams
        layoutParams.setMargins(requireContext().resources.getDimensionPixelOffset(com.selrovio.reslib.R.dimen.dimen_50), 0, requireContext().resources.getDimensionPixelOffset(com.selrovio.reslib.R.dimen.dimen_50), 0)
        confirmTv.layoutParams = layoutParams
        val text = getString(R.string.authentication_not_successful)
        // the text after the first full-width comma is coloured
        var index: Int = -1
        // Finds the first full-width comma. If there is none, index stays -1 and the span starts
        // at 0, so the whole text is coloured. For "ab，cd", index is 2 and the span covers 3 to 5.
        for (i in text) {
            if (i == '，') {
                index = text.indexOf(i)
                break
            }
        }
        // Runs from onViewCreated, so the view is normally present; if it is null, the tip keeps
        // its default text.
        val textView = view?.findViewById<TextView>(R.id.is_verified_tips)
        if (textView != null) {
            val spannableString = SpannableString(text)
            spannableString.setSpan(ForegroundColorSpan(requireContext().getColor(com.selrovio.reslib.R.color.color_E02020)),
                index + 1,
                text.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            textView.text = spannableString
        }
    }

    /**
     * The strings are read through MyApp.mInstance once, when the enum is first used, and the
     * label checks rely on equality with them.
     */
    enum class TextType(val text: String) {
        GO_WITHDRAW(MyApp.mInstance.getString(R.string.go_withdrawing)), ADD_WITHDRAWAL(MyApp.mInstance.getString(
                R.string.add_withdrawal_method))
    }

}
