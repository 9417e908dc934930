package com.selrovio.picopino.ui.activity

import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.selrovio.commonlib.V_CODE
import com.selrovio.commonlib.base.BaseActivity
import com.selrovio.picopino.MyApp
import com.selrovio.picopino.databinding.ActivitySplashBinding
import com.selrovio.picopino.ui.view.PrivacyPolicyPop
import com.selrovio.picopino.vm.CommonViewModel
import com.selrovio.pushlib.PushSDK
import com.selrovio.quicklylogin.QuicklyLoginManager
import com.selrovio.umenglibrary.UAPMManager
import com.talsavio.network.entity.ApiSuccessResponse
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 启动页：首次启动先同意隐私政策，之后初始化各 SDK、展示启动图，
 * 引导页版本低于 GUIDE_VERSION 时进入引导页，否则进入首页。
 */
class SplashActivity : BaseActivity<ActivitySplashBinding>(ActivitySplashBinding::inflate) {

    private val commonViewModel: CommonViewModel by viewModels()

    override fun onViewCreate() {
        super.onViewCreate()
        UAPMManager.preInit(MyApp.mInstance)
        if (MyApp.mmkv.decodeBool("isAccept", false)) {
            initSdkAndStart()
        } else {
            PrivacyPolicyPop(this, confirmCallback = { initSdkAndStart() }, cancelCallback = {
                it.dismiss()
                finish()
            }).showPopupWindow()
        }
    }

    private fun initSdkAndStart() {
        UAPMManager.init(MyApp.mInstance)
        PushSDK.init(MyApp.mInstance)
        QuicklyLoginManager.initSDK(AUTH_SDK_SECRET, MyApp.mInstance)
        lifecycleScope.launch {
            val startImage = commonViewModel.getStartImage()
            val image = (startImage as? ApiSuccessResponse)?.data?.firstOrNull()?.image
            if (image != null) {
                Glide.with(this@SplashActivity).load(image).into(mBinding.startIv)
                delay(SHOW_START_IMAGE_MILLIS)
            }
            if (MyApp.mmkv.decodeInt(V_CODE, 0) < GUIDE_VERSION) {
                val guide = commonViewModel.getGuideImage()
                val images = (guide as? ApiSuccessResponse)?.data
                if (!images.isNullOrEmpty()) {
                    GuideActivity.start(this@SplashActivity, images)
                    finish()
                    return@launch
                }
            }
            startActivity(Intent(this@SplashActivity, HomeActivity::class.java))
            finish()
        }
    }

    companion object {
        /** GuideActivity 保存的引导页版本 */
        private const val GUIDE_VERSION = 5
        private const val SHOW_START_IMAGE_MILLIS = 2000L
        private const val AUTH_SDK_SECRET = "YOUR_AUTH_SDK_SECRET"
    }
}
