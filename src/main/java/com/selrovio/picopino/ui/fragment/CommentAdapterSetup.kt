/*
 * Configures the BRV adapter for the top-level comment list: it registers comment rows and a
 * no-more footer row, binds each comment, and wires click handlers that call back into
 * CommentFragment. Header rows are handed to the fragment's onBindHeaderCallback, and footer rows
 * are left untouched. Each comment row has its own nested reply RecyclerView. That nested list is
 * initialised by the fragment the first time the row's view is bound, and is then refilled with
 * the comment's child replies on every bind.
 */
package com.selrovio.picopino.ui.fragment

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.selrovio.picopino.R
import com.selrovio.picopino.bean.CommentBean
import com.selrovio.picopino.bean.FooterModel
import com.selrovio.picopino.bindUserData
import com.selrovio.picopino.databinding.ItemDynamicCommentBinding

class CommentAdapterSetup(private val fragment: CommentFragment): (BindingAdapter,RecyclerView) -> Unit {
    override fun invoke(setup: BindingAdapter, rv: RecyclerView) {
        setup.addType<CommentBean>(R.layout.item_dynamic_comment)
        setup.addType<FooterModel>(R.layout.item_comment_no_more)

        setup.onBind {
            // Header rows do not hold a CommentBean, so they must return before
            // getModel<CommentBean> is called below.
            if (setup.isHeader(layoutPosition)){
                // 头部不做处理,交给回调方法处理
                fragment.onBindHeaderCallback?.invoke(getModel(),itemView)
                return@onBind
            }
            if (setup.isFooter(layoutPosition)){
                return@onBind
            }
            // 获取评论数据源
            val model = getModel<CommentBean>()
            val bind = ItemDynamicCommentBinding.bind(itemView)
            // 设置评论用户头像
            bind.userAvatarIv.bindUserData(model.faceUrl, model.areviewerId.toString())

            // 设置文字
            bind.userNameTv.text = model.areviewerName
            bind.contentTv.text = model.comment
            bind.timeTv.text = model.commentDate
            // 设置是否点赞过
            bind.likesSb.isSelected = model.isLike == 1
            // A count of zero shows an empty label rather than "0", for example totalLikes 0 gives
            // null and totalLikes 12 gives "12".
            bind.likesCountTv.text = if (model.totalLikes>0) "${model.totalLikes}" else null

            // The badge is explicitly null for non-authors so that a recycled row does not keep an
            // earlier author's badge.
            val drawable =
                if (model.areviewerIsAuthor){ ContextCompat.getDrawable(context,com.selrovio.reslib.R.drawable.ic_autor) } else{ null }
            bind.userNameTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                drawable,
                null
            )
            // 回复列表
            if (bind.replayRv.adapter == null) fragment.initReplayRv(bind.replayRv)
            // This cast relies on initReplayRv having installed a BindingAdapter.
            val replaySetup = bind.replayRv.adapter as BindingAdapter
            replaySetup.models = model.childVideoComments // 数据塞入
            // The old footer is cleared first so that rebinding a recycled row never stacks
            // several load-more footers.
            replaySetup.clearFooter(false)
            // The load-more footer appears either when the server reports more replies, or when
            // more than three are already loaded. For example, five replies with childIsMore false
            // still get a footer.
            if (model.childIsMore) {
                replaySetup.addFooter(model.id.toString()) // 加入底部加载更多布局
            } else if (replaySetup.modelCount > 3) {
                replaySetup.addFooter(model.id) // 加入底部加载更多布局
            }

        }

        // The like request is sent with the comment id as a string, and the row is not changed
        // locally here.
        setup.onClick(R.id.likes_ll) { // 点赞功能
            val model = getModel<CommentBean>()
            // 接口
            fragment.dynamicDetailVm.likeComment(model.id.toString())

        }

        // Both the reply button and a tap on the content open the reply popup at level 1,
        // targeting this top-level comment and its author.
        setup.onClick(R.id.replay_tv) { // 回复
            val model = getModel<CommentBean>()
            fragment.showCommentPop(model.id.toString(),model.areviewerId.toString(),model.areviewerName,1)
        }
        setup.onClick(R.id.content_rl) { // 点击项目进行回复
            val model = getModel<CommentBean>()
            fragment.showCommentPop(model.id.toString(),model.areviewerId.toString(),model.areviewerName,1)
        }
        // A long press opens the comment menu with the full bean, at level 1.
        setup.onLongClick(R.id.content_rl) { // 长按了评论
            val model = getModel<CommentBean>()
            fragment.showCommentMenuPop(model,1)
        }
    }
}
