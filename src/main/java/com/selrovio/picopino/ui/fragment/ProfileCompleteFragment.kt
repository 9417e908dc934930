/*
 * Screen where the user chooses an avatar, a nickname and a sex, then submits them. On creation it
 * loads a default config from CommonViewModel to fill the avatar choices and the nickname hint.
 * The two refresh buttons reload that config and apply only their own part. Taps on the sex views
 * set the shared sex value, which commitData sends with the chosen avatar and name. After a
 * successful submit it updates the UserViewModel singleton and finishes the host activity.
 */
package com.selrovio.picopino.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.talsavio.network.launchAndCollect
import com.selrovio.commonlib.base.BaseFragment
import com.selrovio.commonlib.setQuicklyListener
import com.selrovio.picopino.R
import com.selrovio.picopino.bean.DefaultConfig
import com.selrovio.picopino.databinding.FrgProfileCompleteBinding
import com.selrovio.picopino.vm.CommonViewModel
import com.selrovio.picopino.vm.UserViewModel

/**
 * desc：资料完善
 */
class ProfileCompleteFragment :
    BaseFragment<FrgProfileCompleteBinding>(FrgProfileCompleteBinding::inflate) {

    /**
     * Chooses which part of a freshly loaded config showConfigData applies to the screen.
     */
    enum class RefreshType {
        ALL,
        AVATAR,
        NICKNAME
    }

    private val configVM: CommonViewModel by viewModels()

    private var selectSexView: View? = null
    /**
     * Stays 0 until a sex view is tapped; then 2 for female, 1 for male.
     */
    private var sex: Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(mBinding) {
            sexFemaleTv.setQuicklyListener(sexSelectClickCallback)
            sexMaleTv.setQuicklyListener(sexSelectClickCallback)
            // The tapped view is passed so refreshData can disable it while the request runs.
            refreshAvatarIv.setQuicklyListener { refreshData(it, RefreshType.AVATAR) }
            refreshNameIv.setQuicklyListener { refreshData(it, RefreshType.NICKNAME) }
            completeTv.setQuicklyListener { commitData() }
        }

        // Initial load passes no view, so nothing is disabled and both avatars and hint are
        // filled.
        refreshData(null, RefreshType.ALL)
    }

    private fun commitData() {

        val selectAvatar = mBinding.avatarSelectSav.getSelectAvatar()
        if (selectAvatar.isEmpty()) {
            showToast(getString(R.string.uploading_avatar))
            return
        }

        // An empty field falls back to the hint, which holds the config's nickname.
        val isEmptyName = mBinding.userNameEt.text.isNullOrEmpty()
        val userName =
            if (isEmptyName) mBinding.userNameEt.hint else mBinding.userNameEt.text

        launchAndCollect(
            { configVM.commitData(selectAvatar, userName.toString(), sex) },
        ) {
            // The profile is synced before it is marked complete, and the page closes last.
            onSuccess = {
                // 同步数据
                UserViewModel.getInstance().updateUserProfile(selectAvatar, userName, sex)
                // 完成资料完善
                UserViewModel.getInstance().onCompleteProfile()
                // 关闭本页
                requireActivity().finish()
            }
        }
    }

    /**
     * 刷新所需显示的数据
     */
    private fun refreshData(view: View?, type: RefreshType) {
        launchAndCollect(
            {
                // Repeated taps can't start another refresh until onComplete re-enables the view.
                view?.isEnabled = false
                configVM.getDefaultConfig()

            },
        ) {
            // Assumes a successful result always carries a config; a null value would throw here.
            onSuccess = {
                showConfigData(it!!, type)
            }
            onComplete = {
                view?.isEnabled = true
            }
        }
    }

    private fun showConfigData(config: DefaultConfig, type: RefreshType) {
        when (type) {
            RefreshType.ALL -> {
                mBinding.avatarSelectSav.setAvatarImages(config.avatarList)
                mBinding.userNameEt.setHint(config.nickname)
            }

            RefreshType.AVATAR -> {
                mBinding.avatarSelectSav.setAvatarImages(config.avatarList)
            }

            RefreshType.NICKNAME -> {
                // The typed text is cleared so the newly loaded nickname shows as the hint.
                mBinding.userNameEt.setText(null)
                mBinding.userNameEt.setHint(config.nickname)
            }
        }

    }

    /**
     * 性别选择的View点击回调
     */
    private val sexSelectClickCallback = { view: View ->
        if (view != selectSexView) {
            // 取消上一次被选中的View的选中状态
            selectSexView?.let { it.isSelected = false }

            // 设置被选中View的选中状态
            view.isSelected = true

            // 记录被选中的View
            selectSexView = view

            // 女性为 2，其余为 1
            sex = if (selectSexView === mBinding.sexFemaleTv)
                2
            else
                1
        }
    }

}
