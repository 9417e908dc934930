/*
 * Lets the user add a withdrawal account or replace an existing one, where the account must be a
 * phone number or an email address. On save, the input is checked against both patterns. With no
 * "account" argument it sends an add request. Otherwise it writes the new value into the passed
 * bean and sends a modify request. Either success posts fragment result 2001 carrying the returned
 * value under "account" and pops the screen. Failures and errors clear the input, and the edit
 * path also restores the old value. The soft keyboard is raised on the field when the view is
 * created.
 */
package com.selrovio.picopino.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.talsavio.network.launchFlow
import com.selrovio.commonlib.LogUtils
import com.selrovio.commonlib.base.BaseTitleFragment
import com.selrovio.picopino.R
import com.selrovio.picopino.bean.UserWithdrawalAccountBean
import com.selrovio.picopino.databinding.FragmentAddWithdrawalBinding
import com.selrovio.picopino.getNameAfterPrivacy
import com.selrovio.picopino.vm.UserViewModel
import java.util.regex.Pattern
import kotlinx.coroutines.launch

class AddOrEditWithdrawalAccountFragment :
    BaseTitleFragment<FragmentAddWithdrawalBinding>(FragmentAddWithdrawalBinding::inflate) {

    /**
     * Holds the numeric type codes. The add path in this screen only ever sends ALIPAY's typeNum.
     */
    enum class AccountType(val typeNum: Int) {
        ALIPAY(0),
        WECHAT(1),
        BANK(2)
    }

    /**
     * Null means add mode. Non-null means edit mode: it comes from the "account" argument, and its
     * account field is changed in place for the modify request.
     */
    private var userWithdrawalAccountBean: UserWithdrawalAccountBean? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val name = arguments?.getString("name")
        userWithdrawalAccountBean = arguments?.getParcelable("account")
        // The label shows the name argument after getNameAfterPrivacy, and the raw name is what
        // the add request sends.
        mBinding.nameTv.text = name?.getNameAfterPrivacy()
        mBinding.saveTv.setOnClickListener {
            val account = mBinding.accountEv.text.toString()
            if (!isPhoneNum(account) && !isEmail(account)) {
                showToast(getString(R.string.please_input_phone_number_or_email_correctly))
                return@setOnClickListener
            }
            if (userWithdrawalAccountBean == null) {
                // The add request runs in the view lifecycle scope, so it is cancelled when the
                // view is destroyed.
                viewLifecycleOwner.lifecycleScope.launch {
                    launchFlow({
                        UserViewModel.getInstance()
                            .addWithdrawalAccount(
                                AccountType.ALIPAY.typeNum,
                                account,
                                name.toString(),
                                1
                            )
                    }) {
                        setOnSuccess {
                            showToast(getString(R.string.add_withdrawal_account_success))
                            // The same "account" key used for the input argument carries the
                            // returned value back to whoever listens for code 2001.
                            this@AddOrEditWithdrawalAccountFragment.setFragmentResult(
                                2001, Bundle().apply {
                                    putParcelable("account", it)
                                })
                            mBinding.accountEv.text?.clear()
                            pop()
                        }
                        setOnFailed { code, errMsg ->
                            showToast("添加提现账户失败\n,errMsg:${errMsg}")
                            LogUtils.d("添加提现账户失败\ncode:${code},errMsg:${errMsg}")
                            mBinding.accountEv.text?.clear()
                        }
                        setOnError {
                            com.selrovio.commonlib.showToast("添加错误")
                            LogUtils.d("添加错误,${it}")
                            mBinding.accountEv.text?.clear()
                        }
                    }

                }
            } else {
                // An unchanged value is rejected before any request is made.
                if (account == userWithdrawalAccountBean?.account) {
                    showToast(getString(R.string.please_differ_with_present_account))
                    mBinding.accountEv.text?.clear()
                    return@setOnClickListener
                }
                LogUtils.d("account:${userWithdrawalAccountBean}")
                // The old value is kept because the bean is changed before the request. The
                // failure and error handlers put it back so the held bean matches what was last
                // saved.
                val oldAccount = userWithdrawalAccountBean!!.account
                userWithdrawalAccountBean?.account = account
                // The edit request runs in the fragment's lifecycleScope rather than the view
                // lifecycle scope used by the add path.
                lifecycleScope.launch {
                    launchFlow(request = {
                        UserViewModel.getInstance()
                            .modifyWithdrawal(userWithdrawalAccountBean!!)
                    }) {
                        setOnSuccess {
                            //更新UI
                            showToast(getString(R.string.modify_withdraw_account_success))
                            this@AddOrEditWithdrawalAccountFragment.setFragmentResult(
                                2001, Bundle().apply {
                                    putParcelable("account", it)
                                })
                            mBinding.accountEv.text?.clear()
                            pop()
                        }
                        setOnFailed { code, errMsg ->
                            showToast("修改提现账户失败\n,errMsg:${errMsg}")
                            LogUtils.d("修改提现账户失败\ncode:${code},errMsg:${errMsg}")
                            // Restoring the old value here lets a retry compare against the stored
                            // account, not the rejected one.
                            userWithdrawalAccountBean?.account = oldAccount
                            mBinding.accountEv.text?.clear()
                        }
                        setOnError {
                            showToast(getString(com.selrovio.reslib.R.string.edit_error))
                            LogUtils.d("修改错误,${it}")
                            userWithdrawalAccountBean?.account = oldAccount
                            mBinding.accountEv.text?.clear()
                        }
                    }
                }
            }
        }
        // Focus and the keyboard are requested once, after the click listener is set up.
        showSoftInputFromWindow(requireActivity(), mBinding.accountEv)
    }

    private fun showSoftInputFromWindow(activity: Activity, editText: AppCompatEditText) {
        // The field is made focusable in touch mode first, because requestFocus does nothing on a
        // view that cannot take focus. SHOW_IMPLICIT only asks the input method, which may
        // decline.
        editText.focusable = View.FOCUSABLE
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
        val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun isPhoneNum(phone: String): Boolean {
        // Requires exactly 11 digits whose first two are 13 to 19. For example, "13912345678"
        // matches and "12912345678" does not.
        return Pattern.compile("^(13|14|15|16|17|18|19)\\d{9}\$").matcher(phone).matches()
    }

    private fun isEmail(email: String): Boolean {
        return Pattern.compile("^[A-Za-z0-9\\u4e00-\\u9fa5._+-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+\$")
            .matcher(email).matches()
    }

    override fun getTitleString(): CharSequence {
        return getString(R.string.withdrawal_method)
    }

    /**
     * The field is cleared before the default back handling runs.
     */
    override fun onBackPressedSupport(): Boolean {
        mBinding.accountEv.text?.clear()
        return super.onBackPressedSupport()
    }

}
