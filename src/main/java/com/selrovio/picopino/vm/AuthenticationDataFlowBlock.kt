/*
 * Wires the authentication query's callbacks onto a ResultBuilder: success and empty results go
 * into the view model's authentication state, while errors and failures are only logged.
 */
package com.selrovio.picopino.vm

import com.talsavio.network.ResultBuilder
import com.selrovio.commonlib.LogUtils
import com.selrovio.picopino.bean.AuthenticationDataBean

/**
 * @Description :实名认证信息查询
 */
class AuthenticationDataFlowBlock(private val viewModel: UserViewModel) : (ResultBuilder<AuthenticationDataBean>) -> Unit {

    override fun invoke(builder: ResultBuilder<AuthenticationDataBean>) {
        builder.setOnSuccess { authenticationData ->
            LogUtils.d("收到实名认证查询结果，有信息",authenticationData.toString())
            // Publishes the result, then clears it to null at once, so no stale result stays held.
            viewModel._authenticationDataState.value = authenticationData
            viewModel._authenticationDataState.value = null
        }

        builder.setOnError { error ->
            LogUtils.d("查询实名认证信息错误",error.toString())
        }

        builder.setOnFailed { code, msg ->
            LogUtils.d("查询实名认证信息失败\nerrorCode:$code,errorMsg:$msg")
        }

        builder.setOnDataEmpty {
            // An empty answer is published as a bean of blank fields, then reset like a success.
            LogUtils.d("收到实名认证查询结果，为实名")
            //数据为空时下发空的认证信息
            viewModel._authenticationDataState.value = AuthenticationDataBean("","","","")
            viewModel._authenticationDataState.value = null
        }
    }

}
