package com.selrovio.picopino.ui.activity

import android.content.Intent
import androidx.lifecycle.Lifecycle
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.selrovio.commonlib.LoginEvent
import com.selrovio.commonlib.base.BaseActivity
import com.selrovio.picopino.MyApp
import com.selrovio.picopino.databinding.ActivityLoginBinding
import com.selrovio.picopino.ui.fragment.LoginFragment
import com.selrovio.picopino.ui.fragment.PhoneLoginFragment
import com.selrovio.picopino.vm.UserViewModel
import com.selrovio.quicklylogin.ClickCallback
import com.selrovio.quicklylogin.QuicklyLoginManager
import kotlinx.coroutines.Dispatchers

/**
 * 登录：本机号码一键登录可用时先打开一键登录页，否则（或用户选择其他方式时）打开手机号登录。
 */
class LoginActivity : BaseActivity<ActivityLoginBinding>(ActivityLoginBinding::inflate) {

    override fun onViewCreate() {
        super.onViewCreate()
        // 任一方式（一键、验证码、微信、绑定）登录成功后关闭登录页
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
            .observeEvent(this, LoginEvent::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false) { _: LoginEvent ->
                finish()
            }
        if (QuicklyLoginManager.status != QuicklyLoginManager.Status.SUCCESS) {
            loadRootFragment(mBinding.contentFcv.id, PhoneLoginFragment())
            return
        }
        loadRootFragment(mBinding.contentFcv.id, LoginFragment())
        QuicklyLoginManager.setQuickLoginCallBack({}, { showPhoneLogin() }, { finish() }, object : ClickCallback {
            override fun getTokenSuccess(token: String) {
                UserViewModel.getInstance().loginByPhoneToken(token)
                showPhoneLogin()
            }

            override fun otherLogin(type: Int) {
                showPhoneLogin()
            }

            override fun phoneLogin() {
                showPhoneLogin()
            }
        })
        QuicklyLoginManager.getLoginToken(this)
    }

    private fun showPhoneLogin() {
        loadRootFragment(mBinding.contentFcv.id, PhoneLoginFragment())
    }

    companion object {
        /**
         * 从当前界面打开登录页；没有前台界面时从应用启动。
         */
        fun startLogin() {
            val context = MyApp.mInstance.activityStack.foregroundActivity ?: MyApp.mInstance
            val intent = Intent(context, LoginActivity::class.java)
            if (context === MyApp.mInstance) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
