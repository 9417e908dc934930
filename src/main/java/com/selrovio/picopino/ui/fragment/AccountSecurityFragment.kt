/*
 * Drives an account-security screen: it shows the stored phone number, real-name status and WeChat
 * binding, and lets the user bind or unbind WeChat or log off the account. Real-name state arrives
 * through a flow that is collected while the screen is visible, and the fragment requests that
 * data right after subscribing. WeChat state lives in wechatBindBean, and the click handler on
 * wechatFl reads it to choose between binding and unbinding. The third-account fetch, a successful
 * bind and a successful unbind each rewrite that field. Binding runs in order: authorize with
 * WeChat, check whether the openId is already bound, then bind.
 */
package com.selrovio.picopino.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.talsavio.network.launchAndCollect
import com.selrovio.commonlib.LogUtils
import com.selrovio.commonlib.base.BaseTitleFragment
import com.selrovio.commonlib.setQuicklyListener
import com.selrovio.commonlib.view.TextTipsPop
import com.selrovio.picopino.R
import com.selrovio.picopino.bean.ThirdAccountBean
import com.selrovio.picopino.databinding.FragmentAccountSecurityBinding
import com.selrovio.picopino.getNameAfterPrivacy
import com.selrovio.picopino.ui.activity.HomeActivity
import com.selrovio.picopino.vm.CommonViewModel
import com.selrovio.picopino.vm.UserViewModel
import com.selrovio.pushlib.PushSDK
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AccountSecurityFragment :
    BaseTitleFragment<FragmentAccountSecurityBinding>(FragmentAccountSecurityBinding::inflate) {
    /**
     * Null means no WeChat account is known to be bound. It is set from the third-account list or
     * after a bind, and cleared after an unbind.
     */
    private var wechatBindBean: ThirdAccountBean? = null
    /**
     * Created once on first use and reused, so repeated taps start the same fragment instance.
     */
    private val realNameAuthenticationFragment: RealNameAuthenticationFragment by lazy {
        RealNameAuthenticationFragment()
    }
    private val checkRealNameAuthentication: CheckRealNameAuthentication by lazy {
        CheckRealNameAuthentication()
    }
    private val commonViewModel by activityViewModels<CommonViewModel>()

    override fun getTitleString(): CharSequence = getString(com.selrovio.reslib.R.string.account_security)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.phoneNumberTv.text = UserViewModel.getInstance().userByDB?.attr?.phone
        mBinding.wechatFl.setQuicklyListener {
            if (null != wechatBindBean)
                // The !! is covered by the null check above, because a mutable property cannot be
                // smart-cast.
                unBindWechat(wechatBindBean!!)
            else
                bindWechat()
        }

        mBinding.logoffAccountTv.setOnClickListener {
            TextTipsPop(
                requireContext(), getString(R.string.be_sure_to_logoff_this_account)
            ) {
                launchAndCollect({ UserViewModel.getInstance().logOff() }) {
                    setOnSuccess {
                        // Once the server confirms the logoff, local login state is cleared before
                        // the home screen is opened.
                        UserViewModel.getInstance().loginOut()
                        // 跳转到主页
                        startActivity(Intent(requireContext(), HomeActivity::class.java))
                        LogUtils.d("注销成功，$it")
                    }
                    setOnFailed { code, errMsg ->
                        showToast("注销失败\n,errMsg:$errMsg")
                        LogUtils.d("注销失败\ncode:$code,errMsg:$errMsg")
                    }
                    setOnError {
                        com.selrovio.commonlib.showToast("注销错误")
                        LogUtils.d("注销错误,$it")
                    }
                }
            }.showPopupWindow()
        }

        // flowWithLifecycle collects only while the lifecycle is at least STARTED. Null emissions
        // are dropped, so the row's click handler is set only after authentication data has
        // loaded.
        UserViewModel.getInstance().authenticationDataState
            .flowWithLifecycle(lifecycle)
            .filter {
                it != null
            }
            .onEach { bean ->
                val authName = bean?.authName
                // A null or empty authName means the user is not verified yet. Tapping opens the
                // verification screen with request code 1000, and onFragmentResult handles the
                // reply.
                if (authName.isNullOrEmpty()) {
                    mBinding.realNameAuthenticationFl.setQuicklyListener {
                        startForResult(realNameAuthenticationFragment, 1_000)
                    }
                } else {
                    mBinding.accountSecurityRealNameTv.text = authName.getNameAfterPrivacy()
                    // 实名成功后，跳转到实名信息查看页
                    checkRealNameAuthentication.arguments = Bundle().apply {
                        putString("name", authName)
                        putString("idNum", bean?.authIdNo)
                    }
                    mBinding.realNameAuthenticationFl.setOnClickListener {
                        start(checkRealNameAuthentication)
                    }
                }
            }
            .launchIn(lifecycleScope)
        // 获取实名信息
        UserViewModel.getInstance().getAuthenticationData()

        launchAndCollect({ UserViewModel.getInstance().getThirdAccount() }) {
            setOnSuccess {
                // The field is reset first, so a list with no "WX" entry leaves taps on the
                // binding path. If several "WX" entries exist, the last one wins.
                wechatBindBean = null
                it?.forEach { item ->
                    if (item.platform == "WX") {
                        wechatBindBean = item
                        updateWechatAccount(item)
                    }
                }
            }
        }
    }

    private fun updateWechatAccount(item: ThirdAccountBean) {
        // Falls back to the "bound" label when the WeChat nickname is empty.
        mBinding.wechatTv.text = item.thirdNickname.ifEmpty { getString(R.string.bound) }
    }

    private fun bindWechat() {
        // The failure callback is empty, so a cancelled or failed authorization leaves the screen
        // unchanged.
        PushSDK.authorize(requireContext(), { openId: String, nickName ->
            checkWechatAccount(openId, nickName)
        }, {})
    }

    private fun checkWechatAccount(openId: String, nickName: String) {
        launchAndCollect({ commonViewModel.isBindAccount(openId) }) {
            setOnSuccess {
                // Only an explicit false continues to binding. Both true and null show the
                // already-bound toast.
                if (it == false) {
                    wechatBind(openId, nickName)
                } else {
                    showToast(getString(R.string.this_wechat_has_been_bound_by_other_account))
                }
            }
        }
    }

    private fun wechatBind(openId: String, nickName: String) {
        launchAndCollect(
            { commonViewModel.bindAccount(openId, nickName) }
        ) {
            setOnSuccess {
                // Only an explicit true counts as success. The local bean is built from the
                // authorized nickname and openId without fetching the list again.
                if (true == it) {
                    wechatBindBean =
                        ThirdAccountBean(thirdNickname = nickName, platform = "WX", openId = openId)
                    updateWechatAccount(wechatBindBean!!)
                    showToast(getString(R.string.bound))
                }
            }
        }
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // 实名认证跳转回来
        if (requestCode == 1_000 && resultCode == 1_001) {
            mBinding.accountSecurityRealNameTv.text = data?.getString("name")?.getNameAfterPrivacy()
            mBinding.realNameAuthenticationFl.setOnClickListener(null)
        }
    }

    private fun unBindWechat(wechatBindBean: ThirdAccountBean) {
        TextTipsPop(
            requireContext(),
            getString(R.string.if_remove_wechat_binding)
        ) {
            // The popup is dismissed before the unbind request starts.
            it.dismiss()
            wechatUnBind(wechatBindBean.openId)
        }.showPopupWindow()
    }

    private fun wechatUnBind(openId: String) {
        launchAndCollect(
            { commonViewModel.unBindAccount(openId) }
        ) {
            setOnSuccess {
                // Local WeChat authorization is cleared as well, and nulling the field makes the
                // next tap start binding again.
                PushSDK.clearWechatAuthorize()
                wechatBindBean = null
                showToast(getString(R.string.be_unbound))
                mBinding.wechatTv.text = null
            }
        }
    }
}
