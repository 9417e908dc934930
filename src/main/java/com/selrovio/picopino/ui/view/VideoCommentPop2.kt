/*
 * Shows a bottom-sliding popup that hosts a single CommentFragment. When the content view is
 * created, it binds the layout and adds the fragment into its container. It also wires the close
 * button, the input field and a total-count label that refreshes whenever the fragment binds
 * comment detail. Before showing the popup, callers set the details bean and can mark one comment
 * to locate. onShowing passes these to the fragment after a delay and then clears the location.
 */
package com.selrovio.picopino.ui.view

import android.content.Context
import android.view.View
import android.view.animation.Animation
import com.selrovio.commonlib.base.BaseActivity
import com.selrovio.commonlib.setQuicklyListener
import com.selrovio.picopino.R
import com.selrovio.picopino.bean.CommentListBean
import com.selrovio.picopino.bean.DynamicDetailsBean
import com.selrovio.picopino.databinding.PopVideoComment2Binding
import com.selrovio.picopino.ui.fragment.CommentFragment
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class VideoCommentPop2(val context: Context) : BasePopupWindow(context) {

    private var dynamicDetailsBean: DynamicDetailsBean? = null
    private var locationCommentListBean: CommentListBean? = null
    private var locationCommentId:Int = 0
    /**
     * A single lazy instance, added to the activity's fragment manager once in onViewCreated.
     */
    private val commentFragment: CommentFragment by lazy { CommentFragment() }

    init {
        setContentView(R.layout.pop_video_comment2)
    }

    /**
     * Assigned in onViewCreated. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: PopVideoComment2Binding

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = PopVideoComment2Binding.bind(contentView)
        (context as BaseActivity<*>).supportFragmentManager.beginTransaction()
            .add(mBinding.commentContentFcv.id, commentFragment)
            .commit()
        commentFragment.setOnBindCommentDetailCallback{
            mBinding.totalTv.text =
                context.getString(R.string.comments_number_in_total,commentFragment.getTotalComment())
        }
        mBinding.closeIv.setQuicklyListener {
            dismiss(true)
        }
        mBinding.inputTv.setQuicklyListener {
            commentFragment.showCommentPop()
        }
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow()
    }


    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM)
            .toDismiss()
    }

    override fun onShowing() {
        super.onShowing()
        // Delivery happens 100 ms after showing starts. If no details bean was set, nothing
        // reaches the fragment.
        mBinding.commentContentFcv.postDelayed(
            {
                dynamicDetailsBean?.run {
                    commentFragment.setDynamicDetails(
                        this, locationCommentListBean, locationCommentId
                    )
                    // Clearing here makes the location one-shot. A later show without a new
                    // locationComment passes null and 0.
                    clearLocationComment()
                }
            }, 100L
        )
    }

    fun setDynamicDetailsBean(detailsBean: DynamicDetailsBean) {
        this.dynamicDetailsBean = detailsBean
    }

    /**
     * Only stored here; the values are consumed by the next onShowing.
     */
    fun locationComment(commentList: CommentListBean, commentId:Int) {
        this.locationCommentListBean = commentList
        this.locationCommentId = commentId
    }

    private fun clearLocationComment(){
        this.locationCommentListBean = null
        // 0 is the value passed when no comment is targeted.
        this.locationCommentId = 0
    }
}
