/*
 * Shows and edits the user's push-notification preferences. On view creation it asks the
 * activity-scoped CommonViewModel to load the push states, then renders every non-null value of
 * userPushStates onto the switches. Each switch click sends its PushConfigKey type to
 * modifyPushState. The master switch also turns the push SDK on or off. If system notifications
 * are disabled, it flips itself back and offers a popup that leads to the app's settings page.
 */
package com.selrovio.picopino.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.selrovio.commonlib.base.BaseTitleFragment
import com.selrovio.commonlib.view.TextTipsPop
import com.selrovio.picopino.R
import com.selrovio.picopino.bean.PushStatesBean
import com.selrovio.picopino.databinding.FragmentMessageSettingBinding
import com.selrovio.picopino.vm.CommonViewModel
import com.selrovio.picopino.vm.UserViewModel
import com.selrovio.pushlib.PushSDK
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MessageSettingFragment :
    BaseTitleFragment<FragmentMessageSettingBinding>(FragmentMessageSettingBinding::inflate) {

    private val commonViewModel by activityViewModels<CommonViewModel>()

    /**
     * Each type is the code passed to modifyPushState to name the switch that changed;
     * PUSH_SETTING is the master switch.
     */
    enum class PushConfigKey(val type: Int) {
        PUSH_SETTING(0),
        LIKE_AND_COLLECT(1),
        COMMENT(2),
        FOLLOW(3),
        SYSTEM(4),
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading is only requested here; the result arrives through userPushStates, which is
        // collected below.
        commonViewModel.getPushStates()
        // Collection pauses when the lifecycle drops below STARTED and resumes when it returns, so
        // a newly emitted state is rendered again.
        commonViewModel.userPushStates.flowWithLifecycle(lifecycle)
            .filter { it != null }
            .onEach {
                it?.apply {
                    updateView(this)
                }
            }.launchIn(lifecycleScope)
        // The click listener runs after the switch has toggled, so isChecked already holds the
        // value the user asked for.
        mBinding.pushSettingSw.setOnClickListener {
            if (mBinding.pushSettingSw.isChecked) { // 打开推送
                if (isNotificationOpen()) {// 通知权限打开，通过sdk打开推送
                    PushSDK.turnOnPush(requireContext())
                    commonViewModel.modifyPushState(PushConfigKey.PUSH_SETTING.type) // 同步后台和数据库
                } else {
                    val openState = isNotificationOpen()
                    // Push cannot be turned on without notification permission, so the switch is
                    // put back to off before the prompt appears.
                    mBinding.pushSettingSw.isChecked = false
                    // Confirming opens the system app-details screen for this package, reports the
                    // master-switch change and closes the popup.
                    TextTipsPop(
                        requireContext(),
                        getString(R.string.if_go_to_limit_setting),
                        false,
                        getString(R.string.please_open_notification),
                        confirmCallback = { popupWindow ->
                            val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                            val uri = Uri.parse("package:${requireActivity().packageName}")
                            intent.setData(uri)
                            startActivity(intent)
                            commonViewModel.modifyPushState(PushConfigKey.PUSH_SETTING.type)
                            popupWindow.dismiss()
                        }
                    ).showPopupWindow()
                    if (isNotificationOpen() != openState) {// 通知状态发生改变，同步后台和数据库
                        commonViewModel.modifyPushState(PushConfigKey.PUSH_SETTING.type) // 同步后台和数据库
                    }
                }
            } else {
                // 关闭推送，通过sdk关闭推送
                UserViewModel.instance.getUserByDB()?.attr?.let {
                    // The SDK is only turned off when a stored user with attr exists; its
                    // customerId is passed along.
                    PushSDK.turnOffPush(
                        requireContext(),
                        it.customerId
                    )
                }
                // The change is reported even when no stored user was found.
                commonViewModel.modifyPushState(PushConfigKey.PUSH_SETTING.type)// 同步后台和数据库
            }

        }
        mBinding.likeFavoritePushSw.setOnClickListener {
            commonViewModel.modifyPushState(PushConfigKey.LIKE_AND_COLLECT.type)// 同步后台和数据库
        }
        mBinding.commentMessagePushSw.setOnClickListener {
            commonViewModel.modifyPushState(PushConfigKey.COMMENT.type)// 同步后台和数据库
        }
        mBinding.newFollowerSw.setOnClickListener {
            commonViewModel.modifyPushState(PushConfigKey.FOLLOW.type)// 同步后台和数据库
        }
        mBinding.systemMessageSw.setOnClickListener {
            commonViewModel.modifyPushState(PushConfigKey.SYSTEM.type)// 同步后台和数据库
        }

    }

    /**
     * The title string comes from the shared resource library, not this module's R.
     */
    override fun getTitleString(): CharSequence = getString(com.selrovio.reslib.R.string.message_setting)

    /**
     * 通知是否打开，NotificationManagerCompat是androidx包中的
     */
    private fun isNotificationOpen() =
        NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()

    // 1 表示打开
    private fun updateView(pushStatesBean: PushStatesBean) {
        // Each state is an Int in which only 1 means on, so 0 or any other value leaves the switch
        // unchecked.
        mBinding.newFollowerSw.isChecked = pushStatesBean.attention == 1
        mBinding.commentMessagePushSw.isChecked = pushStatesBean.comment == 1
        mBinding.likeFavoritePushSw.isChecked = pushStatesBean.likeCollect == 1
        mBinding.systemMessageSw.isChecked = pushStatesBean.system == 1
        // For example, all = 1 with system notifications disabled reports the master switch as
        // changed and shows it off. The return then skips the assignment below, which would
        // otherwise check it again.
        if (!isNotificationOpen() && pushStatesBean.all == 1) { // 通知关闭但是总开关是打开的，同步后台和数据库
            commonViewModel.modifyPushState(PushConfigKey.PUSH_SETTING.type) // 同步后台和数据库
            mBinding.pushSettingSw.isChecked = false
            return
        }
        mBinding.pushSettingSw.isChecked = pushStatesBean.all == 1
    }
}
