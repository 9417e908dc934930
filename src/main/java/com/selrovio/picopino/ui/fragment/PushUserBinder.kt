/*
 * Binds a followed-user push item by loading its avatar and removing the left margin of the item
 * at position 0. The original margin is kept in a view tag keyed by R.id.user_avatar_iv, so a
 * recycled view can restore it at other positions.
 */
package com.selrovio.picopino.ui.fragment

import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.drake.brv.BindingAdapter
import com.selrovio.commonlib.bean.FollowUserPushBean
import com.selrovio.commonlib.loadAvatar
import com.selrovio.picopino.R

internal object PushUserBinder : (BindingAdapter.BindingViewHolder) -> Unit {
    /**
     * 绑定关注用户推送头像与布局。
     *
     * @param holder 绑定的 ViewHolder
     * @return 无返回值
     */
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val model = holder.getModel<FollowUserPushBean>()
        // 头像视图
        val head = holder.findView<ImageView>(R.id.user_avatar_iv)
        head.loadAvatar(model.faceUrl)
        // 第一个条目去掉左边距
        if (holder.layoutPosition == 0) {
            val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
            // Saving only once stops a second bind at position 0 from overwriting the real margin
            // with 0.
            if (holder.itemView.getTag(R.id.user_avatar_iv) == null) {
                holder.itemView.setTag(R.id.user_avatar_iv, layoutParams.leftMargin)
            }
            layoutParams.leftMargin = 0
        } else {
            // For example, a margin of 12 is stored and set to 0 at position 0, then restored to
            // 12 when the view is reused at position 3. Views never bound at position 0 have no
            // tag and keep their margin.
            val originalMargin = holder.itemView.getTag(R.id.user_avatar_iv) as? Int
            if (originalMargin != null) {
                (holder.itemView.layoutParams as RecyclerView.LayoutParams).leftMargin = originalMargin
            }
        }
    }
}
