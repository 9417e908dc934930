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
            if (!stringList.isNullOrEmpty()) {
                // Each string entry is parsed as JSON into a FollowUserPushBean; an empty answer
                // (nothing new) publishes nothing. The list stays until the feed clears it, so a
                // feed that starts collecting later still gets it.
                viewModel._followUserDynamicPush.value = stringList.map { str ->
                    GsonUtils.pares(
                        str,
                        FollowUserPushBean::class.java
                    )
                }
            }
        }
    }

}
