/*
 * Registers PushUserLayout as the layout chooser for FollowUserPushBean items. It uses the
 * interface registration when the bean class is an interface and the plain type pool otherwise.
 */
package com.selrovio.picopino.ui.fragment

import androidx.recyclerview.widget.RecyclerView

import com.drake.brv.BindingAdapter
import com.selrovio.commonlib.bean.FollowUserPushBean

import java.lang.reflect.Modifier

internal object PushUserAdapterSetup : (BindingAdapter, RecyclerView) -> Unit {
    /**
     * 配置头像推送适配器类型.
     *
     * @param setup 适配器对象
     * @param recyclerView 列表视图
     * @return 无返回值
     */
    override fun invoke(setup: BindingAdapter, recyclerView: RecyclerView) {
        val function = PushUserLayout
        // 接口类型与普通类型分开注册
        if (Modifier.isInterface(FollowUserPushBean::class.java.modifiers)) {
            // The cast treats the (bean, position) function as a receiver lambda, so a call
            // succeeds only when the receiver is a FollowUserPushBean.
            setup.addInterfaceType(FollowUserPushBean::class.java, function as Any.(Int) -> Int)
        } else {
            setup.typePool[FollowUserPushBean::class.java] = function as Any.(Int) -> Int
        }
    }

}
