package com.selrovio.picopino.ui.fragment

import com.selrovio.commonlib.bean.FollowUserPushBean
import com.selrovio.picopino.R

internal object PushUserLayout : (FollowUserPushBean, Int) -> Int {
    /**
     * 返回推送用户条目布局。
     *
     * @param bean 用户数据
     * @param position 条目位置
     * @return 布局 id
     */
    override fun invoke(bean: FollowUserPushBean, position: Int): Int {
        // Every push user gets this layout; the bean and position are ignored.
        return R.layout.item_push_user
    }

}
