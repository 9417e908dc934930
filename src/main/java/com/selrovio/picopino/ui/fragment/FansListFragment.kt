/*
 * Shows a paged list of a user's fans with a follow button on each row, and keeps those buttons in
 * step with follow changes made anywhere in the app. The user id comes from the "userId" argument
 * and is passed to getFansList with the page index on every refresh or page load. Each row's
 * button state comes from the FansBean's isAttention flag. Tapping the button asks UserViewModel
 * to toggle the follow. Separately, UserFollowEvent messages from the application-scoped event bus
 * update matching rows' isAttention and redraw them.
 */
package com.selrovio.picopino.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.talsavio.network.launchAndCollect
import com.selrovio.commonlib.UserFollowEvent
import com.selrovio.commonlib.base.BaseFragment
import com.selrovio.commonlib.loadAvatar
import com.selrovio.picopino.R
import com.selrovio.picopino.bean.FansBean
import com.selrovio.picopino.databinding.FragmentFollowBinding
import com.selrovio.picopino.databinding.ItemUserBinding
import com.selrovio.picopino.ui.activity.UserPageActivity
import com.selrovio.picopino.vm.UserViewModel
import kotlinx.coroutines.Dispatchers

class FansListFragment : BaseFragment<FragmentFollowBinding>(FragmentFollowBinding::inflate) {

    private val userViewModel: UserViewModel get() = UserViewModel.instance
    /**
     * Stays null when the fragment has no arguments, and that null is passed to getFansList
     * unchanged.
     */
    private var userId: String? = null

    private var myUserId: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userId = arguments?.getString("userId")
        // When the stored user or its customerId is missing, toString() on the null result gives
        // the text "null".
        myUserId =
            UserViewModel.instance.getUserByDB()?.attr?.customerId.toString()

        mBinding.contentRv.linear().setup {
            addType<FansBean> { R.layout.item_user }

            onBind {
                val binding = ItemUserBinding.bind(this.itemView)
                val info = getModel<FansBean>()
                binding.userNameTv.text = info.nickName
                binding.userAvatarIv.loadAvatar(info.faceUrl)
                binding.descTv.text = info.briefIntro
                // An isAttention of 1 means followed; any other value shows the add-follow label.
                binding.followTv.isSelected = info.isAttention == 1
                binding.dataTv.visibility = View.GONE
                binding.followTv.text =
                    if (binding.followTv.isSelected) getString(com.selrovio.picopino.R.string.followed) else getString(
                        com.selrovio.reslib.R.string.add_follow
                    )
            }

            onClick(R.id.follow_tv) {
                val info = getModel<FansBean>()
                // The current state is read from the button's selected flag rather than the model,
                // so the request asks for the opposite of what the row shows.
                val isFollowed = findView<View>(R.id.follow_tv).isSelected
                // The row itself is not changed here; its flag and label change only when a
                // matching UserFollowEvent arrives.
                UserViewModel.instance.followUser(info.attentionCustomerId, !isFollowed)
            }

            onClick(R.id.content_rl) {
                val info = getModel<FansBean>()
                UserPageActivity.start(
                    context,
                    info.attentionCustomerId.toString()
                )
            }
        }
        // 下拉刷新
        mBinding.pagePrl.onRefresh {
            // index is the refresh layout's page counter; the lambda given to addData reports
            // whether more pages exist, so loading stops once pagination.more is not true.
            launchAndCollect({ userViewModel.getFansList(userId, index) }) {
                setOnSuccess {
                    addData(it?.items) {
                        it?.pagination?.more == true
                    }
                }
            }
        }.autoRefresh()

        mBinding.pagePrl.onEmpty {
            findViewById<TextView>(R.id.tips_tv).text =
                getString(com.selrovio.reslib.R.string.no_data)
        }

        // Tied to viewLifecycleOwner so the observer ends with the view; events are handled on the
        // main thread while the view is at least STARTED.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
            .observeEvent(
                viewLifecycleOwner,
                UserFollowEvent::class.java.name,
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate,
                false
            ) { it: UserFollowEvent ->
                for (index in 0 until (mBinding.contentRv.adapter as BindingAdapter).itemCount) {
                    val fansBean: FansBean =
                        (mBinding.contentRv.adapter as BindingAdapter).getModel(index)
                    if (it.followUserId == fansBean.attentionCustomerId) {
                        fansBean.isAttention = if (it.isFollow) 1 else 0
                        // Posting defers the redraw to the RecyclerView's message queue instead of
                        // notifying the adapter inside the event callback.
                        mBinding.contentRv.post {
                            mBinding.contentRv.adapter?.notifyItemChanged(index)
                        }
                    }
                }
            }
    }
}
