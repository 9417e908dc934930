package com.selrovio.picopino.vm

import com.talsavio.network.ResultBuilder
import com.selrovio.commonlib.GsonUtils
import com.selrovio.commonlib.bean.FollowUserPushBean

/**
 * @Description :获取关注用户动态带来的消息推送的内容
 */
class FollowUserDynamicPushFlowBlock(private val viewModel: UserViewModel) : (ResultBuilder<List<String?>>) -> Unit {

    override fun invoke(builder: ResultBuilder<List<String?>>) {
        builder.setOnSuccess { stringList ->
            if (stringList != null) {
                // Each string entry is parsed as JSON into a FollowUserPushBean; a null list
                // publishes nothing.
                viewModel._followUserDynamicPush.value = stringList.map { str ->
                    GsonUtils.pares(
                        str,
                        FollowUserPushBean::class.java
                    )
                }
                // Then reset to null like the other states; observers must ignore null.
                viewModel._followUserDynamicPush.value = null
            }
        }
    }

}
