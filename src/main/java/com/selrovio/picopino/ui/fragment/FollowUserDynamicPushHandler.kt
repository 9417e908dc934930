/*
 * Requests the followed-user dynamic push list through UserViewModel.getInstance().
 */
package com.selrovio.picopino.ui.fragment

import com.selrovio.picopino.bean.UserBean
import com.selrovio.picopino.vm.UserViewModel

internal object FollowUserDynamicPushHandler {
    /**
     * 触发关注用户动态推送列表请求。
     *
     * @param bean 用户数据
     * @return 无返回值
     */
    suspend operator fun invoke(bean: UserBean) {
        // The bean argument is unused, so every call makes the same request.
        UserViewModel.getInstance().getFollowUserDynamicPush()
    }

}
