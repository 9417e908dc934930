/*
 * Provides a screen of buttons that each start one action: opening the profile form, opening the
 * video recorder after a permission request, opening the login screen, opening the image source
 * picker, showing a loading indicator, or clearing the stored account data. The permission
 * launcher is a field, so it is registered while the fragment is created, as AndroidX requires
 * before the fragment starts. The record button only launches the request. The recorder itself
 * opens later, in the launcher's callback.
 */
package com.selrovio.picopino.ui.fragment

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.aliyun.svideo.recorder.activity.AlivcSvideoRecordActivity
import com.aliyun.svideo.recorder.bean.AlivcRecordInputParam
import com.selrovio.commonlib.base.BaseFragment
import com.selrovio.commonlib.setQuicklyListener
import com.selrovio.picopino.R
import com.selrovio.picopino.databinding.FragmentTestBinding
import com.selrovio.picopino.ui.activity.LoginActivity
import com.selrovio.picopino.ui.activity.SourceSelectActivity
import com.selrovio.picopino.vm.UserViewModel

class TestFragment : BaseFragment<FragmentTestBinding>(FragmentTestBinding::inflate) {
    //跳转拍摄视频
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            if (result[Manifest.permission.CAMERA] == true && result[Manifest.permission.RECORD_AUDIO] == true) {
                // Recording starts only when both camera and microphone are granted, whatever the
                // storage answers. If either is denied, nothing happens and no message is shown.
                // The recorder gets default input parameters from an empty builder.
                AlivcSvideoRecordActivity.startRecord(context, AlivcRecordInputParam.Builder().build())
            }
        }

    /**
     * Every listener is attached here on each view creation, so they all act on the binding of the
     * current view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.profileComplete.setQuicklyListener {
            //跳转到填写信息的界面
            start(ProfileCompleteFragment())
        }
        //跳转到视频拍摄的界面
        mBinding.gotoRecordTv.setQuicklyListener {
            // All four permissions are asked for in one system request, and recording starts from
            // the callback once it returns with camera and microphone granted.
            permissionLauncher.launch(
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,

                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,

                    )
            )
        }
        //跳转到登录界面
        mBinding.gotoLoginTv.setQuicklyListener {
            startActivity(Intent(context, LoginActivity::class.java))
        }
        //跳转到选择文件  并填写文件信息界面
        mBinding.videoPublish.setQuicklyListener {
            // requireContext throws if the fragment is no longer attached when the click arrives.
            SourceSelectActivity.start(requireContext(), SourceSelectActivity.SourceType.IMAGE, 9)
        }
        //稍微一提示loading
        mBinding.viewLoading.setQuicklyListener {
            showLoading()
        }
        // The toast is shown as soon as loginOut returns.
        mBinding.logoutTv.setQuicklyListener {
            //清除所有旧数据
            UserViewModel.getInstance().loginOut()
            showToast(getString(R.string.account_data_is_cleaned))
        }
    }
}
