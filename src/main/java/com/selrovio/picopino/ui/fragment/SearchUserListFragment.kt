/*
 * Shows user search results for the keyword held in the activity-shared HomeViewModel. Each
 * non-empty keyword is stored and triggers a refresh of the page layout, whose refresh handler
 * calls loadMore with the layout's page index, and the results are added to the list. A pageSize
 * of 2 acts as a preview mode: the check-all row can show, paging stops after the first page, and
 * tapping the row asks HomeSearchActivity to select this fragment. Follow changes arrive as
 * UserFollowEvent from an application-scoped event bus and update the matching rows in place.
 */
package com.selrovio.picopino.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.talsavio.network.launchAndCollect
import com.selrovio.commonlib.UserFollowEvent
import com.selrovio.commonlib.base.BaseFragment
import com.selrovio.commonlib.loadAvatar
import com.selrovio.commonlib.setQuicklyListener
import com.selrovio.picopino.R
import com.selrovio.picopino.bean.UserProfileBean
import com.selrovio.picopino.databinding.FragmentSearchUserBinding
import com.selrovio.picopino.databinding.ItemUserBinding
import com.selrovio.picopino.ui.activity.HomeSearchActivity
import com.selrovio.picopino.ui.activity.UserPageActivity
import com.selrovio.picopino.vm.HomeViewModel
import com.selrovio.picopino.vm.UserViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SearchUserListFragment : BaseFragment<FragmentSearchUserBinding>(FragmentSearchUserBinding::inflate) {
    private val homeViewModel: HomeViewModel by activityViewModels()

    /**
     * Serves both as the request page size and as a mode flag: only the value 2 enables the
     * preview behaviour checked throughout.
     */
    private var pageSize = 2
    private var keyword: String? = null

    private var myUserID = 0

    /**
     * Invoked by loadMore whenever a page comes back with no items.
     */
    private var dataEmptyCallback: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing bundle or a missing key both leave the value at 2.
        pageSize = arguments?.getInt("pageSize", 2) ?: 2

        if (pageSize == 2) {
            mBinding.pagePrl.setEmptyLayout(0)
        } else {
            // Outside preview mode the check-all row is hidden from the start, and onContent keeps
            // it hidden.
            mBinding.checkAllLl.visibility = View.GONE
        }

        // Falls back to 0 when no user is stored, and is compared with each item's customerId to
        // hide the follow button on the user's own entry.
        myUserID = UserViewModel.getInstance().getUserByDB()?.attr?.customerId ?: 0

        mBinding.contentRv.linear(RecyclerView.VERTICAL).setup {
            addType<UserProfileBean>(R.layout.item_user)

            onBind {
                val itemBinding = ItemUserBinding.bind(itemView)
                val itemModel = getModel<UserProfileBean>()
                itemBinding.userNameTv.text = itemModel.nickname
                itemBinding.userAvatarIv.loadAvatar(itemModel.face)
                itemBinding.descTv.text = itemModel.briefIntro
                itemBinding.dataTv.text = "${getString(com.selrovio.reslib.R.string.fans)}: ${itemModel.fansNum} | ${getString(
                    R.string.works)}: ${itemModel.dynamicNum}"
                // An isAttentionHe of 1 means followed, and the selected state drives both the
                // button text and the toggle sent on click.
                itemBinding.followTv.isSelected = itemModel.isAttentionHe == 1
                itemBinding.followTv.isVisible =
                    if (myUserID == itemModel.customerId) {
                        false
                    } else {
                        true
                    }
                itemBinding.followTv.text = if (itemBinding.followTv.isSelected) {
                    getString(R.string.followed)
                } else {
                    getString(com.selrovio.reslib.R.string.add_follow)
                }
            }

            R.id.follow_tv.onClick {
                val userId = getModel<UserProfileBean>().customerId
                if (null != userId){
                    // Asks for the opposite of the current state, so a selected button sends
                    // false. The row is not changed here; it is redrawn when the matching
                    // UserFollowEvent arrives.
                    UserViewModel.getInstance().followUser(userId, !findView<View>(R.id.follow_tv).isSelected)
                }
            }

            R.id.content_rl.onClick {
                val model = getModel<UserProfileBean>()
                UserPageActivity.start(context, model.customerId.toString())
            }
        }

        // The filter drops empty keywords, so clearing the search does not reload the list.
        // Collection runs only while the view lifecycle is active.
        homeViewModel.searchKeywordState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle) // 在生命周期活跃时收集
            .filter { it.isNotEmpty() }
            .onEach { newKeyword ->
                keyword = newKeyword
                mBinding.pagePrl.refresh()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        mBinding.pagePrl.onRefresh {
            // index is the current page index supplied by the refresh scope, passed as the
            // search's page argument.
            loadMore(index)
        }

        mBinding.checkAllLl.setQuicklyListener {
            if (requireActivity() is HomeSearchActivity) {
                (requireActivity() as HomeSearchActivity).selectedCurrentFragment(this@SearchUserListFragment)
            }
        }

        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
            .observeEvent<UserFollowEvent>(
                this,
                UserFollowEvent::class.java.name,
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate,
                false
            ) {
                // Every item is checked, so all rows with the followed customerId are updated, not
                // only the first. The notify call is posted to the RecyclerView's queue rather
                // than run inside the observer.
                for (index in 0 until (mBinding.contentRv.adapter as BindingAdapter).itemCount) {
                    val itemModel = (mBinding.contentRv.adapter as BindingAdapter).getModel<UserProfileBean>(index)
                    if (it.followUserId == itemModel.customerId) {
                        itemModel.isAttentionHe = if (it.isFollow) 1 else 0
                        mBinding.contentRv.post {
                            mBinding.contentRv.adapter?.notifyItemChanged(index)
                        }
                    }
                }
            }

        // In the empty state, the check-all row is hidden and the empty view's icon and text are
        // swapped. A view that is not found is simply skipped.
        mBinding.pagePrl.onEmpty {
            mBinding.checkAllLl.visibility = View.GONE

            findViewById<ImageView>(R.id.icon_iv)?.setImageResource(com.selrovio.reslib.R.mipmap.ic_search_empty)
            findViewById<TextView>(R.id.tips_tv)?.text = getString(com.selrovio.reslib.R.string.no_search_data)
        }

        // The check-all row comes back only in preview mode.
        mBinding.pagePrl.onContent {
            if (pageSize == 2){
                mBinding.checkAllLl.visibility = View.VISIBLE
            } else {
                mBinding.checkAllLl.visibility = View.GONE
            }
        }
    }


    private fun loadMore(index: Int) {
        launchAndCollect(
            block = {
                UserViewModel.getInstance().searchUser(keyword ?: "", index, pageSize)
            }
        ) {
            // A null response or an empty item list invokes the empty callback and hides the row.
            // The has-more check means that with pageSize 2 paging always stops, while with
            // pageSize 20 it continues only when pagination.more is true.
            onSuccess = {
                val data = it?.items
                if (data == null || data.isEmpty()) {
                    dataEmptyCallback?.invoke()

                    mBinding.checkAllLl.visibility = View.GONE
                } else {
                    if (pageSize == 2){
                        mBinding.checkAllLl.visibility = View.VISIBLE
                    }
                }

                mBinding.pagePrl.addData(it?.items) {  it?.pagination?.more == true && pageSize != 2 }
            }
        }
    }

    /**
     * Only one callback is kept, so a later call replaces the earlier one.
     */
    fun setDataEmptyCallback(callback: () -> Unit) {
        this.dataEmptyCallback = callback
    }
}
