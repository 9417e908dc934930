/*
 * Shows a paged list of like-and-collect messages and opens image or video details when one is
 * tapped. The refresh layout drives loading: each page request goes to the activity-scoped view
 * model and its items are appended, while the adapter binds each LikeMessageBean to a review row.
 */
package com.selrovio.picopino.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.talsavio.network.launchAndCollect
import com.selrovio.commonlib.base.BaseFragment
import com.selrovio.commonlib.loadRoundImage
import com.selrovio.commonlib.setQuicklyListener
import com.selrovio.picopino.R
import com.selrovio.picopino.bean.DynamicItem
import com.selrovio.picopino.bean.LikeMessageBean
import com.selrovio.picopino.bindUserData
import com.selrovio.picopino.databinding.FragmentLikeAndCollectBinding
import com.selrovio.picopino.databinding.ItemReviewDynamicBinding
import com.selrovio.picopino.ui.activity.ImageDetailsActivity
import com.selrovio.picopino.ui.activity.VideoDetailsActivity
import com.selrovio.picopino.vm.DynamicViewModel

class LikeAndCollectFragment :
    BaseFragment<FragmentLikeAndCollectBinding>(FragmentLikeAndCollectBinding::inflate) {
    /**
     * Scoped to the host activity, so this instance is shared with the activity's other fragments
     * rather than tied to this fragment.
     */
    private val dynamicViewModel: DynamicViewModel by activityViewModels()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.backIv.setQuicklyListener {
            this@LikeAndCollectFragment.pop()
        }
        mBinding.contentRv.linear().setup {
            addType<LikeMessageBean> {
                R.layout.item_review_dynamic
            }
            onBind {
                ItemReviewDynamicBinding.bind(itemView).apply {
                    val data = getModel<LikeMessageBean>()
                    userNameTv.text = data.nickName
                    userAvatarIv.bindUserData(data.faceUrl, data.customerId.toString())
                    coverIv.loadRoundImage(
                        data.coverUrl.imageUrl,
                        resources.getDimensionPixelOffset(com.selrovio.reslib.R.dimen.dimen_6)
                    )
                    textTv.text = data.content
                    timeTv.text = data.date
                }
            }
            onClick(R.id.content_ll, R.id.cover_iv) {
                val data = getModel<LikeMessageBean>()
                // Both id and customerVideoId take the message's customerVideoId, so the details
                // screen gets the same value in either field.
                val dynamicItem = DynamicItem(
                    customerId = data.customerId,
                    faceUrl = data.faceUrl,
                    id = data.customerVideoId,
                    customerVideoId = data.customerVideoId
                )
                // Only "image" and "video" open a screen; a tap on any other type does nothing.
                when (data.type) {
                    "image" -> {
                        ImageDetailsActivity.startImageDetails(requireContext(), dynamicItem)
                    }

                    "video" -> {
                        VideoDetailsActivity.startDetailFormMessage(requireContext(), dynamicItem)
                    }
                }
            }
        }
        // The trailing autoRefresh starts loading the first page as soon as the view is created,
        // without a user pull.
        mBinding.pagePrl.onRefresh {
            launchAndCollect({
                dynamicViewModel.getCollectAndLikeList(index)
            }) {
                // Appends the page's items and keeps paging only while pagination.more is true; a
                // null response or missing pagination counts as no more pages.
                onSuccess = {
                    mBinding.pagePrl.addData(it?.items) { it?.pagination?.more == true }
                }
            }
        }.autoRefresh()
        // Runs when loading yields no data and fills the empty layout's icon and tip text for this
        // screen.
        mBinding.pagePrl.onEmpty {
            findViewById<ImageView>(R.id.icon_iv)
                .setImageResource(com.selrovio.reslib.R.mipmap.ic_like_collect_empty)
            findViewById<TextView>(R.id.tips_tv).apply {
                text = context.getString(R.string.receive_no_like_and_favorite)
            }
        }
    }
}
