package com.selrovio.picopino.ui.activity

import com.selrovio.commonlib.base.BaseActivity
import com.selrovio.picopino.databinding.ActivitySettingBinding
import com.selrovio.picopino.ui.fragment.SettingFragment

/**
 * 设置
 */
class SettingActivity : BaseActivity<ActivitySettingBinding>(ActivitySettingBinding::inflate) {

    override fun onViewCreate() {
        super.onViewCreate()
        loadRootFragment(mBinding.contentFcv.id, SettingFragment())
    }
}
