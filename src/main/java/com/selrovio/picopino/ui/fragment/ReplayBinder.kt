/*
 * Binds one row of a comment's nested reply list, showing the avatar, the name, an author badge,
 * the reply text and the time. Footer rows are skipped.
 */
package com.selrovio.picopino.ui.fragment

import androidx.core.content.ContextCompat
import com.drake.brv.BindingAdapter
import com.selrovio.picopino.bean.CommentBean
import com.selrovio.picopino.bindUserData
import com.selrovio.picopino.databinding.ItemDynamicReplayBinding
import com.selrovio.reslib.R

class ReplayBinder(private val setup: BindingAdapter,private val fragment: CommentFragment) : (BindingAdapter.BindingViewHolder) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // Footer rows hold the load-more model added by CommentAdapterSetup, not a CommentBean, so
        // they must return before getModel.
        if (setup.isFooter(holder.layoutPosition)){ return }
        val bind = ItemDynamicReplayBinding.bind(holder.itemView)
        val model = holder.getModel<CommentBean>()
        bind.userAvatarIv.bindUserData(model.faceUrl, model.areviewerId.toString())

        bind.userNameTv.text = model.areviewerName

        //作者的徽章
        bind.userNameTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null,
            null,
            if (model.areviewerIsAuthor){ContextCompat.getDrawable(holder.context,R.drawable.ic_autor)} else{null},
            null
        )

        // Only replies at level 2 or deeper that name a replied-to user get the fragment's reply
        // formatting. For example, level 1, or an empty breviewerName, shows the plain comment.
        if (!model.breviewerName.isNullOrEmpty() && model.commentLevel >= 2) {
            fragment.setReplayCommentText(model.breviewerName, model.comment, bind.contentTv)
        } else {
            bind.contentTv.text = model.comment
        }

        bind.timeTv.text = model.commentDate
    }
}
