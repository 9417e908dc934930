/*
 * Shows the system message list in a titled fragment and opens a destination when a row is tapped.
 * The paging layout loads each page from DynamicViewModel.getSystemList and appends the items.
 * Each row is bound from a SystemMessageBean. A tap compares the message's jump string with the
 * numbers below, turned into text, and the meaning of the link field depends on which code
 * matched.
 */
package com.selrovio.picopino.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.talsavio.network.launchAndCollect
import com.selrovio.commonlib.base.BaseTitleFragment
import com.selrovio.commonlib.loadRoundImage
import com.selrovio.picopino.R
import com.selrovio.picopino.bean.DynamicItem
import com.selrovio.picopino.bean.SystemMessageBean
import com.selrovio.picopino.databinding.FragmentMessageCenterSystemBinding
import com.selrovio.picopino.databinding.ItemSystemMessageBinding
import com.selrovio.picopino.net.ApiService
import com.selrovio.picopino.ui.activity.HomeActivity
import com.selrovio.picopino.ui.activity.ImageDetailsActivity
import com.selrovio.picopino.ui.activity.LoginActivity
import com.selrovio.picopino.ui.activity.UserPageActivity
import com.selrovio.picopino.ui.activity.VideoDetailsActivity
import com.selrovio.picopino.ui.activity.WebActivity
import com.selrovio.picopino.ui.activity.WebViewActivity
import com.selrovio.picopino.vm.DynamicViewModel
import com.selrovio.picopino.vm.UserViewModel
import com.selrovio.commonlib.GsonUtils

class MessageSystemListFragment :
    BaseTitleFragment<FragmentMessageCenterSystemBinding>(FragmentMessageCenterSystemBinding::inflate) {

    /**
     * Matched as text: WALLET_PAGE matches the jump string "11", not the number 11. Code "12" has
     * no entry and is matched as a literal in the click handler.
     */
    enum class JumpType(val type: Int) {
        HOME_PAGE(1),
        USER_PAGE(2),
        DYNAMIC_DETAILS(3),
        EXAMINE_LIST(4),
        WALLET_PAGE(11),
        WEB_URL(99)
    }

    /**
     * Scoped to the host activity, so the instance is shared with other fragments of that
     * activity.
     */
    private val dynamicViewModel by activityViewModels<DynamicViewModel>()

    /**
     * Created on the first examine-list tap, and the same instance is reused on later taps.
     */
    private val examineFragment: ExamineFragment by lazy {
        ExamineFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The 32 spacing also appears before the first row and after the last one, because start
        // and end dividers are visible.
        mBinding.contentRv.linear().divider {
            setDivider(32, true)
            orientation = DividerOrientation.VERTICAL
            startVisible = true
            endVisible = true
        }.setup {
            addType<SystemMessageBean> { R.layout.item_system_message }
            onBind {
                val binding = ItemSystemMessageBinding.bind(itemView)
                val itemData = getModel<SystemMessageBean>()
                binding.apply {
                    titleTv.text = itemData.title
                    contentTv.text = itemData.text
                    timeTv.text = itemData.createdAt
                    // An empty image string hides the cover, but loadRoundImage is still called
                    // with that empty string.
                    coverIv.isVisible = itemData.image.isNotEmpty()
                    coverIv.loadRoundImage(
                        itemData.image,
                        resources.getDimensionPixelOffset(com.selrovio.reslib.R.dimen.dimen_6)
                    )
                }
            }
            onClick(R.id.content_ll) {
                val model = getModel<SystemMessageBean>()
                // A jump value that matches no branch makes the tap do nothing.
                when (model.jump) {
                    JumpType.HOME_PAGE.type.toString() -> jumpToHome(model.link)
                    JumpType.USER_PAGE.type.toString() -> jumpToUserPage(model.link)
                    // For this code the link holds a JSON DynamicItem, which GsonUtils.pares
                    // parses before the details screen opens.
                    JumpType.DYNAMIC_DETAILS.type.toString() -> jumpToDynamicDetails(
                        GsonUtils.pares(model.link, DynamicItem::class.java)
                    )

                    JumpType.EXAMINE_LIST.type.toString() -> jumpToExamineList()
                    // The wallet page ignores the link and builds its URL from WEB_BASE_URL.
                    JumpType.WALLET_PAGE.type.toString() -> WebViewActivity.start(
                        requireContext(),
                        "${ApiService.WEB_BASE_URL}/account/home"
                    )

                    "12" -> WebViewActivity.start(requireContext(), model.link)

                    JumpType.WEB_URL.type.toString() -> jumpToWebUrl(model.link, model.title)
                }
            }
        }
        // The same callback serves the first load and each later page, and index comes from the
        // paging layout. The autoRefresh call at the end starts the first load as soon as the view
        // is created.
        mBinding.pagePrl.onRefresh {
            launchAndCollect({
                dynamicViewModel.getSystemList(index)
            }) {
                // A null response passes null items, and a missing pagination counts as no more
                // pages.
                onSuccess = {
                    mBinding.pagePrl.addData(
                        it?.items,
                        hasMore = { it?.pagination?.more ?: false }
                    )
                }
            }
        }.autoRefresh()
        // Sets the empty-state icon and text for when the list has no items.
        mBinding.pagePrl.onEmpty {
            findViewById<ImageView>(R.id.icon_iv).setImageResource(com.selrovio.reslib.R.mipmap.ic_message_empty)
            findViewById<TextView>(R.id.tips_tv).text = getText(R.string.message_empty)
        }
    }

    override fun getTitleString(): CharSequence = getText(com.selrovio.reslib.R.string.system_message)

    private fun jumpToUserPage(link: String) {
        // Logged-out users go to the login screen instead, and the user page is not opened from
        // here afterwards.
        if (UserViewModel.getInstance().isLogin()) {
            // The link holds the user id to open.
            UserPageActivity.start(requireContext(), link)
        } else {
            LoginActivity.startLogin()
        }
    }

    /**
     * The link is not used, so every home-page message opens the same screen.
     */
    private fun jumpToHome(link: String) {
        HomeActivity.start(requireContext())
    }

    private fun jumpToWebUrl(url: String, title: String) {
        // An empty URL makes the tap do nothing.
        if (url.isNotEmpty()) {
            WebActivity.start(requireContext(), url, title)
        }
    }

    private fun jumpToDynamicDetails(dynamicItem: DynamicItem) {
        // Copies id into customerVideoId before handing off. Types other than "video" or "image"
        // open nothing.
        dynamicItem.customerVideoId = dynamicItem.id
        if (dynamicItem.type == "video") {
            VideoDetailsActivity.startDetailFormMessage(requireContext(), dynamicItem)
        } else if (dynamicItem.type == "image") {
            ImageDetailsActivity.startImageDetails(requireContext(), dynamicItem)
        }
    }

    /**
     * Passes the lazily created ExamineFragment to start, so repeated taps reuse the same
     * instance.
     */
    private fun jumpToExamineList() {
        start(examineFragment)
    }
}
