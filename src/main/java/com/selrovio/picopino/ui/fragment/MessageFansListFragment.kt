/*
 * Shows a paged list of message rows from the activity-scoped DynamicViewModel, with a back button
 * that pops the fragment. The page layout's refresh callback fetches the current page from
 * getAttentionList, passes its items to addData, and uses pagination.more to decide whether more
 * pages exist. autoRefresh starts the first load. Tapping a row opens that customer's user page.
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
import com.selrovio.commonlib.setQuicklyListener
import com.selrovio.picopino.R
import com.selrovio.picopino.bean.LikeMessageBean
import com.selrovio.picopino.bindUserData
import com.selrovio.picopino.databinding.FragmentMessageCenterFansBinding
import com.selrovio.picopino.databinding.ItemReviewDynamicBinding
import com.selrovio.picopino.ui.activity.UserPageActivity
import com.selrovio.picopino.vm.DynamicViewModel

class MessageFansListFragment : BaseFragment<FragmentMessageCenterFansBinding>(FragmentMessageCenterFansBinding::inflate) {

    /**
     * activityViewModels shares one DynamicViewModel instance with the host activity and any other
     * fragment that requests it the same way.
     */
    private val dynamicViewModel: DynamicViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.backIv.setQuicklyListener {
            pop()
        }

        mBinding.contentRv.linear().setup {
            addType<LikeMessageBean>(R.layout.item_review_dynamic)

            onBind {
                // Because item views are recycled, every shown field is reassigned on each bind so
                // no value from a previous row stays visible.
                val itemReviewDynamicBinding = ItemReviewDynamicBinding.bind(itemView)

                val commentBean = getModel<LikeMessageBean>()

                itemReviewDynamicBinding.userNameTv.text = commentBean.nickName
                itemReviewDynamicBinding.userAvatarIv.bindUserData(commentBean.faceUrl,
                    commentBean.customerId.toString()
                )

                itemReviewDynamicBinding.textTv.text = commentBean.content

                itemReviewDynamicBinding.timeTv.text = commentBean.date
            }

            onClick(R.id.content_ll) {
                val commentBean = getModel<LikeMessageBean>()
                UserPageActivity.start(requireContext(), commentBean.customerId.toString())
            }
        }

        mBinding.pagePrl.onRefresh {
            launchAndCollect({
                // index is the page layout's current page, so this one callback serves both the
                // first load and load-more.
                dynamicViewModel.getAttentionList(index)
            }) {
                setOnSuccess { data ->
                    mBinding.pagePrl.addData(data?.items) {
                        // A null response or missing pagination counts as having no further pages,
                        // which stops load-more.
                        data?.pagination?.more ?: false
                    }
                }
            }
        }.autoRefresh()

        // When the list ends up empty, this swaps the placeholder's icon and tip text for
        // message-specific ones.
        mBinding.pagePrl.onEmpty {
            findViewById<ImageView>(R.id.icon_iv).setImageResource(com.selrovio.reslib.R.mipmap.ic_message_empty)
            findViewById<TextView>(R.id.tips_tv).text = getText(R.string.message_empty)
        }
    }

}
