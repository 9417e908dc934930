/*
 * Wires the invite-friends page request's callbacks onto a ResultBuilder: success goes into the
 * view model's invitation state, while errors and failures are only logged.
 */
package com.selrovio.picopino.vm

import com.talsavio.network.ResultBuilder
import com.selrovio.commonlib.LogUtils
import com.selrovio.picopino.bean.InvitationBean

/**
 * @Description :获取邀请好友页面信息
 */
class InvitationDataFlowBlock(private val viewModel: UserViewModel) :
    (ResultBuilder<InvitationBean>) -> Unit {
    override fun invoke(builder: ResultBuilder<InvitationBean>) {
        builder.setOnSuccess {
            // Published, then reset to null at once, so the state keeps no stale page data.
            viewModel._invitationBeanState.value = it
            viewModel._invitationBeanState.value = null
        }
        builder.setOnError {
            LogUtils.d("错误,获取邀请好友页面信息： $it")
        }
        builder.setOnFailed { code, msg ->
            LogUtils.d("失败,获取邀请好友页面信息,code:$code,msg:$msg")
        }
    }
}
