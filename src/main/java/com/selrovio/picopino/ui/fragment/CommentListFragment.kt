/*
 * Shows the message center's paged list of comment notifications and opens the commented post when
 * a row is tapped. Pages are loaded through the activity-scoped DynamicViewModel, and each model
 * is bound into a row with the author, the cover and a one-line excerpt whose leading name part is
 * greyed. A tap asks the view model to locate the comment, then opens image or video details
 * according to the message type. The tapped row stays disabled until that request ends, which
 * blocks repeated taps.
 */
package com.selrovio.picopino.ui.fragment

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.talsavio.network.launchAndCollect
import com.talsavio.network.launchFlow
import com.selrovio.commonlib.base.BaseFragment
import com.selrovio.commonlib.loadRoundImage
import com.selrovio.commonlib.setQuicklyListener
import com.selrovio.picopino.R
import com.selrovio.picopino.bean.CommentListBean
import com.selrovio.picopino.bean.DynamicItem
import com.selrovio.picopino.bean.LikeMessageBean
import com.selrovio.picopino.bindUserData
import com.selrovio.picopino.databinding.FragmentMessageCenterCommentBinding
import com.selrovio.picopino.databinding.ItemReviewDynamicBinding
import com.selrovio.picopino.ui.activity.ImageDetailsActivity
import com.selrovio.picopino.ui.activity.VideoDetailsActivity
import com.selrovio.picopino.vm.DynamicViewModel
import kotlinx.coroutines.launch

/**
 * 评论列表fragment
 */

class CommentListFragment : BaseFragment<FragmentMessageCenterCommentBinding>(FragmentMessageCenterCommentBinding::inflate) {
    /**
     * Scoped to the host activity, so this fragment shares one instance with any other fragment of
     * the same activity.
     */
    private val dynamicViewModel by activityViewModels<DynamicViewModel>()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.backIv.setQuicklyListener {
            pop()
        }
        // Only LikeMessageBean models are registered, so every page passed to addData must hold
        // that type.
        mBinding.contentRv.linear().setup {
            addType<LikeMessageBean>(R.layout.item_review_dynamic)
            onBind {
                val binding = ItemReviewDynamicBinding.bind(itemView)
                val item = getModel<LikeMessageBean>()
                binding.userNameTv.text = item.nickName
                binding.userAvatarIv.bindUserData(item.faceUrl, item.customerId.toString())
                binding.coverIv.loadRoundImage(
                    item.coverUrl.imageUrl,
                    resources.getDimensionPixelOffset(com.selrovio.reslib.R.dimen.dimen_6)
                )
                // Line limit, ellipsis and base color are set again on every bind, so each row
                // gets the same text style whatever it showed before.
                binding.textTv.maxLines = 1
                binding.textTv.ellipsize = TextUtils.TruncateAt.END
                binding.textTv.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_333333
                    )
                )
                // Looks for the full-width colon, not the ASCII one. For "Tom：nice" the index is
                // 3, so characters 0 to 4 ("Tom：") get the second color and "nice" keeps the base
                // color.
                val index = item.content.indexOf("：")
                // This holds only when indexOf found the colon (index >= 0). With -1 the sum is 0
                // and the content is shown without a span.
                if ((index + 1) > 0) {
                    binding.textTv.text = SpannableString(item.content).apply {
                        setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.color_999999
                                )
                            ),
                            0,
                            (index + 1),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                } else {
                    binding.textTv.text = item.content
                }
                binding.timeTv.text = item.date
            }
            // The row body and the cover both lead to the same location request.
            onClick(R.id.content_ll, R.id.cover_iv) {
                val item = getModel<LikeMessageBean>()
                // Only the author id, avatar and video id are copied. Every other DynamicItem
                // field keeps its default.
                val dynamicItem = DynamicItem(
                    customerId = item.customerId,
                    faceUrl = item.faceUrl,
                    customerVideoId = item.customerVideoId
                )
                // itemView is the view that gets disabled, so a tap on the cover also locks the
                // whole row.
                locationComment(itemView, item, dynamicItem)
            }
        }
        // The block runs for the first load, for pull-to-refresh and for load-more, and index is
        // the page to request. autoRefresh starts the first load as soon as the view is created.
        mBinding.pagePrl.onRefresh {
            launchAndCollect(
                {
                    dynamicViewModel.getMessageCenterCommentList(index)
                }
            ) {
                setOnSuccess {
                    mBinding.pagePrl.addData(it?.items) {
                        // A missing pagination counts as no further pages, which stops load-more.
                        it?.pagination?.more ?: false
                    }
                }
            }
        }.autoRefresh()
        // findViewById here searches the empty-state layout, whose icon and tip are replaced with
        // the message-center versions.
        mBinding.pagePrl.onEmpty {
            findViewById<ImageView>(R.id.icon_iv)
                .setImageResource(com.selrovio.reslib.R.mipmap.ic_message_empty)
            findViewById<TextView>(R.id.tips_tv).text =
                this@CommentListFragment.getText(R.string.message_empty)
        }
    }

    /**
     * 定位评论
     */
    private fun locationComment(
        view: View,
        likeMessageBean: LikeMessageBean,
        dynamicItem: DynamicItem
    ) {
        // A disabled row means a location request is already running for it, so the tap is
        // ignored.
        if (!view.isEnabled) return
        view.isEnabled = false
        lifecycleScope.launch {
            launchFlow(
                {
                    dynamicViewModel.locationComment(likeMessageBean.commentId)
                }
            ) {
                setOnSuccess {
                    // A null result opens nothing. A type other than "image" or "video" also opens
                    // nothing, but the row is still re-enabled.
                    it?.let { commentInfo ->
                        when (likeMessageBean.type) {
                            "image" -> {
                                jumpToImageDetails(
                                    commentInfo,
                                    dynamicItem,
                                    likeMessageBean.commentId
                                )
                            }
                            "video" -> {
                                jumpToVideoDetails(
                                    commentInfo,
                                    dynamicItem,
                                    likeMessageBean.commentId
                                )
                            }
                        }
                    }
                }
                // Re-enables the row once the request has finished, so it can be tapped again.
                setOnComplete {
                    view.isEnabled = true
                }
            }
        }
    }

    /**
     * 跳转至图片详情
     */
    private fun jumpToImageDetails(
        commentListBean: CommentListBean,
        dynamicItem: DynamicItem,
        commentId: Int
    ) {
        // Passes the located comment data and its id to the image details screen along with the
        // post data.
        ImageDetailsActivity.startImageDetails(
            requireContext(),
            dynamicItem,
            commentListBean,
            commentId
        )
    }

    /**
     * 跳转至视频详情
     */
    private fun jumpToVideoDetails(
        commentListBean: CommentListBean,
        dynamicItem: DynamicItem,
        commentId: Int
    ) {
        // Same as the image path, but through VideoDetailsActivity's message entry point.
        VideoDetailsActivity.startDetailFormMessage(
            requireContext(),
            dynamicItem,
            commentListBean,
            commentId
        )
    }
}
