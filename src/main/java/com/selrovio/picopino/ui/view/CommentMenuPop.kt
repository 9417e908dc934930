/*
 * A bottom-anchored, masked popup with reply, copy, delete and cancel actions for one comment. The
 * init block fetches DynamicDetailsViewModel only when the context is a BaseActivity.
 * onViewCreated binds the layout and shows delete when isAuthor is set or when the comment's
 * areviewerId matches the stored user's customerId. It routes all four buttons through one shared
 * listener. Every tap ends by dismissing the popup: reply hands the comment back to
 * replayCallback, and delete goes to the view model.
 */
package com.selrovio.picopino.ui.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.selrovio.commonlib.copyToClip
import com.selrovio.commonlib.setQuicklyListener
import com.selrovio.commonlib.showToast
import com.selrovio.commonlib.base.BaseActivity
import com.selrovio.picopino.R
import com.selrovio.picopino.bean.CommentBean
import com.selrovio.picopino.databinding.PopCommentMenuBinding
import com.selrovio.picopino.vm.DynamicDetailsViewModel
import com.selrovio.picopino.vm.UserViewModel
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * 评论菜单
 */
class CommentMenuPop(
    context: Context,
    private val replayCallback: (CommentBean) -> Unit,
    private val commentBean: CommentBean,
    private var isAuthor: Boolean = false
) : BasePopupWindow(context) {

    /**
     * Obtained from the hosting activity's ViewModelStore, so it is the same instance that
     * activity gets for this class.
     */
    private lateinit var dynamicDetailsViewModel: DynamicDetailsViewModel

    init {
        if (context is BaseActivity<*>) {
            dynamicDetailsViewModel =
                ViewModelProvider(context as ViewModelStoreOwner).get(
                    DynamicDetailsViewModel::class.java
                )
        }
        setContentView(R.layout.pop_comment_menu)
        setPopupGravity(Gravity.BOTTOM)
        setOverlayMask(true)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val bd = PopCommentMenuBinding.bind(contentView)

        // 默认非作者 非评论者不显示删除按钮
        if(isAuthor) {
            bd.deleteTv.visibility = View.VISIBLE
        }else {
            // 账号是评论者则显示
            if(commentBean.areviewerId == UserViewModel.instance.userByDB?.attr?.customerId)
                bd.deleteTv.visibility = View.VISIBLE
            else
                bd.deleteTv.visibility = View.GONE
        }

        // One listener serves all four buttons by switching on the clicked view's id; cancel
        // matches no branch, so it only reaches the dismiss that ends every click.
        val onListener: (View?) -> Unit = {
            when (it?.id) {
                bd.replayTv.id -> {
                    replayCallback.invoke(commentBean)
                }
                bd.copyTv.id -> {
                    commentBean.comment.copyToClip(context)
                    context.getString(R.string.copied).showToast()
                }
                bd.deleteTv.id -> {
                    deleteComment()
                }
            }
            dismiss(true)
        }
        bd.replayTv.setQuicklyListener(onListener)
        bd.copyTv.setQuicklyListener(onListener)
        bd.deleteTv.setQuicklyListener(onListener)
        bd.cancelTv.setQuicklyListener(onListener)
    }

    private fun deleteComment() {
        dynamicDetailsViewModel.deleteComment(commentBean)
    }

    /**
     * Slides the panel up from the bottom edge on show and back down on dismiss, matching the
     * BOTTOM gravity set in init.
     */
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM)
            .toDismiss()
    }
}
