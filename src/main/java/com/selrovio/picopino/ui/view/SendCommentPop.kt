/*
 * Provides a text-input popup for posting a top-level comment or a reply on a dynamic-details item
 * through DynamicDetailsViewModel. Callers set the bean, parent id, reviewer id and level before
 * the user completes input. The completion callback reads those fields to choose the request, and
 * the text is trimmed before sending.
 */
package com.selrovio.picopino.ui.view

import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.selrovio.commonlib.base.BaseActivity
import com.selrovio.picopino.R
import com.selrovio.picopino.bean.DynamicDetailsBean
import com.selrovio.picopino.vm.DynamicDetailsViewModel

class SendCommentPop(context: Context) : InputTextPop(context) {

    private var dynamicDetailsBean: DynamicDetailsBean? = null
    private var parentId: String? = null
    private var commentLevel: Int = 0
    private var reviewerId: String? = null
    /**
     * Taken from the host activity's ViewModelProvider, so the popup and the activity share one
     * instance.
     */
    private lateinit var dynamicDetailVm: DynamicDetailsViewModel

    init {
        if(context is BaseActivity<*>){
            dynamicDetailVm = ViewModelProvider(context).get(DynamicDetailsViewModel::class.java)
        }else{
            Throwable("context is not Activity or Fragment")
        }

        super.setCompleteCallback {
            // Branches are checked in order: blank text or a missing bean sends nothing, an empty
            // parentId means a new comment, and otherwise a reply is sent only if reviewerId is
            // set. For example, parentId "12" with reviewerId null sends nothing.
            when{
                it.trim().isEmpty()-> return@setCompleteCallback
                (dynamicDetailsBean == null)-> return@setCompleteCallback
                (parentId.isNullOrEmpty())->{
                    //发布评论
                    sendComment(it, dynamicDetailsBean!!)
                }

                else -> {
                    if (reviewerId.isNullOrEmpty()) {
                        return@setCompleteCallback
                    }else{
                        //发布回复
                        sendReplay(
                            it,
                            parentId!!,
                            reviewerId!!,
                            dynamicDetailsBean!!,
                            commentLevel
                        )
                    }

                }
            }
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
    }


    /**
     * Sends the bean id as a string together with the trimmed text and the current level.
     */
    private fun sendReplay(
        it: CharSequence,
        parentId: String,
        reviewerId: String,
        detailsBean: DynamicDetailsBean,
        commentLevel: Int
    ) {
        dynamicDetailVm.sendReplay(
            detailsBean.id.toString(),
            parentId,
            reviewerId,
            it.toString().trim(),
            commentLevel
        )
    }

    private fun sendComment(
        it: CharSequence,
        detailsBean: DynamicDetailsBean
    ) {
        dynamicDetailVm.sendComment(
            detailsBean.id.toString(),
            it.toString().trim()
        )
    }


    fun setDynamicDetailBean(bean: DynamicDetailsBean) {
        dynamicDetailsBean = bean
    }

    fun setParentId(id: String?) {
        this.parentId = id
    }

    fun setReviewerId(id: String?,name: String?) {
        this.reviewerId = id
        if(name.isNullOrEmpty()){
            editText.hint = context.resources.getString(R.string.say_something3)
        }else{
            editText.hint = context.getString(R.string.reply) + "@" + name
        }
    }

    fun setCommentLevel(level: Int) {
        this.commentLevel = level
    }
}
